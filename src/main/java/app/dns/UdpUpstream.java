/*
 * Sends one query datagram to the server's port 53 on a fresh socket and returns the first reply
 * whose id matches, trimmed to its received length. Each query opens its own socket, which leaves
 * close with nothing to release.
 */
package app.dns;

import app.check.ShieldHelpers;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

/// Plain UDP DNS upstream on port 53. The socket is passed to
/// binder.protect() before use.
public final class UdpUpstream implements Upstream {
    public final InetAddress address;
    public final NetworkHooks binder;
    public final int timeoutMs;
    public final String label;

    public UdpUpstream(InetAddress ip, NetworkHooks binder) {
        this.address = ip;
        this.binder = binder;
        this.timeoutMs = 3000;
        // The label also serves as the resolver's key for cooldowns and error text.
        this.label = "udp://" + ip.getHostAddress();
    }

    @Override
    public final String label() {
        return label;
    }

    @Override
    public final void close() {
        /* no persistent connections */
    }

    @Override
    public final byte[] query(byte[] query) throws IOException {
        DatagramSocket socket = new DatagramSocket();
        byte[] reply;
        try {
            this.binder.protect(socket);
            // The timeout applies to each receive call, so stray datagrams can stretch the total
            // wait beyond 3000 ms; a timeout surfaces as an IOException to the resolver.
            socket.setSoTimeout(this.timeoutMs);
            socket.send(new DatagramPacket(query, query.length, this.address, 53));
            // Keep reading until a datagram of at least header length arrives
            // whose id matches the query's.
            byte[] buf = new byte[4096];
            while (true) {
                DatagramPacket recv = new DatagramPacket(buf, buf.length);
                socket.receive(recv);
                if (recv.getLength() >= 12 && ShieldHelpers.readShortBE(buf, 0) == ShieldHelpers.readShortBE(query, 0)) {
                    reply = Arrays.copyOf(buf, recv.getLength());
                    break;
                }
            }
        } catch (Throwable th) {
            // On any failure, the socket is handed to p0.c_2.r with the throwable before it is
            // rethrown; on success, null is passed instead.
            p0.c_2.r(socket, th);
            throw th;
        }
        p0.c_2.r(socket, null);
        return reply;
    }
}
