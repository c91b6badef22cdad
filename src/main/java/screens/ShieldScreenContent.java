/*
 * Supplies the composable bodies for several parts of the shield screen, chosen by step. Steps 4,
 * 3 and 2 nest: step 4 applies a theme built from ShieldComponents colors around step 3, step 3
 * forces right-to-left layout direction around step 2, and step 2 calls activity.Content. The
 * other steps draw a clickable status row, a navigation bar, an explanation with permission hints
 * and a button, and a short caption with a button. Each click action is cached in the composer and
 * rebuilt only when the activity instance changes.
 */
package screens;

import ai.jalvalix.shield.ui.MainActivity;

import android.app.AppOpsManager;

import androidx.compose.foundation.layout.FillElement;

import app.permissions.AppOpsUsage;

import kotlin.Unit;

import direction.LayoutDirection;

import runtime.CompositionLocalMap;
import runtime.Updater;
import runtime.ComposerCompanion;
import layout.Arrangement;
import layout.RowLayout;
import layout.RowMeasurePolicy;
import ui.Alignment;
import ui.VerticalAlignment;
import ui.Materializer;
import ui.ModifierCompanion;
import flow.Modifier;
import node.ComposeUiNodeSetters;
import node.NodeConstructor;
import node.NodeSetter;
import nodeutil.NodeUpdates;
import D1.Function2;
import D1.Function0;

import graphics.ShapeConstants;

import kotlin.jvm.internal.Intrinsics;

import lambdas.ComposableLambdas;

import material.ColorSchemes;
import material.NavigationBarKt;
import material.TextKt;
import material.Themes;

import platform.CompositionLocals;

/**
 * Each instance renders one fixed step. The nested steps pass new instances of this class as their
 * inner content.
 */
public final class ShieldScreenContent implements Function2 {
    /**
     * Selects the branch in invoke; any value other than 0 to 5 falls to the default branch.
     */
    public final int step;
    public final MainActivity activity;

