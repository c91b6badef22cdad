/*
 * Holds the one shared i_2.
 */
package x0;

/** Stand-in for androidx.compose.ui.node.ComposeUiNode; c is its Companion. */
public interface j_2 {
    i_2 c = new i_2();
}
