/*
 * Shows summary figures as two rows of StatTile entries that share the same gap. The first row
 * shows the total, the blocked count and a blocked percentage derived from those two. The second
 * row shows otherBytes as a count, then download and upload sizes summed over the apps list. All
 * values come from the constructor and are read again on each composition pass.
 */
package screens;

import androidx.compose.foundation.layout.FillElement;

import app.db.UidStat;

import kotlin.Unit;

import runtime.CompositionLocalMap;
import runtime.Updater;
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

import kotlin.jvm.internal.Intrinsics;

import shield.ui.util.ShieldUiKt;

import java.util.List;

/**
 * Holds the figures for one summary; the final fields are only read in invoke.
 */
public final class UsageSummaryContent implements Function2 {
    public final long totalBytes;
    public final long usedBytes;
    public final long otherBytes;
    /**
     * Entries are cast to UidStat while summing, so the list must hold only UidStat. An empty list
     * gives zero for both download and upload.
     */
    public final List apps;

    public UsageSummaryContent(long totalBytes, long usedBytes, long otherBytes, List apps) {
        this.totalBytes = totalBytes;
        this.usedBytes = usedBytes;
        this.otherBytes = otherBytes;
        this.apps = apps;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Q.p_2 composer = (Q.p_2) p0;
        if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // One gap value serves both rows, and each row builds its own spacing object from it.
            float gap = 8;
            B.g_2 spacing = new B.g_2(gap);
            ModifierCompanion empty = ModifierCompanion.modifier;
            FillElement fill = androidx.compose.foundation.layout.c_2.a;
            VerticalAlignment alignTop = Alignment.Top;
            RowMeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(spacing, alignTop, composer, 6);
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap currentLocals = composer.currentCompositionLocalMap();
            Modifier materialized = Materializer.materialize(composer, fill);
            // The node constructor and setters fetched here are reused when the second row is
            // emitted.
            NodeConstructor factory = ComposeUiNodeSetters.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNodeSetters.SetMeasurePolicy;
            Updater.set(setMeasurePolicy, composer, measurePolicy);
            NodeSetter setLocals = ComposeUiNodeSetters.SetCompositionLocalMap;
            Updater.set(setLocals, composer, currentLocals);
            NodeSetter setKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = ComposeUiNodeSetters.SetModifier;
            Updater.set(setModifier, composer, materialized);
            B.W_2 scope = B.W_2.a;
            long total = this.totalBytes;
            ShieldUiKt.StatTile("בקשות", ShieldComponents.formatCount(total), B.W_2.a(scope, empty), 0L, composer, 6, 8);
            long used = this.usedBytes;
            String usedText = ShieldComponents.formatCount(used);
            c0.o_2 usedModifier = B.W_2.a(scope, empty);
            long mutedColor = ShieldComponents.secondaryTextColor;
            ShieldUiKt.StatTile("נחסמו", usedText, usedModifier, mutedColor, composer, 3078, 0);
            // Integer percentage with truncation: a total of 200 and a used value of 37 give 3700
            // / 200 = 18, shown as 18%. A total of zero or less shows 0% and never divides.
            ShieldUiKt.StatTile("אחוז חסימה", total > 0L ? used * 100 / total + "%" : "0%", B.W_2.a(scope, empty), 0L, composer, 6, 8);
            // Closes the first row before the second opens, so the two rows are siblings rather
            // than nested.
            composer.end(true);
            RowMeasurePolicy measurePolicy2 = RowLayout.rowMeasurePolicy(new B.g_2(gap), alignTop, composer, 6);
            int keyHash2 = composer.compoundKeyHash;
            CompositionLocalMap currentLocals2 = composer.currentCompositionLocalMap();
            Modifier materialized2 = Materializer.materialize(composer, fill);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, measurePolicy2);
            Updater.set(setLocals, composer, currentLocals2);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash2))) {
                NodeUpdates.applyKeyHash(keyHash2, composer, keyHash2, setKeyHash);
            }
            Updater.set(setModifier, composer, materialized2);
            // otherBytes goes through formatCount, not formatByteSize, so it is shown as a count.
            ShieldUiKt.StatTile("חיבורים שנחסמו", ShieldComponents.formatCount(this.otherBytes), B.W_2.a(scope, empty), mutedColor, composer, 3078, 0);
            List apps = this.apps;
            long downloaded = 0L;
            // Download and upload are summed in two separate passes over apps, each starting from
            // 0.
            for (UidStat app : (Iterable<UidStat>) apps) {
                downloaded += app.down;
            }
            ShieldUiKt.StatTile("הורדה", ShieldComponents.formatByteSize(downloaded), B.W_2.a(scope, empty), 0L, composer, 6, 8);
            long uploaded = 0L;
            for (UidStat app : (Iterable<UidStat>) apps) {
                uploaded += app.up;
            }
            ShieldUiKt.StatTile("העלאה", ShieldComponents.formatByteSize(uploaded), B.W_2.a(scope, empty), 0L, composer, 6, 8);
            // Closes the second row node, which ends the output of this composable.
            composer.end(true);
        }
        return Unit.INSTANCE;
    }
}
