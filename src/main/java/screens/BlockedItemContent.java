/*
 * Draws one entry of a list of connection records as a clickable column. Its top row holds the
 * host name, or the address when there is none, beside the record time. Its lower row holds the
 * owning app's label, the protocol and port, and a chip for blocked records, and N.u0.d is called
 * after the column. The list, selection state and dialog state are captured at construction, and d
 * then reads items.get(index), so every index passed in must lie within the list. A click runs an
 * ActionRunnable built from the row and both states.
 */
package screens;

import N.U0;

import androidx.compose.foundation.layout.FillElement;

import app.db.ConnRow;
import app.monitor.AppRegistry;

import java.util.List;

/**
 * The 4 handed to the superclass equals the number of parameters d receives.
 */
public final class BlockedItemContent extends E1.k_2 implements D1.g_2 {
    public final List items;
    public final Q.c0_2 selectedState;
    public final Q.c0_2 dialogState;

    public BlockedItemContent(List list, Q.c0_2 selectedState, Q.c0_2 dialogState) {
        super(4);
        this.items = list;
        this.selectedState = selectedState;
        this.dialogState = dialogState;
    }

    @Override
    public final Object d(Object obj, Comparable obj2, Object obj3, Object obj4) {
        C.c_2 itemScope = (C.c_2) obj;
        int index = ((Number) obj2).intValue();
        Q.p_2 composer = (Q.p_2) obj3;
        int intValue = ((Number) obj4).intValue();
        // Bits 1–2 of the incoming flags describe itemScope and bits 4–5 describe index; when the
        // caller left them clear they are filled from composer.f and composer.d, with 4 or 32 when
        // those return true and 2 or 16 otherwise.
        int i3 = (intValue & 6) == 0 ? intValue | (composer.f(itemScope) ? 4 : 2) : intValue;
        if ((intValue & 48) == 0) {
            i3 |= composer.d(index) ? 32 : 16;
        }
        // Drawing is skipped only when the masked flags equal 146 and composer.x() is true; e.g.
        // incoming 128 with both checks false gives 128|2|16 = 146, while a 4 or 32 leaves bit 2
        // or 16 clear and forces the full draw.
        if ((i3 & 147) == 146 && composer.x()) {
            composer.L();
        } else {
            ConnRow connRow = (ConnRow) this.items.get(index);
            composer.Q(-1349503513);
            c0.l_2 l_2Var = c0.l_2.a;
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            composer.Q(-597721164);
            boolean zF = composer.f(connRow);
            Object objE = composer.G();
            // The ActionRunnable is rebuilt only when composer.f reports a different row or the
            // stored value is Q.l_2.a; otherwise the stored instance is reused and keeps the row
            // it captured.
            if (zF || objE == Q.l_2.a) {
                objE = new ActionRunnable(connRow, this.selectedState, this.dialogState, 2);
                composer.a0(objE);
            }
            D1.a_2 onClick = (D1.a_2) objE;
            composer.p(false);
            c0.o_2 clickable = androidx.compose.foundation.a_2.c(fillWidth, false, null, onClick, 7);
            // The same 6 goes to b_2.i for the column modifier and to B.g_2 for the lower row, so
            // changing it affects both.
            float f2 = 6;
            c0.o_2 modifierL = androidx.compose.foundation.layout.b_2.i(clickable, 0.0f, f2, 1);
            B.u_2 columnPolicy = B.s_2.a(B.j_2.c, composer, 0);
            int iC = composer.P;
            Q.n0_2 localMap = composer.m();
            c0.o_2 modifierD4 = c0.a_2.d(composer, modifierL);
            x0.j_2.c.getClass();
            x0.n_2 n_2Var = x0.i_2.b;
            // Each layout node (column, top row, lower row) repeats this sequence: composer.U,
            // then composer.l or composer.d0 depending on composer.O, then policy, locals, the key
            // step and the modifier in that order; a new node should repeat it exactly.
            composer.U();
            if (composer.O) {
                composer.l(n_2Var);
            } else {
                composer.d0();
            }
            x0.h_2 setPolicy = x0.i_2.e;
            Q.d_2.O(setPolicy, composer, columnPolicy);
            x0.h_2 setLocals = x0.i_2.d;
            Q.d_2.O(setLocals, composer, localMap);
            x0.h_2 h_2Var = x0.i_2.f;
            // D.n_2.m runs with the key captured in iC only when composer.O is set or the stored
            // value no longer matches iC.
            if (composer.O || !E1.j_2.a(composer.G(), iC)) {
                D.n_2.m(iC, composer, iC, h_2Var);
            }
            x0.h_2 setModifier = x0.i_2.c;
            Q.d_2.O(setModifier, composer, modifierD4);
            B.b_2 start = B.j_2.a;
            c0.f_2 centerVertically = c0.b_2.m;
            B.V_2 rowPolicy = B.T_2.a(start, centerVertically, composer, 0);
            int iC2 = composer.P;
            Q.n0_2 localMap2 = composer.m();
            c0.o_2 modifierD5 = c0.a_2.d(composer, l_2Var);
            composer.U();
            if (composer.O) {
                composer.l(n_2Var);
            } else {
                composer.d0();
            }
            Q.d_2.O(setPolicy, composer, rowPolicy);
            Q.d_2.O(setLocals, composer, localMap2);
            if (composer.O || !E1.j_2.a(composer.G(), iC2)) {
                D.n_2.m(iC2, composer, iC2, h_2Var);
            }
            Q.d_2.O(setModifier, composer, modifierD5);
            B.W_2 rowScope = B.W_2.a;
            String str3 = connRow.host;
            // Without a resolved host name the remote address is shown instead
            String title = str3.length() == 0 ? connRow.ip : str3;
            long fontSize = G1.a_2.U(14);
            c0.o_2 weighted = B.W_2.a(rowScope, l_2Var);
            boolean blocked = connRow.blocked;
            // Blocked rows tint the title with dangerColor, others with j0.r_2.g; the title gets
            // the modifier from B.W_2.a on rowScope.
            U0.b(title, weighted, blocked ? ShieldComponents.dangerColor : j0.r_2.g, fontSize, null, null, null, 0L,
                    null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120816);
            ShieldComponents.Caption(ShieldComponents.formatTimestamp(connRow.time), 0L, composer, 0, 2);
            // composer.p(true) is called three times, once for each of the three composer.U calls
            // above.
            composer.p(true);
            B.V_2 rowPolicy2 = B.T_2.a(new B.g_2(f2), centerVertically, composer, 6);
            int iC3 = composer.P;
            Q.n0_2 localMap3 = composer.m();
            c0.o_2 modifierD6 = c0.a_2.d(composer, l_2Var);
            composer.U();
            if (composer.O) {
                composer.l(n_2Var);
            } else {
                composer.d0();
            }
            Q.d_2.O(setPolicy, composer, rowPolicy2);
            Q.d_2.O(setLocals, composer, localMap3);
            if (composer.O || !E1.j_2.a(composer.G(), iC3)) {
                D.n_2.m(iC3, composer, iC3, h_2Var);
            }
            Q.d_2.O(setModifier, composer, modifierD6);
            ShieldComponents.Caption(AppRegistry.labelForUid(connRow.uid), 0L, composer, 0, 2);
            // Protocol 6 is labelled TCP and every other value UDP, so proto 6 with port 443 reads
            // "TCP 443" and proto 1 with port 1 would read "UDP 1".
            ShieldComponents.Caption((connRow.proto == 6 ? "TCP" : "UDP") + " " + connRow.port, 0L, composer, 0,
                    2);
            // The chip's group is opened with composer.Q and closed with composer.p(false) even
            // when nothing is drawn, so blocked and unblocked rows have the same group structure.
            composer.Q(1309017128);
            if (blocked) {
                ShieldComponents.Chip("נחסם בחומת האש", ShieldComponents.dangerColor, composer, 54);
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
            N.u0.d(null, 0.0f, 0L, composer, 0);
            composer.p(false);
        }
        // Both the skip path and the draw path return r1.m_2.a.
        return r1.m_2.a;
    }
}
