/*
 * Each instance is posted to the UI thread, and arg must match kind: a String for kind 1, and a
 * Throwable for any other kind.
 */
package tasks;

import ai.jalvalix.shield.ui.MainActivity;

import android.content.Intent;

import app.check.WatchdogUtils;

/**
 * Hands a background result to the user on the UI thread. Kind 1 shares the status report text;
 * kind 2 shows why installing an update failed.
 */
public final class ResultTask implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final Object arg;

    public ResultTask(MainActivity activity, int kind, Object arg) {
        this.kind = kind;
        this.activity = activity;
        this.arg = arg;
    }

    @Override
    public final void run() {
        if (this.kind == 1) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, (String) this.arg);
            try {
                this.activity.startActivity(Intent.createChooser(send, null));
            } catch (Throwable th) {
                // A failure to open the chooser is only passed to WatchdogUtils.failure and its
                // result is dropped, so the user sees nothing.
                WatchdogUtils.failure(th);
            }
        } else {
            this.activity.showToast("ההתקנה נכשלה: " + ((Throwable) this.arg).getMessage());
        }
    }
}
