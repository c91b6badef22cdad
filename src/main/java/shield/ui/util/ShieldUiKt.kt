/*
 * Builds the shield's status and settings pages, a back-press hook, a sheet scaffold and a stat
 * tile, plus standalone helpers for packed float pairs, unsigned arithmetic, coroutines, scroll
 * checks and reading a metadata table from a mapped font buffer. Every composable function here
 * follows one pattern. It builds a `dirty` bit set from `changed`, a few bits per parameter, by
 * comparing arguments through the composer. It skips its body when every slot holds its low value
 * and composer.x() agrees; otherwise it emits nodes and remembered objects, and it always ends by
 * storing a rebuild object in composer.r().d. StatusScreen and SettingsScreen read preferences
 * from the activity and the static ShieldVpnService instance, with data arriving through
 * rememberAsyncState loaders or remembered models keyed on refreshKey or a counter. The
 * non-composable helpers keep no state of their own, except intercepted, which caches its result
 * inside the continuation.
 */
@file:JvmName("ShieldUiKt")

package shield.ui.util

import ai.jalvalix.shield.ui.MainActivity
import ai.jalvalix.shield.vpn.ShieldVpnService
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.s_2
import B.L_2
import B.T_2
import B.d0_2
import app.lists.FilterFile
import app.lists.ListManager
import c0.o_2
import screens.ActivityActions
import screens.ShieldScreenContent
import screens.ActivityStateToggle
import screens.MainScreenContent
import screens.ButtonLabelContent
import screens.DaysSingletons
import screens.UpstreamSettingsContent
import screens.SectionListContent
import screens.PackageScanTask
import screens.ActionLabelContent
import screens.RulesContent
import screens.ComposableRenderer
import screens.SettingsScreenLambda
import screens.DnsSettingsScreen
import screens.ShieldComponents
import screens.SortComparator
import screens.StatTileRecomposer
import screens.UsageSummaryContent
import screens.DetailsContent
import app.check.CheckResult
import app.check.CheckState
import app.check.WatchdogUtils
import j0.K_2
import j0.r_2
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlin.coroutines.coroutineContext
import app.permissions.StatsSupplier
import N.U0
import N.u0
import update.VersionInfo
import Q.g0_2
import Q.l_2
import Q.p_2
import Q.y_2
import app.db.UidStat
import x0.i_2
import z.N_2

/**
 * Registers a back callback through the dispatcher of the nearest owner. The callback object is
 * created only when its slot is empty, so it keeps its first `enabled` value. Later `enabled`
 * changes rebuild the F.c_2 object keyed on callback and enabled, and that object is what Q.d_2.g
 * receives. Throws IllegalStateException when none of the three owner lookups finds an owner.
 */
fun BackHandler(enabled: Boolean, onBack: D1.a_2, composer: p_2, changed: Int) {
    composer.S(-361453782)
    // Bits 1-2 of `changed` form the slot for `enabled`. When they are zero the composer is asked,
    // giving 4 if composer.g returns true and 2 if not. The 0x30 slot does the same for onBack
    // with 32 and 16.
    var dirty = if ((changed and 6) == 0) (if (composer.g(enabled)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(onBack)) 32 else 16)
    }
    // 0x13 keeps bits 0, 1 and 4, and 18 is 2 plus 16. So this holds only when both slots recorded
    // 2 and 16 (the results when composer.g and composer.f return false) and bit 0 is clear;
    // composer.x() then decides whether the body is skipped.
    if ((dirty and 0x13) == 18 && composer.x()) {
        composer.L()
    } else {
        val currentOnBack = Q.d_2.K(onBack, composer)
        composer.R(-971159753)
        val empty = l_2.a
        var remembered = composer.G()
        if (remembered === empty) {
            remembered = m.a_2(enabled, currentOnBack)
            composer.a0(remembered)
        }
        val callback = remembered as m.a_2
        composer.p(false)
        composer.R(-971159481)
        val enabledChanged = composer.f(callback) or composer.g(enabled)
        var enabledEffect = composer.G()
        if (enabledChanged || enabledEffect === empty) {
            enabledEffect = F.c_2(1, callback, enabled)
            composer.a0(enabledEffect)
        }
        val updateEnabled = enabledEffect as D1.a_2
        composer.p(false)
        Q.d_2.g(updateEnabled, composer)
        composer.R(-2068013981)
        // The owner lookup runs in order: the composition local m.d_2.a, then the view tree of the
        // local View through L1.h_2, then the Context chain. Each later step runs only while owner
        // is still null.
        var owner = composer.k(m.d_2.a) as l.z_2?
        composer.R(1680121597)
        if (owner == null) {
            val view = composer.k(AndroidCompositionLocals_androidKt.f) as View
            owner = L1.h_2.S(L1.h_2.U(L1.h_2.T(view, l.A_2.f), l.A_2.g)) as l.z_2?
        }
        composer.p(false)
        if (owner == null) {
            // Walk the context wrappers until one of them provides the dispatcher
            var context: Context? = composer.k(AndroidCompositionLocals_androidKt.b) as Context
            // Stops at the first context that is an l.z_2 or is not a ContextWrapper. A plain
            // Context at the end yields null, as does an l.z_2 that is not itself a
            // ContextWrapper.
            while (context is ContextWrapper && context !is l.z_2) {
                context = context.baseContext
            }
            owner = if (context is ContextWrapper) context as l.z_2 else null
        }
        composer.p(false)
        if (owner == null) {
            throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
        }
        val dispatcher = owner.a()
        val lifecycleOwner = composer.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as s_2
        composer.R(-971159120)
        // The registration object is rebuilt whenever dispatcher, lifecycle owner or callback
        // differs, so a new dispatcher or lifecycle gets a fresh L_2 passed to Q.d_2.d.
        val keysChanged = composer.f(dispatcher) or composer.f(lifecycleOwner) or composer.f(callback)
        var registration = composer.G()
        if (keysChanged || registration === empty) {
            registration = L_2(dispatcher, lifecycleOwner, callback, 10)
            composer.a0(registration)
        }
        val registerCallback = registration as D1.c_2
        composer.p(false)
        Q.d_2.d(lifecycleOwner, dispatcher, registerCallback, composer)
    }
    // composer.r() may return null. When present, its d field gets an H.D_2 built from the
    // original arguments and `changed`, not from `dirty`.
    val restartScope = composer.r()
    if (restartScope != null) {
        restartScope.d = H.D_2(enabled, onBack, changed)
    }
}

