/*
 * Value type for a named group of servers, with equality over id, name, description and servers.
 * hashCode multiplies id's hash by 31 and adds servers' hash, so both must be non-null there, or a
 * NullPointerException follows.
 */
package app.dns;

import java.util.List;

/// Upstream preset: a named group of servers.
public final class UpstreamPreset {
    public final String id;
    public final String name;
    public final String description;
    public final List servers;

    public UpstreamPreset(String id, String name, String desc, List servers) {
        this.id = id;
        this.name = name;
        this.description = desc;
        this.servers = servers;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpstreamPreset other2)) return false;
        if (!E1.j_2.a(this.id, other2.id)) return false;
        if (!E1.j_2.a(this.name, other2.name)) return false;
        if (!E1.j_2.a(this.description, other2.description)) return false;
        if (!E1.j_2.a(this.servers, other2.servers)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields mix in the same order equals checks them, which keeps equal presets hashing
        // alike.
        return this.servers.hashCode() + D.n_2.d(D.n_2.d(this.id.hashCode() * 31, 31, this.name), 31, this.description);
    }

    @Override
    public final String toString() {
        return "UpstreamPreset(id=" + this.id + ", name=" + this.name + ", desc=" + this.description + ", servers=" + this.servers + ")";
    }
}
