/*
 * Builds a JSON snapshot of the shield's state and writes it out as status.json. buildStatus
 * gathers settings, the VPN service's static caches, today's per-package counters, tunnel and
 * resolver figures, check results, stored events and up to five recent process exits. exportStatus
 * serializes that snapshot with an indent of 2 and writes it twice, first to the first external
 * media dir and then to Downloads through saveStatusToDownloads. Several sources are wrapped in
 * try blocks whose failures become fallback values, so one failing source does not drop the whole
 * snapshot. exportStatus is synchronized on the shared INSTANCE, and lastError carries the last
 * write failure text from one call to the next.
 */
package app.check;

import E1.j_2;

import ai.jalvalix.shield.vpn.ShieldVpnService;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import app.db.EventRow;
import app.db.ShieldDatabase;
import app.db.UidStat;

import app.lists.FilterFile;

import common.SettingsStore;

import r1.h_2;
import r1.i_2;
import r1.m_2;

import s1.r_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatusReporter {
    public static final StatusReporter INSTANCE = new StatusReporter();
    /**
     * Failure text from the latest exportStatus run that got past buildStatus, or empty when both
     * writes of that run succeeded; volatile so readers on other threads see the newest value.
     */
    public static volatile String lastError = "";

    /**
     * Returns a new JSONObject on each call; every time text uses the "dd.MM HH:mm" pattern in the
     * default locale, while "time" keeps raw epoch milliseconds.
     */
    public static JSONObject buildStatus(Context c) throws JSONException {
        j_2.e(c, "c");
        SettingsStore settings = SettingsStore.get(c);
        // Read once into a local, so every later service read in this call uses the same instance
        // even if the static field changes meanwhile.
        ShieldVpnService service = ShieldVpnService.instance;
        // Loaded before any JSON is built; the same collection of UidStat values is summed four
        // times below.
        Collection todayPerPackage = ShieldDatabase.loadUidStats().values();
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("time", System.currentTimeMillis());
        jSONObject.put("time_text", new SimpleDateFormat("dd.MM HH:mm", Locale.getDefault()).format(new Date(System.currentTimeMillis())));
        jSONObject.put("version", "1.0.7");
        jSONObject.put("enabled", settings.prefs.getBoolean("enabled", false));
        // running comes from WatchdogUtils.isVpnActive() and is read separately from the enabled
        // preference, so a client can see enabled true with running false.
        jSONObject.put("running", WatchdogUtils.isVpnActive());
        jSONObject.put("paused", settings.isPaused());
        jSONObject.put("light_mode", settings.isLightMode());
        // A null cache is written as JSONObject.NULL, because JSONObject.put with a Java null
        // removes the key instead of storing it, and "always_on" would then be missing from the
        // output.
        Object alwaysOn = ShieldVpnService.alwaysOnCache;
        if (alwaysOn == null) {
            alwaysOn = JSONObject.NULL;
        }
        jSONObject.put("always_on", alwaysOn);
        Object lockdownEnabled = ShieldVpnService.lockdownCache;
        if (lockdownEnabled == null) {
            lockdownEnabled = JSONObject.NULL;
        }
        jSONObject.put("lockdown", lockdownEnabled);
        String started;
        // A startedAt of 0 or less gives an empty "started" string rather than a 1970 date.
        if (ShieldVpnService.startedAt > 0L) {
            started = new SimpleDateFormat("dd.MM HH:mm", Locale.getDefault()).format(new Date(ShieldVpnService.startedAt));
            j_2.d(started, "format(...)");
        } else {
            started = "";
        }
        jSONObject.put("started", started);
        // Sum of wildcard and exact rules over all filter files, and 0 when no service instance
        // exists; e.g. two files with 10+5 and 20+0 rules give 35.
        int size = 0;
        if (service != null) {
            Iterator it = ((Iterable) service.dnsUpstream.filters).iterator();
            while (it.hasNext()) {
                FilterFile filterFile = (FilterFile) it.next();
                size += filterFile.wildcardRules.length + filterFile.exactRules.length;
            }
        }
        jSONObject.put("blocklist_domains", size);
        // Each of the four totals is accumulated in a long and is 0 when there are no stats.
        Iterable stats = (Iterable) todayPerPackage;
        long todayDns = 0L;
        for (UidStat stat : (Iterable<UidStat>) stats) {
            todayDns += stat.dnsQ;
        }
        jSONObject.put("today_dns", todayDns);
        long todayDnsBlocked = 0L;
        for (UidStat stat : (Iterable<UidStat>) stats) {
            todayDnsBlocked += stat.dnsB;
        }
        jSONObject.put("today_dns_blocked", todayDnsBlocked);
        long todayConn = 0L;
        for (UidStat stat : (Iterable<UidStat>) stats) {
            todayConn += stat.conn;
        }
        jSONObject.put("today_conn", todayConn);
        long todayConnBlocked = 0L;
        for (UidStat stat : (Iterable<UidStat>) stats) {
            todayConnBlocked += stat.connB;
        }
        jSONObject.put("today_conn_blocked", todayConnBlocked);
        // Session counts and resolver status are added only while an instance exists, so consumers
        // must treat these four keys as optional.
        if (service != null) {
            jSONObject.put("tcp_sessions", ((Number) service.getTunnelStats().d).intValue());
            jSONObject.put("udp_sessions", ((Number) service.getTunnelStats().e).intValue());
            String lastOk;
            // A lastSuccess of 0 or less gives an empty "dns_last_ok".
            if (service.getResolver().lastSuccess.get() > 0L) {
                long lastOkAt = service.getResolver().lastSuccess.get();
                lastOk = new SimpleDateFormat("dd.MM HH:mm", Locale.getDefault()).format(new Date(lastOkAt));
                j_2.d(lastOk, "format(...)");
            } else {
                lastOk = "";
            }
            jSONObject.put("dns_last_ok", lastOk);
            // lastErrorMessage is put as is; a null value there removes the key instead of storing
            // null.
            jSONObject.put("dns_last_error", service.getResolver().lastErrorMessage);
        }
        Object reportOrFailure;
        // Any Throwable from the report builder is caught; when i_2.a yields a Throwable,
        // "updates_seen" holds "error " plus its message instead of the report.
        try {
            reportOrFailure = ShieldHelpers.buildDiagnosticsReport(c);
        } catch (Throwable th) {
            reportOrFailure = WatchdogUtils.failure(th);
        }
        Throwable reportError = i_2.a(reportOrFailure);
        if (reportError != null) {
            reportOrFailure = "error " + reportError.getMessage();
        }
        jSONObject.put("updates_seen", reportOrFailure);
        JSONArray jSONArray = new JSONArray();
        Object itemsOrFailure;
        try {
            itemsOrFailure = ShieldHelpers.buildStatusItems(c);
        } catch (Throwable th) {
            itemsOrFailure = WatchdogUtils.failure(th);
        }
        // A failed item build is replaced by r_2.d, which is then iterated as the list; each
        // CheckResult is cut down to id, title and state name, so why, how, fix and critical are
        // not exported.
        Object empty = r_2.d;
        if (itemsOrFailure instanceof h_2) {
            itemsOrFailure = empty;
        }
        List list = (List) itemsOrFailure;
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            CheckResult checkResult = (CheckResult) it2.next();
            JSONObject checkObject = new JSONObject();
            checkObject.put("id", checkResult.checkId);
            checkObject.put("title", checkResult.title);
            checkObject.put("state", checkResult.state.name());
            jSONArray.put(checkObject);
        }
        jSONObject.put("checks", jSONArray);
        JSONArray eventsArray = new JSONArray();
        // Each row becomes an object with t, kind and msg; the chained calls work because put
        // returns the same JSONObject.
        Iterator it4 = ShieldDatabase.queryEvents(25, null).iterator();
        while (it4.hasNext()) {
            EventRow ev = (EventRow) it4.next();
            JSONObject eventObject = new JSONObject();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM HH:mm", Locale.getDefault());
            long timestamp = ev.t;
            String eventTime = simpleDateFormat.format(new Date(timestamp));
            j_2.d(eventTime, "format(...)");
            eventsArray.put(eventObject.put("t", eventTime).put("kind", ev.kind).put("msg", ev.msg));
        }
        jSONObject.put("events", eventsArray);
        JSONArray exitsArray = new JSONArray();
        Object orFailure;
        // getHistoricalProcessExitReasons exists only from API 30, and getSystemService can return
        // null; both cases throw inside the try, and "exits" is then built from r_2.d.
        try {
            ActivityManager activityManager = c.getSystemService(ActivityManager.class);
            // A pid of 0 matches every process of this package, and the last argument caps the
            // result at 5 records.
            orFailure = activityManager.getHistoricalProcessExitReasons(c.getPackageName(), 0, 5);
        } catch (Throwable th) {
            orFailure = WatchdogUtils.failure(th);
        }
        if (orFailure instanceof h_2) {
            orFailure = empty;
        }
        List exitList = (List) orFailure;
        Iterator it5 = exitList.iterator();
        while (it5.hasNext()) {
            ApplicationExitInfo info = (ApplicationExitInfo) it5.next();
            JSONObject exitObject = new JSONObject();
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd.MM HH:mm", Locale.getDefault());
            long timestamp = info.getTimestamp();
            String exitTime = simpleDateFormat2.format(new Date(timestamp));
            j_2.d(exitTime, "format(...)");
            // The numeric reason is turned into text by WatchdogUtils.describeStatus; a null
            // description is written as an empty "desc".
            JSONObject put = exitObject.put("t", exitTime).put("reason", WatchdogUtils.describeStatus(info.getReason()));
            String description = info.getDescription();
            if (description == null) {
                description = "";
            }
            exitsArray.put(put.put("desc", description));
        }
        jSONObject.put("exits", exitsArray);
        return jSONObject;
    }

    /**
     * Overwrites the Uri kept under "status_uri" in the "keeper" preferences when that still
     * works; otherwise it inserts a new MediaStore Downloads row for
     * Download/Shield/status/status.json, writes to it and keeps its Uri for the next call. Errors
     * in this second path are not caught and reach the caller.
     */
    public static void saveStatusToDownloads(Context context, byte[] data) throws IOException {
        SharedPreferences shared = context.getSharedPreferences("keeper", 0);
        String uriStr = shared.getString("status_uri", null);
        Uri preset = uriStr != null ? Uri.parse(uriStr) : null;
        // first try the uri saved by an earlier export
        if (preset != null) {
            Object writeResult;
            try {
                // Mode "wt" truncates the target, so a shorter snapshot leaves no tail of the
                // previous one.
                OutputStream out = context.getContentResolver().openOutputStream(preset, "wt");
                if (out != null) {
                    try {
                        out.write(data);
                    } catch (Throwable th) {
                        p0.c_2.r(out, th);
                        throw th;
                    }
                    p0.c_2.r(out, null);
                    writeResult = true;
                } else {
                    writeResult = false;
                }
            } catch (Throwable th) {
                writeResult = WatchdogUtils.failure(th);
            }
            // Returns early only when the write through the kept Uri gave true; a null stream or
            // any error (for example a deleted file) falls through to a fresh insert.
            if ((Boolean) (writeResult instanceof h_2 ? Boolean.FALSE : writeResult)) {
                return;
            }
        }
        ContentResolver cr = context.getContentResolver();
        Uri outUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        ContentValues cv = new ContentValues();
        cv.put("_display_name", "status.json");
        cv.put("mime_type", "application/json");
        cv.put("relative_path", "Download/Shield/status/");
        // insert returns null when the row can't be created; the method then returns without
        // writing or keeping anything.
        Uri outUriResolved = cr.insert(outUri, cv);
        if (outUriResolved == null) {
            return;
        }
        OutputStream out = context.getContentResolver().openOutputStream(outUriResolved, "wt");
        if (out != null) {
            try {
                out.write(data);
            } catch (Throwable th) {
                p0.c_2.r(out, th);
                throw th;
            }
            p0.c_2.r(out, null);
        }
        // Kept after the write, so the next call tries this row first instead of inserting another
        // one.
        shared.edit().putString("status_uri", outUriResolved.toString()).apply();
    }

    /**
     * Builds the status once and tries both writes independently; if buildStatus or toString
     * throws, nothing is written and lastError keeps its old value.
     */
    public final synchronized void exportStatus(Context c) {
        Object failureValue;
        j_2.e(c, "c");
        try {
            failureValue = buildStatus(c).toString(2);
        } catch (Throwable th) {
            failureValue = WatchdogUtils.failure(th);
        }
        Throwable th2 = i_2.a(failureValue);
        if (!(th2 != null)) {
            String json = (String) failureValue;
            Object fileResult;
            try {
                // The first non-null entry is used; entries can be null while a storage volume is
                // unavailable.
                File[] mediaDirs = c.getExternalMediaDirs();
                j_2.d(mediaDirs, "getExternalMediaDirs(...)");
                File mediaDir = null;
                for (int i = 0; i < mediaDirs.length; i++) {
                    if (mediaDirs[i] != null) {
                        mediaDir = mediaDirs[i];
                        break;
                    }
                }
                if (mediaDir != null) {
                    mediaDir.mkdirs();
                }
                // Thrown inside the try, so a missing media dir becomes the failure in fileResult
                // and the Downloads write is still attempted.
                if (mediaDir == null) {
                    throw new IllegalStateException("no media dir");
                }
                File out = new File(mediaDir, "status.json");
                j_2.b(json);
                Charset charset = M1.a_2.a;
                j_2.e(charset, "charset");
                FileOutputStream stream = new FileOutputStream(out);
                try {
                    G1.a_2.u0(stream, json, charset);
                } catch (Throwable th) {
                    p0.c_2.r(stream, th);
                    throw th;
                }
                p0.c_2.r(stream, null);
                // Scanning makes the new file visible to media apps; with no callback given, the
                // scan is not awaited.
                MediaScannerConnection.scanFile(c, new String[]{out.getPath()}, new String[]{"application/json"}, null);
                fileResult = m_2.a;
            } catch (Throwable th4) {
                fileResult = WatchdogUtils.failure(th4);
            }
            Object downloadResult;
            // Runs whether or not the media-dir write succeeded.
            try {
                j_2.b(json);
                byte[] bytes = json.getBytes(M1.a_2.a);
                j_2.d(bytes, "getBytes(...)");
                saveStatusToDownloads(c, bytes);
                downloadResult = m_2.a;
            } catch (Throwable th5) {
                downloadResult = WatchdogUtils.failure(th5);
            }
            // Only one failure is reported: the media-dir one if there is one, otherwise the
            // Downloads one; e.g. when both fail, the text comes from the first and reads like
            // "IOException: " plus its message.
            Throwable failureLocal = i_2.a(fileResult);
            if (failureLocal == null) {
                failureLocal = i_2.a(downloadResult);
            }
            String failureValueStr = "";
            if (failureLocal != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(failureLocal.getClass().getSimpleName());
                sb.append(": ");
                sb.append(failureLocal.getMessage());
                failureValueStr = sb.toString();
            }
            // log each distinct failure only once
            if (failureValueStr.length() > 0 && !failureValueStr.equals(lastError)) {
                ShieldDatabase.logError("error", "כתיבת קובץ המצב נכשלה: " + failureValueStr);
            }
            // Reset to empty after a run where both writes succeed, so a failure that comes back
            // later is logged again.
            lastError = failureValueStr;
        }
    }
}
