/*
 * Composable content lambda whose kind picks one of three bodies, all reading the shared state
 * holder. Kind 0 lists ApplicationExitInfo records, each with a reason label, an optional
 * description and a relative time. Kind 1 counts kill and revoke events from the past week, shows
 * a summary caption, and then lists every EventRow, with danger coloring for stop and error kinds.
 * Any other kind shows the state value as a single text.
 */
package screens;

import N.U0;
import app.db.EventRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.app.ApplicationExitInfo;

import java.util.Iterator;
import java.util.List;

public final class ExitInfoContent implements Function2 {
    /**
     * 0 selects the exit history, 1 the event log, and any other value the plain text body.
     */
    public final int kind;
    /**
     * The state holder is read on every invocation. Each body casts its value: kind 0 to a list of
     * ApplicationExitInfo, kind 1 to a list of EventRow, and the others to String. A value of the
     * wrong type throws ClassCastException.
     */
    public final Q.c0_2 state;

    public ExitInfoContent(Q.c0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Q.p_2 composer = (Q.p_2) obj;
                // Bits 0 and 1 of the second argument are tested here. When they equal 2 and
                // composer.x() is true, composer.L() runs and nothing is emitted. For example, 2
                // or 6 can take that path, while 3 cannot.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    List value = (List) this.state.getValue();
                    // A null state value is replaced by s1.r_2.d before the isEmpty check and the
                    // loop.
                    if (value == null) {
                        value = s1.r_2.d;
                    }
                    // The empty-list caption sits between composer.Q(351773190) and
                    // composer.p(false), and this pair is called whether or not the caption is
                    // shown.
                    composer.Q(351773190);
                    // The caption appears only for an empty list, and in that case the loop below
                    // runs zero times.
                    if (value.isEmpty()) {
                        ShieldComponents.Caption("\u05d0\u05d9\u05df \u05e8\u05d9\u05e9\u05d5\u05de\u05d9\u05dd", 0L, composer, 6, 2);
                    }
                    composer.p(false);
                    // One child is emitted per record, in list order. Each iteration opens a node
                    // with composer.U() and must reach composer.p(true) at the bottom.
                    for (ApplicationExitInfo info : (List<ApplicationExitInfo>) value) {
                        c0.l_2 modifier = c0.l_2.a;
                        B.u_2 measurePolicy = B.s_2.a(B.j_2.c, composer, 0);
                        int keyHash = composer.P;
                        Q.n0_2 localMap = composer.m();
                        c0.o_2 materialized = c0.a_2.d(composer, modifier);
                        x0.j_2.c.getClass();
                        x0.n_2 factory = x0.i_2.b;
                        composer.U();
                        // composer.O chooses between composer.l(factory) and composer.d0(). Either
                        // way, the following Q.d_2.O calls store measurePolicy, localMap and
                        // materialized.
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.d0();
                        }
                        Q.d_2.O(x0.i_2.e, composer, measurePolicy);
                        Q.d_2.O(x0.i_2.d, composer, localMap);
                        x0.h_2 setKeyHash = x0.i_2.f;
                        // The key hash is written only when composer.O is true or when
                        // composer.G() differs from composer.P, which was read above.
                        if (composer.O || !Intrinsics.areEqual(composer.G(), keyHash)) {
                            D.n_2.m(keyHash, composer, keyHash, setKeyHash);
                        }
                        Q.d_2.O(x0.i_2.c, composer, materialized);
                        // Codes follow the ApplicationExitInfo REASON_* constants: 1 EXIT_SELF, 2
                        // SIGNALED, 3 LOW_MEMORY, 6 ANR, 7 INITIALIZATION_FAILURE, 8
                        // PERMISSION_CHANGE, 9 EXCESSIVE_RESOURCE_USAGE, 10 USER_REQUESTED, 11
                        // USER_STOPPED, 12 DEPENDENCY_DIED, 13 OTHER, 14 FREEZER, 16
                        // PACKAGE_UPDATED.
                        int reason = info.getReason();
                        // This initial label is kept for REASON_CRASH (4) and REASON_CRASH_NATIVE
                        // (5), because both cases break without reassigning it.
                        String reasonText = "\u05e7\u05e8\u05d9\u05e1\u05d4";
                        switch (reason) {
                            case 1:
                                reasonText = "\u05d9\u05e6\u05d9\u05d0\u05d4 \u05e8\u05d2\u05d9\u05dc\u05d4";
                                break;
                            case 2:
                                reasonText = "\u05e0\u05d4\u05e8\u05d2\u05d4 \u05e2\u05dc \u05d9\u05d3\u05d9 \u05d4\u05de\u05e2\u05e8\u05db\u05ea";
                                break;
                            case 3:
                                reasonText = "\u05d6\u05d9\u05db\u05e8\u05d5\u05df \u05e0\u05de\u05d5\u05da";
                                break;
                            case 4:
                            case 5:
                                break;
                            case 6:
                                reasonText = "\u05d4\u05d0\u05e4\u05dc\u05d9\u05e7\u05e6\u05d9\u05d4 \u05dc\u05d0 \u05d4\u05d2\u05d9\u05d1\u05d4";
                                break;
                            case 7:
                                reasonText = "\u05db\u05e9\u05dc \u05d1\u05d4\u05e4\u05e2\u05dc\u05d4";
                                break;
                            case 8:
                                reasonText = "\u05e9\u05d9\u05e0\u05d5\u05d9 \u05d4\u05e8\u05e9\u05d0\u05d4";
                                break;
                            case 9:
                                reasonText = "\u05e9\u05d9\u05de\u05d5\u05e9 \u05de\u05d5\u05e4\u05e8\u05d6 \u05d1\u05de\u05e9\u05d0\u05d1\u05d9\u05dd";
                                break;
                            case 10:
                                reasonText = "\u05e0\u05e1\u05d2\u05e8\u05d4 \u05d9\u05d3\u05e0\u05d9\u05ea \u05d0\u05d5 \u05d1\u05e0\u05d9\u05e7\u05d5\u05d9 \u05e9\u05dc \u05d4\u05de\u05e2\u05e8\u05db\u05ea";
                                break;
                            case 11:
                                reasonText = "\u05e2\u05e6\u05d9\u05e8\u05d4 \u05db\u05e4\u05d5\u05d9\u05d4";
                                break;
                            case 12:
                                reasonText = "\u05e8\u05db\u05d9\u05d1 \u05d0\u05d7\u05e8 \u05e0\u05e4\u05dc";
                                break;
                            case 13:
                                reasonText = "\u05d4\u05de\u05e2\u05e8\u05db\u05ea \u05e1\u05d2\u05e8\u05d4 (\u05d1\u05e9\u05d9\u05d0\u05d5\u05de\u05d9 \u05d6\u05d4 \u05d1\u05d3\u05e8\u05da \u05db\u05dc\u05dc \u05d7\u05d9\u05e1\u05db\u05d5\u05df \u05d4\u05e1\u05d5\u05dc\u05dc\u05d4)";
                                break;
                            case 14:
                                reasonText = "\u05d4\u05d5\u05e7\u05e4\u05d0\u05d4 \u05e2\u05dc \u05d9\u05d3\u05d9 \u05d4\u05de\u05e2\u05e8\u05db\u05ea";
                                break;
                            case 16:
                                reasonText = "\u05e2\u05d3\u05db\u05d5\u05df \u05e9\u05dc \u05d4\u05d0\u05e4\u05dc\u05d9\u05e7\u05e6\u05d9\u05d4";
                                break;
                            // Any unlisted code, such as 0 (REASON_UNKNOWN) or 15
                            // (REASON_PACKAGE_STATE_CHANGE), gets a fixed prefix followed by the
                            // raw number in parentheses, so code 15 ends in "(15)".
                            default:
                                reasonText = "\u05dc\u05d0 \u05d9\u05d3\u05d5\u05e2 (" + reason + ")";
                                break;
                        }
                        String description = info.getDescription();
                        String suffix;
                        // A null description gives an empty suffix. Otherwise the middle-dot
                        // separator is prepended, so "abc" becomes " · abc". String.concat does
                        // not return null, so the second test only assigns suffix.
                        if (description == null || (suffix = " \u00b7 ".concat(description)) == null) {
                            suffix = "";
                        }
                        U0.b(reasonText + suffix, null, 0L, G1.a_2.U(13), null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 3072, 0, 131062);
                        // The record's timestamp goes through ShieldComponents.formatTimeAgo and
                        // is shown as a caption under the reason line.
                        ShieldComponents.Caption(ShieldComponents.formatTimeAgo(info.getTimestamp()), 0L, composer, 0, 2);
                        // Closes the node that composer.U() opened for this record.
                        composer.p(true);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Q.p_2 composer = (Q.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    List value = (List) this.state.getValue();
                    if (value == null) {
                        value = s1.r_2.d;
                    }
                    // seven days in milliseconds
                    long weekAgo = System.currentTimeMillis() - 604800000L;
                    // stopCount holds the events newer than the cutoff whose kind is exactly
                    // "killed" or "revoked". "error" events are not counted, even though they get
                    // danger coloring below.
                    int stopCount;
                    if (value.isEmpty()) {
                        stopCount = 0;
                    } else {
                        Iterator iterator = value.iterator();
                        stopCount = 0;
                        while (iterator.hasNext()) {
                            EventRow event = (EventRow) iterator.next();
                            // The comparison is strict, so an event at exactly weekAgo is
                            // excluded. For example, a clock of 1,000,000,000 gives a cutoff of
                            // 395,200,000, and t = 395,200,001 is counted.
                            if (event.t > weekAgo) {
                                String type = event.kind;
                                // kind is dereferenced, so a null kind throws
                                // NullPointerException. The counter is incremented only for a
                                // match, and it throws ArithmeticException if it wraps negative,
                                // which would take more than Integer.MAX_VALUE matches.
                                if ((type.equals("killed") || type.equals("revoked")) && ++stopCount < 0) {
                                    throw new ArithmeticException("Count overflow has happened.");
                                }
                            }
                        }
                    }
                    // The summary caption is shown even for an empty list, reading 0.
                    ShieldComponents.Caption("\u05d4\u05e9\u05d1\u05d5\u05e2: " + stopCount
                            + " \u05e2\u05e6\u05d9\u05e8\u05d5\u05ea \u05dc\u05d0 \u05de\u05ea\u05d5\u05db\u05e0\u05e0\u05d5\u05ea. \u05db\u05dc \u05d0\u05d7\u05ea \u05de\u05d4\u05df \u05d4\u05d5\u05d7\u05d6\u05e8\u05d4 \u05d0\u05d5\u05d8\u05d5\u05de\u05d8\u05d9\u05ea \u05d0\u05dd \u05de\u05d5\u05e4\u05d9\u05e2\u05d4 \u05d0\u05d7\u05e8\u05d9\u05d4 \u05f4\u05d4\u05e9\u05d5\u05de\u05e8 \u05d4\u05e4\u05e2\u05d9\u05dc\u05f4 \u05d0\u05d5 \u05f4VPN \u05e9\u05e4\u05d5\u05e2\u05dc \u05ea\u05de\u05d9\u05d3\u05f4.",
                            0L, composer, 0, 2);
                    // Every event is listed, including those older than a week, unlike in the
                    // count above. Each one uses the same node setup as the kind 0 rows.
                    for (EventRow event : (List<EventRow>) value) {
                        c0.l_2 modifier = c0.l_2.a;
                        B.u_2 measurePolicy = B.s_2.a(B.j_2.c, composer, 0);
                        int keyHash = composer.P;
                        Q.n0_2 localMap = composer.m();
                        c0.o_2 materialized = c0.a_2.d(composer, modifier);
                        x0.j_2.c.getClass();
                        x0.n_2 factory = x0.i_2.b;
                        composer.U();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.d0();
                        }
                        Q.d_2.O(x0.i_2.e, composer, measurePolicy);
                        Q.d_2.O(x0.i_2.d, composer, localMap);
                        x0.h_2 setKeyHash = x0.i_2.f;
                        if (composer.O || !Intrinsics.areEqual(composer.G(), keyHash)) {
                            D.n_2.m(keyHash, composer, keyHash, setKeyHash);
                        }
                        Q.d_2.O(x0.i_2.c, composer, materialized);
                        String message = event.msg;
                        long fontSize = G1.a_2.U(13);
                        String type = event.kind;
                        // The text color is ShieldComponents.dangerColor for the kinds killed,
                        // revoked and error, and j0.r_2.g for any other kind.
                        U0.b(message, null,
                                !type.equals("killed") && !type.equals("revoked") && !type.equals("error") ? j0.r_2.g
                                : ShieldComponents.dangerColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 3072, 0, 131058);
                        // event.t feeds both the weekly cutoff test and this relative-time
                        // caption.
                        ShieldComponents.Caption(ShieldComponents.formatTimeAgo(event.t), 0L, composer, 0, 2);
                        composer.p(true);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Q.p_2 composer = (Q.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // The state value is cast to String and passed to U0.b as is, so a null value
                    // reaches U0.b unchanged.
                    U0.b((String) this.state.getValue(), null, 0L, G1.a_2.U(14), null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 3072, 0, 131062);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
