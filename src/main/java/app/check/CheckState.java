/*
 * Three possible check outcomes; StatusReporter exports them by name().
 */
package app.check;

public enum CheckState {
    OK,
    BAD,
    UNKNOWN
}
