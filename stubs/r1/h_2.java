// Stand-in for the shrunk name r1.h_2: kotlin.Result.Failure (d = exception).
package r1;

import java.io.Serializable;

public class h_2 implements Serializable, Result.Failure {
    public final Throwable d;

    public h_2(Throwable exception) {
        this.d = exception;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof h_2 && java.util.Objects.equals(d, ((h_2) other).d);
    }

    @Override
    public int hashCode() {
        return d.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + d + ")";
    }
}
