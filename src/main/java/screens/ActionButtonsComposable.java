/*
 * Renders an optional pair of domain actions. It sets up a container node through the composer,
 * and when showActions is set it passes two DomainActionCallback instances to N.u0.f: variant 0
 * with TextSingletons.alwaysBlockContent, and variant 1 with TextSingletons.alwaysAllowContent.
 * Each callback is stored through the composer and rebuilt only when the activity or domain is
 * reported changed, so repeated passes reuse the same instances. Both callbacks are handed the
 * state field, and each sets it to null after acting.
 */
package screens;

import ai.jalvalix.shield.ui.MainActivity;

public final class ActionButtonsComposable implements D1.e_2 {
    public final boolean showActions;
    public final MainActivity activity;
    public final String domain;
    public final Q.c0_2 state;

    public ActionButtonsComposable(boolean showActions, MainActivity mainActivity, String domain, Q.c0_2 mutableState) {
        this.showActions = showActions;
        this.activity = mainActivity;
        this.domain = domain;
        this.state = mutableState;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        Q.p_2 composer = (Q.p_2) obj;
        // If the low two bits of obj2 equal 2 and composer.x() is true, only composer.L() runs and
        // no child is emitted.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            c0.l_2 modifierCompanion = c0.l_2.a;
            B.V_2 rememberMeasurePolicy = B.T_2.a(B.j_2.a, c0.b_2.m, composer, 0);
            int i = composer.P;
            Q.n0_2 currentNode = composer.m();
            c0.o_2 materialize = c0.a_2.d(composer, modifierCompanion);
            x0.j_2.c.getClass();
            x0.n_2 nodeFactory = x0.i_2.b;
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            Q.d_2.O(x0.i_2.e, composer, rememberMeasurePolicy);
            Q.d_2.O(x0.i_2.d, composer, currentNode);
            x0.h_2 nodeInitializer = x0.i_2.f;
            // The initializer step runs when composer.O is set or when the value from composer.G()
            // differs from i, the composer.P value read before the node was created.
            if (composer.O || !E1.j_2.a(composer.G(), (Object) i)) {
                D.n_2.m(i, composer, i, nodeInitializer);
            }
            Q.d_2.O(x0.i_2.c, composer, materialize);
            composer.Q(688016111);
            if (this.showActions) {
                composer.Q(688017839);
                MainActivity mainActivity = this.activity;
                // The non-short-circuit | makes both composer.h and composer.f run on every pass.
                // State is not part of this check, so a callback keeps the state it was built
                // with.
                boolean changed = composer.h(mainActivity) | composer.f(this.domain);
                Object rememberedValue = composer.G();
                Q.W_2 neverEqualPolicy = Q.l_2.a;
                if (changed || rememberedValue == neverEqualPolicy) {
                    rememberedValue = new DomainActionCallback(this.activity, this.domain, this.state, 0);
                    composer.a0(rememberedValue);
                }
                composer.p(false);
                N.u0.f((D1.a_2) rememberedValue, null, false, null, null, null, null, null, null, TextSingletons.alwaysBlockContent, composer, 805306368);
                composer.Q(688021552);
                boolean changed2 = composer.h(mainActivity) | composer.f(this.domain);
                Object rememberedValue2 = composer.G();
                if (changed2 || rememberedValue2 == neverEqualPolicy) {
                    rememberedValue2 = new DomainActionCallback(this.activity, this.domain, this.state, 1);
                    composer.a0(rememberedValue2);
                }
                composer.p(false);
                N.u0.f((D1.a_2) rememberedValue2, null, false, null, null, null, null, null, null, TextSingletons.alwaysAllowContent, composer, 805306368);
            }
            composer.p(false);
            composer.p(true);
        }
        return r1.m_2.a;
    }
}
