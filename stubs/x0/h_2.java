package x0;

/** Stand-in for a ComposeUiNode setter (not Jetpack Compose): a key that Q.d_2.O records values under. */
public interface h_2 extends node.NodeSetter {
}
