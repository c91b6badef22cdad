// Stand-in (not Jetpack Compose): the LocalLifecycleOwner of a composition host.
package compose.host;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The LocalLifecycleOwner a host provides: the lifecycle of its context when that is a LifecycleOwner, else one of
 * its own that is resumed while the composition lives.
 */
final class Owner implements androidx.lifecycle.s_2 {
    private final Lifecycle lifecycle;

    Owner(Object context) {
        if (context instanceof LifecycleOwner) {
            lifecycle = ((LifecycleOwner) context).getLifecycle();
        } else {
            // Compose takes its lifecycle owner from the view tree and fails when there is none.
            // Here, a context that is not a LifecycleOwner gets a registry of its own, resumed at
            // once.
            LifecycleRegistry own = new LifecycleRegistry(this);
            own.setCurrentState(Lifecycle.State.RESUMED);
            lifecycle = own;
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** The composition ended: an own lifecycle is destroyed. */
    void end() {
        if (lifecycle instanceof LifecycleRegistry && lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
            ((LifecycleRegistry) lifecycle).setCurrentState(Lifecycle.State.DESTROYED);
        }
    }
}
