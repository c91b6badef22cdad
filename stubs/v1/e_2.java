// Stand-in for the shrunk name v1.e_2: the real kotlin.coroutines.ContinuationInterceptor.
package v1;

public interface e_2 extends kotlin.coroutines.ContinuationInterceptor, f_2 {}
