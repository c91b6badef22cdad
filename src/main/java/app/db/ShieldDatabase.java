/*
 * Wraps the app's SQLite store in static methods, and every query goes through database(), so init
 * must run first. Per-uid counts build up in memory in six-slot arrays through addCounter.
 * flushCounters moves them into the stats table as additive upserts under the day they were
 * collected for. loadUidStats adds the still-unflushed counts to today's stored rows. Log writes
 * wait in a bounded queue. The other methods read or write app rules, events, top domains,
 * tracker-id caches and app snapshots directly.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.sequence.SettingsActionFunction;
import kotlin.jvm.internal.Intrinsics;
import screens.PersistSettingListener;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Thin typed wrapper over SQLite with batched writes. */
public final class ShieldDatabase {

  /**
   * This stays null until init runs, and database() dereferences it, so any query before init
   * throws NullPointerException.
   */
  public static ShieldDbHelper helper;

  /**
   * flushCounters is a synchronized instance method, so when it is called on this instance it
   * shares a monitor with the synchronized(INSTANCE) block in loadUidStats.
   */
  public static final ShieldDatabase INSTANCE = new ShieldDatabase();

  // accumulate counters in memory
  // long[6]: dnsQ, dnsB, conn, connB, up, down
  public static final ConcurrentHashMap<Integer, long[]> counters = new ConcurrentHashMap<>();

  /**
   * Holds the ISO date that the in-memory counters belong to. addCounter compares it with the
   * current date, and flushCounters reads it before moving it on.
   */
  public static volatile String day = today();
  // pending log writes; enqueueLog caps the size
  public static final LinkedBlockingQueue<D1.c_2> pendingLogs =
      new LinkedBlockingQueue<>();

  // single background thread for the scheduled work
  public static final ScheduledExecutorService scheduler =
      Executors.newSingleThreadScheduledExecutor(new ShieldThreadFactory(0));

  public static void init(Context c) {
    // Returns early once a helper exists, so a second call neither reopens the database nor
    // schedules the periodic tasks again.
    if (helper != null) return;
    helper = new ShieldDbHelper(c.getApplicationContext(), "shield.db", null, 1);
    // Both tasks share the one scheduler thread: one runs every 2 seconds and one every 30
    // seconds. With a fixed delay, a slow run pushes the next run back instead of overlapping it.
    scheduler.scheduleWithFixedDelay(new DbRunnable(1), 2, 2, TimeUnit.SECONDS);
    scheduler.scheduleWithFixedDelay(new DbRunnable(2), 30, 30, TimeUnit.SECONDS);
  }

  public static void incrementCounter(int uid, int field) {
    addCounter(uid, field, 1);
  }

  public static void addCounter(int uid, int field, long delta) {
    // When the date differs from day, DbRunnable(0) is queued on the scheduler thread. The delta
    // below still goes into the current arrays.
    if (!today().equals(day)) scheduler.execute(new DbRunnable(0));
    long[] a = counters.get(uid);
    // If two threads both find no array for a uid, putIfAbsent lets only one array in. The other
    // thread adopts that array, so neither increment is lost.
    if (a == null) {
      a = new long[6];
      long[] prev = counters.putIfAbsent(uid, a);
      if (prev != null) a = prev;
    }
    // flushCounters takes this same lock while it copies and zeroes the array, so each addition
    // lands wholly before the snapshot or wholly after the reset. field must be 0 to 5; any other
    // value throws ArrayIndexOutOfBoundsException.
    synchronized (a) {
      a[field] += delta;
    }
  }

  public static void enqueueLog(D1.c_2 action) {
    // cap at 50 000; if writer stalls, tail-drop rather than OOM.
    if (pendingLogs.size() >= 50_000) return;
    pendingLogs.add(action);
  }

  /**
   * Queues an event with the given kind and message.
   */
  public static void logError(String kind, String msg) {
    // A null msg throws here before anything is queued; kind is passed on unchecked.
    Intrinsics.checkNotNullParameter(msg, "msg");
    enqueueLog(new PersistSettingListener(kind, 11, msg));
  }

