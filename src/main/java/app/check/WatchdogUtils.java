/*
 * Gathers static helpers for a VPN-based shield. It holds Compose screens for the watchdog status
 * and a tabbed list, the watchdog that restarts the VPN service and schedules itself again, DNS
 * upstream creation from a spec string, and IPv4 CIDR parsing with route splitting. It also has
 * small layout, formatting and exception helpers. The screens cache their loaders in composer
 * slots, rebuild them only when the activity or their inputs change, and pass them to
 * ShieldComponents.rememberAsyncState keyed by refreshKey. ensureVpnRunning checks the enabled
 * preference and isVpnActive before it calls startVpnService, and buildRoutes feeds each parseCidr
 * result through excludeRange.
 */
package app.check;

import B.V_2;
import B.g_2;
import B.s_2;
import B.u_2;

import D.w_2;

import E1.j_2;

import L0.k_2;

import M1.m_2;

import N.C_2;
import N.U0;
import N.u0;

import Q.R0_2;
import Q.W_2;
import Q.c0_2;
import Q.g0_2;
import Q.l_2;
import Q.n0_2;
import Q.p_2;
import Q.r0_2;
import Q.y_2;

import Y.f_2;

import ai.jalvalix.shield.keep.WatchdogJob;
import ai.jalvalix.shield.keep.WatchdogReceiver;
import ai.jalvalix.shield.ui.MainActivity;
import ai.jalvalix.shield.vpn.ShieldVpnService;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.SystemClock;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import c0.o_2;

import common.NotificationHelper;
import common.SettingsStore;

import app.db.ShieldDatabase;

import app.permissions.StatsSupplier;

import app.dns.UdpUpstream;

import screens.SettingsScreenLambda;
import screens.LazyListBuilder;
import screens.PackageScanTask;
import screens.ShieldComponents;
import screens.ExitInfoContent;
import screens.WatchdogComposables;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;

import s1.r_2;

import x.A_2;
import x.d0_2;
import x.e0_2;
import x.f0_2;

import x0.h_2;
import x0.i_2;
import x0.n_2;

import z.N_2;
import z.k0_2;

/**
 * Nearly every member is static and needs no instance; only accepts and resolve are left to
 * subclasses.
 */
