// Stand-in for the readable alias app.io.CloseableUtils of p0.c_2.r (the real kotlin.io.CloseableKt.closeFinally).
package app.io;

public final class CloseableUtils {
    private CloseableUtils() {}

    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        p0.c_2.r(closeable, cause);
    }
}
