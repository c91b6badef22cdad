package c0;

/** Stand-in for Alignment.Vertical. */
public class f_2 implements ui.VerticalAlignment {
}
