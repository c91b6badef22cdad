package lazylist;

/** Stand-in: the app's name for the lazy item scope, C.c_2 (the first argument of item content). */
public interface ColumnScope {
}
