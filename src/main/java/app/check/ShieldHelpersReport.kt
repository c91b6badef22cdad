/*
 * Saves and restores the app's settings as JSON, finds update APKs in a document folder the user
 * picked, installs or announces them, and lists the device checks that can stop or blind
 * protection. The keys in SettingsStore.knownKeys are skipped both ways, and an import ends by
 * asking the running service to reload its rules. updateApks is the single reader of the folder:
 * findLocalUpdate, buildDiagnosticsReport and, through them, notifyUpdate share its cache of
 * parsed package info. installUpdate writes the chosen APK into one installer session and commits
 * it with a broadcast PendingIntent.
 */
@file:JvmMultifileClass
@file:JvmName("ShieldHelpers")

package app.check

import ai.jalvalix.shield.R
import ai.jalvalix.shield.update.InstallStatusReceiver
import ai.jalvalix.shield.vpn.ShieldVpnService
import android.app.AppOpsManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.provider.Settings
import app.sequence.SettingsActionFunction
import common.NotificationHelper
import common.SettingsStore
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import update.VersionInfo

// Settings backup, the updates folder and its report, the reliability checks.

/** The settings as JSON, without the device-state keys (SettingsStore.knownKeys). */
fun exportSettings(c: Context): JSONObject {
    val json = JSONObject()
    // JSONObject.wrap turns a string set into a JSONArray, which is how importSettings recognises
    // sets again.
    for ((key, value) in SettingsStore.get(c).prefs.all) {
        if (key !in SettingsStore.knownKeys) json.put(key, JSONObject.wrap(value))
    }
    return json
}

/** Writes back the settings of an exported JSON (device-state keys stay as they are) and has the service load them. */
fun importSettings(c: Context, json: JSONObject) {
    val edit = SettingsStore.get(c).prefs.edit()
    for (key in json.keys()) {
        if (key in SettingsStore.knownKeys) continue
        // For JSON read from text, the parsed type picks the setter. For example, 5 is put as an
        // Int, 5000000000 as a Long and 1.5 as a float. A Long setting that fits in an Int
        // therefore comes back as an Int.
        when (val value = json.get(key)) {
            is Boolean -> edit.putBoolean(key, value)
            is Int -> edit.putInt(key, value)
            is Long -> edit.putLong(key, value)
            is Number -> edit.putFloat(key, value.toFloat())
            is JSONArray -> edit.putStringSet(key, (0 until value.length()).map { value.getString(it) }.toSet())
            else -> edit.putString(key, value.toString())
        }
    }
    // commit returns only after the values are written, before the reload is asked for.
    edit.commit()
    // With no running service instance the reload is skipped.
    ShieldVpnService.instance?.reloadRules()
}

// Package info of each APK read so far, by document and modification time: the folder is read every minute.
private val apkInfos = HashMap<String, PackageInfo?>()

/** The APKs in the updates folder the user picked ("updates_tree"): file name, document and its package info; null without a folder. */
private fun updateApks(c: Context): List<Triple<String, Uri, PackageInfo?>>? {
    // Without a saved updates_tree this returns null at once, and the callers treat that as no
    // folder.
    val tree = Uri.parse(SettingsStore.get(c).prefs.getString("updates_tree", null) ?: return null)
    val resolver = c.contentResolver
    // Only the direct children of the tree's root document are listed, so APKs in subfolders are
    // never seen.
    val children = DocumentsContract.buildChildDocumentsUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree))
    val columns = arrayOf(Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME, Document.COLUMN_LAST_MODIFIED)
    val apks = ArrayList<Triple<String, Uri, PackageInfo?>>()
    resolver.query(children, columns, null, null, null)?.use { cursor ->
        while (cursor.moveToNext()) {
            val name = cursor.getString(1)
            // The test is case-sensitive: "a.apk" is read and "a.APK" is skipped.
            if (!name.endsWith(".apk")) continue
            val uri = DocumentsContract.buildDocumentUriUsingTree(tree, cursor.getString(0))
            // The lock is held while the APK is copied and parsed, so two callers never write the
            // shared copy file at the same time.
            val info = synchronized(apkInfos) {
                // The key joins the document URI and its modification time, so a file replaced
                // under the same document is read again instead of reusing the old info.
                apkInfos.getOrPut("$uri@${cursor.getLong(2)}") {
                    // The package manager reads archives from a path only.
                    val copy = File(c.cacheDir, "update-check.apk")
                    resolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } }
                    // The copy is deleted right after parsing, and an archive the package manager
                    // can't read gives null info.
                    c.packageManager.getPackageArchiveInfo(copy.path, 0).also { copy.delete() }
                }
            }
            apks += Triple(name, uri, info)
        }
    }
    return apks
}

