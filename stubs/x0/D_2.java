/*
 * Only z-index and placement order are kept.
 */
package x0;

import java.util.Comparator;

/** Stand-in for LayoutNode (the host keeps no layout nodes): L orders nodes by z-index, then placement order. */
public class D_2 {
    public float zIndex;
    public int placeOrder;

    public static final Comparator<D_2> L =
            Comparator.comparingDouble((D_2 n) -> n.zIndex).thenComparingInt(n -> n.placeOrder);
}
