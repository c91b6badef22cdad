package lazylist;

/** Stand-in: the app's name for ColumnScope, B.v_2. */
public interface ColumnScope {
}
