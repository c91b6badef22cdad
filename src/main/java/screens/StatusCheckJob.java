/*
 * Fills status with the outcome of DnsProbeCoroutine, run through AsyncStateProducer.io inside a
 * resumable step machine that k copies and f starts with label 0.
 */
package screens;

import app.check.WatchdogUtils;

/**
 * Runs the resolver probe (DnsProbeCoroutine) on the IO dispatcher and shows its message in
 * status.
 */
public final class StatusCheckJob extends x1.i_2 implements D1.e_2 {
    public final Q.c0_2 status;
    public int label;

    public StatusCheckJob(Q.c0_2 status, v1.c_2 continuation) {
        super(2, continuation);
        this.status = status;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((StatusCheckJob) k(obj, (v1.c_2) obj2)).m(r1.m_2.a);
    }

    @Override
    public final v1.c_2 k(Object obj, v1.c_2 continuation) {
        return new StatusCheckJob(this.status, continuation);
    }

    @Override
    public final Object m(Object result) {
        if (this.label == 0) {
            WatchdogUtils.rethrowFailure(result);
            this.label = 1;
            result = AsyncStateProducer.io(new DnsProbeCoroutine(2, null), this);
            if (AsyncStateProducer.suspended(result)) {
                return result;
            }
        }
        WatchdogUtils.rethrowFailure(result);
        // status receives the probe's result as is, only after rethrowFailure has seen it; if the
        // IO call suspended, this happens on a later call of m with label 1.
        this.status.setValue(result);
        return r1.m_2.a;
    }
}
