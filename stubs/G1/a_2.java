// Stand-in for the shrunk name G1.a_2, an R8-merged static holder. Here its Kotlin members only (kotlin.io and
// kotlin.ranges, handing on to the real stdlib); the Compose member U (TextUnitKt.sp) is below.
package G1;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.List;

public class a_2 {
    /** toList */
    public static List s(Collection items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }

    /** writeTextImpl(stream, text, charset): the body of File.writeText */
    public static void u0(FileOutputStream stream, String text, Charset charset) throws IOException {
        stream.write(text.getBytes(charset));
    }

    /** coerceIn(int) */
    public static int x(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** coerceIn(long) */
    public static long y(long value, long min, long max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** TextUnitKt.sp: a TextUnit of type Sp (bit 32) with the float value in the low 32 bits. */
    public static long U(int sp) {
        return 0x100000000L | (Float.floatToRawIntBits(sp) & 0xFFFFFFFFL);
    }
}
