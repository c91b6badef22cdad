// Stand-in for the shrunk name E1.k_2: hands on to the real kotlin.jvm.internal.Lambda (super(arity)).
package E1;

public abstract class k_2 extends kotlin.jvm.internal.Lambda {
    public k_2(int arity) {
        super(arity);
    }
}
