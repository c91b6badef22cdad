/*
 * Replaces ConnectivityManager.getConnectionOwnerUid so that every flow is reported as owned by
 * the uid in ownerUid.
 */
package tun;

import android.net.ConnectivityManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.net.InetSocketAddress;

/** The kernel's socket-owner lookup: every flow belongs to ownerUid (-1, not found, by default). */
@Implements(ConnectivityManager.class)
public class ShadowOwnerConnectivityManager extends ShadowConnectivityManager {
    /**
     * Volatile so that a value set by the test thread is seen by the service's threads.
     */
    public static volatile int ownerUid = -1;

    @Implementation
    protected int getConnectionOwnerUid(int protocol, InetSocketAddress local, InetSocketAddress remote) {
        return ownerUid;
    }
}
