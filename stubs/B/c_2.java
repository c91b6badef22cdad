package B;

/** Stand-in for SpacerKt: a(composer, modifier) = Spacer(modifier). */
public final class c_2 {
    private c_2() {}

    public static void a(Q.p_2 composer, Object modifier) {
        compose.host.Ui.node(composer, "spacer", new Object[] {"modifier", modifier}, null);
    }
}
