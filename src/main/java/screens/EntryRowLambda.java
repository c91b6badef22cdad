/*
 * Draws one entry of a list, and mode picks the layout. In mode 0 the entry is an EventRow, drawn
 * as a column with its message and formatted time. Any other mode treats it as a SensorRow, drawn
 * as a column that holds a row of label text and an optional chip, then a caption with time and
 * duration. Each invoke receives the item scope, the index into entries, the composer and the
 * caller's change flags. It either skips the whole item, or it opens a replaceable group, emits
 * nodes in a strict start, set, end order, calls N.u0.d after the column and closes the group, so
 * every start has a matching end.
 */
package screens;

import app.db.EventRow;
import app.db.SensorRow;
import app.monitor.AppEntry;
import app.monitor.AppRegistry;

import kotlin.Unit;
import graphics.ColorTokens;
import kotlin.jvm.internal.Intrinsics;
import layout.Arrangement;
import material.TextKt;
import layout.ColumnLayout;
import layout.ColumnMeasurePolicy;
import layout.RowLayout;
import layout.RowMeasurePolicy;
import node.ComposeUiNode;
import node.ComposeUiNodeSetters;
import node.NodeConstructor;
import node.NodeSetter;
import nodeutil.NodeUpdates;
import runtime.CompositionLocalMap;
import runtime.Updater;
import ui.Alignment;
import ui.Materializer;
import flow.Modifier;
import ui.ModifierCompanion;

import java.util.List;
import kotlin.jvm.internal.Lambda;

public final class EntryRowLambda extends Lambda implements D1.Function4 {
    /**
     * 0 selects the EventRow layout; every other value selects the SensorRow layout.
     */
    public final int mode;
    /**
     * Read by index on each invoke. The element type must match mode or the cast throws
     * ClassCastException, and an index outside the list throws IndexOutOfBoundsException.
     */
    public final List entries;

    public EntryRowLambda(int mode, List list) {
        // Arity 4 matches the four arguments that invoke receives.
        super(4);
        this.mode = mode;
        this.entries = list;
    }

