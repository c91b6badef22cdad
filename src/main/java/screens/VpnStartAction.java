/*
 * Click handler that sets state to true and then passes a StartVpnRoutine, built from the held
 * service, activity, list manager and both states, to N1.x_2.p with the stored scope.
 */
package screens;

import ai.jalvalix.shield.ui.MainActivity;
import ai.jalvalix.shield.vpn.ShieldVpnService;

import app.lists.ListManager;

public final class VpnStartAction implements D1.a_2 {

  public final S1.d_2 scope;

  public final Q.c0_2 state;

  public final ShieldVpnService vpnService;

  public final ListManager controller;

  public final Q.g0_2 refreshState;

  public final MainActivity mainActivity;

  public VpnStartAction(
      S1.d_2 scope,
      Q.c0_2 state,
      ShieldVpnService vpnService,
      MainActivity mainActivity,
      ListManager controller,
      Q.g0_2 refreshState) {
    this.scope = scope;
    this.state = state;
    this.vpnService = vpnService;
    this.mainActivity = mainActivity;
    this.controller = controller;
    this.refreshState = refreshState;
  }

  @Override
  public final Object a() {
    // The flag is set before the routine is handed off, so it is already true when the routine
    // starts.
    state.setValue(Boolean.TRUE);
    N1.x_2.p(scope, null, 0, new StartVpnRoutine(vpnService, mainActivity, controller, state, refreshState, null), 3);
    return r1.m_2.a;
  }
}
