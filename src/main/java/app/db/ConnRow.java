/*
 * Immutable value holding one connection log row, with a field per conn_log column in the same
 * order: time, uid, protocol, IP, port, host and blocked flag. equals compares all seven fields,
 * IP and host null-safely, and hashCode draws on the same fields, so equal rows hash alike.
 */
package app.db;

import kotlin.jvm.internal.Intrinsics;
import util.ComposerUtils;

public final class ConnRow {
    /**
     * Corresponds to the t column, which ConnLogInsert fills with System.currentTimeMillis().
     */
    public final long time;
    public final int uid;
    public final int proto;
    public final String ip;
    public final int port;
    public final String host;
    public final boolean blocked;

    public ConnRow(long time, int uid, int proto, String ip, int port, String host, boolean blocked) {
        super();
        this.time = time;
        this.uid = uid;
        this.proto = proto;
        this.ip = ip;
        this.port = port;
        this.host = host;
        this.blocked = blocked;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnRow)) {
            return false;
        }
        ConnRow connRow = (ConnRow) obj;
        if (this.time != connRow.time) {
            return false;
        }
        if (this.uid != connRow.uid) {
            return false;
        }
        if (this.proto != connRow.proto) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ip, connRow.ip)) {
            return false;
        }
        if (this.port != connRow.port) {
            return false;
        }
        if (!Intrinsics.areEqual(this.host, connRow.host)) {
            return false;
        }
        return this.blocked == connRow.blocked;
    }

    public int hashCode() {
        // Starts from time's hash times 31, then folds uid, proto, ip, port and host in turn
        // through ComposerUtils, adding blocked's hash last.
        return Boolean.hashCode(this.blocked) + ComposerUtils.combineString(ComposerUtils.combineInt(this.port, ComposerUtils.combineString(ComposerUtils.combineInt(this.proto, ComposerUtils.combineInt(this.uid, Long.hashCode(this.time) * 31, 31), 31), 31, this.ip), 31), 31, this.host);
    }

    public String toString() {
        return "ConnRow(t=" + this.time + ", uid=" + this.uid + ", proto=" + this.proto + ", ip=" + this.ip + ", port=" + this.port + ", host=" + this.host + ", blocked=" + this.blocked + ")";
    }
}
