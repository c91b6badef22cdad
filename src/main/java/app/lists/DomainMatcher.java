/*
 * Decides whether a queried domain is blocked and returns a Verdict whose reason names the rule
 * that decided it. The checks run in a fixed order and the first hit wins: a canary name, the user
 * allow list, the user block list, every file's allow rules, then each file's exact and wildcard
 * block rules in list order. The rules are hashes from FilterFile.compile, so the inline hashing
 * here must stay identical to FilterFile.hash.
 */
package app.lists;

import app.monitor.HostList;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import M1.f_2;
import s1.i_2;

public final class DomainMatcher {
    public static final DomainMatcher EMPTY;
    /**
     * Shared result for a domain that no rule touched: not blocked, with an empty reason.
     */
    public static final Verdict PASS;
    public final HostList userAllow;
    public final HostList userBlock;
    /**
     * Holds FilterFile instances, which are cast on each use. Their order decides which list id is
     * reported when several lists would block the same domain.
     */
    public final List filters;

    static {
        List emptyList = EmptyList.INSTANCE;
        EMPTY = new DomainMatcher(emptyList, new HostList(emptyList), new HostList(emptyList));
        PASS = new Verdict("", false);
    }

    /**
     * The parameters take block before allow, the reverse of the field order above, so callers
     * must pass them in this order.
     */
    public DomainMatcher(List filters, HostList userBlock, HostList userAllow) {
        this.filters = filters;
        this.userBlock = userBlock;
        this.userAllow = userAllow;
    }

    public final Verdict match(String domain) {
        Intrinsics.checkNotNullParameter(domain, "domain");
        // This name gets a blocked verdict before any list is consulted, so neither user allow
        // entries nor list allow rules can let it through.
        if (domain.equals("use-application-dns.net")) {
            return new Verdict("canary", true);
        }
        if (this.userAllow.find(domain) != null) {
            return new Verdict("allow:user", false);
        }
        if (this.userBlock.find(domain) != null) {
            return new Verdict("user", true);
        }
        // Allow rules of every list are checked before any block rule; the domain and each parent domain count.
        allowLists:
        for (Object element : this.filters) {
            FilterFile filter = (FilterFile) element;
            long[] allow = filter.allowRules;
            if (allow.length == 0) {
                continue;
            }
            // 64-bit FNV-1a hash of the domain with a final bit mix
            int length = domain.length();
            long hash = -3750763034362895579L;
            for (int i = 0; i < length; i++) {
                hash = (hash ^ domain.charAt(i)) * 1099511628211L;
            }
            long mixed = (hash ^ hash >>> 30) * -4658895280553007687L;
            long mixedAgain = (mixed ^ mixed >>> 27) * -7723592293110705685L;
            // A negative result on the full-name hash sends the search to parent names. Any other
            // result counts as an allow hit and skips to the return below.
            if (i_2.B(allow, mixedAgain ^ mixedAgain >>> 31) < 0) {
                // Example: for ads.example.com the walk starts after the first dot and hashes
                // example.com, then com. Lists compiled by FilterFile.compile never hold a
                // single-label name like com, because its domain pattern requires a dot.
                int dot = f_2.d0(domain, '.', 0, false, 6);
                while (true) {
                    if (dot < 0) {
                        // No parent name gave a hit either, so this list does not allow the domain
                        // and the next list is tried.
                        continue allowLists;
                    }
                    dot++;
                    long suffixHash = -3750763034362895579L;
                    for (int i = dot; i < length; i++) {
                        suffixHash = (suffixHash ^ domain.charAt(i)) * 1099511628211L;
                    }
                    long suffixMixed = (suffixHash ^ suffixHash >>> 30) * -4658895280553007687L;
                    long suffixMixedAgain = (suffixMixed ^ suffixMixed >>> 27) * -7723592293110705685L;
                    if (i_2.B(allow, suffixMixedAgain ^ suffixMixedAgain >>> 31) >= 0) {
                        break;
                    }
                    dot = f_2.d0(domain, '.', dot, false, 4);
                }
            }
            return new Verdict("allow:" + filter.id, false);
        }
        // Exact rules match only the domain itself, wildcard rules also match its parent domains.
        for (Object element : this.filters) {
            FilterFile filter = (FilterFile) element;
            long[] exact = filter.exactRules;
            if (exact.length != 0) {
                int length = domain.length();
                long hash = -3750763034362895579L;
                for (int i = 0; i < length; i++) {
                    hash = (hash ^ domain.charAt(i)) * 1099511628211L;
                }
                // This is the same mix as in the allow loop; the XOR operands are only swapped,
                // which gives the same value.
                long mixed = (hash >>> 30 ^ hash) * -4658895280553007687L;
                long mixedAgain = (mixed ^ mixed >>> 27) * -7723592293110705685L;
                if (i_2.B(exact, mixedAgain ^ mixedAgain >>> 31) >= 0) {
                    return new Verdict(filter.id, true);
                }
            }
            long[] wildcard = filter.wildcardRules;
            if (wildcard.length == 0) {
                continue;
            }
            int length = domain.length();
            long hash = -3750763034362895579L;
            for (int i = 0; i < length; i++) {
                hash = (hash ^ domain.charAt(i)) * 1099511628211L;
            }
            long mixed = (hash >>> 30 ^ hash) * -4658895280553007687L;
            long mixedAgain = (mixed ^ mixed >>> 27) * -7723592293110705685L;
            if (i_2.B(wildcard, mixedAgain ^ mixedAgain >>> 31) < 0) {
                for (int dot = f_2.d0(domain, '.', 0, false, 6); dot >= 0; dot = f_2.d0(domain, '.', dot, false, 4)) {
                    dot++;
                    long suffixHash = -3750763034362895579L;
                    for (int i = dot; i < length; i++) {
                        suffixHash = (suffixHash ^ domain.charAt(i)) * 1099511628211L;
                    }
                    long suffixMixed = (suffixHash ^ suffixHash >>> 30) * -4658895280553007687L;
                    long suffixMixedAgain = (suffixMixed ^ suffixMixed >>> 27) * -7723592293110705685L;
                    if (i_2.B(wildcard, suffixMixedAgain ^ suffixMixedAgain >>> 31) >= 0) {
                        return new Verdict(filter.id, true);
                    }
                }
                continue;
            }
            // Reached only when the full name's hash gave a non-negative result on the wildcard
            // set, so a wildcard rule for the name itself blocks it.
            return new Verdict(filter.id, true);
        }
        return PASS;
    }
}
