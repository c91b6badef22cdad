/*
 * Forwards TCP and UDP packets read from the tunnel to real sockets driven by one selector.
 * handlePacket parses each raw IPv4 or IPv6 packet, hands UDP to port 53 to the service's
 * executor, and keeps other UDP flows and all TCP flows in two maps keyed by flowKey. TCP segments
 * for unknown or refused flows are answered with a reset built by DnsCodec. expireIdle walks both
 * maps to time flows out, retransmit, re-check permissions and flush byte counters into the
 * database. resetSessions and wakeup only set a volatile flag and wake the selector, leaving the
 * map work to the thread that owns the maps.
 */
package app.dns;

import ai.jalvalix.shield.vpn.ShieldVpnService;
import buffer.ByteRingBuffer;
import app.check.ShieldHelpers;
import app.db.ShieldDatabase;
import shield.ui.util.ShieldUiKt;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PacketForwarder {
    public final ShieldVpnService vpnService;
    public final int mtu;
    public final Selector selector;
    public final ConcurrentLinkedQueue queue;
    public final AtomicBoolean closed;
    public volatile boolean running;
    public final Thread thread;
    public long lastCleanup;
    /**
     * Set by wakeup. expireIdle reads and clears it, and if it was set, re-checks every flow with
     * isConnectionAllowed on that pass.
     */
    public volatile boolean cleanupPending;
    /**
     * Keyed by flowKey. Values are TcpConnection here and UdpSession in udpSessions; the protocol
     * is not part of the key, which is why each protocol has its own map.
     */
    public final HashMap tcpSessions;
    public final HashMap udpSessions;
    /**
     * A single 65535-byte buffer, the largest possible IP total length, reused for upstream reads.
     * Each read must be fully consumed before the next one overwrites it.
     */
    public final ByteBuffer readBuffer;
    public volatile long lastActivity;
    /**
     * Set by resetSessions and acted on by the thread that owns the session maps.
     */
    public volatile boolean resetPending;

    /**
     * Opens the selector and creates the daemon thread but does not start it. The checked
     * IOException that Selector.open can throw is rethrown unchecked through sneakyThrow.
     */
    public PacketForwarder(ShieldVpnService vpnService) {
        try {
            this.vpnService = vpnService;
            this.mtu = 1500;
            Selector selectorOpen = Selector.open();
            this.selector = selectorOpen;
            this.queue = new ConcurrentLinkedQueue();
            this.closed = new AtomicBoolean(false);
            this.running = true;
            this.tcpSessions = new HashMap();
            this.udpSessions = new HashMap();
            this.readBuffer = ByteBuffer.allocate(65535);
            this.lastActivity = System.currentTimeMillis();
            Thread thread = new Thread(new M.t_2(5, this), "shield-forwarder");
            thread.setDaemon(true);
            this.thread = thread;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds "source address:source port>destination address:destination port", so each client
     * socket pair maps to one session. Replies are not looked up by this key.
     */
    public static final String flowKey(ParsedPacket parsedPacket) throws UnknownHostException {
        return ShieldHelpers.formatAddress(parsedPacket.srcAddr) + ":" + parsedPacket.srcPort() + ">" + ShieldHelpers.formatAddress(parsedPacket.dstAddr) + ":" + parsedPacket.dstPort();
    }

    /**
     * Takes the current time in milliseconds. For each TCP flow it applies the optional permission
     * re-check, then acts on the state ordinal, then flushes byte counters. Each UDP flow gets the
     * same re-check, then its idle timeout, then a counter flush.
     */
    public final void expireIdle(long now) {
        // Read and cleared before the loops, so one wakeup call causes one re-check pass.
        boolean checkFwUid = this.cleanupPending;
        this.cleanupPending = false;
        Collection tcpValues = this.tcpSessions.values();
        for (Object next : s1.j_2.v0((Iterable) tcpValues)) {
            TcpConnection tcpConnection = (TcpConnection) next;
            // 6 is the IP protocol number of TCP. The last argument is true here and false in
            // handlePacket, where a flow is first admitted.
            if (checkFwUid && !this.vpnService.isConnectionAllowed(tcpConnection.uid, 6, tcpConnection.remoteAddress, tcpConnection.dstPort, true)) {
                tcpConnection.sendReset();
                continue;
            }
            // Ordinal 0 resets after 15 seconds since creation, ordinal 1 resends the SYN-ACK, and
            // ordinal 2 handles data, probes and idle time. Ordinal 3 only reaches the counter
            // flush, and any other ordinal throws.
            int iOrdinal = tcpConnection.state.ordinal();
            if (iOrdinal == 0) {
                if (now - tcpConnection.createdAt > 15000L) {
                    tcpConnection.sendReset();
                }
            } else if (iOrdinal == 1) {
                // SYN-ACK retransmission
                if (now - tcpConnection.lastPushTime > tcpConnection.retransmitTimeout) {
                    // pendingAcks is incremented before the test, so there are four resends and
                    // the fifth expiry resets. With a 1000 ms timeout, the gaps double from 1, 2,
                    // 4 to 8 seconds, with no cap in this state.
                    if (++tcpConnection.pendingAcks > 4) {
                        tcpConnection.sendReset();
                        continue;
                    }
                    TcpConnection.sendPacket(tcpConnection, 18, tcpConnection.startTime, tcpConnection.mss, 12);
                    tcpConnection.retransmitTimeout *= (long) 2;
                    tcpConnection.lastPushTime = now;
                }
            } else if (iOrdinal == 2) {
                long sendNext = tcpConnection.sendNext;
                // Casting the difference to int keeps the comparison correct across 32-bit
                // sequence wrap. Example: ackedSeq 4294967290 and sendNext 10 give 16 bytes in
                // flight.
                if ((int) (sendNext - tcpConnection.ackedSeq) > 0 && now - tcpConnection.lastPushTime > tcpConnection.retransmitTimeout) {
                    // Allows eight retransmissions. From 1000 ms the timeout grows 2000, 4000,
                    // 8000, 16000 and then stays at the 16000 ms cap.
                    if (++tcpConnection.pendingAcks > 8) {
                        tcpConnection.sendReset();
                        continue;
                    }
                    tcpConnection.sendData();
                    tcpConnection.retransmitTimeout = Math.min(tcpConnection.retransmitTimeout * 2, 16000L);
                    tcpConnection.lastPushTime = now;
                } else if (tcpConnection.window == 0 && now - tcpConnection.lastPushTime > 1000L) {
                    // Window probe while the client advertises a zero window
                    TcpConnection.sendPacket(tcpConnection, 16, ShieldUiKt.addUnsigned32(sendNext, -1), 0, 28);
                    tcpConnection.lastPushTime = now;
                }
                TcpState tcpState = tcpConnection.state;
                // Upstream data is also pulled on each pass here, not only when a client packet
                // arrives.
                if (tcpState == TcpState.ESTABLISHED || tcpState == TcpState.SYNACK_SENT) {
                    tcpConnection.readAndForward();
                    tcpConnection.updateSelectionKey();
                }
                // The idle limit is 30 minutes while both directions are open, and 1 minute once
                // the client sent FIN or upstream reached end of stream.
                int idleTimeout = !tcpConnection.clientFin && !tcpConnection.remoteEof ? 1800000 : 60000;
                if (now - tcpConnection.lastActivityTime > idleTimeout) {
                    tcpConnection.sendReset();
                }
            } else if (iOrdinal != 3) {
                throw new N1.o_2();
            }
            long up = tcpConnection.uploadBytes;
            // Flows with no traffic since the last flush skip the database. Otherwise upload goes
            // to counter 4 and download to counter 5, and both are zeroed so each byte is counted
            // once.
            if (up == 0L && tcpConnection.downloadBytes == 0L) {
                continue;
            }
            ShieldVpnService service = tcpConnection.owner.vpnService;
            long down = tcpConnection.downloadBytes;
            int uid = tcpConnection.uid;
            ShieldDatabase.addCounter(uid, 4, up);
            ShieldDatabase.addCounter(uid, 5, down);
            tcpConnection.uploadBytes = 0L;
            tcpConnection.downloadBytes = 0L;
        }
        Collection udpValues = this.udpSessions.values();
        for (Object next : s1.j_2.v0((Iterable) udpValues)) {
            UdpSession udpSession = (UdpSession) next;
            // 17 is the IP protocol number of UDP. The session's networkId is the uid stored when
            // the flow was admitted.
            if (checkFwUid && !this.vpnService.isConnectionAllowed(udpSession.networkId, 17, udpSession.dstAddress, udpSession.dstPort, true)) {
                udpSession.close();
                continue;
            }
            // timeoutMillis is 20 s or 120 s depending on the destination port. lastActivity is
            // refreshed by packets in both directions.
            if (now - udpSession.lastActivity > udpSession.timeoutMillis) {
                udpSession.close();
            }
            // After close this call finds both counters already zeroed, because close flushes
            // first.
            udpSession.flushStats();
        }
    }

    /**
     * Takes one raw packet from the tunnel. A ParsedPacket is produced only for an unfragmented
     * IPv4 packet, or an IPv6 packet without a fragment header, whose length fields fit the array.
     * Anything else returns without a reply.
     */
    public final void handlePacket(byte[] packet) throws IOException {
        int packetLength = packet.length;
        ParsedPacket tcpPacket = null;
        // 20 bytes is the smallest IPv4 header. IPv6 additionally needs its 40-byte fixed header.
        if (packetLength >= 20) {
            byte firstByte = packet[0];
            int version = firstByte >>> 4 & 0xf;
            if (version != 4) {
                if (version == 6 && packetLength >= 40) {
                    // The IPv6 payload length excludes the 40-byte fixed header, so it is added
                    // back. Example: a payload length of 20 gives a total of 60.
                    int totalLength = ShieldHelpers.readShortBE(packet, 4) + 40;
                    if (totalLength <= packetLength) {
                        int nextHeader = packet[6] & 0xff;
                        int offset = 40;
                        while (true) {
                            // Skip hop-by-hop (0), routing (43) and destination options (60) headers
                            if (nextHeader != 0 && nextHeader != 43 && nextHeader != 60) {
                                // Fragments (44) are dropped
                                if (nextHeader != 44 && offset <= totalLength) {
                                    // The source address is bytes 8 to 23 of the IPv6 header and
                                    // the destination is bytes 24 to 39.
                                    byte[] src = s1.i_2.I(packet, 8, 24);
                                    byte[] dst = s1.i_2.I(packet, 24, 40);
                                    ParsedPacket candidate = new ParsedPacket(totalLength, 6, nextHeader, offset, packet, src, dst);
                                    // TCP needs a segment of at least 20 bytes whose data offset
                                    // fits inside it, and UDP needs room for its 8-byte header.
                                    // Other protocols are accepted here but nothing below handles
                                    // them.
                                    if (nextHeader != 6 ? nextHeader != 17 || candidate.segmentLength() >= 8
                                            : candidate.segmentLength() >= 20 && candidate.headerLength() >= 20 && candidate.headerLength() <= candidate.segmentLength()) {
                                        tcpPacket = candidate;
                                    }
                                }
                                break;
                            }
                            // Each extension header needs at least 8 bytes present before its
                            // next-header and length bytes are read.
                            if (offset + 8 > totalLength) {
                                break;
                            }
                            nextHeader = packet[offset] & 0xff;
                            // The extension length byte counts 8-byte units beyond the first 8.
                            // Example: a length byte of 1 advances the offset by 16.
                            offset = ((packet[offset + 1] & 0xff) + 1) * 8 + offset;
                        }
                    }
                }
            } else {
                // IHL is the low nibble of the first byte, counted in 32-bit words. Example: 5
                // gives a 20-byte header.
                int ipHeaderLength = (firstByte & 0xf) * 4;
                int totalLength = ShieldHelpers.readShortBE(packet, 2);
                // The low 13 bits of bytes 6 and 7 are the fragment offset. A nonzero value marks
                // a later fragment with no transport header, and such a packet is dropped.
                if (ipHeaderLength >= 20 && totalLength >= ipHeaderLength && totalLength <= packetLength && (ShieldHelpers.readShortBE(packet, 6) & 0x1fff) == 0) {
                    int protocol = packet[9] & 0xff;
                    byte[] src = s1.i_2.I(packet, 12, 16);
                    byte[] dst = s1.i_2.I(packet, 16, 20);
                    ParsedPacket candidate = new ParsedPacket(totalLength, 4, protocol, ipHeaderLength, packet, src, dst);
                    if (protocol != 6 ? protocol != 17 || candidate.segmentLength() >= 8
                            : candidate.segmentLength() >= 20 && candidate.headerLength() >= 20 && candidate.headerLength() <= candidate.segmentLength()) {
                        tcpPacket = candidate;
                    }
                }
            }
        }
        if (tcpPacket == null) {
            return;
        }
        ShieldVpnService shieldVpnService = this.vpnService;
        byte[] raw = tcpPacket.raw;
        int headerOffset = tcpPacket.headerOffset;
        byte[] srcAddr = tcpPacket.srcAddr;
        byte[] dstAddr = tcpPacket.dstAddr;
        Selector selector = this.selector;
        int protocol = tcpPacket.protocol;
        if (protocol != 6) {
            if (protocol == 17) {
                // UDP to port 53 bypasses the session map and is handed to the service's executor.
                // Any Throwable from submitting is caught, and the packet is dropped.
                if (tcpPacket.dstPort() == 53) {
                    try {
                        shieldVpnService.ioExecutor.execute(new e0.a_2(shieldVpnService, 5, tcpPacket));
                    } catch (Throwable th) {
                        g.d_2.g(th);
                    }
                } else {
                    String strFlowKey = flowKey(tcpPacket);
                    HashMap map = this.udpSessions;
                    UdpSession udpSession = (UdpSession) map.get(strFlowKey);
                    if (udpSession == null) {
                        InetAddress dstAddress = InetAddress.getByAddress(dstAddr);
                        // A null result means the flow is not forwarded and no session is created.
                        InetSocketAddress upstreamAddress = shieldVpnService.redirectDns(17, dstAddress, tcpPacket.dstPort());
                        if (upstreamAddress == null) {
                            return;
                        }
                        InetAddress srcAddress = InetAddress.getByAddress(srcAddr);
                        // The owner uid is looked up once, when the session is created, and is
                        // then checked and stored with the session.
                        int uid = shieldVpnService.findOwnerUid(17, new InetSocketAddress(srcAddress, tcpPacket.srcPort()), new InetSocketAddress(dstAddress, tcpPacket.dstPort()));
                        if (!shieldVpnService.isConnectionAllowed(uid, 17, dstAddress, tcpPacket.dstPort(), false)) {
                            return;
                        }
                        DatagramChannel datagramChannel = DatagramChannel.open();
                        try {
                            DatagramSocket datagramSocket = datagramChannel.socket();
                            shieldVpnService.protect(datagramSocket);
                            datagramChannel.configureBlocking(false);
                            datagramChannel.connect(upstreamAddress);
                        } catch (IOException e) {
                            try {
                                datagramChannel.close();
                            } catch (Throwable th) {
                                g.d_2.g(th);
                            }
                            return;
                        }
                        udpSession = new UdpSession(this, strFlowKey, datagramChannel, srcAddr, tcpPacket.srcPort(), dstAddr, tcpPacket.dstPort(), dstAddress, uid);
                        // OP_READ is registered with the session as attachment, and only after
                        // setup succeeded, so a failed setup leaves no map entry.
                        datagramChannel.register(selector, SelectionKey.OP_READ, udpSession);
                        map.put(strFlowKey, udpSession);
                    }
                    udpSession.lastActivity = System.currentTimeMillis();
                    // The payload length is derived from the UDP length field minus its 8-byte
                    // header, together with the bytes that the IP total length leaves after that
                    // header. Example: a UDP length of 108 means 100 payload bytes at headerOffset
                    // + 8.
                    int length = G1.a_2.x(ShieldHelpers.readShortBE(raw, headerOffset + 4) - 8, 0, tcpPacket.totalLength - headerOffset - 8);
                    Object result;
                    try {
                        result = udpSession.channel.write(ByteBuffer.wrap(raw, headerOffset + 8, length));
                    } catch (Throwable th) {
                        result = g.d_2.g(th);
                    }
                    if (r1.i_2.a(result) != null) {
                        udpSession.close();
                    } else {
                        // The sent counter grows by the length computed above, not by the value
                        // that write returned.
                        udpSession.sentBytes += (long) length;
                    }
                }
            }
        } else {
            String strFlowKey = flowKey(tcpPacket);
            HashMap map2 = this.tcpSessions;
            TcpConnection tcpConnection = (TcpConnection) map2.get(strFlowKey);
            if (tcpConnection != null) {
                // Every packet of a known flow refreshes its idle timer, whatever its flags.
                tcpConnection.lastActivityTime = System.currentTimeMillis();
                // RST
                if (tcpPacket.hasFlag(4)) {
                    tcpConnection.close();
                } else {
                    boolean syn = tcpPacket.hasFlag(2);
                    TcpState synAckSent = TcpState.SYNACK_SENT;
                    if (syn) {
                        // A repeated SYN while our SYN-ACK is still unacknowledged means the
                        // client did not get it, so it is sent again.
                        if (tcpConnection.state == synAckSent) {
                            TcpConnection.sendPacket(tcpConnection, 18, tcpConnection.startTime, tcpConnection.mss, 12);
                        }
                    } else if (tcpConnection.state != TcpState.CONNECTING) {
                        boolean hasAck = tcpPacket.hasFlag(16);
                        TcpState established = TcpState.ESTABLISHED;
                        if (hasAck) {
                            long ackNumber = ShieldHelpers.readUnsignedIntBE(raw, headerOffset + 8);
                            // The client's advertised window is at offset 14 of the TCP header.
                            // The zero-window probe in expireIdle depends on this value.
                            tcpConnection.window = ShieldHelpers.readShortBE(raw, headerOffset + 14);
                            long ackedSeq = tcpConnection.ackedSeq;
                            // Wrap-safe distance from the last acknowledged byte. A valid ACK
                            // covers from 1 up to all bytes in flight; anything outside that range
                            // is ignored except 0.
                            int acked = (int) (ackNumber - ackedSeq);
                            long sendNext = tcpConnection.sendNext;
                            ByteRingBuffer receiveBuffer = tcpConnection.receiveBuffer;
                            if (1 <= acked && acked <= (int) (sendNext - ackedSeq)) {
                                // The FIN occupies one sequence number but no buffered byte
                                receiveBuffer.consume(tcpConnection.finSent && ackNumber == sendNext ? acked - 1 : acked);
                                tcpConnection.ackedSeq = ackNumber;
                                tcpConnection.lastPushTime = System.currentTimeMillis();
                                // New data was acknowledged, so the retransmit backoff and both
                                // retry counters start over.
                                tcpConnection.retransmitTimeout = 1000L;
                                tcpConnection.pendingAcks = 0;
                                tcpConnection.retryCount = 0;
                                if (tcpConnection.state == synAckSent) {
                                    tcpConnection.state = established;
                                }
                            } else if (acked == 0) {
                                if (tcpConnection.state == synAckSent) {
                                    tcpConnection.state = established;
                                }
                                // Third duplicate ACK triggers a fast retransmit
                                if (receiveBuffer.size > 0 && tcpPacket.payloadLength() == 0 && ++tcpConnection.retryCount == 3) {
                                    tcpConnection.sendData();
                                }
                            }
                        }
                        int payloadLength = tcpPacket.payloadLength();
                        int needAck;
                        if (payloadLength > 0) {
                            // Only in-order payload is taken. Out-of-order or repeated segments
                            // are not buffered, but they still get an ACK carrying the current
                            // recvSeq, which tells the client where to resume.
                            if ((int) (tcpPacket.seqNumber() - tcpConnection.recvSeq) == 0 && !tcpConnection.clientFin) {
                                int payloadOffset = tcpPacket.headerLength() + headerOffset;
                                int written = tcpConnection.sendBuffer.write(raw, payloadOffset, payloadLength);
                                // recvSeq advances only by the bytes sendBuffer took, so any part
                                // it did not take goes unacknowledged and must be sent again by
                                // the client.
                                tcpConnection.recvSeq = ShieldUiKt.addUnsigned32(tcpConnection.recvSeq, written);
                                tcpConnection.uploadBytes += (long) written;
                                tcpConnection.flushSendBuffer();
                            }
                            needAck = 1;
                        } else {
                            needAck = 0;
                        }
                        // FIN
                        if (tcpPacket.hasFlag(1) && !tcpConnection.clientFin) {
                            // A FIN's sequence number follows its payload. It is accepted only
                            // when all earlier data was taken, and it consumes one sequence
                            // number.
                            long finSeq = ShieldUiKt.addUnsigned32(tcpPacket.seqNumber(), payloadLength);
                            long recvSeq = tcpConnection.recvSeq;
                            if ((int) (finSeq - recvSeq) == 0) {
                                tcpConnection.clientFin = true;
                                tcpConnection.recvSeq = ShieldUiKt.addUnsigned32(recvSeq, 1);
                                tcpConnection.flushSendBuffer();
                                needAck = 1;
                            }
                        }
                        if (needAck != 0) {
                            // Flag value 16 is a bare ACK.
                            TcpConnection.sendPacket(tcpConnection, 16, 0L, 0, 30);
                        }
                        TcpState tcpState = tcpConnection.state;
                        if (tcpState == established || tcpState == synAckSent) {
                            tcpConnection.readAndForward();
                            tcpConnection.updateSelectionKey();
                        }
                        tcpConnection.closeIfFinished();
                    }
                }
            } else if (!tcpPacket.hasFlag(4)) {
                // Only a SYN without ACK can open a flow. Any other segment for an unknown flow
                // falls through to the reset at the end.
                if (tcpPacket.hasFlag(2) && !tcpPacket.hasFlag(16)) {
                    InetAddress dstAddress = InetAddress.getByAddress(dstAddr);
                    InetSocketAddress upstreamAddress = shieldVpnService.redirectDns(6, dstAddress, tcpPacket.dstPort());
                    int uid;
                    if (upstreamAddress == null) {
                        // The uid is -1 when the flow is not redirected, and that flow is refused
                        // below regardless.
                        uid = -1;
                    } else {
                        InetAddress srcAddress = InetAddress.getByAddress(srcAddr);
                        uid = shieldVpnService.findOwnerUid(6, new InetSocketAddress(srcAddress, tcpPacket.srcPort()), new InetSocketAddress(dstAddress, tcpPacket.dstPort()));
                    }
                    if (upstreamAddress != null && shieldVpnService.isConnectionAllowed(uid, 6, dstAddress, tcpPacket.dstPort(), false)) {
                        SocketChannel socketChannel = SocketChannel.open();
                        try {
                            Socket socket = socketChannel.socket();
                            shieldVpnService.protect(socket);
                            socketChannel.configureBlocking(false);
                            socketChannel.socket().setTcpNoDelay(true);
                            TcpConnection newConnection = new TcpConnection(this, strFlowKey, socketChannel, tcpPacket, dstAddress, uid);
                            // Stored before connect so the connection exists under its key from
                            // the start. The catch below removes it again if any setup step
                            // throws.
                            map2.put(strFlowKey, newConnection);
                            // A non-blocking connect may finish at once. Otherwise OP_CONNECT
                            // waits for completion.
                            if (socketChannel.connect(upstreamAddress)) {
                                newConnection.sendSynAck();
                                return;
                            } else {
                                socketChannel.register(selector, SelectionKey.OP_CONNECT, newConnection);
                                return;
                            }
                        } catch (IOException e) {
                            map2.remove(strFlowKey);
                            try {
                                socketChannel.close();
                            } catch (Throwable th) {
                                g.d_2.g(th);
                            }
                            // If setup throws, the SYN is answered with a reset acknowledging its
                            // sequence plus one, and no entry remains.
                            shieldVpnService.writeToTunnel(DnsCodec.buildQueryPacketWithFlags(dstAddr, tcpPacket.dstPort(), srcAddr, tcpPacket.srcPort(), 0L, ShieldUiKt.addUnsigned32(tcpPacket.seqNumber(), 1), 20, 0, null, 0, 0, 3840));
                            return;
                        }
                    }
                    // Refuse the connection with RST+ACK
                    shieldVpnService.writeToTunnel(DnsCodec.buildQueryPacketWithFlags(dstAddr, tcpPacket.dstPort(), srcAddr, tcpPacket.srcPort(), 0L, ShieldUiKt.addUnsigned32(tcpPacket.seqNumber(), 1), 20, 0, null, 0, 0, 3840));
                } else {
                    // The reset carries the segment's ACK number, or 0 if it had none, and
                    // acknowledges its sequence plus payload length. Example: seq 1000 with 50
                    // bytes acknowledges 1050.
                    long ackNumber = tcpPacket.hasFlag(16) ? ShieldHelpers.readUnsignedIntBE(raw, headerOffset + 8) : 0L;
                    shieldVpnService.writeToTunnel(DnsCodec.buildQueryPacketWithFlags(dstAddr, tcpPacket.dstPort(), srcAddr, tcpPacket.srcPort(), ackNumber, ShieldUiKt.addUnsigned32(tcpPacket.seqNumber(), tcpPacket.payloadLength()), 20, 0, null, 0, 0, 3840));
                }
            }
        }
    }

    /**
     * Resets every TCP flow and closes every UDP flow. The forwarder thread does it on its next
     * pass, since only that thread touches the session maps.
     */
    public final void resetSessions() {
        this.resetPending = true;
        this.selector.wakeup();
    }

    /**
     * Requests a permission re-check of every flow on the next expireIdle pass and wakes the
     * selector so that pass is not delayed.
     */
    public final void wakeup() {
        this.cleanupPending = true;
        this.selector.wakeup();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
