/*
 * Encodes and decodes DNS messages and wraps payloads in raw IPv4 or IPv6 packets with UDP or TCP
 * headers. Every parser relies on readName to step over names, which may be compressed. The
 * parsers wrap their work in runCatching, so a truncated or malformed packet yields null or an
 * empty list rather than an exception. Each packet builder calls writeIpHeader first, then fills
 * the transport header and payload, and computes the transport checksum last over a pseudo-header
 * through wordSum and checksum. The object also implements NetworkHooks with plain JDK defaults,
 * and ipId is shared mutable state that advances with each IPv4 header.
 */
package app.dns

import app.check.formatAddress
import app.check.readUnsignedIntBE
import app.check.readShortBE
import app.check.writeIntBE
import app.check.writeShortBE
import java.net.DatagramSocket
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import javax.net.SocketFactory


object DnsCodec : NetworkHooks {

    /**
     * IPv4 identification counter shared by every caller; writeIpHeader writes its low 16 bits and
     * then increments it.
     */
    var ipId = 0

    // סכום מילים של 16 ביט (big-endian) בלי קיפול; בית אחרון בודד נחשב כבית עליון.
    fun wordSum(data: ByteArray, offset: Int, length: Int, initial: Long): Long {
        var i = offset
        var acc = initial
        // The loop needs two bytes left to run, so with length 5 it sums the pairs at offset and
        // offset+2 and leaves one byte for the tail step.
        while (i + 1 < offset + length) {
            acc += (((data[i].toInt() and 0xFF) shl 8) or (data[i + 1].toInt() and 0xFF)).toLong()
            i += 2
        }
        // An odd trailing byte is padded with a zero low byte, so 0xAB adds 0xAB00.
        if (i < offset + length) acc += ((data[i].toInt() and 0xFF) shl 8).toLong()
        return acc
    }

    // מחשב checksum של 16 ביט: מקפל את ה-carry ומחזיר משלים לאחד.
    fun checksum(data: ByteArray, offset: Int, length: Int, sum: Long): Int {
        var acc = wordSum(data, offset, length, sum)
        // Folds carries back into the low 16 bits until none remain, so 0x1FFFE becomes 0xFFFE + 1
        // = 0xFFFF before the complement is taken.
        while (acc ushr 16 != 0L) acc = (acc and 0xFFFF) + (acc ushr 16)
        return (acc.inv() and 0xFFFF).toInt()
    }

    // checksum עם pseudo-header (כתובות, פרוטוקול ואורך) עבור UDP/TCP.
    fun udpChecksum(ipPacket: ByteArray, src: ByteArray, dst: ByteArray, protocol: Int, offset: Int, length: Int): Int {
        // Pseudo-header sum of source then destination address; it works for 4- or 16-byte
        // addresses because wordSum takes the array size. Protocol and transport length are added
        // as plain values.
        val pseudo = wordSum(dst, 0, dst.size, wordSum(src, 0, src.size, 0L))
        return checksum(ipPacket, offset, length, pseudo + protocol + length)
    }

