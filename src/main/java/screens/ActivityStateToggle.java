/*
 * When invoked, sends an explicit broadcast to ActionReceiver whose action is chosen by resume. It
 * then posts a MainActivityTask of kind 1 on the window's decor view 300 ms later, and that task
 * raises the launch count by one.
 */
package screens;

import ai.jalvalix.shield.ActionReceiver;
import ai.jalvalix.shield.ui.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Intent;

public final class ActivityStateToggle implements D1.Function0 {
    public final MainActivity activity;
    public final boolean resume;

    public ActivityStateToggle(MainActivity mainActivity, boolean resume) {
        this.activity = mainActivity;
        this.resume = resume;
    }

    @Override
    public final Object invoke() {
        MainActivity mainActivity = this.activity;
        Intent intent = new Intent(mainActivity, (Class<?>) ActionReceiver.class);
        // A true resume selects the RESUME action and false selects PAUSE, so one class serves
        // both buttons.
        mainActivity.sendBroadcast(intent.setAction(this.resume ? "ai.jalvalix.shield.RESUME" : "ai.jalvalix.shield.PAUSE"));
        mainActivity.getWindow().getDecorView().postDelayed(new MainActivityTask(mainActivity, 1), 300L);
        return Unit.INSTANCE;
    }
}
