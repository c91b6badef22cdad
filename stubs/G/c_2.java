// Stand-in for Compose's percent CornerSize (not Jetpack Compose).
package G;

public final class c_2 {
    public final int percent;

    public c_2(int percent) {
        this.percent = percent;
    }
}
