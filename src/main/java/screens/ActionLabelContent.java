/*
 * Supplies the text content of three buttons, picked by variant: an outlined button with an item
 * count, a button whose label follows a CheckResult's state, and an install button with a version.
 * Each branch takes a button scope, a composer and an int, and passes the scope to E1.j_2.e. It
 * then either emits one text through U0.b or calls composer.L(). Every branch returns the same
 * r1.m_2.a.
 */
package screens;

import N.U0;
import app.check.CheckResult;
import app.check.CheckState;
import update.VersionInfo;

import java.util.ArrayList;

/**
 * The type of `value` depends on `variant`: an ArrayList for 0, a CheckResult for 1, and a
 * VersionInfo for any other variant. A mismatched type throws ClassCastException when the label is
 * emitted.
 */
public final class ActionLabelContent implements D1.f_2 {
    public final int variant;
    public final Object value;

    public ActionLabelContent(int variant, Object value) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        String str;
        int intValue;
        switch (this.variant) {
            case 0:
                B.W_2 buttonScope = (B.W_2) obj;
                Q.p_2 composer = (Q.p_2) obj2;
                // obj3 must be a Number; a null or another type fails before any text is emitted.
                intValue = ((Number) obj3).intValue();
                E1.j_2.e(buttonScope, "$this$OutlinedButton");
                // Text is emitted unless the masked int is 16 and composer.x() holds. An int of 16
                // (16 & 17 = 16) leaves the choice to x(), while 0 or 17 always emit. The other
                // two branches use the same test.
                if ((intValue & 17) != 16 || !composer.x()) {
                    StringBuilder sb = new StringBuilder("לחסום את רכיבי הטלמטריה של שיאומי ופייסבוק (");
                    // The label shows only the item count, so a list of 3 items gives a label
                    // ending in "(3)".
                    sb.append(((ArrayList) this.value).size());
                    sb.append(')');
                    // All three branches pass the same trailing arguments, ending in 131070; only
                    // the text differs.
                    U0.b(sb.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.L();
                    break;
                }
            case 1:
                B.W_2 buttonScope2 = (B.W_2) obj;
                Q.p_2 composer2 = (Q.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                E1.j_2.e(buttonScope2, "$this$Button");
                if ((intValue & 17) != 16 || !composer2.x()) {
                    // Only UNKNOWN selects the first label. Every other state selects the second.
                    if (((CheckResult) this.value).state == CheckState.UNKNOWN) {
                        str = "לבדוק";
                    } else {
                        str = "לתקן";
                    }
                    U0.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    break;
                } else {
                    composer2.L();
                    break;
                }
            default:
                B.W_2 buttonScope3 = (B.W_2) obj;
                Q.p_2 composer3 = (Q.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                E1.j_2.e(buttonScope3, "$this$Button");
                if ((intValue & 17) != 16 || !composer3.x()) {
                    StringBuilder sb2 = new StringBuilder("להתקין גרסה חדשה ");
                    // The version is appended after the trailing space without any change, so a
                    // null version would print "null".
                    sb2.append(((VersionInfo) this.value).version);
                    U0.b(sb2.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                    break;
                } else {
                    composer3.L();
                    break;
                }
        }
        // The result is the same object whichever branch ran, so a caller cannot tell from it
        // whether text was emitted.
        return r1.m_2.a;
    }
}
