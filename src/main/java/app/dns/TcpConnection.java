/*
 * Relays one TCP flow between the tunnel and a real SocketChannel, answering the client as the
 * destination: packets written to the tunnel use dstAddress/dstPort as their source and
 * localAddress/localPort as their target. Bytes read from the socket are cut into mss-sized
 * segments and kept in receiveBuffer, starting at ackedSeq, so retransmit can resend them.
 * sendBuffer holds bytes for the socket, which writeToRemote drains, and its free space is the
 * window advertised to the client. The owning PacketForwarder supplies the selector, the shared
 * read buffer, the MTU and the session map.
 */
package app.dns;

import app.check.ShieldHelpers;
import app.db.ShieldDatabase;
import buffer.ByteRingBuffer;
import shield.ui.util.ShieldUiKt;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;

public final class TcpConnection {
    public final long createdAt;
    public final String key;
    public final SocketChannel channel;
    public TcpState state;
    public final InetAddress remoteAddress;
    public final int uid;
    public final long startTime;
    /**
     * Sequence number of the oldest byte the client has not acknowledged; retransmit sends the
     * head of receiveBuffer under this number.
     */
    public long ackedSeq;
    /**
     * Next sequence number toward the client. sendNext - ackedSeq is the amount in flight, which
     * is checked against window.
     */
    public long sendNext;
    /**
     * Next sequence number expected from the client; every packet built here carries it as the
     * acknowledgment number.
     */
    public long recvSeq;
    /**
     * Window the client advertised, which limits how much readFromRemote may keep in flight.
     */
    public int window;
    public final int mss;
    public final ByteRingBuffer sendBuffer;
    public final ByteRingBuffer receiveBuffer;
    public int pendingAcks;
    public long lastActivityTime;
    public final PacketForwarder owner;
    public final byte[] localAddress;
    public final int localPort;
    public long lastPushTime;
    public boolean clientFin;
    public boolean finSent;
    public boolean shutdownSent;
    public long retransmitTimeout;
    public int retryCount;
    public long uploadBytes;
    public long downloadBytes;
    public final byte[] dstAddress;
    public final int dstPort;
    public boolean remoteEof;
    /**
     * True when the last window advertised by sendPacket$default was smaller than mss.
     * writeToRemote uses it to decide whether to send a window update.
     */
    public boolean windowLow;

    public TcpConnection(PacketForwarder _packetForwarder, String key, SocketChannel socketChannel, ParsedPacket parsedPacket, InetAddress inetAddr, int uid) {
        E1.j_2.e(key, "key");
        this.owner = _packetForwarder;
        this.key = key;
        this.channel = socketChannel;
        this.remoteAddress = inetAddr;
        this.uid = uid;
        this.localAddress = parsedPacket.srcAddr;
        this.localPort = parsedPacket.srcPort();
        this.dstAddress = parsedPacket.dstAddr;
        this.dstPort = parsedPacket.dstPort();
        TcpState state = TcpState.CONNECTING;
        this.state = state;
        // Random initial sequence number of our side
        this.startTime = H1.e_2.e.b();
        this.ackedSeq = startTime;
        this.sendNext = startTime;
        // The client's SYN consumes one sequence number, so the first data byte expected is its
        // sequence number plus one.
        this.recvSeq = ShieldUiKt.addUnsigned32(parsedPacket.seqNumber(), 1);
        byte[] raw = parsedPacket.raw;
        int offset = parsedPacket.headerOffset;
        // Bytes 14 and 15 of the TCP header hold the client's receive window.
        this.window = ShieldHelpers.readShortBE(raw, offset + 14);
        int headerLength = parsedPacket.headerLength();
        int totalLength = parsedPacket.totalLength;
        // Options lie between the fixed 20-byte header and the header length, clipped to the
        // packet end. For example, offset 20, header length 32 and totalLength 60 give min(52, 60)
        // - 40 = 12 option bytes.
        int optionsLength = (headerLength + offset > totalLength ? totalLength : headerLength + offset) - (offset + 20);
        // Scan the TCP options for the MSS option (kind 2, length 4)
        Integer mssOption = null;
        int pos = 0;
        while (pos < optionsLength) {
            int kind = raw[offset + 20 + pos] & 255;
            if (kind == 0) {
                break;
            }
            if (kind == 1) {
                pos++;
            } else if (pos + 1 >= optionsLength) {
                break;
            } else {
                int length = raw[offset + 21 + pos] & 255;
                // A length below 2 would never move pos forward, so the scan stops instead of
                // looping.
                if (length < 2) {
                    break;
                }
                // The MSS value is read only when all 4 option bytes lie inside the options area.
                if (kind == 2 && length == 4 && pos + 3 < optionsLength) {
                    mssOption = Integer.valueOf(ShieldHelpers.readShortBE(raw, offset + 22 + pos));
                    break;
                }
                pos += length;
            }
        }
        // Without an MSS option, the TCP default of 536 is used.
        int peerMss = mssOption != null ? mssOption.intValue() : 536;
        // Caps the segment size to what fits after the IP and TCP headers: 20+20 for a 4-byte IPv4
        // address, 40+20 for IPv6. For example, mtu 1500 on IPv4 with a peer MSS of 1460 gives
        // min(1460, 1460) = 1460.
        this.mss = Math.min(peerMss, this.owner.mtu - (this.localAddress.length == 4 ? 40 : 60));
        // sendBuffer holds 512 KiB for the socket; receiveBuffer holds 1 MiB of data sent to the
        // client but not yet acknowledged.
        this.sendBuffer = new ByteRingBuffer(524288);
        this.receiveBuffer = new ByteRingBuffer(1048576);
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.lastActivityTime = jCurrentTimeMillis;
        this.lastPushTime = jCurrentTimeMillis;
        this.retransmitTimeout = 1000L;
        this.createdAt = jCurrentTimeMillis;
    }