    // מפענח תשובת DNS: קוד התשובה ורשומות ה-answer; null בשגיאה או בחבילה קצרה.
    @JvmStatic
    fun parseResponse(pkt: ByteArray): DnsAnswer? {
        // Anything shorter than the 12-byte DNS header has no counts to read.
        if (pkt.size < 12) return null
        return runCatching {
            // RCODE is the low 4 bits of the fourth header byte.
            val rcode = pkt[3].toInt() and 0xF
            val qdcount = readShortBE(pkt, 4)
            val ancount = readShortBE(pkt, 6)
            var pos = 12
            // Each question is a name followed by a 2-byte type and a 2-byte class, hence the +4.
            repeat(qdcount) { pos = readName(pkt, pos).second + 4 }
            val records = ArrayList<DnsRecord>(ancount)
            for (n in 0 until ancount) {
                val (name, off) = readName(pkt, pos)
                val type = readShortBE(pkt, off)
                // After the name a record holds type(2), class(2), TTL(4) and rdlength(2), so TTL
                // sits at +4 and rdata at +10. ttlOffset is stored in the record alongside the
                // decoded value.
                val ttlOffset = off + 4
                val ttl = readUnsignedIntBE(pkt, ttlOffset)
                val rdlength = readShortBE(pkt, off + 8)
                val rdata = off + 10
                pos = rdata + rdlength
                // A record whose rdata runs past the packet ends parsing; only the records before
                // it are kept.
                if (pos > pkt.size) break
                var data = ""
                when {
                    // off+14 equals rdata+4. An A record is decoded only when rdlength is 4; other
                    // types and sizes leave data empty but still add a record.
                    type == 1 -> if (rdlength == 4) data = formatAddress(pkt.copyOfRange(rdata, off + 14))
                    // A CNAME target is itself a name and may use a pointer back into earlier
                    // parts of the packet.
                    type == 5 -> data = readName(pkt, rdata).first
                    // off+26 equals rdata+16, the full IPv6 address.
                    type == 28 && rdlength == 16 -> data = formatAddress(pkt.copyOfRange(rdata, off + 26))
                }
                records.add(DnsRecord(name, type, ttl, data, ttlOffset))
            }
            DnsAnswer(rcode, records)
        }.getOrNull()
    }

    // בונה שאילתת DNS עם שאלה אחת (class IN).
    @JvmStatic @JvmName("buildQuery")
    fun build(dnsid: Int, qtype: Int, name: String): ByteArray {
        // Trailing dots and empty labels are dropped, so "example.com." and "example..com" both
        // give the labels example and com.
        val labels = name.trimEnd('.').split('.').filter { it.isNotEmpty() }
        // 17 is the 12-byte header plus the terminating zero byte, the 2-byte qtype and the 2-byte
        // qclass; each label adds a length byte, so "example.com" gives 17 + 8 + 4 = 29.
        val size = 17 + labels.sumOf { it.length + 1 }
        val data = ByteArray(size)
        writeShortBE(data, 0, dnsid)
        // Sets only the RD (recursion desired) bit; every other header field except the ID and
        // QDCOUNT=1 stays zero.
        data[2] = 1
        writeShortBE(data, 4, 1)
        var o = 12
        for (label in labels) {
            val bytes = label.toByteArray(Charsets.US_ASCII)
            data[o++] = bytes.size.toByte()
            bytes.copyInto(data, o); o += bytes.size
        }
        data[o++] = 0
        writeShortBE(data, o, qtype); o += 2
        writeShortBE(data, o, 1)
        return data
    }

    // מפענח את השאלה הראשונה בשאילתה; null בשגיאה או בחבילה קצרה.
    @JvmStatic @JvmName("parseQuestion")
    fun parse(dg: ByteArray): DnsQuestion? {
        val size = dg.size
        // 17 bytes is the smallest possible query: header, root name, type and class.
        if (size < 17) return null
        return runCatching {
            val pkt = if (size == dg.size) dg else dg.copyOfRange(0, size)
            // This return is non-local and exits parse with null when QDCOUNT is zero.
            if (readShortBE(pkt, 4) < 1) return null
            val question = readName(pkt, 12)
            val end = question.second + 4
            // The name must be followed by a complete type and class.
            if (end > pkt.size) return null
            // Arguments in order: ID, type, class, offset just past the question, and the
            // lowercased name.
            DnsQuestion(
                readShortBE(pkt, 0),
                readShortBE(pkt, question.second),
                readShortBE(pkt, question.second + 2),
                end,
                question.first
            )
        }.getOrNull()
    }

