// Stand-in for foundation's clickable element (not Jetpack Compose): makes the node's view run onClick.
package androidx.compose.foundation;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ClickableElement implements compose.host.Ui.Element {
    public final boolean enabled;
    public final Function0<?> onClick;

    public ClickableElement(Object interactionSource, Object indication, boolean enabled, String onClickLabel, Object role,
            Function0<?> onClick) {
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public void apply(View view) {
        view.setEnabled(enabled);
        // role, onClickLabel and indication are ignored here, unlike foundation's clickable.
        view.setOnClickListener(v -> onClick.invoke());
    }
}