/**
 * Composes the sheet only while state.a holds a y.k_2. For any other value it stores a restart
 * object with trailing flag 0 and returns before composing anything. On the composed path c0.l_2.a
 * is passed on and recorded; the `modifier` argument is recorded only when the body is skipped.
 */
fun ScreenContent(state: y.m_2, onBack: D1.a_2, modifier: o_2?, style: d0_2, composer: p_2, changed: Int) {
    composer.S(645832757)
    var dirty = if ((changed and 6) == 0) (if (composer.f(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onBack)) 32 else 16)
    }
    // The modifier slot (bits 7-8) is always set to 0x180, so the modifier argument never triggers
    // a comparison.
    dirty = dirty or 0x180
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(style)) 2048 else 1024)
    }
    val usedModifier: o_2?
    if ((dirty and 0x493) == 1170 && composer.x()) {
        composer.L()
        usedModifier = modifier
    } else {
        val defaultModifier = c0.l_2.a
        val value = state.a.getValue() as y.l_2
        if (value !is y.k_2) {
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = y.a_2(state, onBack, defaultModifier, style, changed, 0)
            }
            return
        }
        // The y.g_2 wrapper is rebuilt from value.a whenever the y.k_2 value differs from the
        // previous one, and is kept otherwise.
        val valueChanged = composer.f(value)
        var remembered = composer.G()
        if (valueChanged || remembered === l_2.a) {
            remembered = y.g_2(a.a_2.J(value.a))
            composer.a0(remembered)
        }
        // dirty and 0x1ff0 passes on the onBack, modifier and style slots (bits 4-12). It drops
        // the state slot and leaves the wrapper's slot at zero, since y.o_2.c takes the wrapper in
        // place of state.
        y.o_2.c(remembered as y.g_2, onBack, defaultModifier, style, composer, dirty and 0x1ff0)
        usedModifier = defaultModifier
    }
    val restartScope = composer.r()
    if (restartScope != null) {
        restartScope.d = y.a_2(state, onBack, usedModifier, style, changed, 1)
    }
}

/**
 * Emits `content` and then ScreenContent inside one box node, so the sheet comes after the content
 * within the same parent. When `tappable` is true, the box modifier is the default one wrapped by
 * r0.u_2.a with a y.d_2 built from state; otherwise the default modifier is used unchanged.
 */
fun ScaffoldWithSheet(
    state: y.m_2,
    onBack: D1.a_2,
    style: d0_2,
    modifier: o_2,
    tappable: Boolean,
    content: Y.a_2,
    composer: p_2,
    changed: Int,
) {
    composer.S(-84584070)
    var dirty = if ((changed and 6) == 0) (if (composer.f(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onBack)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(style)) 256 else 128)
    }
    // The modifier slot is fixed at 0xc00, as in ScreenContent, so only five arguments are
    // compared.
    dirty = dirty or 0xc00
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(tappable)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.h(content)) 131072 else 65536)
    }
    val usedModifier: o_2
    // 0x12493 keeps bit 0 and the lower bit of each of the six slots, and 74898 is 0x12492. So the
    // slots must hold 2, 16, 128, 1024, 8192 and 65536 respectively, with bit 0 clear.
    if ((0x12493 and dirty) == 74898 && composer.x()) {
        composer.L()
        usedModifier = modifier
    } else {
        val defaultModifier = c0.l_2.a
        val boxModifier = if (tappable) r0.u_2.a(defaultModifier, y.f_2.a, y.d_2(state, null)) else defaultModifier
        val measurePolicy = B.o_2.e(c0.b_2.d, true)
        val hash = composer.P
        val locals = composer.m()
        val materialized = c0.a_2.d(composer, boxModifier)
        val nodeFactory = i_2.b
        // U() opens the node. Then l(nodeFactory) runs when composer.O is true, and d0() runs
        // otherwise. Measure policy, locals, hash and modifier are then written in that order,
        // with the hash written only when O is true or the stored slot differs. The p(true) after
        // ScreenContent closes the node.
        composer.U()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.d0()
        }
        Q.d_2.O(i_2.e, composer, measurePolicy)
        Q.d_2.O(i_2.d, composer, locals)
        val setHash = i_2.f
        if (composer.O || composer.G() != hash) {
            D.n_2.m(hash, composer, hash, setHash)
        }
        Q.d_2.O(i_2.c, composer, materialized)
        // Shifting right by 15 moves the content slot (bits 16-17) down to bits 1-2, which is the
        // first slot of the content call.
        content.f(composer, (dirty shr 15) and 0xe)
        // Keeps the state and onBack slots at bits 1-6 and moves the style slot from bits 7-9 up
        // to bits 10-12, where ScreenContent expects its fourth argument. The modifier slot in
        // between stays zero because null is passed.
        ScreenContent(state, onBack, null, style, composer, (dirty and 0x7e) or ((dirty shl 3) and 0x1c00))
        composer.p(true)
        usedModifier = defaultModifier
    }
    val restartScope = composer.r()
    if (restartScope != null) {
        restartScope.d = N.d0_2(state, onBack, style, usedModifier, tappable, content, changed)
    }
}

/**
 * Builds the status page: a coloured card with title, subtitle and buttons, an optional notice
 * button, a checks card and today's totals. It adds week, top-blocked, top-apps and recent-stops
 * cards when their data allows. Data comes from five rememberAsyncState calls, each keyed on
 * refreshKey.
 */
