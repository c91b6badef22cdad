package app.composition;

/** Stand-in for ProvidableCompositionLocal (not Jetpack Compose): a key with a default value factory. */
public abstract class ProvidableLocal {
    private final Object defaultFactory;

    protected ProvidableLocal(Object defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    /** The value read where nothing provides this local. */
    public Object defaultValue() {
        return compose.host.Fn.call(defaultFactory);
    }

    /** local provides value (a ProvidedValue for CompositionLocalProvider). */
    public Object provides(Object value) {
        // Gives a one-entry Locals map rather than Compose's ProvidedValue.
        return new compose.host.Locals(null, this, value);
    }
}
