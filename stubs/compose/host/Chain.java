package compose.host;

import java.util.List;

/** Stand-in for Compose's CombinedModifier: outer then inner. */
public final class Chain implements c0.o_2 {
    public final c0.o_2 outer;
    public final c0.o_2 inner;

    public Chain(c0.o_2 outer, c0.o_2 inner) {
        this.outer = outer;
        this.inner = inner;
    }

    /** The elements of a modifier, outermost first. */
    public static void flatten(Object m, List<Object> out) {
        if (m instanceof Chain) {
            flatten(((Chain) m).outer, out);
            flatten(((Chain) m).inner, out);
        } else if (m != null && !(m instanceof c0.l_2)) {
            out.add(m);
        }
    }
}
