// Stand-in for the shrunk name v1.f_2: the real kotlin.coroutines.CoroutineContext.Element.
package v1;

public interface f_2 extends kotlin.coroutines.CoroutineContext.Element, h_2 {}
