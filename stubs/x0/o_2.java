/*
 * Only the draw method is kept.
 */
package x0;

/** Stand-in for DrawModifierNode: c(scope) = draw. */
public interface o_2 {
    void c(F_2 scope);
}
