// Stand-in for androidx.activity's OnBackPressedDispatcherOwner under its shrunk name (a = the dispatcher).
package l;

public interface z_2 {
    androidx.activity.OnBackPressedDispatcher a();
}
