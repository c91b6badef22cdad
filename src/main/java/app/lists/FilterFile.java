package app.lists;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Compiled rules of one list, held as three arrays of 64-bit domain hashes that DomainMatcher
 * compares against.
 */
public final class FilterFile {
    private static final int MAGIC = 1397247025;
    private static final Pattern SPACES = Pattern.compile("\\s+");
    private static final Pattern ADDRESS = Pattern.compile("[0-9.]+|.*:.*");
    private static final Pattern DOMAIN = Pattern.compile("[a-z0-9_-]+(\\.[a-z0-9_-]+)+");
    public final String id;
    public final long[] wildcardRules;
    public final long[] exactRules;
    public final long[] allowRules;

    public FilterFile(String id, long[] wildcard, long[] exact, long[] allow) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(wildcard, "wildcard");
        Intrinsics.checkNotNullParameter(exact, "exact");
        Intrinsics.checkNotNullParameter(allow, "allow");
        this.id = id;
        this.wildcardRules = wildcard;
        this.exactRules = exact;
        this.allowRules = allow;
    }

    /**
     * Layout is an int MAGIC, then the wildcard, exact and allow sections, each an int count
     * followed by that many longs, all big-endian. A reader must use the same order. For example,
     * 10, 200 and 3 rules give 4 + 3*4 + 213*8 = 1720 bytes.
     */
    public final void save(File target) throws IOException {
        // Writing goes to a sibling .tmp file, so target only changes after the whole file is
        // written. If writing throws, the stream is closed, the exception propagates and target is
        // untouched.
        File tmp = new File(target.getPath() + ".tmp");
        DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(tmp), 65536));
        try {
            out.writeInt(MAGIC);
            long[][] all = {this.wildcardRules, this.exactRules, this.allowRules};
            for (long[] values : all) {
                out.writeInt(values.length);
                for (long hash : values) {
                    out.writeLong(hash);
                }
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(out, e);
            }
        }
        CloseableKt.closeFinally(out, null);
        // If the rename fails, the old target is deleted and the rename is tried once more.
        if (!tmp.renameTo(target)) {
            target.delete();
            tmp.renameTo(target);
        }
    }

    /**
     * Reads a downloaded list: hosts lines ("0.0.0.0 a.com b.com"), plain domains, adblock rules
     * "||domain^" (the domain and every name under it) and "@@" allow rules. Plain and hosts
     * entries match the name itself; "*.domain" and "||" rules are wildcards. Comments ("#", "!"),
     * section headers and rules that are not a bare domain (paths, regexes, cosmetic rules) are
     * skipped; options after '^' are ignored. Hashes are those that DomainMatcher.match computes.
     */
    public static FilterFile compile(String id, Reader source) throws IOException {
        LongSet wildcard = new LongSet();
        LongSet exact = new LongSet();
        LongSet allow = new LongSet();
        BufferedReader reader = new BufferedReader(source, 65536);
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            int hashMark = line.indexOf('#');
            // A '#' glued to a name starts a cosmetic rule ("a.com##.ad"), which DNS can't apply.
            if (line.isEmpty() || line.charAt(0) == '!' || line.charAt(0) == '[' || hashMark > 0 && !Character.isWhitespace(line.charAt(hashMark - 1))) {
                continue;
            }
            if (hashMark >= 0) {
                line = line.substring(0, hashMark).trim();
            }
            boolean isAllow = line.startsWith("@@");
            if (isAllow) {
                line = line.substring(2);
            }
            boolean isWildcard = false;
            String[] names;
            if (line.startsWith("||")) {
                int end = line.indexOf('^');
                names = new String[]{line.substring(2, end < 0 ? line.length() : end)};
                isWildcard = true;
            } else {
                String[] parts = SPACES.split(line);
                // A hosts line starts with the address it maps the names to.
                boolean hosts = parts.length > 1 && ADDRESS.matcher(parts[0]).matches();
                names = hosts ? Arrays.copyOfRange(parts, 1, parts.length) : parts.length == 1 ? parts : new String[0];
            }
            for (String name : names) {
                String domain = name.toLowerCase(Locale.ROOT);
                boolean wild = isWildcard;
                if (domain.startsWith("*.")) {
                    domain = domain.substring(2);
                    wild = true;
                }
                if (domain.endsWith(".")) {
                    domain = domain.substring(0, domain.length() - 1);
                }
                if (!DOMAIN.matcher(domain).matches()) {
                    continue;
                }
                (isAllow ? allow : wild ? wildcard : exact).add(hash(domain));
            }
        }
        return new FilterFile(id, wildcard.toSortedArray(), exact.toSortedArray(), allow.toSortedArray());
    }

    /** 64-bit FNV-1a over the UTF-16 chars with the final mix of DomainMatcher.match. */
    static long hash(String domain) {
        long hash = -3750763034362895579L;
        for (int i = 0; i < domain.length(); i++) {
            hash = (hash ^ domain.charAt(i)) * 1099511628211L;
        }
        long mixed = (hash ^ hash >>> 30) * -4658895280553007687L;
        long mixedAgain = (mixed ^ mixed >>> 27) * -7723592293110705685L;
        return mixedAgain ^ mixedAgain >>> 31;
    }
}
