/*
 * A two-step coroutine body written by hand. At label 0 it starts the work and may suspend; the
 * resumed call, or a direct result, goes on to the second step. f builds a fresh copy through k,
 * which keeps the scope, and runs it. When a timeout applies, the outer copy runs an inner copy
 * (inner true) under withTimeoutOrNull. The inner copy only switches to IO and returns the block's
 * value. The outer copy writes that value, or null on timeout, into the state.
 */
package screens;

import app.check.WatchdogUtils;

/**
 * produceState body of ShieldComponents.rememberAsyncState: runs block once on the IO dispatcher,
 * within timeoutMs when that is above 0, and writes its value (null on failure or timeout) into the
 * produced state, which is the receiver this coroutine is started with.
 */
public final class AsyncStateProducer extends x1.i_2 implements D1.e_2 {
    public final long timeoutMs;
    public final D1.a_2 block;
    public final boolean inner;
    public Object scope;
    public int label;

    public AsyncStateProducer(long timeoutMs, D1.a_2 block, v1.c_2 continuation) {
        this(timeoutMs, block, false, continuation);
    }

    private AsyncStateProducer(long timeoutMs, D1.a_2 block, boolean inner, v1.c_2 continuation) {
        super(2, continuation);
        this.timeoutMs = timeoutMs;
        this.block = block;
        this.inner = inner;
    }

    /** withContext(Dispatchers.IO, body) from the coroutine cont; the value, or COROUTINE_SUSPENDED. */
    static Object io(D1.e_2 body, x1.i_2 cont) {
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), body, cont);
    }

    static boolean suspended(Object result) {
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((AsyncStateProducer) k(obj, (v1.c_2) obj2)).m(r1.m_2.a);
    }

    @Override
    public final v1.c_2 k(Object obj, v1.c_2 continuation) {
        AsyncStateProducer copy = new AsyncStateProducer(this.timeoutMs, this.block, this.inner, continuation);
        copy.scope = obj;
        return copy;
    }

    @Override
    public final Object m(Object result) {
        if (this.label == 0) {
            WatchdogUtils.rethrowFailure(result);
            // label is set before the call, so the resumption after a suspension skips straight to
            // the storing step instead of starting the work twice.
            this.label = 1;
            // The inner copy is the body the timeout wraps: it only switches to IO.
            result = this.inner || this.timeoutMs <= 0
                    ? io(new SafeInvokeCoroutine(this.block, null), this)
                    : kotlinx.coroutines.TimeoutKt.withTimeoutOrNull(this.timeoutMs,
                            new AsyncStateProducer(this.timeoutMs, this.block, true, null), this);
            // COROUTINE_SUSPENDED goes back to the caller unchanged, and m is later called again
            // with the real value.
            if (suspended(result)) {
                return result;
            }
        }
        WatchdogUtils.rethrowFailure(result);
        // Only the outer copy writes the state. An inner copy returns its value so that
        // withTimeoutOrNull can hand it to the outer copy.
        if (this.inner) {
            return result;
        }
        ((Q.c0_2) this.scope).setValue(result);
        return r1.m_2.a;
    }
}
