package o;

import android.content.Intent;

/**
 * Stand-in for androidx.activity.result.ActivityResult under its shrunk name (the real class is final):
 * an activity's result code (d) and data (e), as contracts.ResultContract hands them to MainResultHandler.
 */
public final class b_2 {
    public final int d;
    public final Intent e;

    public b_2(int resultCode, Intent data) {
        this.d = resultCode;
        this.e = data;
    }
}
