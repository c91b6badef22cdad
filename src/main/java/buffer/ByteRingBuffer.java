/*
 * Keeps bytes in a fixed array whose live region starts at head and runs for size bytes, wrapping
 * past the end. write appends at the tail, peek reads from head without removing, and consume
 * drops from head, so a caller peeks, sends what it can, then consumes only what was sent.
 */
package buffer;

/**
 * Fixed-size circular byte buffer of the TCP relay: data is written at the tail and read or
 * dropped from head. Not thread-safe; the forwarder thread alone uses it.
 */
public final class ByteRingBuffer {
    public final int capacity;
    public final byte[] array;
    public int head;
    public int size;

    public ByteRingBuffer(int capacity) {
        this.capacity = capacity;
        this.array = new byte[capacity];
    }

    /** Appends as much of data[off, off+len) as fits and returns the count taken. */
    public final int write(byte[] data, int off, int len) {
        int n = Math.min(len, capacity - size);
        // Example: capacity 8, head 6 and size 1 give tail 7, so writing 3 bytes copies 1 byte to
        // index 7 and 2 bytes to indexes 0 and 1.
        int tail = (head + size) % capacity;
        int first = Math.min(n, capacity - tail);
        System.arraycopy(data, off, array, tail, first);
        System.arraycopy(data, off + first, array, 0, n - first);
        size += n;
        return n;
    }

    /** Copies up to len bytes from head into out without removing them. */
    public final int peek(byte[] out, int len) {
        int n = Math.min(len, size);
        int first = Math.min(n, capacity - head);
        System.arraycopy(array, head, out, 0, first);
        System.arraycopy(array, 0, out, first, n - first);
        return n;
    }

    /** Removes n bytes from head. */
    public final void consume(int n) {
        // Asking to drop more than is stored drops only size bytes, so consume(10) with 4 bytes
        // stored empties the buffer.
        n = Math.min(n, size);
        head = (head + n) % capacity;
        size -= n;
    }

}
