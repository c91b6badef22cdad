/*
 * Abstract base class that adds no members to its superclass.
 */
package app.sequence;

public abstract class AbstractSequence extends p0.c_2 {
}
