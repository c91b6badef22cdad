/*
 * Wraps ButtonLambda label 5 in one Y.a_2 with a fixed int.
 */
package screens;

public abstract class SettingsSingletons {
    public static final Y.a_2 sendDiagnosticsContent = new Y.a_2(-1559204891, ButtonLambda.sendDiagnosticsLabel, false);
}
