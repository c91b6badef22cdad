package ai.jalvalix.shield;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the app as Android does (the launcher intent, the application and
 * the activity named by the manifest), optionally with the "screen"/"pkg" extras, acts on controls by
 * their visible label (-Ddo="label|label=typed text|..."), prints the visible texts and controls, and
 * saves a PNG of the window (-Dpng=file, target/start.png if not given). Its helpers serve the start tests too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = launch(System.getProperty("screen"), System.getProperty("pkg"));
        String steps = System.getProperty("do", "");
        for (String step : steps.isEmpty() ? new String[0] : steps.split("\\|")) {
            int eq = step.indexOf('=');
            if (eq < 0) {
                click(activity, step);
            } else {
                type(activity, step.substring(0, eq), step.substring(eq + 1));
            }
        }
        for (String line : visible(activity)) {
            System.out.println(line);
        }
        java.io.File png = new java.io.File(System.getProperty("png", "target/start.png"));
        png.getAbsoluteFile().getParentFile().mkdirs();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window saved to " + png);
    }

    /** Starts the launcher activity with the given extras (null for none) and lets it settle. */
    public static Activity launch(String screen, String pkg) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (screen != null) {
            intent.putExtra("screen", screen);
        }
        if (pkg != null) {
            intent.putExtra("pkg", pkg);
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the control that shows label: the nearest clickable holder of that text, or a switch or
     * checkbox beside it (which toggles).
     */
    public static void click(Activity activity, String label) {
        View view = find(activity.getWindow().getDecorView(), label);
        if (view == null) {
            throw new AssertionError("nothing shows \"" + label + "\"");
        }
        while (!view.isClickable() && view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) instanceof CompoundButton) {
                    view = parent.getChildAt(i);
                }
            }
            view = view.isClickable() ? view : parent;
        }
        view.performClick();
        idle();
    }

    /** Types text into the field whose hint or label is label (the first field after that label). */
    public static void type(Activity activity, String label, String text) {
        List<View> all = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), all);
        boolean seen = false;
        for (View v : all) {
            seen |= v instanceof TextView && label.equals(String.valueOf(((TextView) v).getText()));
            if (v instanceof EditText && (seen || label.equals(String.valueOf(((EditText) v).getHint())))) {
                ((EditText) v).setText(text);
                idle();
                return;
            }
        }
        throw new AssertionError("no field for \"" + label + "\"");
    }

    /** The visible texts and controls in drawing order, one a line, a control with its kind and state. */
    public static List<String> visible(Activity activity) {
        List<View> all = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), all);
        List<String> lines = new ArrayList<>();
        for (View v : all) {
            if (!(v instanceof TextView)) {
                continue;
            }
            TextView t = (TextView) v;
            String text = String.valueOf(t.getText());
            String off = v.isEnabled() ? "" : " (disabled)";
            if (v instanceof CompoundButton) {
                String kind = v.getClass().getSimpleName().toLowerCase();
                lines.add("[" + kind + (((CompoundButton) v).isChecked() ? " on" : " off") + off + "] " + text);
            } else if (v instanceof EditText) {
                lines.add("[field" + off + "] " + (text.isEmpty() ? "(" + t.getHint() + ")" : text));
            } else if (v instanceof Button || holder(v) != null) {
                lines.add("[button" + (holder(v) != null && holder(v).isSelected() ? " selected" : "") + off + "] " + text);
            } else if (!text.isEmpty()) {
                lines.add(text);
            }
        }
        return lines;
    }

    /** The view's nearest clickable holder (itself or an ancestor), or null. */
    private static View holder(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.isClickable()) {
                return p;
            }
        }
        return null;
    }

    private static View find(View root, String label) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View v : all) {
            if (v instanceof TextView && label.equals(String.valueOf(((TextView) v).getText()))) {
                return v;
            }
        }
        return null;
    }

    private static void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
