/*
 * Tracks camera use through CameraManager availability events. When a camera becomes unavailable,
 * it stores start time, foreground package and screen state in SensorState.pendingEvents under the
 * camera id. If the screen is off and the alert setting is on, it also schedules an AlertTask 5
 * seconds later. When the camera becomes available again, the pending entry is removed and written
 * as a sensor log with its start and end times.
 */
package app.permissions;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import common.SettingsStore;
import app.db.SensorLogInsert;
import app.db.ShieldDatabase;
import app.monitor.UsageTracker;
import kotlin.Triple;

public final class CameraAlertCallback extends CameraManager.AvailabilityCallback {
    public final Context context;

    public CameraAlertCallback(Context context) {
        this.context = context;
    }

    @Override // android.hardware.camera2.CameraManager.AvailabilityCallback
    public final void onCameraAvailable(String id) {
        // remove both reads and ends the event; an id with no pending entry logs nothing.
        Triple sensorSnapshot = (Triple) SensorState.pendingEvents.remove(id);
        if (sensorSnapshot == null) {
            return;
        }
        String pkg = (String) sensorSnapshot.getSecond();
        long startTime = ((Number) sensorSnapshot.getFirst()).longValue();
        long currentTimeMillis = System.currentTimeMillis();
        boolean screenOff = (Boolean) sensorSnapshot.getThird();
        ShieldDatabase.enqueueLog(new SensorLogInsert(startTime, "camera", pkg, currentTimeMillis, screenOff));
    }

    @Override // android.hardware.camera2.CameraManager.AvailabilityCallback
    public final void onCameraUnavailable(String id) {
        Context context = this.context;
        boolean isScreenOff = SensorState.isScreenOff(context);
        long currentTimeMillis = System.currentTimeMillis();
        String currentForegroundApp = UsageTracker.instance.currentForegroundApp(context);
        // A missing foreground app is stored as an empty string, so the Triple's second element is
        // always a String.
        SensorState.pendingEvents.put(id, new Triple(Long.valueOf(currentTimeMillis), currentForegroundApp == null ? "" : currentForegroundApp, Boolean.valueOf(isScreenOff)));
        if (isScreenOff) {
            // Kind 0 makes the supplier report whether this camera id is still pending, which
            // AlertTask checks before it alerts.
            SensorAlertSupplier supplier = new SensorAlertSupplier(id, 0);
            if (SettingsStore.get(context).prefs.getBoolean("sensor_screen_off_alert", true)) {
                SensorState.handler.postDelayed(new AlertTask(supplier, context, "camera", 0), 5000L);
            }
        }
    }
}
