package app.dns;

import java.io.IOException;

/// Sends a raw DNS query to an upstream server. Used by the resolver for each
/// configured endpoint.
public interface Upstream {
    /**
     * Returns the raw reply bytes; any throwable is treated as a failure.
     */
    byte[] query(byte[] query) throws IOException;
    void close();
    String label();
}
