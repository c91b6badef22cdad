// Stand-in for the shrunk name N1.w_2: the real kotlinx.coroutines.CoroutineScope.
package N1;

public interface w_2 extends kotlinx.coroutines.CoroutineScope {}
