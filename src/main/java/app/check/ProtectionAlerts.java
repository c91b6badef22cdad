/*
 * A single shared instance with no state of its own; handleInactive only passes the caller's
 * context on to StatusReporter.exportStatus.
 */
package app.check;

import android.content.Context;

/**
 * Called by the watchdog when it finds protection off: the status file is written again, so
 * whoever reads it sees protection inactive rather than the last report of a running service.
 */
public final class ProtectionAlerts {
    public static final ProtectionAlerts INSTANCE = new ProtectionAlerts();

    public final void handleInactive(Context context) {
        StatusReporter.INSTANCE.exportStatus(context);
    }
}
