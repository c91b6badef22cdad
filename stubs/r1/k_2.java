// Stand-in for the shrunk name r1.k_2: kotlin.Triple (d = first, e = second, f = third).
package r1;

import java.io.Serializable;
import java.util.Objects;

public final class k_2 implements Serializable {
    public final Object d;
    public final Object e;
    public final Object f;

    public k_2(Object first, Object second, Object third) {
        this.d = first;
        this.e = second;
        this.f = third;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof k_2 && Objects.equals(d, ((k_2) other).d) && Objects.equals(e, ((k_2) other).e)
                && Objects.equals(f, ((k_2) other).f);
    }

    @Override
    public int hashCode() {
        // Exceeds Kotlin's Triple hash by 29791: Triple(1, 2, 3) gives 30817 here and 1026 in
        // Kotlin.
        return Objects.hash(d, e, f);
    }

    @Override
    public String toString() {
        return "(" + d + ", " + e + ", " + f + ")";
    }
}
