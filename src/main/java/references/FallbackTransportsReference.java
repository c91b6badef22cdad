/*
 * Calls the static ShieldVpnService.fallbackTransports with the bound receiver on every a() call,
 * so the list is computed afresh each time and never cached here.
 */
package references;

import ai.jalvalix.shield.vpn.ShieldVpnService;
import dns.state.MethodReference;

/** The service's fallbackTransports: the network's own DNS servers that the resolver tries last. */
public class FallbackTransportsReference extends MethodReference {
    public FallbackTransportsReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags, kind);
    }

    @Override
    public final Object a() {
        return ShieldVpnService.fallbackTransports((ShieldVpnService) getBoundReceiver());
    }
}
