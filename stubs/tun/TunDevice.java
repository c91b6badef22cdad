// Stand-in for the kernel tun device that VpnService.Builder.establish() opens, which the
// Robolectric host does not have. The service's end is one loopback UDP socket, so, as on a tun
// device, each read and write carries exactly one IP packet; the other end is for a test or a run
// to write the apps' packets in and read the service's packets out. Needs
// --add-opens java.base/sun.nio.ch=ALL-UNNAMED to hand out the socket's descriptor.
package tun;

import android.os.ParcelFileDescriptor;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TunDevice extends ParcelFileDescriptor {
    /** The device that establish() opened last. */
    public static volatile TunDevice last;
    /** What the builder was given (addresses, routes, DNS servers, apps left out), as the shadow records it. */
    public final List<String> config = new ArrayList<>();

    private final DatagramChannel inside;
    private final DatagramChannel outside;

    public TunDevice() throws IOException {
        super((ParcelFileDescriptor) null);
        inside = DatagramChannel.open().bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        outside = DatagramChannel.open().bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        inside.connect(outside.getLocalAddress());
        outside.connect(inside.getLocalAddress());
        last = this;
    }

    @Override
    public FileDescriptor getFileDescriptor() {
        try {
            // The field is looked up on the channel's runtime class, so this depends on the JDK's
            // internal channel type.
            Field fd = inside.getClass().getDeclaredField("fd");
            fd.setAccessible(true);
            return (FileDescriptor) fd.get(inside);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends one packet into the tunnel, as an app on the device would. */
    public void send(byte[] packet) throws IOException {
        outside.write(ByteBuffer.wrap(packet));
    }

    /** The next packet the service wrote to the tunnel, or null when none comes within timeoutMs. */
    public byte[] receive(int timeoutMs) throws IOException {
        byte[] buffer = new byte[65535];
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        outside.socket().setSoTimeout(timeoutMs);
        try {
            outside.socket().receive(packet);
        } catch (SocketTimeoutException e) {
            return null;
        }
        return Arrays.copyOf(buffer, packet.getLength());
    }

    @Override
    public void close() throws IOException {
        // Closing also shuts the test's end, so send and receive fail afterwards.
        if (!inside.isOpen()) {
            return;
        }
        // A one-byte packet (too short for IP, so dropped) wakes the service's reader, which
        // then sees its descriptor replaced.
        try {
            outside.write(ByteBuffer.wrap(new byte[1]));
        } catch (IOException ignored) {
        }
        inside.close();
        outside.close();
    }
}
