/*
 * Draws the body of one list section inside a Compose composition. invoke receives the composer
 * and the change flags, picks a layout by mode, and emits one UI node per entry, each holding a
 * text line and a Caption. Modes 0 and 1 end with an ActionButton whose click action is cached in
 * the composer's slots and rebuilt only when the activity instance changes. The remaining mode
 * instead attaches a cached PackageScanTask to each row and shows no button. Every group and node
 * opened here is closed by a matching end call before returning.
 */
package screens;

import ai.jalvalix.shield.ui.MainActivity;

import androidx.compose.foundation.layout.FillElement;

import app.db.EventRow;
import app.db.UidStat;
import app.monitor.AppRegistry;

import r1.f_2;
import kotlin.Unit;

import runtime.CompositionLocalMap;
import runtime.Updater;
import runtime.ComposerCompanion;
import layout.Arrangement;
import layout.ColumnLayout;
import layout.RowLayout;
import layout.ColumnMeasurePolicy;
import layout.RowMeasurePolicy;
import ui.Alignment;
import ui.Materializer;
import ui.ModifierCompanion;
import flow.Modifier;
import node.ComposeUiNodeSetters;
import node.NodeConstructor;
import node.NodeSetter;
import nodeutil.NodeUpdates;
import D1.Function0;
import D1.Function2;

import kotlin.jvm.internal.Intrinsics;

import material.TextKt;

import java.util.List;

/**
 * Renders one of three list bodies, chosen by mode: 0 for EventRow entries, 1 for
 * Pair (r1.f_2) entries, and any other value for UidStat entries. The entries list must hold
 * the type its mode expects, or the casts in invoke throw ClassCastException.
 */
public final class SectionListContent implements Function2 {
    /**
     * Selects the branch in invoke and is fixed at construction, so one instance always renders
     * the same kind of list.
     */
    public final int mode;
    /**
     * Iterated once per composition pass and only read here; an empty list emits no rows.
     */
    public final List entries;
    /**
     * Passed into the cached click actions. If a different instance arrives on a later pass,
     * changedInstance reports true and those actions are rebuilt.
     */
    public final MainActivity activity;

    /**
     * The parameters come in the order entries, activity, mode, which differs from the field
     * order, so callers pass mode last.
     */
    public SectionListContent(List entries, MainActivity activity, int mode) {
        this.mode = mode;
        this.entries = entries;
        this.activity = activity;
    }

