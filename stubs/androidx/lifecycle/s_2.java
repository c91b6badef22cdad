package androidx.lifecycle;

/** Stand-in for LifecycleOwner under its shrunk name (the value of LocalLifecycleOwner in the Compose stand-in). */
public interface s_2 {
}
