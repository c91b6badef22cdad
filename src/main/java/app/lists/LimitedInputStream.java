/*
 * Wraps a download stream and stops it after 62914560 bytes (60 MiB). Once that budget is used up,
 * the next read throws an IOException with a fixed message. Closing passes straight through to the
 * wrapped stream.
 */
package app.lists;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    public final InputStream source;
    public long remaining;

    public LimitedInputStream(InputStream source) {
        this.source = source;
        this.remaining = 62914560L;
    }

    @Override
    public int read() throws IOException {
        if (this.remaining <= 0) {
            throw new IOException("הרשימה גדולה מדי");
        }
        this.remaining--;
        return this.source.read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        Intrinsics.checkNotNullParameter(b, "b");
        if (this.remaining <= 0) {
            throw new IOException("הרשימה גדולה מדי");
        }
        // The request is clamped to the remaining budget, and only the bytes actually returned are
        // charged against it.
        int got = this.source.read(b, off, (int) Math.min(len, this.remaining));
        if (got > 0) {
            this.remaining -= got;
        }
        return got;
    }

    @Override
    public void close() throws IOException {
        this.source.close();
    }
}
