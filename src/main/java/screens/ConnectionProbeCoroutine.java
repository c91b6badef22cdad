/*
 * Runs ListManager.refreshAll(true) as a two-argument callable and returns a boxed Boolean that is
 * false when the outcome is an r1.h_2. f builds a copy through k, which stores the receiver in
 * scope, then calls m on that copy with r1.m_2.a.
 */
package screens;

import app.check.WatchdogUtils;
import app.lists.ListManager;

public final class ConnectionProbeCoroutine extends x1.i_2 implements D1.e_2 {
    public Object scope;
    public final ListManager probe;

    public ConnectionProbeCoroutine(ListManager listManager, v1.c_2 continuation) {
        super(2, continuation);
        this.probe = listManager;
    }

    @Override
    public final Object f(Object receiver, Object completion) {
        return ((ConnectionProbeCoroutine) k((N1.w_2) receiver, (v1.c_2) completion)).m(r1.m_2.a);
    }

    @Override
    public final v1.c_2 k(Object receiver, v1.c_2 continuation) {
        ConnectionProbeCoroutine copy = new ConnectionProbeCoroutine(this.probe, continuation);
        copy.scope = receiver;
        return copy;
    }

    @Override
    public final Object m(Object result) {
        WatchdogUtils.rethrowFailure(result);
        N1.w_2 coroutineScope = (N1.w_2) this.scope;
        ListManager listManager = this.probe;
        Object failure;
        try {
            failure = listManager.refreshAll(true);
        } catch (Throwable error) {
            // Catching Throwable turns any exception or error from refreshAll into a value from
            // WatchdogUtils.failure. That value is then judged by the instanceof test below
            // instead of escaping m.
            failure = WatchdogUtils.failure(error);
        }
        // True when the refresh did not end in a failure result.
        return !(failure instanceof r1.h_2);
    }
}
