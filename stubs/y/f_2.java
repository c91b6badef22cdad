// Stand-in for the sheet's pointerInput key object (not Jetpack Compose).
package y;

public final class f_2 {
    public static final f_2 a = new f_2();

    private f_2() {}
}
