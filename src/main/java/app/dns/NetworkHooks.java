/*
 * Declares the network operations a caller supplies: protecting a datagram socket, opening HTTP
 * connections, supplying a socket factory and resolving a host to a list.
 */
package app.dns;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;

import javax.net.SocketFactory;

public interface NetworkHooks {
    void protect(DatagramSocket socket);

    HttpURLConnection openConnection(URL url) throws IOException;

    SocketFactory socketFactory();

    List resolveHost(String host) throws UnknownHostException;
}
