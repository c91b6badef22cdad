// Stand-in for the shrunk name M1.a_2: hands on to the real kotlin.text.Charsets (a = UTF_8).
package M1;

public final class a_2 {
    public static final java.nio.charset.Charset a = kotlin.text.Charsets.UTF_8;

    private a_2() {}
}
