/*
 * Background task whose kind picks the job: kind 1 drains queued write functions from
 * ShieldDatabase.pendingLogs into the database, and every other kind calls
 * ShieldDatabase.flushCounters. Each job catches any Throwable and hands it to
 * WatchdogUtils.failure, so run returns normally even when the job fails.
 */
package app.db;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function1;
import app.check.WatchdogUtils;

import java.util.concurrent.LinkedBlockingQueue;

public final class DbRunnable implements Runnable {

    public final int kind;

    public DbRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kinds 0, 2 and any unlisted value all run the same counter flush.
        switch (kind) {
            case 0: {
                ShieldDatabase shieldDatabase = ShieldDatabase.INSTANCE;
                try {
                    shieldDatabase.flushCounters();
                    return;
                } catch (Throwable throwable) {
                    WatchdogUtils.failure(throwable);
                    return;
                }
            }
            case 1: {
                try {
                    LinkedBlockingQueue pendingLogs = ShieldDatabase.pendingLogs;
                    // Skips opening the database and a transaction when nothing is queued.
                    if (!pendingLogs.isEmpty()) {
                        SQLiteDatabase database = ShieldDatabase.database();
                        // Writes up to 5000 queued entries in a single transaction.
                        database.beginTransaction();
                        int i = 0;
                        try {
                            // Entries past 5000 stay queued for a later run; for example 12000
                            // entries take runs of 5000, 5000 and 2000. A null poll means the
                            // queue emptied early and ends the batch.
                            for (; i < 5000; i++) {
                                Function1 function1 = (Function1) pendingLogs.poll();
                                if (function1 == null) {
                                    break;
                                }
                                // If a function throws, setTransactionSuccessful is skipped and
                                // endTransaction rolls back the whole batch; the entries already
                                // polled are not put back in the queue.
                                function1.invoke(database);
                            }
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    }
                } catch (Throwable throwable) {
                    WatchdogUtils.failure(throwable);
                }
                return;
            }
            case 2: {
                ShieldDatabase shieldDatabase = ShieldDatabase.INSTANCE;
                try {
                    shieldDatabase.flushCounters();
                    return;
                } catch (Throwable throwable) {
                    WatchdogUtils.failure(throwable);
                    return;
                }
            }
            default: {
                ShieldDatabase shieldDatabase = ShieldDatabase.INSTANCE;
                try {
                    shieldDatabase.flushCounters();
                    return;
                } catch (Throwable throwable) {
                    WatchdogUtils.failure(throwable);
                    return;
                }
            }
        }
    }
}
