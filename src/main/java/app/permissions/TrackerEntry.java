/*
 * Holds one tracker's fields exactly as the constructor receives them: the lists and the pattern
 * are kept without copying. RulesContent gets an entry from TrackerDatabase.find and shows only
 * its name as a badge next to a contacted domain.
 */
package app.permissions;

import java.util.List;
import java.util.regex.Pattern;

/**
 * One tracker of the Exodus Privacy list: its name and categories, the class-name prefixes that
 * find it in an app's code, and the host pattern that finds it in DNS traffic (null when it has
 * none).
 */
public final class TrackerEntry {
    public final int id;
    public final String name;
    public final List<String> categories;
    public final List<String> codeSignatures;
    public final Pattern networkSignature;

    public TrackerEntry(int id, String name, List<String> categories, List<String> codeSignatures, Pattern networkSignature) {
        this.id = id;
        this.name = name;
        this.categories = categories;
        this.codeSignatures = codeSignatures;
        this.networkSignature = networkSignature;
    }
}
