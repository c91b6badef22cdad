// Stand-in for the readable alias app.reference.JobBase of E1.h_2 (the real kotlin.jvm.internal.FunctionReferenceImpl), with its caller's argument order.
package app.reference;

public abstract class JobBase extends E1.h_2 {
    public JobBase(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
