package B;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/** Stand-in for RowColumnMeasurePolicy (not Jetpack Compose): the base of the row and column policies. */
abstract class Linear implements v0.E_2 {
    final Object arrangement;
    final Object alignment;

    Linear(Object arrangement, Object alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    /**
     * Sets up a LinearLayout instead of measuring children as Compose does; other views are left
     * untouched.
     */
    @Override
    public void apply(View view) {
        if (view instanceof LinearLayout) {
            LinearLayout l = (LinearLayout) view;
            l.setOrientation("row".equals(kind()) ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            compose.host.Ui.spacing(l, arrangement instanceof b_2 ? ((b_2) arrangement).spacing() : 0);
            l.setGravity(alignment == c0.b_2.n ? Gravity.CENTER_VERTICAL : Gravity.NO_GRAVITY);
        }
    }
}