/**
 * The full 64-bit version code of the running build, compared against each APK's code.
 */
private fun installedCode(c: Context) = c.packageManager.getPackageInfo(c.packageName, 0).longVersionCode

/** The newest APK of this app in the updates folder, if it is newer than the running build; none while the folder can't be read. */
fun findLocalUpdate(c: Context): VersionInfo? {
    // Any failure while reading the folder is treated the same as finding no update.
    val apks = runCatching { updateApks(c) }.getOrNull() ?: return null
    // The filter keeps only APKs of this package whose info could be read, and among them the
    // highest version code wins.
    val (_, uri, info) = apks.filter { it.third?.packageName == c.packageName }.maxByOrNull { it.third!!.longVersionCode } ?: return null
    // An equal code is not an update: with 42 installed, an APK with code 42 gives null and one
    // with code 43 is returned.
    if (info!!.longVersionCode <= installedCode(c)) return null
    // A missing versionName becomes an empty string, which notifyUpdate then shows and records.
    return VersionInfo(info.versionName ?: "", uri)
}

/** What the updater sees in the updates folder ("updates_seen" of the status file). */
fun buildDiagnosticsReport(c: Context): String {
    // Unlike in findLocalUpdate, a failure to read the folder is not caught here and reaches the
    // caller.
    val apks = updateApks(c) ?: return "no updates folder"
    val seen = apks.joinToString("; ") { (name, _, info) ->
        if (info == null) "$name: unreadable" else "$name: ${info.packageName} ${info.versionName} (${info.longVersionCode})"
    }
    // Gives, for example, "installed 42; a.apk: unreadable", or "installed 42; no APK" for a
    // folder with no APKs.
    return "installed ${installedCode(c)}; " + seen.ifEmpty { "no APK" }
}

/** Installs the update through a PackageInstaller session; InstallStatusReceiver gets its outcome. */
fun installUpdate(c: Context, info: VersionInfo) {
    val installer = c.packageManager.packageInstaller
    // The session id is also used as the PendingIntent request code, so each session gets its own
    // status broadcast.
    val id = installer.createSession(PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL))
    installer.openSession(id).use { session ->
        c.contentResolver.openInputStream(info.uri)!!.use { input ->
            session.openWrite("update.apk", 0, -1).use { out ->
                input.copyTo(out)
                // fsync makes the written bytes durable before the stream closes and the session
                // is committed.
                session.fsync(out)
            }
        }
        val status = Intent(c, InstallStatusReceiver::class.java)
        // FLAG_MUTABLE lets the installer add its result extras to the intent. FLAG_UPDATE_CURRENT
        // replaces the extras of an earlier PendingIntent with the same request code.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        // commit only hands the session to the installer, and the use block then closes this
        // handle. The outcome arrives later at InstallStatusReceiver.
        session.commit(PendingIntent.getBroadcast(c, id, status, flags).intentSender)
    }
}

/** The hourly look into the updates folder: a newer build gets one notification that opens its install. */
fun notifyUpdate(service: ShieldVpnService) {
    // Returns quietly when there is no folder, no newer APK or the folder can't be read.
    val info = findLocalUpdate(service) ?: return
    val keeper = service.getSharedPreferences("keeper", 0)
    // Versions are compared by name, not by code, so only a name different from the last one
    // announced notifies again.
    if (keeper.getString("update_notified", null) == info.version) return
    val notification = Notification.Builder(service, "status").setSmallIcon(R.drawable.ic_shield)
        .setContentTitle("להתקין גרסה חדשה " + info.version)
        .setContentIntent(NotificationHelper.createMainActivityIntent(service, "install_update", "")).setAutoCancel(true).build()
    // The fixed id 3 replaces an earlier update notification instead of adding a second one.
    service.getSystemService(NotificationManager::class.java)?.notify(3, notification)
    // The version is recorded only after notify returns, so if building or posting the
    // notification throws, the next check tries again.
    keeper.edit().putString("update_notified", info.version).apply()
}

/**
 * The reliability checks of the "diag" screen: what can turn the protection off or blind it, each with
 * its state and the settings page that fixes it (a SettingsActionFunction kind). Xiaomi's own
 * settings can't be read, so their checks stay UNKNOWN and only show on that brand.
 */
