/*
 * Opens the app's SQLite store through SQLiteOpenHelper: onConfigure turns on write-ahead logging,
 * onCreate builds the full schema of log, stats, rule, snapshot, cache and seen-uid tables on
 * first open, and onUpgrade leaves an existing database untouched, so a version change alters no
 * tables.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ShieldDbHelper extends SQLiteOpenHelper {

    public ShieldDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public void onConfigure(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        // Write-ahead logging lets reads proceed while a write transaction, such as a batched log
        // flush, is open.
        db.enableWriteAheadLogging();
    }

    public void onCreate(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        db.execSQL("CREATE TABLE dns_log(t INTEGER, uid INTEGER, name TEXT, qtype INTEGER, action INTEGER, reason TEXT, ms INTEGER)");
        // The index on t serves time-cutoff deletes; the (uid, t) index serves filtering by uid
        // together with a time range or ordering.
        db.execSQL("CREATE INDEX dns_t ON dns_log(t)");
        db.execSQL("CREATE INDEX dns_uid ON dns_log(uid, t)");
        db.execSQL("CREATE TABLE conn_log(t INTEGER, uid INTEGER, proto INTEGER, ip TEXT, port INTEGER, host TEXT, blocked INTEGER)");
        db.execSQL("CREATE INDEX conn_t ON conn_log(t)");
        db.execSQL("CREATE INDEX conn_uid ON conn_log(uid, t)");
        // The (day, uid) key allows at most one stats row per uid per day.
        db.execSQL("CREATE TABLE stats(day TEXT, uid INTEGER, dns_q INTEGER, dns_b INTEGER, conn INTEGER, conn_b INTEGER, up INTEGER, down INTEGER, PRIMARY KEY(day, uid))");
        db.execSQL("CREATE TABLE events(t INTEGER, kind TEXT, msg TEXT)");
        db.execSQL("CREATE INDEX events_t ON events(t)");
        // The uid primary key is what makes LogPruner's INSERT OR IGNORE keep only the first
        // sighting.
        db.execSQL("CREATE TABLE seen_uid(uid INTEGER PRIMARY KEY, first_t INTEGER)");
        db.execSQL("CREATE TABLE app_rules(pkg TEXT PRIMARY KEY, wifi INTEGER, mobile INTEGER, roaming INTEGER, screen_off INTEGER, background INTEGER, bypass_dns INTEGER, exclude_vpn INTEGER, lockdown_allow INTEGER)");
        db.execSQL("CREATE TABLE app_snapshot(pkg TEXT PRIMARY KEY, version INTEGER, updated INTEGER, perms TEXT)");
        db.execSQL("CREATE TABLE tracker_cache(pkg TEXT PRIMARY KEY, updated INTEGER, ids TEXT)");
        db.execSQL("CREATE TABLE sensor_log(t INTEGER, kind TEXT, pkg TEXT, end_t INTEGER, screen_off INTEGER)");
    }

    /**
     * Empty, so raising the version passed to the constructor runs no migration.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(db, "db");
    }
}
