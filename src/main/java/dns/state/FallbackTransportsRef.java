package dns.state;

import references.FallbackTransportsReference;

/** The same reference under the name the upstream reload uses. */
public final class FallbackTransportsRef extends FallbackTransportsReference {
    public FallbackTransportsRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags, kind);
    }
}
