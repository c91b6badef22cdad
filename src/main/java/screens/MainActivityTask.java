/*
 * Runnable whose kind picks one action on the stored MainActivity. The actions are: build a status
 * report and post it to the UI thread; raise the launch count; export status and offer a local
 * update if one exists; show a toast; or call l.n_2.d while swallowing two known framework
 * exceptions. Any throwable from these actions is rethrown unchanged through sneakyThrow, so
 * checked exceptions can also escape run.
 */
package screens;

import ai.jalvalix.shield.ui.MainActivity;
import app.check.ShieldHelpers;
import app.check.StatusReporter;
import tasks.ResultTask;
import update.VersionInfo;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivityTask implements Runnable {
    /**
     * Kinds 1, 4 and 5 perform the same increment. Kinds 0 and 2 hand their results back through
     * runOnUiThread.
     */
    public final int kind;
    public final MainActivity activity;

    public MainActivityTask(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            final MainActivity mainActivity = this.activity;
            switch (this.kind) {
                case 0: {
                    // The toString(2) result of the built status is handed to ResultTask kind 1,
                    // which runs on the UI thread.
                    String string = StatusReporter.buildStatus(mainActivity).toString(2);
                    mainActivity.runOnUiThread(new ResultTask(mainActivity, 1, string));
                    break;
                }
                case 1:
                    // Reads the count through launchCount.g() and stores one more than that value,
                    // so 4 becomes 5.
                    mainActivity.setLaunchCount(mainActivity.launchCount.g() + 1);
                    break;
                case 2: {
                    StatusReporter.INSTANCE.exportStatus(mainActivity);
                    VersionInfo update = ShieldHelpers.findLocalUpdate(mainActivity);
                    // UpdateTask is posted only when findLocalUpdate returns a version; a null
                    // result leaves the UI unchanged.
                    if (update != null) {
                        mainActivity.runOnUiThread(new UpdateTask(mainActivity, update));
                    }
                    break;
                }
                case 3: {
                    mainActivity.showToast("אין גרסה חדשה");
                    break;
                }
                case 4: {
                    mainActivity.setLaunchCount(mainActivity.launchCount.g() + 1);
                    break;
                }
                case 5: {
                    mainActivity.setLaunchCount(mainActivity.launchCount.g() + 1);
                    break;
                }
                default:
                    try {
                        l.n_2.d(mainActivity);
                        break;
                    } catch (IllegalStateException e2) {
                        // Only an IllegalStateException whose message matches this text exactly is
                        // swallowed; any other one propagates.
                        if (!Intrinsics.areEqual(e2.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                            throw e2;
                        }
                        break;
                    } catch (NullPointerException e3) {
                        // The same exact-message rule applies here: only this NullPointerException
                        // is ignored, and any other is rethrown.
                        if (!Intrinsics.areEqual(e3.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                            throw e3;
                        }
                        break;
                    }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as it is. The
        // declared RuntimeException return is never produced; it only lets callers write throw
        // sneakyThrow(th).
        throw (T) th;
    }
}
