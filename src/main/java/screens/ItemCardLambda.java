/*
 * Draws one AppReport of a list as a clickable row, and mode picks the layout. Mode 0 shows the
 * app label and a chip with the tracker count. Any other mode shows a column with the label and a
 * caption that sums up permissions, special access, trackers and last use, followed by a chip for
 * the risk level. Each invoke skips the item when neither scope nor index changed. Otherwise it
 * opens a replaceable group and remembers an ItemClickAction built from activity, the report and
 * the mode number. It then nests the layout nodes in strict start and end order, calls N.u0.d and
 * closes the group.
 */
package screens;

import ai.jalvalix.shield.ui.MainActivity;

import androidx.compose.foundation.layout.FillElement;

import app.permissions.AppReport;
import app.permissions.PermissionCatalog;
import app.permissions.PermissionEntry;
import app.permissions.RiskLevel;

import collections.CollectionsKt;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import material.TextKt;
import kotlin.jvm.internal.Intrinsics;
import layout.Arrangement;
import layout.ColumnLayout;
import layout.ColumnMeasurePolicy;
import layout.RowLayout;
import layout.RowMeasurePolicy;
import node.ComposeUiNode;
import node.ComposeUiNodeSetters;
import node.NodeConstructor;
import node.NodeSetter;
import nodeutil.NodeUpdates;
import runtime.ComposerCompanion;
import runtime.CompositionLocalMap;
import runtime.Updater;
import text.StringsKt;
import ui.Alignment;
import ui.Materializer;
import flow.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Lambda;

/**
 * mode 0 selects the compact layout and any other value the detailed one; items must hold
 * AppReport values, and each ItemClickAction captures activity.
 */
public final class ItemCardLambda extends Lambda implements D1.Function4 {
    public final int mode;
    public final List items;
    public final MainActivity activity;

