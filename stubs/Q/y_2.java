package Q;

/** Stand-in for rememberCoroutineScope's holder (not Jetpack Compose): d = the scope, cancelled when forgotten. */
public final class y_2 implements compose.host.Remembered {
    public final S1.d_2 d;

    public y_2(S1.d_2 scope) {
        this.d = scope;
    }

    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
        kotlinx.coroutines.JobKt.cancel(d.getCoroutineContext(), null);
    }
}
