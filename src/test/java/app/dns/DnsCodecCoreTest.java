/*
 * Tests the DNS codec in isolation: it builds queries, reads back their questions, parses replies
 * and wraps an answer in an IPv4/UDP packet. The reply and record helpers append hand-built answer
 * records to a built query, so each test checks the parser against byte layouts it controls. The
 * tests cover one full round trip from query to tunnel packet, the three blocked answer forms for
 * A and AAAA, and malformed input, which must give null rather than throw.
 */
package app.dns;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.check.ShieldHelpers;
import java.util.Arrays;
import org.junit.Test;

public class DnsCodecCoreTest {
    /**
     * Source and destination IPv4 addresses used for the UDP packet built around an answer; the
     * UDP checksum check needs the same two addresses for its pseudo-header.
     */
    private static final byte[] TUN_DNS = {10, 111, (byte) 222, 53};
    private static final byte[] CLIENT = {10, 111, (byte) 222, 1};

    /** The query with a reply header and the given answer record appended, as an answer is built. */
    private static byte[] reply(byte[] query, DnsQuestion q, int rcode, byte[] answer) {
        // The copy keeps the header and question up to q.end and pads with zeros for the answer.
        // For an A record the answer is 16 bytes, so the result is q.end + 16 bytes long.
        byte[] r = Arrays.copyOf(query, q.end + answer.length);
        // Only bit 0 of the query's third byte, the recursion-desired flag, is kept; OR-ing 0x80
        // then sets the response bit.
        r[2] = (byte) (query[2] & 1 | 0x80);
        // Sets recursion-available and places the rcode in the low bits, for example 0x83 for
        // rcode 3.
        r[3] = (byte) (0x80 | rcode);
        System.arraycopy(answer, 0, r, q.end, answer.length);
        // ANCOUNT sits at offset 6 and is 1 only when answer bytes are appended, so an empty
        // answer gives a reply with no records.
        ShieldHelpers.writeShortBE(r, 6, answer.length > 0 ? 1 : 0);
        return r;
    }

    /** One record whose name points back at the question (offset 12). */
    private static byte[] record(int type, int ttl, byte[] data) {
        byte[] a = new byte[12 + data.length];
        // The bytes 0xC0 0x0C form a compression pointer to offset 12, where the question name
        // starts right after the 12-byte header.
        a[0] = (byte) 0xC0;
        a[1] = 12;
        ShieldHelpers.writeShortBE(a, 2, type);
        // Class 1 is IN. The TTL takes four bytes at offset 6 and the data length is at offset 10,
        // so an A record with 4 data bytes is 16 bytes long.
        ShieldHelpers.writeShortBE(a, 4, 1);
        ShieldHelpers.writeIntBE(a, 6, ttl);
        ShieldHelpers.writeShortBE(a, 10, data.length);
        System.arraycopy(data, 0, a, 12, data.length);
        return a;
    }

    @Test
    public void queryParsedAndAnswerBuiltIntoUdpPacket() {
        // The name is given in mixed case with a trailing dot; the parsed question gives it
        // lower-cased and without the dot.
        byte[] query = DnsCodec.buildQuery(0x1234, 1, "Ads.Example.com.");
        DnsQuestion q = DnsCodec.parseQuestion(query);
        assertEquals(0x1234, q.id);
        assertEquals("ads.example.com", q.name);
        assertEquals(1, q.type);
        assertEquals(1, q.qclass);
        assertEquals(query.length, q.end);

        byte[] answer = reply(query, q, 0, record(1, 120, new byte[] {93, (byte) 184, (byte) 216, 34}));
        DnsAnswer parsed = DnsCodec.parseResponse(answer);
        assertEquals(0, parsed.rcode);
        assertEquals(Arrays.asList("93.184.216.34"), parsed.getAddresses());
        DnsRecord rec = (DnsRecord) parsed.records.get(0);
        assertEquals("ads.example.com", rec.name);
        assertEquals(120L, rec.ttl);

        // The answer goes from port 53 to port 40000 and follows a 20-byte IPv4 header and an
        // 8-byte UDP header, which is why it is read back from offset 28.
        byte[] pkt = DnsCodec.buildUdpPacket(53, 40000, 0, answer.length, TUN_DNS, CLIENT, answer);
        // 0x45 is IPv4 with a five-word header, and protocol 17 is UDP.
        assertEquals(0x45, pkt[0]);
        assertEquals(17, pkt[9]);
        assertEquals(pkt.length, ShieldHelpers.readShortBE(pkt, 2));
        // A header checksum and a UDP checksum (with the pseudo-header) both verify to zero.
        assertEquals(0, DnsCodec.INSTANCE.checksum(pkt, 0, 20, 0));
        assertEquals(0, DnsCodec.INSTANCE.udpChecksum(pkt, TUN_DNS, CLIENT, 17, 20, pkt.length - 20));
        // The destination port lies at offset 22, two bytes into the UDP header.
        assertEquals(40000, ShieldHelpers.readShortBE(pkt, 22));
        assertArrayEquals(answer, Arrays.copyOfRange(pkt, 28, pkt.length));
    }

    @Test
    public void blockedAnswerFormsReadBack() {
        byte[] query = DnsCodec.buildQuery(7, 1, "tracker.example");
        DnsQuestion q = DnsCodec.parseQuestion(query);
        DnsAnswer nx = DnsCodec.parseResponse(reply(query, q, 3, new byte[0]));
        assertEquals(3, nx.rcode);
        assertEquals(0, nx.records.size());
        DnsAnswer refused = DnsCodec.parseResponse(reply(query, q, 5, new byte[0]));
        assertEquals(5, refused.rcode);
        // An A record of four zero bytes, read back as 0.0.0.0.
        DnsAnswer zeroA = DnsCodec.parseResponse(reply(query, q, 0, record(1, 300, new byte[4])));
        assertEquals(Arrays.asList("0.0.0.0"), zeroA.getAddresses());
        assertEquals(300L, ((DnsRecord) zeroA.records.get(0)).ttl);

        byte[] query6 = DnsCodec.buildQuery(8, 28, "tracker.example");
        DnsQuestion q6 = DnsCodec.parseQuestion(query6);
        DnsAnswer zeroAaaa = DnsCodec.parseResponse(reply(query6, q6, 0, record(28, 300, new byte[16])));
        assertEquals(28, ((DnsRecord) zeroAaaa.records.get(0)).type);
        // The expected text comes from the same helper applied to 16 zero bytes, so the check does
        // not depend on how IPv6 zeros are written out.
        assertEquals(ShieldHelpers.formatAddress(new byte[16]), ((DnsRecord) zeroAaaa.records.get(0)).data);
    }

    @Test
    public void malformedPacketsGiveNull() {
        // A buffer of only 16 bytes yields no question.
        assertNull(DnsCodec.parseQuestion(new byte[16]));
        byte[] query = DnsCodec.buildQuery(9, 1, "a.example");
        DnsQuestion q = DnsCodec.parseQuestion(query);
        // A record name that points at itself is a loop.
        byte[] loop = reply(query, q, 0, record(1, 60, new byte[4]));
        // This overwrites the low byte of the record's name pointer with q.end, so the name points
        // at its own offset. One byte is enough because this query is shorter than 256 bytes.
        loop[q.end + 1] = (byte) q.end;
        assertNull(DnsCodec.parseResponse(loop));
    }
}
