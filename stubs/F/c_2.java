// Stand-in for activity-compose's BackHandler side effect (R8 lambda group, not Jetpack Compose): sets enabled.
package F;

public final class c_2 extends E1.k_2 implements D1.a_2 {
    public final int id;
    public final m.a_2 callback;
    public final boolean enabled;

    public c_2(int id, m.a_2 callback, boolean enabled) {
        super(0);
        this.id = id;
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public Object a() {
        callback.setEnabled(enabled);
        return kotlin.Unit.INSTANCE;
    }
}
