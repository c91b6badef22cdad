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

/** The newest APK of this app in the updates folder the user picked ("updates_tree"), if it is newer than the running build. */
fun findLocalUpdate(activity: MainActivity): VersionInfo? {
    val tree = Uri.parse(activity.getPrefs().prefs.getString("updates_tree", null) ?: return null)
    val resolver = activity.contentResolver
    val pm = activity.packageManager
    var bestCode = pm.getPackageInfo(activity.packageName, 0).longVersionCode
    var best: VersionInfo? = null
    val children = DocumentsContract.buildChildDocumentsUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree))
    val columns = arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME)
    resolver.query(children, columns, null, null, null)?.use { c ->
        while (c.moveToNext()) {
            if (!c.getString(1).endsWith(".apk")) continue
            val uri = DocumentsContract.buildDocumentUriUsingTree(tree, c.getString(0))
            val copy = File(activity.cacheDir, "update-check.apk")
            resolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } } ?: continue
            val info = pm.getPackageArchiveInfo(copy.path, 0)
            copy.delete()
            if (info != null && info.packageName == activity.packageName && info.longVersionCode > bestCode) {
                bestCode = info.longVersionCode
                best = VersionInfo(info.versionName ?: "", uri)
            }
        }
    }
    return best
}

/** Installs the update through a PackageInstaller session; InstallStatusReceiver gets its outcome. */
fun installUpdate(activity: MainActivity, info: VersionInfo) {
    val installer = activity.packageManager.packageInstaller
    val id = installer.createSession(PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL))
    installer.openSession(id).use { session ->
        activity.contentResolver.openInputStream(info.uri)!!.use { input ->
            session.openWrite("update.apk", 0, -1).use { out ->
                input.copyTo(out)
                session.fsync(out)
            }
        }
        val status = Intent(activity, InstallStatusReceiver::class.java)
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        session.commit(PendingIntent.getBroadcast(activity, id, status, flags).intentSender)
    }
}
