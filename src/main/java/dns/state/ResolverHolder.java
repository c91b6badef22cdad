package dns.state;

/// Keeps the last delivered state and notifies the listener whenever it
/// changes.
public final class ResolverHolder extends c0.n_2 implements ResolverSink {
    public ResolverState resolver = null;
    public D1.c_2 listener;

    @Override
    public final void setResolver(ResolverState next) {
        // The listener fires only when the state changes; an equal repeat is ignored. The listener
        // must be set before the first change.
        if (!E1.j_2.a(this.resolver, next)) {
            this.resolver = next;
            this.listener.j(next);
        }
    }
}
