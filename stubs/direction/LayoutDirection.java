package direction;

/** Stand-in: the app's name for LayoutDirection, S0.k_2. */
public interface LayoutDirection {
    S0.k_2 Ltr = S0.k_2.Ltr;
    S0.k_2 Rtl = S0.k_2.Rtl;
}
