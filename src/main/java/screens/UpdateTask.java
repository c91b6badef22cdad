/*
 * A Runnable whose behaviour is picked by which constructor built it. Kind 0 publishes info into
 * activity.pendingAction. Kind 1 installs an update, first looking for a local one when info is
 * null. When no update is found, a MainActivityTask of kind 3 is posted to the UI thread. An
 * install failure is wrapped as a result, and if that result carries a Throwable it is shown
 * through ResultTask kind 2.
 */
package screens;

import ai.jalvalix.shield.ui.MainActivity;
import app.check.ShieldHelpers;
import app.check.WatchdogUtils;
import tasks.ResultTask;
import update.VersionInfo;

public final class UpdateTask implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final VersionInfo info;

    public UpdateTask(MainActivity activity, VersionInfo info) {
        this.kind = 0;
        this.activity = activity;
        this.info = info;
    }

    /**
     * This constructor takes the same parameter types as the one above in swapped order, and that
     * order alone selects kind 1.
     */
    public UpdateTask(VersionInfo info, MainActivity activity) {
        this.kind = 1;
        this.info = info;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        VersionInfo info = this.info;
        switch (this.kind) {
            case 0: {
                activity.pendingAction.setValue(info);
                return;
            }
            default: {
                if (info == null) {
                    info = ShieldHelpers.findLocalUpdate(activity);
                }
                if (info == null) {
                    activity.runOnUiThread(new MainActivityTask(activity, 3));
                } else {
                    Object result;
                    try {
                        ShieldHelpers.installUpdate(activity, info);
                        result = r1.m_2.a;
                    } catch (Throwable th) {
                        result = WatchdogUtils.failure(th);
                    }
                    Throwable failure = r1.i_2.a(result);
                    if (failure != null) {
                        activity.runOnUiThread(new ResultTask(activity, 2, failure));
                    }
                }
                return;
            }
        }
    }
}
