/*
 * Receives each new ResolverState through setResolver, on top of x0.l_2.
 */
package dns.state;

public interface ResolverSink extends x0.l_2 {
    void setResolver(ResolverState state);
}
