/*
 * Supplies fixed Hebrew label texts as composable content. Each shared instance carries an index,
 * and f turns that index into one string and passes it to U0.b with the composer. Instances are
 * created once as static fields, and the alias fields near the end point at the same objects, so
 * an alias renders exactly the text of the label it repeats.
 */
package screens;

import N.U0;

public final class HintTextProvider implements D1.e_2 {

    public static final HintTextProvider searchLabel = new HintTextProvider(0);
    public static final HintTextProvider dnsChecksLabel = new HintTextProvider(1);
    public static final HintTextProvider resolversLabel = new HintTextProvider(2);
    public static final HintTextProvider blockedLabel = new HintTextProvider(3);
    public static final HintTextProvider allowedLabel = new HintTextProvider(4);
    public static final HintTextProvider domainSearchLabel = new HintTextProvider(5);
    public static final HintTextProvider inputHintLabel = new HintTextProvider(6);
    public static final HintTextProvider alwaysBlockLabel = new HintTextProvider(7);
    public static final HintTextProvider lastRunLabel = new HintTextProvider(8);
    /**
     * Chooses the text in f. Values 0 to 7 have their own case, while 8 and any other value fall
     * into the default branch.
     */
    public final int index;

    public HintTextProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        String s;
        switch (index) {
            case 0:
                s = "חיפוש אפליקציה";
                break;
            case 1:
                s = "בקשות DNS";
                break;
            case 2:
                s = "חיבורים";
                break;
            case 3:
                s = "נחסם";
                break;
            case 4:
                s= "הותר";
                break;
            case 5:
                s = "חיפוש דומיין";
                break;
            case 6:
                s = "כתובת בכל שורה: https://... , tls://... או IP";
                break;
            case 7:
                s = "לחסום תמיד";
                break;
            default:
                s = "לאפשר תמיד";
                break;
        }

        Q.p_2 composer = (Q.p_2) composerArg;
        // The low two bits of changedArg are tested first. When they equal 2 and composer.x()
        // returns true, only composer.L() runs and the text is not passed on. For example,
        // changedArg 6 gives 6 & 3 = 2, while changedArg 0 gives 0 and always reaches U0.b.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            U0.b(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return r1.m_2.a;
    }

    // The names the holders use for the same texts.
    public static final HintTextProvider appDetailsHint = searchLabel;
    public static final HintTextProvider sheetTitleHint = dnsChecksLabel;
    public static final HintTextProvider sheetSubtitleHint = resolversLabel;
    public static final HintTextProvider sheetBodyHint = blockedLabel;
    public static final HintTextProvider sheetCaptionHint = allowedLabel;
    public static final HintTextProvider sheetFooterHint = domainSearchLabel;
    public static final HintTextProvider timeoutLabel = alwaysBlockLabel;
}
