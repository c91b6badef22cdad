/*
 * Runs one of three startup jobs, chosen by taskId. Job 0 starts sensor monitoring once: it sets
 * SensorState.started, registers the camera and mic callbacks on the main-looper handler, and
 * stores them so VpnTask job 0 can unregister them later. Job 1 hands job 2 to a new single-thread
 * executor. Job 2 writes a profile through ProfileWriter with an inline executor and the default
 * diagnostics callback.
 */
package app.permissions;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Handler;

import app.check.WatchdogUtils;
import app.diagnostics.DiagnosticsCallback;
import app.profile.InlineExecutor;
import app.profile.ProfileWriter;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupTask implements Runnable {
    public final int taskId;
    public final Context context;

    public StartupTask(Context context, int taskId) {
        this.taskId = taskId;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                Handler handler = SensorState.handler;
                // The flag makes repeat calls do nothing until VpnTask job 0 resets it.
                if (!SensorState.started) {
                    SensorState.started = true;
                    Context context = this.context;
                    CameraManager cameraManager = context.getSystemService(CameraManager.class);
                    CameraAlertCallback cameraAlertCallback = new CameraAlertCallback(context);
                    try {
                        // If registration fails, the failure is reported but the callback is still
                        // stored, and mic registration still runs.
                        cameraManager.registerAvailabilityCallback(cameraAlertCallback, handler);
                    } catch (Throwable t) {
                        WatchdogUtils.failure(t);
                    }
                    SensorState.cameraCallback = cameraAlertCallback;
                    AudioManager audioManager = context.getSystemService(AudioManager.class);
                    MicAlertCallback micAlertCallback = new MicAlertCallback(context, audioManager);
                    try {
                        audioManager.registerAudioRecordingCallback(micAlertCallback, handler);
                    } catch (Throwable t) {
                        WatchdogUtils.failure(t);
                    }
                    SensorState.micCallback = micAlertCallback;
                    return;
                }
                return;
            case 1:
                // Core size 0, maximum 1 and keep-alive 0 give one worker thread that can end as
                // soon as the queue is empty.
                new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new StartupTask(this.context, 2));
                return;
            default:
                Context context2 = this.context;
                InlineExecutor executor = new InlineExecutor();
                DiagnosticsCallback diagnostics = ProfileWriter.defaultCallback;
                ProfileWriter.writeProfile(context2, executor, diagnostics, false);
                return;
        }
    }
}
