/*
 * A two-step coroutine body. Step 0 hands ShieldHelpers.findLocalUpdate to the IO dispatcher and
 * returns if that suspends; the second step reads the VersionInfo result. k builds a fresh
 * instance for every launch, so each check starts again at label 0.
 */
package screens;

import ai.jalvalix.shield.ui.MainActivity;

import app.check.ShieldHelpers;
import app.check.WatchdogUtils;

import update.VersionInfo;

/**
 * The settings card's update check: looks for a newer APK in the updates folder on the IO
 * dispatcher. A find becomes the activity's pending update (the home screen offers to install it)
 * and its version is shown in message; otherwise message says there is no new version.
 */
public final class ConnectivityCheck extends x1.i_2 implements D1.e_2 {
    public final MainActivity activity;
    public final Q.c0_2 message;
    public int label;

    public ConnectivityCheck(MainActivity activity, Q.c0_2 message, v1.c_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((ConnectivityCheck) k(obj, (v1.c_2) obj2)).m(r1.m_2.a);
    }

    @Override
    public final v1.c_2 k(Object obj, v1.c_2 continuation) {
        return new ConnectivityCheck(this.activity, this.message, continuation);
    }

    @Override
    public final Object m(Object result) {
        if (this.label == 0) {
            WatchdogUtils.rethrowFailure(result);
            // Setting label first sends the resumed call past the search, so the folder is scanned
            // once per launch.
            this.label = 1;
            result = AsyncStateProducer.io(new SafeInvokeCoroutine(() -> ShieldHelpers.findLocalUpdate(this.activity), null), this);
            if (AsyncStateProducer.suspended(result)) {
                return result;
            }
        }
        WatchdogUtils.rethrowFailure(result);
        VersionInfo update = (VersionInfo) result;
        if (update == null) {
            this.message.setValue("אין גרסה חדשה");
        } else {
            // pendingAction is written only when an update was found; a null result leaves any
            // earlier pending value in place.
            this.activity.pendingAction.setValue(update);
            this.message.setValue("גרסה " + update.version);
        }
        return r1.m_2.a;
    }
}
