package compose.host;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Compose's Recomposer and CompositionContext (not Jetpack Compose): composes the content into nodes,
 * draws them into its view group, runs effects on the main looper and recomposes from the root when a state read
 * by a pass changes.
 */
public final class Host {
    /** The host whose pass is running on this thread, if any. */
    static Host composing;

    /** The host whose pass is running on this thread, if any. */
    public static Host composing() {
        return composing;
    }

    public final Q.p_2 composer = new Q.p_2(this);
    private final ViewGroup root;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> sideEffects = new ArrayList<>();
    private final kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
    private final kotlin.coroutines.CoroutineContext context =
            kotlinx.coroutines.android.HandlerDispatcherKt.from(handler, "compose").plus(job);
    private Locals provided;
    private Object content;
    private boolean scheduled;
    private boolean disposed;

    private final Owner owner;

    public Host(ViewGroup root, Locals provided) {
        this.root = root;
        this.owner = new Owner(root.getContext());
        this.provided = new Locals(provided,
                androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalLifecycleOwner(), owner);
    }

    /** Sets the root composable (a Function2 of composer and changed flags) and composes it. */
    public void setContent(Object content) {
        this.content = content;
        compose();
    }

    /** Adds a provided local for the whole composition. */
    public void provide(Object local, Object value) {
        provided = new Locals(provided, local, value);
    }

    /** Schedules a pass from the root on the main looper. */
    public void invalidate() {
        if (!scheduled && !disposed) {
            scheduled = true;
            // Posts to the looper at once; Compose's Recomposer waits for the next frame from its
            // frame clock.
            handler.post(this::compose);
        }
    }

    /** Queues a SideEffect to run after the current pass is drawn. */
    public void sideEffect(Object effect) {
        sideEffects.add(effect);
    }

    /** Runs one pass now: compose, draw, then forget, remember and side effects. */
    public void compose() {
        scheduled = false;
        if (content == null || disposed) {
            return;
        }
        Slots slots = composer.slots();
        Host previous = composing;
        composing = this;
        Node node;
        try {
            node = slots.begin(provided);
            Fn.call(content, composer, 0);
            slots.finish();
        } finally {
            composing = previous;
        }
        Render.children(root, node.children);
        List<Remembered> gone = new ArrayList<>(slots.forgotten);
        List<Remembered> come = new ArrayList<>(slots.remembered);
        List<Object> effects = new ArrayList<>(sideEffects);
        slots.forgotten.clear();
        slots.remembered.clear();
        sideEffects.clear();
        // Forgotten values are told in the order collected, whereas Compose tells them in reverse.
        for (Remembered r : gone) {
            r.onForgotten();
        }
        for (Remembered r : come) {
            r.onRemembered();
        }
        for (Object e : effects) {
            Fn.call(e);
        }
    }

    /** effectCoroutineContext: the main looper, under a job that ends with the host. */
    public v1.h_2 h() {
        // No MonotonicFrameClock is added to this context, unlike Compose's effect context, which
        // carries one.
        return v1.h_2.of(context);
    }

    /** Leaves the composition: every remembered value is forgotten. */
    public void dispose() {
        disposed = true;
        job.cancel(null);
        owner.end();
        List<Remembered> gone = new ArrayList<>();
        composer.slots().forgetAll(gone);
        for (Remembered r : gone) {
            r.onForgotten();
        }
    }
}
