/*
 * Lifecycle states of a relayed TCP connection, from connecting to closed.
 */
package app.dns;

public enum TcpState {
    CONNECTING,
    SYNACK_SENT,
    ESTABLISHED,
    CLOSED
}