@Suppress("UNCHECKED_CAST")
fun StatusScreen(activity: MainActivity, refreshKey: Int, composer: p_2, changed: Int) {
    composer.S(346013323)
    var dirty = if ((changed and 6) == 0) (if (composer.h(activity)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.d(refreshKey)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composer.x()) {
        composer.L()
    } else {
        // `active` is read on each run of the body and also keys the checks loader, so a change in
        // VPN state reruns the checks.
        val active = WatchdogUtils.isVpnActive()
        val settings = activity.prefs()
        val empty = l_2.a

        composer.Q(-483605354)
        var todayLoader = composer.G()
        if (todayLoader === empty) {
            // The StatsSupplier loaders capture no arguments, so each is created once when its
            // slot is empty and kept after that. The ActivityActions loaders are rebuilt whenever
            // `activity` differs.
            todayLoader = StatsSupplier(4)
            composer.a0(todayLoader)
        }
        val loadToday = todayLoader as D1.a_2
        composer.p(false)
        // todayState and topBlockedState pass 3000 and 10000 as the long argument with flags 432.
        // weekState, checksState and stopsState pass 0 with a last argument of 2.
        val todayState = ShieldComponents.rememberAsyncState(arrayOf<Any>(refreshKey), 3000L, loadToday, composer, 432, 0)

        composer.Q(-483603483)
        var weekLoader = composer.G()
        if (weekLoader === empty) {
            weekLoader = StatsSupplier(5)
            composer.a0(weekLoader)
        }
        val loadWeek = weekLoader as D1.a_2
        composer.p(false)
        val weekState = ShieldComponents.rememberAsyncState(arrayOf<Any>(refreshKey), 0L, loadWeek, composer, 384, 2)

        composer.Q(-483601263)
        var topBlockedLoader = composer.G()
        if (topBlockedLoader === empty) {
            topBlockedLoader = StatsSupplier(6)
            composer.a0(topBlockedLoader)
        }
        val loadTopBlocked = topBlockedLoader as D1.a_2
        composer.p(false)
        val topBlockedState =
            ShieldComponents.rememberAsyncState(arrayOf<Any>(refreshKey), 10000L, loadTopBlocked, composer, 432, 0)

        composer.Q(-483598199)
        val activityChanged = composer.h(activity)
        var checksLoader = composer.G()
        if (activityChanged || checksLoader === empty) {
            checksLoader = ActivityActions(activity, 6)
            composer.a0(checksLoader)
        }
        val loadChecks = checksLoader as D1.a_2
        composer.p(false)
        val checksState = ShieldComponents.rememberAsyncState(arrayOf<Any>(refreshKey, active), 0L, loadChecks, composer, 0, 2)

        composer.Q(-483596529)
        var stopsLoader = composer.G()
        if (stopsLoader === empty) {
            stopsLoader = StatsSupplier(7)
            composer.a0(stopsLoader)
        }
        val loadStops = stopsLoader as D1.a_2
        composer.p(false)
        val stopsState = ShieldComponents.rememberAsyncState(arrayOf<Any>(refreshKey), 0L, loadStops, composer, 384, 2)

        val baseModifier = c0.l_2.a
        // Three nested nodes follow: this column, the status card inside it, and the button row
        // inside the card. The two p(true) calls after the buttons close the row and the card, and
        // the final p(true) closes the column.
        val columnModifier = androidx.compose.foundation.layout.b_2.g(
            g.c_2.U(androidx.compose.foundation.layout.c_2.b, g.c_2.O(composer)),
            16f,
        )
        val columnPolicy = B.s_2.a(B.g_2(12f), composer, 6)
        val columnHash = composer.P
        val columnLocals = composer.m()
        val columnMaterialized = c0.a_2.d(composer, columnModifier)
        val nodeFactory = i_2.b
        composer.U()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.d0()
        }
        val setMeasurePolicy = i_2.e
        Q.d_2.O(setMeasurePolicy, composer, columnPolicy)
        val setLocals = i_2.d
        Q.d_2.O(setLocals, composer, columnLocals)
        val setHash = i_2.f
        if (composer.O || composer.G() != columnHash) {
            D.n_2.m(columnHash, composer, columnHash, setHash)
        }
        val setModifier = i_2.c
        Q.d_2.O(setModifier, composer, columnMaterialized)

        val paused = settings.isPaused()
        // The !active test comes first, so an inactive shield shows the danger colour and the off
        // title even when paused is set.
        val statusColor = if (!active) {
            ShieldComponents.dangerColor
        } else if (paused) {
            ShieldComponents.warningColor
        } else {
            ShieldComponents.successColor
        }
        val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
        val cardInset = 18f
        // cardInset 18 is used both for the G.e_2.a shape and as the second argument of the outer
        // b_2.g call.
        val cardModifier = androidx.compose.foundation.layout.b_2.g(
            androidx.compose.foundation.a_2.a(fillWidth, statusColor, G.e_2.a(cardInset)),
            cardInset,
        )
        val cardPolicy = B.s_2.a(B.g_2(6f), composer, 6)
        val cardHash = composer.P
        val cardLocals = composer.m()
        val cardMaterialized = c0.a_2.d(composer, cardModifier)
        composer.U()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.d0()
        }
        Q.d_2.O(setMeasurePolicy, composer, cardPolicy)
        Q.d_2.O(setLocals, composer, cardLocals)
        if (composer.O || composer.G() != cardHash) {
            D.n_2.m(cardHash, composer, cardHash, setHash)
        }
        Q.d_2.O(setModifier, composer, cardMaterialized)

        val title = if (!active) {
            "\u05d4\u05d4\u05d2\u05e0\u05d4 \u05db\u05d1\u05d5\u05d9\u05d4"
        } else if (paused) {
            "\u05d4\u05d4\u05d2\u05e0\u05d4 \u05de\u05d5\u05e9\u05d4\u05d9\u05ea"
        } else {
            "\u05de\u05d2\u05df \u05e4\u05e2\u05d9\u05dc"
        }
        val textColor = r_2.c
        U0.b(title, null, textColor, G1.a_2.U(26), null, L0.k_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 200064, 0, 131026)

        // Branches are tried in order: inactive with the stored "enabled" preference true,
        // inactive, paused, then running. The preference read gives false when the key is absent.
        val subtitle = when {
            !active && settings.prefs.getBoolean("enabled", false) ->
                "\u05d4\u05d4\u05d2\u05e0\u05d4 \u05d0\u05de\u05d5\u05e8\u05d4 \u05dc\u05e4\u05e2\u05d5\u05dc \u05d0\u05d1\u05dc \u05dc\u05d0 \u05e8\u05e6\u05d4. \u05dc\u05d7\u05e5 \u05f4\u05dc\u05d4\u05e4\u05e2\u05d9\u05dc\u05f4, \u05d5\u05d0\u05d6 \u05d1\u05d3\u05d5\u05e7 \u05d0\u05ea \u05de\u05e1\u05da \u05d4\u05e2\u05de\u05d9\u05d3\u05d5\u05ea."
            !active ->
                "\u05e4\u05e8\u05e1\u05d5\u05de\u05d5\u05ea, \u05e2\u05d5\u05e7\u05d1\u05d9\u05dd \u05d5\u05d0\u05ea\u05e8\u05d9\u05dd \u05de\u05e1\u05d5\u05db\u05e0\u05d9\u05dd \u05dc\u05d0 \u05e0\u05d7\u05e1\u05de\u05d9\u05dd \u05db\u05e8\u05d2\u05e2."
            paused -> {
                val resumeAt = settings.resumeAt()
                // A new SimpleDateFormat is made on each run with pattern dd.MM HH:mm in the
                // default locale, and resumeAt is passed to Date as epoch milliseconds.
                val resumeText = SimpleDateFormat("dd.MM HH:mm", Locale.getDefault()).format(Date(resumeAt))
                "\u05d7\u05d5\u05d6\u05e8 \u05dc\u05e4\u05e2\u05d5\u05dc \u05d1-" + resumeText
            }
            else -> {
                val startedAt = ShieldVpnService.startedAt
                val since = SimpleDateFormat("dd.MM HH:mm", Locale.getDefault()).format(Date(startedAt))
                val service = ShieldVpnService.instance
                // Total of blocked domains over all loaded blocklists
                var domainCount = 0
                // Example: two lists with 1000 exact plus 50 wildcard rules and 200 exact plus 0
                // wildcard give 1250, which is passed to formatCount. With no service instance the
                // count stays 0.
                if (service != null) {
                    for (item in service.dnsUpstream.filters as Iterable<*>) {
                        val list = item as FilterFile
                        domainCount += list.exactRules.size + list.wildcardRules.size
                    }
                }
                "\u05e4\u05d5\u05e2\u05dc \u05de\u05d0\u05d6 " + since + " \u00b7 " + ShieldComponents.formatCount(domainCount) +
                    " \u05d3\u05d5\u05de\u05d9\u05d9\u05e0\u05d9\u05dd \u05d7\u05e1\u05d5\u05de\u05d9\u05dd \u05d1\u05e8\u05e9\u05d9\u05de\u05d5\u05ea" +
                    (if (settings.isLiteMode()) " \u00b7 \u05de\u05e6\u05d1 \u05e7\u05dc" else "")
            }
        }
        U0.b(subtitle, null, textColor, G1.a_2.U(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 3456, 0, 131058)

        val rowPolicy = T_2.a(B.g_2(8f), c0.b_2.m, composer, 6)
        val rowHash = composer.P
        val rowLocals = composer.m()
        val rowMaterialized = c0.a_2.d(composer, baseModifier)
        composer.U()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.d0()
        }
        Q.d_2.O(setMeasurePolicy, composer, rowPolicy)
        Q.d_2.O(setLocals, composer, rowLocals)
        if (composer.O || composer.G() != rowHash) {
            D.n_2.m(rowHash, composer, rowHash, setHash)
        }
        Q.d_2.O(setModifier, composer, rowMaterialized)
        // With the shield off, only the enable button is shown, coloured with dangerColor. When
        // on, a toggle built from `paused` and coloured with statusColor is shown, followed by a
        // second button drawn by u0.e.
        if (!active) {
            composer.Q(182540679)
            composer.Q(182541032)
            val keyChanged = composer.h(activity)
            var enableAction = composer.G()
            if (keyChanged || enableAction === empty) {
                enableAction = ActivityActions(activity, 7)
                composer.a0(enableAction)
            }
            val onEnable = enableAction as D1.a_2
            composer.p(false)
            u0.b(onEnable, null, false, null, N.j_2.a(textColor, ShieldComponents.dangerColor, composer, 12), null, null,
                null, null, DaysSingletons.enableContent, composer, 805306368, 494)
            composer.p(false)
        } else {
            composer.Q(1364020830)
            composer.Q(182548907)
            // The toggle action is keyed on paused as well as activity, so a change in pause state
            // rebuilds it with the new flag. The enable and secondary actions depend only on
            // activity.
            val keysChanged = composer.h(activity) or composer.g(paused)
            var toggleAction = composer.G()
            if (keysChanged || toggleAction === empty) {
                toggleAction = ActivityStateToggle(activity, paused)
                composer.a0(toggleAction)
            }
            val onToggle = toggleAction as D1.a_2
            composer.p(false)
            u0.b(onToggle, null, false, null, N.j_2.a(textColor, statusColor, composer, 12), null, null, null, null,
                Y.f_2.b(1136128551, ButtonLabelContent(paused), composer), composer, 805306368, 494)
            composer.Q(182564035)
            val keyChanged = composer.h(activity)
            var secondaryAction = composer.G()
            if (keyChanged || secondaryAction === empty) {
                secondaryAction = ActivityActions(activity, 8)
                composer.a0(secondaryAction)
            }
            val onSecondary = secondaryAction as D1.a_2
            composer.p(false)
            u0.e(onSecondary, null, false, null, null, null, null, null, null, DaysSingletons.turnOffContent, composer,
                805306368)
            composer.p(false)
        }
        composer.p(true)
        composer.p(true)

        // The notice button appears only while pendingAction holds a VersionInfo. Its action is
        // rebuilt when either the activity or the notice object differs.
        val notice = activity.pendingAction.getValue() as VersionInfo?
        composer.Q(-690509459)
        if (notice != null) {
            composer.Q(819396299)
            val keysChanged = composer.h(activity) or composer.h(notice)
            var noticeAction = composer.G()
            if (keysChanged || noticeAction === empty) {
                noticeAction = PackageScanTask(activity, notice, 1)
                composer.a0(noticeAction)
            }
            val onNotice = noticeAction as D1.a_2
            composer.p(false)
            u0.b(onNotice, androidx.compose.foundation.layout.c_2.a, false, null, null, null, null, null, null,
                Y.f_2.b(92492295, ActionLabelContent(2, notice), composer), composer, 805306416, 508)
        }
        composer.p(false)

        // A null checks value, before the loader has produced a list, is treated as an empty list
        // here.
        val checkItems: Iterable<*> = checksState.getValue() as List<*>? ?: emptyList<Any>()
        val failing = ArrayList<Any?>()
        for (item in checkItems) {
            val check = item as CheckResult
            if (check.critical && check.state != CheckState.OK) {
                failing.add(item)
            }
        }
        // Both conditions are needed. Before the checks load, the failing list is also empty, so
        // the else card is shown with an empty list until a non-null result with no failing
        // critical check arrives. Example: three results with one critical check not OK give a
        // failing list of size 1 and the else card.
        if (failing.isEmpty() && checksState.getValue() as List<*>? != null) {
            composer.Q(-690476300)
            ShieldComponents.SectionCard("", null, Y.f_2.b(562195257, ShieldScreenContent(activity, 0), composer),
                composer, 390)
            composer.p(false)
        } else {
            composer.Q(-690497766)
            ShieldComponents.SectionCard("", null,
                Y.f_2.b(-995944286, SettingsScreenLambda(activity, failing, 1), composer), composer, 390)
            composer.p(false)
        }

        // Totals are summed over every entry, whatever its uid. For example, entries with dnsQ 100
        // and 50 give queries 150, and a null state gives three zeros.
        val todayList: List<*> = todayState.getValue() as List<*>? ?: emptyList<Any>()
        var queries = 0L
        for (entry in todayList) {
            queries += (entry as UidStat).dnsQ
        }
        var blocked = 0L
        for (entry in todayList) {
            blocked += (entry as UidStat).dnsB
        }
        var firewallBlocked = 0L
        for (entry in todayList) {
            firewallBlocked += (entry as UidStat).connB
        }
        ShieldComponents.SectionCard("\u05d4\u05d9\u05d5\u05dd", null,
            Y.f_2.b(1201357917, UsageSummaryContent(queries, blocked, firewallBlocked, todayList), composer),
            composer, 390)

        val week = weekState.getValue() as List<*>?
        composer.Q(-690436151)
        // The week card appears for any non-null list, even an empty one. The top-blocked and
        // stops cards below also need at least one entry, which takeIf enforces.
        if (week != null) {
            ShieldComponents.SectionCard("7 \u05d4\u05d9\u05de\u05d9\u05dd \u05d4\u05d0\u05d7\u05e8\u05d5\u05e0\u05d9\u05dd", null,
                Y.f_2.b(978229575, DetailsContent(1, week), composer), composer, 390)
        }
        composer.p(false)

        val topBlocked = (topBlockedState.getValue() as List<*>?)?.takeIf { it.isNotEmpty() }
        composer.Q(-690403850)
        if (topBlocked != null) {
            ShieldComponents.SectionCard("\u05d4\u05db\u05d9 \u05e0\u05d7\u05e1\u05de\u05d5 \u05d4\u05d9\u05d5\u05dd", null,
                Y.f_2.b(-1977974298, SectionListContent(topBlocked, activity, 1), composer), composer, 390)
        }
        composer.p(false)

        val blockingApps = ArrayList<Any?>()
        for (entry in todayList) {
            val appUsage = entry as UidStat
            // Only entries with a positive sum of blocked DNS and connection counts and a
            // non-negative uid qualify. For example, dnsB 0 and connB 3 with uid 10050 qualifies,
            // while uid -1 never does.
            if (appUsage.dnsB + appUsage.connB > 0L && appUsage.uid >= 0) {
                blockingApps.add(entry)
            }
        }
        // Sorted with SortComparator(0) and cut to the first five. Seven qualifying apps give five
        // rows, and none hides the card.
        val topApps = blockingApps.sortedWith(SortComparator(0) as Comparator<Any?>).take(5)
        composer.Q(-690388309)
        if (topApps.isNotEmpty()) {
            ShieldComponents.SectionCard(
                "\u05d0\u05e4\u05dc\u05d9\u05e7\u05e6\u05d9\u05d5\u05ea \u05e2\u05dd \u05d4\u05db\u05d9 \u05d4\u05e8\u05d1\u05d4 \u05d7\u05e1\u05d9\u05de\u05d5\u05ea",
                null, Y.f_2.b(-1174078389, SectionListContent(topApps, activity, 2), composer), composer, 390)
        }
        composer.p(false)

        val stops = (stopsState.getValue() as List<*>?)?.takeIf { it.isNotEmpty() }
        composer.Q(-690374894)
        if (stops != null) {
            ShieldComponents.SectionCard("\u05e2\u05e6\u05d9\u05e8\u05d5\u05ea \u05d0\u05d7\u05e8\u05d5\u05e0\u05d5\u05ea", null,
                Y.f_2.b(-639210875, SectionListContent(stops, activity, 0), composer), composer, 390)
        }
        composer.p(false)
        // Closes the outer column opened before the status card.
        composer.p(true)
    }
    val restartScope = composer.r()
    if (restartScope != null) {
        // ComposableRenderer stores activity, refreshKey, changed and the selector 2;
        // SettingsScreen stores the same class with 4.
        restartScope.d = ComposableRenderer(activity, refreshKey, changed, 2)
    }
}