    // קורא שם תחום עם סיוע לדחיס פוינטרים נכנסים (0b11xxxxxx = הפניה).
    // @return Pair<שם, אינדקס אחרי> — האינדקס מתעדכן רק מחוץ להפניות פנימיות
    fun readName(pkt: ByteArray, start: Int): Pair<String, Int> {
        val sb = StringBuilder()
        var idx = start
        // end marks the index just past the name at its original position; once a pointer is
        // followed it stays fixed after that pointer's two bytes.
        var end = -1

        var hops = 0
        while (true) {
            val len = pkt[idx].toInt() and 0xFF
            // A zero-length label ends the name, and end is set here only if no pointer was
            // followed.
            if (len == 0) { if (end < 0) end = idx + 1; break }
            if ((len and 0xC0) == 0xC0) {
                // פוינטר דחיסה: ORing 6 ביטים עליונים עם בית נוסף
                if (end < 0) end = idx + 2
                // The target is the 14-bit offset from the low 6 bits plus the next byte, so 0xC0
                // 0x0C jumps to offset 12.
                idx = ((len and 0x3F) shl 8) or (pkt[idx + 1].toInt() and 0xFF)
                // More than 20 jumps throws; parseResponse, parse and ttlOffsets turn that into
                // null or an empty list.
                if (++hops > 20) throw IllegalArgumentException("pointer loop")
                continue
            }
            if (sb.isNotEmpty()) sb.append('.')
            for (i in 1..len) {
                val ch = pkt[idx + i].toInt() and 0xFF
                // Only ASCII A–Z are lowercased, by adding 32; every other byte is appended as its
                // Latin-1 character.
                sb.append(if (ch in 65..90) (ch + 32).toChar() else ch.toChar())
            }
            idx += len + 1
        }
        return sb.toString() to end
    }

    // בונה חבילת TCP מלאה: כותרת IP, כותרת TCP (עם אופציית MSS כש-mss > 0) ונתונים.
    @JvmStatic @JvmName("buildQueryPacketWithFlags")
    fun encodePacket(src: ByteArray, srcport: Int, dstip: ByteArray, dstport: Int, id: Long, ack: Long, frame: Int, window: Int, data: ByteArray? = null, datastart: Int = 0, datalen: Int = 0, mss: Int = 0): ByteArray {
        // The source address length chooses IPv4 with a 20-byte header or IPv6 with a 40-byte
        // header.
        val iphdr = if (src.size == 4) 20 else 40
        // The MSS option adds 4 bytes: kind 2, length 4 and a 2-byte value.
        val tcphdr = (if (mss > 0) 4 else 0) + 20
        val headerlen = iphdr + tcphdr
        val pkt = ByteArray(headerlen + datalen)
        val tcplen = tcphdr + datalen
        writeIpHeader(pkt, src, dstip, 6, tcplen)
        writeShortBE(pkt, iphdr, srcport)
        writeShortBE(pkt, iphdr + 2, dstport)
        writeIntBE(pkt, iphdr + 4, id)
        writeIntBE(pkt, iphdr + 8, ack)
        // Data offset in 32-bit words goes in the upper nibble, so 20 bytes gives 0x50 and 24
        // gives 0x60.
        pkt[iphdr + 12] = ((tcphdr / 4) shl 4).toByte()
        // frame is the TCP flags byte, truncated to 8 bits.
        pkt[iphdr + 13] = frame.toByte()
        writeShortBE(pkt, iphdr + 14, window.coerceIn(0, 65535))
        if (mss > 0) {
            pkt[iphdr + 20] = 0x02; pkt[iphdr + 21] = 0x04
            writeShortBE(pkt, iphdr + 22, mss)
        }
        if (data != null && datalen > 0) data.copyInto(pkt, headerlen, datastart, datastart + datalen)
        // The checksum field at iphdr+16 is still zero while the whole segment is summed, which is
        // why it is written last.
        writeShortBE(pkt, iphdr + 16, udpChecksum(pkt, src, dstip, 6, iphdr, tcplen))
        return pkt
    }

    // מחזיר את היסטי שדה ה-TTL של כל הרשומות (חוץ מ-OPT); רשימה ריקה בשגיאה.
    fun ttlOffsets(pkt: ByteArray): List<Int> = runCatching {
        val offsets = ArrayList<Int>()
        val qdcount = readShortBE(pkt, 4)
        // Answer, authority and additional records are walked as one sequence.
        val count = readShortBE(pkt, 6) + readShortBE(pkt, 8) + readShortBE(pkt, 10)
        var pos = 12
        repeat(qdcount) { pos = readName(pkt, pos).second + 4 }
        repeat(count) {
            val off = readName(pkt, pos).second
            // Type 41 is the EDNS OPT pseudo-record, whose TTL field holds flags rather than a
            // TTL.
            if (readShortBE(pkt, off) != 41) offsets.add(off + 4)
            // The next record starts after the 10 fixed bytes plus rdlength.
            pos = off + 10 + readShortBE(pkt, off + 8)
        }
        offsets
    }.getOrElse { emptyList() }

