/*
 * Builds eight Y.a_2 wrappers when the class is first initialized, each with a distinct fixed int
 * and false. Five wrap HintTextProvider instances, and three wrap ButtonLambda labels 8, 9 and 10,
 * the cases that pass "$this$TextButton".
 */
package screens;

public abstract class TextSingletons {
    public static final Y.a_2 sheetTitleContent = new Y.a_2(-1430877649, HintTextProvider.sheetTitleHint, false);
    public static final Y.a_2 sheetSubtitleContent = new Y.a_2(-1870624552, HintTextProvider.sheetSubtitleHint, false);
    public static final Y.a_2 sheetBodyContent = new Y.a_2(2009015927, HintTextProvider.sheetBodyHint, false);
    public static final Y.a_2 sheetCaptionContent = new Y.a_2(-708183244, HintTextProvider.sheetCaptionHint, false);
    public static final Y.a_2 sheetFooterContent = new Y.a_2(-399366899, HintTextProvider.sheetFooterHint, false);
    /**
     * These three reuse the shared ButtonLambda objects, so each wrapper holds the very instance
     * other code gets from ButtonLambda.
     */
    public static final Y.a_2 alwaysBlockContent = new Y.a_2(-872491242, ButtonLambda.alwaysBlockLabel, false);
    public static final Y.a_2 alwaysAllowContent = new Y.a_2(-1684393665, ButtonLambda.alwaysAllowLabel, false);
    public static final Y.a_2 copyContent = new Y.a_2(1605715635, ButtonLambda.copyLabel, false);
}
