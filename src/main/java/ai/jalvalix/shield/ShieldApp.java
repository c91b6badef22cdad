package ai.jalvalix.shield;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import app.db.ShieldDatabase;

import app.check.WatchdogUtils;

public final class ShieldApp extends Application {
    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        // Creating a channel that already exists updates its name and description but not its
        // importance. After the first install, importance changes made here do not reach the user.
        NotificationManager nm = getSystemService(NotificationManager.class);
        // The ids "status", "problem", "apps" and "sensors" must match the channel ids used when
        // notifications are posted.
        NotificationChannel status = new NotificationChannel("status", "מצב ההגנה", NotificationManager.IMPORTANCE_LOW);
        status.setDescription("ההתראה הקבועה שמראה שההגנה פועלת");
        status.setShowBadge(false);
        nm.createNotificationChannel(status);
        NotificationChannel problem = new NotificationChannel("problem", "ההגנה כבויה", NotificationManager.IMPORTANCE_HIGH);
        problem.setDescription("כשההגנה נעצרה או צריכה אישור מחדש");
        nm.createNotificationChannel(problem);
        NotificationChannel apps = new NotificationChannel("apps", "אפליקציות והרשאות", NotificationManager.IMPORTANCE_DEFAULT);
        apps.setDescription("אפליקציה חדשה, הרשאה חדשה, אפליקציה שהתחברה לאינטרנט בפעם הראשונה");
        nm.createNotificationChannel(apps);
        NotificationChannel sens = new NotificationChannel("sensors", "מצלמה ומיקרופון", NotificationManager.IMPORTANCE_HIGH);
        sens.setDescription("מצלמה או מיקרופון שפועלים כשהמסך כבוי");
        nm.createNotificationChannel(sens);
        // The database is initialised before the first log entry below is written.
        ShieldDatabase.init(this);
        ShieldDatabase.logError("app", "האפליקציה עלתה (1.0.7)");
        WatchdogUtils.scheduleWatchdog(this);
    }
}
