/*
 * Stores the entries as trimmed lower-case names and answers a lookup by trying the domain and
 * then each of its parents. Entries must be strings, or the cast in the constructor throws.
 */
package app.monitor;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * The user's own domain list ("user_block" or "user_allow"). An entry covers the domain itself and
 * every name under it.
 */
public final class HostList {
    private final HashSet<String> hosts = new HashSet<>();

    public HostList(List<?> entries) {
        for (Object entry : entries) {
            hosts.add(((String) entry).trim().toLowerCase(Locale.ROOT));
        }
    }

    /** Returns the entry that covers domain (the domain or one of its parents), or null. */
    public String find(String domain) {
        String name = domain.toLowerCase(Locale.ROOT);
        while (true) {
            if (hosts.contains(name)) {
                return name;
            }
            int dot = name.indexOf('.');
            if (dot < 0) {
                return null;
            }
            // Each pass drops the first label: "a.b.com" tries a.b.com, then b.com, then com, and
            // gives null after that.
            name = name.substring(dot + 1);
        }
    }
}
