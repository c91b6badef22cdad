package platform;

/** Stand-in: the app's name for ui.platform's CompositionLocalsKt, y0.g0_2 (localLayoutDirection = its l). */
public final class CompositionLocals {
    private CompositionLocals() {}

    public static final Q.S0_2 localLayoutDirection = y0.g0_2.l;
}
