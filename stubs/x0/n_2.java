package x0;

/** Stand-in for the ComposeUiNode constructor type (the host makes its own nodes). */
public interface n_2 extends node.NodeConstructor {
}
