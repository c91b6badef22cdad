/*
 * Compose callback that redraws one of two activity screens: classId 0 renders the DNS status
 * screen through ShieldHelpers, and any other value renders the activity's Content.
 */
package screens;

import ai.jalvalix.shield.ui.MainActivity;

import app.check.ShieldHelpers;
import kotlin.Unit;

public final class ActivityLambda implements D1.Function2 {
    public final int classId;
    public final MainActivity activity;
    public final int $changed;

    public ActivityLambda(MainActivity mainActivity, int changed, int classId) {
        this.classId = classId;
        this.activity = mainActivity;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        int changed = this.$changed;
        // The second argument is only cast and unboxed; what is passed on is changed with its
        // lowest bit set, run through Q.d_2.R.
        Q.p_2 composer = (Q.p_2) obj;
        ((Integer) obj2).intValue();
        switch (this.classId) {
            case 0:
                ShieldHelpers.dnsStatusScreen(mainActivity, composer, Q.d_2.R(changed | 1));
                return unit;
            default:
                mainActivity.Content(Q.d_2.R(changed | 1), composer);
                return unit;
        }
    }
}
