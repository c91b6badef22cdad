/*
 * Builds and posts the app's notifications and the pending intents behind them, and also holds the
 * lazy factory for the shared SettingsStore. Package notifications open MainActivity on the "app"
 * screen for that package and may carry block or allow actions that broadcast to ActionReceiver
 * with the package in the "pkg" extra. The status notification is ongoing and offers pause or
 * resume, and problem notifications reuse one fixed id so each replaces the last. Request codes
 * come from hashing action or screen plus package, so distinct pairs get separate PendingIntents
 * while a repeated pair is refreshed in place.
 */
package common;

import kotlin.jvm.internal.Intrinsics;

import ai.jalvalix.shield.ActionReceiver;
import ai.jalvalix.shield.R;
import ai.jalvalix.shield.ui.MainActivity;
import ai.jalvalix.shield.vpn.ShieldVpnService;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class NotificationHelper {

    public static final NotificationHelper instance = new NotificationHelper();

    public static PendingIntent getActionPendingIntent(Context context, String action, String pkg) {
        // Keying the request code on action plus package keeps each package's BLOCK and ALLOW
        // intents apart; FLAG_UPDATE_CURRENT refreshes the extras when the same pair is reused,
        // and FLAG_IMMUTABLE keeps them fixed once sent.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, (action + pkg).hashCode(), new Intent(context, ActionReceiver.class).setAction(action).putExtra("pkg", pkg), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intrinsics.checkNotNullExpressionValue(broadcast, "getBroadcast(...)");
        return broadcast;
    }

    public static void showPackageNotification(Context c, String pkg, String title, String text, boolean showBlockAction, boolean showAllowAction) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");
        Notification.Builder autoCancel = new Notification.Builder(c, "apps").setSmallIcon(R.drawable.ic_shield).setContentTitle(title).setContentText(text).setStyle(new Notification.BigTextStyle().bigText(text)).setContentIntent(createMainActivityIntent(c, "app", pkg)).setAutoCancel(true);
        Intrinsics.checkNotNullExpressionValue(autoCancel, "setAutoCancel(...)");
        if (showBlockAction) {
            autoCancel.addAction(new Notification.Action.Builder(null, "לחסום אינטרנט", getActionPendingIntent(c, "ai.jalvalix.shield.BLOCK", pkg)).build());
        }
        if (showAllowAction) {
            autoCancel.addAction(new Notification.Action.Builder(null, "לאפשר אינטרנט", getActionPendingIntent(c, "ai.jalvalix.shield.ALLOW", pkg)).build());
        }
        // The id masks the package hash to 0..65535 and adds 1000, so it lies in 1000..66535 and
        // never equals the problem id 2; e.g. a hash of -1 gives 65535 + 1000 = 66535. Posting
        // again for the same package replaces its earlier notification.
        c.getSystemService(NotificationManager.class).notify((pkg.hashCode() & 65535) + 1000, autoCancel.build());
    }

    // Lazily creates the shared store with double-checked locking.
    public SettingsStore getSettingsStore(Context c) {
        SettingsStore settingsStore;
        Intrinsics.checkNotNullParameter(c, "c");
        SettingsStore settingsStore2 = SettingsStore.instance;
        // Fast path without locking; the field is volatile, so a store published by another thread
        // is seen fully built.
        if (settingsStore2 != null) {
            return settingsStore2;
        }
        synchronized (this) {
            // Re-read under the lock so two threads racing past the first check still create only
            // one store.
            settingsStore = SettingsStore.instance;
            if (settingsStore == null) {
                Context applicationContext = c.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                settingsStore = new SettingsStore(applicationContext);
                SettingsStore.instance = settingsStore;
            }
        }
        return settingsStore;
    }

    public static PendingIntent createMainActivityIntent(Context c, String screen, String pkg) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing MainActivity over launching a stack of them. The
        // request code keys on screen plus package.
        PendingIntent activity = PendingIntent.getActivity(c, (screen + pkg).hashCode(), new Intent(c, MainActivity.class).putExtra("screen", screen).putExtra("pkg", pkg).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
        return activity;
    }

    public static void showProblemNotification(Context c, String text, PendingIntent pendingIntent) {
        Intrinsics.checkNotNullParameter(c, "c");
        Notification.Builder autoCancel = new Notification.Builder(c, "problem").setSmallIcon(R.drawable.ic_shield).setContentTitle("ההגנה כבויה").setContentText(text).setStyle(new Notification.BigTextStyle().bigText(text)).setContentIntent(pendingIntent).setAutoCancel(true);
        // Fixed id 2: every problem notification overwrites the previous one.
        c.getSystemService(NotificationManager.class).notify(2, autoCancel.build());
    }

    /**
     * Bit 2 of mask replaces screen with ""; the package is always "". The status notification
     * passes mask 6 and a null screen, so the null is never used.
     */
    public static PendingIntent createMainActivityIntent$default(NotificationHelper notificationHelper, Context context, String screen, int mask) {
        if ((mask & 2) != 0) {
            screen = "";
        }
        notificationHelper.getClass();
        return createMainActivityIntent(context, screen, "");
    }

    public Notification buildStatusNotification(ShieldVpnService s, String text, boolean paused) {
        Intrinsics.checkNotNullParameter(text, "text");
        // Title and action follow paused: while paused the action broadcasts RESUME, otherwise
        // PAUSE, both with an empty package. Ongoing keeps the notification from being swiped away
        // while the service runs.
        Notification notificationBuild = new Notification.Builder(s, "status").setSmallIcon(R.drawable.ic_shield).setContentTitle(paused ? "ההגנה מושהית" : "מגן פעיל").setContentText(text).setOngoing(true).setShowWhen(false).setContentIntent(createMainActivityIntent$default(this, s, null, 6)).addAction(new Notification.Action.Builder(null, paused ? "לחדש עכשיו" : "השהיה ל-10 דקות", getActionPendingIntent(s, paused ? "ai.jalvalix.shield.RESUME" : "ai.jalvalix.shield.PAUSE", "")).build()).build();
        Intrinsics.checkNotNullExpressionValue(notificationBuild, "build(...)");
        return notificationBuild;
    }
}
