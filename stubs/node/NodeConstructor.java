package node;

/** Stand-in: the app's name for the node constructor type, x0.n_2. */
public interface NodeConstructor {
}
