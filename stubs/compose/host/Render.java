// Stand-in for Compose's renderer (not Jetpack Compose): draws the emitted nodes as plain Android views.
package compose.host;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Compose's renderer (not Jetpack Compose): draws the nodes of a pass as plain Android views, reusing
 * the view at the same position when its kind is unchanged (so focus and text selection survive a pass).
 */
final class Render {
    private static final int KIND = 0x7f0f0001;
    private static final int WATCHER = 0x7f0f0002;
    private static final int CONTENT = 0x7f0f0003;
    private static final int LIGHT = 0xFFF3EDF7;
    private static final int ACCENT = 0xFFD0BCFF;

    private Render() {}

    static void children(ViewGroup parent, List<Node> nodes) {
        int i = 0;
        for (Node n : nodes) {
            List<Object> mods = new ArrayList<>();
            Chain.flatten(n.modifier, mods);
            boolean scroll = "lazycolumn".equals(n.kind()) || "scroll".equals(n.kind());
            for (Object m : mods) {
                scroll |= m instanceof Ui.Scroll;
            }
            String tag = n.kind() + (scroll ? "/scroll" : "");
            View v = i < parent.getChildCount() ? parent.getChildAt(i) : null;
            if (v == null || !tag.equals(v.getTag(KIND))) {
                if (v != null) {
                    parent.removeViewAt(i);
                }
                v = create(parent.getContext(), n.kind(), scroll);
                v.setTag(KIND, tag);
                parent.addView(v, i);
            }
            v.setLayoutParams(params(parent, n.kind()));
            View inner = scroll ? ((ViewGroup) v).getChildAt(0) : v;
            update(inner, n);
            for (Object m : mods) {
                if (m instanceof Ui.Element) {
                    ((Ui.Element) m).apply(v);
                }
            }
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            if ("scaffold".equals(parent.getTag(KIND)) && lp instanceof LinearLayout.LayoutParams
                    && lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                // a scaffold's filling content takes the room between its bars
                lp.height = 0;
                ((LinearLayout.LayoutParams) lp).weight = 1f;
                v.setLayoutParams(lp);
            }
            if (inner instanceof ViewGroup && !(inner instanceof TextView)) {
                children((ViewGroup) inner, n.children);
            }
            i++;
        }
        while (parent.getChildCount() > i) {
            parent.removeViewAt(i);
        }
    }

    private static ViewGroup.LayoutParams params(ViewGroup parent, String kind) {
        int w = "divider".equals(kind) || "scaffold".equals(kind) || "textfield".equals(kind)
                ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        int h = "scaffold".equals(kind) ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        if ("spacer".equals(kind)) {
            w = h = 0; // a Spacer is only as big as its modifiers make it
        }
        if (parent instanceof LinearLayout) {
            return new LinearLayout.LayoutParams(w, h);
        }
        if (parent instanceof FrameLayout) {
            return new FrameLayout.LayoutParams(w, h);
        }
        return new ViewGroup.LayoutParams(w, h);
    }

