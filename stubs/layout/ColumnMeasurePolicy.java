package layout;

/** Stand-in: the app's name for a measure policy (B.V_2 rows, B.u_2 columns). */
public interface ColumnMeasurePolicy extends v0.E_2 {
}
