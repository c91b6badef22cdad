// Stand-in for the shrunk name H1.e_2: kotlin.time.TimeSource.Monotonic (e = INSTANCE, b = markNow as its long reading).
package H1;

public final class e_2 {
    public static final e_2 e = new e_2();

    private e_2() {}

    /** markNow: the monotonic reading in nanoseconds */
    public long b() {
        return System.nanoTime();
    }
}