  public static java.util.ArrayList<EventRow> queryEvents(int limit, java.util.Set<String> kinds) {
    java.util.ArrayList<EventRow> r = new java.util.ArrayList<>();
    String where = "";
    // A null kinds set means no filter is applied. Otherwise each kind goes through
    // SettingsActionFunction(3), and the results are joined with commas inside IN (...).
    if (kinds != null) {
      java.util.Collection<String> qs = kinds;
      SettingsActionFunction inK = new SettingsActionFunction(3);
      String in = s1.j_2.l0(qs, ",", null, null, inK, 30);
      where = " WHERE kind IN (" + in + ")";
    }
    // Rows come back newest first, so a limit of 100 yields the 100 most recent matching events.
    Cursor c =
        database()
            .rawQuery(
                "SELECT t,kind,msg FROM events" + where + " ORDER BY t DESC LIMIT " + limit, null);
    try {
      while (c.moveToNext()) {
        r.add(new EventRow(c.getLong(0), c.getString(1), c.getString(2)));
      }
    } catch (Throwable error) {
      p0.c_2.r(c, error);
      throw error;
    }
    p0.c_2.r(c, null);
    return r;
  }

  public static SQLiteDatabase database() {
    return helper.getWritableDatabase();
  }

  public static java.util.HashMap<String, AppRule> loadAppRules() {
    java.util.HashMap<String, AppRule> r = new java.util.HashMap<>();
    Cursor c =
        database()
            .rawQuery(
                "SELECT pkg,wifi,mobile,roaming,screen_off,background,bypass_dns,exclude_vpn,lockdown_allow FROM app_rules",
                null);
    try {
      // Each flag is stored as an integer, and only 1 reads as true. A later row with the same pkg
      // overwrites the earlier one in the map.
      while (c.moveToNext()) {
        String p = c.getString(0);
        r.put(
            p,
            new AppRule(
                p,
                c.getInt(1) == 1,
                c.getInt(2) == 1,
                c.getInt(3) == 1,
                c.getInt(4) == 1,
                c.getInt(5) == 1,
                c.getInt(6) == 1,
                c.getInt(7) == 1,
                c.getInt(8) == 1));
      }
    } catch (Throwable error) {
      p0.c_2.r(c, error);
      throw error;
    }
    p0.c_2.r(c, null);
    return r;
  }

  public static void saveAppRule(AppRule r) {
    ContentValues v = new ContentValues();
    v.put("pkg", r.pkg);
    v.put("wifi", r.blockWifi ? 1 : 0);
    v.put("mobile", r.blockMobile ? 1 : 0);
    v.put("roaming", r.blockRoaming ? 1 : 0);
    v.put("screen_off", r.blockScreenOff ? 1 : 0);
    v.put("background", r.blockBackground ? 1 : 0);
    v.put("bypass_dns", r.bypassDns ? 1 : 0);
    v.put("exclude_vpn", r.excludeVpn ? 1 : 0);
    v.put("lockdown_allow", r.lockdownAllow ? 1 : 0);
    // Conflict mode 5 is SQLiteDatabase.CONFLICT_REPLACE, so a rule whose key already exists
    // replaces the old row instead of failing. Flags are written as 1 or 0 to match the ==1 test
    // in loadAppRules.
    database().insertWithOnConflict("app_rules", null, v, 5);
  }

  // --- аналитика
  public static java.util.ArrayList<r1.f_2> queryTopDomains(
      long sinceMs, boolean blocked, int limit, Integer uid) {
    java.util.ArrayList<r1.f_2> r = new java.util.ArrayList<>();
    // A null uid counts rows for every uid. sinceMs is bound as a parameter, while uid and limit
    // are concatenated into the SQL.
    String uidSql = (uid != null) ? (" AND uid=" + uid) : "";
    // blocked=true keeps action 1 and blocked=false keeps every other action. For example, blocked
    // rows named a, a, b since sinceMs give (a,2) followed by (b,1).
    String sql =
        "SELECT name, COUNT(*) n FROM dns_log WHERE t>=? AND action"
            + (blocked ? "=1" : "<>1")
            + uidSql
            + " GROUP BY name ORDER BY n DESC LIMIT "
            + limit;
    Cursor c = database().rawQuery(sql, new String[] {String.valueOf(sinceMs)});
    try {
      while (c.moveToNext()) {
        r.add(new r1.f_2(c.getString(0), c.getInt(1)));
      }
    } catch (Throwable error) {
      p0.c_2.r(c, error);
      throw error;
    }
    p0.c_2.r(c, null);
    return r;
  }

