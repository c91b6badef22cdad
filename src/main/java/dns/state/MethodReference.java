/*
 * An abstract base that only passes its first six constructor arguments to the superclass.
 * Subclasses such as FallbackTransportsReference cast getBoundReceiver() to their owner type each
 * time a() runs.
 */
package dns.state;

/**
 * A method bound to its receiver, called as a Function0 (the resolver's config, for one). Each
 * subclass calls its own method in a(). The last constructor argument only tells the references
 * apart and is not kept.
 */
public abstract class MethodReference extends E1.h_2 implements D1.a_2 {
    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
