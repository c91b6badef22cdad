/*
 * Immutable per-package network rule: one block flag per condition plus DNS-bypass, VPN-exclusion
 * and lockdown-allow flags, with a derived blocked flag. A short constructor builds a rule from
 * just the Wi-Fi and mobile flags, and copy builds a changed rule; in both, a bit mask picks which
 * arguments are replaced by a default or by the source rule's value. equals and hashCode cover all
 * nine stored inputs. The fields line up with the app_rules table's columns.
 */
package app.db;

import kotlin.jvm.internal.Intrinsics;
import util.ComposerUtils;

public final class AppRule {
    public final String pkg;
    public final boolean blockWifi, blockMobile, blockRoaming, blockScreenOff, blockBackground;
    public final boolean bypassDns;
    public final boolean excludeVpn;
    public final boolean lockdownAllow;
    /** Blocked on both Wi-Fi and mobile data. */
    public final boolean blocked;

    /**
     * Rejects a null pkg up front, which hashCode relies on since it calls pkg.hashCode() without
     * a check.
     */
    public AppRule(String pkg, boolean blockWifi, boolean blockMobile, boolean blockRoaming, boolean blockScreenOff, boolean blockBackground, boolean bypassDns, boolean excludeVpn, boolean lockdownAllow) {
        super();
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        this.pkg = pkg;
        this.blockWifi = blockWifi;
        this.blockMobile = blockMobile;
        this.blockRoaming = blockRoaming;
        this.blockScreenOff = blockScreenOff;
        this.blockBackground = blockBackground;
        this.bypassDns = bypassDns;
        this.excludeVpn = excludeVpn;
        this.lockdownAllow = lockdownAllow;
        // Derived once here; equals and hashCode skip it because it always follows from blockWifi
        // and blockMobile.
        this.blocked = blockWifi && blockMobile;
    }

    /**
     * Each mask bit forces its flag to false instead of taking the argument: bit 2 for Wi-Fi, bit
     * 4 for mobile, and every other flag is false. Example: AppRule(p, true, true, 2) gives
     * blockWifi false and blockMobile true, so blocked is false.
     */
    public AppRule(String pkg, boolean blockWifi, boolean blockMobile, int mask) {
        this(pkg, (mask & 2) != 0 ? false : blockWifi, (mask & 4) != 0 ? false : blockMobile, false, false, false, false, false, false);
    }

    /**
     * Always keeps appRule's pkg; for each flag a set mask bit keeps appRule's value and a clear
     * bit takes the argument. Bits run 2 (Wi-Fi), 4 (mobile), 8, 16, 32, 64, 128, 256 in parameter
     * order. Example: mask 6 keeps both Wi-Fi and mobile flags from appRule and takes roaming and
     * every later flag from the arguments.
     */
    public static AppRule copy(AppRule appRule, boolean blockWifi, boolean blockMobile, boolean blockRoaming, boolean blockScreenOff, boolean blockBackground, boolean bypassDns, boolean excludeVpn, boolean lockdownAllow, int mask) {
        String pkg = appRule.pkg;
        boolean newBlockWifi = (mask & 2) != 0 ? appRule.blockWifi : blockWifi;
        boolean newBlockMobile = (mask & 4) != 0 ? appRule.blockMobile : blockMobile;
        boolean newBlockRoaming = (mask & 8) != 0 ? appRule.blockRoaming : blockRoaming;
        boolean newBlockScreenOff = (mask & 16) != 0 ? appRule.blockScreenOff : blockScreenOff;
        boolean newBlockBackground = (mask & 32) != 0 ? appRule.blockBackground : blockBackground;
        boolean newBypassDns = (mask & 64) != 0 ? appRule.bypassDns : bypassDns;
        boolean newExcludeVpn = (mask & 128) != 0 ? appRule.excludeVpn : excludeVpn;
        boolean newLockdownAllow = (mask & 256) != 0 ? appRule.lockdownAllow : lockdownAllow;
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        return new AppRule(pkg, newBlockWifi, newBlockMobile, newBlockRoaming, newBlockScreenOff, newBlockBackground, newBypassDns, newExcludeVpn, newLockdownAllow);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AppRule)) {
            return false;
        }
        AppRule appRule = (AppRule) object;
        if (!Intrinsics.areEqual(this.pkg, appRule.pkg)) {
            return false;
        }
        if (this.blockWifi != appRule.blockWifi) {
            return false;
        }
        if (this.blockMobile != appRule.blockMobile) {
            return false;
        }
        if (this.blockRoaming != appRule.blockRoaming) {
            return false;
        }
        if (this.blockScreenOff != appRule.blockScreenOff) {
            return false;
        }
        if (this.blockBackground != appRule.blockBackground) {
            return false;
        }
        if (this.bypassDns != appRule.bypassDns) {
            return false;
        }
        if (this.excludeVpn != appRule.excludeVpn) {
            return false;
        }
        return this.lockdownAllow == appRule.lockdownAllow;
    }

    @Override
    public int hashCode() {
        // Starts from pkg's hash times 31 and folds in each flag in the order equals checks them,
        // passing 31 to ComposerUtils.combineBoolean at every step; lockdownAllow's hash is added
        // last.
        int result = ComposerUtils.combineBoolean(ComposerUtils.combineBoolean(ComposerUtils.combineBoolean(ComposerUtils.combineBoolean(ComposerUtils.combineBoolean(ComposerUtils.combineBoolean(ComposerUtils.combineBoolean(this.pkg.hashCode() * 31, 31, this.blockWifi), 31, this.blockMobile), 31, this.blockRoaming), 31, this.blockScreenOff), 31, this.blockBackground), 31, this.bypassDns), 31, this.excludeVpn);
        return Boolean.hashCode(this.lockdownAllow) + result;
    }

    public String toString() {
        return "AppRule(pkg=" + this.pkg + ", blockWifi=" + this.blockWifi + ", blockMobile=" + this.blockMobile + ", blockRoaming=" + this.blockRoaming + ", blockScreenOff=" + this.blockScreenOff + ", blockBackground=" + this.blockBackground + ", bypassDns=" + this.bypassDns + ", excludeVpn=" + this.excludeVpn + ", lockdownAllow=" + this.lockdownAllow + ")";
    }
}
