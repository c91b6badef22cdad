// Stand-in for foundation's LazyItemScope (not Jetpack Compose); the screens name it lazylist.ColumnScope.
package C;

public interface c_2 extends lazylist.ColumnScope {}