// Packs the value into the high 32 bits with a zero low half
fun packIntWithZero(value: Int): Long {
    // The `0L and 0xffffffffL` term is always zero, so the result is value shifted into the high
    // half. For example, 3 gives 0x0000000300000000 and -1 gives 0xFFFFFFFF00000000, since the
    // shift drops the sign-extended bits.
    return (value.toLong() shl 32) or (0L and 0xffffffffL)
}

/**
 * Puts x's raw float bits in the high 32 bits and y's in the low 32. Masking y stops a negative y,
 * whose Int bits sign-extend on toLong, from filling the high half. For example, x 1f and y -1f
 * give 0x3F800000BF800000.
 */
fun packOffset(x: Float, y: Float): Long {
    val high = x.toRawBits().toLong()
    return (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Builds the settings page as a title followed by a fixed sequence of section cards. Each card
 * gets the settings, the service instance (which may be null), the activity, the coroutine scope
 * or the blocklist model, as its content requires. The scope holder and counter are created once
 * per slot, while the ListManager is rebuilt when the model key check fires.
 */
fun SettingsScreen(activity: MainActivity, refreshKey: Int, composer: p_2, changed: Int) {
    composer.S(-198547829)
    var dirty = if ((changed and 6) == 0) (if (composer.h(activity)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.d(refreshKey)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composer.x()) {
        composer.L()
    } else {
        val settings = activity.prefs()
        val service = ShieldVpnService.instance
        val empty = l_2.a
        var scopeHolder = composer.G()
        if (scopeHolder === empty) {
            // The scope from Q.d_2.x is wrapped in y_2 before being stored, and the holder's d
            // field is what the cards receive.
            val createdScope = Q.d_2.x(composer)
            val holder = y_2(createdScope)
            composer.a0(holder)
            scopeHolder = holder
        }
        val coroutineScope = (scopeHolder as y_2).d
        composer.Q(-2093278852)
        var counter = composer.G()
        if (counter === empty) {
            counter = Q.d_2.G(0)
            composer.a0(counter)
        }
        val listsVersion = counter as g0_2
        composer.p(false)
        // Reading g() here makes `version` part of the model key below; the same counter object is
        // also passed to MainScreenContent.
        val version = listsVersion.g()
        composer.Q(-2093275197)
        // (dirty and 0x70) == 32 means the refreshKey slot holds 4. The model is rebuilt then or
        // when the version check returns true; listsVersion also goes to MainScreenContent.
        val modelChanged = ((dirty and 0x70) == 32) or composer.d(version)
        var model = composer.G()
        if (modelChanged || model === empty) {
            // A new ListManager(activity) replaces the stored one in the slot whenever the key
            // fires.
            model = ListManager(activity)
            composer.a0(model)
        }
        val blocklistModel = model as ListManager
        composer.p(false)
        val columnModifier = androidx.compose.foundation.layout.b_2.g(
            g.c_2.U(androidx.compose.foundation.layout.c_2.b, g.c_2.O(composer)),
            16f,
        )
        val columnPolicy = B.s_2.a(B.g_2(12f), composer, 6)
        val hash = composer.P
        val locals = composer.m()
        val materialized = c0.a_2.d(composer, columnModifier)
        val nodeFactory = i_2.b
        composer.U()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.d0()
        }
        Q.d_2.O(i_2.e, composer, columnPolicy)
        Q.d_2.O(i_2.d, composer, locals)
        val setHash = i_2.f
        if (composer.O || composer.G() != hash) {
            D.n_2.m(hash, composer, hash, setHash)
        }
        Q.d_2.O(i_2.c, composer, materialized)
        val titleSize = G1.a_2.U(22)
        val bold = L0.k_2.i
        U0.b("\u05d4\u05d2\u05d3\u05e8\u05d5\u05ea", null, ShieldComponents.accentColor, titleSize, null, bold, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026)
        ShieldComponents.SectionCard("\u05e2\u05de\u05d9\u05d3\u05d5\u05ea", null,
            Y.f_2.b(703855197, ShieldScreenContent(activity, 6), composer), composer, 390)
        ShieldComponents.SectionCard("\u05d4\u05d2\u05e0\u05d4", null,
            Y.f_2.b(1080222278, DnsSettingsScreen(settings, service, 0), composer), composer, 390)
        ShieldComponents.SectionCard("\u05e9\u05e8\u05ea DNS \u05de\u05d5\u05e6\u05e4\u05df", null,
            Y.f_2.b(-1337476123, UpstreamSettingsContent(settings, service, activity, coroutineScope), composer), composer, 390)
        ShieldComponents.SectionCard("\u05e8\u05e9\u05d9\u05de\u05d5\u05ea \u05d7\u05e1\u05d9\u05de\u05d4", null,
            Y.f_2.b(539792772,
                MainScreenContent(settings, blocklistModel, service, coroutineScope, activity, listsVersion), composer),
            composer, 390)
        ShieldComponents.SectionCard("\u05d4\u05db\u05dc\u05dc\u05d9\u05dd \u05e9\u05dc\u05d9", null,
            Y.f_2.b(-1877905629, RulesContent(settings, service, activity), composer), composer, 390)
        ShieldComponents.SectionCard("\u05d7\u05d5\u05de\u05ea \u05d0\u05e9", null,
            Y.f_2.b(-636734, DnsSettingsScreen(settings, service, 1), composer), composer, 390)
        ShieldComponents.SectionCard("\u05e4\u05e8\u05d8\u05d9\u05d5\u05ea \u05d5\u05d4\u05ea\u05e8\u05d0\u05d5\u05ea", null,
            Y.f_2.b(1876632161, SettingsScreenLambda(settings, 5, activity), composer), composer, 390)
        ShieldComponents.SectionCard("\u05d2\u05d9\u05d1\u05d5\u05d9 \u05d5\u05e2\u05d3\u05db\u05d5\u05e0\u05d9\u05dd", null,
            Y.f_2.b(-541066240, SettingsScreenLambda(coroutineScope, 6, activity), composer), composer, 390)
        ShieldComponents.Caption(
            "\u05de\u05d2\u05df 1.0.7 \u00b7 Northwind Labs \u00b7 \u05dc\u05e9\u05d9\u05de\u05d5\u05e9 \u05d0\u05d9\u05e9\u05d9",
            0L, composer, 0, 2)
        composer.p(true)
    }
    val restartScope = composer.r()
    if (restartScope != null) {
        restartScope.d = ComposableRenderer(activity, refreshKey, changed, 4)
    }
}

/**
 * Same layout as packOffset: width bits in the high half and height bits in the low half, with
 * height masked against sign extension.
 */
fun packSize(width: Float, height: Float): Long {
    val high = width.toRawBits().toLong()
    return (height.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Draws a value above a label caption on a rounded tile with backgroundColor, using corner 10 for
 * both the shape and the outer b_2.g call. Bit 8 of `defaults` fixes the color slot at 0xc00 and
 * makes the body use accentColor. That replaced color is what goes into StatTileRecomposer,
 * together with the unchanged `defaults`.
 */
fun StatTile(
    label: String,
    value: String,
    modifier: o_2,
    valueColor: Long,
    composer: p_2,
    changed: Int,
    defaults: Int,
) {
    composer.S(1320974993)
    var color = valueColor
    var dirty = if ((changed and 6) == 0) (if (composer.f(label)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(value)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 256 else 128)
    }
    val colorDefault = defaults and 8
    if (colorDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.e(color)) 2048 else 1024)
    }
    // Same test as in ScreenContent: bit 0 clear and each of the four slots holding its lower
    // value.
    if ((dirty and 0x493) == 1170 && composer.x()) {
        composer.L()
    } else {
        if (colorDefault != 0) {
            color = ShieldComponents.accentColor
        }
        val background = ShieldComponents.backgroundColor
        val corner = 10f
        val tileModifier = androidx.compose.foundation.layout.b_2.g(
            androidx.compose.foundation.a_2.a(modifier, background, G.e_2.a(corner)),
            corner,
        )
        val columnPolicy = B.s_2.a(B.j_2.c, composer, 0)
        val hash = composer.P
        val locals = composer.m()
        val materialized = c0.a_2.d(composer, tileModifier)
        val nodeFactory = i_2.b
        composer.U()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.d0()
        }
        Q.d_2.O(i_2.e, composer, columnPolicy)
        Q.d_2.O(i_2.d, composer, locals)
        val setHash = i_2.f
        if (composer.O || composer.G() != hash) {
            D.n_2.m(hash, composer, hash, setHash)
        }
        Q.d_2.O(i_2.c, composer, materialized)
        val valueSize = G1.a_2.U(18)
        val bold = L0.k_2.i
        // Shifting right by 3 moves the value slot (bits 4-6) to bits 1-3, kept by 0xe. It also
        // moves the color slot (bits 10-12) to bits 7-9, kept by 0x380, matching the value and
        // color positions of U0.b, and 0x30c00 adds fixed bits.
        val shifted = dirty shr 3
        U0.b(value, null, color, valueSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
            (shifted and 0xe) or 0x30c00 or (shifted and 0x380), 0, 131026)
        // dirty and 0xe forwards the label slot unchanged as the caption's first slot.
        ShieldComponents.Caption(label, 0L, composer, dirty and 0xe, 2)
        composer.p(true)
    }
    val restartScope = composer.r()
    if (restartScope != null) {
        restartScope.d = StatTileRecomposer(label, value, modifier, color, changed, defaults)
    }
}

/**
 * Does nothing when target and exception are the same object, since Throwable.addSuppressed
 * rejects self-suppression. When z1.a_2.a is null, the direct call is used. When the reflective
 * y1.a_2.a is null below 19, nothing is recorded.
 */
fun addSuppressedCompat(target: Throwable, exception: Throwable) {
    if (target !== exception) {
        val sdkVersion = z1.a_2.a
        if (sdkVersion != null && sdkVersion < 19) {
            // Before API 19 addSuppressed is reached through reflection
            val addSuppressed = y1.a_2.a
            addSuppressed?.invoke(target, exception)
        } else {
            (target as java.lang.Throwable).addSuppressed(exception)
        }
    }
}

/**
 * Calls scope.a(r0.i_2.Final) again while any change in the latest list has d set, reading each
 * new event's list. It returns at once if the starting list is empty or has no such change.
 */
suspend fun awaitAllPointersUp(scope: r0.y_2) {
    var changes = scope.h.v.a as List<*>
    while (changes.any { (it as r0.q_2).d }) {
        val event = scope.a(r0.i_2.Final) as r0.h_2
        changes = event.a as List<*>
    }
}

/**
 * Captures the caller's coroutineContext and hands scope.x0 a z.M_2 built from it and block, with
 * null as the third argument.
 */
suspend fun awaitEachGesture(scope: r0.A_2, block: D1.e_2) {
    val context = coroutineContext
    scope.x0(z.M_2(context, block, null))
}

/**
 * Throws when the limit in the scroll direction equals Int.MAX_VALUE: S0.a_2.g is checked for
 * Vertical and S0.a_2.h for every other orientation. The other direction is never checked.
 */
fun checkScrollableConstraints(constraints: Long, orientation: N_2) {
    if (orientation == N_2.Vertical) {
        if (S0.a_2.g(constraints) == Int.MAX_VALUE) {
            throw IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
        }
    } else if (S0.a_2.h(constraints) == Int.MAX_VALUE) {
        throw IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
    }
}

/**
 * Passes zero for the two leading floats, then the shape, true and 124927 to graphics.a_2.b, and
 * returns the resulting modifier.
 */
fun clipToShape(modifier: o_2, shape: K_2): o_2 {
    return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, shape, true, 124927)
}

