package flow;

/** Stand-in: the app's name for Modifier.Node, c0.n_2. */
public abstract class n_2 extends c0.n_2 {
}
