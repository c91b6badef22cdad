// Stand-in for foundation's clickable composed factory (not Jetpack Compose): builds a ClickableElement.
package x;

import androidx.compose.foundation.ClickableElement;

public final class w_2 extends E1.k_2 implements D1.f_2 {
    public final boolean e;
    public final String f;
    public final Object g;
    public final D1.a_2 h;

    public w_2(boolean enabled, String onClickLabel, Object role, D1.a_2 onClick) {
        super(3);
        this.e = enabled;
        this.f = onClickLabel;
        this.g = role;
        this.h = onClick;
    }

    @Override
    public final Object e(Object receiver, Object composerArg, Object changed) {
        Q.p_2 composer = (Q.p_2) composerArg;
        composer.Q(-756081143);
        Object source = composer.G();
        if (source == Q.l_2.a) {
            source = new A.l_2();
            composer.a0(source);
        }
        composer.p(false);
        // Null indication: LocalIndication is not read, so no press effect is drawn.
        return new ClickableElement(source, null, e, f, g, h);
    }
}