public abstract class WatchdogUtils {
	public static final void drawPanel(o_2 modifier, D1.c_2 onDraw, p_2 composer, int changed) {
		composer.S(-932836462);
		int dirty;
		// Bit 2 or 4 records whether modifier differs from the value the composer holds, unless
		// the caller already set bits in the 6 mask.
		if ((changed & 6) == 0) {
			dirty = (composer.f(modifier) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		// The body is left out only when the argument bits, masked with 19, equal 18 and
		// composer.x() is true; in every other case the panel is drawn.
		if ((((changed & 48) == 0 ? dirty | (composer.h(onDraw) ? 32 : 16) : dirty) & 19) == 18 && composer.x()) {
			composer.L();
		} else {
			B.c_2.a(composer, androidx.compose.ui.draw.a_2.a(modifier, onDraw));
		}
		// When composer.r() returns a scope, a w_2 built from the same changed, modifier and
		// onDraw is stored in its field d.
		r0_2 scope = composer.r();
		if (scope != null) {
			scope.d = new w_2(changed, 8, modifier, onDraw);
		}
	}

	/**
	 * Builds the status column: a title, a button, a caption with counts, one card per check
	 * result and two cards for exit reasons and the journal, each fed by its own async loader
	 * keyed on refreshKey.
	 */
	public static final void watchdogScreen(MainActivity mainActivity, int refreshKey, p_2 composer, int changed) {
		j_2.e(mainActivity, "");
		composer.S(748597259);
		int dirty;
		if ((changed & 6) == 0) {
			dirty = (composer.h(mainActivity) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((((changed & 48) == 0 ? dirty | (composer.d(refreshKey) ? 32 : 16) : dirty) & 19) == 18 && composer.x()) {
			composer.L();
		} else {
			// Every loader here is keyed only on refreshKey, so a new refreshKey value is what
			// requests fresh data.
			Object[] checksKeys = {refreshKey};
			composer.Q(-64925131);
			boolean activityChanged = composer.h(mainActivity);
			Object checksCached = composer.G();
			W_2 empty = l_2.a;
			// The loader is rebuilt when mainActivity differs from the stored one or the slot is
			// still empty, so it never keeps a stale activity.
			if (activityChanged || checksCached == empty) {
				checksCached = new screens.ActivityActions(mainActivity, 3);
				composer.a0(checksCached);
			}
			D1.a_2 checksLoader = (D1.a_2) checksCached;
			composer.p(false);
			// Only this state passes 4000L and flags 48; the other two pass 0L.
			R0_2 checksState = ShieldComponents.rememberAsyncState(checksKeys, 4000L, checksLoader, composer, 48, 0);
			Object[] exitReasonsKeys = {refreshKey};
			composer.Q(-64923623);
			boolean activityChanged2 = composer.h(mainActivity);
			Object exitReasonsCached = composer.G();
			if (activityChanged2 || exitReasonsCached == empty) {
				exitReasonsCached = new screens.ActivityActions(mainActivity, 4);
				composer.a0(exitReasonsCached);
			}
			D1.a_2 exitReasonsLoader = (D1.a_2) exitReasonsCached;
			composer.p(false);
			c0_2 exitReasonsState = ShieldComponents.rememberAsyncState(exitReasonsKeys, 0L, exitReasonsLoader, composer, 0, 2);
			Object[] journalKeys = {refreshKey};
			composer.Q(-64921870);
			Object journalCached = composer.G();
			// The journal loader does not depend on the activity, so it is created once when the
			// slot is empty and then reused.
			if (journalCached == empty) {
				journalCached = new StatsSupplier(3);
				composer.a0(journalCached);
			}
			D1.a_2 journalLoader = (D1.a_2) journalCached;
			composer.p(false);
			c0_2 journalState = ShieldComponents.rememberAsyncState(journalKeys, 0L, journalLoader, composer, 384, 2);
			o_2 screenModifier = androidx.compose.foundation.layout.b_2.g(
					g.c_2.U(androidx.compose.foundation.layout.c_2.b, g.c_2.O(composer)),
					16);
			u_2 columnPolicy = s_2.a(new g_2(12), composer, 6);
			int hash = composer.P;
			n0_2 locals = composer.m();
			o_2 materialized = c0.a_2.d(composer, screenModifier);
			x0.j_2.c.getClass();
			n_2 factory = i_2.b;
			// The node is created through factory when composer.O is true and reused through d0
			// otherwise; then measure policy, locals and modifier are written, while the hash is
			// written only when new or different from the stored one.
			composer.U();
			if (composer.O) {
				composer.l(factory);
			} else {
				composer.d0();
			}
			Q.d_2.O(i_2.e, composer, columnPolicy);
			Q.d_2.O(i_2.d, composer, locals);
			h_2 setHash = i_2.f;
			if (composer.O || !j_2.a(composer.G(), hash)) {
				D.n_2.m(hash, composer, hash, setHash);
			}
			Q.d_2.O(i_2.c, composer, materialized);
			long titleSize = G1.a_2.U(22);
			k_2 titleWeight = k_2.i;
			U0.b("\u05e2\u05de\u05d9\u05d3\u05d5\u05ea: \u05e9\u05d4\u05d4\u05d2\u05e0\u05d4 \u05dc\u05d0 \u05ea\u05d9\u05db\u05d1\u05d4",
					null, ShieldComponents.accentColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
					null, null, composer, 200070, 0, 131026);
			List value = (List) checksState.getValue();
			// A null value, before the first load finishes, falls back to r_2.d so the code below
			// can iterate without a null check.
			List checks = value == null ? r_2.d : value;
			int okCount;
			// okCount counts results whose state is CheckState.OK; for example, states OK, WARN
			// and OK give 2. The increment check throws only if the counter wraps past
			// Integer.MAX_VALUE.
			if (checks.isEmpty()) {
				okCount = 0;
			} else {
				Iterator iterator = checks.iterator();
				okCount = 0;
				while (iterator.hasNext()) {
					if (((CheckResult) iterator.next()).state == CheckState.OK && ++okCount < 0) {
						throw new ArithmeticException("Count overflow has happened.");
					}
				}
			}
			composer.Q(-191643251);
			boolean activityChanged3 = composer.h(mainActivity);
			Object buttonCached = composer.G();
			// The button action gets the same rebuild-on-activity-change rule as the loaders.
			if (activityChanged3 || buttonCached == empty) {
				buttonCached = new screens.ActivityActions(mainActivity, 5);
				composer.a0(buttonCached);
			}
			D1.a_2 buttonAction = (D1.a_2) buttonCached;
			composer.p(false);
			u0.b(buttonAction, null, false, null,
					N.j_2.a(ShieldComponents.accentColor, ShieldComponents.accentColor, composer, 12), null, null, null,
					null, WatchdogComposables.buttonContent, composer, 805306368, 494);
			ShieldComponents.Caption(okCount + "" + checks.size()
					+ " \u05ea\u05e7\u05d9\u05e0\u05d9\u05dd. \u05d1\u05e9\u05d9\u05d0\u05d5\u05de\u05d9 \u05d4\u05d4\u05d2\u05e0\u05d4 \u05e0\u05db\u05d1\u05d9\u05ea \u05d1\u05d2\u05dc\u05dc \u05d7\u05d9\u05e1\u05db\u05d5\u05df \u05d4\u05e1\u05d5\u05dc\u05dc\u05d4, \u05d4\u05d4\u05e4\u05e2\u05dc\u05d4 \u05d4\u05d0\u05d5\u05d8\u05d5\u05de\u05d8\u05d9\u05ea \u05d5\u05d0\u05e4\u05dc\u05d9\u05e7\u05e6\u05d9\u05d5\u05ea VPN \u05d0\u05d7\u05e8\u05d5\u05ea. \u05db\u05dc \u05e9\u05d5\u05e8\u05d4 \u05db\u05d0\u05df \u05e4\u05d5\u05ea\u05d7\u05ea \u05d0\u05ea \u05d4\u05de\u05e1\u05da \u05e9\u05de\u05ea\u05e7\u05df \u05d0\u05d5\u05ea\u05d4.",
					0L, composer, 0, 2);
			composer.Q(-191615812);
			// Each CheckResult becomes its own card, whose content lambda holds the check and the
			// activity.
			for (CheckResult check : (List<CheckResult>) checks) {
				ShieldComponents.SectionCard("", null, f_2.b(1890506811, new SettingsScreenLambda(check, 0, mainActivity), composer),
						composer, 390);
			}
			composer.p(false);
			ShieldComponents.SectionCard("\u05dc\u05de\u05d4 \u05d4\u05d0\u05e4\u05dc\u05d9\u05e7\u05e6\u05d9\u05d4 \u05e0\u05e1\u05d2\u05e8\u05d4 \u05d1\u05e4\u05e2\u05de\u05d9\u05dd \u05d4\u05d0\u05d7\u05e8\u05d5\u05e0\u05d5\u05ea (\u05dc\u05e4\u05d9 \u05d0\u05e0\u05d3\u05e8\u05d5\u05d0\u05d9\u05d3)",
					null, f_2.b(1603941853, new ExitInfoContent(exitReasonsState, 0), composer), composer, 390);
			ShieldComponents.SectionCard("\u05d9\u05d5\u05de\u05df \u05d4\u05e4\u05e2\u05dc\u05d5\u05ea \u05d5\u05e2\u05e6\u05d9\u05e8\u05d5\u05ea",
					null, f_2.b(2006980294, new ExitInfoContent(journalState, 1), composer), composer, 390);
			composer.p(true);
		}
		r0_2 scope = composer.r();
		if (scope != null) {
			// The scope receives a ComposableRenderer with variant 1 holding mainActivity,
			// refreshKey and changed.
			scope.d = new screens.ComposableRenderer(mainActivity, refreshKey, changed, 1);
		}
	}

	/**
	 * Builds a row of four tabs above a lazy list; the selected tab, a boolean toggle, a version
	 * counter and a pending value live in remembered state and feed five async loaders and the
	 * list builder.
	 */
	public static final void tabsPanel(MainActivity mainActivity, int refreshKey, p_2 composer, int changed) {
		j_2.e(mainActivity, "");
		composer.S(-939040265);
		int dirty;
		if ((changed & 6) == 0) {
			dirty = (composer.h(mainActivity) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((((changed & 48) == 0 ? dirty | (composer.d(refreshKey) ? 32 : 16) : dirty) & 19) == 18 && composer.x()) {
			composer.L();
		} else {
			composer.Q(-124537367);
			Object selectedCached = composer.G();
			W_2 empty = l_2.a;
			// selectedTab starts at 0, so the first tab is selected on first display.
			if (selectedCached == empty) {
				selectedCached = Q.d_2.G(0);
				composer.a0(selectedCached);
			}
			g0_2 selectedTab = (g0_2) selectedCached;
			// toggle starts false, version at 0 and pending at null; each holder is created once
			// when its slot is empty.
			Object toggleCached = D.n_2.f(composer, false, -124535478);
			W_2 policy = W_2.i;
			if (toggleCached == empty) {
				toggleCached = Q.d_2.H(Boolean.FALSE, policy);
				composer.a0(toggleCached);
			}
			c0_2 toggleState = (c0_2) toggleCached;
			Object versionCached = D.n_2.f(composer, false, -124533687);
			if (versionCached == empty) {
				versionCached = Q.d_2.G(0);
				composer.a0(versionCached);
			}
			g0_2 versionState = (g0_2) versionCached;
			Object pendingCached = D.n_2.f(composer, false, -124531942);
			if (pendingCached == empty) {
				pendingCached = Q.d_2.H(null, policy);
				composer.a0(pendingCached);
			}
			c0_2 pendingState = (c0_2) pendingCached;
			composer.p(false);
			Object scopeCached = composer.G();
			// The coroutine scope is created only when its slot is empty, then read back from the
			// y_2 holder's field d on every later pass.
			if (scopeCached == empty) {
				S1.d_2 createdScope = Q.d_2.x(composer);
				y_2 scopeHolder = new y_2(createdScope);
				composer.a0(scopeHolder);
				scopeCached = scopeHolder;
			}
			S1.d_2 coroutineScope = ((y_2) scopeCached).d;
			// The scan reruns when refreshKey, the version counter or the toggle changes, so
			// bumping versionState forces a rescan without a new refreshKey.
			Object[] scanKeys = new Object[3];
			scanKeys[0] = refreshKey;
			scanKeys[1] = versionState.g();
			(scanKeys[2] = (Boolean) toggleState.getValue()).getClass();
			composer.Q(-124527221);
			boolean activityChanged = composer.h(mainActivity);
			Object scanCached = composer.G();
			if (activityChanged || scanCached == empty) {
				// PackageScanTask gets toggleState itself, not its value, so it reads the current
				// toggle when it runs.
				scanCached = new PackageScanTask(mainActivity, toggleState, 3);
				composer.a0(scanCached);
			}
			D1.a_2 scanLoader = (D1.a_2) scanCached;
			composer.p(false);
			c0_2 scanState = ShieldComponents.rememberAsyncState(scanKeys, 0L, scanLoader, composer, 0, 2);
			// This loader has no keys, unlike the others, so refreshKey does not reach it.
			Object[] activityKeys = new Object[0];
			composer.Q(-124525409);
			boolean activityChanged2 = composer.h(mainActivity);
			Object activityCached = composer.G();
			if (activityChanged2 || activityCached == empty) {
				activityCached = new screens.ActivityActions(mainActivity, 16);
				composer.a0(activityCached);
			}
			D1.a_2 activityLoader = (D1.a_2) activityCached;
			composer.p(false);
			c0_2 activityState = ShieldComponents.rememberAsyncState(activityKeys, 0L, activityLoader, composer, 0, 2);
			// Tab data and tab extra loaders are both keyed on refreshKey and the selected index,
			// so switching tabs reloads both.
			Object[] tabDataKeys = {refreshKey, selectedTab.g()};
			composer.Q(-124523497);
			Object tabDataCached = composer.G();
			if (tabDataCached == empty) {
				tabDataCached = new screens.LogLoader(selectedTab, 2);
				composer.a0(tabDataCached);
			}
			D1.a_2 tabDataLoader = (D1.a_2) tabDataCached;
			composer.p(false);
			Object[] tabExtraKeys = new Object[2];
			c0_2 tabDataState = ShieldComponents.rememberAsyncState(tabDataKeys, 0L, tabDataLoader, composer, 384, 2);
			tabExtraKeys[0] = refreshKey;
			tabExtraKeys[1] = selectedTab.g();
			composer.Q(-124520796);
			Object tabExtraCached = composer.G();
			if (tabExtraCached == empty) {
				tabExtraCached = new screens.LogLoader(selectedTab, 3);
				composer.a0(tabExtraCached);
			}
			D1.a_2 tabExtraLoader = (D1.a_2) tabExtraCached;
			composer.p(false);
			c0_2 tabExtraState = ShieldComponents.rememberAsyncState(tabExtraKeys, 0L, tabExtraLoader, composer, 384, 2);
			c0.l_2 modifierCompanion = c0.l_2.a;
			o_2 columnModifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.b, 12, 0.0f, 2);
			u_2 columnPolicy = s_2.a(B.j_2.c, composer, 0);
			int columnHash = composer.P;
			n0_2 columnLocals = composer.m();
			o_2 columnMaterialized = c0.a_2.d(composer, columnModifier);
			x0.j_2.c.getClass();
			n_2 factory = i_2.b;
			composer.U();
			if (composer.O) {
				composer.l(factory);
			} else {
				composer.d0();
			}
			h_2 setMeasurePolicy = i_2.e;
			Q.d_2.O(setMeasurePolicy, composer, columnPolicy);
			h_2 setLocals = i_2.d;
			Q.d_2.O(setLocals, composer, columnLocals);
			h_2 setHash = i_2.f;
			if (composer.O || !j_2.a(composer.G(), columnHash)) {
				D.n_2.m(columnHash, composer, columnHash, setHash);
			}
			h_2 setModifier = i_2.c;
			Q.d_2.O(setModifier, composer, columnMaterialized);
			g_2 tabSpacing = new g_2(6);
			o_2 rowModifier = androidx.compose.foundation.layout.b_2.i(modifierCompanion, 0.0f, 10, 1);
			V_2 rowPolicy = B.T_2.a(tabSpacing, c0.b_2.m, composer, 6);
			int rowHash = composer.P;
			n0_2 rowLocals = composer.m();
			o_2 rowMaterialized = c0.a_2.d(composer, rowModifier);
			composer.U();
			if (composer.O) {
				composer.l(factory);
			} else {
				composer.d0();
			}
			Q.d_2.O(setMeasurePolicy, composer, rowPolicy);
			Q.d_2.O(setLocals, composer, rowLocals);
			if (composer.O || !j_2.a(composer.G(), rowHash)) {
				D.n_2.m(rowHash, composer, rowHash, setHash);
			}
			Q.d_2.O(setModifier, composer, rowMaterialized);
			composer.Q(-1843074406);
			// Each label is paired with its position; the index is the tab number that selectedTab
			// is compared against.
			Iterator it = s1.k_2.X(new String[]{"", "", "", ""}).iterator();
			int index = 0;
			while (it.hasNext()) {
				Object next = it.next();
				int nextIndex = index + 1;
				// With four labels the index never reaches a negative value, so this branch is not
				// reached here.
				if (index < 0) {
					s1.k_2.a0();
					throw null;
				}
				String label = (String) next;
				boolean selected = selectedTab.g() == index;
				composer.Q(-757002896);
				boolean indexChanged = composer.d(index);
				Object clickCached = composer.G();
				// The click action is cached per index and sets selectedTab to that index; it is
				// rebuilt only when the index in this slot changes.
				if (indexChanged || clickCached == empty) {
					clickCached = new screens.GateAction(index, selectedTab, 1);
					composer.a0(clickCached);
				}
				D1.a_2 selectTab = (D1.a_2) clickCached;
				composer.p(false);
				C_2.a(selected, selectTab, f_2.b(844249828, new screens.TitleText(label, 3), composer), null, false, null, null, null, null, null, null, null, composer, 384, 0, 4088);
				index = nextIndex;
			}
			composer.p(false);
			composer.p(true);
			FillElement fillElement = androidx.compose.foundation.layout.c_2.b;
			g_2 itemSpacing = new g_2(4);
			composer.Q(-657274641);
			// toggleState, pendingState, versionState and selectedTab are left out of this check
			// because each holder is created once above and the same object is passed on every
			// pass.
			boolean anyChanged = composer.f(scanState) | composer.h(mainActivity) | composer.f(tabDataState) | composer.f(activityState) | composer.h(coroutineScope) | composer.f(tabExtraState);
			Object contentCached = composer.G();
			if (anyChanged || contentCached == empty) {
				// The list builder receives every state holder and the coroutine scope, so list
				// items can read and change the tab, toggle, version and pending values.
				LazyListBuilder lazyListBuilder = new LazyListBuilder(selectedTab, scanState, toggleState, mainActivity, tabDataState, coroutineScope, activityState, pendingState, versionState, tabExtraState);
				composer.a0(lazyListBuilder);
				contentCached = lazyListBuilder;
			}
			D1.c_2 listContent = (D1.c_2) contentCached;
			composer.p(false);
			a.a_2.c(fillElement, null, null, false, itemSpacing, null, null, false, listContent, composer, 24582, 238);
			composer.p(true);
		}
		r0_2 scope = composer.r();
		if (scope != null) {
			// Variant 3 of ComposableRenderer is stored for this screen.
			scope.d = new screens.ComposableRenderer(mainActivity, refreshKey, changed, 3);
		}
	}

	/**
	 * When size is below preferredAlignmentOffset, one of two offset tests picks a result. With
	 * offset 30, size 10, preferred 50 and false, 10 <= 30 holds and 20 is returned. With the same
	 * numbers and true, 50 - 10 > 30 holds and 30 is returned. When size is at least
	 * preferredAlignmentOffset, true gives 0 and false gives preferredAlignmentOffset - size, so
	 * size 60 and 50 give -10.
	 */
	public static final int computeScrollDelta(int offset, int size, int preferredAlignmentOffset,
										 boolean isTargetOutsideOfBounds) {
		int result = 0;
		if (size < preferredAlignmentOffset) {
			if (!isTargetOutsideOfBounds ? size <= offset : preferredAlignmentOffset - size > offset) {
				if (isTargetOutsideOfBounds) {
					return offset;
				}
				offset -= size;
				return offset;
			}
			if (isTargetOutsideOfBounds ? size <= offset : preferredAlignmentOffset - size > offset) {
				if (!isTargetOutsideOfBounds) {
					return offset;
				}
				offset -= size;
				return offset;
			}
			if (!isTargetOutsideOfBounds) {
				return result;
			}
		} else if (isTargetOutsideOfBounds) {
			return result;
		}
		result = preferredAlignmentOffset - size;
		return result;
	}

	/**
	 * Bounds are checked before order, so fromIndex 3, toIndex 2, size 1 throws
	 * IndexOutOfBoundsException, not IllegalArgumentException. Equal indexes pass as an empty
	 * range.
	 */
	public static void checkRange (int fromIndex, int toIndex, int size){
		if (fromIndex < 0 || toIndex > size) {
			throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
		}
		if (fromIndex > toIndex) {
			throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
		}
	}
	/**
	 * Wraps the exception in an r1.h_2 so callers can return it as a value; rethrowFailure and
	 * createDnsServer test for this type.
	 */
	public static final r1.h_2 failure(Throwable exception) {
		j_2.e(exception, "exception");
		return new r1.h_2(exception);
	}
	/**
	 * Raises the inactive alert, then restarts the service if the user enabled protection and the
	 * VPN is down. Results go to the database log under the tag watchdog, and the user is notified
	 * when consent is missing or the start throws.
	 */
	public static void ensureVpnRunning(Context context, String reason) {
		j_2.e(context, "");

		SettingsStore settingsStore = SettingsStore.get(context);
		// The alert runs before the enabled check, so it fires even when protection is switched
		// off.
		if (!isVpnActive()) {
			ProtectionAlerts.INSTANCE.handleInactive(context);
		}

		if (!settingsStore.prefs.getBoolean("enabled", false)) {
			return;
		}

		// isVpnActive is read again here, so a service that came up since the first check is not
		// started twice.
		if (isVpnActive()) {
			return;
		}

		// A non-null Intent from VpnService.prepare means consent is missing or was revoked; a
		// background restart can't show that dialog, so the code logs, notifies with an intent to
		// the main activity and returns.
		Intent prepare = VpnService.prepare(context);
		if (prepare != null) {
			ShieldDatabase.logError("watchdog",
				"\u05d4\u05d4\u05d2\u05e0\u05d4 \u05db\u05d1\u05d5\u05d9\u05d4 \u05d5\u05e6\u05e8\u05d9\u05da \u05dc\u05d0\u05e9\u05e8 \u05d0\u05ea \u05d4-VPN \u05de\u05d7\u05d3\u05e9 (" + reason + ")");
			NotificationHelper notificationHelper = NotificationHelper.instance;
			NotificationHelper.showProblemNotification(context, "\u05d0\u05e4\u05dc\u05d9\u05e7\u05e6\u05d9\u05d9\u05ea VPN \u05d0\u05d7\u05e8\u05ea \u05ea\u05e4\u05e1\u05d4 \u05d0\u05ea \u05d4\u05de\u05e7\u05d5\u05dd, \u05d0\u05d5 \u05e9\u05d4\u05d0\u05d9\u05e9\u05d5\u05e8 \u05d1\u05d5\u05d8\u05dc. \u05dc\u05d7\u05e5 \u05db\u05d3\u05d9 \u05dc\u05d4\u05e4\u05e2\u05d9\u05dc \u05e9\u05d5\u05d1.", NotificationHelper.createMainActivityIntent$default(notificationHelper, context, null, 6));
			return;
		}

		// Only the start call is guarded; any Exception is logged with its class name with reason,
		// and the notification's intent carries "diag".
		try {
			startVpnService(context);
			ShieldDatabase.logError("watchdog",
				"\u05d4\u05e9\u05d5\u05de\u05e8 \u05d4\u05e4\u05e2\u05d9\u05dc \u05d0\u05ea \u05d4\u05d4\u05d2\u05e0\u05d4 \u05de\u05d7\u05d3\u05e9 (" + reason + ")");
		} catch (Exception e) {
			ShieldDatabase.logError("watchdog",
				"\u05d4\u05e9\u05d5\u05de\u05e8 \u05dc\u05d0 \u05d4\u05e6\u05dc\u05d9\u05d7 \u05dc\u05d4\u05e4\u05e2\u05d9\u05dc (" + reason + "): " + e.getClass().getSimpleName());
			NotificationHelper notificationHelper = NotificationHelper.instance;
			NotificationHelper.showProblemNotification(context, "\u05d4\u05de\u05e2\u05e8\u05db\u05ea \u05dc\u05d0 \u05e0\u05ea\u05e0\u05d4 \u05dc\u05d4\u05e4\u05e2\u05d9\u05dc \u05d0\u05d5\u05ea\u05d4 \u05d1\u05e8\u05e7\u05e2. \u05dc\u05d7\u05e5 \u05db\u05d3\u05d9 \u05dc\u05d4\u05e4\u05e2\u05d9\u05dc, \u05d5\u05d1\u05d3\u05d5\u05e7 \u05d0\u05ea \u05de\u05e1\u05da \u05f4\u05e2\u05de\u05d9\u05d3\u05d5\u05ea\u05f4.", NotificationHelper.createMainActivityIntent$default(notificationHelper, context, "diag", 4));
			"blocked: ".concat(e.getClass().getSimpleName());
		}
	}
	public static final boolean isEqual(int a, int b) {
		return a == b;
	}
	/**
	 * Returns the platform emoji set only when every element is an int[] code point sequence; a
	 * null result, a wrong element type or any Throwable, such as a missing class on older
	 * systems, gives an empty set.
	 */
	public static Set loadEmojiSet() {
		try {
			Class cls = Class.forName("android.text.EmojiConsistency");
			Method method = cls.getMethod("getEmojiConsistencySet", null);
			// The null receiver works only because the method is static.
			Object invoke = method.invoke(null, null);
			if (invoke == null) {
				return Collections.emptySet();
			}
			Set set = (Set) invoke;
			Iterator it = set.iterator();
			// Every element has to be a code point sequence
			while (it.hasNext()) {
				if (!(it.next() instanceof int[])) {
					return Collections.emptySet();
				}
			}
			return set;
		} catch (Throwable ignored) {
			return Collections.emptySet();
		}
	}
	/**
	 * Reads the service's static instance, so the result is false before the service has created
	 * one and whenever its running flag is false.
	 */
	public static boolean isVpnActive() {
		ShieldVpnService shieldVpnService = ShieldVpnService.instance;
		return shieldVpnService != null && shieldVpnService.running;
	}

	/**
	 * True only when b and c of e, f, g_3 and h all equal b of e, so a single mismatch makes it
	 * false.
	 */
	public static final boolean isUniform(i0.e_2 roundRect) {
		long j2 = roundRect.e;
		return i0.a_2.b(j2) == i0.a_2.c(j2) && i0.a_2.b(j2) == i0.a_2.b(roundRect.f) && i0.a_2.b(j2) == i0.a_2.c(roundRect.f) && i0.a_2.b(j2) == i0.a_2.b(roundRect.g_3) && i0.a_2.b(j2) == i0.a_2.c(roundRect.g_3) && i0.a_2.b(j2) == i0.a_2.b(roundRect.h) && i0.a_2.b(j2) == i0.a_2.c(roundRect.h);
	}

	// Each listed range with the excluded subnet cut out of it
	public static ArrayList buildRoutes() {
		app.dns.Subnet excluded = parseCidr("");
		Iterable ranges = s1.k_2.X(new String[]{"", "", "", "", ""});
		ArrayList subnets = new ArrayList<>(s1.l_2.b0(ranges, 10));
		for (String cidr : (Iterable<String>) ranges) {
			subnets.add(parseCidr(cidr));
		}
		ArrayList routes = new ArrayList<>();
		// Ranges are processed in list order, and each range adds only the pieces that remain
		// after excludeRange.
		for (app.dns.Subnet subnet : (ArrayList<app.dns.Subnet>) subnets) {
			s1.p_2.d0(routes, excludeRange(subnet, excluded));
		}
		return routes;
	}
	// https:// gives DoH, tls:// gives DoT (default port 853), anything else a plain address for UDP
	public static app.dns.Upstream createDnsServer(String spec, app.dns.NetworkHooks binder) {
		j_2.e(spec, "spec");
		j_2.e(binder, "binder");
		String trimmed = M1.f_2.n0(spec).toString();
		if (m_2.W(trimmed, "https://")) {
			return new app.dns.DohTransport(trimmed, binder);
		}
		if (m_2.W(trimmed, "tls://")) {
			String hostPort = M1.f_2.l0(M1.f_2.g0(trimmed, "tls://"), '/');
			String host = M1.f_2.l0(hostPort, ':');
			// A port that fails to parse falls back to 853, the same default used when no port is
			// given.
			Integer parsedPort = m_2.X(M1.f_2.i0(hostPort, ':', "853"));
			int port = parsedPort != null ? parsedPort.intValue() : 853;
			// A host rejected by M1.f_2.f0 makes the method return null, not a transport with no
			// host.
			if (M1.f_2.f0(host)) {
				return null;
			}
			return new dns.DotTransport(host, port, binder);
		}
		String address = M1.f_2.g0(trimmed, "udp://");
		Pattern pattern = Pattern.compile("");
		j_2.d(pattern, "compile(...)");
		boolean matches = pattern.matcher(address).matches();
		boolean hexAddress = false;
		// The second test accepts only hex digits, ':' and '.', so an address such as fe80::1
		// passes while anything with other letters fails.
		if (M1.f_2.Z(address, ':')) {
			hexAddress = true;
			for (int i = 0; i < address.length(); i++) {
				char charAt = address.charAt(i);
				if (!('0' <= charAt && charAt < ':') && !('a' <= charAt && charAt < 'g') && !('A' <= charAt && charAt < 'G')
						&& charAt != ':' && charAt != '.') {
					hexAddress = false;
					break;
				}
			}
		}
		// Text that fails both the pattern and the hex test is rejected before any lookup.
		if (!matches && !hexAddress) {
			return null;
		}
		Object obj;
		// Resolution errors of any kind are caught and wrapped by failure, and the branch below
		// turns that into null, so callers get null, never an exception.
		try {
			InetAddress byName = InetAddress.getByName(address);
			j_2.d(byName, "getByName(...)");
			obj = new UdpUpstream(byName, binder);
		} catch (Throwable th) {
			obj = failure(th);
		}
		if (obj instanceof r1.h_2) {
			obj = null;
		}
		return (app.dns.Upstream) obj;
	}
	/**
	 * Parses an IPv4 CIDR into a Subnet holding the address as a long and the prefix length. It
	 * needs at least two parts and four octets; otherwise get throws IndexOutOfBoundsException,
	 * and non-numeric text throws NumberFormatException.
	 */
	public static app.dns.Subnet parseCidr(String cidr) {
		j_2.e(cidr, "");
		List parts = M1.f_2.h0(cidr, new char[]{});
		String ip = (String) parts.get(0);
		String prefix = (String) parts.get(1);
		List octets = M1.f_2.h0(ip, new char[]{});
		ArrayList arrayList = new ArrayList(s1.l_2.b0(octets, 10));
		Iterator it = octets.iterator();
		while (it.hasNext()) {
			arrayList.add(Long.valueOf(Long.parseLong((String) it.next())));
		}
		long longValue = (((Number) arrayList.get(0)).longValue() << 24) | (((Number) arrayList.get(1)).longValue() << 16) | (((Number) arrayList.get(2)).longValue() << 8) | ((Number) arrayList.get(3)).longValue();
		return new app.dns.Subnet(longValue, Integer.parseInt(prefix));
	}
	/**
	 * Maps status codes 1 to 16 to labels; 4 and 5 share one label, and 15 or any other value
	 * falls to the default, which includes the number.
	 */
	public static String describeStatus(int i) {
		switch (i) {
			case 1:
				return "\u05d9\u05e6\u05d9\u05d0\u05d4 \u05e8\u05d2\u05d9\u05dc\u05d4";
			case 2:
				return "\u05e0\u05d4\u05e8\u05d2\u05d4 \u05e2\u05dc \u05d9\u05d3\u05d9 \u05d4\u05de\u05e2\u05e8\u05db\u05ea";
			case 3:
				return "\u05d6\u05d9\u05db\u05e8\u05d5\u05df \u05e0\u05de\u05d5\u05da";
			case 4:
			case 5:
				return "";
			case 6:
				return "\u05d4\u05d0\u05e4\u05dc\u05d9\u05e7\u05e6\u05d9\u05d4 \u05dc\u05d0 \u05d4\u05d2\u05d9\u05d1\u05d4";
			case 7:
				return "\u05db\u05e9\u05dc \u05d1\u05d4\u05e4\u05e2\u05dc\u05d4";
			case 8:
				return "\u05e9\u05d9\u05e0\u05d5\u05d9 \u05d4\u05e8\u05e9\u05d0\u05d4";
			case 9:
				return "\u05e9\u05d9\u05de\u05d5\u05e9 \u05de\u05d5\u05e4\u05e8\u05d6 \u05d1\u05de\u05e9\u05d0\u05d1\u05d9\u05dd";
			case 10:
				return "\u05e0\u05e1\u05d2\u05e8\u05d4 \u05d9\u05d3\u05e0\u05d9\u05ea \u05d0\u05d5 \u05d1\u05e0\u05d9\u05e7\u05d5\u05d9 \u05e9\u05dc \u05d4\u05de\u05e2\u05e8\u05db\u05ea";
			case 11:
				return "\u05e2\u05e6\u05d9\u05e8\u05d4 \u05db\u05e4\u05d5\u05d9\u05d4";
			case 12:
				return "\u05e8\u05db\u05d9\u05d1 \u05d0\u05d7\u05e8 \u05e0\u05e4\u05dc";
			case 13:
				return "\u05d4\u05de\u05e2\u05e8\u05db\u05ea \u05e1\u05d2\u05e8\u05d4 (\u05d1\u05e9\u05d9\u05d0\u05d5\u05de\u05d9 \u05d6\u05d4 \u05d1\u05d3\u05e8\u05da \u05db\u05dc\u05dc \u05d7\u05d9\u05e1\u05db\u05d5\u05df \u05d4\u05e1\u05d5\u05dc\u05dc\u05d4)";
			case 14:
				return "\u05d4\u05d5\u05e7\u05e4\u05d0\u05d4 \u05e2\u05dc \u05d9\u05d3\u05d9 \u05d4\u05de\u05e2\u05e8\u05db\u05ea";
			case 16:
				return "\u05e2\u05d3\u05db\u05d5\u05df \u05e9\u05dc \u05d4\u05d0\u05e4\u05dc\u05d9\u05e7\u05e6\u05d9\u05d4";
			default:
				return "\u05dc\u05d0 \u05d9\u05d3\u05d5\u05e2 (" + i + ")";
		}
	}
	/**
	 * Uses two independent timers so one can still fire if the other is delayed or cancelled: a
	 * persisted periodic job and a one-shot alarm, both 900000 ms, or 15 minutes.
	 */
	public static void scheduleWatchdog(Context context)
	{
		j_2.e(context, "");
		JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);

		// The job is scheduled only when none with id 4711 is pending, so repeated calls don't
		// reset its period.
		if (jobScheduler.getPendingJob(4711) == null)
		{
			jobScheduler.schedule(new JobInfo.Builder(4711, new ComponentName(context, WatchdogJob.class))
				.setPeriodic(900000)
				.setPersisted(true)
				.build());
		}

		AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
		// Each call pushes the alarm 15 minutes from now; the fixed request code 1 and the same
		// intent yield a matching PendingIntent, which replaces the previous alarm rather than
		// adding another.
		alarmManager.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 900000, PendingIntent.getBroadcast(context, 1, new Intent(context, WatchdogReceiver.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
	}

	/**
	 * Wraps the modifier with scroll handling, an overscroll effect and a direction flag chosen
	 * from layout direction and orientation.
	 */
	public static final o_2 scrollable(o_2 modifier, k0_2 state, N_2 orientation, boolean enabled, boolean reverseDirection, z.m_2 flingBehavior, A.l_2 interactionSource, p_2 composer) {
		x.g0_2 overscrollEffect;
		Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
		e0_2 overscrollConfig = (e0_2) composer.k(f0_2.a);
		// With an overscroll configuration present, the effect is built from context and
		// configuration and rebuilt only when either changes; otherwise d0_2.f is used.
		if (overscrollConfig != null) {
			composer.Q(1586021609);
			boolean f = composer.f(context) | composer.f(overscrollConfig);
			Object cached = composer.G();
			if (f || cached == l_2.a) {
				cached = new x.m_2(context, overscrollConfig);
				composer.a0(cached);
			}
			x.m_2 androidEffect = (x.m_2) cached;
			composer.p(false);
			overscrollEffect = androidEffect;
		} else {
			composer.Q(1586120933);
			composer.p(false);
			overscrollEffect = d0_2.f;
		}
		// Only for a horizontal scroll in a right-to-left layout is reverseDirection passed as
		// given; in every other case it is inverted, so vertical with false passes true.
		return androidx.compose.foundation.gestures.a_2.b(modifier.e(orientation == N_2.Vertical ? A_2.c : A_2.b).e(overscrollEffect.e()), state, orientation, overscrollEffect, enabled, ((S0.k_2) composer.k(y0.g0_2.l)) == S0.k_2.Rtl && orientation != N_2.Vertical ? reverseDirection : !reverseDirection, flingBehavior, interactionSource, null);
	}
	/**
	 * Starts ShieldVpnService in the foreground with the START action; Android requires the
	 * service to call startForeground shortly after, or the system stops it.
	 */
	public static void startVpnService(Context context)
	{
		j_2.e(context, "");
		Intent action = new Intent(context, ShieldVpnService.class).setAction("com.example.shield.START");
		j_2.d(action, "setAction(...)");
		context.startForegroundService(action);
	}

	// Splits base into halves until the excluded subnet is cut out
	public static List excludeRange(app.dns.Subnet base, app.dns.Subnet excluded) {
		j_2.e(base, "base");
		// Disjoint subnets return base unchanged, and a base inside the excluded subnet returns
		// nothing.
		boolean containsExcluded = base.contains(excluded);
		List emptyList = r_2.d;
		if (!containsExcluded) {
			return !excluded.contains(base) ? CollectionsKt.listOf(base) : emptyList;
		}
		if (base.equals(excluded)) {
			return emptyList;
		}
		// Halving raises the prefix by one; a /8 base gives /9 halves, the upper one starting 2^23
		// addresses above base.address.
		int prefix = base.prefixLength + 1;
		long address = base.address;
		app.dns.Subnet lowerHalf = new app.dns.Subnet(address, prefix);
		app.dns.Subnet upperHalf = new app.dns.Subnet((1L << (32 - prefix)) + address, prefix);
		// Only the half containing the excluded block is split further, and the other half is kept
		// whole. A /30 base with its second address excluded yields the first address as a /32 and
		// the upper /31.
		return lowerHalf.contains(excluded)
				? s1.j_2.q0(excludeRange(lowerHalf, excluded), upperHalf)
				: s1.j_2.p0(CollectionsKt.listOf(lowerHalf), excludeRange(upperHalf, excluded));
	}

	/**
	 * These helpers only throw; the last two produce the same IllegalStateException.
	 */
	public static final void throwIllegalArgument(String message) {
		throw new IllegalArgumentException(message);
	}
	public static final void throwIllegalState(String message) {
		throw new IllegalStateException(message);
	}
	public static final void throwStateError(String message) {
		throw new IllegalStateException(message);
	}
	/**
	 * Any other value passes silently, so this can run after every result.
	 */
	public static final void rethrowFailure(Object result) {
		if (result instanceof r1.h_2) {
			throw sneakyThrow(((r1.h_2) result).d);
		}
	}
	/**
	 * Rounds to one decimal, half up for positive values, and prints it; infinities get their own
	 * text.
	 */
	public static final String formatFloat(float value) {
		if (Float.isNaN(value)) {
			return "";
		}
		if (Float.isInfinite(value)) {
			return value < 0.0f ? "-Infinity" : "Infinity";
		}
		// decimals is always 1, so factor is always 10.
		int decimals = Math.max(1, 0);
		float factor = (float) Math.pow(10.0f, decimals);
		float scaled = value * factor;
		int truncated = (int) scaled;
		// For 2.46, scaled is 24.6 and truncated is 24; 0.6 >= 0.5 rounds up to 25, giving 2.5.
		float rounded = (scaled - truncated >= 0.5f ? truncated + 1 : truncated) / factor;
		return decimals > 0 ? String.valueOf(rounded) : String.valueOf((int) rounded);
	}

	/**
	 * Subclasses decide which nodes they accept and what value a node resolves to.
	 */
	public abstract boolean accepts(w0.h_2 node);
	public abstract Object resolve(w0.h_2 value);

	// Rethrows a checked throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast only passes type checking, so the original throwable escapes
		// unchanged; the RuntimeException return type lets callers write throw, yet no value is
		// ever returned.
		throw (T) thrown;
	}
}
