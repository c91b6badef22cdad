package Q;

/** Stand-in for StaticProvidableCompositionLocal (staticCompositionLocalOf { default }), not Jetpack Compose. */
public class S0_2 extends app.composition.ProvidableLocal {
    public S0_2(Object defaultFactory) {
        super(defaultFactory);
    }
}
