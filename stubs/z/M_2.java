// Stand-in for foundation's awaitEachGesture block (not Jetpack Compose): the context, block and continuation it runs with.
package z;

public final class M_2 {
    public final Object context;
    public final Object block;
    public final Object continuation;

    /**
     * Only stores its arguments; runs nothing.
     */
    public M_2(Object context, Object block, Object continuation) {
        this.context = context;
        this.block = block;
        this.continuation = continuation;
    }
}
