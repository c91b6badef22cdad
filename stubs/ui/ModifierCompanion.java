/*
 * An interface holding c0.l_2.a as a constant, not an object.
 */
package ui;

/** Stand-in: the app's name for Modifier.Companion, c0.l_2. */
public interface ModifierCompanion extends flow.Modifier {
    c0.l_2 modifier = c0.l_2.a;
}
