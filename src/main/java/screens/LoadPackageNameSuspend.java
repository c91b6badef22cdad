/*
 * Runs the tracker lookup for one package. f uses k to build a fresh copy bound to the given
 * continuation and calls that copy's m with r1.m_2.a. m hands the incoming result to
 * WatchdogUtils.rethrowFailure before returning PackageScanner.SCANNER.findTrackersForPackage for
 * the stored activity and package name.
 */
package screens;

import ai.jalvalix.shield.ui.MainActivity;
import app.check.WatchdogUtils;
import app.permissions.PackageScanner;

public final class LoadPackageNameSuspend extends x1.i_2 implements D1.e_2 {
    public final MainActivity activity;
    public final String packageName;

    public LoadPackageNameSuspend(MainActivity mainActivity, String packageName, v1.c_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.packageName = packageName;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((LoadPackageNameSuspend) k((N1.w_2) obj, (v1.c_2) obj2)).m(r1.m_2.a);
    }

    @Override
    public final v1.c_2 k(Object obj, v1.c_2 continuation) {
        return new LoadPackageNameSuspend(this.activity, this.packageName, continuation);
    }

    @Override
    public final Object m(Object obj) {
        WatchdogUtils.rethrowFailure(obj);
        return PackageScanner.SCANNER.findTrackersForPackage(this.activity, this.packageName);
    }
}
