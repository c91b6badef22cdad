package Q;

/** Stand-in for RecomposeScopeImpl: d receives the restart lambda (the host recomposes from the root instead). */
public final class r0_2 {
    public Object d;
}
