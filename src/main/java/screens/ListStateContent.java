/*
 * Content lambda whose output depends on variant. Variant 0 draws a fixed caption, then a second
 * caption when the list in state is null or empty. Any other variant draws a button label chosen
 * by the Boolean in state.
 */
package screens;

import N.U0;

import java.util.List;

public final class ListStateContent implements D1.f_2 {
    public final int variant;
    public final Q.c0_2 state;

    public ListStateContent(Q.c0_2 mutableState, int variant) {
        this.variant = variant;
        this.state = mutableState;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        int intValue;
        switch (this.variant) {
            case 0:
                C.c_2 itemScope = (C.c_2) obj;
                Q.p_2 composer = (Q.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                E1.j_2.e(itemScope, "$this$item");
                if ((intValue & 17) != 16 || !composer.x()) {
                    ShieldComponents.Caption("התראות על אפליקציה חדשה, הרשאה חדשה, ואפליקציה שהתחברה לאינטרנט בפעם הראשונה. אפשר לכבות כל סוג בהגדרות.", 0L, composer, 6, 2);
                    List list = (List) this.state.getValue();
                    // Null and an empty list both get the second caption, so a list not yet loaded
                    // looks the same as one with no entries.
                    if (list == null || list.isEmpty()) {
                        ShieldComponents.Caption("עוד אין התראות.", 0L, composer, 6, 2);
                        break;
                    }
                } else {
                    composer.L();
                    break;
                }
                break;
            default:
                B.W_2 buttonScope = (B.W_2) obj;
                Q.p_2 composer2 = (Q.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                E1.j_2.e(buttonScope, "$this$Button");
                if ((intValue & 17) != 16 || !composer2.x()) {
                    // true selects the first label and false the second. The state must hold a
                    // non-null Boolean or the unboxing throws.
                    U0.b(((Boolean) this.state.getValue()).booleanValue() ? "מעדכן..." : "לעדכן עכשיו", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    break;
                } else {
                    composer2.L();
                    break;
                }
        }
        return r1.m_2.a;
    }
}
