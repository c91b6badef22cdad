/*
 * Holds the app actions the screens run on the main activity, and two screens written as direct
 * calls on the composer. setDomainRule moves a domain between the user's block and allow lists,
 * then asks the service to reload. The private helpers keep a value across passes, open a column
 * and draw a chip. LogScreen and dnsStatusScreen are built on these helpers and register
 * themselves to run again with the same arguments.
 */
@file:JvmMultifileClass
@file:JvmName("ShieldHelpers")

package app.check

import ai.jalvalix.shield.ui.MainActivity
import ai.jalvalix.shield.vpn.ShieldVpnService
import android.app.AppOpsManager
import android.app.NotificationManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import app.sequence.SettingsActionFunction
import screens.ActionButtonsComposable
import screens.ActivityActions
import screens.DnsListContent
import screens.UpstreamSettingsContent
import screens.FilterSetter
import screens.GateAction
import screens.LogQuery
import screens.ShieldComponents
import screens.RulesContent
import screens.StateSetter
import screens.TextSingletons

// The app actions the screens call on ShieldHelpers (the others are in ShieldHelpers.kt and ShieldHelpersReport.kt).

/** Puts the domain on the user's block list (block) or allow list, off the other one, and has the running service load the lists again. */
fun setDomainRule(activity: MainActivity, domain: String, block: Boolean) {
    val settings = activity.getPrefs()
    val to = if (block) "user_block" else "user_allow"
    val from = if (block) "user_allow" else "user_block"
    // The domain is dropped from the other list and moved to the end of the target, so it is never
    // on both lists nor twice on one. For example, blocking a.com with allow [a.com] and block
    // [a.com, b.com] gives allow [] and block [b.com, a.com].
    settings.putStringList(from, settings.getStringList(from).filter { it != domain })
    settings.putStringList(to, settings.getStringList(to).filter { it != domain } + domain)
    // With no running service instance nothing reloads here.
    ShieldVpnService.instance?.reloadRules()
}

/** The contacted-domains toggle of the app page: enabled blocks the domain, otherwise it is allowed. */
fun setEnabled(activity: MainActivity, key: String, enabled: Boolean) = setDomainRule(activity, key, enabled)

// The value remembered at this point of the composition, made by init the first time.
private inline fun remembered(composer: Q.p_2, init: () -> Any?): Any? {
    var value = composer.G()
    // init runs only on this branch, so each remembered call has to stay at the same point of the
    // call order for later passes to get back its own value.
    if (value === Q.l_2.a) {
        value = init()
        composer.a0(value)
    }
    return value
}

// Runs content inside a Column node of the given modifier.
private inline fun column(composer: Q.p_2, modifier: c0.o_2, content: () -> Unit) {
    val policy = B.s_2.a(B.j_2.c, composer, 0)
    val hash = composer.P
    val locals = composer.m()
    val materialized = c0.a_2.d(composer, modifier)
    composer.U()
    if (composer.O) composer.l(x0.i_2.b) else composer.d0()
    Q.d_2.O(x0.i_2.e, composer, policy)
    Q.d_2.O(x0.i_2.d, composer, locals)
    if (composer.O || composer.G() != hash) D.n_2.m(hash, composer, hash, x0.i_2.f)
    Q.d_2.O(x0.i_2.c, composer, materialized)
    // content is inlined, so everything it emits is made while the column is open, before p(true)
    // runs.
    content()
    composer.p(true)
}

/**
 * Chips differ only in selected, onClick and label; every other argument is the same constant for
 * all of them.
 */
private fun chip(selected: Boolean, onClick: D1.a_2, label: Y.a_2, composer: Q.p_2) =
    N.C_2.a(selected, onClick, label, null, false, null, null, null, null, null, null, null, composer, 384, 0, 4088)

/**
 * The log tab: DNS requests or connections (LogQuery), all, blocked or allowed, searched by domain,
 * newest first (DnsListContent). A tapped row shows its details with the always-block, always-allow
 * and copy actions.
 */
