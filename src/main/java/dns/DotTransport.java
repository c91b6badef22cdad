/*
 * Sends each DNS message over a fresh TLS connection. The host is resolved and a plain socket is
 * opened through the NetworkHooks, TLS is layered on top, the query is written with its length
 * prefix, and one length-prefixed reply is read back. Nested finally blocks close both sockets on
 * every path. close() has nothing to release because no connection outlives a query.
 */
package dns;

import app.dns.NetworkHooks;
import app.dns.Upstream;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * DNS over TLS (RFC 7858) for "tls://host[:port]" servers: one TLS connection per query, the
 * message framed by a 2-byte length both ways. The certificate must match host.
 */
public final class DotTransport implements Upstream {
    public final String host;
    public final int port;
    public final NetworkHooks binder;
    public final int timeoutMillis = 4000;

    public DotTransport(String host, int port, NetworkHooks binder) {
        this.host = host;
        this.port = port;
        this.binder = binder;
    }

    @Override
    public final byte[] query(byte[] query) throws IOException {
        // Only the first address is ever tried; a failure to connect to it ends the query with an
        // exception.
        List addresses = binder.resolveHost(host);
        if (addresses.isEmpty()) {
            throw new IOException("DoT: no address for " + host);
        }
        Socket plain = binder.socketFactory().createSocket();
        try {
            plain.connect(new InetSocketAddress((InetAddress) addresses.get(0), port), timeoutMillis);
            plain.setSoTimeout(timeoutMillis);
            // The final true makes closing the TLS socket also close plain. The outer finally
            // still closes plain when a step before this line fails.
            SSLSocket socket = (SSLSocket) ((SSLSocketFactory) SSLSocketFactory.getDefault()).createSocket(plain, host, port, true);
            try {
                javax.net.ssl.SSLParameters parameters = socket.getSSLParameters();
                parameters.setEndpointIdentificationAlgorithm("HTTPS");
                socket.setSSLParameters(parameters);
                socket.startHandshake();
                OutputStream out = socket.getOutputStream();
                byte[] framed = new byte[query.length + 2];
                // The length is big-endian: a 300-byte query gives prefix bytes 1 and 44.
                framed[0] = (byte) (query.length >>> 8);
                framed[1] = (byte) query.length;
                System.arraycopy(query, 0, framed, 2, query.length);
                out.write(framed);
                out.flush();
                DataInputStream in = new DataInputStream(socket.getInputStream());
                byte[] reply = new byte[in.readUnsignedShort()];
                in.readFully(reply);
                // 12 bytes is the size of a DNS header, so a shorter reply cannot be a DNS
                // message.
                if (reply.length < 12) {
                    throw new IOException("DoT short answer");
                }
                return reply;
            } finally {
                socket.close();
            }
        } finally {
            plain.close();
        }
    }

    @Override
    public final void close() {
    }

    @Override
    public final String label() {
        return "tls://" + host + (port == 853 ? "" : ":" + port);
    }
}
