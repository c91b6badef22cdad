/*
 * Keeps compiled blocklists as files under filesDir/lists and builds a DomainMatcher from the
 * enabled ones plus the user's block and allow lists. refreshAll downloads enabled lists that are
 * due, sending conditional requests with the stored ETag and Last-Modified, and compiles each
 * result with FilterFile.compile before saving it. loadAll later reads those files back, compiling
 * a bundled asset instead when a file is missing or unreadable. Per-list state lives in the
 * "lists" preferences under id-prefixed keys: on, checked, updated, count, error, etag and
 * lastmod.
 */
package app.lists

import app.monitor.HostList
import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import common.SettingsStore
import app.db.ShieldDatabase
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.GZIPInputStream

// מנהל הרשימות: מוריד, מקמפל לפורמט בינארי מהיר, מאחסן ומספק DomainMatcher מוכן.
class ListManager(val context: ContextWrapper) {

    val settings = SettingsStore.get(context)
    val cacheDir = File(context.filesDir, "lists").apply { mkdirs() }
    @JvmField val prefs = context.getSharedPreferences("lists", Context.MODE_PRIVATE)

    fun isEnabled(id: String): Boolean {
        val def = BlocklistCatalog.findById(id)
        // Uses the catalog default until the user toggles a list, and false for ids not in the
        // catalog.
        return prefs.getBoolean("$id.on", def?.defaultOn ?: false)
    }

    fun fileFor(id: String) = File(cacheDir, "$id.bin")

    // ── טעינת כל הרשימות הפעילות למטריצת התאמה ──
    fun loadAll(): DomainMatcher {
        // A list whose file and asset both fail is dropped, so the load never fails as a whole.
        val files = BlocklistCatalog.blocklists.filter { isEnabled(it.id) }.mapNotNull { def ->
            val f = fileFor(def.id)
            // קובץ בינארי: חתימת פורמט, ואחריה שלושה מערכי long (אורך ואז ערכים)
            runCatching {
                // A wrong signature yields null, which triggers the asset fallback just as a read
                // error does.
                DataInputStream(BufferedInputStream(FileInputStream(f), 65536)).use { input ->
                    if (input.readInt() != 1397247025) null
                    else {
                        // Each array is an int count followed by that many longs, read in order.
                        val arrays = Array(3) { LongArray(input.readInt()) { input.readLong() } }
                        FilterFile(def.id, arrays[0], arrays[1], arrays[2])
                    }
                }
            }.getOrNull() ?: def.asset?.let { asset ->
                // רשימה מובנית באפליקציה: מקומפלת מהנכסים ונשמרת, זמינה בלי רשת.
                runCatching {
                    context.assets.open(asset).use { FilterFile.compile(def.id, InputStreamReader(it, Charsets.UTF_8)) }
                        .also { it.save(fileFor(def.id)); saveStatus(def.id, 0, it.exactRules.size + it.wildcardRules.size) }
                }.getOrNull()
            }
        }
        return DomainMatcher(files, HostList(settings.getStringList("user_block")), HostList(settings.getStringList("user_allow")))
    }

    // ── בדיקה זולה: האם יש רשימה פעילה שזמן הבדיקה שלה עבר או שהקובץ שלה חסר ──
    val hasStaleLists: Boolean get() {
        val now = System.currentTimeMillis()
        // A list is stale when it is enabled and either its checked time is older than
        // list_update_hours (default 24) or its file is missing; a list that was never checked
        // reads 0 and is therefore stale.
        return BlocklistCatalog.blocklists.any { def ->
            isEnabled(def.id) &&
                !(now - prefs.getLong("${def.id}.checked", 0) <=
                    settings.prefs.getInt("list_update_hours", 24) * 3_600_000L &&
                    fileFor(def.id).exists())
        }
    }

