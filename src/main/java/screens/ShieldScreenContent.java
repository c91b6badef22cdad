package screens;

import ai.jalvalix.shield.ui.MainActivity;

import android.app.AppOpsManager;

import androidx.compose.foundation.layout.FillElement;

import app.permissions.AppOpsUsage;

import kotlin.Unit;

import direction.LayoutDirection;

import functions.BinaryOperation;
import D1.Function0;

import graphics.ShapeConstants;

import kotlin.jvm.internal.Intrinsics;

import lambdas.ComposableLambdas;

import layout.Arrangements;
import layout.ButtonScope;
import layout.RowPolicy;
import layout.Rows;
import layout.Spacing;

import material.ButtonStyle;
import material.Buttons;
import material.ColorSchemes;
import material.Surfaces;
import material.TextKt;
import material.Themes;

import modifier.Alignments;
import modifier.EmptyModifier;
import modifier.Materializer;
import modifier.UiModifier;
import modifier.VerticalAlignment;

import node.Factory;
import node.NodeSetters;
import node.SetterType;

import platform.CompositionLocals;

import runtime.ComposerImpl;
import runtime.ComposerSentinels;
import runtime.EmptySentinel;
import runtime.LocalMap;
import runtime.RuntimeHelpers;

import text.FontWeights;

import util.ComposerUtils;

/**
 * Content lambdas for the shield screen, chosen by step. Steps 4, 3 and 2 nest: step 4 applies the
 * theme, step 3 forces right-to-left layout inside it, and step 2 draws activity.Content inside
 * both. Any step above 5 falls through to the checklist block.
 */
public final class ShieldScreenContent implements BinaryOperation {
    public final int step;
    public final MainActivity activity;

