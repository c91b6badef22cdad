// Stand-in for the shrunk name v1.d_2: kotlin.coroutines.ContinuationInterceptor.Key (d = INSTANCE); lookups hand on to the real key.
package v1;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class d_2 implements CoroutineContext.Key<ContinuationInterceptor> {
    public static final d_2 d = new d_2();

    private d_2() {}

    static CoroutineContext.Key real(CoroutineContext.Key key) {
        // Swaps this key for the real ContinuationInterceptor.Key; others pass through.
        return key instanceof d_2 ? ContinuationInterceptor.Key : key;
    }
}
