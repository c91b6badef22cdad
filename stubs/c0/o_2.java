package c0;

/** Stand-in for androidx.compose.ui.Modifier (not Jetpack Compose): a chain of elements the host reads. */
public interface o_2 extends flow.Modifier {
    /** then: this modifier followed by other. */
    default o_2 e(o_2 other) {
        return other == null || other == l_2.a ? this : new compose.host.Chain(this, other);
    }
}
