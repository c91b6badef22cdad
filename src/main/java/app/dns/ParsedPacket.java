/*
 * Views one IP packet in place. The constructor records the lengths, protocol, addresses and
 * transport header offset. Each accessor reads a transport-header field big-endian from raw at
 * headerOffset each time it is called.
 */
package app.dns;

import app.check.ShieldHelpers;

public final class ParsedPacket {
    public final byte[] raw;
    public final int totalLength;
    public final int ipVersion;
    public final int protocol;
    public final byte[] srcAddr;
    public final byte[] dstAddr;
    public final int headerOffset;

    public ParsedPacket(int totalLength, int ipVersion, int protocol, int headerOffset, byte[] raw, byte[] srcAddr, byte[] dstAddr) {
        this.raw = raw;
        this.totalLength = totalLength;
        this.ipVersion = ipVersion;
        this.protocol = protocol;
        this.srcAddr = srcAddr;
        this.dstAddr = dstAddr;
        this.headerOffset = headerOffset;
    }

    public final int dstPort() {
        return ShieldHelpers.readShortBE(this.raw, this.headerOffset + 2);
    }

    public final int headerLength() {
        // The data offset is the high nibble of byte 13's neighbour, byte 12, counted in 32-bit
        // words. Example: a nibble of 5 gives a 20-byte TCP header.
        return ((this.raw[this.headerOffset + 12] >>> 4) & 15) * 4;
    }

    public final long seqNumber() {
        return ShieldHelpers.readUnsignedIntBE(this.raw, this.headerOffset + 4);
    }

    public final int srcPort() {
        return ShieldHelpers.readShortBE(this.raw, this.headerOffset);
    }

    public final int segmentLength() {
        // The transport segment length, header included, taken from the IP total length rather
        // than the array size.
        return this.totalLength - this.headerOffset;
    }

    public final int payloadLength() {
        // Clamped to zero, so a header length larger than the segment yields no payload instead of
        // a negative count.
        int iHeaderLength = (this.totalLength - this.headerOffset) - headerLength();
        if (iHeaderLength < 0) {
            return 0;
        }
        return iHeaderLength;
    }

    public final boolean hasFlag(int flag) {
        // Byte 13 holds the TCP flags, and the mask 63 keeps the low six bits. Callers pass 1 for
        // FIN, 2 for SYN, 4 for RST and 16 for ACK.
        return (this.raw[this.headerOffset + 13] & 63 & flag) != 0;
    }
}
