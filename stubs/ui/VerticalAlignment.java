package ui;

/** Stand-in: the app's name for Alignment.Vertical, c0.f_2. */
public interface VerticalAlignment {
}
