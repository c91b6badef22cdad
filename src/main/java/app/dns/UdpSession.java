/*
 * Tracks one forwarded UDP flow between a tunnel client and a connected upstream channel. The
 * forwarder creates it and writes client payloads into the channel. readUpstream turns each
 * upstream datagram into a reply packet for the tunnel, and byte counts accumulate until
 * flushStats adds them to the database. close flushes, closes the channel and removes the session
 * from the forwarder's map.
 */
package app.dns;

import ai.jalvalix.shield.vpn.ShieldVpnService;
import app.db.ShieldDatabase;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.channels.DatagramChannel;

public final class UdpSession {
    public final PacketForwarder forwarder;
    public final String key;
    public final DatagramChannel channel;
    public final byte[] srcAddr;
    public final int srcPort;
    public final byte[] dstAddr;
    public final int dstPort;
    public final InetAddress dstAddress;
    /**
     * Holds the owner uid that the forwarder found, which is used for permission re-checks and
     * byte counters.
     */
    public final int networkId;
    public long lastActivity;
    public final long timeoutMillis;
    public long sentBytes;
    public long receivedBytes;

    public UdpSession(PacketForwarder forwarder, String key, DatagramChannel channel, byte[] srcAddr, int srcPort, byte[] dstAddr, int dstPort, InetAddress dstAddress, int networkId) {
        this.forwarder = forwarder;
        this.key = key;
        this.channel = channel;
        this.srcAddr = srcAddr;
        this.srcPort = srcPort;
        this.dstAddr = dstAddr;
        this.dstPort = dstPort;
        this.dstAddress = dstAddress;
        this.networkId = networkId;
        this.lastActivity = System.currentTimeMillis();
        // Flows to port 53 or 123 time out after 20 seconds idle, and all others after 120
        // seconds.
        this.timeoutMillis = (dstPort == 53 || dstPort == 123) ? 20000L : 120000L;
    }

    public final void flushStats() {
        long up = this.sentBytes;
        // Sent bytes go to counter 4 and received bytes to counter 5. Both are then zeroed so that
        // a later flush does not count them twice.
        if (up != 0L || this.receivedBytes != 0L) {
            ShieldVpnService vpnService = this.forwarder.vpnService;
            long down = this.receivedBytes;
            int uid = this.networkId;
            ShieldDatabase.addCounter(uid, 4, up);
            ShieldDatabase.addCounter(uid, 5, down);
            this.sentBytes = 0L;
            this.receivedBytes = 0L;
        }
    }

    public final void readUpstream() throws IOException {
        PacketForwarder pf = this.forwarder;
        while (true) {
            // The forwarder's shared read buffer is reset before each read. Each datagram is built
            // into a reply before the next read overwrites the buffer.
            pf.readBuffer.clear();
            int n = this.channel.read(pf.readBuffer);
            // Loops until the non-blocking channel has no datagram left, so one call drains
            // everything pending.
            if (n <= 0) {
                return;
            }
            this.lastActivity = System.currentTimeMillis();
            this.receivedBytes += (long) n;
            ShieldVpnService vpnService = pf.vpnService;
            byte[] data = pf.readBuffer.array();
            // Ports and addresses are swapped, so the reply reaches the client as if sent by the
            // original destination.
            byte[] response = DnsCodec.buildResponsePacket(this.dstPort, this.srcPort, 0, n, this.dstAddr, this.srcAddr, data);
            vpnService.writeToTunnel(response);
        }
    }

    public final void close() {
        flushStats();
        try {
            this.channel.close();
        } catch (Throwable th) {
            g.d_2.g(th);
        }
        // With the entry gone, the next client packet of this flow creates a fresh session.
        this.forwarder.udpSessions.remove(this.key);
    }
}