    public final void close() {
        // Returns early only when the connection is already CLOSED and already gone from the
        // session map, so a CLOSED connection that is still registered is still cleaned up.
        if (this.state == TcpState.CLOSED && !this.owner.tcpSessions.containsKey(this.key)) {
            return;
        }
        this.state = TcpState.CLOSED;
        long j = this.uploadBytes;
        // Upload and download totals go to counters 4 and 5 for this uid, then reset to zero so a
        // repeated close does not add them twice.
        if (j != 0 || this.downloadBytes != 0) {
            long download = this.downloadBytes;
            ShieldDatabase.addCounter(this.uid, 4, j);
            ShieldDatabase.addCounter(this.uid, 5, download);
            this.uploadBytes = 0L;
            this.downloadBytes = 0L;
        }
        try {
            this.channel.close();
        } catch (Throwable th) {
            g.d_2.g(th);
        }
        // This removal is also what makes any later close return early.
        this.owner.tcpSessions.remove(this.key);
    }

    public final void closeIfFinished() {
        // Both directions are finished: the client sent FIN, our FIN was sent and acknowledged
        // (ackedSeq has caught up to sendNext), and no bytes remain for the socket.
        boolean finished = this.clientFin && this.finSent && this.ackedSeq == this.sendNext && this.sendBuffer.size == 0;
        if (finished) {
            close();
        }
    }

    // Sends a packet without payload to the client; bit 2 of defaults uses sendNext as
    // sequence number, bit 16 leaves out the MSS option.
    public static void sendPacket$default(TcpConnection tcpConnection, int flags, long seq, int mssOption, int defaults) {
        long sequence = (defaults & 2) != 0 ? tcpConnection.sendNext : seq;
        int mssValue = (defaults & 0x10) != 0 ? 0 : mssOption;
        ByteRingBuffer buffer = tcpConnection.sendBuffer;
        // The advertised window is sendBuffer's free space capped at 65535, the most a 16-bit
        // window field holds; 524288 bytes free is advertised as 65535.
        int advertised = Math.min(buffer.capacity - buffer.size, 65535);
        tcpConnection.windowLow = advertised < tcpConnection.mss;
        tcpConnection.owner.vpnService.writeToTunnel(DnsCodec.buildQueryPacketWithFlags(tcpConnection.dstAddress, tcpConnection.dstPort, tcpConnection.localAddress, tcpConnection.localPort, sequence, tcpConnection.recvSeq, flags, advertised, null, 0, 0, mssValue));
    }

    public static void sendPacket(TcpConnection tcpConnection, int flags, long seq, int mssOption, int defaults) {
        sendPacket$default(tcpConnection, flags, seq, mssOption, defaults);
    }

    /**
     * This method and the five below it only delegate, to onConnected, reset, retransmit,
     * readFromRemote, writeToRemote and updateInterestOps.
     */
    public final void sendSynAck() {
        onConnected();
    }

    public final void sendReset() {
        reset();
    }

    public final void sendData() {
        retransmit();
    }

    public final void readAndForward() {
        readFromRemote();
    }

