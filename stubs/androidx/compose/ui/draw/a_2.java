// Stand-in for Compose's DrawModifierKt (not Jetpack Compose): drawBehind paints the node's view background.
package androidx.compose.ui.draw;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class a_2 {
    private a_2() {}

    /** drawBehind(modifier, onDraw): onDraw gets an l0.DrawScope over the view's canvas. */
    public static c0.o_2 a(Object modifier, Object onDraw) {
        compose.host.Ui.Element element = new compose.host.Ui.Element() {
            @Override
            public void apply(View view) {
                // This replaces any background the view had; Compose's drawBehind draws under the
                // content without replacing other drawing.
                view.setBackground(new Behind(onDraw));
            }
        };
        return ((c0.o_2) modifier).e(element);
    }

    private static final class Behind extends Drawable {
        private final Object onDraw;

        Behind(Object onDraw) {
            this.onDraw = onDraw;
        }

        @Override
        public void draw(Canvas canvas) {
            long size = i0.Size.of(getBounds().width(), getBounds().height());
            compose.host.Fn.call(onDraw, new l0.DrawScope() {
                @Override
                public long d() {
                    return size;
                }

                @Override
                public Canvas canvas() {
                    return canvas;
                }
            });
        }

        @Override
        public void setAlpha(int alpha) {}

        @Override
        public void setColorFilter(ColorFilter filter) {}

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
