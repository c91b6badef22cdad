// Stand-in for activity-compose's BackHandler callback (not Jetpack Compose): runs onBack on the activity's back press.
package m;

public final class a_2 extends androidx.activity.OnBackPressedCallback implements compose.host.Remembered {
    /** onBack, or a State holding the current onBack. */
    public Object onBack;

    public a_2(boolean enabled, Object onBack) {
        super(enabled);
        this.onBack = onBack;
    }

    @Override
    public void handleOnBackPressed() {
        Object f = onBack instanceof Q.R0_2 ? ((Q.R0_2) onBack).getValue() : onBack;
        compose.host.Fn.call(f);
    }

    @Override
    public void onRemembered() {}

    /** Leaving the composition unregisters the callback. */
    @Override
    public void onForgotten() {
        remove();
    }
}
