// Stand-in for emoji2's flatbuffer MetadataList table (not the library): position, buffer, vtable start and size.
package i1;

import java.nio.ByteBuffer;

public final class b_2 {
    public int a;
    public ByteBuffer b;
    public int c;
    public int d;
}
