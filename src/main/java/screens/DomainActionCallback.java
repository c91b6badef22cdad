/*
 * Runs one action on a domain: variant 0 calls ShieldHelpers.setDomainRule with true, variant 1
 * calls it with false, and any other variant puts the domain on the clipboard as plain text
 * labelled "domain".
 */
package screens;

import ai.jalvalix.shield.ui.MainActivity;

import android.content.ClipData;
import android.content.ClipboardManager;

import app.check.ShieldHelpers;

public final class DomainActionCallback implements D1.a_2 {
    public final int variant;
    public final MainActivity activity;
    public final String domain;
    public final Q.c0_2 state;

    public DomainActionCallback(MainActivity mainActivity, String domain, Q.c0_2 mutableState, int variant) {
        this.variant = variant;
        this.activity = mainActivity;
        this.domain = domain;
        this.state = mutableState;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                ShieldHelpers.setDomainRule(this.activity, this.domain, true);
                // Every branch sets state to null after its action, so anything reading that state
                // sees null once the action has run.
                this.state.setValue(null);
                return r1.m_2.a;
            case 1:
                ShieldHelpers.setDomainRule(this.activity, this.domain, false);
                this.state.setValue(null);
                return r1.m_2.a;
            default:
                this.activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("domain", this.domain));
                this.state.setValue(null);
                return r1.m_2.a;
        }
    }
}
