// Stand-in for activity-compose's LocalOnBackPressedDispatcherOwner (not the library): none unless provided.
package m;

public final class d_2 {
    public static final Q.S0_2 a = new Q.S0_2((kotlin.jvm.functions.Function0<Object>) () -> null);

    private d_2() {}
}
