/*
 * One receiver class serves two roles, chosen by kind. Kind 0 handles package broadcasts by
 * queuing a PackageChangeTask on the service's taskExecutor. Any other kind treats the broadcast
 * as a screen event: it updates screenOn and may wake the tunnel worker.
 */
package app.vpn;

import kotlin.jvm.internal.Intrinsics;

import ai.jalvalix.shield.vpn.ShieldVpnService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.dns.PacketForwarder;

public final class SystemEventReceiver extends BroadcastReceiver {

	public final int kind;
	public final ShieldVpnService vpnService;

	public SystemEventReceiver(ShieldVpnService service, int eventType) {
		kind = eventType;
		vpnService = service;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		switch (kind) {

			case 0:
				Intrinsics.checkNotNullParameter(context, "c");
				Intrinsics.checkNotNullParameter(intent, "i");

				Uri data = intent.getData();
				if (data != null) {
					// Package broadcasts carry a package: URI, so the scheme-specific part is the
					// package name.
					String packageName = data.getSchemeSpecificPart();
					if (packageName != null) {
						boolean replacing = intent.getBooleanExtra("android.intent.extra.REPLACING", false);
						ShieldVpnService service = vpnService;
						service.taskExecutor.execute(
								new PackageChangeTask(service, intent, replacing, packageName, this)
						);
					}
				}
				return;

			default:
				Intrinsics.checkNotNullParameter(context, "c");
				Intrinsics.checkNotNullParameter(intent, "i");

				NetworkStateTracker firewall = vpnService.getFirewall();

				// Any action other than SCREEN_OFF, SCREEN_ON included, counts as screen on.
				firewall.screenOn =
						!Intrinsics.areEqual(intent.getAction(), "android.intent.action.SCREEN_OFF");

				NetworkStateTracker firewall2 = vpnService.getFirewall();

				// The worker is woken only when some uid rule has blockScreenOff, as recorded in
				// anyBlocked.
				if (firewall2.anyBlocked) {
					PacketForwarder worker = vpnService.tunnelWorker;
					if (worker != null) {
						worker.wakeup();
					}
				}
		}
	}
}
