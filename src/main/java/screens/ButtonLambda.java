/*
 * Keeps one shared instance per button label and, when e is invoked, passes the label string that
 * its index selects to U0.b. e casts its three arguments and passes the receiver and a fixed
 * per-case string to E1.j_2.e. Then, depending on two bits of the changed int and on composer.x(),
 * it either calls composer.L() or calls U0.b with that label and fixed arguments. Every path
 * returns r1.m_2.a. The Y.a_2 wrappers in ButtonSingletons and the other singleton holders are
 * built around these shared instances.
 */
package screens;

import N.U0;

public final class ButtonLambda implements D1.f_2 {
    /**
     * Set at construction and never changed, it picks the switch case in e. Values 0 to 21 each
     * have their own case. Every other int, including the 22 of exportSettingsLabel and any
     * negative value, goes to default.
     */
    public final int index;

    /**
     * Accepts any int without a range check, so an index outside 0 to 22 still gets the default
     * case's label.
     */
    public ButtonLambda(int index) {
        this.index = index;
    }
    /**
     * Each shared instance carries the index of its own case in e. The field name and the string
     * that case passes must move together if a case is added or reordered.
     */
    public static final ButtonLambda revokePermissionsLabel = new ButtonLambda(0);
    public static final ButtonLambda privacyDashboardLabel = new ButtonLambda(1);
    public static final ButtonLambda scanTrackersLabel = new ButtonLambda(2);
    public static final ButtonLambda appDetailsLabel = new ButtonLambda(3);
    /**
     * Its case, 4, is one of only three (with 6 and 7) that change U0.b's positional arguments and
     * trailing ints.
     */
    public static final ButtonLambda uninstallLabel = new ButtonLambda(4);
    public static final ButtonLambda sendDiagnosticsLabel = new ButtonLambda(5);
    public static final ButtonLambda enableLabel = new ButtonLambda(6);
    public static final ButtonLambda turnOffLabel = new ButtonLambda(7);
    public static final ButtonLambda alwaysBlockLabel = new ButtonLambda(8);
    public static final ButtonLambda alwaysAllowLabel = new ButtonLambda(9);
    public static final ButtonLambda copyLabel = new ButtonLambda(10);
    public static final ButtonLambda systemPrivacyDashboardLabel = new ButtonLambda(11);
    public static final ButtonLambda scanAllAppsLabel = new ButtonLambda(12);
    public static final ButtonLambda openResilienceCheckLabel = new ButtonLambda(13);
    public static final ButtonLambda restoreFromFileLabel = new ButtonLambda(14);
    public static final ButtonLambda checkUpdatesLabel = new ButtonLambda(15);
    public static final ButtonLambda chooseUpdatesFolderLabel = new ButtonLambda(16);
    public static final ButtonLambda allowUpdateInstallLabel = new ButtonLambda(17);
    /**
     * saveLabel and saveChangesLabel are distinct objects but yield the same text, as case 20
     * shows.
     */
    public static final ButtonLambda saveLabel = new ButtonLambda(18);
    public static final ButtonLambda checkServerLabel = new ButtonLambda(19);
    public static final ButtonLambda saveChangesLabel = new ButtonLambda(20);
    public static final ButtonLambda clearLogNowLabel = new ButtonLambda(21);
    /**
     * Index 22 has no case of its own, so default serves it.
     */
    public static final ButtonLambda exportSettingsLabel = new ButtonLambda(22);

