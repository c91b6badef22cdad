/*
 * Implements a one-argument function whose behavior is fixed by the kind given at construction.
 * Each call switches on kind, casts the argument to the type that branch expects, checks it for
 * null through Intrinsics, and then either acts or reads a value. Side-effect branches return
 * Unit, while the others return a Boolean, a String, a CharSequence or the ValueSource default.
 * Branches that open screens share one pattern: they build an array of intents, start each in
 * order with the new-task flag, and stop at the first start that does not throw. If every intent
 * fails, the errors are swallowed and Unit is still returned.
 */
package app.sequence;


import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import app.check.CheckResult;
import app.check.WatchdogUtils;
import app.monitor.AppEntry;
import app.permissions.AppReport;


import r1.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import provider.ValueSource;

/**
 * Single-argument functions selected by kind: a null check, clearing the
 * log tables, quoting a string, starting the VPN service, opening settings
 * screens and reading fields of list entries.
 *
 * <p>The settings cases try their intents in order and stop at the first
 * one that starts without an error.
 */
public final class SettingsActionFunction implements D1.Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 21 have their own cases, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int kind;

    public SettingsActionFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object textField) {
        // Kotlin's void value, returned by every branch that exists only for its side effect.
        Unit unit = Unit.INSTANCE;
        // Starts at 0, so case 1 compares against 0. The intent branches overwrite it with the
        // length of their array, which bounds their loop.
        int startActivityCount = 0;

        // Assigned in both the try and the catch, so it always holds a value before the
        // Result.Failure check that decides whether to try the next intent.
        Object result;
        switch (kind) {
            // Null check: returns true for null and false for anything else, because
            // startActivityCount is still 0 here. A FilteringIterator using this kind therefore
            // yields only the non-null items.
            case 1: {
                if (textField == null) return true;

                return startActivityCount != 0;
            }

            // Empties both log tables with unconditional deletes, so every row is removed. The
            // null check runs first, so a null database fails before any SQL runs. If the first
            // statement throws, the second table is left untouched.
            case 2: {
                SQLiteDatabase db = (SQLiteDatabase) textField;
                Intrinsics.checkNotNullParameter(db, "it");
                db.execSQL("DELETE FROM dns_log");
                db.execSQL("DELETE FROM conn_log");
                return unit;
            }

            // Wraps the key in single quotes with nothing else added. For example, k = "abc" gives
            // "'abc'" and an empty key gives "''".
            case 3: {
                String k = (String) textField;
                Intrinsics.checkNotNullParameter(k, "k");
                StringBuilder sb = new StringBuilder();
                sb.append('\'');
                sb.append(k);
                sb.append('\'');
                return sb.toString();
            }

            // Delegates to WatchdogUtils to start the VPN service from the given context and
            // returns Unit. The argument must be a non-null Context.
            case 4: {
                Context context = (Context) textField;
                Intrinsics.checkNotNullParameter(context, "it");
                WatchdogUtils.startVpnService(context);
                return unit;
            }

            // Only checks that the context is non-null and returns Unit, with no other effect.
            case 5: {
                Context c = (Context) textField;
                Intrinsics.checkNotNullParameter(c, "it");
                return unit;
            }

            // Opens the notification settings of this app, passing its own package name as the
            // extra. With a single intent, a failed start is swallowed and Unit is returned
            // anyway.
            case 6: {
                Context c = (Context) textField;
                Intrinsics.checkNotNullParameter(c, "it");
                Intent[] intentArray = new Intent[1];
                intentArray[0] = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", c.getPackageName());
                startActivityCount = 1;
                for (int i = 0; i < startActivityCount; i++) {
                    Intent intent = intentArray[i];
                    try {
                        // The new-task flag lets the activity start from a Context that is not an
                        // Activity, such as a service or the application context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        c.startActivity(intent);
                        result = unit;
                    } catch (Throwable t) {
                        result = WatchdogUtils.failure(t);
                    }
                    // The next intent is tried only when the caught error was wrapped as a
                    // Result.Failure. A normal start leaves result as Unit and ends the loop.
                    if (!(result instanceof Result.Failure)) break;
                }
                return unit;
            }

            // Returns field e of the argument, cast to CharSequence. A value of another type makes
            // the cast throw.
            case 7: {
                r1.f_2 it = (r1.f_2) textField;
                Intrinsics.checkNotNullParameter(it, "it");
                return (CharSequence) it.e;
            }

            // Tries the private DNS settings screen first and falls back to the general wireless
            // settings when that start throws.
            case 8: {
                Context c = (Context) textField;
                Intrinsics.checkNotNullParameter(c, "it");
                Intent[] intentArray = new Intent[2];
                intentArray[0] = new Intent("android.settings.PRIVATE_DNS_SETTINGS");
                intentArray[1] = new Intent("android.settings.WIRELESS_SETTINGS");
                startActivityCount = 2;
                for (int i = 0; i < startActivityCount; i++) {
                    Intent intent = intentArray[i];
                    try {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        c.startActivity(intent);
                        result = unit;
                    } catch (Throwable t) {
                        result = WatchdogUtils.failure(t);
                    }
                    if (!(result instanceof Result.Failure)) break;
                }
                return unit;
            }

            // Opens the background-data restriction screen for this app, addressed by a package
            // URI built as "package:" followed by the app's own package name.
            case 9: {
                Context c = (Context) textField;
                Intrinsics.checkNotNullParameter(c, "it");
                Intent[] intentArray = new Intent[1];
                intentArray[0] = new Intent("android.settings.IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS", Uri.parse("package:" + c.getPackageName()));
                startActivityCount = 1;
                for (int i = 0; i < startActivityCount; i++) {
                    Intent intent = intentArray[i];
                    try {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        c.startActivity(intent);
                        result = unit;
                    } catch (Throwable t) {
                        result = WatchdogUtils.failure(t);
                    }
                    if (!(result instanceof Result.Failure)) break;
                }
                return unit;
            }

            // Opens the usage access settings screen. There is no fallback, so a failed start is
            // swallowed and Unit is returned.
            case 10: {
                Context c = (Context) textField;
                Intrinsics.checkNotNullParameter(c, "it");
                Intent[] intentArray = new Intent[1];
                intentArray[0] = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                startActivityCount = 1;
                for (int i = 0; i < startActivityCount; i++) {
                    Intent intent = intentArray[i];
                    try {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        c.startActivity(intent);
                        result = unit;
                    } catch (Throwable t) {
                        result = WatchdogUtils.failure(t);
                    }
                    if (!(result instanceof Result.Failure)) break;
                }
                return unit;
            }

            // Only checks that the context is non-null and returns Unit, the same as case 5.
            case 11: {
                Context c = (Context) textField;
                Intrinsics.checkNotNullParameter(c, "it");
                return unit;
            }

            // Tries the VPN settings screen, then the wireless settings screen if the first start
            // throws.
            case 12: {
                Context context = (Context) textField;
                Intrinsics.checkNotNullParameter(context, "it");
                Intent[] intentArray = new Intent[2];
                intentArray[0] = new Intent("android.settings.VPN_SETTINGS");
                intentArray[1] = new Intent("android.settings.WIRELESS_SETTINGS");
                startActivityCount = 2;
                for (int i = 0; i < startActivityCount; i++) {
                    Intent intent = intentArray[i];
                    try {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        result = unit;
                    } catch (Throwable t) {
                        result = WatchdogUtils.failure(t);
                    }
                    if (!(result instanceof Result.Failure)) break;
                }
                return unit;
            }

            // Same two intents in the same order as case 12, so both kinds behave the same.
            case 13: {
                Context context = (Context) textField;
                Intrinsics.checkNotNullParameter(context, "it");
                Intent[] intentArray = new Intent[2];
                intentArray[0] = new Intent("android.settings.VPN_SETTINGS");
                intentArray[1] = new Intent("android.settings.WIRELESS_SETTINGS");
                startActivityCount = 2;
                for (int i = 0; i < startActivityCount; i++) {
                    Intent intent = intentArray[i];
                    try {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        result = unit;
                    } catch (Throwable t) {
                        result = WatchdogUtils.failure(t);
                    }
                    if (!(result instanceof Result.Failure)) break;
                }
                return unit;
            }

            // First asks for this app's exemption from battery optimization through a package URI.
            // If that start throws, it opens the general battery optimization list instead.
            case 14: {
                Context c = (Context) textField;
                Intrinsics.checkNotNullParameter(c, "it");
                Intent[] intentArray = new Intent[2];
                intentArray[0] = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", Uri.parse("package:" + c.getPackageName()));
                intentArray[1] = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                startActivityCount = 2;
                for (int i = 0; i < startActivityCount; i++) {
                    Intent intent = intentArray[i];
                    try {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        c.startActivity(intent);
                        result = unit;
                    } catch (Throwable t) {
                        result = WatchdogUtils.failure(t);
                    }
                    if (!(result instanceof Result.Failure)) break;
                }
                return unit;
            }

            // Tries three intents in order: a vendor action carrying the package name and label
            // extras, then the same extras sent to an explicit vendor component, and finally this
            // app's details screen. The last one is the general fallback when neither vendor
            // screen can be started.
            case 15: {
                Context context = (Context) textField;
                Intrinsics.checkNotNullParameter(context, "it");
                Intent[] intentArray = new Intent[3];
                intentArray[0] = new Intent("miui.intent.action.HIDDEN_APPS_CONFIG_ACTIVITY").putExtra("package_name", context.getPackageName()).putExtra("package_label", "מגן");
                intentArray[1] = new Intent().setComponent(new ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity")).putExtra("package_name", context.getPackageName()).putExtra("package_label", "מגן");
                intentArray[2] = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + context.getPackageName()));
                startActivityCount = 3;
                for (int i = 0; i < startActivityCount; i++) {
                    Intent intent = intentArray[i];
                    try {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        result = unit;
                    } catch (Throwable t) {
                        result = WatchdogUtils.failure(t);
                    }
                    if (!(result instanceof Result.Failure)) break;
                }
                return unit;
            }

            // Tries an explicit vendor component for managing app auto-start, then falls back to
            // this app's details screen.
            case 16: {
                Context context = (Context) textField;
                Intrinsics.checkNotNullParameter(context, "it");
                Intent[] intentArray = new Intent[2];
                intentArray[0] = new Intent().setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                intentArray[1] = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + context.getPackageName()));
                startActivityCount = 2;
                for (int i = 0; i < startActivityCount; i++) {
                    Intent intent = intentArray[i];
                    try {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        result = unit;
                    } catch (Throwable t) {
                        result = WatchdogUtils.failure(t);
                    }
                    if (!(result instanceof Result.Failure)) break;
                }
                return unit;
            }

            // Returns the entry's label unchanged.
            case 17: {
                AppEntry it = (AppEntry) textField;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.label;
            }

            // Returns the check result's title unchanged.
            case 18: {
                CheckResult it = (CheckResult) textField;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.title;
            }

            // Returns the report's package name unchanged.
            case 19: {
                AppReport it = (AppReport) textField;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.packageName;
            }

            // Builds a key from the prefix "t" and the package name. For example, packageName
            // "a.b" gives "ta.b", and a null package name appends "null".
            case 20: {
                AppReport it = (AppReport) textField;
                Intrinsics.checkNotNullParameter(it, "it");
                StringBuilder sb = new StringBuilder();
                sb.append("t");
                AppReport param = it;
                sb.append(param.packageName);
                return sb.toString();
            }

            // Returns the report's label, while case 19 returns its package name.
            case 21: {
                AppReport it = (AppReport) textField;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.label;
            }

            // The argument only has to be non-null, because its value is ignored. The result comes
            // entirely from ValueSource.DEFAULT.
            case 0: {
                Intrinsics.checkNotNullParameter(textField, "it");
                return ValueSource.DEFAULT.get();
            }

            // Reached for every kind outside 0 to 21, and it returns Unit once the argument passes
            // the cast.
            default:
                // throws if the argument is null or not an Integer
                ((Integer) textField).getClass();

                return unit;
        }
    }
}
