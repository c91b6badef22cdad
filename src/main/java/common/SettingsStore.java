/*
 * Wraps the private "settings" SharedPreferences: light mode, the pause deadline, plain strings
 * and string lists stored as one newline-joined string. One instance is shared through get, which
 * goes through NotificationHelper's double-checked factory and the volatile instance field. Writes
 * use apply, so they are queued rather than written to disk before the call returns.
 */
package common;

import kotlin.jvm.internal.Intrinsics;

import M1.f_2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import s1.i_2;
import s1.j_2;
import s1.l_2;

public final class SettingsStore {

    public static final NotificationHelper notificationHelper = new NotificationHelper();
    public static final Set knownKeys = i_2.O(new String[]{"heartbeat", "clean_stop", "paused_until", "updates_tree", "enabled"});
    public static volatile SettingsStore instance;
    public final SharedPreferences prefs;

    /** The app's one store, created on first use. */
    public static SettingsStore get(Context c) {
        return notificationHelper.getSettingsStore(c);
    }

    public SettingsStore(Context c) {
        SharedPreferences sharedPreferences = c.getSharedPreferences("settings", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
    }

    public final boolean isLightMode() {
        return this.prefs.getBoolean("light_mode", false);
    }

    public final boolean isPaused() {
        // Paused only while the stored deadline is still ahead of the clock; the default 0 means
        // not paused. E.g. paused_until set to now + 600000 reads as paused for ten minutes, then
        // turns false without any write.
        return getPausedUntil() > System.currentTimeMillis();
    }

    /**
     * Lite mode reads the same "light_mode" flag as isLightMode.
     */
    public final boolean isLiteMode() {
        return isLightMode();
    }

    public final long resumeAt() {
        return getPausedUntil();
    }

    public final long getPausedUntil() {
        return this.prefs.getLong("paused_until", 0L);
    }

    // Stored as one newline-separated string; entries are trimmed and blanks dropped.
    public final ArrayList getStringList(String key) {
        String str = this.prefs.getString(key, "");
        // A stored null is read as an empty string, so a missing key yields an empty list.
        Iterable iterableSplit = f_2.h0(str != null ? str : "", new char[]{'\n'});
        ArrayList arrayList = new ArrayList(l_2.b0(iterableSplit, 10));
        Iterator it = iterableSplit.iterator();
        while (it.hasNext()) {
            arrayList.add(f_2.n0((String) it.next()).toString());
        }
        // Blanks are dropped after trimming, so a line of spaces vanishes too; e.g. "a\n  b \n\n"
        // reads as ["a", "b"].
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            if (((String) obj).length() > 0) {
                arrayList2.add(obj);
            }
        }
        return arrayList2;
    }

    /** The stored list as a set, in its stored order. */
    public final Set getSet(String key) {
        return new java.util.LinkedHashSet(getStringList(key));
    }

    public final void putBoolean(String key, boolean value) {
        this.prefs.edit().putBoolean(key, value).apply();
    }

    public final void putStringList(String key, List value) {
        ArrayList arrayList = new ArrayList(l_2.b0(value, 10));
        Iterator it = value.iterator();
        while (it.hasNext()) {
            arrayList.add(f_2.n0((String) it.next()).toString());
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            if (((String) obj).length() > 0) {
                arrayList2.add(obj);
            }
        }
        // Entries are trimmed and blanks dropped before joining with newlines, so a value
        // containing only blank entries is stored as an empty string.
        putString(key, j_2.l0(j_2.f0(arrayList2), "\n", null, null, null, 62));
    }

    public final void putString(String key, String value) {
        this.prefs.edit().putString(key, value).apply();
    }
}