  public static java.util.ArrayList<Integer> loadTrackerIds(String pkg, long updated) {
    Intrinsics.checkNotNullParameter(pkg, "pkg");
    Cursor c =
        database()
            .rawQuery(
                "SELECT ids FROM tracker_cache WHERE pkg=? AND updated=?",
                new String[] {pkg, String.valueOf(updated)});
    java.util.ArrayList<Integer> out;
    try {
      // Only a row matching both pkg and the exact updated value counts. A miss returns null,
      // while a hit whose ids column holds no numbers returns an empty list.
      if (c.moveToFirst()) {
        String s = c.getString(0);
        out = new java.util.ArrayList<>();
        for (String t : M1.f_2.h0(s, new char[] {','})) {
          // Tokens for which M1.m_2.X yields null are skipped instead of failing the whole entry.
          Integer v = M1.m_2.X(t);
          if (v != null) out.add(v);
        }
      } else {
        out = null;
      }
    } catch (Throwable error) {
      p0.c_2.r(c, error);
      throw error;
    }
    p0.c_2.r(c, null);
    return out;
  }

  public static java.util.HashMap<String, java.util.ArrayList<Integer>> loadTrackerCache() {
    java.util.HashMap<String, java.util.ArrayList<Integer>> m = new java.util.HashMap<>();
    // Unlike loadTrackerIds, this ignores updated and returns every cached package.
    Cursor c = database().rawQuery("SELECT pkg,ids FROM tracker_cache", null);
    try {
      while (c.moveToNext()) {
        java.util.ArrayList<Integer> l = new java.util.ArrayList<>();
        for (String t : M1.f_2.h0(c.getString(1), new char[] {','})) {
          Integer v = M1.m_2.X(t);
          if (v != null) l.add(v);
        }
        m.put(c.getString(0), l);
      }
    } catch (Throwable error) {
      p0.c_2.r(c, error);
      throw error;
    }
    p0.c_2.r(c, null);
    return m;
  }

  public static java.util.HashMap<String, AppSnapshot> loadAppSnapshots() {
    java.util.HashMap<String, AppSnapshot> m = new java.util.HashMap<>();
    Cursor c = database().rawQuery("SELECT pkg,version,updated,perms FROM app_snapshot", null);
    try {
      while (c.moveToNext()) {
        Iterable<String> parts = M1.f_2.h0(c.getString(3), new char[] {','});
        java.util.ArrayList<String> permList = new java.util.ArrayList<>();
        for (String it : parts) {
          if (it.length() > 0) permList.add(it);
        }
        java.util.Set<String> perms = s1.j_2.y0(permList);
        String pkg = c.getString(0);
        m.put(pkg, new AppSnapshot(pkg, c.getLong(1), c.getLong(2), perms));
      }
    } catch (Throwable error) {
      p0.c_2.r(c, error);
      throw error;
    }
    p0.c_2.r(c, null);
    return m;
  }

