/*
 * Scans installed packages for trackers and publishes progress as (done, total) pairs in the
 * progress state. f obtains a fresh loader through k and runs its m. m reads the show-system-apps
 * flag once and lists installed packages with their permissions. It drops system and updated
 * system packages unless the flag is set, and always drops this app's own package. Each kept
 * package then goes to findTrackersForPackage in order. Progress is set before each scan, and a
 * final (total, total) is set after the loop.
 */
package screens;

import ai.jalvalix.shield.ui.MainActivity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.permissions.PackageScanner;

import java.util.ArrayList;
import java.util.Iterator;

public final class InstalledAppsLoader extends x1.i_2 implements D1.e_2 {
    public final MainActivity activity;
    public final Q.c0_2 showSystemApps;
    public final Q.c0_2 progress;

    public InstalledAppsLoader(MainActivity mainActivity, Q.c0_2 mutableState, Q.c0_2 mutableState2, v1.c_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.showSystemApps = mutableState;
        this.progress = mutableState2;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        InstalledAppsLoader loader = (InstalledAppsLoader) k((N1.w_2) obj, (v1.c_2) obj2);
        r1.m_2 unit = r1.m_2.a;
        loader.m(unit);
        return unit;
    }

    @Override
    public final v1.c_2 k(Object obj, v1.c_2 continuation) {
        // Returns a new instance sharing the same activity and states, paired with the given
        // continuation.
        return new InstalledAppsLoader(this.activity, this.showSystemApps, this.progress, continuation);
    }

    @Override
    public final Object m(Object obj) {
        g.d_2.y(obj);
        // The flag is read once at the start, so toggling it during a scan does not change the
        // current package set.
        boolean boolValue = ((Boolean) this.showSystemApps.getValue()).booleanValue();
        Context context = this.activity;
        E1.j_2.e(context, "c");
        Iterable installedPackages = context.getPackageManager().getInstalledPackages(PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS));
        E1.j_2.d(installedPackages, "getInstalledPackages(...)");
        ArrayList arrayList = new ArrayList();
        Iterator it = installedPackages.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            PackageInfo packageInfo = (PackageInfo) next;
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // FLAG_SYSTEM | FLAG_UPDATED_SYSTEM_APP
            boolean isSystem = ((applicationInfo != null ? applicationInfo.flags : 0) & 0x81) != 0;
            // The app's own package is skipped even when system apps are shown.
            if ((!boolValue && isSystem) || E1.j_2.a(packageInfo.packageName, context.getPackageName())) {
                continue;
            }
            arrayList.add(next);
        }
        int i = 0;
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Object next2 = it2.next();
            int i2 = i + 1;
            if (i < 0) {
                s1.k_2.a0();
                throw null;
            }
            PackageInfo packageInfo = (PackageInfo) next2;
            // Progress holds the index of the package about to be scanned. With 3 packages it goes
            // (0,3), (1,3), (2,3), then (3,3) after the loop.
            this.progress.setValue(new r1.f_2(Integer.valueOf(i), Integer.valueOf(arrayList.size())));
            PackageScanner packageScanner = PackageScanner.SCANNER;
            String str = packageInfo.packageName;
            E1.j_2.d(str, "packageName");
            packageScanner.findTrackersForPackage(context, str);
            i = i2;
        }
        // When no package is kept, this is the only update, and it is (0, 0).
        this.progress.setValue(new r1.f_2(Integer.valueOf(arrayList.size()), Integer.valueOf(arrayList.size())));
        return r1.m_2.a;
    }
}
