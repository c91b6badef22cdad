package app.lists;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Compiled rules of one list, held as three arrays of 64-bit domain hashes that DomainMatcher
 * compares against.
 */
public final class FilterFile {
    private static final int MAGIC = 1397247025;
    public final String id;
    public final long[] wildcardRules;
    public final long[] exactRules;
    public final long[] allowRules;

    public FilterFile(String id, long[] wildcard, long[] exact, long[] allow) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(wildcard, "wildcard");
        Intrinsics.checkNotNullParameter(exact, "exact");
        Intrinsics.checkNotNullParameter(allow, "allow");
        this.id = id;
        this.wildcardRules = wildcard;
        this.exactRules = exact;
        this.allowRules = allow;
    }

    /**
     * Layout is an int MAGIC, then the wildcard, exact and allow sections, each an int count
     * followed by that many longs, all big-endian. A reader must use the same order. For example,
     * 10, 200 and 3 rules give 4 + 3*4 + 213*8 = 1720 bytes.
     */
    public final void save(File target) throws IOException {
        // Writing goes to a sibling .tmp file, so target only changes after the whole file is
        // written. If writing throws, the stream is closed, the exception propagates and target is
        // untouched.
        File tmp = new File(target.getPath() + ".tmp");
        DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(tmp), 65536));
        try {
            out.writeInt(MAGIC);
            long[][] all = {this.wildcardRules, this.exactRules, this.allowRules};
            for (long[] values : all) {
                out.writeInt(values.length);
                for (long hash : values) {
                    out.writeLong(hash);
                }
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(out, e);
            }
        }
        CloseableKt.closeFinally(out, null);
        // If the rename fails, the old target is deleted and the rename is tried once more.
        if (!tmp.renameTo(target)) {
            target.delete();
            tmp.renameTo(target);
        }
    }
}
