/*
 * Robolectric shadow that stands in for VpnService in tests. Both protect overloads, one taking a
 * DatagramSocket and one an int descriptor, return true without touching the socket, so callers
 * always see protection succeed.
 */
package tun;

import android.net.VpnService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVpnService;

import java.net.DatagramSocket;

/** Protecting a socket from the tunnel succeeds here: there is no tunnel to leave on the host. */
@Implements(VpnService.class)
public class ShadowTunVpnService extends ShadowVpnService {
    @Implementation
    protected boolean protect(DatagramSocket socket) {
        return true;
    }

    @Implementation
    protected boolean protect(int socket) {
        return true;
    }
}
