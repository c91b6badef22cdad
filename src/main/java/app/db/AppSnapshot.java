/*
 * Immutable record of a package's version, update time and permission set, compared field by
 * field. Its fields match the app_snapshot table, where perms is a TEXT column.
 */
package app.db;

import kotlin.jvm.internal.Intrinsics;
import util.ComposerUtils;

import java.util.Set;

public final class AppSnapshot {
    public final String pkg;
    public final long version;
    public final long updated;
    public final Set<String> perms;

    /**
     * No null checks here, but hashCode calls pkg.hashCode() and perms.hashCode(), so both must be
     * non-null wherever a snapshot is hashed.
     */
    public AppSnapshot(String pkg, long version, long updated, Set perms) {
        super();
        this.pkg = pkg;
        this.version = version;
        this.updated = updated;
        this.perms = perms;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppSnapshot)) {
            return false;
        }
        AppSnapshot appSnapshot = (AppSnapshot) obj;
        if (!Intrinsics.areEqual(this.pkg, appSnapshot.pkg)) {
            return false;
        }
        if (this.version != appSnapshot.version) {
            return false;
        }
        if (this.updated != appSnapshot.updated) {
            return false;
        }
        // Set equality ignores iteration order, so two snapshots holding the same permissions in a
        // different order are equal.
        return Intrinsics.areEqual(this.perms, appSnapshot.perms);
    }

    public int hashCode() {
        return this.perms.hashCode() + ComposerUtils.combineLong(ComposerUtils.combineLong(this.pkg.hashCode() * 31, 31, this.version), 31, this.updated);
    }

    public String toString() {
        return "Snapshot(pkg=" + this.pkg + ", version=" + this.version + ", updated=" + this.updated + ", perms=" + this.perms + ")";
    }
}
