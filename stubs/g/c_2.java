// Stand-in for foundation's ScrollKt (not Jetpack Compose).
package g;

public final class c_2 {
    private c_2() {}

    /** rememberScrollState(composer) */
    public static x.m0_2 O(Object composerArg) {
        Q.p_2 composer = (Q.p_2) composerArg;
        composer.Q(-1464256199);
        // This is kept with a plain remember. Compose's rememberScrollState uses rememberSaveable,
        // so there the position survives recreation.
        Object state = composer.G();
        if (state == Q.l_2.a) {
            state = new x.m0_2();
            composer.a0(state);
        }
        composer.p(false);
        return (x.m0_2) state;
    }

    /** verticalScroll$default(modifier, state): the first-commit composed factory e_2 builds the elements. */
    public static c0.o_2 U(Object modifier, x.m0_2 state) {
        return c0.a_2.b((c0.o_2) modifier, new androidx.compose.foundation.e_2(state, false, null, true));
    }
}
