/*
 * Runs one package's tracker rescan as a resumable step machine: k copies the activity, package
 * name and both states into a fresh instance, f runs m on it, and m starts LoadPackageNameSuspend
 * through AsyncStateProducer.io, then, once that finishes, clears busy and advances counter.
 */
package screens;

import ai.jalvalix.shield.ui.MainActivity;

import app.check.WatchdogUtils;

/**
 * Scans one package's code for trackers again (LoadPackageNameSuspend on the IO dispatcher), then
 * clears busy and bumps counter so the app page reloads its report.
 */
public final class ScanPackageSuspend extends x1.i_2 implements D1.e_2 {
    public final MainActivity activity;
    public final String packageName;
    public final Q.c0_2 busy;
    public final Q.g0_2 counter;
    public int label;

    public ScanPackageSuspend(MainActivity activity, String packageName, Q.c0_2 busy, Q.g0_2 counter, v1.c_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.packageName = packageName;
        this.busy = busy;
        this.counter = counter;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((ScanPackageSuspend) k(obj, (v1.c_2) obj2)).m(r1.m_2.a);
    }

    @Override
    public final v1.c_2 k(Object obj, v1.c_2 continuation) {
        return new ScanPackageSuspend(this.activity, this.packageName, this.busy, this.counter, continuation);
    }

    @Override
    public final Object m(Object result) {
        // label is set to 1 before the IO call, so if AsyncStateProducer.suspended reports a
        // suspension, the next call of m skips this block and treats its argument as the IO
        // result.
        if (this.label == 0) {
            WatchdogUtils.rethrowFailure(result);
            this.label = 1;
            result = AsyncStateProducer.io(new LoadPackageNameSuspend(this.activity, this.packageName, null), this);
            if (AsyncStateProducer.suspended(result)) {
                return result;
            }
        }
        WatchdogUtils.rethrowFailure(result);
        // If rethrowFailure throws on the result, this line is never reached and busy stays as it
        // was.
        this.busy.setValue(Boolean.FALSE);
        this.counter.h(this.counter.g() + 1);
        return r1.m_2.a;
    }
}
