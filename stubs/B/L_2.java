// Stand-in for an R8 lambda group (not Jetpack Compose): id 8 finds the drag target under an event, id 10 registers
// a back callback for as long as it stays composed.
package B;

public final class L_2 extends E1.k_2 implements D1.c_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int id;

    public L_2(Object a, Object b, Object c, int id) {
        super(1);
        this.first = a;
        this.second = b;
        this.third = c;
        this.id = id;
    }

    @Override
    public Object j(Object arg) {
        if (id == 10) {
            // dispatcher, lifecycle owner, callback; the returned Runnable is the onDispose.
            m.a_2 callback = (m.a_2) third;
            ((androidx.activity.OnBackPressedDispatcher) first).addCallback((androidx.lifecycle.LifecycleOwner) second,
                    callback);
            return (Runnable) callback::remove;
        }
        // id 8: result ref, drag target, drag event; arg = a descendant drag target.
        android.view.DragEvent event = (android.view.DragEvent) ((C.w_2) third).e;
        if (a.a_2.k(arg, g0.d_2.f(event.getX(), event.getY()))) {
            ((E1.u_2) first).d = arg;
            return x0.q0_2.CancelTraversal;
        }
        return x0.q0_2.ContinueTraversal;
    }
}
