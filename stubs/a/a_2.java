// Stand-in for the shrunk name a.a_2, an R8-merged static holder. Here its Kotlin member only (I = kotlin.io
// readBytes, handing on to the real stdlib); the Compose members (c = LazyColumn, k, J) are added by the compose-ui part.
package a;

import java.io.InputStream;

public class a_2 {
    /** readBytes */
    public static byte[] I(InputStream stream) {
        return kotlin.io.ByteStreamsKt.readBytes(stream);
    }
}
