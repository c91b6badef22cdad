// Stand-in for the shrunk name g0.d_2, an R8-merged static holder. Here its Kotlin member only (o = kotlin.comparisons
// compareValues); the Compose/androidx members (a = BackHandler, f = Offset, s = view-tree lookup) are added by the compose-ui part.
package g0;

public class d_2 {
    /** compareValues */
    public static int o(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
