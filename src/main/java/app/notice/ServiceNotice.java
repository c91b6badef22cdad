/*
 * Carries a reason and a service. When run while the service is still running, it logs the reason
 * under "rebuild" and has the service establish its tunnel again.
 */
package app.notice;

import ai.jalvalix.shield.vpn.ShieldVpnService;
import app.db.ShieldDatabase;

/**
 * Runs on the service's task executor after a change that the running tunnel was built without
 * (IPv6 on the network, apps outside the VPN, light mode or LAN bypass): logs why and builds the
 * tunnel again, which picks up the current settings.
 */
public final class ServiceNotice implements Runnable {
    public final String message;
    public final int kind;
    public final ShieldVpnService service;

    public ServiceNotice(String message, int kind, ShieldVpnService service) {
        this.message = message;
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void run() {
        // A notice that runs after the service has stopped does nothing, so it never brings the
        // tunnel back for a stopped service.
        if (!service.running) {
            return;
        }
        ShieldDatabase.logError("rebuild", message);
        service.establishTunnel();
    }
}
