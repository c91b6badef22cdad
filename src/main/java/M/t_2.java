/*
 * Runs the packet forwarder's event loop when built with id 5; any other id does nothing. Each
 * turn waits up to a second on the selector, hands every queued packet to handlePacket, serves the
 * TCP and UDP sessions whose keys are ready, then carries out a pending reset and the idle sweep.
 * An exception from one packet or one session stays with it, while any other ends the loop. The
 * finally block then closes every session and the selector before it sets closed.
 */
package M;

import app.dns.PacketForwarder;
import app.dns.TcpConnection;
import app.dns.UdpSession;

import java.nio.channels.SelectionKey;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Runnable lambda group. Id 5 is the packet forwarder's loop on its "shield-forwarder" thread:
 * packets queued by the tunnel reader, socket readiness, resets asked for by resetSessions and the
 * idle sweep all run here, so the session maps are only touched by this thread.
 */
public final class t_2 implements Runnable {
    public final int id;
    public final Object owner;

    public t_2(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (id == 5) {
            forward((PacketForwarder) owner);
        }
    }

    private static void forward(PacketForwarder forwarder) {
        try {
            // running is read once per turn, so clearing it ends the loop only after the current
            // select returns, at most 1 s later.
            while (forwarder.running) {
                // The timeout keeps lastActivity fresh and the sweep running while no packet
                // arrives; checkHealth replaces a forwarder idle for over 20 s.
                forwarder.selector.select(1000L);
                // One timestamp serves the whole turn: lastActivity, the sweep test and expireIdle
                // all see the same now.
                long now = System.currentTimeMillis();
                forwarder.lastActivity = now;
                Object packet;
                // All queued packets are handled before any key, and a packet that throws is
                // dropped alone so the rest of the queue still runs.
                while ((packet = forwarder.queue.poll()) != null) {
                    try {
                        forwarder.handlePacket((byte[]) packet);
                    } catch (Throwable ignored) {
                    }
                }
                Iterator<SelectionKey> keys = forwarder.selector.selectedKeys().iterator();
                while (keys.hasNext()) {
                    SelectionKey key = keys.next();
                    // The selector never clears its selected set itself, so a key left there would
                    // come back next turn as if it were ready again.
                    keys.remove();
                    Object session = key.attachment();
                    if (session instanceof TcpConnection) {
                        TcpConnection connection = (TcpConnection) session;
                        try {
                            // A key still connecting does nothing else this turn. The SYN-ACK goes
                            // to the client only once finishConnect reports the upstream socket
                            // connected; false means the connect is still in progress and the key
                            // is tried again later.
                            if (key.isValid() && key.isConnectable()) {
                                if (connection.channel.finishConnect()) {
                                    connection.sendSynAck();
                                }
                                continue;
                            }
                            // Validity is tested before each readiness test because a cancelled
                            // key throws on them, and an earlier step of this turn may have
                            // cancelled it.
                            if (key.isValid() && key.isReadable()) {
                                connection.readAndForward();
                            }
                            if (key.isValid() && key.isWritable()) {
                                connection.flushSendBuffer();
                            }
                        } catch (Throwable e) {
                            // A refused or failed connect answers the client with a reset.
                            connection.sendReset();
                        }
                    } else if (session instanceof UdpSession) {
                        // A UDP session that fails on read is closed, with nothing sent back to
                        // the client.
                        try {
                            if (key.isValid() && key.isReadable()) {
                                ((UdpSession) session).readUpstream();
                            }
                        } catch (Throwable e) {
                            ((UdpSession) session).close();
                        }
                    }
                }
                // The flag is cleared before the resets run, so a reset asked for while they run
                // stays set for the next turn.
                if (forwarder.resetPending) {
                    forwarder.resetPending = false;
                    // Iterating a copy keeps the loop valid even when sendReset or close takes a
                    // session out of its map.
                    for (Object connection : new ArrayList<>(forwarder.tcpSessions.values())) {
                        ((TcpConnection) connection).sendReset();
                    }
                    for (Object session : new ArrayList<>(forwarder.udpSessions.values())) {
                        ((UdpSession) session).close();
                    }
                }
                // The sweep runs at most once a second unless cleanupPending asks for it. For
                // example, with lastCleanup 10 000, now 10 600 skips it and now 11 000 runs it.
                if (forwarder.cleanupPending || now - forwarder.lastCleanup >= 1000L) {
                    forwarder.lastCleanup = now;
                    forwarder.expireIdle(now);
                }
            }
        } catch (Throwable ignored) {
            // A broken selector ends the loop; checkHealth starts a new forwarder.
        } finally {
            // Cleared here too, because the loop can also end by an exception while running is
            // still true.
            forwarder.running = false;
            for (Object connection : new ArrayList<>(forwarder.tcpSessions.values())) {
                ((TcpConnection) connection).close();
            }
            for (Object session : new ArrayList<>(forwarder.udpSessions.values())) {
                ((UdpSession) session).close();
            }
            try {
                // A failing selector close is ignored so that closed is still set.
                forwarder.selector.close();
            } catch (Throwable ignored) {
            }
            // closed is set last, so a reader that sees it true finds every session and the
            // selector of this forwarder already closed.
            forwarder.closed.set(true);
        }
    }
}
