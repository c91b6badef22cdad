package B;

/** Stand-in for Arrangement.Horizontal / Vertical: the space between children, in dp. */
public interface b_2 {
    default float spacing() {
        return 0;
    }
}