/**
 * Identity is tested first, so two nulls or the same object give 0. Null otherwise sorts first:
 * (null, 3) gives -1 and (3, null) gives 1.
 */
fun <T : Comparable<*>> compareNullable(first: T?, second: T?): Int {
    if (first === second) {
        return 0
    }
    if (first == null) {
        return -1
    }
    if (second == null) {
        return 1
    }
    return (first as Comparable<Any>).compareTo(second)
}

/**
 * Equality is allowed: toIndex 5 with size 5 passes, while 6 throws. Only the upper bound is
 * tested here.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

/**
 * Returns null when no provider resolves for the action, when none has ApplicationInfo.FLAG_SYSTEM
 * (bit 1) set, or when the package lookup throws NameNotFoundException, which is logged with
 * Log.wtf. Otherwise the first matching provider's authority, package and signing certificates
 * build the b1.c_2 request.
 */
fun createEmojiConfig(context: Context): h1.p_2? {
    val packageManager = context.packageManager
    p0.c_2.q(packageManager, "Package manager required to locate emoji font provider")
    val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
    var provider: ProviderInfo? = null
    // Only a provider shipped in the system image is trusted
    for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
        val info = resolveInfo.providerInfo ?: continue
        val applicationInfo = info.applicationInfo
        if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
            provider = info
            break
        }
    }
    val request: b1.c_2? = if (provider != null) {
        try {
            val authority = provider.authority
            val packageName = provider.packageName
            val signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures!!
            // All signatures go into one inner list, and singletonList wraps it, so the request
            // carries exactly one certificate set.
            val certificates = ArrayList<ByteArray>()
            for (signature in signatures) {
                certificates.add(signature.toByteArray())
            }
            b1.c_2(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(certificates))
        } catch (e: PackageManager.NameNotFoundException) {
            Log.wtf("emoji2.text.DefaultEmojiConfig", e)
            null
        }
    } else {
        null
    }
    return if (request != null) h1.p_2(h1.o_2(context, request)) else null
}