    /**
     * Unlike EntryRowLambda, mode comes last in the parameter list.
     */
    public ItemCardLambda(List items, MainActivity activity, int mode) {
        super(4);
        this.mode = mode;
        this.items = items;
        this.activity = activity;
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
                    // The scope and index flags are filled in from the composer exactly as in
                    // EntryRowLambda, and the same mask test below decides whether the item is
                    // skipped.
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
                        AppReport item = (AppReport) items.get(index);
                        composer.startReplaceableGroup(557970341);
                        ModifierCompanion companion = ModifierCompanion.modifier;
                        FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                        // This inner group wraps only the remembered click action, which keeps
                        // that slot at a fixed position.
                        composer.startReplaceableGroup(-1228926056);
                        MainActivity activity = this.activity;
                        // The bitwise | evaluates both changedInstance calls, so each one records
                        // its comparison in the composer even when the first already reports a
                        // change.
                        boolean changedInstance = composer.changedInstance(activity) | composer.changedInstance(item);
                        Object rememberedValue = composer.rememberedValue();
                        // A new ItemClickAction is made only when activity or the report is a
                        // different instance, or when nothing has been remembered yet. Otherwise
                        // the earlier one is reused, so the click handler stays the same object
                        // across recompositions.
                        if (changedInstance || rememberedValue == ComposerCompanion.Empty) {
                            rememberedValue = new ItemClickAction(activity, item, 0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        D1.a_2 onClick = (D1.a_2) rememberedValue;
                        // Closes the inner group before the row's layout nodes start.
                        composer.end(false);
                        // The click handler goes through the foundation helper with flag 7, and
                        // the result goes through b_2.i with 6; the mode 1 branch passes 8 there
                        // instead.
                        Modifier rowModifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.a_2.c(
                                fillElement, false, null, onClick, 7), 0.0F, 6, 1);
                        RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.Start, Alignment.Top,
                                composer, 0);
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap locals = composer.currentCompositionLocalMap();
                        Modifier materializeModifier = Materializer.materialize(composer, rowModifier);
                        ComposeUiNode.Companion.getClass();
                        NodeConstructor constructor = ComposeUiNodeSetters.Constructor;
                        // The row node follows the same start, create-or-reuse and set sequence as
                        // in EntryRowLambda, and the end(true) below closes it.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(ComposeUiNodeSetters.SetMeasurePolicy, composer, rowPolicy);
                        Updater.set(ComposeUiNodeSetters.SetCompositionLocalMap, composer, locals);
                        NodeSetter setKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        Updater.set(ComposeUiNodeSetters.SetModifier, composer, materializeModifier);
                        // The label gets a modifier from B.W_2.a applied to the bare modifier, the
                        // same construction EntryRowLambda uses for its label.
                        B.W_2 scope = B.W_2.a;
                        String str = item.label;
                        long size = G1.a_2.U(14);
                        TextKt.Text(str, B.W_2.a(scope, companion), 0L, size, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131060);
                        List list = item.trackers;
                        // Mode 0 requires trackers to be non-null. A null list fails this check
                        // with a NullPointerException after the label is emitted and before the
                        // chip is drawn.
                        Intrinsics.checkNotNull(list);
                        // The chip shows the count in warningColor up to 4 and in dangerColor from
                        // 5. For example, 4 trackers give a warning chip, 5 give a danger chip,
                        // and 0 still shows "0" in the warning colour.
                        ShieldComponents.Chip(String.valueOf(list.size()),
                                list.size() >= 5 ? ShieldComponents.dangerColor : ShieldComponents.warningColor,
                                composer, 0);
                        // Closes the row node; N.u0.d follows as a sibling, and end(false) closes
                        // the outer group.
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
                        AppReport appReport = (AppReport) items.get(index);
                        composer.startReplaceableGroup(552207937);
                        ModifierCompanion companion = ModifierCompanion.modifier;
                        FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                        composer.startReplaceableGroup(-1229112712);
                        MainActivity activity = this.activity;
                        boolean changedInstance = composer.changedInstance(activity) | composer.changedInstance(appReport);
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == ComposerCompanion.Empty) {
                            // The same remembered click action as in mode 0, but built with 1
                            // instead of 0.
                            rememberedValue = new ItemClickAction(activity, appReport, 1);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        D1.a_2 onClick = (D1.a_2) rememberedValue;
                        composer.end(false);
                        Modifier rowModifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.a_2.c(
                                fillElement, false, null, onClick, 7), 0.0F, 8, 1);
                        VerticalAlignment vertical = Alignment.CenterVertically;
                        // Children of this row are centred vertically instead of being aligned to
                        // the top.
                        RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.Start, vertical, composer, 48);
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap locals = composer.currentCompositionLocalMap();
                        Modifier materializeModifier = Materializer.materialize(composer, rowModifier);
                        ComposeUiNode.Companion.getClass();
                        NodeConstructor constructor = ComposeUiNodeSetters.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeUiNodeSetters.SetMeasurePolicy;
                        Updater.set(setMeasurePolicy, composer, rowPolicy);
                        NodeSetter setLocals = ComposeUiNodeSetters.SetCompositionLocalMap;
                        Updater.set(setLocals, composer, locals);
                        NodeSetter setKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeSetter setModifier = ComposeUiNodeSetters.SetModifier;
                        Updater.set(setModifier, composer, materializeModifier);
                        // The inner column gets B.W_2.a applied to the bare modifier and becomes
                        // the row's first child, ahead of the risk chip.
                        Modifier columnModifier = B.W_2.a(B.W_2.a, companion);
                        ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.Top, composer, 0);
                        int columnKeyHash = composer.compoundKeyHash;
                        CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
                        Modifier materializeModifier2 = Materializer.materialize(composer, columnModifier);
                        // The column node is started while the row is still open, so it nests
                        // inside the row.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setMeasurePolicy, composer, columnPolicy);
                        Updater.set(setLocals, composer, columnLocals);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                            NodeUpdates.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        Updater.set(setModifier, composer, materializeModifier2);
                        TextKt.Text(appReport.label, null, 0L, G1.a_2.U(15), null, null, null, 0L, null,
                                null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120822);
                        // arrayList gathers the caption parts in display order, and arrayList2
                        // gathers the names of granted permissions that qualify.
                        ArrayList arrayList = new ArrayList<>();
                        ArrayList arrayList2 = new ArrayList<>();
                        // Permissions absent from PermissionCatalog.dangerousPermissions are
                        // dropped, and so are low-weight ones. A non-string element fails with
                        // ClassCastException when it is read as a String.
                        for (String permission : (List<String>) appReport.granted) {
                            PermissionEntry permissionEntry = (PermissionEntry) ((Map) PermissionCatalog.dangerousPermissions)
                                    .get(permission);
                            // Only permissions weighted 2 or more are listed
                            String str2 = permissionEntry != null && permissionEntry.weight >= 2 ? permissionEntry.name
                                    : null;
                            if (str2 != null) {
                                arrayList2.add(str2);
                            }
                        }
                        // The part is added only if some permission qualified, and only the first
                        // four in granted order are joined with ", ". For example, with six
                        // qualifying permissions the first four are shown and the other two are
                        // left out with no marker.
                        if (!arrayList2.isEmpty()) {
                            arrayList.add(CollectionsKt.joinToString(CollectionsKt.take(4, arrayList2), ", ", null, null,
                                    null, 62));
                        }
                        Object collection = appReport.special;
                        // When special is non-empty, a part is always added. If none of its
                        // entries maps to a known name, that part is an empty string.
                        if (!((Collection) collection).isEmpty()) {
                            ArrayList arrayList3 = new ArrayList<>();
                            for (Iterator iterator = ((Iterable) collection).iterator(); iterator.hasNext();) {
                                String str3 = (String) iterator.next();
                                // Special-access keys that are not in
                                // PermissionCatalog.specialAccessPermissions give null and are
                                // skipped.
                                PermissionEntry permissionEntry2 = (PermissionEntry) ((Map) PermissionCatalog.specialAccessPermissions)
                                        .get(str3);
                                String str4;
                                if (permissionEntry2 != null) {
                                    str4 = permissionEntry2.name;
                                    // Drop the parenthesised suffix of the name
                                    int parenIndex = StringsKt.indexOf(6, str4, " (", false);
                                    // indexOf returns -1 when " (" is absent, and the name is kept
                                    // whole; for example "Name (detail)" becomes "Name".
                                    if (parenIndex != -1) {
                                        str4 = str4.substring(0, parenIndex);
                                        Intrinsics.checkNotNullExpressionValue(str4, "substring(...)");
                                    }
                                } else {
                                    str4 = null;
                                }
                                if (str4 != null) {
                                    arrayList3.add(str4);
                                }
                            }
                            arrayList.add(CollectionsKt.joinToString(arrayList3, ", ", null, null, null, 62));
                        }
                        List list2 = appReport.trackers;
                        // Unlike mode 0, a null trackers list is allowed here and simply leaves
                        // out the tracker part.
                        if (list2 != null) {
                            arrayList.add(list2.size() + " עוקבים");
                        }
                        // The last-used part is always added, so the caption always has at least
                        // one part.
                        arrayList.add("שימוש אחרון: " + ShieldComponents.formatTimeAgo(appReport.lastUsed));
                        // Parts are joined with " · ". For example, permissions, trackers and last
                        // use give three parts with two separators.
                        ShieldComponents.Caption(CollectionsKt.joinToString(arrayList, " · ", null, null, null, 62), 0L,
                                composer, 0, 2);
                        // Closes the inner column, so the risk chip becomes the row's last child.
                        composer.end(true);
                        RiskLevel riskLevel = appReport.level;
                        String str5 = riskLevel.label;
                        // The colour follows the ordinal: 0 and 1 give successColor, 2 gives
                        // warningColor, 3 and 4 give dangerColor, and any other ordinal throws
                        // NoWhenBranchMatchedException.
                        int ordinal = riskLevel.ordinal();
                        long riskColor;
                        if (ordinal != 0 && ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3 && ordinal != 4) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                riskColor = ShieldComponents.dangerColor;
                            } else {
                                riskColor = ShieldComponents.warningColor;
                            }
                        } else {
                            riskColor = ShieldComponents.successColor;
                        }
                        ShieldComponents.Chip(str5, riskColor, composer, 0);
                        // Closes the row node, followed by N.u0.d and the group end as in mode 0.
                        composer.end(true);
                        N.u0.d(null, 0.0f, 0L, composer, 0);
                        composer.end(false);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
