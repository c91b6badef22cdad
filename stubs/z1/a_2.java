/*
 * Read once when the class loads.
 */
package z1;

/** Stand-in for the Kotlin stdlib's internal reflected SDK version holder (shrunk name): the running Android SDK_INT. */
public final class a_2 {
    public static final Integer a = android.os.Build.VERSION.SDK_INT;

    private a_2() {}
}
