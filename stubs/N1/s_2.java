// Stand-in for the shrunk name N1.s_2: the real kotlinx.coroutines.CoroutineDispatcher.
package N1;

public abstract class s_2 extends kotlinx.coroutines.CoroutineDispatcher {}
