// Stand-in for the readable alias app.io.CloseUtils of p0.c_2.r (the real kotlin.io.CloseableKt.closeFinally).
package app.io;

public final class CloseUtils {
    private CloseUtils() {}

    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        p0.c_2.r(closeable, cause);
    }
}
