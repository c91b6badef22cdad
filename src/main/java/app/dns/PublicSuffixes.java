/*
 * Exposes fourteen fixed entries, including multi-label ones such as co.uk, as one shared static
 * list.
 */
package app.dns;

import java.util.List;

/// Built-in list of public suffixes.
public abstract class PublicSuffixes {
    public static final List suffixes = s1.k_2.X(new String[]{"com", "co.il", "co.uk", "de", "fr", "es", "it", "ru", "com.br", "ca", "com.au", "nl", "pl", "co.in"});
}