/**
 * When block is an x1.a_2, its own k method builds the continuation. Otherwise the completion's
 * context chooses between w1.b_2, used when the context is identical to v1.i_2.d, and w1.c_2.
 * Those two take their arguments in different orders.
 */
fun createUnintercepted(block: D1.e_2, receiver: v1.c_2, completion: v1.c_2): v1.c_2 {
    return if (block is x1.a_2) {
        block.k(receiver, completion)
    } else {
        val context = completion.w()
        if (context === v1.i_2.d) w1.b_2(block, completion, receiver) else w1.c_2(completion, context, block, receiver)
    }
}

/**
 * Same two-step L1.h_2 view lookup that BackHandler uses, here keyed by n1.g_2.f and n1.g_2.g and
 * cast to n1.f_2.
 */
fun findOwnerInViewTree(view: View): n1.f_2? {
    return L1.h_2.S(L1.h_2.U(L1.h_2.T(view, n1.g_2.f), n1.g_2.g)) as n1.f_2?
}

/**
 * Throws only on an exact match with the sentinel, whereas isUnspecified also matches values that
 * differ in the two sign bits. Each half is decoded as a float and halved: a size packed from 100f
 * and 40f gives packOffset(50f, 20f).
 */
fun sizeCenter(size: Long): Long {
    if (size == 9205357640488583168L) {
        throw IllegalStateException("Size is unspecified")
    }
    return packOffset(
        Float.fromBits((size shr 32).toInt()) / 2.0f,
        Float.fromBits((size and 0xffffffffL).toInt()) / 2.0f,
    )
}

