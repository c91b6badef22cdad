/*
 * Holds thirteen static Y.a_2 instances, each built from a fixed integer, one lambda taken from
 * ButtonLambda or HintTextProvider, and false.
 */
package screens;

public abstract class AppKeys {
    /**
     * These initializers run once, when AppKeys is first initialized, and they read the
     * ButtonLambda and HintTextProvider static fields at that moment. The first argument is
     * different in every one of the thirteen fields.
     */
    public static final Y.a_2 variantNLambda = new Y.a_2(-542197171, ButtonLambda.variantN, false);
    public static final Y.a_2 inputHintLambda = new Y.a_2(1269047706, HintTextProvider.inputHintLabel, false);
    public static final Y.a_2 variantSLambda = new Y.a_2(-221400720, ButtonLambda.variantS, false);
    public static final Y.a_2 variantTLambda = new Y.a_2(-2032291881, ButtonLambda.variantT, false);
    public static final Y.a_2 timeoutLambda = new Y.a_2(1582215101, HintTextProvider.timeoutLabel, false);
    public static final Y.a_2 lastRunLambda = new Y.a_2(-1117687884, HintTextProvider.lastRunLabel, false);
    public static final Y.a_2 variantULambda = new Y.a_2(-1038355693, ButtonLambda.variantU, false);
    public static final Y.a_2 variantVLambda = new Y.a_2(1181816403, ButtonLambda.variantV, false);
    public static final Y.a_2 variantWLambda = new Y.a_2(1017772502, ButtonLambda.variantW, false);
    public static final Y.a_2 variantOLambda = new Y.a_2(-1797231731, ButtonLambda.variantO, false);
    public static final Y.a_2 variantPLambda = new Y.a_2(298483696, ButtonLambda.variantP, false);
    public static final Y.a_2 variantQLambda = new Y.a_2(-1551738163, ButtonLambda.variantQ, false);
    public static final Y.a_2 variantRLambda = new Y.a_2(773091304, ButtonLambda.variantR, false);
}
