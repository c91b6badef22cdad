/*
 * Before each read and again before queueing, the loop checks that service.tunFd is still this
 * exact descriptor, so a stale reader stops handing packets on. Each packet is copied out of the
 * single 65535-byte buffer, queued on the current tunnelWorker, and then the worker's selector is
 * woken.
 */
package tunnel;

import ai.jalvalix.shield.vpn.ShieldVpnService;
import app.dns.PacketForwarder;

import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.util.Arrays;

/**
 * Reads IP packets from one tun descriptor, one packet per read, and queues them for the
 * forwarder. It ends when the descriptor fails, closes or is replaced by a rebuild (kind 3).
 */
public final class TunnelReader implements Runnable {
    public final ShieldVpnService service;
    public final int kind;
    public final ParcelFileDescriptor descriptor;

    public TunnelReader(ShieldVpnService service, int kind, ParcelFileDescriptor descriptor) {
        this.service = service;
        this.kind = kind;
        this.descriptor = descriptor;
    }

    @Override
    public final void run() {
        // The stream is not closed here: the descriptor belongs to the service.
        FileInputStream in = new FileInputStream(descriptor.getFileDescriptor());
        byte[] buffer = new byte[65535];
        try {
            while (!Thread.currentThread().isInterrupted() && service.tunFd == descriptor) {
                int length = in.read(buffer);
                if (length < 0) {
                    return;
                }
                PacketForwarder worker = service.tunnelWorker;
                // Zero-length reads, and reads that arrive while no worker exists, are dropped.
                if (length > 0 && worker != null && service.tunFd == descriptor) {
                    // The copy is needed because the next read reuses buffer, so a 60-byte read
                    // queues its own 60-byte array.
                    worker.queue.add(Arrays.copyOf(buffer, length));
                    worker.selector.wakeup();
                }
            }
        } catch (Throwable ignored) {
            // A read error ends this reader; checkHealth rebuilds the tunnel if it is still up.
        }
    }
}
