package ai.jalvalix.shield;

import kotlin.jvm.internal.Intrinsics;

import ai.jalvalix.shield.vpn.ShieldVpnService;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.db.AppRule;
import app.db.ShieldDatabase;
import app.monitor.AppEntry;
import app.monitor.AppRegistry;

import common.SettingsStore;


/**
 * Handles the ALLOW, BLOCK, PAUSE and RESUME actions. Any other action, or an intent with no
 * action, does nothing.
 */
public final class ActionReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context c, Intent i) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(i, "i");
        SettingsStore prefs = SettingsStore.get(c);
        // A missing "pkg" extra becomes the empty string. ALLOW or BLOCK then saves a rule under
        // the key "".
        String pkg = i.getStringExtra("pkg");
        if (pkg == null) {
            pkg = "";
        }
        String action = i.getAction();
        if (action != null) {
            // PAUSE, RESUME and unknown actions return from inside the switch. Only ALLOW and
            // BLOCK break out to the rule update below.
            switch (action) {
                case "ai.jalvalix.shield.ALLOW":
                    break;
                case "ai.jalvalix.shield.BLOCK":
                    break;
                case "ai.jalvalix.shield.PAUSE": {
                    // Pause protection for ten minutes
                    long until = System.currentTimeMillis() + 600000;
                    // The pause end is stored as an absolute wall-clock time, so it outlives this
                    // receiver and a service restart.
                    prefs.prefs.edit().putLong("paused_until", until).apply();
                    ShieldVpnService shieldVpnService = ShieldVpnService.instance;
                    if (shieldVpnService != null) {
                        shieldVpnService.pauseProtection();
                        return;
                    }
                    return;
                }
                case "ai.jalvalix.shield.RESUME": {
                    prefs.prefs.edit().putLong("paused_until", 0L).apply();
                    ShieldVpnService shieldVpnService2 = ShieldVpnService.instance;
                    if (shieldVpnService2 != null) {
                        shieldVpnService2.pauseProtection();
                        return;
                    }
                    return;
                }
                default:
                    return;
            }
            // The same flag sets both rule fields: BLOCK sets them true and ALLOW sets them false.
            boolean block = Intrinsics.areEqual(i.getAction(), "ai.jalvalix.shield.BLOCK");
            // An existing rule for the package is copied with only those fields changed. Otherwise
            // a new default rule is built for it first.
            AppRule rule = ShieldDatabase.loadAppRules().get(pkg);
            ShieldDatabase.saveAppRule(AppRule.copy(rule == null ? new AppRule(pkg, false, false, 510) : rule, block, block, false, false, false, false, false, false, 505));
            AppEntry entry = AppRegistry.findEntry(pkg);
            String name = entry != null ? entry.label : null;
            if (name == null) {
                name = pkg;
            }
            ShieldDatabase.logError("rule", name + ": " + (block ? "נחסם" : "הותר") + " מהתראה");
            c.getSystemService(NotificationManager.class).cancel((pkg.hashCode() & 65535) + 1000);
            ShieldVpnService shieldVpnService3 = ShieldVpnService.instance;
            // If no service instance is running, the new rule is only stored and nothing is told
            // to update.
            if (shieldVpnService3 != null) {
                shieldVpnService3.triggerUpdate();
            }
        }
    }
}
