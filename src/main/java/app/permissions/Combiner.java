/*
 * Provides the two-argument f of D1.e_2 as one of three reductions, chosen by the kind fixed at
 * construction, so one class can serve as the fold step for different element types. Each branch
 * casts its arguments, so the caller must pair kind with matching argument types or a
 * ClassCastException is thrown.
 */
package app.permissions;

import E1.j_2;
import v1.b_2;
import v1.d_2;
import v1.f_2;
import v1.h_2;
import v1.i_2;

// Two-argument fold step: 0 keeps the larger long, 1 joins elements into a
// comma-separated string, anything else merges an element into a context.
public final class Combiner implements D1.e_2 {
    public final int kind;

    public Combiner(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object f(Object acc, Object element) {
        // Any kind other than 0 or 1 falls through to the default branch.
        switch (this.kind) {
            case 0:
                Long a = (Long) acc;
                Long b = (Long) element;
                j_2.e(a, "a");
                j_2.e(b, "b");
                // For example, acc 5 and element 9 give 9, and a tie returns an equal value.
                return Long.valueOf(Math.max(a.longValue(), b.longValue()));
            case 1:
                String acc2 = (String) acc;
                f_2 element2 = (f_2) element;
                j_2.e(acc2, "acc");
                j_2.e(element2, "element");
                // The empty accumulator acts as the seed: folding A and then B from "" gives "A"
                // and then "A, B", with no leading separator.
                return acc2.length() == 0 ? element2.toString() : acc2 + ", " + element2;
            default:
                h_2 acc3 = (h_2) acc;
                f_2 element3 = (f_2) element;
                j_2.e(acc3, "acc");
                j_2.e(element3, "element");
                // The result is compared by identity with i_2.d below, so any other object, even
                // an equal one, takes the combining path.
                h_2 rest = acc3.j(element3.getKey());
                i_2 empty = i_2.d;
                if (rest == empty) {
                    return element3;
                }
                d_2 interceptorKey = d_2.d;
                v1.e_2 interceptor = (v1.e_2) rest.t(interceptorKey);
                // With nothing found under d_2.d, the element goes first in the b_2 pair, ahead of
                // rest.
                if (interceptor == null) {
                    return new b_2(element3, rest);
                }
                // The element found under interceptorKey is always placed outermost.
                h_2 restWithoutInterceptor = rest.j(interceptorKey);
                if (restWithoutInterceptor == empty) {
                    return new b_2(interceptor, element3);
                }
                return new b_2(interceptor, new b_2(element3, restWithoutInterceptor));
        }
    }
}
