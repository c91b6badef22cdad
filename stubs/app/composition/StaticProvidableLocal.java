package app.composition;

/** Stand-in: the app's name for StaticProvidableCompositionLocal, Q.S0_2. */
public class StaticProvidableLocal extends Q.S0_2 {
    public StaticProvidableLocal(Object defaultFactory) {
        super(defaultFactory);
    }
}