  public static void saveSnapshots(
      java.util.ArrayList<AppSnapshot> snaps, java.util.Collection<String> removed) {
    SQLiteDatabase db = database();
    // All inserts and deletes share one transaction. If any statement throws, endTransaction runs
    // without setTransactionSuccessful, and every change made in this call is rolled back.
    db.beginTransaction();
    try {
      for (AppSnapshot s : snaps) {
        String permsStr =
            s1.j_2.l0(s1.j_2.r0(s.perms), ",", null, null, null, 62);
        db.execSQL(
            "INSERT OR REPLACE INTO app_snapshot(pkg,version,updated,perms) VALUES(?,?,?,?)",
            new Object[] {s.pkg, s.version, s.updated, permsStr});
      }
      // Deletes run after the upserts, so a package listed in both snaps and removed ends up
      // deleted.
      for (String p : removed) {
        db.execSQL("DELETE FROM app_snapshot WHERE pkg=?", new Object[] {p});
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // aggregated (incl. in-memory counters not yet flushed)
  public static java.util.HashMap<Integer, UidStat> loadUidStats() {
    // Under the instance lock, so no flushCounters runs between the query and the merge, which
    // would leave its counts in neither.
    synchronized (INSTANCE) {
      String d = today();
      java.util.HashMap<Integer, UidStat> r = new java.util.HashMap<>();
      Cursor c =
          database()
              .rawQuery(
                  "SELECT uid,dns_q,dns_b,conn,conn_b,up,down FROM stats WHERE day=?",
                  new String[] {d});
      try {
        while (c.moveToNext()) {
          r.put(
              c.getInt(0),
              new UidStat(
                  c.getInt(0),
                  c.getLong(1),
                  c.getLong(2),
                  c.getLong(3),
                  c.getLong(4),
                  c.getLong(5),
                  c.getLong(6)));
        }
      } catch (Throwable error) {
        p0.c_2.r(c, error);
        throw error;
      }
      p0.c_2.r(c, null);
      // Counters still held for an earlier day (day not yet moved on by a flush) are not today's.
      if (d.equals(today()) && d.equals(day)) {
        // Example: a stored row with dnsQ 20 and dnsB 4, plus unflushed counts [3,1,0,0,0,0],
        // gives dnsQ 23 and dnsB 5. A uid with only unflushed counts starts from zeros.
        for (java.util.Map.Entry<Integer, long[]> e : counters.entrySet()) {
          int uid = e.getKey();
          long[] a = e.getValue();
          // Holding the array's lock while all six slots are read means each merged stat reflects
          // one consistent moment of the counters.
          synchronized (a) {
            UidStat prev =
                r.containsKey(uid)
                    ? r.get(uid)
                    : new UidStat(uid, 0, 0, 0, 0, 0, 0);
            r.put(
                uid,
                new UidStat(
                    uid,
                    prev.dnsQ + a[0],
                    prev.dnsB + a[1],
                    prev.conn + a[2],
                    prev.connB + a[3],
                    prev.up + a[4],
                    prev.down + a[5]));
          }
        }
      }
      return r;
    }
  }

  public final synchronized void flushCounters() {
    // day is read before the snapshot and replaced only after it, so each count copied here is
    // stored under the day it was collected for, even past midnight.
    String d = day;
    java.util.HashMap<Integer, long[]> snap = new java.util.HashMap<>();
    for (java.util.Map.Entry<Integer, long[]> e : counters.entrySet()) {
      int uid = e.getKey();
      long[] a = e.getValue();
      boolean nonZero = false;
      synchronized (a) {
        // All-zero arrays are skipped, so idle uids cause no database writes.
        for (long v : a) {
          if (v != 0) {
            nonZero = true;
            break;
          }
        }
        if (nonZero) {
          // copy so we can safely reset in-place under the lock
          snap.put(uid, java.util.Arrays.copyOf(a, a.length));
          s1.i_2.L(a, 0L);
        }
      }
    }
    // day moves on even when nothing was copied. This ends the date-change trigger in addCounter
    // and lets loadUidStats merge counters again.
    day = today();
    if (snap.isEmpty()) return;
    SQLiteDatabase db = database();
    db.beginTransaction();
    try {
      for (java.util.Map.Entry<Integer, long[]> e : snap.entrySet()) {
        int uid = e.getKey();
        long[] a = e.getValue();
        // The upsert adds to an existing (day, uid) row instead of overwriting it, so for example
        // a stored conn of 5 plus a snapshot conn of 2 becomes 7. ON CONFLICT(day,uid) needs a
        // unique constraint on that pair.
        db.execSQL(
            "INSERT INTO stats(day,uid,dns_q,dns_b,conn,conn_b,up,down) VALUES(?,?,?,?,?,?,?,?)"
                + " ON CONFLICT(day,uid) DO UPDATE SET dns_q=dns_q+excluded.dns_q, dns_b=dns_b+excluded.dns_b,"
                + " conn=conn+excluded.conn, conn_b=conn_b+excluded.conn_b, up=up+excluded.up, down=down+excluded.down",
            new Object[] {d, uid, a[0], a[1], a[2], a[3], a[4], a[5]});
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  public static String today() {
    // LocalDate.toString gives the ISO yyyy-MM-dd form in the default zone, so days roll over at
    // local midnight and plain string equality compares them.
    return java.time.LocalDate.now(java.time.ZoneId.systemDefault()).toString();
  }
}