    // ── רענון רשימות שעברו את תדירות העדכון (לא מפילים אם אין רשת) ──
    // @return true אם הורד תוכן חדש ויש לבנות מחדש/להחיל את המטריצה
    @Synchronized
    fun refreshAll(force: Boolean): Boolean {
        // The Wi-Fi-only setting skips the refresh unless forced, and returns false because
        // nothing was fetched.
        if (settings.prefs.getBoolean("list_wifi_only", false) && !force && !isOnWifi()) return false
        var anyNew = false
        val now = System.currentTimeMillis()
        for (def in BlocklistCatalog.blocklists) {
            if (!isEnabled(def.id)) continue
            val due = now - prefs.getLong("${def.id}.checked", 0) > settings.prefs.getInt("list_update_hours", 24) * 3_600_000L
            // Forced refreshes fetch every enabled list, and a missing file is fetched even when
            // not due.
            if (!force && !due && fileFor(def.id).exists()) continue
            try {
                if (download(def)) anyNew = true
                // checked is stamped even after a 304, so an unchanged list waits a full interval;
                // after a failure it is not stamped, so the next refresh retries.
                prefs.edit().putLong("${def.id}.checked", now).putString("${def.id}.error", "").apply()
            } catch (e: Exception) {
                // Error text is capped at 160 characters.
                prefs.edit().putString("${def.id}.error", "${e.javaClass.simpleName}: ${e.message ?: ""}".take(160)).apply()
                ShieldDatabase.logError("lists", "עדכון ${def.name} נכשל: ${e.message ?: e.javaClass.simpleName}")
            }
        }
        return anyNew
    }
    private fun isOnWifi(): Boolean {
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        // Ethernet counts as Wi-Fi here, and any network with either transport qualifies.
        return cm.allNetworks.any { net ->
            val caps = cm.getNetworkCapabilities(net)
            caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        }
    }

    fun download(def: ListDef): Boolean {
        val conn = (URL(def.url).openConnection() as HttpURLConnection).apply {
            connectTimeout = 15_000; readTimeout = 30_000
            setRequestProperty("Accept-Encoding", "gzip")
            setRequestProperty("User-Agent", "Shield-Android")
            prefs.getString("${def.id}.etag", null)?.let { setRequestProperty("If-None-Match", it) }
            prefs.getString("${def.id}.lastmod", null)?.let { setRequestProperty("If-Modified-Since", it) }
        }
        try {
            // 304 counts as unchanged only when the local file still exists; otherwise it fails
            // the check below as a non-200 status.
            if (conn.responseCode == 304 && fileFor(def.id).exists()) return false   // לא השתנה
            if (conn.responseCode != 200) throw IOException("HTTP ${conn.responseCode}")
            // Decompresses only when the server reports gzip encoding.
            val raw = conn.inputStream.let { if (conn.contentEncoding.equals("gzip", ignoreCase = true)) GZIPInputStream(it) else it }
            val matcher = InputStreamReader(LimitedInputStream(raw), Charsets.UTF_8).use {
                FilterFile.compile(def.id, it)
            }
            // An empty result is treated as a failure, so an existing file is never replaced with
            // an empty list.
            if (matcher.exactRules.size + matcher.wildcardRules.size == 0) throw IOException("הרשימה ריקה")
            matcher.save(fileFor(def.id))
            // Validators are stored only after the save succeeds; a missing header is stored as
            // null, which removes that key.
            prefs.edit()
                .putString("${def.id}.etag", conn.getHeaderField("ETag"))
                .putString("${def.id}.lastmod", conn.getHeaderField("Last-Modified")).apply()
            saveStatus(def.id, System.currentTimeMillis(), matcher.exactRules.size + matcher.wildcardRules.size)
            return true
        } finally { conn.disconnect() }
    }

    fun saveStatus(id: String, updated: Long, count: Int) {
        // Also clears any earlier error for the list.
        prefs.edit().putLong("$id.updated", updated).putInt("$id.count", count).putString("$id.error", "").apply()
    }

    companion object {
        // VpnTask asks this from Java as a static.
        @JvmStatic fun hasStaleLists(lm: ListManager): Boolean = lm.hasStaleLists
    }
}
