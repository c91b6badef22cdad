/*
 * Holds one immutable record per application: identity, granted and denied permission lists,
 * trackers, a numeric score with its RiskLevel, timestamps, installer and version, battery
 * exemption and an opsAccess map. Every field is final and set once by the constructor. equals,
 * hashCode and toString each cover all eighteen fields in declaration order, so two reports are
 * equal only when every field matches. Adding or removing a field needs the same change in the
 * constructor and in all three of these methods, so that equal reports keep hashing alike.
 */
package app.permissions;

import D.n_2;
import E1.j_2;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AppReport {
    public final String packageName;
    public final String label;
    public final int uid;
    public final boolean system;
    public final boolean internet;
    public final List granted;
    public final List denied;
    /**
     * Declared as Object although the constructor takes a List, so equals and hashCode go through
     * the runtime object's own equals and hashCode.
     */
    public final Object special;
    /**
     * May be null, since hashCode turns a null trackers list into 0 instead of calling hashCode on
     * it.
     */
    public final ArrayList trackers;
    public final int score;
    public final RiskLevel level;
    public final long lastUsed;
    public final long installed;
    public final long updated;
    public final String installer;
    public final String version;
    public final boolean batteryExempt;
    public final Map opsAccess;

    /**
     * Parameters are assigned one-to-one with no copying, so the lists and map stay shared with
     * the caller and later changes to them show through this report. label, granted and denied are
     * first passed to j_2.e along with their names.
     */
    public AppReport(String packageName, String label, int uid, boolean system, boolean internet, List granted, List denied, List special, ArrayList trackers, int score, RiskLevel level, long lastUsed, long installed, long updated, String installer, String version, boolean batteryExempt, Map opsAccess) {
        j_2.e(label, "label");
        j_2.e(granted, "granted");
        j_2.e(denied, "denied");
        this.packageName = packageName;
        this.label = label;
        this.uid = uid;
        this.system = system;
        this.internet = internet;
        this.granted = granted;
        this.denied = denied;
        this.special = special;
        this.trackers = trackers;
        this.score = score;
        this.level = level;
        this.lastUsed = lastUsed;
        this.installed = installed;
        this.updated = updated;
        this.installer = installer;
        this.version = version;
        this.batteryExempt = batteryExempt;
        this.opsAccess = opsAccess;
    }

    @Override
    public final boolean equals(Object obj) {
        // After the same-reference shortcut, fields are compared in declaration order and the
        // first mismatch returns false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppReport)) {
            return false;
        }
        AppReport other = (AppReport) obj;
        String otherPackage = other.packageName;
        if (!this.packageName.equals(otherPackage)) {
            return false;
        }
        if (!j_2.a(this.label, other.label)) {
            return false;
        }
        if (this.uid != other.uid) {
            return false;
        }
        if (this.system != other.system) {
            return false;
        }
        if (this.internet != other.internet) {
            return false;
        }
        if (!j_2.a(this.granted, other.granted)) {
            return false;
        }
        if (!j_2.a(this.denied, other.denied)) {
            return false;
        }
        if (!this.special.equals(other.special)) {
            return false;
        }
        if (!j_2.a(this.trackers, other.trackers)) {
            return false;
        }
        if (this.score != other.score) {
            return false;
        }
        // level is compared by reference, not with equals.
        if (this.level != other.level) {
            return false;
        }
        if (this.lastUsed != other.lastUsed) {
            return false;
        }
        if (this.installed != other.installed) {
            return false;
        }
        if (this.updated != other.updated) {
            return false;
        }
        if (!this.installer.equals(other.installer)) {
            return false;
        }
        if (!this.version.equals(other.version)) {
            return false;
        }
        if (this.batteryExempt != other.batteryExempt) {
            return false;
        }
        if (!this.opsAccess.equals(other.opsAccess)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int labelHash = n_2.d(this.packageName.hashCode() * 31, 31, this.label);
        int flagsHash = n_2.e(n_2.e(n_2.b(this.uid, labelHash, 31), 31, this.system), 31, this.internet);
        // From here on the fold is written out: each step adds a field's hash to the running value
        // and multiplies by 31. For example, with flagsHash 2 and a granted hash of 5, grantedHash
        // is (5 + 2) * 31 = 217, so the order of the fields changes the result.
        int grantedHash = (this.granted.hashCode() + flagsHash) * 31;
        int deniedHash = (this.denied.hashCode() + grantedHash) * 31;
        int specialHash = (this.special.hashCode() + deniedHash) * 31;
        ArrayList trackerList = this.trackers;
        // trackers adds 0 when it is null. score is folded in through n_2.b before level's hash is
        // added and the sum is multiplied by 31.
        int levelHash = (this.level.hashCode() + n_2.b(this.score, (specialHash + (trackerList == null ? 0 : trackerList.hashCode())) * 31, 31)) * 31;
        int tailHash = n_2.e(n_2.d(n_2.d(n_2.c(n_2.c(n_2.c(levelHash, 31, this.lastUsed), 31, this.installed), 31, this.updated), 31, this.installer), 31, this.version), 31, this.batteryExempt);
        // opsAccess is added last, with no further multiplication by 31.
        return this.opsAccess.hashCode() + tailHash;
    }

    @Override
    public final String toString() {
        // Every field is listed in declaration order, but packageName is printed under the key
        // pkg.
        return "AppReport(pkg=" + this.packageName + ", label=" + this.label + ", uid=" + this.uid + ", system=" + this.system + ", internet=" + this.internet + ", granted=" + this.granted + ", denied=" + this.denied + ", special=" + this.special + ", trackers=" + this.trackers + ", score=" + this.score + ", level=" + this.level + ", lastUsed=" + this.lastUsed + ", installed=" + this.installed + ", updated=" + this.updated + ", installer=" + this.installer + ", version=" + this.version + ", batteryExempt=" + this.batteryExempt + ", opsAccess=" + this.opsAccess + ")";
    }
}
