/*
 * Runs one of three actions, chosen by variant, when a() is called. Variants 0 and 1 flip one flag
 * of an AppRule: variant 0 flips blockWifi and variant 1 flips blockMobile. Each passes the new
 * rule with the MainActivity to disableAppAccess and then updates the shared state as a Q.g0_2
 * counter. Any other variant treats first as a ConnRow. It writes the host, or the IP when the
 * host is empty, into the state held in second, and writes a one-line summary of label, protocol,
 * address, port and time into state.
 */
package screens;

import ai.jalvalix.shield.ui.MainActivity;
import app.db.AppRule;
import app.db.ConnRow;
import app.monitor.AppRegistry;

public final class ActionRunnable implements D1.a_2 {
    /**
     * Selects the branch in a(). The expected types of first, second and state change with it, so
     * callers must pass matching objects or the casts fail.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Q.c0_2 state;

    public ActionRunnable(Object first, Object second, Q.c0_2 mutableState, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.state = mutableState;
    }

    @Override
    public final Object a() {
        int i = this.variant;
        Q.c0_2 mutableState = this.state;
        Object obj = this.second;
        switch (i) {
            case 0:
                AppRule appRule = (AppRule) obj;
                // Only the blockWifi argument is inverted from the current rule, so calling this
                // repeatedly toggles Wi-Fi blocking on and off.
                AppRule rule = AppRule.copy(appRule, !appRule.blockWifi, false, false, false, false, false, false, false, 509);
                screens.AppScreensKt.disableAppAccess((MainActivity) this.first, rule);
                Q.g0_2 counter = (Q.g0_2) mutableState;
                // The counter is updated only after disableAppAccess returns, by passing g() plus
                // one to h.
                counter.h(counter.g() + 1);
                return r1.m_2.a;
            case 1:
                AppRule appRule2 = (AppRule) obj;
                AppRule rule2 = AppRule.copy(appRule2, false, !appRule2.blockMobile, false, false, false, false, false, false, 507);
                screens.AppScreensKt.disableAppAccess((MainActivity) this.first, rule2);
                Q.g0_2 counter2 = (Q.g0_2) mutableState;
                counter2.h(counter2.g() + 1);
                return r1.m_2.a;
            default:
                ConnRow connRow = (ConnRow) this.first;
                String str = connRow.host;
                // An empty host shows the IP instead, so the first state never receives an empty
                // string unless the IP itself is empty.
                String str2 = str.length() == 0 ? connRow.ip : str;
                ((Q.c0_2) obj).setValue(str2);
                String labelForUid = AppRegistry.labelForUid(connRow.uid);
                StringBuilder sb = new StringBuilder();
                sb.append(labelForUid);
                sb.append(" · ");
                // Protocol number 6 is shown as TCP, and every other value, not only 17, is shown
                // as UDP.
                sb.append(connRow.proto == 6 ? "TCP" : "UDP");
                sb.append(' ');
                sb.append(connRow.ip);
                sb.append(':');
                sb.append(connRow.port);
                sb.append(" · ");
                sb.append(ShieldComponents.formatTimestamp(connRow.time));
                mutableState.setValue(sb.toString());
                return r1.m_2.a;
        }
    }
}
