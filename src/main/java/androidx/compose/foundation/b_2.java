/*
 * Deferred composition step used by a_2.b for an indication that is neither null nor a U_2 when no
 * interaction source was given. It stores the click arguments, and e builds the same chain a_2.b
 * builds when a source exists, using a remembered source in its place.
 */
package androidx.compose.foundation;

import D1.f_2;

import E1.k_2;

import Q.l_2;
import Q.p_2;

import c0.o_2;

import x.O_2;

public final class b_2 extends k_2 implements f_2 {
    public final O_2 e;
    public final boolean f;
    public final String g;
    public final E0.f_2 h;
    public final D1.a_2 i;

    public b_2(O_2 indication, boolean enabled, String onClickLabel, E0.f_2 role, D1.a_2 onClick) {
        super(3);
        this.e = indication;
        this.f = enabled;
        this.g = onClickLabel;
        this.h = role;
        this.i = onClick;
    }

    @Override
    public final Object e(Object receiver, Object composerArg, Object changed) {
        p_2 composer = (p_2) composerArg;
        ((Number) changed).intValue();
        composer.Q(-1525724089);
        // Remembers one interaction source across recompositions.
        Object remembered = composer.G();
        // A new source is built only when G yields the l_2.a marker; on later passes the stored
        // object comes back, so the indication and click element keep sharing one source.
        if (remembered == l_2.a) {
            remembered = new A.l_2();
            composer.a0(remembered);
        }
        A.l_2 interactionSource = (A.l_2) remembered;
        o_2 modifier = d_2.a(c0.l_2.a, interactionSource, this.e).e(new ClickableElement(interactionSource, null, this.f, this.g, this.h, this.i));
        composer.p(false);
        return modifier;
    }
}
