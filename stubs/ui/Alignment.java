/*
 * Only two vertical alignments are exposed here.
 */
package ui;

/** Stand-in: the app's names for Alignment.Companion, c0.b_2. */
public final class Alignment {
    private Alignment() {}

    public static final c0.f_2 Top = c0.b_2.m;
    public static final c0.f_2 CenterVertically = c0.b_2.n;
}
