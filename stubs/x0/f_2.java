/*
 * Both arguments are ignored.
 */
package x0;

/**
 * Stand-in for TraversableNodeKt: x(node, block) = traverseDescendants. The host attaches no modifier nodes, so a
 * node has no descendants to visit.
 */
public final class f_2 {
    private f_2() {}

    public static void x(Object node, Object block) {
    }
}
