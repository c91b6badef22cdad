package x0;

/** Stand-in for TraversableNode: I() = traverseKey. */
public interface r0_2 {
    Object I();
}
