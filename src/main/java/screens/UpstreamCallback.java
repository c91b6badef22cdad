/*
 * Runs one of three settings actions, reusing first, second, context and state with different
 * types per variant. Variant 0 treats them as a package-name list, a map of AppRule by name, a
 * MainActivity and a Q.g0_2 counter. Variant 1 treats them as an UpstreamPreset, a SettingsStore,
 * a ShieldVpnService and the state. The remaining variants treat them as a SettingsStore, a
 * ShieldVpnService, a MainActivity and the state. Passing the wrong type for a variant fails with
 * ClassCastException when the action runs.
 */
package screens;

import ai.jalvalix.shield.ui.MainActivity;
import ai.jalvalix.shield.vpn.ShieldVpnService;

import android.content.ContextWrapper;

import app.db.AppRule;
import app.db.ShieldDatabase;
import app.dns.UpstreamPreset;
import app.permissions.VpnTask;
import common.SettingsStore;

import java.util.ArrayList;
import java.util.Map;

public final class UpstreamCallback implements D1.a_2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final ContextWrapper context;
    public final Q.c0_2 state;

    public UpstreamCallback(Object first, Object second, ContextWrapper contextWrapper, Q.c0_2 mutableState, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.context = contextWrapper;
        this.state = mutableState;
    }

    @Override
    public final Object a() {
        // variant 0 blocks the listed packages, 1 applies an upstream preset, others save custom upstreams
        switch (this.variant) {
            case 0:
                ArrayList arrayList = (ArrayList) this.first;
                Map map = (Map) this.second;
                MainActivity mainActivity = (MainActivity) this.context;
                Q.g0_2 counter = (Q.g0_2) this.state;
                for (String str : (ArrayList<String>) arrayList) {
                    AppRule appRule = (AppRule) map.get(str);
                    // A package with no stored rule starts from a new AppRule. Every saved copy
                    // has its first two booleans true and a last argument of 505, which is 511 - 2
                    // - 4.
                    if (appRule == null) {
                        appRule = new AppRule(str, false, false, 510);
                    }
                    ShieldDatabase.saveAppRule(AppRule.copy(appRule, true, true, false, false, false, false, false, false, 505));
                }
                // The service update is skipped when ShieldVpnService.instance is null, but the
                // counter and toast still run. An empty list saves nothing, and the toast reports
                // 0.
                ShieldVpnService shieldVpnService = ShieldVpnService.instance;
                if (shieldVpnService != null) {
                    shieldVpnService.triggerUpdate();
                }
                counter.h(counter.g() + 1);
                mainActivity.showToast("נחסם אינטרנט ל-" + arrayList.size() + " רכיבי טלמטריה");
                return r1.m_2.a;
            case 1:
                String str2 = ((UpstreamPreset) this.first).id;
                this.state.setValue(str2);
                SettingsStore settingsStore = (SettingsStore) this.second;
                settingsStore.getClass();
                settingsStore.putString("upstream_preset", str2);
                // A null service here only skips scheduling the VpnTask; by this point the preset
                // id is already in state and in settings under "upstream_preset".
                ShieldVpnService shieldVpnService2 = (ShieldVpnService) this.context;
                if (shieldVpnService2 != null) {
                    VpnTask vpnTask = new VpnTask(shieldVpnService2, 9);
                    shieldVpnService2.taskExecutor.execute(vpnTask);
                }
                return r1.m_2.a;
            default:
                String str3 = (String) this.state.getValue();
                SettingsStore settingsStore2 = (SettingsStore) this.first;
                settingsStore2.getClass();
                E1.j_2.e(str3, "v");
                settingsStore2.putString("custom_upstreams", str3);
                ShieldVpnService shieldVpnService3 = (ShieldVpnService) this.second;
                if (shieldVpnService3 != null) {
                    VpnTask vpnTask2 = new VpnTask(shieldVpnService3, 9);
                    shieldVpnService3.taskExecutor.execute(vpnTask2);
                }
                ((MainActivity) this.context).showToast("נשמר");
                return r1.m_2.a;
        }
    }
}
