/*
 * Its only member is built from a fixed key, ButtonLambda.sendDiagnosticsLabel and false.
 */
package screens;

/**
 * Shared holder for the diagnostics screen's send-report button label, created once at class load.
 */
public abstract class WatchdogComposables {
    public static final Y.a_2 buttonContent = new Y.a_2(-1503247662, ButtonLambda.sendDiagnosticsLabel, false);
}
