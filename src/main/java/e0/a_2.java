/*
 * Holds a service, an id and a packet, and run dispatches on the id. Only id 5 does any work, so
 * run with any other id returns without effect.
 */
package e0;

import ai.jalvalix.shield.vpn.ShieldVpnService;
import app.dns.ParsedPacket;

/**
 * Runnable lambda group. Id 5 answers one DNS query from the tunnel on the service's ioExecutor,
 * so a slow upstream never holds up the forwarder.
 */
public final class a_2 implements Runnable {
    public final ShieldVpnService service;
    public final int id;
    public final ParsedPacket packet;

    public a_2(ShieldVpnService service, int id, ParsedPacket packet) {
        this.service = service;
        this.id = id;
        this.packet = packet;
    }

    @Override
    public final void run() {
        if (id == 5) {
            try {
                // Catching Throwable stops one failing query from escaping into the executor
                // thread.
                service.handlePacket(packet);
            } catch (Throwable ignored) {
                // A query that fails here gets no reply; the client retries.
            }
        }
    }
}
