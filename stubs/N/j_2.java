// Stand-in for material3 ButtonDefaults (not Jetpack Compose).
package N;

public final class j_2 {
    /** ContentPadding. */
    public static final B.O_2 a = new B.O_2(24f, 8f, 24f, 8f);

    private j_2() {}

    /** buttonColors(containerColor, contentColor, composer, default mask): bit 1 = default container, 2 = content. */
    public static i_2 a(long container, long content, Object composer, int mask) {
        D_2 scheme = (D_2) ((Q.p_2) composer).k(F_2.a);
        if ((mask & 1) != 0) {
            container = scheme.primary;
        }
        if ((mask & 2) != 0) {
            content = F_2.a(scheme, container);
        }
        return new i_2(container, content);
    }
}
