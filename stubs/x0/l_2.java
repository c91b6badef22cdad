package x0;

/** Stand-in for DelegatableNode (a marker here). */
public interface l_2 {
}