    public final void flushSendBuffer() {
        writeToRemote();
    }

    public final void updateSelectionKey() {
        updateInterestOps();
    }

    // Flags: 16 ACK, 17 FIN|ACK, 18 SYN|ACK, 20 RST|ACK, 24 PSH|ACK
    public final void onConnected() {
        this.state = TcpState.SYNACK_SENT;
        // defaults 12 leaves bits 2 and 16 clear, so the SYN|ACK goes out with startTime as its
        // sequence number and carries the MSS option.
        sendPacket$default(this, 18, this.startTime, this.mss, 12);
        // The SYN counts as one sequence number, so data toward the client starts at startTime + 1
        // with nothing in flight.
        this.sendNext = this.ackedSeq = ShieldUiKt.addUnsigned32(this.startTime, 1);
        this.lastPushTime = System.currentTimeMillis();
        updateInterestOps();
    }

    public final void readFromRemote() {
        if (this.remoteEof) {
            return;
        }
        TcpState current = this.state;
        // Nothing is read before onConnected has moved the state past CONNECTING, and nothing is
        // read after close.
        if (current == TcpState.CLOSED || current == TcpState.CONNECTING) {
            return;
        }
        while (true) {
            // Each pass reads at most the smallest of three limits: what the client window still
            // allows, what receiveBuffer can keep, and the capacity of the shared readBuffer. For
            // example, window 65535 with 60000 in flight allows 5535 bytes.
            int inFlight = (int) (this.sendNext - this.ackedSeq);
            int allowed = this.window - inFlight;
            ByteRingBuffer buffer = this.receiveBuffer;
            int free = buffer.capacity - buffer.size;
            int min = Math.min(allowed, Math.min(free, this.owner.readBuffer.capacity()));
            if (min <= 0) {
                break;
            }
            ByteBuffer readBuffer = this.owner.readBuffer;
            ((Buffer) readBuffer).clear();
            ((Buffer) readBuffer).limit(min);
            int read;
            try {
                read = this.channel.read(readBuffer);
            } catch (IOException e) {
                reset();
                return;
            }
            // A read of -1 means the remote ended its stream: the loop stops and a FIN is sent
            // after it.
            if (read < 0) {
                this.remoteEof = true;
                break;
            }
            if (read == 0) {
                break;
            }
            this.downloadBytes += (long) read;
            byte[] bytes = readBuffer.array();
            // Data is stored in receiveBuffer before it is sent so that retransmit can resend it
            // starting at ackedSeq.
            buffer.write(bytes, 0, read);
            int next;
            // Splits the read into mss-sized segments, and only the last one carries PSH. For
            // example, read 3000 with mss 1460 sends 1460, 1460 and 80 bytes with flags 16, 16 and
            // 24, and sendNext advances by 3000.
            for (int start = 0; start < read; start = next) {
                int chunk = Math.min(this.mss, read - start);
                next = start + chunk;
                int flags = next == read ? 24 : 16;
                ByteRingBuffer pending = this.sendBuffer;
                int advertised = Math.min(pending.capacity - pending.size, 65535);
                this.owner.vpnService.writeToTunnel(TcpPacketBuilder.build(this.dstAddress, this.dstPort, this.localAddress, this.localPort, this.sendNext, this.recvSeq, flags, advertised, bytes, start, chunk, 2048));
                this.sendNext = ShieldUiKt.addUnsigned32(this.sendNext, chunk);
            }
            long now = this.lastActivityTime = System.currentTimeMillis();
            // A buffer size equal to this read means receiveBuffer was empty before it, so
            // lastPushTime marks when the oldest unacknowledged data went out.
            if (buffer.size == read) {
                this.lastPushTime = now;
            }
        }
        // defaults 30 sends FIN|ACK at sendNext without the MSS option; the FIN takes one sequence
        // number, hence the increment.
        if (this.remoteEof && !this.finSent) {
            sendPacket$default(this, 17, 0L, 0, 30);
            this.sendNext = ShieldUiKt.addUnsigned32(this.sendNext, 1);
            this.finSent = true;
        }
        updateInterestOps();
        closeIfFinished();
    }

    public final void reset() {
        // No RST is sent once CLOSED, but close still runs. The RST advertises a window of 0.
        if (this.state != TcpState.CLOSED) {
            this.owner.vpnService.writeToTunnel(TcpPacketBuilder.build(this.dstAddress, this.dstPort, this.localAddress, this.localPort, this.sendNext, this.recvSeq, 20, 0, null, 0, 0, 3840));
        }
        close();
    }

