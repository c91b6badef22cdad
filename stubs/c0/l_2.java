package c0;

/** Stand-in for Modifier.Companion, the empty modifier. */
public class l_2 implements o_2, ui.ModifierCompanion {
    public static final l_2 a = new l_2();

    @Override
    public o_2 e(o_2 other) {
        return other == null ? this : other;
    }
}
