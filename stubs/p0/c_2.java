// Stand-in for the shrunk name p0.c_2, an R8-merged static holder: its Kotlin member r hands on to the real
// kotlin.io.CloseableKt.closeFinally; q is androidx.core Preconditions.checkNotNull. app.sequence.AbstractSequence extends it.
package p0;

import java.io.Closeable;

public class c_2 {
    /** Preconditions.checkNotNull(reference, message) */
    public static <T> T q(T reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }

    /** closeFinally(closeable, cause) */
    public static void r(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
