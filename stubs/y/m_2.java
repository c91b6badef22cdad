// Stand-in for the sheet state holder (not Jetpack Compose): a = the State holding a y.l_2.
package y;

public final class m_2 {
    public final Q.R0_2 a;

    public m_2(Q.R0_2 a) {
        this.a = a;
    }
}
