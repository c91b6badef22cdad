/*
 * Reports, for each package, the latest time it used the camera, microphone or location app ops.
 * It reads these through reflection on AppOpsManager's getPackagesForOps and on the package and op
 * objects that call returns. hasPermission gates the lookup, and hasAccess simply calls it.
 */
package app.permissions

import android.app.AppOpsManager
import android.content.Context

object AppOpsUsage {
    val restrictedOps = listOf("android:camera", "android:record_audio", "android:fine_location", "android:coarse_location")

    @JvmStatic
    fun hasPermission(c: Context) = c.checkSelfPermission("android.permission.GET_APP_OPS_STATS") == 0

    /**
     * Returns package → op → last access time, for ops with a last access time above zero.
     * Returns null without the permission or if the lookup fails.
     */
    @JvmStatic
    fun getPackageOps(c: Context): Map<String, Map<String, Long>>? {
        if (!hasPermission(c)) return null

        // Any reflection failure, such as a missing method or a failed cast, ends up as a null
        // result through getOrNull.
        return runCatching {
            val aom = c.getSystemService(AppOpsManager::class.java)

            val method = AppOpsManager::class.java.getMethod("getPackagesForOps", Array<String>::class.java)

            // A result that is not a List returns null rather than an empty map.
            val packages = method.invoke(aom, restrictedOps.toTypedArray()) as? List<*> ?: return@runCatching null
            val result = HashMap<String, MutableMap<String, Long>>()
            packages.filterNotNull().forEach { pkg ->
                val pkgName = pkg.javaClass.getMethod("getPackageName").invoke(pkg) as String
                val ops = pkg.javaClass.getMethod("getOps").invoke(pkg) as List<*>

                ops.filterNotNull().forEach { op ->
                    val opStr = op.javaClass.getMethod("getOpStr").invoke(op) as String
                    val lastAccess = op.javaClass.getMethod("getLastAccessTime", Int::class.javaPrimitiveType).invoke(op, 31) as Long
                    // Ops with no access time are skipped, so packages that never used these ops
                    // are left out of the map. If one op appears twice for a package, merge keeps
                    // the later time: 100 and then 250 keeps 250.
                    if (lastAccess > 0) result.getOrPut(pkgName) { HashMap() }.merge(opStr, lastAccess) { old, new -> maxOf(old, new) }
                }
            }
            result
        }.getOrNull()
    }

    /** The name the privacy screen asks with. */
    @JvmStatic
    fun hasAccess(c: Context) = hasPermission(c)
}
