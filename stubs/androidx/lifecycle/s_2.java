package androidx.lifecycle;

/** Stand-in for LifecycleOwner under its shrunk name: the real LifecycleOwner (the value of LocalLifecycleOwner). */
public interface s_2 extends LifecycleOwner {
}
