// Stand-in for the shrunk name r1.m_2: hands on to the real kotlin.Unit (a = Unit.INSTANCE).
package r1;

public final class m_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private m_2() {}
}
