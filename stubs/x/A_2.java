// Stand-in for foundation's scrollable clip modifiers (not Jetpack Compose): views clip their children already.
package x;

public final class A_2 {
    /**
     * Empty elements, so no clipping is applied.
     */
    public static final compose.host.Ui.Element b = new compose.host.Ui.Element() {};
    public static final compose.host.Ui.Element c = new compose.host.Ui.Element() {};

    private A_2() {}
}
