package compose.host;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the Compose layer (not Jetpack Compose): the one call that the material / foundation stand-ins use
 * to emit a view node, and the lookups tests use on the views the host draws.
 */
public final class Ui {
    private Ui() {}

    /**
     * A modifier element the host reads (padding, fillMaxWidth, clickable, background...): apply runs on the node's
     * view after it is placed in its parent (layout params set), on every pass; the host first resets padding,
     * background and click listener of the view.
     */
    public interface Element extends c0.o_2 {
        default void apply(View view) {}
    }

    /** A modifier element (verticalScroll) that puts its node's view inside a ScrollView. */
    public interface Scroll extends Element {}

    /**
     * Toggles the control labelled text: the nearest ancestor of the label that is clickable, or else the first
     * switch, checkbox or radio button beside it; false when none.
     */
    public static boolean toggle(View root, String text) {
        View label = find(root, text);
        for (View v = label; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                return v.performClick();
            }
            View box = checkable(v);
            if (box != null) {
                return box.performClick();
            }
        }
        return false;
    }

    private static View checkable(View v) {
        if (v instanceof android.widget.CompoundButton) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = checkable(((ViewGroup) v).getChildAt(i));
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    /** dp in pixels for view. */
    public static int dp(View view, float dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }

    /**
     * Emits one view node at the composer's current position. kind: "text","button","switch","checkbox","radio",
     * "chip","navitem","textfield","column","row","box","card","surface","scaffold","lazycolumn","scroll","divider",
     * "spacer". props: alternating key,value ("text",s, "onClick",fn0, "checked",b, "onCheckedChange",fn1,
     * "onValueChange",fn1, "enabled",b, "color",argbLong, "background",argbLong, "modifier",modifier, "selected",b,
     * "label", "placeholder", "fontSize",float, "bold",b). content (nullable) runs the children inside this node.
     */
    public static void node(Object composer, String kind, Object[] props, Runnable content) {
        Q.p_2 c = (Q.p_2) composer;
        Node n = c.startNode(kind.hashCode());
        n.kind = kind;
        for (int i = 0; props != null && i + 1 < props.length; i += 2) {
            if ("modifier".equals(props[i])) {
                n.modifier = props[i + 1];
            } else {
                n.props.put((String) props[i], props[i + 1]);
            }
        }
        for (String key : new String[] {"label", "placeholder"}) {
            Object slot = n.props.get(key);
            // A Compose label slot can hold any composable. Here only the texts it emits are kept,
            // joined by single spaces, so texts "Name" and "*" become "Name *". Anything else in
            // the slot is dropped.
            if (slot instanceof kotlin.jvm.functions.Function2) {
                // a composable slot: composed aside, its texts become the prop
                Node aside = c.startNode(key.hashCode());
                Fn.call(slot, c, 0);
                c.p(true);
                n.children.remove(aside);
                StringBuilder text = new StringBuilder();
                texts(aside, text);
                n.props.put(key, text.toString());
            }
        }
        if (content != null) {
            content.run();
        }
        c.p(true);
    }

    private static void texts(Node n, StringBuilder out) {
        Object t = n.props.get("text");
        if (t != null) {
            out.append(out.length() > 0 ? " " : "").append(t);
        }
        for (Node child : n.children) {
            texts(child, out);
        }
    }

    /** Shows content (a composable taking composer and changed flags) as the activity's content view. */
    public static androidx.compose.ui.platform.ComposeView show(android.app.Activity activity, Object content) {
        androidx.compose.ui.platform.ComposeView view = new androidx.compose.ui.platform.ComposeView(activity);
        activity.setContentView(view);
        view.host.setContent(content);
        return view;
    }

    /** The texts shown under root, depth first. */
    public static java.util.List<String> texts(View root) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (root instanceof TextView) {
            out.add(String.valueOf(((TextView) root).getText()));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** The first view under root (depth first) whose text equals text, or null. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing text, or its nearest clickable ancestor; false when none. */
    public static boolean click(View root, String text) {
        for (View v = find(root, text); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                return v.performClick();
            }
        }
        return false;
    }

    /** A spacing of dp between the children of a LinearLayout. */
    public static void spacing(LinearLayout l, float dp) {
        if (dp <= 0) {
            l.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
            return;
        }
        GradientDrawable gap = new GradientDrawable();
        gap.setSize(Ui.dp(l, dp), Ui.dp(l, dp));
        l.setDividerDrawable(gap);
        l.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }
}
