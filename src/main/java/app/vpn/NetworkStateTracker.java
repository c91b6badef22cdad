/*
 * Holds firewall state shared by the VPN components: per-uid app rules, network type, the roaming
 * flag, screen state, and whether any rule blocks while the screen is off. The constructor loads
 * previously seen uids from the seen_uid table into a synchronized set. updateAppStates rebuilds
 * the per-uid rule map from stored package rules and publishes it with one volatile write.
 * NetworkChangeCallback writes networkType and ready. SystemEventReceiver writes screenOn and
 * reads anyBlocked.
 */
package app.vpn;

import kotlin.jvm.internal.Intrinsics;

import D1.Function1;

import app.db.AppRule;
import app.db.ShieldDatabase;
import app.monitor.AppEntry;
import app.monitor.AppRegistry;
import app.sequence.SettingsActionFunction;

import ai.jalvalix.shield.vpn.ShieldVpnService;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import common.SettingsStore;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class NetworkStateTracker {
	public final ShieldVpnService vpnService;

	public final SettingsStore prefs;

	/**
	 * Starts as the empty map and is later replaced by a HashMap keyed by uid, so readers must
	 * handle both. The whole map is swapped at once and never mutated afterwards here.
	 */
	public volatile Object appStates;

	public volatile NetworkType networkType;

	public volatile boolean ready;

	public volatile boolean screenOn;

	public volatile boolean anyBlocked;

	public final Set seenUids;
	
	public Function1 lock;

	public NetworkStateTracker(ShieldVpnService service) {
		this.vpnService = service;
		this.prefs = SettingsStore.notificationHelper.getSettingsStore(service);
		this.appStates = s1.EmptyMap.INSTANCE;
		this.networkType = NetworkType.NONE;
		// The screen is treated as on until SystemEventReceiver sees a SCREEN_OFF broadcast.
		this.screenOn = true;
		HashSet uids = new HashSet();
		SQLiteDatabase database = ShieldDatabase.database();
		Cursor cursor = database.rawQuery("SELECT uid FROM seen_uid", (String[])null);

		// On a read failure, the cursor is closed with the original exception attached, and that
		// exception is rethrown, so construction fails.
		try {
			while(cursor.moveToNext()) {
				uids.add(cursor.getInt(0));
			}
		} catch (Throwable t) {
			try {
				throw t;
			} finally {
				kotlin.io.CloseableKt.closeFinally(cursor, t);
			}
		}

		kotlin.io.CloseableKt.closeFinally(cursor, (Throwable)null);
		Set synchronizedUids = Collections.synchronizedSet((Set)uids);
		Intrinsics.checkNotNullExpressionValue(synchronizedUids, "let(...)");
		this.seenUids = synchronizedUids;
		this.lock = new SettingsActionFunction(22);
	}

	public final void updateAppStates() {
		ShieldVpnService service = this.vpnService;
		// A lastRefresh of zero means the registry was never filled, so it is refreshed before
		// package names are resolved to uids.
		if (AppRegistry.lastRefresh == 0L) {
			AppRegistry.refresh(service);
		}

		HashMap loadAppRules = ShieldDatabase.loadAppRules();

		// Rules of packages sharing a uid are merged into one rule per uid
		HashMap result = new HashMap();
		Iterator iterator = loadAppRules.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			String packageName = (String) entry.getKey();
			AppRule rule = (AppRule) entry.getValue();

			AppEntry appEntry = AppRegistry.findEntry(packageName);
			// Packages the registry cannot resolve get no entry in the map.
			if (appEntry != null) {
				int uid = appEntry.uid;
				AppRule existing = (AppRule) result.get(uid);
				Integer key = uid;

				// Block flags and lockdownAllow combine with OR, while bypassDns combines with
				// AND. For example, if two packages share uid 10100 and only one blocks Wi-Fi, the
				// uid rule blocks Wi-Fi, and bypassDns stays true only if both set it.
				if (existing != null) {
					rule = AppRule.copy(
							existing,
							existing.blockWifi || rule.blockWifi,
							existing.blockMobile || rule.blockMobile,
							existing.blockRoaming || rule.blockRoaming,
							existing.blockScreenOff || rule.blockScreenOff,
							existing.blockBackground || rule.blockBackground,
							existing.bypassDns && rule.bypassDns,
							false,
							existing.lockdownAllow || rule.lockdownAllow,
							129
					);
				}

				result.put(key, rule);
			}
		}

		this.appStates = result;
		Collection values = result.values();
		Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");

		// anyBlocked is true when at least one uid rule has blockScreenOff. An empty map leaves it
		// false.
		boolean found = false;
		if (!values.isEmpty()) {
			Iterator it = values.iterator();
			while (it.hasNext()) {
				if (((AppRule) it.next()).blockScreenOff) {
					found = true;
					break;
				}
			}
		}

		this.anyBlocked = found;
		Collection backgroundValues = result.values();
		Intrinsics.checkNotNullExpressionValue(backgroundValues, "<get-values>(...)");
		if (!backgroundValues.isEmpty()) {
			Iterator backgroundIt = backgroundValues.iterator();
			while (backgroundIt.hasNext() && !((AppRule) backgroundIt.next()).blockBackground) {
			}
		}
	}
}
