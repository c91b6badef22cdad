// Stand-in for an R8-renamed library value supplier that only SettingsActionFunction's kind 0 reads (nothing
// creates that kind): DEFAULT.get() gives kotlin.Unit, the value of a Kotlin lambda without a result.
package provider;

public final class ValueSource {
    public static final ValueSource DEFAULT = new ValueSource();

    public Object get() {
        return kotlin.Unit.INSTANCE;
    }
}
