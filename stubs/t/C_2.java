// Stand-in for androidx.collection's MutableScatterSet (not the library): d = size.
package t;

public final class C_2 {
    private final java.util.LinkedHashSet<Object> set = new java.util.LinkedHashSet<>();
    public int d;

    /** add */
    public boolean a(Object element) {
        boolean added = set.add(element);
        d = set.size();
        return added;
    }

    /** clear */
    public void clear() {
        set.clear();
        d = 0;
    }

    /** isNotEmpty */
    public boolean h() {
        return d != 0;
    }
}
