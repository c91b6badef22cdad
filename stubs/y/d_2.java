// Stand-in for the sheet's pointerInput block (not Jetpack Compose): the state and continuation it was made with.
package y;

public final class d_2 {
    public final m_2 state;
    public final Object continuation;

    public d_2(m_2 state, Object continuation) {
        this.state = state;
        this.continuation = continuation;
    }
}
