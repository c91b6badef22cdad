/*
 * An immutable record of one installed app: package name, display label, uid, whether it is a
 * system app, and whether it requests the internet permission. Equality, hashing and the text form
 * all use the same five fields, so equal entries also hash equally.
 */
package app.monitor;

import kotlin.jvm.internal.Intrinsics;

import util.ComposerUtils;

public final class AppEntry {
    public final String packageName;
    public final String label;
    public final int uid;
    public final boolean system;
    public final boolean internet;

    public AppEntry(String packageName, String label, int uid, boolean system, boolean internet) {
        // Only label is checked for null here, and the check throws if it is null.
        Intrinsics.checkNotNullParameter(label, "label");
        this.packageName = packageName;
        this.label = label;
        this.uid = uid;
        this.system = system;
        this.internet = internet;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppEntry)) {
            return false;
        }
        AppEntry appEntry = (AppEntry) obj;
        String str = appEntry.packageName;
        // Intrinsics.areEqual tolerates null, so two null package names compare as equal.
        if (!Intrinsics.areEqual(this.packageName, str)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, appEntry.label)) {
            return false;
        }
        if (this.uid != appEntry.uid) {
            return false;
        }
        if (this.system != appEntry.system) {
            return false;
        }
        return this.internet == appEntry.internet;
    }

    public final int hashCode() {
        // Folds the fields in order (packageName, label, uid, system) through the ComposerUtils
        // combine helpers, passing 31 as the factor each time, then adds the hash of the internet
        // flag.
        return Boolean.hashCode(this.internet) + ComposerUtils.combineBoolean(ComposerUtils.combineInt(this.uid, ComposerUtils.combineString(this.packageName.hashCode() * 31, 31, this.label), 31), 31, this.system);
    }

    public final String toString() {
        // The package name is printed under the shorter key pkg.
        return "AppEntry(pkg=" + this.packageName + ", label=" + this.label + ", uid=" + this.uid + ", system=" + this.system + ", internet=" + this.internet + ")";
    }
}
