package screens;

import ai.jalvalix.shield.ui.MainActivity;

import androidx.compose.foundation.layout.FillElement;

import app.db.EventRow;
import app.db.UidStat;
import app.monitor.AppRegistry;

import base.CharSequenceHolder;
import kotlin.Unit;

import functions.BinaryOperation;
import functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import layout.Arrangements;
import layout.ButtonScope;
import layout.ColumnPolicy;
import layout.Columns;
import layout.RowPolicy;
import layout.Rows;

import material.TextKt;

import modifier.Alignments;
import modifier.EmptyModifier;
import modifier.Materializer;
import modifier.UiModifier;

import node.Factory;
import node.NodeSetters;
import node.SetterType;

import runtime.ComposerImpl;
import runtime.ComposerSentinels;
import runtime.LocalMap;
import runtime.RuntimeHelpers;

import units.FontSizes;

import util.ComposerUtils;

import java.util.List;

/**
 * Renders one of three list bodies, chosen by mode: 0 for EventRow entries, 1 for
 * CharSequenceHolder entries, and any other value for UidStat entries. The entries list must hold
 * the type its mode expects, or the casts in invoke throw ClassCastException.
 */
public final class SectionListContent implements BinaryOperation {
    public final int mode;
    public final List entries;
    public final MainActivity activity;

