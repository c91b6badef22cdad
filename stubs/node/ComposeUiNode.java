package node;

/** Stand-in: the app's name for x0.j_2 (ComposeUiNode); Companion is x0.j_2.c. */
public interface ComposeUiNode {
    x0.j_2 Companion = x0.j_2.c;
}
