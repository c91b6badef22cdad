package compose.host;

/** Stand-in for Compose's RememberObserver: told when a remembered value enters and leaves the composition. */
public interface Remembered {
    void onRemembered();

    /**
     * Compose's RememberObserver also has onAbandoned. This interface does not.
     */
    void onForgotten();
}
