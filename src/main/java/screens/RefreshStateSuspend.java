/*
 * A two-step coroutine body. Step 0 runs InstalledAppsLoader with the activity, the system-apps
 * flag and the progress state on the IO dispatcher, and returns if it suspends. Once the loader
 * has finished, progress is reset to null and counter is moved on by one from its current value.
 */
package screens;

import ai.jalvalix.shield.ui.MainActivity;

import app.check.WatchdogUtils;

/**
 * Scans all installed apps for trackers (InstalledAppsLoader on the IO dispatcher, publishing its
 * progress), then clears the progress and bumps counter so the lists reload.
 */
public final class RefreshStateSuspend extends x1.i_2 implements D1.e_2 {
    public final MainActivity activity;
    public final Q.c0_2 showSystemApps;
    public final Q.c0_2 progress;
    public final Q.g0_2 counter;
    public int label;

    public RefreshStateSuspend(MainActivity activity, Q.c0_2 showSystemApps, Q.c0_2 progress, Q.g0_2 counter, v1.c_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.showSystemApps = showSystemApps;
        this.progress = progress;
        this.counter = counter;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((RefreshStateSuspend) k(obj, (v1.c_2) obj2)).m(r1.m_2.a);
    }

    @Override
    public final v1.c_2 k(Object obj, v1.c_2 continuation) {
        return new RefreshStateSuspend(this.activity, this.showSystemApps, this.progress, this.counter, continuation);
    }

    @Override
    public final Object m(Object result) {
        if (this.label == 0) {
            WatchdogUtils.rethrowFailure(result);
            this.label = 1;
            result = AsyncStateProducer.io(new InstalledAppsLoader(this.activity, this.showSystemApps, this.progress, null), this);
            if (AsyncStateProducer.suspended(result)) {
                return result;
            }
        }
        WatchdogUtils.rethrowFailure(result);
        // This runs only after the loader has returned, so the last progress value the loader
        // wrote is replaced by null rather than racing it.
        this.progress.setValue(null);
        this.counter.h(this.counter.g() + 1);
        return r1.m_2.a;
    }
}