    public ShieldScreenContent(MainActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        EmptyModifier empty = EmptyModifier.INSTANCE;
        EmptySentinel emptySlot = ComposerSentinels.EMPTY;
        Unit unit = Unit.INSTANCE;
        final MainActivity activity = this.activity;
        switch (step) {
            case 0: {
                Q.p_2 composer = (Q.p_2) p0;
                // When the change flags' low two bits equal 2 and the composer allows skipping,
                // the body is skipped and the previous output is kept.
                if ((3 & ((Number) p1).intValue()) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    FillElement fill = androidx.compose.foundation.layout.c_2.a;
                    composer.startReplaceableGroup(819430090);
                    // The click action is rebuilt only for a new activity instance or an empty
                    // slot, so the row keeps the same handler across recompositions.
                    boolean invalid = composer.changedInstance(activity);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == emptySlot) {
                        remembered = new ActivityActions(activity, 11);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer.end(false);
                    // The handler goes on the full-width modifier, so the whole row is the tap
                    // target.
                    UiModifier clickable = androidx.compose.foundation.a_2.c(fill, false, null, function0, 7);
                    VerticalAlignment centerVertically = Alignments.centerVertically;
                    // Children are centered vertically within the row.
                    RowPolicy measurePolicy = Rows.measurePolicy(Arrangements.start, centerVertically, composer, 48);
                    int keyHash = composer.compoundKeyHash;
                    LocalMap local = composer.currentCompositionLocalMap();
                    UiModifier materialized = Materializer.materialize(composer, clickable);
                    Factory ctor = NodeSetters.factory;
                    composer.startReusableNode();
                    if (composer.inserting) composer.createNode(ctor);
                    else composer.useNode();
                    RuntimeHelpers.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
                    RuntimeHelpers.set(NodeSetters.setCompositionLocals, composer, local);
                    SetterType keyHashSetter = NodeSetters.setCompositeKeyHash;
                    boolean shouldUpdate = composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash));
                    if (shouldUpdate) {
                        ComposerUtils.reconcileHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    RuntimeHelpers.set(NodeSetters.setModifier, composer, materialized);
                    ButtonScope scope = ButtonScope.INSTANCE;
                    long backgroundColor = ShieldComponents.backgroundColor;
                    FontWeights titleWeight = FontWeights.titleWeight;
                    TextKt.Text("כל הגדרות העמידות תקינות", ButtonScope.align(scope, empty), backgroundColor, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131032);
                    ShieldComponents.Caption("פרטים", 0L, composer, 6, 2);
                    // This closes the row node opened above.
                    composer.end(true);
                }
                return unit;
            }
            case 1: {
                Q.p_2 composer = (Q.p_2) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The base-shaped surface hosts variant 0 of ScreenContent.
                    Surfaces.surface(null, ShapeConstants.base, 0L, 0.0F, null, ComposableLambdas.composableLambda(-585525506, new ScreenContent(activity, 0), composer), composer, 196656);
                }
                return unit;
            }
            case 2: {
                Q.p_2 composer = (Q.p_2) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    activity.Content(0, composer);
                }
                return unit;
            }
            case 3: {
                Q.p_2 composer = (Q.p_2) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Everything composed under step 2 is laid out right-to-left, whatever the
                    // device locale.
                    RuntimeHelpers.provideLocals(CompositionLocals.localLayoutDirection.provides(LayoutDirection.Rtl), ComposableLambdas.composableLambda(-444168876, new ShieldScreenContent(activity, 2), composer), composer, 56);
                }
                return unit;
            }
            case 4: {
                Q.p_2 composer = (Q.p_2) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The theme is outermost, so its color scheme reaches the whole right-to-left
                    // subtree.
                    Themes.theme(ColorSchemes.colorScheme(ShieldComponents.accentColor, ShieldComponents.surfaceColor, ShieldComponents.onSurfaceColor, -8226), null, null, ComposableLambdas.composableLambda(-536382956, new ShieldScreenContent(activity, 3), composer), composer, 3072);
                }
                return unit;
            }
            case 5: {
                Q.p_2 composer = (Q.p_2) p0;
                if ((3 & ((Number) p1).intValue()) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ShieldComponents.Caption("מגן רושם כל פעם שהמצלמה או המיקרופון נפתחים, ואיזו אפליקציה הייתה על המסך באותו רגע. אם זה קורה כשהמסך כבוי (לא בשיחה) תקבל התראה.", 0L, composer, 6, 2);
                    // The warning below is conditional, so it gets its own replaceable group.
                    // Showing or hiding it does not shift the slots of the row that follows.
                    composer.startReplaceableGroup(-1227966831);
                    // Without usage access the foreground app cannot be determined
                    if (activity.getSystemService(AppOpsManager.class).unsafeCheckOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), activity.getPackageName()) != 0) {
                        ShieldComponents.Caption("בלי ״גישה לנתוני שימוש״ לא ידוע איזו אפליקציה הייתה על המסך (מסך העמידות).", ShieldComponents.warningColor, composer, 54, 0);
                    }
                    composer.end(false);
                    Spacing spacing = new Spacing(8);
                    RowPolicy measurePolicy = Rows.measurePolicy(spacing, Alignments.top, composer, 6);
                    int keyHash = composer.compoundKeyHash;
                    LocalMap local = composer.currentCompositionLocalMap();
                    UiModifier materialized = Materializer.materialize(composer, empty);
                    Factory ctor = NodeSetters.factory;
                    composer.startReusableNode();
                    if (composer.inserting) composer.createNode(ctor);
                    else composer.useNode();
                    RuntimeHelpers.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
                    RuntimeHelpers.set(NodeSetters.setCompositionLocals, composer, local);
                    SetterType keyHashSetter = NodeSetters.setCompositeKeyHash;
                    boolean shouldUpdate = composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash));
                    if (shouldUpdate) {
                        ComposerUtils.reconcileHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    RuntimeHelpers.set(NodeSetters.setModifier, composer, materialized);
                    composer.startReplaceableGroup(-1718968738);
                    // The button action is remembered per activity instance, like the other
                    // actions.
                    boolean invalid = composer.changedInstance(activity);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == emptySlot) {
                        remembered = new ActivityActions(activity, 17);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer.end(false);
                    Buttons.button(function0, null, false, null, ButtonStyle.colors(ShieldComponents.accentColor, 0L, composer, 14), null, null, null, null, ErrorSingletons.systemPrivacyDashboardContent, composer, 805306368, 494);
                    // This closes the button row before the trailing caption, so the caption sits
                    // below the row rather than inside it.
                    composer.end(true);
                    // This is a separate permission check through AppOpsUsage. Its caption appears
                    // only when that check fails, independently of the usage-access warning above.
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
                    ShieldComponents.Caption("מה לבדוק כדי שההגנה לא תיכבה לעולם (סוללה, הפעלה אוטומטית, VPN שפועל תמיד).", 0L, composer, 6, 2);
                    composer.startReplaceableGroup(-1428047602);
                    // The same remember pattern applies: the action is rebuilt only when the
                    // activity changes or on the first pass.
                    boolean invalid = composer.changedInstance(activity);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == emptySlot) {
                        remembered = new ActivityActions(activity, 18);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer.end(false);
                    Buttons.button(function0, null, false, null, ButtonStyle.colors(ShieldComponents.accentColor, 0L, composer, 14), null, null, null, null, AppKeys.variantNLambda, composer, 805306368, 494);
                }
                return unit;
            }
        }
    }
}