/**
 * Continuations that are not x1.c_2 are returned as they are. The result is cached in impl.f, so
 * the interceptor lookup through impl.w() runs only once; with no interceptor, impl itself is
 * cached and returned.
 */
fun intercepted(continuation: v1.c_2): v1.c_2 {
    val impl = continuation as? x1.c_2 ?: return continuation
    var result = impl.f
    if (result == null) {
        val interceptor = impl.w().t(v1.d_2.d) as v1.e_2?
        result = if (interceptor != null) S1.g_2(interceptor as N1.s_2, impl) else impl
        impl.f = result
    }
    return result
}

/**
 * The mask clears bit 63 and bit 31, the sign bits of the two packed floats, before comparing.
 * isUnspecified is its exact negation.
 */
fun isSpecified(packed: Long): Boolean {
    return (packed and 0x7fffffff7fffffffL) != 9205357640488583168L
}

fun isUnspecified(packed: Long): Boolean {
    return (packed and 0x7fffffff7fffffffL) == 9205357640488583168L
}

@Throws(IOException::class)
fun readMetadata(buffer: MappedByteBuffer): i1.b_2 {
    val data = buffer.duplicate()
    data.order(ByteOrder.BIG_ENDIAN)
    (data as Buffer).position(data.position() + 4)
    // The header read so far is 4 skipped bytes, then an unsigned 16-bit count; 6 more bytes are
    // skipped below, so records start 12 bytes in.
    val tableCount = data.short.toInt() and 0xffff
    if (tableCount > 100) {
        throw IOException("Cannot read metadata.")
    }
    (data as Buffer).position(data.position() + 6)
    var metaOffset = -1L
    var table = 0
    // Each record is 16 bytes: tag, 4 skipped bytes, unsigned offset, 4 skipped bytes. A count of
    // 12 reads at most 192 bytes, and the loop stops at the first match, so later records are
    // never read.
    while (table < tableCount) {
        val tag = data.int
        (data as Buffer).position(data.position() + 4)
        val offset = data.int.toLong() and 0xffffffffL
        (data as Buffer).position(data.position() + 4)
        // 'meta' table
        if (tag == 1835365473) {
            metaOffset = offset
            break
        }
        table++
    }
    if (metaOffset != -1L) {
        // The skip is computed from the current position so the move lands on metaOffset. Another
        // 12 bytes are then passed before the unsigned group count is read.
        val skip = (metaOffset - data.position()).toInt()
        (data as Buffer).position(data.position() + skip)
        (data as Buffer).position(data.position() + 12)
        val groupCount = data.int.toLong() and 0xffffffffL
        var group = 0
        // Each group entry is 12 bytes: tag, offset relative to metaOffset, and one ignored int.
        // Non-matching entries are passed over.
        while (group < groupCount) {
            val tag = data.int
            val offset = data.int.toLong() and 0xffffffffL
            data.int
            // 'Emji' or 'emji' entry
            if (tag != 1164798569 && tag != 1701669481) {
                group++
                continue
            }
            (data as Buffer).position((offset + metaOffset).toInt())
            val metadata = i1.b_2()
            // Switched to little-endian only after a match, because the directory and group
            // entries above are read big-endian.
            data.order(ByteOrder.LITTLE_ENDIAN)
            // getInt(index) reads without moving the position. For example, a root offset of 8
            // read at position 100 puts the table at 108; c is 108 minus the int stored there, and
            // d is the short read at c.
            val rootOffset = data.getInt(data.position())
            val tablePosition = data.position() + rootOffset
            metadata.b = data
            metadata.a = tablePosition
            metadata.c = tablePosition - data.getInt(tablePosition)
            metadata.d = metadata.b.getShort(metadata.c).toInt()
            return metadata
        }
    }
    throw IOException("Cannot read metadata.")
}

/**
 * Adds in 64 bits and keeps the low 32, so results wrap modulo 2^32. For example, 0xFFFFFFFF plus
 * 1 gives 0, and 0 plus -1 gives 0xFFFFFFFF.
 */
fun addUnsigned32(value: Long, increment: Int): Long {
    return (value + increment) and 0xffffffffL
}

/**
 * Treats value as unsigned. ushr 11 leaves at most 53 significant bits, which convert to Double
 * exactly; the product is scaled back by 2048 and the low 11 bits are added. For example, -1L
 * gives about 1.8446744073709552E19 rather than -1.0.
 */
fun unsignedToDouble(value: Long): Double {
    return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
}
