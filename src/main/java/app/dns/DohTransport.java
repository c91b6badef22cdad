/*
 * Sends one wire-format DNS query as an HTTP POST to a fixed URL and returns the raw response
 * body. Each call opens a new connection through the NetworkHooks binder. It sets 4000 ms connect
 * and read timeouts, the dns-message content type and fixed-length streaming, writes the query,
 * then reads the whole body. label gives the URL string. close does nothing because no connection
 * outlives a call.
 */
package app.dns;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DohTransport implements Upstream {
    public final String url;
    public final NetworkHooks binder;
    public final int timeoutMillis = 4000;
    public final String endpoint;

    public DohTransport(String _url, NetworkHooks _binder) {
        E1.j_2.e(_binder, "binder");
        this.url = _url;
        this.binder = _binder;
        this.endpoint = _url;
    }

    @Override // app.dns.Upstream
    public final void close() {
    }

    @Override // app.dns.Upstream
    public final String label() {
        return this.endpoint;
    }

    // The connection is only dropped when an IOException occurs
    @Override // app.dns.Upstream
    public final byte[] query(byte[] query) throws IOException {
        int timeout = this.timeoutMillis;
        // The URL is parsed on every call, so a malformed string surfaces as
        // MalformedURLException, an IOException, from query rather than from the constructor, and
        // before any connection exists.
        URL url = new URL(this.url);
        HttpURLConnection httpURLConnection = this.binder.openConnection(url);
        try {
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setConnectTimeout(timeout);
            httpURLConnection.setReadTimeout(timeout);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setRequestProperty("Content-Type", "application/dns-message");
            httpURLConnection.setRequestProperty("Accept", "application/dns-message");
            // Declares the body length up front from query.length instead of buffering the body,
            // so exactly that many bytes must be written.
            httpURLConnection.setFixedLengthStreamingMode(query.length);
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                outputStream.write(query);
            } catch (Throwable th) {
                p0.c_2.r(outputStream, th);
                throw th;
            }
            p0.c_2.r(outputStream, null);
            // Any status other than 200 becomes an IOException carrying the code, for example "DoH
            // HTTP 503". That exception is then caught below and the connection is disconnected.
            if (httpURLConnection.getResponseCode() != 200) {
                int responseCode = httpURLConnection.getResponseCode();
                throw new IOException("DoH HTTP " + responseCode);
            }
            InputStream inputStream = httpURLConnection.getInputStream();
            byte[] body;
            try {
                E1.j_2.b(inputStream);
                body = a.a_2.I(inputStream);
            } catch (Throwable th) {
                p0.c_2.r(inputStream, th);
                throw th;
            }
            p0.c_2.r(inputStream, null);
            // 12 bytes is the size of a DNS message header, so a shorter body cannot be a complete
            // response.
            if (body.length < 12) {
                throw new IOException("DoH short answer");
            }
            return body;
        } catch (IOException e) {
            httpURLConnection.disconnect();
            throw e;
        }
    }
}
