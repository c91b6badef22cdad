@file:JvmMultifileClass
@file:JvmName("ShieldHelpers")

package app.check

import ai.jalvalix.shield.ui.MainActivity
import ai.jalvalix.shield.update.InstallStatusReceiver
import ai.jalvalix.shield.vpn.ShieldVpnService
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri
import android.provider.DocumentsContract
import java.io.File
import update.VersionInfo

// The app actions the screens call on ShieldHelpers.

/** Opens the system page of one app. */
fun openAppSettings(c: Context, pkg: String) {
    runCatching {
        c.startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:$pkg")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** Opens the system privacy dashboard, or the privacy settings where there is none. */
fun openPrivacySettings(activity: MainActivity) {
    for (action in arrayOf("android.intent.action.REVIEW_PERMISSION_USAGE", "android.settings.PRIVACY_SETTINGS")) {
        if (runCatching { activity.startActivity(Intent(action)) }.isSuccess) return
    }
}

/** Puts the domain on the user's block list (block) or allow list, off the other one, and has the running service load the lists again. */
fun setDomainRule(activity: MainActivity, domain: String, block: Boolean) {
    val settings = activity.getPrefs()
    val to = if (block) "user_block" else "user_allow"
    val from = if (block) "user_allow" else "user_block"
    settings.putStringList(from, settings.getStringList(from).filter { it != domain })
    settings.putStringList(to, settings.getStringList(to).filter { it != domain } + domain)
    ShieldVpnService.instance?.reloadRules()
}

/** The contacted-domains toggle of the app page: enabled blocks the domain, otherwise it is allowed. */
fun setEnabled(activity: MainActivity, key: String, enabled: Boolean) = setDomainRule(activity, key, enabled)