fun LogScreen(activity: MainActivity, composer: Q.p_2, changed: Int) {
    composer.S(-1730040826)
    // Kept across passes: the kind shown ("dns" or "conn"), the gate as an int (0 for all,
    // otherwise 1 or 2 from the two gate chips), the search text, the selected domain and its
    // detail text.
    val filter = remembered(composer) { Q.d_2.H("dns", Q.W_2.i) } as Q.c0_2
    val gate = remembered(composer) { Q.d_2.G(0) } as Q.g0_2
    val search = remembered(composer) { Q.d_2.H("", Q.W_2.i) } as Q.c0_2
    val selected = remembered(composer) { Q.d_2.H(null, Q.W_2.i) } as Q.c0_2
    val detail = remembered(composer) { Q.d_2.H(null, Q.W_2.i) } as Q.c0_2
    // filter, gate and search are read here into the keys given to both row queries. selected and
    // detail are not among the keys, and the trackers query gets an empty array.
    val keys = arrayOf<Any?>(filter.getValue(), gate.g(), search.getValue())
    val dnsRows = ShieldComponents.rememberAsyncState(keys, 0L, LogQuery(filter, gate, search, 0), composer, 0, 2)
    // The last LogQuery argument is 0 for the DNS rows and 1 for the connection rows.
    val connRows = ShieldComponents.rememberAsyncState(keys, 0L, LogQuery(filter, gate, search, 1), composer, 0, 2)
    val trackers = ShieldComponents.rememberAsyncState(arrayOf(), 0L, ActivityActions(activity, 13), composer, 0, 2)
    column(composer, androidx.compose.foundation.layout.c_2.b) {
        chip(filter.getValue() == "dns", FilterSetter(filter, 1), TextSingletons.sheetTitleContent, composer)
        chip(filter.getValue() == "conn", FilterSetter(filter, 2), TextSingletons.sheetSubtitleContent, composer)
        // A gate chip toggles. The value handed to GateAction is 0 when the chip is already on,
        // otherwise the chip's own number: with gate 1, tapping the first chip gives 0 and tapping
        // the second gives 2.
        chip(gate.g() == 1, GateAction(if (gate.g() == 1) 0 else 1, gate, 0), TextSingletons.sheetBodyContent, composer)
        chip(gate.g() == 2, GateAction(if (gate.g() == 2) 0 else 2, gate, 0), TextSingletons.sheetCaptionContent, composer)
        N.q0_2.a(search.getValue() as String, StateSetter(search, 0), androidx.compose.foundation.layout.c_2.a, false, false, null, null,
            TextSingletons.sheetFooterContent, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null,
            composer, 12583344, 12582912, 0, 8257400)
        // The detail block shows only while a domain is selected, and a null detail shows as empty
        // text.
        val domain = selected.getValue() as String?
        if (domain != null) {
            ShieldComponents.Caption(domain, ShieldComponents.accentColor, composer, 48, 0)
            ShieldComponents.Caption((detail.getValue() as String?) ?: "", 0L, composer, 0, 2)
            ActionButtonsComposable(true, activity, domain, selected).f(composer, 0)
            RulesContent(activity, domain, selected).f(composer, 0)
        }
        val rows = DnsListContent(filter, dnsRows, trackers, selected, detail, connRows)
        a.a_2.c(androidx.compose.foundation.layout.c_2.b, null, null, false, null, null, null, false, rows, composer, 6, 254)
    }
    // When composer.r() returns a scope, its d is set to a lambda that runs LogScreen again with
    // the same activity and changed with its low bit set; on null nothing is set.
    composer.r()?.d = D1.e_2 { c, _ -> LogScreen(activity, c as Q.p_2, Q.d_2.R(changed or 1)); r1.m_2.a }
}

/** The DNS card on its own: the encrypted-DNS choice and its test (screens.UpstreamSettingsContent). */
fun dnsStatusScreen(activity: MainActivity, composer: Q.p_2, changed: Int) {
    composer.S(-1913450127)
    // Made on the first pass and reused afterwards, so every pass hands the card the same object.
    val scope = remembered(composer) { Q.d_2.x(composer) } as S1.d_2
    // The card is built anew on every pass with the current prefs and service instance, and that
    // instance is null while no service is running.
    val card = UpstreamSettingsContent(activity.getPrefs(), ShieldVpnService.instance, activity, scope)
    ShieldComponents.SectionCard("", null, Y.f_2.b(-1104307316, card, composer), composer, 390)
    composer.r()?.d = D1.e_2 { c, _ -> dnsStatusScreen(activity, c as Q.p_2, Q.d_2.R(changed or 1)); r1.m_2.a }
}
