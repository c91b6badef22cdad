/*
 * Reads and writes big-endian 16- and 32-bit fields in byte arrays, and opens system settings
 * screens from any context. The 32-bit helpers are built from two 16-bit halves, with the high
 * half at the lower offset. The settings helpers try their intents in order and stop at the first
 * that starts.
 */
@file:JvmMultifileClass
@file:JvmName("ShieldHelpers")

package app.check

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import java.net.InetAddress

// Big-endian byte helpers of the DNS and packet code.

// A 4- or 16-byte address as text.
fun formatAddress(addr: ByteArray): String = InetAddress.getByAddress(addr).hostAddress

// Unsigned 16-bit value at off.
fun readShortBE(b: ByteArray, off: Int): Int = ((b[off].toInt() and 0xFF) shl 8) or (b[off + 1].toInt() and 0xFF)

// Unsigned 32-bit value at off (a TTL or a TCP sequence number).
fun readUnsignedIntBE(b: ByteArray, off: Int): Long = (readShortBE(b, off).toLong() shl 16) or readShortBE(b, off + 2).toLong()

fun writeShortBE(b: ByteArray, off: Int, v: Int) {
    // Only the low 16 bits of v are stored: for example, v = 0x12345 writes 0x23 then 0x45.
    b[off] = (v ushr 8).toByte()
    b[off + 1] = v.toByte()
}

// Low 32 bits of v.
fun writeIntBE(b: ByteArray, off: Int, v: Long) {
    // Bits above 32 are dropped: for example, v = 0x1_0000_0001 writes 00 00 00 01.
    writeShortBE(b, off, (v ushr 16).toInt())
    writeShortBE(b, off + 2, v.toInt())
}

/** Opens the first of these screens the system has; false when none opens. */
private fun openFirst(c: Context, vararg intents: Intent): Boolean = intents.any {
    // The flag lets a context that is not an activity start the screen. An intent that throws,
    // such as one no app handles, counts as failed and the next one is tried.
    runCatching { c.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }.isSuccess
}

/** The system's "App info" page of one package. */
fun openAppSettings(c: Context, pkg: String) {
    openFirst(c, Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$pkg")))
}

/** The system's privacy dashboard, else its privacy settings. */
fun openPrivacySettings(c: Context) {
    openFirst(c, Intent("android.intent.action.REVIEW_PERMISSION_USAGE"), Intent(Settings.ACTION_PRIVACY_SETTINGS), Intent(Settings.ACTION_SETTINGS))
}
