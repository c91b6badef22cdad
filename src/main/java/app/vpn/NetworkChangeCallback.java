/*
 * Keeps the VPN service's view of its underlying network current from ConnectivityManager
 * callbacks. onCapabilitiesChanged stores the network, its type and the roaming flag on the
 * service and its NetworkStateTracker, and wakes the tunnel worker on any change.
 * onLinkPropertiesChanged refreshes the DNS servers. onLost clears state only for the tracked
 * network.
 */
package app.vpn;

import kotlin.jvm.internal.Intrinsics;

import ai.jalvalix.shield.vpn.ShieldVpnService;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.VpnService;

import app.check.WatchdogUtils;
import app.db.ShieldDatabase;
import app.dns.PacketForwarder;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {

	public final ShieldVpnService vpnService;

	public NetworkChangeCallback(ShieldVpnService service) {
		vpnService = service;
	}

	@Override
	public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
		Intrinsics.checkNotNullParameter(network, "network");
		Intrinsics.checkNotNullParameter(capabilities, "caps");

		// VPN transports are ignored, so a VPN network is never recorded as the underlying
		// network.
		if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
			return;
		}

		NetworkType type;
		// Wi-Fi and Ethernet both map to WIFI. A network with none of the three transports becomes
		// OTHER.
		if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
				|| capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {

			type = NetworkType.WIFI;

		} else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {

			type = NetworkType.MOBILE;

		} else {
			type = NetworkType.OTHER;
		}

		// true while roaming
		boolean ready = !capabilities.hasCapability(
				NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING
		);

		boolean sameNetwork = network.equals(vpnService.underlyingNetwork);

		// This is computed before the fields below are overwritten, because it compares against
		// their old values.
		boolean changed = type != vpnService.getFirewall().networkType
				|| ready != vpnService.getFirewall().ready
				|| !sameNetwork;

		vpnService.underlyingNetwork = network;
		vpnService.getFirewall().networkType = type;
		vpnService.getFirewall().ready = ready;

		// The VPN's underlying network and the log entry change only on a switch to a different
		// network.
		if (!sameNetwork) {
			VpnService service = vpnService;

			try {
				service.setUnderlyingNetworks(new Network[]{network});
			} catch (Throwable t) {
				WatchdogUtils.failure(t);
			}


			String label;
			// Ordinal 0 is WIFI and 1 is MOBILE; OTHER falls to the default label.
			switch (type.ordinal()) {

				case 0:
					label = "Wi-Fi";
					break;

				case 1:
					label = "סלולר";
					break;

				default:
					label = "אחרת";
			}

			String message = "הטלפון עבר לרשת ".concat(label);
			ShieldDatabase.logError("net", message);
		}

		if (changed) {
			PacketForwarder worker = vpnService.tunnelWorker;
			if (worker != null) {
				worker.wakeup();
			}
		}
	}

	@Override
	public final void onLinkPropertiesChanged(Network network, LinkProperties lp) {
		Intrinsics.checkNotNullParameter(network, "network");
		Intrinsics.checkNotNullParameter(lp, "lp");

		vpnService.dnsServers = lp.getDnsServers();

		if (vpnService.running) {

			boolean ipv6New = ShieldVpnService.hasGlobalIpv6(lp);
			ShieldVpnService s = vpnService;

			// A retry is scheduled only when global IPv6 presence differs from the flag the
			// running service holds.
			if (ipv6New != s.hasIpv6) {
				s.scheduleRetry();
			}
		}
	}

	@Override
	public final void onLost(Network network) {
		Intrinsics.checkNotNullParameter(network, "network");

		if (network.equals(vpnService.underlyingNetwork)) {

			vpnService.underlyingNetwork = null;
			vpnService.getFirewall().networkType = NetworkType.NONE;

			VpnService service = vpnService;

			try {
				// A null array tells VpnService to use the system default network.
				service.setUnderlyingNetworks(
						(Network[]) (Object[]) null
				);
			} catch (Throwable t) {
				WatchdogUtils.failure(t);
			}
		}
	}
}