    /**
     * The Compose runtime calls this with p0 as the composer and p1 as the change flags. Every
     * branch returns Unit.
     */
    @Override
    public Object invoke(Object p0, Object p1) {
        switch (mode) {
            case 0: {
                Q.p_2 composer = (Q.p_2) p0;
                // Skips the whole body and keeps the previous output when the low two flag bits
                // equal 2 and the composer allows skipping. With flags 2, 2 & 3 = 2, so the body
                // is skipped if getSkipping is true; with flags 3 the result is 3, so it
                // recomposes.
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Wraps the loop in one replaceable group so that a change in the number of
                    // rows stays inside it. The end(false) after the loop closes it.
                    composer.startReplaceableGroup(182704758);
                    for (EventRow r : (List<EventRow>) entries) {
                        ModifierCompanion empty = ModifierCompanion.modifier;
                        // Each event becomes its own column node with top arrangement, so the
                        // message sits above its timestamp.
                        ColumnMeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.Top, composer, 0);
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap local = composer.currentCompositionLocalMap();
                        Modifier materialized = Materializer.materialize(composer, empty);
                        NodeConstructor ctor = ComposeUiNodeSetters.Constructor;
                        // Node setup runs in a fixed order. It starts the reusable node, then
                        // creates it on first insertion or reuses the existing one, then applies
                        // the measure policy, locals, key hash and modifier. Only then are the
                        // children emitted, and end(true) closes the node.
                        composer.startReusableNode();
                        if (composer.inserting) composer.createNode(ctor); else composer.useNode();
                        Updater.set(ComposeUiNodeSetters.SetMeasurePolicy, composer, measurePolicy);
                        Updater.set(ComposeUiNodeSetters.SetCompositionLocalMap, composer, local);
                        NodeSetter keyHashSetter = ComposeUiNodeSetters.SetCompositeKeyHash;
                        // The key hash is written only on first insertion or when the remembered
                        // value no longer matches it, which avoids rewriting it on every pass.
                        boolean shouldUpdate = composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash));
                        if (shouldUpdate) {
                            NodeUpdates.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
                        }
                        Updater.set(ComposeUiNodeSetters.SetModifier, composer, materialized);
                        TextKt.Text(r.msg, null, 0L, G1.a_2.U(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                        // The raw timestamp r.t is turned into display text by
                        // ShieldComponents.formatTimestamp before it reaches the caption.
                        String str = ShieldComponents.formatTimestamp(r.t);
                        ShieldComponents.Caption(str, 0L, composer, 0, 2);
                        // Closes this entry's node. Without it, the next entry's node would nest
                        // inside this one.
                        composer.end(true);
                    }
                    composer.end(false);
                    // A separate group holds the cached button action, so its remembered slot
                    // keeps a stable position however many rows were emitted above.
                    composer.startReplaceableGroup(182710121);
                    MainActivity owner = activity;
                    boolean invalid = composer.changedInstance(owner);
                    Object remembered = composer.rememberedValue();
                    // Builds a new ActivityActions only when the activity instance changed or the
                    // slot is still empty on first composition. Otherwise the Function0 from the
                    // previous pass is reused, so the button does not receive a fresh lambda each
                    // time.
                    if (invalid || remembered == ComposerCompanion.Empty) {
                        remembered = new ActivityActions(owner, 9);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer.end(false);
                    // The button is emitted after the loop whether or not the list had any
                    // entries.
                    ShieldComponents.ActionButton("למסך העמידות", function0, composer, 6);
                }
                return Unit.INSTANCE;
            }
            // Mode 1 emits one row per pair, with the String half beside the formatted Number
            // half.
            case 1: {
                Q.p_2 composer = (Q.p_2) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceableGroup(182675867);
                    for (f_2 row : (List<f_2>) entries) {
                        // row.d must be a String and row.e a Number, or these casts throw.
                        String location = (String) row.d;
                        int value = ((Number) row.e).intValue();
                        ModifierCompanion empty = ModifierCompanion.modifier;
                        FillElement fill = androidx.compose.foundation.layout.c_2.a;
                        // Start arrangement with top alignment places the text and the caption
                        // side by side instead of stacking them.
                        RowMeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0);
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap local = composer.currentCompositionLocalMap();
                        // This row node is materialized with the FillElement modifier, while mode
                        // 0 uses the empty modifier.
                        Modifier materialized = Materializer.materialize(composer, fill);
                        NodeConstructor ctor = ComposeUiNodeSetters.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) composer.createNode(ctor); else composer.useNode();
                        Updater.set(ComposeUiNodeSetters.SetMeasurePolicy, composer, measurePolicy);
                        Updater.set(ComposeUiNodeSetters.SetCompositionLocalMap, composer, local);
                        NodeSetter keyHashSetter = ComposeUiNodeSetters.SetCompositeKeyHash;
                        boolean shouldUpdate = composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash));
                        if (shouldUpdate) {
                            NodeUpdates.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
                        }
                        Updater.set(ComposeUiNodeSetters.SetModifier, composer, materialized);
                        B.W_2 scope = B.W_2.a;
                        long fontSize = G1.a_2.U(14);
                        // The label gets B.W_2.a(scope, empty) as its modifier, whereas the
                        // message text in mode 0 gets null.
                        TextKt.Text(location, B.W_2.a(scope, empty), 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131060);
                        String str = ShieldComponents.formatCount(value);
                        ShieldComponents.Caption(str, 0L, composer, 0, 2);
                        composer.end(true);
                    }
                    composer.end(false);
                    composer.startReplaceableGroup(182683304);
                    MainActivity owner = activity;
                    boolean invalid = composer.changedInstance(owner);
                    Object remembered = composer.rememberedValue();
                    // Uses the same caching rule as mode 0, keyed only on the activity instance.
                    if (invalid || remembered == ComposerCompanion.Empty) {
                        remembered = new ActivityActions(owner, 12);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer.end(false);
                    ShieldComponents.ActionButton("ליומן המלא", function0, composer, 6);
                }
                return Unit.INSTANCE;
            }
            // Any other mode emits one row per UidStat with the app label and a blocked count, and
            // no trailing button. An empty list therefore produces no output in this branch.
            default: {
                Q.p_2 composer = (Q.p_2) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    for (UidStat app : (List<UidStat>) entries) {
                        ModifierCompanion empty = ModifierCompanion.modifier;
                        FillElement fill = androidx.compose.foundation.layout.c_2.a;
                        // The click action has its own replaceable group inside the loop, so each
                        // entry keeps its own cached slot.
                        composer.startReplaceableGroup(819520408);
                        boolean appChanged = composer.changed(app);
                        MainActivity owner = activity;
                        // The non-short-circuit | makes both changed calls run on every pass. Each
                        // call records its argument in the composer's slots, so skipping one would
                        // misalign the slots read on the next pass. The task is rebuilt when
                        // either the entry or the activity changed.
                        boolean invalid = appChanged | composer.changedInstance(owner);
                        Object remembered = composer.rememberedValue();
                        if (invalid || remembered == ComposerCompanion.Empty) {
                            remembered = new PackageScanTask(app, 2, owner);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.end(false);
                        // The cached onClick goes into the modifier that is later materialized for
                        // this row node, so each row is bound to its own entry's task.
                        Modifier clickable = androidx.compose.foundation.a_2.c(fill, false, null, onClick, 7);
                        RowMeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0);
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap local = composer.currentCompositionLocalMap();
                        Modifier materialized = Materializer.materialize(composer, clickable);
                        NodeConstructor ctor = ComposeUiNodeSetters.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) composer.createNode(ctor); else composer.useNode();
                        Updater.set(ComposeUiNodeSetters.SetMeasurePolicy, composer, measurePolicy);
                        Updater.set(ComposeUiNodeSetters.SetCompositionLocalMap, composer, local);
                        NodeSetter keyHashSetter = ComposeUiNodeSetters.SetCompositeKeyHash;
                        boolean shouldUpdate = composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash));
                        if (shouldUpdate) {
                            NodeUpdates.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
                        }
                        Updater.set(ComposeUiNodeSetters.SetModifier, composer, materialized);
                        B.W_2 scope = B.W_2.a;
                        // The label is looked up from the entry's uid through AppRegistry on every
                        // composition pass; it is not cached.
                        String label = AppRegistry.labelForUid(app.uid);
                        long fontSize = G1.a_2.U(14);
                        TextKt.Text(label, B.W_2.a(scope, empty), 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131060);
                        // The caption shows blocked connections and blocked DNS queries added
                        // together, not each one separately.
                        String str = ShieldComponents.formatCount(app.connB + app.dnsB);
                        ShieldComponents.Caption(str, 0L, composer, 0, 2);
                        // Closes this entry's row node before the next entry opens its own.
                        composer.end(true);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