    @Override
    public final Object invoke(Object scopeArg, Comparable indexArg, Object composerArg, Object flagsArg) {
        switch (this.mode) {
            case 0:
                {
                    C.c_2 columnScope = (C.c_2) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    Q.p_2 composer = (Q.p_2) composerArg;
                    int changedFlags = ((Number) flagsArg).intValue();
                    int flags;
                    // Bits 2 and 4 of the flags describe the scope argument, and bits 16 and 32
                    // describe the index. When the caller left a pair at zero, the composer is
                    // asked, which sets 2 or 16 for unchanged and 4 or 32 for changed.
                    if ((changedFlags & 6) == 0) {
                        flags = (composer.changed(columnScope) ? 4 : 2) | changedFlags;
                    } else {
                        flags = changedFlags;
                    }
                    // Skip the item when nothing it depends on has changed
                    if ((((changedFlags & 48) == 0 ? flags | (composer.changed(index) ? 32 : 16) : flags) & 147) == 146
                            && composer.getSkipping()) {
                        // Reached only when the composer is skipping and the flags masked by 147
                        // equal 146, that is, bits 2, 16 and 128 are set and bit 1 is clear. For
                        // example, unchanged scope (2) plus unchanged index (16) plus 128 from the
                        // caller gives 146. A changed index adds 32 but not 16, so the item
                        // recomposes.
                        composer.skipToGroupEnd();
                    } else {
                        EventRow eventRow = (EventRow) entries.get(index);
                        // The fixed key identifies this group. The end(false) at the bottom of the
                        // branch closes it, after the column node and the N.u0.d call.
                        composer.startReplaceableGroup(558712853);
                        Modifier padded = androidx.compose.foundation.layout.b_2.i(
                                androidx.compose.foundation.layout.c_2.a, 0.0F, 6, 1);
                        ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.Top, composer, 0);
                        // The key hash, composition locals and materialized modifier are captured
                        // before startReusableNode so that they describe this column's position,
                        // and they are written into the node below.
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap locals = composer.currentCompositionLocalMap();
                        Modifier materializeModifier = Materializer.materialize(composer, padded);
                        ComposeUiNode.Companion.getClass();
                        NodeConstructor constructor = ComposeUiNodeSetters.Constructor;
                        composer.startReusableNode();
                        // A new node is built only while inserting; on recomposition the existing
                        // node is reused and only its properties are set again.
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(ComposeUiNodeSetters.SetMeasurePolicy, composer, columnPolicy);
                        Updater.set(ComposeUiNodeSetters.SetCompositionLocalMap, composer, locals);
                        NodeSetter setKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash;
                        // The key hash is written only for a new node or when the remembered value
                        // differs from it, so an unchanged node is not rewritten.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        Updater.set(ComposeUiNodeSetters.SetModifier, composer, materializeModifier);
                        // The message gets the size from G1.a_2.U(14) and keeps every other text
                        // argument at its default.
                        TextKt.Text(eventRow.msg, null, 0L, G1.a_2.U(14), null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                        ShieldComponents.Caption(ShieldComponents.formatTimestamp(eventRow.t), 0L, composer, 0, 2);
                        // end(true) closes the column node, so the message and the caption are its
                        // only children; N.u0.d is emitted after it as a sibling inside the group.
                        composer.end(true);
                        N.u0.d(null, 0.0f, 0L, composer, 0);
                        composer.end(false);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    C.c_2 columnScope = (C.c_2) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    Q.p_2 composer = (Q.p_2) composerArg;
                    int changedFlags = ((Number) flagsArg).intValue();
                    int flags;
                    if ((changedFlags & 6) == 0) {
                        flags = (composer.changed(columnScope) ? 4 : 2) | changedFlags;
                    } else {
                        flags = changedFlags;
                    }
                    // Skip the item when nothing it depends on has changed
                    if ((((changedFlags & 48) == 0 ? flags | (composer.changed(index) ? 32 : 16) : flags) & 147) == 146
                            && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The kind, pkg, screenOff, t and end fields of this SensorRow are all
                        // read below.
                        SensorRow sensorRow = (SensorRow) entries.get(index);
                        composer.startReplaceableGroup(555164004);
                        // The bare modifier serves both as the inner row's modifier and as the
                        // base passed to B.W_2.a for the label text.
                        ModifierCompanion companion = ModifierCompanion.modifier;
                        Modifier padded = androidx.compose.foundation.layout.b_2.i(
                                androidx.compose.foundation.layout.c_2.a, 0.0F, 6, 1);
                        ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.Top, composer, 0);
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap locals = composer.currentCompositionLocalMap();
                        Modifier materializeModifier = Materializer.materialize(composer, padded);
                        ComposeUiNode.Companion.getClass();
                        NodeConstructor constructor = ComposeUiNodeSetters.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // The setters are kept in locals because the nested row node below reuses
                        // the same four setters and the same constructor.
                        NodeSetter setMeasurePolicy = ComposeUiNodeSetters.SetMeasurePolicy;
                        Updater.set(setMeasurePolicy, composer, columnPolicy);
                        NodeSetter setLocals = ComposeUiNodeSetters.SetCompositionLocalMap;
                        Updater.set(setLocals, composer, locals);
                        NodeSetter setKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeSetter setModifier = ComposeUiNodeSetters.SetModifier;
                        Updater.set(setModifier, composer, materializeModifier);
                        // The inner row is a second reusable node, started while the column node
                        // is still open, so it becomes the column's first child.
                        RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.Start, Alignment.Top,
                                composer, 0);
                        int rowKeyHash = composer.compoundKeyHash;
                        CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
                        Modifier materializeModifier2 = Materializer.materialize(composer, companion);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setMeasurePolicy, composer, rowPolicy);
                        Updater.set(setLocals, composer, rowLocals);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            NodeUpdates.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        Updater.set(setModifier, composer, materializeModifier2);
                        B.W_2 scope = B.W_2.a;
                        // The comparison is exact and case sensitive: only "camera" selects the
                        // first label, and any other kind gets the second.
                        String str = sensorRow.kind.equals("camera") ? "מצלמה" : "מיקרופון";
                        String pkg = sensorRow.pkg;
                        AppEntry findEntry = AppRegistry.findEntry(pkg);
                        String str2;
                        // Falls back to the raw package name when there is no registry entry or no
                        // label, and to a fixed placeholder when pkg is empty. For example, pkg ""
                        // with no entry shows the placeholder.
                        if (findEntry == null || (str2 = findEntry.label) == null) {
                            str2 = pkg.length() == 0 ? "לא ידוע" : pkg;
                        }
                        String str3 = str + " · " + str2;
                        long size = G1.a_2.U(14);
                        Modifier weighted = B.W_2.a(scope, companion);
                        boolean screenOff = sensorRow.screenOff;
                        // The label text is coloured dangerColor when screenOff is set and
                        // ColorTokens.Muted otherwise.
                        TextKt.Text(str3, weighted, screenOff ? ShieldComponents.dangerColor : ColorTokens.Muted,
                                size, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0,
                                131056);
                        // The chip sits in its own replaceable group, so it can appear or
                        // disappear between recompositions without shifting the slots of what
                        // follows.
                        composer.startReplaceableGroup(-1718914392);
                        if (screenOff) {
                            ShieldComponents.Chip("מסך כבוי", ShieldComponents.dangerColor, composer, 54);
                        }
                        composer.end(false);
                        // This end(true) closes the row, so the caption after it becomes the
                        // column's second child.
                        composer.end(true);
                        long j2 = sensorRow.t;
                        String formatTimestamp = ShieldComponents.formatTimestamp(j2);
                        // Integer division truncates toward zero. For example, end - t of 2500
                        // gives 2, 999 gives 0 and -1500 gives -1, and the check below raises the
                        // last two.
                        long j3 = (sensorRow.end - j2) / 1000;
                        // Shown duration is at least one second
                        ShieldComponents.Caption(formatTimestamp + " · " + (j3 < 1L ? 1L : j3) + " שניות", 0L, composer,
                                0, 2);
                        // Closes the column node opened for this item; the N.u0.d call and the
                        // group end then mirror the mode 0 branch.
                        composer.end(true);
                        N.u0.d(null, 0.0f, 0L, composer, 0);
                        composer.end(false);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