    public SectionListContent(List entries, MainActivity activity, int mode) {
        this.mode = mode;
        this.entries = entries;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        switch (mode) {
            case 0: {
                Q.p_2 composer = (Q.p_2) p0;
                // p0 is the composer and p1 carries the caller's change flags. When the low two
                // bits equal 2, nothing changed, and if the composer also allows skipping, the
                // whole body is skipped and the previous output stays.
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The loop sits in its own replaceable group. This lets the row count change
                    // between recompositions without shifting the slots of the remembered action
                    // that follows. Each group key must stay unique to its call site.
                    composer.startReplaceableGroup(182704758);
                    for (EventRow r : (List<EventRow>) entries) {
                        EmptyModifier empty = EmptyModifier.INSTANCE;
                        ColumnPolicy measurePolicy = Columns.measurePolicy(Arrangements.top, composer, 0);
                        int keyHash = composer.compoundKeyHash;
                        LocalMap local = composer.currentCompositionLocalMap();
                        UiModifier materialized = Materializer.materialize(composer, empty);
                        Factory ctor = NodeSetters.factory;
                        composer.startReusableNode();
                        // The first composition creates the column node, and later passes reuse
                        // the existing one in place.
                        if (composer.inserting) composer.createNode(ctor); else composer.useNode();
                        // Measure policy, composition locals, key hash and modifier are all
                        // applied to the node before its children are emitted.
                        RuntimeHelpers.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
                        RuntimeHelpers.set(NodeSetters.setCompositionLocals, composer, local);
                        SetterType keyHashSetter = NodeSetters.setCompositeKeyHash;
                        // The key hash is written only when the node is new or the stored hash
                        // differs, so an unchanged node gets no redundant update.
                        boolean shouldUpdate = composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash));
                        if (shouldUpdate) {
                            ComposerUtils.reconcileHash(keyHash, composer, keyHash, keyHashSetter);
                        }
                        RuntimeHelpers.set(NodeSetters.setModifier, composer, materialized);
                        TextKt.Text(r.label, null, 0L, FontSizes.fontSize(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                        String str = ShieldComponents.formatTimestamp(r.timestamp);
                        ShieldComponents.Caption(str, 0L, composer, 0, 2);
                        // end(true) closes the node opened by startReusableNode. The end(false)
                        // calls close replaceable groups, and the two must pair up exactly.
                        composer.end(true);
                    }
                    composer.end(false);
                    composer.startReplaceableGroup(182710121);
                    MainActivity owner = activity;
                    boolean invalid = composer.changedInstance(owner);
                    Object remembered = composer.rememberedValue();
                    // The action is rebuilt only when the activity instance changes or on the
                    // first pass, when the slot is empty. Otherwise the button receives the same
                    // lambda on every recomposition.
                    if (invalid || remembered == ComposerSentinels.EMPTY) {
                        remembered = new ActivityActions(owner, 9);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer.end(false);
                    ShieldComponents.ActionButton("למסך העמידות", function0, composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Q.p_2 composer = (Q.p_2) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceableGroup(182675867);
                    for (CharSequenceHolder row : (List<CharSequenceHolder>) entries) {
                        // row.text must be a String and row.count a Number, or these casts throw.
                        String location = (String) row.text;
                        int value = ((Number) row.count).intValue();
                        EmptyModifier empty = EmptyModifier.INSTANCE;
                        // This fill modifier makes each row span the full width.
                        FillElement fill = androidx.compose.foundation.layout.c_2.a;
                        RowPolicy measurePolicy = Rows.measurePolicy(Arrangements.start, Alignments.top, composer, 0);
                        int keyHash = composer.compoundKeyHash;
                        LocalMap local = composer.currentCompositionLocalMap();
                        UiModifier materialized = Materializer.materialize(composer, fill);
                        Factory ctor = NodeSetters.factory;
                        composer.startReusableNode();
                        if (composer.inserting) composer.createNode(ctor); else composer.useNode();
                        RuntimeHelpers.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
                        RuntimeHelpers.set(NodeSetters.setCompositionLocals, composer, local);
                        SetterType keyHashSetter = NodeSetters.setCompositeKeyHash;
                        boolean shouldUpdate = composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash));
                        if (shouldUpdate) {
                            ComposerUtils.reconcileHash(keyHash, composer, keyHash, keyHashSetter);
                        }
                        RuntimeHelpers.set(NodeSetters.setModifier, composer, materialized);
                        ButtonScope scope = ButtonScope.INSTANCE;
                        long fontSize = FontSizes.fontSize(14);
                        TextKt.Text(location, ButtonScope.align(scope, empty), 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131060);
                        String str = ShieldComponents.formatCount(value);
                        ShieldComponents.Caption(str, 0L, composer, 0, 2);
                        composer.end(true);
                    }
                    composer.end(false);
                    composer.startReplaceableGroup(182683304);
                    MainActivity owner = activity;
                    boolean invalid = composer.changedInstance(owner);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == ComposerSentinels.EMPTY) {
                        remembered = new ActivityActions(owner, 12);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer.end(false);
                    ShieldComponents.ActionButton("ליומן המלא", function0, composer, 6);
                }
                return Unit.INSTANCE;
            }
            default: {
                Q.p_2 composer = (Q.p_2) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    for (UidStat app : (List<UidStat>) entries) {
                        EmptyModifier empty = EmptyModifier.INSTANCE;
                        FillElement fill = androidx.compose.foundation.layout.c_2.a;
                        composer.startReplaceableGroup(819520408);
                        // Slots are matched by position, so changed(app) is what rebinds a row's
                        // click handler when a different UidStat lands at that index, for example
                        // after the list is reordered.
                        boolean appChanged = composer.changed(app);
                        MainActivity owner = activity;
                        // Plain | is used so changedInstance is always evaluated and recorded,
                        // even when changed(app) is already true.
                        boolean invalid = appChanged | composer.changedInstance(owner);
                        Object remembered = composer.rememberedValue();
                        if (invalid || remembered == ComposerSentinels.EMPTY) {
                            remembered = new PackageScanTask(app, 2, owner);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.end(false);
                        // The click handler is attached to the full-width row, so tapping anywhere
                        // on the row triggers it.
                        UiModifier clickable = androidx.compose.foundation.a_2.c(fill, false, null, onClick, 7);
                        RowPolicy measurePolicy = Rows.measurePolicy(Arrangements.start, Alignments.top, composer, 0);
                        int keyHash = composer.compoundKeyHash;
                        LocalMap local = composer.currentCompositionLocalMap();
                        UiModifier materialized = Materializer.materialize(composer, clickable);
                        Factory ctor = NodeSetters.factory;
                        composer.startReusableNode();
                        if (composer.inserting) composer.createNode(ctor); else composer.useNode();
                        RuntimeHelpers.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
                        RuntimeHelpers.set(NodeSetters.setCompositionLocals, composer, local);
                        SetterType keyHashSetter = NodeSetters.setCompositeKeyHash;
                        boolean shouldUpdate = composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash));
                        if (shouldUpdate) {
                            ComposerUtils.reconcileHash(keyHash, composer, keyHash, keyHashSetter);
                        }
                        RuntimeHelpers.set(NodeSetters.setModifier, composer, materialized);
                        ButtonScope scope = ButtonScope.INSTANCE;
                        String label = AppRegistry.labelForUid(app.uid);
                        long fontSize = FontSizes.fontSize(14);
                        TextKt.Text(label, ButtonScope.align(scope, empty), 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131060);
                        // The caption shows outgoing and incoming counts added together, not each
                        // one separately.
                        String str = ShieldComponents.formatCount(app.outgoingCount + app.incomingCount);
                        ShieldComponents.Caption(str, 0L, composer, 0, 2);
                        composer.end(true);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
