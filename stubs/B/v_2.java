package B;

/** Stand-in for ColumnScope (the receiver of column-like content). */
public interface v_2 {
}
