/*
 * Builds two Y.a_2 wrappers, each with its own fixed int and false, around ButtonLambda labels 11
 * and 12.
 */
package screens;

public abstract class ErrorSingletons {
    public static final Y.a_2 systemPrivacyDashboardContent = new Y.a_2(1064573640, ButtonLambda.systemPrivacyDashboardLabel, false);
    public static final Y.a_2 scanAllAppsContent = new Y.a_2(511116233, ButtonLambda.scanAllAppsLabel, false);
}
