// Stand-in for the shrunk name v1.b_2: hands on to the real kotlin.coroutines.CombinedContext (new(element, left)).
package v1;

import kotlin.coroutines.CoroutineContext;

public final class b_2 extends h_2.Of {
    public b_2(CoroutineContext.Element element, CoroutineContext left) {
        // Unwraps an Of left before combining, so no wrapper ends up inside the real context.
        super(new kotlin.coroutines.CombinedContext(left instanceof Of ? ((Of) left).real : left, element));
    }
}