fun buildStatusItems(c: Context): List<CheckResult> {
    // A null answer, from a setting that can't be read, maps to UNKNOWN rather than BAD.
    fun state(ok: Boolean?) = when (ok) { true -> CheckState.OK; false -> CheckState.BAD; null -> CheckState.UNKNOWN }
    fun check(id: String, title: String, ok: Boolean?, why: String, how: String, fix: Int, critical: Boolean) =
        CheckResult(id, title, state(ok), why, how, SettingsActionFunction(fix), critical)
    val pkg = c.packageName
    val appOps = c.getSystemService(AppOpsManager::class.java)!!
    // Only exactly MODE_ALLOWED counts as granted; MODE_DEFAULT and the other modes count as
    // missing.
    val usageAccess = appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), pkg) == AppOpsManager.MODE_ALLOWED
    // Only the strict mode "hostname" fails the check; any other value, or null when the setting
    // is unset, passes.
    val privateDns = Settings.Global.getString(c.contentResolver, "private_dns_mode")
    // The fix number selects the SettingsActionFunction kind that opens the matching page. The
    // always_on and lockdown states come from the service's cached values, so a null there shows
    // UNKNOWN. Standby buckets rise as use falls, so ACTIVE and WORKING_SET pass while FREQUENT,
    // RARE and RESTRICTED fail.
    val items = arrayListOf(
        check("vpn", "ההגנה פועלת", WatchdogUtils.isVpnActive(), "כשההגנה כבויה אין סינון.", "להפעיל את ההגנה", 4, true),
        check("always_on", "VPN תמידי", ShieldVpnService.alwaysOnCache, "כך המערכת מפעילה את ההגנה מחדש אחרי הפעלה או קריסה.", "בהגדרות ה-VPN: מגן › VPN תמידי", 12, true),
        check("lockdown", "חסימת חיבורים בלי VPN", ShieldVpnService.lockdownCache, "בלי זה אפליקציות יוצאות לרשת בזמן שההגנה נטענת.", "בהגדרות ה-VPN: מגן › לחסום חיבורים בלי VPN", 13, false),
        check("battery", "בלי הגבלת סוללה", c.getSystemService(PowerManager::class.java)!!.isIgnoringBatteryOptimizations(pkg), "חיסכון בסוללה עוצר את ההגנה ברקע.", "לאשר פעולה ברקע ללא הגבלה", 14, true),
        check("private_dns", "DNS פרטי כבוי", privateDns != "hostname", "DNS פרטי של המערכת עוקף את הסינון.", "בהגדרות הרשת: DNS פרטי › כבוי או אוטומטי", 8, true),
        check("background_data", "נתונים ברקע", c.getSystemService(ConnectivityManager::class.java)!!.restrictBackgroundStatus != ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED, "חיסכון בנתונים חוסם את ההגנה ברקע.", "לאשר שימוש בנתונים ללא הגבלה", 9, false),
        check("notifications", "התראות", c.getSystemService(NotificationManager::class.java)!!.areNotificationsEnabled(), "בלי התראות לא תדע שההגנה נכבתה.", "לאשר התראות למגן", 6, false),
        check("usage_access", "גישה לנתוני שימוש", usageAccess, "בלעדיה לא ידוע איזו אפליקציה הייתה על המסך.", "לאשר גישה לנתוני שימוש למגן", 10, false),
        check("bucket", "האפליקציה בשימוש פעיל", c.getSystemService(UsageStatsManager::class.java)!!.appStandbyBucket <= UsageStatsManager.STANDBY_BUCKET_WORKING_SET, "המערכת מגבילה אפליקציות שלא נפתחות.", "לפתוח את מגן מדי פעם", 11, false),
    )
    // The manufacturer name is compared ignoring case. The three extra items get null as their
    // state, so they always show UNKNOWN.
    if (Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)) {
        items += check("miui_battery", "חיסכון בסוללה של שיאומי", null, "שיאומי עוצרת אפליקציות ברקע.", "חיסכון בסוללה › מגן › ללא הגבלות", 15, true)
        items += check("miui_autostart", "הפעלה אוטומטית", null, "בלי זה ההגנה לא עולה אחרי הפעלת המכשיר.", "לאפשר הפעלה אוטומטית למגן", 16, true)
        items += check("mi_lock", "נעילה באפליקציות האחרונות", null, "ניקוי האפליקציות האחרונות סוגר את ההגנה.", "במסך האפליקציות האחרונות: לחיצה ארוכה על מגן › נעילה", 5, false)
    }
    return items
}
