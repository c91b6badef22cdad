/*
 * Coroutine body that calls a stored no-argument block once and returns its value. k copies the
 * block into a fresh instance for each run.
 */
package screens;

import app.check.WatchdogUtils;

public final class SafeInvokeCoroutine extends x1.i_2 implements D1.e_2 {
    public final D1.a_2 block;

    public SafeInvokeCoroutine(D1.a_2 block, v1.c_2 continuation) {
        super(2, continuation);
        this.block = block;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((SafeInvokeCoroutine) k((N1.w_2) obj, (v1.c_2) obj2)).m(r1.m_2.a);
    }

    @Override
    public final v1.c_2 k(Object obj, v1.c_2 context) {
        return new SafeInvokeCoroutine(block, context);
    }

    @Override
    public final Object m(Object obj) {
        WatchdogUtils.rethrowFailure(obj);
        D1.a_2 block = this.block;
        Object result;
        try {
            result = block.a();
        } catch (Throwable e) {
            result = WatchdogUtils.failure(e);
        }
        // A failed call yields null instead of the failure
        return result instanceof r1.h_2 ? null : result;
    }
}
