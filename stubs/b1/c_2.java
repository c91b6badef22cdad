// Stand-in for androidx.core's FontRequest (not the library).
package b1;

import java.util.List;

public final class c_2 {
    public final String authority;
    public final String packageName;
    public final String query;
    public final List<?> certificates;

    /**
     * No null checks, unlike androidx.core's FontRequest, which rejects null arguments.
     */
    public c_2(String authority, String packageName, String query, List<?> certificates) {
        this.authority = authority;
        this.packageName = packageName;
        this.query = query;
        this.certificates = certificates;
    }
}
