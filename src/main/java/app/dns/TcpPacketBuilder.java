/*
 * A single static call hands addresses, ports, sequence and acknowledgement numbers, flags, window
 * and a slice of payload to DnsCodec.buildQueryPacketWithFlags, and returns the bytes it builds.
 */
package app.dns;

/**
 * The TCP segments that TcpConnection writes to the tunnel. DnsCodec.encodePacket (Java name
 * buildQueryPacketWithFlags) builds them.
 */
public final class TcpPacketBuilder {
    /** The last argument is the Kotlin default mask of encodePacket; 2048 leaves out the MSS option. */
    public static byte[] build(byte[] src, int srcPort, byte[] dst, int dstPort, long seq, long ack, int flags, int window, byte[] data, int offset, int length, int defaults) {
        return DnsCodec.buildQueryPacketWithFlags(src, srcPort, dst, dstPort, seq, ack, flags, window, data, offset, length, 0);
    }
}
