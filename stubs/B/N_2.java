package B;

/** Stand-in for PaddingValues. */
public interface N_2 {
}
