package c0;

/** Stand-in for Modifier.Node (not Jetpack Compose): the host keeps no node chain, so nothing attaches one. */
public abstract class n_2 {
    /** onDetach. */
    public void q0() {
    }
}
