/*
 * Refreshes the blocklists in a resumable step machine: m runs ConnectionProbeCoroutine with the
 * ListManager through AsyncStateProducer.io, and once that completes asks the service, when one is
 * present, to reload its rules, then clears busy and advances refresh. k builds a new instance
 * with the same captured values and the given continuation, and f runs m on it, so each run starts
 * with label 0.
 */
package screens;

import ai.jalvalix.shield.ui.MainActivity;
import ai.jalvalix.shield.vpn.ShieldVpnService;

import app.check.WatchdogUtils;
import app.lists.ListManager;

/**
 * Downloads the chosen blocklists again (ConnectionProbeCoroutine on the IO dispatcher), has the
 * running service load them, then clears busy and bumps refresh so the lists card shows the new
 * dates.
 */
public final class StartVpnRoutine extends x1.i_2 implements D1.e_2 {
    public final ShieldVpnService service;
    public final MainActivity activity;
    public final ListManager lists;
    public final Q.c0_2 busy;
    public final Q.g0_2 refresh;
    public int label;

    public StartVpnRoutine(ShieldVpnService service, MainActivity activity, ListManager lists, Q.c0_2 busy, Q.g0_2 refresh, v1.c_2 continuation) {
        super(2, continuation);
        this.service = service;
        this.activity = activity;
        this.lists = lists;
        this.busy = busy;
        this.refresh = refresh;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((StartVpnRoutine) k(obj, (v1.c_2) obj2)).m(r1.m_2.a);
    }

    @Override
    public final v1.c_2 k(Object obj, v1.c_2 continuation) {
        return new StartVpnRoutine(this.service, this.activity, this.lists, this.busy, this.refresh, continuation);
    }

    @Override
    public final Object m(Object result) {
        // With label already 1 this block is skipped, so a call after a suspension passes the
        // download result straight to the tail.
        if (this.label == 0) {
            WatchdogUtils.rethrowFailure(result);
            this.label = 1;
            result = AsyncStateProducer.io(new ConnectionProbeCoroutine(this.lists, null), this);
            if (AsyncStateProducer.suspended(result)) {
                return result;
            }
        }
        WatchdogUtils.rethrowFailure(result);
        // service may be null; the lists are still downloaded and busy is still cleared in that
        // case.
        if (this.service != null) {
            this.service.reloadRules();
        }
        this.busy.setValue(Boolean.FALSE);
        this.refresh.h(this.refresh.g() + 1);
        return r1.m_2.a;
    }
}
