/*
 * Immutable result of a domain check: whether the domain is blocked, plus a non-null reason naming
 * the rule that decided it. Two verdicts are equal when both fields match.
 */
package app.lists;

import kotlin.jvm.internal.Intrinsics;

public final class Verdict {
    public final boolean blocked;
    public final String reason;

    public Verdict(String reason, boolean blocked) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.blocked = blocked;
        this.reason = reason;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Verdict)) {
            return false;
        }
        // other cannot be null here, since the check above returned for anything that is not a
        // Verdict.
        Verdict other = (o instanceof Verdict) ? (Verdict) o : null;
        return this.blocked == other.blocked && Intrinsics.areEqual(this.reason, other.reason);
    }

    public int hashCode() {
        return (Boolean.hashCode(this.blocked) * 31) + this.reason.hashCode();
    }

    public String toString() {
        return "Verdict(blocked=" + this.blocked + ", reason=" + this.reason + ")";
    }
}
