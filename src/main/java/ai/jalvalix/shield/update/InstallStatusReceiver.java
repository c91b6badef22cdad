package ai.jalvalix.shield.update;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import app.db.ShieldDatabase;

import g.d_2;

public final class InstallStatusReceiver extends BroadcastReceiver {

    @Override // android.content.BroadcastReceiver
    public final void onReceive(final Context c, final Intent i) {
        // Kotlin null checks: a null context or intent throws before any extra is read.
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(i, "i");
        // A missing status defaults to STATUS_FAILURE, so it takes the failure branch and is logged
        // with that code.
        int status = i.getIntExtra("android.content.pm.extra.STATUS", PackageInstaller.STATUS_FAILURE);
        switch (status) {
            case PackageInstaller.STATUS_PENDING_USER_ACTION:
                // The installer needs the user's confirmation: show its activity.
                Intent intent = (Intent) i.getParcelableExtra("android.intent.extra.INTENT");
                if (intent != null) {
                    // A new task is needed to start an activity from a receiver context.
                    final Intent intentAddFlags = intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intentAddFlags != null) {
                        try {
                            c.startActivity(intentAddFlags);
                        } catch (Throwable throwable) {
                            // A failed launch is handed to d_2.g and not rethrown, so the receiver
                            // still returns normally.
                            d_2.g(throwable);
                        }
                        return;
                    }
                    return;
                }
                return;
            // Success is written through logError too, so the update log keeps both outcomes.
            case PackageInstaller.STATUS_SUCCESS:
                ShieldDatabase.INSTANCE.getClass();
                ShieldDatabase.logError("update", "העדכון הותקן");
                return;
            default:
                ShieldDatabase.INSTANCE.getClass();
                // The status code and the installer's message are kept in the log line. The
                // message may be null.
                ShieldDatabase.logError("update", "העדכון נכשל (" + status + "): " + i.getStringExtra("android.content.pm.extra.STATUS_MESSAGE"));
                return;
        }
    }
}