    /**
     * The arguments come as activity, then step, which is the reverse of the field order.
     */
    public ShieldScreenContent(MainActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // Values shared across branches: the empty modifier, the marker for an unset remembered
        // slot, and the Unit result.
        ModifierCompanion empty = ModifierCompanion.modifier;
        Q.W_2 emptySlot = ComposerCompanion.Empty;
        Unit unit = Unit.INSTANCE;
        // Captured once into a local, so the cached actions and nested instances built below all
        // receive the same activity reference.
        final MainActivity activity = this.activity;
        switch (step) {
            case 0: {
                Q.p_2 composer = (Q.p_2) p0;
                // Skips this step when the low two flag bits are 2 and the composer can skip.
                // Flags 0 or 3, for example, always run the body.
                if ((3 & ((Number) p1).intValue()) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    FillElement fill = androidx.compose.foundation.layout.c_2.a;
                    // The click action sits in its own replaceable group, closed before the row is
                    // emitted, so its slot position stays fixed.
                    composer.startReplaceableGroup(819430090);
                    boolean invalid = composer.changedInstance(activity);
                    Object remembered = composer.rememberedValue();
                    // Creates ActivityActions(activity, 11) only on first composition or when a
                    // different activity instance arrives.
                    if (invalid || remembered == emptySlot) {
                        remembered = new ActivityActions(activity, 11);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer.end(false);
                    Modifier clickable = androidx.compose.foundation.a_2.c(fill, false, null, function0, 7);
                    VerticalAlignment centerVertically = Alignment.CenterVertically;
                    // Vertically centered row, so the title and its caption share one line.
                    RowMeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48);
                    int keyHash = composer.compoundKeyHash;
                    CompositionLocalMap local = composer.currentCompositionLocalMap();
                    Modifier materialized = Materializer.materialize(composer, clickable);
                    NodeConstructor ctor = ComposeUiNodeSetters.Constructor;
                    composer.startReusableNode();
                    if (composer.inserting) composer.createNode(ctor);
                    else composer.useNode();
                    Updater.set(ComposeUiNodeSetters.SetMeasurePolicy, composer, measurePolicy);
                    Updater.set(ComposeUiNodeSetters.SetCompositionLocalMap, composer, local);
                    NodeSetter keyHashSetter = ComposeUiNodeSetters.SetCompositeKeyHash;
                    // The key hash is written only when inserting or when it no longer matches the
                    // remembered value.
                    boolean shouldUpdate = composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash));
                    if (shouldUpdate) {
                        NodeUpdates.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    Updater.set(ComposeUiNodeSetters.SetModifier, composer, materialized);
                    B.W_2 scope = B.W_2.a;
                    long backgroundColor = ShieldComponents.backgroundColor;
                    L0.k_2 titleWeight = L0.k_2.i;
                    // The title receives ShieldComponents.backgroundColor as its color argument.
                    TextKt.Text("כל הגדרות העמידות תקינות", B.W_2.a(scope, empty), backgroundColor, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131032);
                    ShieldComponents.Caption("פרטים", 0L, composer, 6, 2);
                    // Closes the row node, which holds only the title and caption.
                    composer.end(true);
                }
                return unit;
            }
            case 1: {
                Q.p_2 composer = (Q.p_2) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The bar's content is a new ScreenContent for this activity, wrapped by
                    // composableLambda under a fixed key so the runtime can track it across
                    // recompositions.
                    NavigationBarKt.NavigationBar(null, ShapeConstants.base, 0L, 0.0F, null, ComposableLambdas.composableLambda(-585525506, new ScreenContent(activity, 0), composer), composer, 196656);
                }
                return unit;
            }
            case 2: {
                Q.p_2 composer = (Q.p_2) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Delegates to the activity's own Content and passes 0 as its flags.
                    activity.Content(0, composer);
                }
                return unit;
            }
            case 3: {
                Q.p_2 composer = (Q.p_2) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Provides LayoutDirection.Rtl to everything composed by the step-2 instance,
                    // so the activity content lays out right to left.
                    Q.d_2.provideLocals(CompositionLocals.localLayoutDirection.provides(LayoutDirection.Rtl), ComposableLambdas.composableLambda(-444168876, new ShieldScreenContent(activity, 2), composer), composer, 56);
                }
                return unit;
            }
            case 4: {
                Q.p_2 composer = (Q.p_2) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Wraps step 3 in a theme whose color scheme is built from the accent and
                    // background colors. The theme therefore covers the RTL layer and the activity
                    // content beneath it.
                    Themes.theme(ColorSchemes.colorScheme(ShieldComponents.accentColor, ShieldComponents.backgroundColor, ShieldComponents.accentColor, -8226), null, null, ComposableLambdas.composableLambda(-536382956, new ShieldScreenContent(activity, 3), composer), composer, 3072);
                }
                return unit;
            }
            case 5: {
                Q.p_2 composer = (Q.p_2) p0;
                if ((3 & ((Number) p1).intValue()) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Step 5 starts with a fixed explanatory caption that is shown in every case.
                    ShieldComponents.Caption("מגן רושם כל פעם שהמצלמה או המיקרופון נפתחים, ואיזו אפליקציה הייתה על המסך באותו רגע. אם זה קורה כשהמסך כבוי (לא בשיחה) תקבל התראה.", 0L, composer, 6, 2);
                    // The conditional warning sits in its own replaceable group, so when it
                    // appears or disappears the slots of the row composed after it do not shift.
                    composer.startReplaceableGroup(-1227966831);
                    // Without usage access the foreground app cannot be determined
                    if (activity.getSystemService(AppOpsManager.class).unsafeCheckOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), activity.getPackageName()) != 0) {
                        // The warning caption uses ShieldComponents.warningColor instead of the
                        // default color.
                        ShieldComponents.Caption("בלי ״גישה לנתוני שימוש״ לא ידוע איזו אפליקציה הייתה על המסך (מסך העמידות).", ShieldComponents.warningColor, composer, 54, 0);
                    }
                    composer.end(false);
                    B.g_2 spacing = new B.g_2(8);
                    RowMeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(spacing, Alignment.Top, composer, 6);
                    int keyHash = composer.compoundKeyHash;
                    CompositionLocalMap local = composer.currentCompositionLocalMap();
                    Modifier materialized = Materializer.materialize(composer, empty);
                    NodeConstructor ctor = ComposeUiNodeSetters.Constructor;
                    composer.startReusableNode();
                    if (composer.inserting) composer.createNode(ctor);
                    else composer.useNode();
                    Updater.set(ComposeUiNodeSetters.SetMeasurePolicy, composer, measurePolicy);
                    Updater.set(ComposeUiNodeSetters.SetCompositionLocalMap, composer, local);
                    NodeSetter keyHashSetter = ComposeUiNodeSetters.SetCompositeKeyHash;
                    boolean shouldUpdate = composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash));
                    if (shouldUpdate) {
                        NodeUpdates.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    Updater.set(ComposeUiNodeSetters.SetModifier, composer, materialized);
                    // Caching group for the button's action, placed inside the row node.
                    composer.startReplaceableGroup(-1718968738);
                    boolean invalid = composer.changedInstance(activity);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == emptySlot) {
                        remembered = new ActivityActions(activity, 17);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer.end(false);
                    // The cached action is the first argument, and
                    // ErrorSingletons.systemPrivacyDashboardContent supplies the content.
                    N.u0.b(function0, null, false, null, N.j_2.a(ShieldComponents.accentColor, 0L, composer, 14), null, null, null, null, ErrorSingletons.systemPrivacyDashboardContent, composer, 805306368, 494);
                    // Closes the row node, so the caption below is placed after the row, not
                    // inside it.
                    composer.end(true);
                    // AppOpsUsage.hasPermission is checked independently of the usage-stats mode
                    // above, so both hint captions can appear together.
                    if (!AppOpsUsage.hasPermission(activity)) {
                        ShieldComponents.Caption("להיסטוריה המלאה של מצלמה, מיקרופון ומיקום לכל אפליקציה: אישור חד-פעמי מהמחשב ב-adb, פירוט ב-README.", 0L, composer, 6, 2);
                    }
                }
                return unit;
            }
            default: {
                Q.p_2 composer = (Q.p_2) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The default step emits a caption followed directly by the button, with no
                    // row node around them.
                    ShieldComponents.Caption("מה לבדוק כדי שההגנה לא תיכבה לעולם (סוללה, הפעלה אוטומטית, VPN שפועל תמיד).", 0L, composer, 6, 2);
                    composer.startReplaceableGroup(-1428047602);
                    boolean invalid = composer.changedInstance(activity);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == emptySlot) {
                        // Same caching rule as the other steps. This action is paired with
                        // AppKeys.variantNLambda as the button content.
                        remembered = new ActivityActions(activity, 18);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer.end(false);
                    N.u0.b(function0, null, false, null, N.j_2.a(ShieldComponents.accentColor, 0L, composer, 14), null, null, null, null, AppKeys.variantNLambda, composer, 805306368, 494);
                }
                return unit;
            }
        }
    }
}
