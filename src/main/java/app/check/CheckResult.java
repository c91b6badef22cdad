/*
 * Holds one diagnostic check outcome as an immutable value: an id, a title, a CheckState, two
 * explanatory texts (why and how), a fix value of type c_2 and a critical flag. equals and
 * hashCode cover all seven fields, so two results built from equal values behave as the same key
 * in sets and maps, while StatusReporter exports only id, title and state.
 */
package app.check;

import D.n_2;

import E1.j_2;

import D1.c_2;

import java.util.Objects;

public final class CheckResult {
    public final String checkId;
    public final String title;
    public final CheckState state;
    public final String why;
    public final String how;
    public final c_2 fix;
    public final boolean critical;

    /**
     * Only title is passed to j_2.e; checkId and the other fields are stored exactly as given.
     */
    public CheckResult(String id, String title, CheckState state, String why, String how, c_2 fix, boolean critical) {
        j_2.e(title, "title");
        this.checkId = id;
        this.title = title;
        this.state = state;
        this.why = why;
        this.how = how;
        this.fix = fix;
        this.critical = critical;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckResult)) {
            return false;
        }
        CheckResult checkResult = (CheckResult) obj;
        // state is an enum and critical a primitive, so both are compared with != directly; the
        // other five fields go through j_2.a.
        if (!j_2.a(this.checkId, checkResult.checkId) || !j_2.a(this.title, checkResult.title) || this.state != checkResult.state || !j_2.a(this.why, checkResult.why) || !j_2.a(this.how, checkResult.how) || !j_2.a(this.fix, checkResult.fix) || this.critical != checkResult.critical) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null checkId, state or fix hashes as 0, as equals compares them null-safely.
        return Boolean.hashCode(this.critical) + ((Objects.hashCode(this.fix) + n_2.d(n_2.d((Objects.hashCode(this.state) + n_2.d(Objects.hashCode(this.checkId) * 31, 31, this.title)) * 31, 31, this.why), 31, this.how)) * 31);
    }

    @Override
    public final String toString() {
        // The text starts with "Check(" rather than the class name, so logs show it under that
        // label.
        return "Check(id=" + this.checkId + ", title=" + this.title + ", state=" + this.state + ", why=" + this.why + ", how=" + this.how + ", fix=" + this.fix + ", critical=" + this.critical + ")";
    }
}
