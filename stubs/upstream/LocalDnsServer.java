// Stand-in for the public DNS servers, which cannot be reached here: a plain DNS server on a
// loopback address and UDP port 53 that answers A and AAAA questions from the names and addresses
// it is given, a name given as an alias first with its CNAME record (NOERROR with no answer for
// other names and types). The app reaches it only through
// its own setting, "שרתים שלי" with the address of this server (an IPv6 literal such as ::1).
package upstream;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocalDnsServer implements AutoCloseable {
    /** Lower-case name → its addresses, v4 and v6 mixed. */
    public final Map<String, List<InetAddress>> names = new ConcurrentHashMap<>();
    /** Lower-case alias → the name it stands for (answered as a CNAME, then that name's addresses). */
    public final Map<String, String> aliases = new ConcurrentHashMap<>();
    /** Names asked, in order, so a run can tell a cached answer from a fresh one. */
    public final List<String> asked = new CopyOnWriteArrayList<>();
    private final DatagramSocket socket;

    public LocalDnsServer(String address) throws IOException {
        socket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(address), 53));
        Thread thread = new Thread(this::serve, "local-dns");
        thread.setDaemon(true);
        thread.start();
    }

    public LocalDnsServer add(String name, String... addresses) throws IOException {
        List<InetAddress> list = new CopyOnWriteArrayList<>();
        for (String address : addresses) {
            list.add(InetAddress.getByName(address));
        }
        names.put(name.toLowerCase(), list);
        return this;
    }

    private void serve() {
        byte[] buffer = new byte[512];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                byte[] reply = answer(buffer, packet.getLength());
                if (reply != null) {
                    socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                }
            } catch (IOException ignored) {
            }
        }
    }

    private byte[] answer(byte[] query, int length) {
        if (length < 17) {
            return null;
        }
        StringBuilder name = new StringBuilder();
        int pos = 12;
        // Compression pointers in the question name are not followed, only plain labels.
        while (pos < length && query[pos] != 0) {
            int label = query[pos] & 0xff;
            if (name.length() > 0) {
                name.append('.');
            }
            name.append(new String(query, pos + 1, label, java.nio.charset.StandardCharsets.US_ASCII));
            pos += label + 1;
        }
        // Skips the zero byte, type and class; the class is never checked, so any class gets IN
        // answers.
        int end = pos + 5;
        if (end > length) {
            return null;
        }
        int type = ((query[pos + 1] & 0xff) << 8) | (query[pos + 2] & 0xff);
        String key = name.toString().toLowerCase();
        asked.add(key);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Echoes only the header and question; an additional record in the query, such as an EDNS
        // one, is dropped.
        out.write(query, 0, end);
        int count = 0;
        int owner = 12;
        String target = aliases.get(key);
        if (target != null) {
            java.io.ByteArrayOutputStream data = new java.io.ByteArrayOutputStream();
            for (String label : target.split("\\.")) {
                data.write(label.length());
                data.write(label.getBytes(java.nio.charset.StandardCharsets.US_ASCII), 0, label.length());
            }
            data.write(0);
            out.write(new byte[]{(byte) 0xc0, 12, 0, 5, 0, 1, 0, 0, 0, 60, 0, (byte) data.size()}, 0, 12);
            owner = out.size();
            out.write(data.toByteArray(), 0, data.size());
            key = target.toLowerCase();
            count++;
        }
        for (InetAddress address : names.getOrDefault(key, List.of())) {
            byte[] bytes = address.getAddress();
            if ((type == 1 && bytes.length == 4) || (type == 28 && bytes.length == 16)) {
                // Name pointer (the question's, or the alias target's), type, class IN, TTL 60 s, data length, address.
                out.write(new byte[]{(byte) (0xc0 | owner >> 8), (byte) owner, 0, (byte) type, 0, 1, 0, 0, 0, 60, 0, (byte) bytes.length}, 0, 12);
                out.write(bytes, 0, bytes.length);
                count++;
            }
        }
        byte[] reply = out.toByteArray();
        // QR and RA set, RD copied, rcode 0; one question, count answers, no other records.
        reply[2] = (byte) (0x80 | (query[2] & 1));
        reply[3] = (byte) 0x80;
        reply[4] = 0;
        reply[5] = 1;
        reply[6] = (byte) (count >> 8);
        reply[7] = (byte) count;
        reply[8] = reply[9] = reply[10] = reply[11] = 0;
        return reply;
    }

    @Override
    public void close() {
        socket.close();
    }
}
