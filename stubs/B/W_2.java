package B;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** Stand-in for RowScopeInstance / ColumnScopeInstance: a = the instance; a(scope, modifier) = weight(1f). */
public final class W_2 implements v_2 {
    public static final W_2 a = new W_2();

    private W_2() {}

    public static c0.o_2 a(Object scope, Object modifier) {
        return ((c0.o_2) modifier).e(new Weight());
    }

    /** weight(1f): takes the free space of its row. */
    static final class Weight implements compose.host.Ui.Element {
        @Override
        public void apply(View view) {
            ViewGroup.LayoutParams p = view.getLayoutParams();
            // Does nothing unless the view sits in a LinearLayout with LinearLayout params,
            // whereas Compose applies weight through its own layout.
            if (p instanceof LinearLayout.LayoutParams && view.getParent() instanceof LinearLayout) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) p;
                lp.weight = 1f;
                if (((LinearLayout) view.getParent()).getOrientation() == LinearLayout.HORIZONTAL) {
                    lp.width = 0;
                } else {
                    lp.height = 0;
                }
                view.setLayoutParams(lp);
            }
        }
    }
}
