package Q;

/** Stand-in for LaunchedEffectImpl (not Jetpack Compose): launches block when remembered, cancels it when forgotten. */
public final class T_2 implements compose.host.Remembered {
    private final kotlin.coroutines.CoroutineContext parent;
    private final Object block;
    private kotlinx.coroutines.Job job;

    public T_2(v1.h_2 parent, Object block) {
        this.parent = parent;
        this.block = block;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onRemembered() {
        // A job left by an earlier onRemembered is not cancelled first, unlike LaunchedEffectImpl.
        job = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(parent),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) block);
    }

    @Override
    public void onForgotten() {
        if (job != null) {
            job.cancel(null);
        }
    }
}
