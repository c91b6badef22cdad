// Stand-in for the shrunk name x1.a_2: kotlin.coroutines.jvm.internal.BaseContinuationImpl as a type (k = create).
package x1;

public interface a_2 extends v1.c_2 {
    /** create(receiver, completion) */
    v1.c_2 k(Object receiver, v1.c_2 completion);
}
