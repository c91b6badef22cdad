/*
 * Captures, at construction, which packages hold system-level privacy grants. These are enabled
 * accessibility services and notification listeners from secure settings, active device admins,
 * the default SMS app, enabled input methods and packages declaring a VPN service. buildAppInfo
 * reads these values, and isOpAllowed uses the AppOpsManager kept here for per-package app-op
 * checks. Every source except the accessibility setting and the AppOpsManager lookup sits in a try
 * block that turns a failure into s1.t_2.d or null.
 */
package app.permissions;

import android.app.AppOpsManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.provider.Telephony;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import app.check.WatchdogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class PrivacyState {
    /**
     * Holds package names only, taken from the part of each enabled service entry before '/'.
     */
    public final Set accessibilityServices;
    public final Set notificationListeners;
    public final Set deviceAdmins;
    /**
     * Null when the lookup returns no default or throws.
     */
    public final String defaultSmsPackage;
    public final Set inputMethodPackages;
    public final Set vpnPackages;
    public final AppOpsManager appOpsManager;

    public PrivacyState(Context context) {
        Object listeners;
        Object admins;
        Object smsPackage;
        Object inputMethods;
        Object vpnServices;
        E1.j_2.e(context, "");
        // This read sits outside any try block, so an exception here ends construction.
        String str = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
        if (str == null) {
            str = "";
        }
        Iterator itrAfter = M1.f_2.h0(str, new char[]{}).iterator();
        ArrayList servicesBefore = new ArrayList();
        while (itrAfter.hasNext()) {
            // Entries are "package/service"; keep the package part
            String strBeforeChar = M1.f_2.l0((String) itrAfter.next(), '/');
            if (M1.f_2.f0(strBeforeChar)) {
                strBeforeChar = null;
            }
            if (strBeforeChar != null) {
                servicesBefore.add(strBeforeChar);
            }
        }
        // Stored as a set, so a package with several enabled services appears once.
        this.accessibilityServices = s1.j_2.y0(servicesBefore);
        try {
            String str2 = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
            if (str2 == null) {
                str2 = "";
            }
            Iterator i2 = M1.f_2.h0(str2, new char[]{}).iterator();
            ArrayList listenerPackages = new ArrayList();
            while (i2.hasNext()) {
                String strBeforeChar2 = M1.f_2.l0((String) i2.next(), '/');
                if (M1.f_2.f0(strBeforeChar2)) {
                    strBeforeChar2 = null;
                }
                if (strBeforeChar2 != null) {
                    listenerPackages.add(strBeforeChar2);
                }
            }
            listeners = s1.j_2.y0(listenerPackages);
        } catch (Throwable e) {
            listeners = WatchdogUtils.failure(e);
        }
        this.notificationListeners = (Set) (listeners instanceof r1.h_2 ? s1.t_2.d : listeners);
        try {
            // Only active admin components are listed; a null result becomes s1.r_2.d.
            Iterable activeAdmins = context.getSystemService(DevicePolicyManager.class).getActiveAdmins();
            if (activeAdmins == null) {
                activeAdmins = s1.r_2.d;
            }
            ArrayList adminPackages = new ArrayList(s1.l_2.b0(activeAdmins, 10));
            for (ComponentName componentName : (Iterable<ComponentName>) activeAdmins) {
                adminPackages.add(componentName.getPackageName());
            }
            admins = s1.j_2.y0(adminPackages);
        } catch (Throwable e) {
            admins = WatchdogUtils.failure(e);
        }
        this.deviceAdmins = (Set) (admins instanceof r1.h_2 ? s1.t_2.d : admins);
        try {
            smsPackage = Telephony.Sms.getDefaultSmsPackage(context);
        } catch (Throwable e) {
            smsPackage = WatchdogUtils.failure(e);
        }
        // A failure here leaves defaultSmsPackage null rather than s1.t_2.d, so buildAppInfo's
        // equals test simply finds no match.
        this.defaultSmsPackage = (String) (smsPackage instanceof r1.h_2 ? null : smsPackage);
        try {
            List<InputMethodInfo> enabledInputMethodList = context.getSystemService(InputMethodManager.class).getEnabledInputMethodList();
            E1.j_2.d(enabledInputMethodList, "getEnabledInputMethodList(...)");
            ArrayList inputPackages = new ArrayList(s1.l_2.b0(enabledInputMethodList, 10));
            for (InputMethodInfo inputMethodInfo : enabledInputMethodList) {
                inputPackages.add(inputMethodInfo.getPackageName());
            }
            inputMethods = s1.j_2.y0(inputPackages);
        } catch (Throwable e) {
            inputMethods = WatchdogUtils.failure(e);
        }
        this.inputMethodPackages = (Set) (inputMethods instanceof r1.h_2 ? s1.t_2.d : inputMethods);
        try {
            PackageManager packageManager = context.getPackageManager();
            // Every package with a service handling the android.net.VpnService action is listed,
            // whether or not its VPN is running.
            Intent intent = new Intent("android.net.VpnService");
            List<ResolveInfo> listQueryIntentServices = packageManager.queryIntentServices(intent, PackageManager.ResolveInfoFlags.of(0L));
            E1.j_2.d(listQueryIntentServices, "queryIntentServices(...)");
            ArrayList vpnPackageNames = new ArrayList(s1.l_2.b0(listQueryIntentServices, 10));
            Iterator it = listQueryIntentServices.iterator();
            while (it.hasNext()) {
                vpnPackageNames.add(((ResolveInfo) it.next()).serviceInfo.packageName);
            }
            vpnServices = s1.j_2.y0(vpnPackageNames);
        } catch (Throwable e) {
            vpnServices = WatchdogUtils.failure(e);
        }
        this.vpnPackages = (Set) (vpnServices instanceof r1.h_2 ? s1.t_2.d : vpnServices);
        Object systemService = context.getSystemService(AppOpsManager.class);
        E1.j_2.d(systemService, "getSystemService(...)");
        // Kept for isOpAllowed, which can be called repeatedly after construction.
        this.appOpsManager = (AppOpsManager) systemService;
    }

    /**
     * True only when the op's mode is exactly MODE_ALLOWED. Any other mode, such as MODE_DEFAULT
     * or MODE_IGNORED, and any thrown error read as false.
     */
    public final boolean isOpAllowed(String op, int uid, String packageName) {
        Object result;
        try {
            result = Boolean.valueOf(this.appOpsManager.unsafeCheckOpNoThrow(op, uid, packageName) == AppOpsManager.MODE_ALLOWED);
        } catch (Throwable e) {
            result = WatchdogUtils.failure(e);
        }
        result = result instanceof r1.h_2 ? Boolean.FALSE : result;
        return ((Boolean) result).booleanValue();
    }
}
