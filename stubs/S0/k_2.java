package S0;

/** Stand-in for LayoutDirection. */
public enum k_2 {
    Ltr,
    Rtl
}
