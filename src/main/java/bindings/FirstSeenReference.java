/*
 * Adapts ShieldVpnService.firstSeen to a one-argument function: the argument is unboxed as a
 * Number into an int uid, passed to the bound receiver, and Unit is returned.
 */
package bindings;

import ai.jalvalix.shield.vpn.ShieldVpnService;

/**
 * The reference ShieldVpnService::firstSeen that the firewall calls with the uid of an app's first
 * connection.
 */
public final class FirstSeenReference extends E1.h_2 implements D1.Function1 {
    /**
     * The last argument is dropped; the other six go to the superclass.
     */
    public FirstSeenReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object uid) {
        ((ShieldVpnService) this.receiver).firstSeen(((Number) uid).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
