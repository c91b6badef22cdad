// Stand-in for the shrunk name a.a_2, an R8-merged static holder. Here its Kotlin member only (I = kotlin.io
// readBytes, handing on to the real stdlib); the Compose members (c = LazyColumn, k, J) are below.
package a;

import java.io.InputStream;

public class a_2 {
    /** readBytes */
    public static byte[] I(InputStream stream) {
        return kotlin.io.ByteStreamsKt.readBytes(stream);
    }

    /** LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
     *  flingBehavior, userScrollEnabled, content, composer, changed, default): every item is composed. */
    public static void c(Object modifier, Object state, Object contentPadding, boolean reverseLayout,
            Object arrangement, Object alignment, Object flingBehavior, boolean userScrollEnabled, Object content,
            Object composer, int changed, int mask) {
        // state, reverseLayout, arrangement and userScrollEnabled are ignored, unlike LazyColumn,
        // which uses them for scrolling and layout.
        compose.host.Ui.node(composer, "lazycolumn", compose.ui.Slots.props("modifier", compose.ui.Slots.mod(composer, modifier)),
                () -> C.i_2.compose(content, composer));
    }

    /** A drag target's hit test at offset: the stand-in lays nothing out, so no node contains a position. */
    public static boolean k(Object node, long offset) {
        return false;
    }

    /** The sheet state of a shown value, kept as the value itself. */
    public static Object J(Object value) {
        return value;
    }
}
