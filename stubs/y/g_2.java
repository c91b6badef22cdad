// Stand-in for the sheet's remembered content holder (not Jetpack Compose).
package y;

public final class g_2 {
    public final Object value;

    public g_2(Object value) {
        this.value = value;
    }
}
