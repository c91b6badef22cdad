/*
 * Runs one of two deferred jobs, chosen by taskId, and the three Object fields are cast to
 * different types for each job. Job 0 is the delayed screen-off sensor alert that the camera and
 * mic callbacks post. It asks the supplier in source whether the sensor is still in use and checks
 * again that the screen is off. It then logs an error entry and posts a notification that names
 * the last foreground app when one is known. Any other id connects an emoji font request to the
 * given executor and passes any failure to the callback.
 */
package app.permissions;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import app.fontrequest.LoaderCallback;
import common.NotificationHelper;
import app.db.ShieldDatabase;
import app.emoji.DefaultEmojiConfig;
import app.fontrequest.FontRequestConfig;
import app.fontrequest.FontRequestLoader;
import app.fontrequest.LoadCallback;
import D1.Function0;
import app.monitor.AppEntry;
import app.monitor.AppRegistry;
import app.monitor.UsageTracker;
import app.startup.HostList;

import java.util.concurrent.ThreadPoolExecutor;

public final class AlertTask implements Runnable {
    /**
     * Selects the branch in run: 0 is the sensor alert, and every other value runs the font load.
     */
    public final int taskId;
    public final Object source;
    public final Object context;
    public final Object tag;

    public AlertTask(Object source, Object context, Object tag, int taskId) {
        this.taskId = taskId;
        this.source = source;
        this.context = context;
        this.tag = tag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                // In the alert job, source is a supplier that returns a Boolean: the camera id is
                // still pending, or a mic event is still open. If the sensor was released during
                // the delay, nothing is logged or shown.
                if ((Boolean) ((Function0) this.source).invoke()) {
                    Context context = (Context) this.context;
                    // The screen is checked again because it may have turned on during the 5
                    // second delay before this task runs.
                    if (SensorState.isScreenOff(context)) {
                        String sensorName;
                        // tag carries the sensor kind; "camera" picks the camera label, and any
                        // other value is treated as the microphone.
                        if (((String) this.tag).equals("camera")) {
                            sensorName = "המצלמה";
                        } else {
                            sensorName = "המיקרופון";
                        }
                        // The foreground app is read when the alert fires, not when the event
                        // started. With no app, or no registry entry for it, both the log suffix
                        // and the text suffix stay empty.
                        String currentForegroundApp = UsageTracker.instance.currentForegroundApp(context);
                        String appLabel = null;
                        if (currentForegroundApp != null) {
                            AppEntry findEntry = AppRegistry.findEntry(currentForegroundApp);
                            if (findEntry != null) {
                                appLabel = findEntry.label;
                            }
                        }
                        String logSuffix;
                        if (appLabel != null) {
                            StringBuilder sb = new StringBuilder(" (האפליקציה האחרונה על המסך: ");
                            sb.append(appLabel);
                            sb.append(")");
                            logSuffix = sb.toString();
                        } else {
                            logSuffix = "";
                        }
                        ShieldDatabase.logError("sensor", sensorName + " פעל כשהמסך כבוי" + logSuffix);
                        NotificationHelper notificationHelper = NotificationHelper.instance;
                        String title = sensorName.concat(" פועל כשהמסך כבוי");
                        String textSuffix = "";
                        if (appLabel != null) {
                            textSuffix = ". האפליקציה האחרונה שהייתה על המסך: ".concat(appLabel);
                        }
                        StringBuilder textBuilder = new StringBuilder("אפליקציה כלשהי משתמשת ב");
                        textBuilder.append(sensorName);
                        textBuilder.append(" בזמן שהמסך כבוי");
                        textBuilder.append(textSuffix);
                        textBuilder.append(". לחץ כדי לראות את היומן.");
                        String text = textBuilder.toString();
                        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                        // The id is derived from the title, so repeated alerts for the same sensor
                        // replace one notification instead of stacking. Camera and mic titles
                        // differ, so they get separate ids.
                        int notificationId = "sensor".concat(title).hashCode();
                        // Posts on the "sensors" channel with a content intent built by the
                        // notification helper with the "privacy" argument; auto-cancel dismisses
                        // the notification when it is tapped.
                        Notification notification = new Notification.Builder(context, "sensors").setSmallIcon(2130968583).setContentTitle(title).setContentText(text).setStyle(new Notification.BigTextStyle().bigText(text)).setContentIntent(NotificationHelper.createMainActivityIntent$default(notificationHelper, context, "privacy", 4)).setAutoCancel(true).build();
                        notificationManager.notify(notificationId, notification);
                    }
                }
                return;
            default: {
                // In this job, source is a HostList whose context supplies the font request
                // config, context is the load callback, and tag is the executor.
                HostList hostList = (HostList) this.source;
                LoaderCallback callback = (LoaderCallback) this.context;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.tag;
                try {
                    FontRequestConfig config = DefaultEmojiConfig.create((Context) hostList.context);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontRequestLoader loader = config.loader;
                    // The executor is stored under the loader's lock before load is called, so the
                    // load sees it.
                    synchronized (loader.lock) {
                        loader.executor = executor;
                    }
                    config.loader.load(new LoadCallback(callback, executor));
                } catch (Throwable t) {
                    // Any failure, including a missing config, goes to the callback, and the
                    // executor is shut down because no load will use it.
                    callback.onFailed(t);
                    executor.shutdown();
                }
                return;
            }
        }
    }
}
