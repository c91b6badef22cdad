/*
 * Switch handler that takes a Boolean, sets the state holder, saves the value under a preference
 * key and then prompts the VPN service. Kinds 0 to 2 queue a VpnTask on the service's
 * taskExecutor, kinds 3 and 4 reload the resolver's refresher, and any other kind calls
 * triggerUpdate. When the service is null only the holder and store change. The holder is always
 * set first, so the shown value changes even if a later step throws.
 */
package screens;

public final class ToggleStateListener implements D1.c_2 {
    public final int kind;
    public final common.SettingsStore store;
    public final ai.jalvalix.shield.vpn.ShieldVpnService service;
    public final Q.c0_2 state;

    /**
     * kind comes last here; DnsSettingsScreen passes 0, 1, 2 and 5, and service may be null.
     */
    public ToggleStateListener(common.SettingsStore settingsStore, ai.jalvalix.shield.vpn.ShieldVpnService shieldVpnService, Q.c0_2 mutableState, int kind) {
        this.kind = kind;
        this.store = settingsStore;
        this.service = shieldVpnService;
        this.state = mutableState;
    }

    @Override
    public final Object j(Object obj) {
        int i = this.kind;
        // The cast comes before the switch, so a non-Boolean argument fails for every kind. The
        // unboxing in each branch throws on null before the holder changes.
        Boolean bool = (Boolean) obj;
        switch (i) {
            case 0:
                boolean booleanValue = bool;
                Q.c0_2 mutableState = this.state;
                mutableState.setValue(bool);
                common.SettingsStore settingsStore = this.store;
                settingsStore.putBoolean("light_mode", booleanValue);
                ai.jalvalix.shield.vpn.ShieldVpnService shieldVpnService4 = this.service;
                if (shieldVpnService4 != null) {
                    // Kinds 0, 1 and 2 (light_mode, lan_bypass, block_dns_bypass) all build
                    // VpnTask with the same second argument 10 and hand it to the service's
                    // executor.
                    app.permissions.VpnTask vpnTask = new app.permissions.VpnTask(shieldVpnService4, 10);
                    shieldVpnService4.taskExecutor.execute(vpnTask);
                }
                return r1.m_2.a;
            case 1:
                boolean booleanValue2 = bool;
                Q.c0_2 mutableState2 = this.state;
                mutableState2.setValue(bool);
                common.SettingsStore settingsStore2 = this.store;
                settingsStore2.putBoolean("lan_bypass", booleanValue2);
                ai.jalvalix.shield.vpn.ShieldVpnService shieldVpnService5 = this.service;
                if (shieldVpnService5 != null) {
                    app.permissions.VpnTask vpnTask2 = new app.permissions.VpnTask(shieldVpnService5, 10);
                    shieldVpnService5.taskExecutor.execute(vpnTask2);
                }
                return r1.m_2.a;
            case 2:
                boolean booleanValue3 = bool;
                Q.c0_2 mutableState3 = this.state;
                mutableState3.setValue(bool);
                common.SettingsStore settingsStore3 = this.store;
                settingsStore3.putBoolean("block_dns_bypass", booleanValue3);
                ai.jalvalix.shield.vpn.ShieldVpnService shieldVpnService6 = this.service;
                if (shieldVpnService6 != null) {
                    app.permissions.VpnTask vpnTask3 = new app.permissions.VpnTask(shieldVpnService6, 10);
                    shieldVpnService6.taskExecutor.execute(vpnTask3);
                }
                return r1.m_2.a;
            case 3:
                boolean booleanValue4 = bool;
                Q.c0_2 mutableState4 = this.state;
                mutableState4.setValue(bool);
                common.SettingsStore settingsStore4 = this.store;
                settingsStore4.putBoolean("safe_search", booleanValue4);
                ai.jalvalix.shield.vpn.ShieldVpnService shieldVpnService7 = this.service;
                if (shieldVpnService7 != null) {
                    // Kinds 3 and 4 (safe_search, youtube_restrict) skip the reload when the
                    // service or getResolver().refresher is null; the value is still saved.
                    dns.ReloadAction refresher = shieldVpnService7.getResolver().refresher;
                    if (refresher != null) {
                        refresher.reload();
                    }
                }
                return r1.m_2.a;
            case 4:
                boolean booleanValue5 = bool;
                Q.c0_2 mutableState5 = this.state;
                mutableState5.setValue(bool);
                common.SettingsStore settingsStore5 = this.store;
                settingsStore5.putBoolean("youtube_restrict", booleanValue5);
                ai.jalvalix.shield.vpn.ShieldVpnService shieldVpnService8 = this.service;
                if (shieldVpnService8 != null) {
                    dns.ReloadAction refresher2 = shieldVpnService8.getResolver().refresher;
                    if (refresher2 != null) {
                        refresher2.reload();
                    }
                }
                return r1.m_2.a;
            default:
                boolean booleanValue6 = bool;
                Q.c0_2 mutableState6 = this.state;
                mutableState6.setValue(bool);
                common.SettingsStore settingsStore6 = this.store;
                // Every kind outside 0 to 4 writes lockdown; DnsSettingsScreen reaches this with
                // kind 5.
                settingsStore6.putBoolean("lockdown", booleanValue6);
                ai.jalvalix.shield.vpn.ShieldVpnService shieldVpnService9 = this.service;
                if (shieldVpnService9 != null) {
                    shieldVpnService9.triggerUpdate();
                }
                return r1.m_2.a;
        }
    }
}
