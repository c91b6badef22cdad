// Stand-in for Compose's DrawScope (not Jetpack Compose): draws on an Android Canvas.
package l0;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface DrawScope {
    /** The size (i0.Size packing). */
    long d();

    Canvas canvas();

    /** drawRect$default(scope, color, topLeft, size, mask). */
    static void j(DrawScope scope, long color, long topLeft, long size, int mask) {
        Paint paint = new Paint();
        Long argb = compose.ui.Slots.argb(color);
        paint.setColor(argb == null ? 0 : (int) (long) argb);
        // Mask is ignored here; Compose would default topLeft and size by it.
        float x = i0.a_2.b(topLeft);
        float y = i0.a_2.c(topLeft);
        scope.canvas().drawRect(x, y, x + i0.Size.d(size), y + i0.Size.b(size), paint);
    }
}
