/*
 * Builds two Y.a_2 wrappers, each with its own fixed int, around ButtonLambda labels 6 and 7.
 */
package screens;

public abstract class DaysSingletons {
    public static final Y.a_2 enableContent = new Y.a_2(-98870448, ButtonLambda.enableLabel, false);
    public static final Y.a_2 turnOffContent = new Y.a_2(-444913691, ButtonLambda.turnOffLabel, false);
}
