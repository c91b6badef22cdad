/*
 * Builds six Y.a_2 wrappers once, at class initialization, each pairing a distinct fixed int with
 * a shared label instance and false. Five of them take ButtonLambda labels 0 to 4, and one takes
 * HintTextProvider.appDetailsHint.
 */
package screens;

public abstract class ButtonSingletons {
    public static final Y.a_2 appDetailsHintContent = new Y.a_2(-1147477796, HintTextProvider.appDetailsHint, false);
    public static final Y.a_2 revokePermissionsContent = new Y.a_2(-308849968, ButtonLambda.revokePermissionsLabel, false);
    public static final Y.a_2 privacyDashboardContent = new Y.a_2(564957266, ButtonLambda.privacyDashboardLabel, false);
    public static final Y.a_2 scanTrackersContent = new Y.a_2(732785654, ButtonLambda.scanTrackersLabel, false);
    public static final Y.a_2 appDetailsContent = new Y.a_2(-1665219674, ButtonLambda.appDetailsLabel, false);
    public static final Y.a_2 uninstallContent = new Y.a_2(1639556559, ButtonLambda.uninstallLabel, false);
}
