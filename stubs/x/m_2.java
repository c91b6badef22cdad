// Stand-in for foundation's Android edge-effect overscroll (not Jetpack Compose): the ScrollView draws its own.
package x;

public final class m_2 implements g0_2 {
    /**
     * Context and config are ignored.
     */
    public m_2(android.content.Context context, e0_2 config) {}

    @Override
    public c0.o_2 e() {
        return c0.l_2.a;
    }
}
