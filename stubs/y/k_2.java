// Stand-in for the sheet state value that shows content (not Jetpack Compose): a = the payload.
package y;

public final class k_2 extends l_2 {
    public final Object a;

    public k_2(Object a) {
        this.a = a;
    }
}
