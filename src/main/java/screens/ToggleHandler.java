/*
 * Change handler for a list's on/off switch. It updates the UI state, saves the new value in the
 * list manager's preferences, then asks the VPN service to reload if one is present.
 */
package screens;

import ai.jalvalix.shield.vpn.ShieldVpnService;

import app.lists.ListDef;
import app.lists.ListManager;

public final class ToggleHandler implements D1.c_2 {
    public final ListManager store;
    public final ListDef entry;
    public final ShieldVpnService vpnService;
    public final Q.c0_2 state;

    public ToggleHandler(ListManager store, ListDef entry, ShieldVpnService vpnService, Q.c0_2 state) {
        this.store = store;
        this.entry = entry;
        this.vpnService = vpnService;
        this.state = state;
    }

    @Override
    public final Object j(Object obj) {
        Boolean value = (Boolean) obj;
        boolean newVal = value;
        this.state.setValue(value);
        ListDef entry = this.entry;
        ListManager store = this.store;
        store.getClass();
        String id = entry.id;
        E1.j_2.e(id, "id");
        // The key is the list id plus ".on", so id "ads" gives "ads.on"; apply() queues the write
        // without waiting for it.
        store.prefs.edit().putBoolean(id.concat(".on"), newVal).apply();
        ShieldVpnService service = this.vpnService;
        // With no service the value is only saved and no reload is started.
        if (service != null) {
            service.startReload();
        }
        return r1.m_2.a;
    }
}
