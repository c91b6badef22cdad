package c0;

/** Stand-in for Modifier.Node (not Jetpack Compose): the host keeps no node chain, so nothing attaches one. */
public abstract class n_2 {
    /** node: this node itself. */
    public n_2 d = this;
    /** isAttached: false, as nothing attaches a node. */
    public boolean p;

    /** onDetach. */
    public void q0() {
    }
}
