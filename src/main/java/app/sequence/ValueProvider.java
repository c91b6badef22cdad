package app.sequence;

import ai.jalvalix.shield.vpn.ShieldVpnService;

import android.net.ConnectivityManager;

import kotlin.jvm.functions.Function0;


/**
 * Kind 0 returns the stored value; any other kind returns the
 * connectivity manager of the stored service.
 */
public final class ValueProvider implements Function0 {
    public final int kind;
    public final Object value;

    public ValueProvider(int kind, Object systemService) {
        this.kind = kind;
        this.value = systemService;
    }

    @Override
    public Object invoke() {
        Object o = value;

        // Kind 0 returns any stored value unchanged. Every other kind needs a ShieldVpnService and
        // throws ClassCastException on anything else.
        switch (kind) {
            case 0:
                return o;
            default:
                return ((ShieldVpnService) o).getSystemService(ConnectivityManager.class);
        }
    }
}
