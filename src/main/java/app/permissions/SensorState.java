/*
 * Shared state of sensor monitoring: the started flag, the open mic event, pending camera events
 * by id, the registered callbacks and a main-looper handler for callbacks and delayed alerts; the
 * screen counts as off when PowerManager reports it not interactive.
 */
package app.permissions;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import kotlin.Triple;

import java.util.HashMap;

public final class SensorState {
    public static boolean started;
    public static Triple micEvent;
    public static CameraAlertCallback cameraCallback;
    public static MicAlertCallback micCallback;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final HashMap pendingEvents = new HashMap<>();

    public static boolean isScreenOff(Context context) {
        return !context.getSystemService(PowerManager.class).isInteractive();
    }
}