    // Resends the oldest unacknowledged data, or the FIN once all data went out
    public final void retransmit() {
        ByteRingBuffer buffer = this.receiveBuffer;
        int size = buffer.size;
        if (size == 0) {
            if (this.finSent) {
                long acked = this.ackedSeq;
                long next = this.sendNext;
                if (acked != next) {
                    // sendNext already counts the FIN, so the FIN's own sequence number is
                    // sendNext - 1. defaults 28 uses that given sequence number and leaves out the
                    // MSS option.
                    sendPacket$default(this, 17, ShieldUiKt.addUnsigned32(next, -1), 0, 28);
                }
            }
            return;
        }
        int min = Math.min(this.mss, size);
        byte[] bytes = new byte[min];
        // Resends up to mss bytes from the head of receiveBuffer under ackedSeq as PSH|ACK,
        // leaving sendNext unchanged.
        buffer.peek(bytes, min);
        ByteRingBuffer pending = this.sendBuffer;
        int advertised = Math.min(pending.capacity - pending.size, 65535);
        this.owner.vpnService.writeToTunnel(TcpPacketBuilder.build(this.dstAddress, this.dstPort, this.localAddress, this.localPort, this.ackedSeq, this.recvSeq, 24, advertised, bytes, 0, min, 2048));
    }

    // OP_CONNECT while connecting, else OP_READ and OP_WRITE as the buffers allow
    public final void updateInterestOps() {
        Selector selector = this.owner.selector;
        SelectableChannel selectable = this.channel;
        SelectionKey selectionKey = selectable.keyFor(selector);
        TcpState current = this.state;
        int ops;
        if (current == TcpState.CONNECTING) {
            ops = SelectionKey.OP_CONNECT;
        } else if (current != TcpState.CLOSED) {
            ByteRingBuffer buffer;
            // Reading pauses at remote EOF, when the client window is full, or when receiveBuffer
            // has no room, so a slow client slows reads from the socket.
            if (!this.remoteEof && (int) (this.sendNext - this.ackedSeq) < this.window && (buffer = this.receiveBuffer).capacity - buffer.size > 0) {
                ops = SelectionKey.OP_READ;
            } else {
                ops = 0;
            }
            if (this.sendBuffer.size > 0) {
                ops |= SelectionKey.OP_WRITE;
            }
        } else {
            ops = 0;
        }
        if (selectionKey == null) {
            // A channel not yet registered is registered with this connection as its attachment,
            // but only when some interest is wanted.
            if (ops != 0) {
                try {
                    selectable.register(this.owner.selector, ops, this);
                } catch (Exception ignored) {
                }
            }
        } else {
            try {
                // The interest set is written only when it changes, and any exception here is
                // ignored.
                if (selectionKey.isValid() && selectionKey.interestOps() != ops) {
                    selectionKey.interestOps(ops);
                }
            } catch (Exception ignored) {
            }
        }
    }

    public final void writeToRemote() {
        SocketChannel socketChannel = this.channel;
        ByteRingBuffer buffer = this.sendBuffer;
        TcpState current = this.state;
        if (current == TcpState.CONNECTING || current == TcpState.CLOSED) {
            return;
        }
        boolean wasLow = this.windowLow;
        try {
            while (true) {
                int size = buffer.size;
                if (size > 0) {
                    // Writes only the contiguous span from head to the array end, and the loop
                    // then continues with what remains. For example, head at 524000 of 524288 with
                    // 1000 bytes queued writes at most 288 bytes first.
                    int min = Math.min(size, buffer.array.length - buffer.head);
                    int written = socketChannel.write(ByteBuffer.wrap(buffer.array, buffer.head, min));
                    if (written > 0) {
                        buffer.consume(written);
                        continue;
                    }
                }
                // Once the client has sent FIN and every byte is written, the socket output is
                // shut down once, passing the FIN on while reading from the remote can continue.
                if (this.clientFin && buffer.size == 0 && !this.shutdownSent) {
                    this.shutdownSent = true;
                    socketChannel.socket().shutdownOutput();
                }
                break;
            }
        } catch (IOException e) {
            // A write failure resets the connection toward the client instead of leaving it half
            // open.
            reset();
            return;
        }
        // Tell the client the window has opened again
        if (wasLow && Math.min(buffer.capacity - buffer.size, 65535) >= this.mss) {
            sendPacket$default(this, 16, 0L, 0, 30);
        }
        updateInterestOps();
    }
}
