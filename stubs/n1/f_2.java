// Stand-in for androidx.savedstate's SavedStateRegistryOwner under its shrunk name.
package n1;

public interface f_2 extends androidx.savedstate.SavedStateRegistryOwner {}
