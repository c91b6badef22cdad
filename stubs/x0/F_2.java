/*
 * Only drawContent is kept.
 */
package x0;

/** Stand-in for ContentDrawScope: a() = drawContent. */
public interface F_2 {
    void a();
}
