/*
 * Holds the Compose building blocks shared by the Shield screens and the text helpers they
 * display. Each composable follows the same pattern: fold per-argument comparison bits from
 * changed into dirty, then either emit the content or call composer.L(), then store an object
 * holding the same arguments on the scope returned by composer.r() so the call can be run again.
 * The formatters turn timestamps, byte counts and counters into short strings using the default
 * locale. describeRule maps rule values to display names and falls back to the list catalog.
 */
package screens;

import N.U0;

import androidx.compose.foundation.layout.FillElement;

import app.lists.BlocklistCatalog;
import app.lists.ListDef;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Shared UI building blocks used across the Shield tabs: an accent action button,
 * a status chip, a section card, a caption and a labeled switch, plus formatting helpers.
 */
public abstract class ShieldComponents {

    public static final long accentColor = j0.G_2.c(4278854976L); // #0A2540
    public static final long successColor = j0.G_2.c(4279992123L); // #1B7F3B
    public static final long warningColor = j0.G_2.c(4294096645L); // #F2B705
    public static final long infoColor = j0.G_2.c(4289882624L); // #B26A00
    public static final long dangerColor = j0.G_2.c(4289930782L); // #B3261E

    public static final long secondaryTextColor = j0.G_2.c(4284443514L); // #5F6B7A
    public static final long backgroundColor = j0.G_2.c(4294309882L); // #F5F7FA

    /** Accent-colored clickable text used as a primary action. */
    public static final void ActionButton(String label, D1.a_2 onClick, Q.p_2 composer, int changed) {
        int dirty;
        E1.j_2.e(onClick, "onClick");
        composer.S(-753428430);
        // Each argument owns a slot in changed, selected here by masks 6 and 48. A zero slot means
        // the caller gave no information, so the value is compared here; composer.f(label)
        // returning true sets 4, otherwise 2.
        if ((changed & 6) == 0) {
            dirty = (composer.f(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(onClick) ? 32 : 16;
        }
        // Skip only when the inputs are unchanged and the composer allows skipping.
        if ((dirty & 19) != 18 || !composer.x()) {
            U0.b(label, androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.a_2.c(androidx.compose.foundation.layout.c_2.a, false, null, onClick, 7), 0.0f, 6, 1), accentColor, G1.a_2.U(14), null, L0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, dirty & 14 | 200064, 0, 131024);
        } else {
            composer.L();
        }
        // The restart object receives the caller's original changed value, not dirty, so a rerun
        // works out the comparison bits again.
        Q.r0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new SettingsSectionContent(label, onClick, changed);
        }
    }

