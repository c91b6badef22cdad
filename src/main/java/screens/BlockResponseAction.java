/*
 * Zero-argument action with two behaviours chosen by kind, and both return r1.m_2.a. Kind 0
 * records a chosen block-response value in the shared state holder and in the settings store. Any
 * other kind puts a waiting text into the holder and hands a ConnectivityCheck, built with that
 * same holder, to N1.x_2.p.
 */
package screens;

import ai.jalvalix.shield.ui.MainActivity;

public final class BlockResponseAction implements D1.a_2 {
    public final int kind;
    public final Object payload;
    public final Q.c0_2 state;
    public final Object host;

    /**
     * Kind 0 constructor: payload is the option value, host is the store that will keep it under
     * block_response.
     */
    public BlockResponseAction(String payload, common.SettingsStore settingsStore, Q.c0_2 mutableState) {
        this.kind = 0;
        this.payload = payload;
        this.host = settingsStore;
        this.state = mutableState;
    }

    public BlockResponseAction(S1.d_2 coroutineScope, Q.c0_2 mutableState, MainActivity mainActivity) {
        this.kind = 1;
        this.payload = coroutineScope;
        this.state = mutableState;
        this.host = mainActivity;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                Q.c0_2 mutableState = this.state;
                String str = (String) this.payload;
                // The holder is set before the store is touched, so the shown choice changes even
                // if the later getClass() on a null store throws NullPointerException.
                mutableState.setValue(str);
                common.SettingsStore settingsStore = (common.SettingsStore) this.host;
                settingsStore.getClass();
                E1.j_2.e(str, "v");
                settingsStore.putString("block_response", str);
                return r1.m_2.a;
            default:
                Q.c0_2 mutableState2 = this.state;
                // The same holder is given to the ConnectivityCheck below after this text is
                // written.
                mutableState2.setValue("בודק...");
                ConnectivityCheck connectivityCheck = new ConnectivityCheck((MainActivity) this.host, mutableState2, null);
                N1.x_2.p((S1.d_2) this.payload, null, 0, connectivityCheck, 3);
                return r1.m_2.a;
        }
    }
}
