// Stand-in for Compose's suspending pointer-input node (not Jetpack Compose): r = a handler is running, v = last event.
package r0;

public class k_2 {
    public boolean r;
    public h_2 v = new h_2();
}