    /** Small tinted status pill. */
    public static final void Chip(String text, long color, Q.p_2 composer, int changed) {
        int dirty;
        E1.j_2.e(text, "text");
        composer.S(1231834140);
        if ((changed & 6) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.e(color) ? 32 : 16;
        }
        if ((dirty & 19) != 18 || !composer.x()) {
            c0.l_2 modifierCompanion = c0.l_2.a;
            // The pill background is derived from the same color with factor 0.14f through
            // j0.r_2.b, so the tint follows whatever color the caller passes.
            long tint = j0.r_2.b(0.14f, color);
            G.c_2 cornerSize = new G.c_2(50);
            c0.o_2 modifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.a_2.a(modifierCompanion, tint, new G.d_2(cornerSize, cornerSize, cornerSize, cornerSize)), 8, 2);
            v0.E_2 measurePolicy = B.o_2.e(c0.b_2.d, false);
            int compositeKey = composer.P;
            Q.n0_2 localMap = composer.m();
            c0.o_2 materializedModifier = c0.a_2.d(composer, modifier);
            x0.j_2.c.getClass();
            x0.n_2 nodeFactory = x0.i_2.b;
            // Node emission needs this order: open the node, then create it when composer.O is set
            // or reuse it otherwise, then apply the measure policy, local map, composite key and
            // modifier, then emit the child text, and finally close with composer.p(true).
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            Q.d_2.O(x0.i_2.e, composer, measurePolicy);
            Q.d_2.O(x0.i_2.d, composer, localMap);
            x0.h_2 setCompositeKey = x0.i_2.f;
            // The composite key is written only on insertion or when the stored value differs from
            // compositeKey, so an unchanged key is not rewritten on every pass.
            if (composer.O || !E1.j_2.a(composer.G(), Integer.valueOf(compositeKey))) {
                D.n_2.m(compositeKey, composer, compositeKey, setCompositeKey);
            }
            Q.d_2.O(x0.i_2.c, composer, materializedModifier);
            // The shift moves the color's slot up one position, to the third argument of U0.b: a
            // dirty value of 32 becomes 256, which lies inside mask 896.
            U0.b(text, null, color, G1.a_2.U(12), null, L0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, dirty & 14 | 199680 | ((dirty << 3) & 896), 0, 131026);
            composer.p(true);
        } else {
            composer.L();
        }
        Q.r0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new HeaderContent(text, color, changed);
        }
    }

    /** A titled card with a header and arbitrary body content. */
    public static final void SectionCard(String title, c0.o_2 modifier, Y.a_2 content, Q.p_2 composer, int changed) {
        int dirty;
        E1.j_2.e(title, "title");
        composer.S(1616038981);
        if ((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The modifier slot is always marked static with 48, so only title and content are
        // compared.
        dirty |= 48;
        if ((changed & 384) == 0) {
            dirty |= composer.h(content) ? 256 : 128;
        }
        // Mask 147 keeps bit 1 plus bits 2, 16 and 128, the values set when the comparisons report
        // no change. The body is skipped only when the result is 146 and composer.x() also returns
        // true.
        if ((dirty & 147) != 146 || !composer.x()) {
            c0.l_2 modifierCompanion = c0.l_2.a;
            long containerColor = j0.r_2.c;
            long contentColor = N.F_2.b(containerColor, composer);
            long disabledContainerColor = j0.r_2.g;
            long disabledContentColor = j0.r_2.b(0.38f, contentColor);
            N.D_2 colorScheme = (N.D_2) composer.k(N.F_2.a);
            N.s_2 defaultColors = colorScheme.N;
            // Default card colors are built once per color scheme and cached in colorScheme.N.
            // Later calls reuse that object, so only the first call does this color math.
            if (defaultColors == null) {
                long defaultContainer = N.F_2.c(colorScheme, 39);
                modifier = modifierCompanion;
                long defaultContent = N.F_2.a(colorScheme, N.F_2.c(colorScheme, 39));
                long disabledBase = N.F_2.c(colorScheme, P.f_2.b);
                long defaultDisabledContainer = j0.G_2.j(j0.r_2.b(P.f_2.d, disabledBase), N.F_2.c(colorScheme, 39));
                long defaultDisabledContent = j0.r_2.b(0.38f, N.F_2.a(colorScheme, N.F_2.c(colorScheme, 39)));
                defaultColors = new N.s_2(defaultContainer, defaultContent, defaultDisabledContainer, defaultDisabledContent);
                colorScheme.N = defaultColors;
            } else {
                modifier = modifierCompanion;
            }
            // 16 is the "unspecified" color: fall back to the cached defaults.
            long j = containerColor == 16L ? defaultColors.a : containerColor;
            long j2 = contentColor == 16L ? defaultColors.b : contentColor;
            long j3 = disabledContainerColor == 16L ? defaultColors.c : disabledContainerColor;
            long j4 = disabledContentColor == 16L ? defaultColors.d : disabledContentColor;
            G.d_2 shape = G.e_2.a(14);
            // The card body is a keyed lambda wrapping DnsSettingsSection with the title and the
            // caller's content, and the card fills its space through the shared fill modifier.
            N.u0.c(androidx.compose.foundation.layout.c_2.a, shape, new N.s_2(j, j2, j3, j4), null, null, Y.f_2.b(-2066912365, new DnsSettingsSection(title, 0, content), composer), composer, 196608);
        } else {
            composer.L();
        }
        Q.r0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ScreenHeaderLambda(title, modifier, content, changed);
        }
    }

    /** Small muted caption / helper line. */
    public static final void Caption(String text, long color, Q.p_2 composer, int changed, int defaults) {
        int dirty;
        E1.j_2.e(text, "text");
        composer.S(-115239986);
        if ((changed & 6) == 0) {
            dirty = changed | (composer.f(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults marks the color as omitted. Its slot is then forced static, and the
        // color becomes secondaryTextColor before use, so Caption(text, 0L, composer, 0, 2) shows
        // muted text whatever color is passed.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.e(color) ? 32 : 16;
        }
        if ((dirty & 19) != 18 || !composer.x()) {
            if ((defaults & 2) != 0) {
                color = secondaryTextColor;
            }
            U0.b(text, null, color, G1.a_2.U(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, dirty & 14 | 3072 | ((dirty << 3) & 896), 0, 131058);
        } else {
            composer.L();
        }
        Q.r0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new FilterRowContent(changed, defaults, color, text);
        }
    }

    /** Toggle row with primary label + optional muted summary line. */
    public static final void LabeledSwitch(String label, boolean checked, String summary, boolean enabled, D1.c_2 onChange, Q.p_2 composer, int changed, int defaults) {
        int dirty;
        E1.j_2.e(label, "label");
        E1.j_2.e(onChange, "onChange");
        composer.S(1757801362);
        if ((changed & 6) == 0) {
            dirty = (composer.f(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.g(checked) ? 32 : 16;
        }
        // Bit 4 of defaults marks summary as omitted. It then becomes the empty string, which
        // later hides the summary line.
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.f(summary) ? 256 : 128;
        }
        // The enabled slot is always marked static with 3072, so enabled takes no part in the skip
        // test.
        dirty |= 3072;
        if ((changed & 24576) == 0) {
            dirty |= composer.h(onChange) ? 16384 : 8192;
        }
        // 9362 is 2 + 16 + 128 + 1024 + 8192, one no-change value per slot. Skipping therefore
        // needs label, checked, summary, enabled and onChange all to report unchanged, plus
        // composer.x() returning true.
        if ((dirty & 9363) != 9362 || !composer.x()) {
            if ((defaults & 4) != 0) {
                summary = "";
            }
            // Bit 8 of defaults means enabled was omitted; it then defaults to true.
            if ((defaults & 8) != 0) {
                enabled = true;
            }
            c0.f_2 verticalAlignment = c0.b_2.n;
            c0.l_2 modifierCompanion = c0.l_2.a;
            FillElement fillModifier = androidx.compose.foundation.layout.c_2.a;
            B.V_2 rowMeasurePolicy = B.T_2.a(B.j_2.a, verticalAlignment, composer, 48);
            int rowKey = composer.P;
            Q.n0_2 rowLocalMap = composer.m();
            c0.o_2 rowModifier = c0.a_2.d(composer, fillModifier);
            x0.j_2.c.getClass();
            x0.n_2 nodeFactory = x0.i_2.b;
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            x0.h_2 setMeasurePolicy = x0.i_2.e;
            Q.d_2.O(setMeasurePolicy, composer, rowMeasurePolicy);
            x0.h_2 setLocalMap = x0.i_2.d;
            Q.d_2.O(setLocalMap, composer, rowLocalMap);
            x0.h_2 setCompositeKey = x0.i_2.f;
            if (composer.O || !E1.j_2.a(composer.G(), Integer.valueOf(rowKey))) {
                D.n_2.m(rowKey, composer, rowKey, setCompositeKey);
            }
            x0.h_2 setModifier = x0.i_2.c;
            Q.d_2.O(setModifier, composer, rowModifier);
            // The text column takes the row's remaining width through a weight, which leaves the
            // switch at its own size at the row's end.
            c0.o_2 weightedModifier = B.W_2.a(B.W_2.a, modifierCompanion);
            B.u_2 columnMeasurePolicy = B.s_2.a(B.j_2.c, composer, 0);
            int columnKey = composer.P;
            Q.n0_2 columnLocalMap = composer.m();
            c0.o_2 columnModifier = c0.a_2.d(composer, weightedModifier);
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            Q.d_2.O(setMeasurePolicy, composer, columnMeasurePolicy);
            Q.d_2.O(setLocalMap, composer, columnLocalMap);
            if (composer.O || !E1.j_2.a(composer.G(), Integer.valueOf(columnKey))) {
                D.n_2.m(columnKey, composer, columnKey, setCompositeKey);
            }
            Q.d_2.O(setModifier, composer, columnModifier);
            U0.b(label, null, 0L, G1.a_2.U(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, dirty & 14 | 3072, 0, 131062);
            // Paired with the composer.p(false) below, this wraps the optional summary text.
            composer.Q(-421590178);
            if (summary.length() > 0) {
                long j = G1.a_2.U(12);
                // Shifting dirty right by 6 moves summary's slot into the first argument's slot:
                // 256 becomes 4 and 384 becomes 6.
                U0.b(summary, null, secondaryTextColor, j, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, ((dirty >> 6) & 14) | 3456, 0, 131058);
            }
            composer.p(false);
            composer.p(true);
            B.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(8));
            // Flags are rebuilt for the switch. Checked's 32 or 16 becomes 4 or 2, onChange's
            // 16384 or 8192 becomes 32 or 16, and enabled's 3072 becomes 24576, which is the slot
            // of the fifth argument.
            androidx.compose.material3.a_2.a(checked, onChange, null, null, enabled, null, null, composer, (dirty >> 3) & 14 | (dirty >> 9) & 112 | 57344 & (dirty << 3));
            composer.p(true);
        } else {
            composer.L();
        }
        Q.r0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new SettingRowContent(label, checked, summary, enabled, onChange, changed, defaults);
        }
    }

    /** Relative "time ago" label for a wall-clock timestamp. */
    public static final String formatTimeAgo(long timestamp) {
        // A timestamp of zero or below counts as never set. Minutes come from integer division, so
        // anything under one minute, including a timestamp in the future, returns the "now" text.
        if (timestamp <= 0) {
            return "אף פעם";
        }
        long minutes = (System.currentTimeMillis() - timestamp) / 60_000L;
        if (minutes < 1) {
            return "עכשיו";
        }
        if (minutes < 60) {
            return "לפני " + minutes + " דק׳";
        }
        // Hours and days are truncated. For example, 90 minutes gives 90 / 60 = 1, 1500 minutes
        // falls in the yesterday band of 1440 to 2879, and 3000 minutes gives 3000 / 1440 = 2
        // days.
        if (minutes < 60 * 24) {
            return "לפני " + (minutes / 60) + " שעות";
        }
        if (minutes < 60 * 24 * 2) {
            return "אתמול";
        }
        return "לפני " + (minutes / (60 * 24)) + " ימים";
    }

    /** Format a byte count as a short human-readable string ("12.3 MB", "1.05 GB"). */
    public static final String formatByteSize(long bytes) {
        // Each branch divides by the unit just below its upper bound and formats in the default
        // locale. Because %.0f rounds, 1,048,575 bytes stays under the MB bound yet prints as 1024
        // KB.
        if (bytes < 1024L) return bytes + " B";
        if (bytes < 1024L * 1024L) return String.format("%.0f KB", bytes / 1024.0);
        if (bytes < 1024L * 1024L * 1024L) return String.format("%.1f MB", bytes / (1024.0 * 1024.0));
        return String.format("%.2f GB", bytes / (1024.0 * 1024.0 * 1024.0));
    }

    /** Formats counters with thousands separators. */
    public static final String formatCount(long n) {
        // Grouping characters come from the default locale; with a US locale, 1234567 becomes
        // 1,234,567.
        return String.format("%,d", n);
    }

    /** Short formatted wall-clock time: "HH:mm:ss" for today, otherwise "dd.MM HH:mm". */
    public static final String formatTimestamp(long ts) {
        if (ts <= 0) return "";
        Calendar calendar = Calendar.getInstance();
        // The day key combines day of year and year, so day 45 gives 45 * 10000 + year. The same
        // Calendar is read for the current time first and only then moved to ts, so this read must
        // come before setTimeInMillis.
        long calDay = calendar.get(Calendar.DAY_OF_YEAR) * 10_000
            + calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(ts);
        long tsDay = calendar.get(Calendar.DAY_OF_YEAR) * 10_000 + calendar.get(Calendar.YEAR);
        String fmt = tsDay == calDay ? "HH:mm:ss" : "dd.MM HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(fmt, Locale.getDefault());
        return sdf.format(new Date(ts));
    }

    /**
     * Remembers a state (initially null) produced by running [block] with the given timeout
     * inside a launched effect that restarts whenever [keys] change.
     */
    public static final Q.c0_2 rememberAsyncState(Object[] keys, long timeoutMs, D1.a_2 block, Q.p_2 composer, int changed, int defaults) {
        E1.j_2.e(block, "block");
        composer.Q(782001583);
        // Bit 2 of defaults marks timeoutMs as omitted and sets it to 0.
        if ((defaults & 2) != 0) {
            timeoutMs = 0L;
        }
        Object[] keysCopy = Arrays.copyOf(keys, keys.length);
        composer.Q(1764305985);
        // The producer is rebuilt when block or timeoutMs changed. For each of the two, when the
        // caller's slot leaves the answer open the composer compares the value, and a change
        // declared by the caller forces a rebuild. With changed 0, (0 ^ 0x180) = 384 > 256, so
        // composer.f(block) decides.
        int producerInvalid = ((changed & 0x380 ^ 0x180) > 256 && composer.f(block) || (changed & 0x180) == 256 ? 1 : 0)
                | (((changed & 0x70 ^ 0x30) <= 32 || !composer.e(timeoutMs)) && (changed & 0x30) != 32 ? 0 : 1);
        Object producerSlot = composer.G();
        Q.W_2 empty = Q.l_2.a;
        if (producerInvalid != 0 || producerSlot == empty) {
            producerSlot = new AsyncStateProducer(timeoutMs, block, null);
            composer.a0(producerSlot);
        }
        D1.e_2 producer = (D1.e_2) producerSlot;
        composer.p(false);
        // The state slot is created once holding null and then reused, so the same state object
        // survives producer rebuilds.
        Object stateSlot = composer.G();
        if (stateSlot == empty) {
            stateSlot = Q.d_2.H(null, Q.W_2.i);
            composer.a0(stateSlot);
        }
        Q.c0_2 state = (Q.c0_2) stateSlot;
        Object[] effectKeys = Arrays.copyOf(keysCopy, keysCopy.length);
        boolean producerChanged = composer.h(producer);
        Object effectBlockSlot = composer.G();
        // A new effect block is made only when the producer instance differs, and it is bound to
        // the same state object.
        if (producerChanged || effectBlockSlot == empty) {
            effectBlockSlot = new Q.N0_2(producer, state, null);
            composer.a0(effectBlockSlot);
        }
        D1.e_2 effectBlock = (D1.e_2) effectBlockSlot;
        v1.h_2 context = composer.b.h();
        Object[] keysToCheck = Arrays.copyOf(effectKeys, effectKeys.length);
        boolean keysChanged = false;

        int index = 0;
        int length = keysToCheck.length;
        // Every key is passed to composer.f, even after one reports a change, because |= is used
        // instead of a short-circuit test, so the number of comparisons is the same on each pass.
        while (index < length) {

            Object key = keysToCheck[index];
            keysChanged |= composer.f(key);
            index++;

        }
        Object effectSlot = composer.G();
        // A new Q.T_2 holding the context and effect block is stored when any key changed or on
        // first composition, which restarts the work with those keys.
        if (keysChanged || effectSlot == empty) {
            composer.a0(new Q.T_2(context, effectBlock));
        }
        // Closes the outer group opened by composer.Q(782001583); the inner group was closed right
        // after the producer was resolved.
        composer.p(false);
        return state;
    }

    /** Convert a rule or source value into a friendly Hebrew description. */
    public static final String describeRule(String rule) {
        // rule must not be null, since length() is called on it first. The tests run in order and
        // the first match wins, so "allow:user" is tested before the broader "allow:", and the
        // "cname:" branch calls describeRule again and wraps its result in parentheses.
        if (rule.length() == 0) return "";
        if (rule.equals("user")) return "החסימות שלי";
        if (rule.equals("canary")) return "ביטול DoH של Firefox";
        if (M1.m_2.W(rule, "allow:user")) return "מותר אצלי";
        if (M1.m_2.W(rule, "allow:")) return "חריגה ברשימה";
        if (M1.m_2.W(rule, "cname:")) return "הסוואת CNAME (" + describeRule(M1.f_2.g0(rule, "cname:")) + ")";
        if (M1.m_2.W(rule, "safe:")) return "חיפוש בטוח";
        if (rule.equals("cache")) return "מהזיכרון";
        if (rule.equals("stale")) return "מהזיכרון (השרת לא ענה)";
        if (M1.m_2.W(rule, "https://")) {
            String withoutScheme = M1.f_2.g0(rule, "https://");
            return M1.f_2.l0(withoutScheme, '/');
        }
        // Anything unmatched is looked up as a list id. The list's name is shown when the list is
        // found and has a name; otherwise the raw rule text is shown.
        ListDef block = BlocklistCatalog.findById(rule);
        return block != null && block.name != null ? block.name : rule;
    }

    public static final void ScreenHeader(String title, flow.Modifier modifier, composables.ComposableLambda content, Q.p_2 composer, int changed) {
        // Both casts are checked at runtime, so arguments that are not c0.o_2 and Y.a_2 instances
        // throw ClassCastException.
        SectionCard(title, (c0.o_2) modifier, (Y.a_2) content, composer, changed);
    }

    public static final String formatCount(int n) {
        // Widens to long and reuses the long overload, so both overloads give the same grouping.
        return formatCount((long) n);
    }

    /** Calendar date of a wall-clock timestamp, "dd.MM.yyyy"; empty when it was never set. */
    public static final String formatDate(long ts) {
        // Uses the same never-set rule as formatTimestamp: zero or a negative value yields an
        // empty string.
        if (ts <= 0) return "";
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date(ts));
    }
}
