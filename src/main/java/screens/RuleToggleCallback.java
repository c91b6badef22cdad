/*
 * Handles a boolean toggle for one app rule. Each variant builds a copy of rule with the incoming
 * value in one boolean slot and passes the copy to AppScreensKt.disableAppAccess. It then calls
 * AppScreensKt.selectTab with counter and one more than counter.g(). The other boolean slots are
 * passed as false, along with an integer last argument that differs per variant.
 */
package screens;

import ai.jalvalix.shield.ui.MainActivity;

import app.db.AppRule;

public final class RuleToggleCallback implements D1.c_2 {
    public final int variant;
    public final MainActivity activity;
    public final AppRule rule;
    public final Q.g0_2 counter;

    public RuleToggleCallback(MainActivity mainActivity, AppRule appRule, Q.g0_2 counter, int variant) {
        this.variant = variant;
        this.activity = mainActivity;
        this.rule = appRule;
        this.counter = counter;
    }

    @Override
    public final Object j(Object obj) {
        // each variant toggles one flag of the rule, then bumps the counter
        switch (this.variant) {
            case 0:
                // Casting obj to Boolean throws ClassCastException for any other type, and
                // unboxing a null throws NullPointerException; the same holds in every branch.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // The last argument is 511 with one bit cleared, and that bit is 2 to the power of
                // the 1-based slot that receives the value. Slot 1 gives 511 - 2 = 509, slot 2
                // gives 507, slot 3 gives 503, slot 4 gives 495 and slot 5 gives 479.
                AppScreensKt.disableAppAccess(this.activity, AppRule.copy(this.rule, booleanValue, false, false, false, false, false, false, false, 509));
                AppScreensKt.selectTab(this.counter, (this.counter.g() + 1));
                return r1.m_2.a;
            case 1:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                AppScreensKt.disableAppAccess(this.activity, AppRule.copy(this.rule, false, booleanValue2, false, false, false, false, false, false, 507));
                AppScreensKt.selectTab(this.counter, (this.counter.g() + 1));
                return r1.m_2.a;
            case 2:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                AppScreensKt.disableAppAccess(this.activity, AppRule.copy(this.rule, false, false, booleanValue3, false, false, false, false, false, 503));
                AppScreensKt.selectTab(this.counter, (this.counter.g() + 1));
                return r1.m_2.a;
            case 3:
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                AppScreensKt.disableAppAccess(this.activity, AppRule.copy(this.rule, false, false, false, booleanValue4, false, false, false, false, 495));
                AppScreensKt.selectTab(this.counter, (this.counter.g() + 1));
                return r1.m_2.a;
            case 4:
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                AppScreensKt.disableAppAccess(this.activity, AppRule.copy(this.rule, false, false, false, false, booleanValue5, false, false, false, 479));
                AppScreensKt.selectTab(this.counter, (this.counter.g() + 1));
                return r1.m_2.a;
            case 5:
                boolean booleanValue6 = ((Boolean) obj).booleanValue();
                // Variant 5 fills slot 8, so 511 - 256 = 255. Variant 6 fills slot 6 (447) and the
                // default fills slot 7 (383), so variant numbers stop following slot order after
                // 4.
                AppScreensKt.disableAppAccess(this.activity, AppRule.copy(this.rule, false, false, false, false, false, false, false, booleanValue6, 255));
                AppScreensKt.selectTab(this.counter, (this.counter.g() + 1));
                return r1.m_2.a;
            case 6:
                boolean booleanValue7 = ((Boolean) obj).booleanValue();
                AppScreensKt.disableAppAccess(this.activity, AppRule.copy(this.rule, false, false, false, false, false, booleanValue7, false, false, 447));
                AppScreensKt.selectTab(this.counter, (this.counter.g() + 1));
                return r1.m_2.a;
            default:
                boolean booleanValue8 = ((Boolean) obj).booleanValue();
                AppScreensKt.disableAppAccess(this.activity, AppRule.copy(this.rule, false, false, false, false, false, false, booleanValue8, false, 383));
                AppScreensKt.selectTab(this.counter, (this.counter.g() + 1));
                return r1.m_2.a;
        }
    }
}
