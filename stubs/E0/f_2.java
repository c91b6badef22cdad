// Stand-in for Compose's semantics Role (not Jetpack Compose).
package E0;

public final class f_2 {
    public final int value;

    public f_2(int value) {
        this.value = value;
    }
}