    private static View create(Context context, String kind, boolean scroll) {
        if (scroll) {
            ScrollView s = new ScrollView(context);
            s.addView(create(context, "column", false), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return s;
        }
        switch (kind) {
            case "text":
                return new TextView(context);
            case "switch":
                return new Switch(context);
            case "checkbox":
                return new CheckBox(context);
            case "radio":
                return new RadioButton(context);
            case "textfield":
                return new EditText(context);
            case "divider":
            case "spacer":
                return new View(context);
            case "box":
                return new FrameLayout(context);
            case "row":
            case "button":
            case "chip":
            case "navitem":
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                return row;
            default:
                LinearLayout column = new LinearLayout(context);
                column.setOrientation(LinearLayout.VERTICAL);
                return column;
        }
    }

    private static boolean flag(Node n, String key, boolean otherwise) {
        Object v = n.props.get(key);
        return v instanceof Boolean ? (Boolean) v : otherwise;
    }

    private static Integer colour(Object v) {
        return v instanceof Number && ((Number) v).longValue() != 0 ? (int) ((Number) v).longValue() : null;
    }

    private static void update(View v, Node n) {
        String kind = n.kind();
        Object onClick = n.props.get("onClick");
        boolean selected = flag(n, "selected", false);
        v.setEnabled(flag(n, "enabled", true));
        v.setSelected(selected);
        v.setLayoutDirection(n.rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_INHERIT);
        if (v instanceof ViewGroup || v.getClass() == View.class || v.getClass() == TextView.class) {
            v.setPadding(0, 0, 0, 0);
            v.setBackground(null);
        }
        if (!(v instanceof CompoundButton) && !(v instanceof EditText)) {
            v.setOnClickListener(null);
            v.setClickable(false);
        }
        Integer background = colour(n.props.get("background"));
        if (background == null && !(v instanceof TextView)) {
            background = colour(n.props.get("color"));
        }
        switch (kind) {
            case "button":
                background = background != null ? background : ACCENT;
                v.setTag(CONTENT, colour(n.props.get("color")));
                v.setPadding(Ui.dp(v, 16), Ui.dp(v, 8), Ui.dp(v, 16), Ui.dp(v, 8));
                break;
            case "chip":
            case "navitem":
                background = selected ? ACCENT : LIGHT;
                v.setPadding(Ui.dp(v, 12), Ui.dp(v, 6), Ui.dp(v, 12), Ui.dp(v, 6));
                break;
            case "card":
            case "surface":
                background = background != null ? background : LIGHT;
                break;
            case "divider":
                background = 0xFFCAC4D0;
                v.setMinimumHeight(Ui.dp(v, 1));
                break;
            default:
                break;
        }
        if (background != null) {
            v.setBackgroundColor(background);
        }
        if (n.policy instanceof Node.Kind) {
            ((Node.Kind) n.policy).apply(v);
        }
        if (v instanceof EditText) {
            field((EditText) v, n);
        } else if (v instanceof CompoundButton) {
            check((CompoundButton) v, n, onClick);
        } else if (v instanceof TextView) {
            TextView t = (TextView) v;
            t.setText(String.valueOf(n.props.getOrDefault("text", "")));
            Integer c = colour(n.props.get("color"));
            // a text without its own colour takes its button's content colour (LocalContentColor)
            for (View p = v; c == null && p.getParent() instanceof View; p = (View) p.getParent()) {
                c = (Integer) ((View) p.getParent()).getTag(CONTENT);
            }
            if (c != null) {
                t.setTextColor(c);
            }
            Object size = n.props.get("fontSize");
            if (size instanceof Number && ((Number) size).floatValue() > 0) {
                t.setTextSize(((Number) size).floatValue());
            }
            t.setTypeface(null, flag(n, "bold", false) ? Typeface.BOLD : Typeface.NORMAL);
        }
        if (onClick != null && !(v instanceof CompoundButton)) {
            v.setOnClickListener(x -> Fn.call(onClick));
        }
    }

    private static void check(CompoundButton b, Node n, Object onClick) {
        Object onChange = n.props.get("onCheckedChange");
        boolean checked = flag(n, "checked", flag(n, "selected", false));
        b.setOnClickListener(null);
        b.setChecked(checked);
        Object label = n.props.get("text");
        if (label != null) {
            b.setText(String.valueOf(label));
        }
        // The state owns the value: a click puts the view back and reports the wish, a pass then redraws it.
        b.setOnClickListener(x -> {
            boolean wanted = b.isChecked();
            b.setChecked(!wanted);
            if (onChange != null) {
                Fn.call(onChange, wanted);
            } else if (onClick != null) {
                Fn.call(onClick);
            }
        });
        b.setClickable(onChange != null || onClick != null);
    }

    private static void field(EditText e, Node n) {
        Object watcher = e.getTag(WATCHER);
        if (watcher instanceof Watcher) {
            e.removeTextChangedListener((Watcher) watcher);
        }
        String text = String.valueOf(n.props.getOrDefault("text", ""));
        if (!text.contentEquals(e.getText())) {
            e.setText(text);
            e.setSelection(text.length());
        }
        Object hint = n.props.containsKey("label") ? n.props.get("label") : n.props.get("placeholder");
        e.setHint(hint instanceof CharSequence ? (CharSequence) hint : null);
        Watcher w = new Watcher(n.props.get("onValueChange"));
        e.setTag(WATCHER, w);
        e.addTextChangedListener(w);
    }

    /** Hands an edit of the field to onValueChange. */
    private static final class Watcher implements TextWatcher {
        private final Object onValueChange;

        Watcher(Object onValueChange) {
            this.onValueChange = onValueChange;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            if (onValueChange != null) {
                Fn.call(onValueChange, s.toString());
            }
        }
    }
}
