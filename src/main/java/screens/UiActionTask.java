/*
 * Bundles three click actions behind a single a() method, chosen by the kind each constructor
 * fixes. Kind 0 starts a package scan, 1 starts a state refresh, and 2 saves the user block and
 * allow lists and reloads the VPN rules. Fields change meaning per kind: target is a launch scope
 * for 0 and 1 but the settings store for 2. extra is a package name, a second state or the VPN
 * service, and a() casts both by kind.
 */
package screens;

import Q.R0_2;

import ai.jalvalix.shield.ui.MainActivity;
import ai.jalvalix.shield.vpn.ShieldVpnService;
import common.SettingsStore;

import java.util.List;

public final class UiActionTask implements D1.a_2 {
    public final int kind;
    public final Object target;
    public final Q.c0_2 state;
    public final MainActivity activity;
    public final Object extra;
    public final R0_2 otherState;

    public UiActionTask(S1.d_2 scope, Q.c0_2 state, MainActivity activity, String packageName, Q.g0_2 otherState) {
        this.kind = 0;
        this.target = scope;
        this.state = state;
        this.activity = activity;
        this.extra = packageName;
        this.otherState = otherState;
    }

    public UiActionTask(S1.d_2 scope, MainActivity activity, Q.c0_2 state, Q.c0_2 secondState, Q.g0_2 otherState) {
        this.kind = 1;
        this.target = scope;
        this.activity = activity;
        this.state = state;
        this.extra = secondState;
        this.otherState = otherState;
    }

    public UiActionTask(SettingsStore store, ShieldVpnService service, MainActivity activity, Q.c0_2 state,
            Q.c0_2 otherState) {
        this.kind = 2;
        this.target = store;
        this.extra = service;
        this.activity = activity;
        this.state = state;
        this.otherState = otherState;
    }

    @Override
    public final Object a() {
        r1.m_2 unit = r1.m_2.a;
        Object extra = this.extra;
        R0_2 otherState = this.otherState;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                // The state is set to TRUE before the scan task is created and launched, and
                // ScanPackageSuspend receives that same state and the counter.
                Boolean busy = Boolean.TRUE;
                Q.c0_2 state = this.state;
                state.setValue(busy);
                String packageName = (String) extra;
                Q.g0_2 counter = (Q.g0_2) otherState;
                MainActivity activity = this.activity;
                ScanPackageSuspend task = new ScanPackageSuspend(activity, packageName, state, counter, null);
                // Both the scan and the refresh are handed to N1.x_2.p on the captured scope, and
                // a() returns unit right after that call.
                N1.x_2.p((S1.d_2) target, null, 0, task, 3);
                return unit;
            }
            case 1: {
                Q.c0_2 state = this.state;
                Q.c0_2 secondState = (Q.c0_2) extra;
                Q.g0_2 counter = (Q.g0_2) otherState;
                MainActivity activity = this.activity;
                RefreshStateSuspend task = new RefreshStateSuspend(activity, state, secondState, counter, null);
                N1.x_2.p((S1.d_2) target, null, 0, task, 3);
                return unit;
            }
            default: {
                // Both text states are split with M1.f_2.h0 and an empty char array, then stored
                // under user_block and user_allow, the block list first.
                List list = M1.f_2.h0((String) this.state.getValue(), new char[]{});
                SettingsStore store = (SettingsStore) target;
                store.putStringList("user_block", list);
                store.putStringList("user_allow", M1.f_2.h0((String) otherState.getValue(), new char[]{}));
                ShieldVpnService service = (ShieldVpnService) extra;
                // With no service passed in, the lists are still saved and only reloadRules is
                // skipped.
                if (service != null) {
                    service.reloadRules();
                }
                // The toast is shown whether or not a service was present, after both store
                // writes.
                this.activity.showToast("");
                return unit;
            }
        }
    }
}
