// Stand-in for the shrunk name N1.x_2: hands on to the real kotlinx.coroutines.BuildersKt (p = launch$default).
package N1;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class x_2 {
    private x_2() {}

    /** launch(scope, context, start, block) with defaults picked by mask (1 = context, 2 = start). */
    public static Job p(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        // A null context becomes EmptyCoroutineContext here, where the real launch rejects null.
        return BuildersKt.launch(scope,
                (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start],
                block);
    }
}