    /**
     * All three arguments arrive as Object and are cast before use. A receiver that is not a
     * B.W_2, or a composerArg that is not a Q.p_2, throws ClassCastException, and a null changed
     * throws NullPointerException at intValue.
     */
    @Override
    public final Object e(Object receiver, Object composerArg, Object changed) {
        B.W_2 Button = (B.W_2) receiver;
        Q.p_2 composer = (Q.p_2) composerArg;
        int intValue = ((Number) changed).intValue();
        // Each case skips recomposition when its inputs are unchanged, otherwise draws its label.
        switch (this.index) {
            // 17 keeps bits 0 and 4, so the test holds only when bit 4 is set and bit 0 is clear:
            // 16 or 18 pass, while 17 or 0 fail. Because && short-circuits, composer.x() is called
            // only when the bits pass, and composer.L() replaces U0.b only when both hold.
            case 0:
                // The second argument is a fixed string per case ("$this$Button",
                // "$this$OutlinedButton" or "$this$TextButton") and does not depend on the label
                // text.
                E1.j_2.e(Button, "$this$Button");
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    // The label string comes first. The trailing 6, 0 and 131070 are shared by
                    // every case that leaves the other arguments at null, 0L, 0 or false.
                    U0.b("\u05dc\u05d1\u05d8\u05dc \u05d4\u05e8\u05e9\u05d0\u05d5\u05ea", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return r1.m_2.a;
            case 1:
                E1.j_2.e(Button, "$this$OutlinedButton");
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    U0.b("\u05dc\u05d5\u05d7 \u05d4\u05e4\u05e8\u05d8\u05d9\u05d5\u05ea", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return r1.m_2.a;
            case 2:
                E1.j_2.e(Button, "$this$Button");
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    U0.b("\u05dc\u05e1\u05e8\u05d5\u05e7 \u05e2\u05d5\u05e7\u05d1\u05d9\u05dd", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return r1.m_2.a;
            case 3:
                E1.j_2.e(Button, "$this$OutlinedButton");
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    U0.b("\u05e4\u05e8\u05d8\u05d9 \u05d4\u05d0\u05e4\u05dc\u05d9\u05e7\u05e6\u05d9\u05d4", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return r1.m_2.a;
            // Worked numbers for the pair described below: 390 − 6 = 384 = 2^7 + 2^8, two bits
            // starting at 3 × 2 + 1 for the argument at position 2, counting the label as position
            // 0. Case 6 shows the same relation.
            case 4:
                E1.j_2.e(Button, "$this$OutlinedButton");
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    // The third argument is ShieldComponents.dangerColor instead of 0L. Next to it,
                    // 131066 (0x1FFFA) differs from 131070 (0x1FFFE) only in bit 2, the position
                    // of that argument, and 390 replaces 6. These values must stay in step.
                    U0.b("\u05d4\u05e1\u05e8\u05d4", null, ShieldComponents.dangerColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
                }
                return r1.m_2.a;
            case 5:
                E1.j_2.e(Button, "$this$Button");
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    U0.b("\u05dc\u05e9\u05dc\u05d5\u05d7 \u05d3\u05d5\u05d7 \u05d0\u05d1\u05d7\u05d5\u05df", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return r1.m_2.a;
            // L0.k_2.i fills position 5 in place of null, and the ints shift as in case 4. 131038
            // (0x1FFDE) clears bit 5 of 0x1FFFE, and 196614 − 6 = 196608 sets bits 16 and 17,
            // starting at 3 × 5 + 1.
            case 6:
                E1.j_2.e(Button, "$this$Button");
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    U0.b("\u05dc\u05d4\u05e4\u05e2\u05d9\u05dc", null, 0L, 0L, null, L0.k_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038);
                }
                return r1.m_2.a;
            // j0.r_2.c fills position 2, the same position as ShieldComponents.dangerColor in case
            // 4, so the trailing 390, 0 and 131066 match that case exactly.
            case 7:
                E1.j_2.e(Button, "$this$OutlinedButton");
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    U0.b("\u05dc\u05db\u05d1\u05d5\u05ea", null, j0.r_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
                }
                return r1.m_2.a;
            // Cases 8, 9 and 10 are the only ones that pass "$this$TextButton".
            case 8:
                E1.j_2.e(Button, "$this$TextButton");
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    U0.b("\u05dc\u05d7\u05e1\u05d5\u05dd \u05ea\u05de\u05d9\u05d3", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return r1.m_2.a;
            case 9:
                E1.j_2.e(Button, "$this$TextButton");
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    U0.b("\u05dc\u05d0\u05e4\u05e9\u05e8 \u05ea\u05de\u05d9\u05d3", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return r1.m_2.a;
            case 10:
                E1.j_2.e(Button, "$this$TextButton");
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    U0.b("\u05d4\u05e2\u05ea\u05e7\u05d4", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return r1.m_2.a;
            case 11:
                E1.j_2.e(Button, "$this$Button");
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    U0.b("\u05dc\u05d5\u05d7 \u05d4\u05e4\u05e8\u05d8\u05d9\u05d5\u05ea \u05e9\u05dc \u05d4\u05de\u05e2\u05e8\u05db\u05ea", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return r1.m_2.a;
            case 12:
                E1.j_2.e(Button, "$this$Button");
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    U0.b("\u05dc\u05e1\u05e8\u05d5\u05e7 \u05d0\u05ea \u05db\u05dc \u05d4\u05d0\u05e4\u05dc\u05d9\u05e7\u05e6\u05d9\u05d5\u05ea", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return r1.m_2.a;
            case 13:
                E1.j_2.e(Button, "$this$Button");
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    U0.b("\u05dc\u05e4\u05ea\u05d5\u05d7 \u05d0\u05ea \u05d1\u05d3\u05d9\u05e7\u05ea \u05d4\u05e2\u05de\u05d9\u05d3\u05d5\u05ea", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return r1.m_2.a;
            case 14:
                E1.j_2.e(Button, "$this$OutlinedButton");
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    U0.b("\u05e9\u05d7\u05d6\u05d5\u05e8 \u05de\u05e7\u05d5\u05d1\u05e5", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return r1.m_2.a;
            case 15:
                E1.j_2.e(Button, "$this$Button");
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    U0.b("\u05dc\u05d1\u05d3\u05d5\u05e7 \u05e2\u05d3\u05db\u05d5\u05e0\u05d9\u05dd", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return r1.m_2.a;
            case 16:
                E1.j_2.e(Button, "$this$OutlinedButton");
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    U0.b("\u05dc\u05d1\u05d7\u05d5\u05e8 \u05ea\u05d9\u05e7\u05d9\u05d9\u05ea \u05e2\u05d3\u05db\u05d5\u05e0\u05d9\u05dd", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return r1.m_2.a;
            case 17:
                E1.j_2.e(Button, "$this$OutlinedButton");
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    U0.b("\u05dc\u05d0\u05e9\u05e8 \u05d4\u05ea\u05e7\u05e0\u05ea \u05e2\u05d3\u05db\u05d5\u05e0\u05d9\u05dd", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return r1.m_2.a;
            case 18:
                E1.j_2.e(Button, "$this$Button");
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    U0.b("\u05e9\u05de\u05d9\u05e8\u05d4", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return r1.m_2.a;
            case 19:
                E1.j_2.e(Button, "$this$OutlinedButton");
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    U0.b("\u05d1\u05d3\u05d9\u05e7\u05ea \u05d4\u05e9\u05e8\u05ea", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return r1.m_2.a;
            // Same string and arguments as case 18; only the index differs.
            case 20:
                E1.j_2.e(Button, "$this$Button");
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    U0.b("\u05e9\u05de\u05d9\u05e8\u05d4", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return r1.m_2.a;
            case 21:
                E1.j_2.e(Button, "$this$OutlinedButton");
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    U0.b("\u05dc\u05de\u05d7\u05d5\u05e7 \u05d0\u05ea \u05d4\u05d9\u05d5\u05de\u05df \u05e2\u05db\u05e9\u05d9\u05d5", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return r1.m_2.a;
            // Reached for index 22 and for any index with no case, such as -1 or 23, so an
            // unexpected index still yields this label instead of failing.
            default:
                E1.j_2.e(Button, "$this$OutlinedButton");
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    U0.b("\u05e9\u05de\u05d9\u05e8\u05ea \u05d4\u05d2\u05d3\u05e8\u05d5\u05ea \u05dc\u05e7\u05d5\u05d1\u05e5", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                // Every branch returns the same r1.m_2.a, so the result does not reveal which
                // label ran or whether composer.L() was taken.
                return r1.m_2.a;
        }
    }

    // The holders name the last ten labels by their order letter (n = 13 ... w = 22).
    public static final ButtonLambda variantN = openResilienceCheckLabel;
    /**
     * Each variant field refers to the very same object as its named counterpart, so == between
     * them is true and no new index exists.
     */
    public static final ButtonLambda variantO = restoreFromFileLabel;
    public static final ButtonLambda variantP = checkUpdatesLabel;
    public static final ButtonLambda variantQ = chooseUpdatesFolderLabel;
    public static final ButtonLambda variantR = allowUpdateInstallLabel;
    public static final ButtonLambda variantS = saveLabel;
    public static final ButtonLambda variantT = checkServerLabel;
    public static final ButtonLambda variantU = saveChangesLabel;
    public static final ButtonLambda variantV = clearLogNowLabel;
    /**
     * These fields are declared after the labels they copy, so static initialization has already
     * set those labels and no variant is null.
     */
    public static final ButtonLambda variantW = exportSettingsLabel;
}