    // בונה חבילת UDP מלאה עם כותרת IP; checksum 0 נכתב כ-0xFFFF.
    @JvmStatic
    fun buildResponsePacket(srcport: Int, dstport: Int, offset: Int, length: Int, srcip: ByteArray, dstip: ByteArray, payload: ByteArray): ByteArray {
        val iphdr = if (srcip.size == 4) 20 else 40
        val headerlen = iphdr + 8
        val udplen = 8 + length
        val pkt = ByteArray(headerlen + length)
        writeIpHeader(pkt, srcip, dstip, 17, udplen)
        writeShortBE(pkt, iphdr, srcport)
        writeShortBE(pkt, iphdr + 2, dstport)
        writeShortBE(pkt, iphdr + 4, udplen)
        // Copies length bytes of payload starting at offset.
        payload.copyInto(pkt, headerlen, offset, offset + length)
        var sum = udpChecksum(pkt, srcip, dstip, 17, iphdr, udplen)
        // A zero UDP checksum on the wire means none, so a computed zero is sent as 0xFFFF, its
        // one's-complement equivalent.
        if (sum == 0) sum = 0xFFFF
        writeShortBE(pkt, iphdr + 6, sum)
        return pkt
    }

    // כותב כותרת IPv4/IPv6; protocol ב-byte 9 (או nextheader ב-IPv6).
    fun writeIpHeader(pkt: ByteArray, srcip: ByteArray, dstip: ByteArray, protocol: Int, payloadlen: Int) {
        if (srcip.size == 4) {
            // Version 4 and a header length of 5 words.
            pkt[0] = 0x45.toByte()
            writeShortBE(pkt, 2, 20 + payloadlen)
            writeShortBE(pkt, 4, ipId++ and 0xFFFF)
            // Flags set Don't Fragment with fragment offset 0; byte 8 is TTL 64.
            writeShortBE(pkt, 6, 0x4000)
            pkt[8] = 0x40
            pkt[9] = protocol.toByte()
            srcip.copyInto(pkt, 12, 0, 0 + 4)
            dstip.copyInto(pkt, 16, 0, 0 + 4)
            // The header is summed while bytes 10–11 are still zero, which assumes a freshly
            // allocated buffer.
            val sum = checksum(pkt, 0, 20, 0).toLong()
            writeShortBE(pkt, 10, sum.toInt())
        } else {
            // The IPv6 payload length excludes the 40-byte header; next header and hop limit 64
            // follow, and IPv6 has no header checksum.
            pkt[0] = 0x60.toByte()
            writeShortBE(pkt, 4, payloadlen)
            pkt[6] = protocol.toByte()
            pkt[7] = 0x40
            srcip.copyInto(pkt, 8, 0, 0 + 16)
            dstip.copyInto(pkt, 24, 0, 0 + 16)
        }
    }

    /**
     * No-op: sockets are left unchanged.
     */
    override fun protect(socket: DatagramSocket) {}

    override fun openConnection(url: URL): HttpURLConnection = url.openConnection() as HttpURLConnection

    override fun socketFactory(): SocketFactory = SocketFactory.getDefault()

    override fun resolveHost(host: String): List<InetAddress> = InetAddress.getAllByName(host).toList()

    // The names Java also calls these by.
    @JvmStatic
    fun parseRecord(dg: ByteArray): DnsQuestion? = parse(dg)

    @JvmStatic
    fun buildUdpPacket(srcport: Int, dstport: Int, offset: Int, length: Int, srcip: ByteArray, dstip: ByteArray, payload: ByteArray): ByteArray =
        buildResponsePacket(srcport, dstport, offset, length, srcip, dstip, payload)
}
