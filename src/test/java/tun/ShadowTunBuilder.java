/*
 * Records what the VPN code passes to VpnService.Builder and hands back a TunDevice from
 * establish(). Each add or exclude call appends one text line to config and returns the real
 * builder, so chained calls still work. establish() copies those lines into a new device. Every
 * build therefore produces a different object whose config tests can read, as the route checks do.
 */
package tun;

import android.net.IpPrefix;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * establish() opens the tun stand-in (stubs/tun/TunDevice) instead of asking the system. The
 * addresses, routes and apps given to the builder are kept in the device's config, as
 * "address 10.111.222.1/32", "route 0.0.0.0/0", "exclude fe80::/10", "dns ...", "disallow pkg".
 */
@Implements(VpnService.Builder.class)
public class ShadowTunBuilder {
    @RealObject
    private VpnService.Builder builder;
    /**
     * Kept per builder. A new Builder begins with an empty list.
     */
    private final List<String> config = new ArrayList<>();

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) {
        config.add("address " + address + "/" + prefixLength);
        return builder;
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) {
        config.add("route " + address + "/" + prefixLength);
        return builder;
    }

    @Implementation
    protected VpnService.Builder excludeRoute(IpPrefix prefix) {
        // The prefix is written with its toString form.
        config.add("exclude " + prefix);
        return builder;
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) {
        config.add("dns " + address);
        return builder;
    }

    @Implementation
    protected VpnService.Builder addDisallowedApplication(String packageName) {
        config.add("disallow " + packageName);
        return builder;
    }

    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        TunDevice device = new TunDevice();
        // addAll copies the lines as they are now, so later calls on the builder do not change
        // this device's config.
        device.config.addAll(config);
        // Returned as a ParcelFileDescriptor, the type establish() must give back.
        return device;
    }
}
