/*
 * Runs on the service's taskExecutor for one package broadcast. It refreshes the app registry and
 * may create a rule for a newly installed package. It then rebuilds the firewall's per-uid rules,
 * wakes the tunnel worker and rescans installed apps.
 */
package app.vpn;

import kotlin.jvm.internal.Intrinsics;

import ai.jalvalix.shield.vpn.ShieldVpnService;

import android.content.Intent;

import app.check.WatchdogUtils;
import app.db.AppRule;
import app.db.ShieldDatabase;
import app.dns.PacketForwarder;
import app.monitor.AppRegistry;
import app.permissions.PackageScanner;

import common.SettingsStore;

import java.util.HashMap;

public final class PackageChangeTask implements Runnable {
    public final String packageName;
    public final Intent intent;
    public final boolean replacing;
    public final ShieldVpnService vpnService;

    public PackageChangeTask(ShieldVpnService service, Intent intent, boolean replacing, String packageName, SystemEventReceiver receiver) {
        this.vpnService = service;
        this.intent = intent;
        this.replacing = replacing;
        this.packageName = packageName;
    }

    @Override
    public final void run() {
		ShieldVpnService service = this.vpnService;
		Intent intent = this.intent;
		boolean replacing = this.replacing;
		String packageName = this.packageName;
		AppRegistry.refresh(service);

		// Only fresh installs qualify: a PACKAGE_ADDED with EXTRA_REPLACING set is an update, so
		// the app keeps its rules.
		if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.PACKAGE_ADDED") && !replacing) {
			SettingsStore prefs = service.prefs;
			if (prefs == null) {
				Intrinsics.throwUninitializedPropertyAccessException("prefs");
				throw null;
			}

			if (prefs.prefs.getBoolean("new_apps_blocked", false)) {
				HashMap rules = ShieldDatabase.loadAppRules();
				// An existing rule for the package is never overwritten.
				if (rules.get(packageName) == null) {
					ShieldDatabase.saveAppRule(new AppRule(packageName, true, true, 504));
				}
			}
		}

		// The rules are rebuilt after the registry refresh above, so the new package's uid
		// resolves.
		service.getFirewall().updateAppStates();

		PacketForwarder tunnelWorker = service.tunnelWorker;
		if (tunnelWorker != null) {
			tunnelWorker.wakeup();
		}

		// A scan failure goes to WatchdogUtils.failure instead of escaping run.
		try {
			PackageScanner.INSTANCE.checkInstalledApps(service);
		} catch (Throwable t) {
			WatchdogUtils.failure(t);
		}
	}
}
