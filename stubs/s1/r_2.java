// Stand-in for the shrunk name s1.r_2: kotlin.collections.EmptyList (d = INSTANCE); the app uses s1.r_2 as a type, so it is its own class.
package s1;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

public final class r_2 extends AbstractList<Object> implements RandomAccess, Serializable {
    public static final r_2 d = new r_2();

    private r_2() {}

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + '.');
    }

    @Override
    public int size() {
        return 0;
    }
}
