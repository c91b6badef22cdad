/*
 * Tracks microphone use through audio recording configuration changes, keeping at most one open
 * event in SensorState.micEvent. The first non-empty list opens an event with time, foreground
 * package and screen state, and later non-empty lists are ignored while it stays open. An empty
 * list closes the event, enqueues a sensor log and clears the field. While the screen is off and
 * the audio mode is neither 2 nor 3, a delayed AlertTask is scheduled when the alert setting is
 * on.
 */
package app.permissions;

import android.content.Context;
import android.media.AudioManager;

import common.SettingsStore;
import app.db.SensorLogInsert;
import app.db.ShieldDatabase;
import app.monitor.UsageTracker;
import kotlin.Triple;

import java.util.List;

public final class MicAlertCallback extends AudioManager.AudioRecordingCallback {
    public final AudioManager audioManager;
    public final Context context;

    public MicAlertCallback(Context context, AudioManager audioManager) {
        this.context = context;
        this.audioManager = audioManager;
    }

    @Override // android.media.AudioManager.AudioRecordingCallback
    public final void onRecordingConfigChanged(List configs) {
        // configs lists the active recording sessions; an empty list means recording has stopped.
        boolean isEmpty = configs.isEmpty();
        if (!isEmpty && SensorState.micEvent == null) {
            Context context = this.context;
            boolean isScreenOff = SensorState.isScreenOff(context);
            long currentTimeMillis = System.currentTimeMillis();
            String currentForegroundApp = UsageTracker.instance.currentForegroundApp(context);
            SensorState.micEvent = new Triple(Long.valueOf(currentTimeMillis), currentForegroundApp == null ? "" : currentForegroundApp, Boolean.valueOf(isScreenOff));
            AudioManager audioManager = this.audioManager;
            // Modes 2 and 3 are ringtone and in-call
            int inCall = audioManager.getMode() != 2 && audioManager.getMode() != 3 ? 0 : 1;
            // Recordings during modes 2 or 3 still open an event and are logged; they only skip
            // the alert.
            if (isScreenOff && inCall == 0) {
                // Kind 0 reports whether micEvent is still set, so the alert is dropped if
                // recording ended within the 5 second delay.
                StatsSupplier supplier = new StatsSupplier(0);
                if (SettingsStore.get(context).prefs.getBoolean("sensor_screen_off_alert", true)) {
                    SensorState.handler.postDelayed(new AlertTask(supplier, context, "mic", 0), 5000L);
                }
            }
        } else if (isEmpty) {
            Triple sensorSnapshot = SensorState.micEvent;
            if (sensorSnapshot != null) {
                String pkg = (String) sensorSnapshot.getSecond();
                long startTime = ((Number) sensorSnapshot.getFirst()).longValue();
                long currentTimeMillis = System.currentTimeMillis();
                boolean screenOff = (Boolean) sensorSnapshot.getThird();
                ShieldDatabase.enqueueLog(new SensorLogInsert(startTime, "mic", pkg, currentTimeMillis, screenOff));
            }
            // Cleared even when no event was open, so the next non-empty list starts a fresh
            // event.
            SensorState.micEvent = null;
        }
    }
}
