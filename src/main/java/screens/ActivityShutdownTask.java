/*
 * Runs ShieldHelpers.findLocalUpdate on the held MainActivity as a two-argument callable. f builds
 * a fresh instance through k, bound to the given continuation, then calls m on it with r1.m_2.a
 * and returns whatever m returns.
 */
package screens;

import ai.jalvalix.shield.ui.MainActivity;
import app.check.ShieldHelpers;
import app.check.WatchdogUtils;

public final class ActivityShutdownTask extends x1.i_2 implements D1.e_2 {
    public final MainActivity activity;

    public ActivityShutdownTask(MainActivity mainActivity, v1.c_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object f(Object receiver, Object completion) {
        return ((ActivityShutdownTask) k((N1.w_2) receiver, (v1.c_2) completion)).m(r1.m_2.a);
    }

    @Override
    public final v1.c_2 k(Object receiver, v1.c_2 continuation) {
        // The receiver is dropped, and only the activity carries over to the copy.
        return new ActivityShutdownTask(this.activity, continuation);
    }

    @Override
    public final Object m(Object result) {
        WatchdogUtils.rethrowFailure(result);
        MainActivity mainActivity = this.activity;
        return ShieldHelpers.findLocalUpdate(mainActivity);
    }
}
