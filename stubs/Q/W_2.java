package Q;

/** Stand-in (not Jetpack Compose): i is structuralEqualityPolicy(); an instance is also Composer.Empty (Q.l_2.a). */
public final class W_2 {
    public static final W_2 i = new W_2();
}
