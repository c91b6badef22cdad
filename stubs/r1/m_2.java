// Stand-in for the shrunk name r1.m_2: kotlin.Unit (a = the one instance); the app uses r1.m_2 as a type, so it is its own class.
package r1;

public final class m_2 {
    public static final m_2 a = new m_2();

    private m_2() {}

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
