/*
 * Gives the DNS resolver network access tied to the VPN service. protect hands sockets to the
 * service so their traffic stays out of the tunnel. The other hooks read service.underlyingNetwork
 * on every call, so a network set later is picked up without rebuilding this object.
 */
package callbacks;

import ai.jalvalix.shield.vpn.ShieldVpnService;
import app.dns.NetworkHooks;

import android.net.Network;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import javax.net.SocketFactory;

/**
 * The resolver's network hooks (kind 21): sockets are protected from the tunnel and connections
 * and lookups go over the network the tunnel runs on, or the default one while it is unknown.
 */
public final class ResolverNetworkHooks implements NetworkHooks {
    public final int kind;
    public final ShieldVpnService service;

    public ResolverNetworkHooks(int kind, ShieldVpnService service) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void protect(DatagramSocket socket) {
        service.protect(socket);
    }

    @Override
    public final HttpURLConnection openConnection(URL url) throws IOException {
        Network network = service.underlyingNetwork;
        // While underlyingNetwork is null, url.openConnection is used, which takes the process's
        // default route.
        return (HttpURLConnection) (network != null ? network.openConnection(url) : url.openConnection());
    }

    @Override
    public final SocketFactory socketFactory() {
        Network network = service.underlyingNetwork;
        return network != null ? network.getSocketFactory() : SocketFactory.getDefault();
    }

    @Override
    public final List resolveHost(String host) throws UnknownHostException {
        Network network = service.underlyingNetwork;
        // The array from either lookup is wrapped as a fixed-size list; DotTransport connects only
        // to its first element.
        return Arrays.asList(network != null ? network.getAllByName(host) : InetAddress.getAllByName(host));
    }
}
