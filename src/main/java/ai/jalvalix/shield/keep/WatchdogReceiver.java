package ai.jalvalix.shield.keep;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.check.WatchdogUtils;

public final class WatchdogReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context c, Intent i) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(i, "i");
        WatchdogUtils.ensureVpnRunning(c, "alarm");
        // Scheduling again on every firing keeps the watchdog queued after each run.
        WatchdogUtils.scheduleWatchdog(c);
    }
}
