/*
 * Click callback that writes the inverse of the checked value it was created with, under the key
 * taken from the pair's d, through ShieldHelpers.setEnabled.
 */
package screens;

import ai.jalvalix.shield.ui.MainActivity;

import app.check.ShieldHelpers;

public final class ToggleAction implements D1.a_2 {
    public final MainActivity activity;
    public final r1.f_2 item;
    public final boolean checked;

    public ToggleAction(MainActivity activity, r1.f_2 item, boolean checked) {
        this.activity = activity;
        this.item = item;
        this.checked = checked;
    }

    @Override
    public final Object a() {
        String key = (String) item.d;
        boolean enabled = !checked;
        ShieldHelpers.setEnabled(this.activity, key, enabled);
        return r1.m_2.a;
    }
}
