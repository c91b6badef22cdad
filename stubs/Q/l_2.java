package Q;

/** Stand-in for Composer.Companion: a is the Empty sentinel that rememberedValue() returns for a new slot. */
public final class l_2 {
    public static final W_2 a = new W_2();
}
