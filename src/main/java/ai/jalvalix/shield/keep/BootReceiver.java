package ai.jalvalix.shield.keep;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.db.ShieldDatabase;

import app.check.WatchdogUtils;

public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context c, Intent i) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(i, "i");
        // Any action other than a package replacement is tagged as "boot".
        ShieldDatabase.init(c);
        WatchdogUtils.scheduleWatchdog(c);
        WatchdogUtils.ensureVpnRunning(c, Intrinsics.areEqual(i.getAction(), "android.intent.action.MY_PACKAGE_REPLACED") ? "update" : "boot");
    }
}
