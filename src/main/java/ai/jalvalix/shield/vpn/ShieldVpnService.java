/*
 * Runs a device VPN and answers DNS queries sent to its own virtual resolver address. In light
 * mode the tunnel carries only DNS; otherwise it carries all traffic, and connections are checked
 * against per-app rules. onStartCommand registers network and broadcast listeners and calls
 * establishTunnel, which opens the tunnel descriptor and starts the PacketForwarder worker and a
 * reader thread; it then starts a scheduler of periodic VpnTask jobs, and teardown undoes these
 * steps. A DNS packet flows through handlePacket: owner uid lookup, blocklist match on
 * dnsUpstream, an optional safe-search rewrite, resolution through DnsResolver, then a UDP reply
 * written back by writeToTunnel under tunLock. The preference keys "enabled", "clean_stop" and
 * "heartbeat" let onStartCommand and onDestroy tell a user stop from a system kill.
 */
package ai.jalvalix.shield.vpn;

import ai.jalvalix.shield.keep.WatchdogReceiver;
import ai.jalvalix.shield.ui.MainActivity;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.ApplicationExitInfo;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.IpPrefix;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.VpnService;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import app.monitor.AppEntry;
import app.monitor.AppRegistry;
import app.monitor.UsageTracker;

import bindings.FirstSeenReference;

import callbacks.ResolverNetworkHooks;

import common.NotificationHelper;
import common.SettingsStore;

import app.db.AppRule;
import app.db.ConnLogInsert;
import app.db.DnsLogInsert;
import app.db.LogPruner;
import app.db.ShieldDatabase;
import app.db.ShieldThreadFactory;
import app.db.UidStat;

import app.dns.DnsAnswer;
import app.dns.DnsCodec;
import app.dns.DnsPresets;
import app.dns.DnsQuestion;
import app.dns.DnsRecord;
import app.dns.DnsResolver;
import app.dns.DnsResult;
import app.dns.PacketForwarder;
import app.dns.ParsedPacket;
import app.dns.PublicSuffixes;
import app.dns.Subnet;
import app.dns.UdpUpstream;
import app.dns.Upstream;

import kotlin.Lazy;
import kotlin.LazyKt;
import r1.Pair;
import kotlin.collections.ArraysKt;
import kotlin.ranges.RangesKt;

import app.lists.DomainMatcher;
import app.lists.ListManager;
import app.lists.Verdict;

import app.permissions.SensorState;
import app.permissions.StartupTask;
import app.permissions.VpnTask;

import app.vpn.LruStringMap;
import app.vpn.NetworkChangeCallback;
import app.vpn.NetworkStateTracker;
import app.vpn.NetworkType;
import app.vpn.SystemEventReceiver;

import app.sequence.ValueProvider;

import references.FallbackTransportsReference;

import tunnel.TunnelReader;

import app.check.ShieldHelpers;
import app.check.StatusReporter;
import app.check.WatchdogUtils;

import java.io.FileOutputStream;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * VPN service that routes device traffic into a local tunnel, answers DNS queries itself and
 * applies per-app connection rules. instance is set in onCreate and cleared in onDestroy.
 */
public final class ShieldVpnService extends VpnService {
    public static volatile ShieldVpnService instance;
    /**
     * Filled by checkHealth from isAlwaysOn and isLockdownEnabled; each is null when its query
     * threw.
     */
    public static volatile Boolean alwaysOnCache;
    public static volatile Boolean lockdownCache;
    /**
     * Wall-clock time of the last successful tunnel start in onStartCommand; zero until then.
     */
    public static volatile long startedAt;
    /**
     * Virtual resolver addresses. establishTunnel advertises the same literals through
     * addDnsServer, and redirectDns compares destinations against them to spot DNS aimed at the
     * tunnel.
     */
    public static final InetAddress DNS_V4;
    public static final InetAddress DNS_V6;
    /**
     * Wall-clock time when checkHealth last logged an unresponsive upstream; it limits that log to
     * once per 30 minutes.
     */
    public long lastRebindKickMs;
    /**
     * While true, scheduleRetry returns at once, so repeated calls queue one retry task rather
     * than one each.
     */
    public boolean retryScheduled;
    public long lastTimestamp;
    public SettingsStore prefs;
    public ListManager lists;
    /**
     * Holds per-uid rules (appStates), the current network type, screen state and the set of uids
     * already seen; isConnectionAllowed, handlePacket and firstSeen read it.
     */
    public NetworkStateTracker firewall;
    public DnsResolver resolver;
    /**
     * Created in onStartCommand once the tunnel is up, then shut down and cleared by teardown. It
     * is null while not running, which makes pauseProtection and scheduleRetry skip scheduling.
     */
    public ScheduledExecutorService scheduler;
    /**
     * Replaced by establishTunnel on every rebuild; the previous descriptor is closed only after
     * the new reader thread is running.
     */
    public volatile ParcelFileDescriptor tunFd;
    /**
     * Assigned only while holding tunLock and set to null in teardown, so writeToTunnel drops
     * packets once the tunnel is gone.
     */
    public volatile FileOutputStream tunOut;
    public volatile Thread tunThread;
    public volatile PacketForwarder tunnelWorker;
    /**
     * Set true at the end of a successful establishTunnel and false first thing in teardown.
     * onStartCommand skips setup while it is true, and checkHealth skips repair while it is false.
     */
    public volatile boolean running;
    /**
     * IPv6 state of the tunnel as last built; fallbackTransports leaves out IPv6 servers while it
     * is false.
     */
    public boolean hasIpv6;
    public boolean lightMode;
    /**
     * Network carrying the tunnel's traffic, seeded from the active network in onStartCommand.
     * isIpv6Available reads its link properties, and establishTunnel passes it to
     * setUnderlyingNetworks.
     */
    public volatile Network underlyingNetwork;
    public NetworkChangeCallback networkCallback;
    public boolean receiversRegistered;
    /**
     * Set by stopVpn; onDestroy treats a destroy that happens while running without it as a system
     * kill.
     */
    public boolean cleanStop;
    /**
     * Holds the blocklist matcher that handlePacket consults for query names and CNAME targets.
     * loadRules swaps in a whole new matcher, and volatile lets packet threads see the new one
     * without locking. It stays DomainMatcher.EMPTY until the first successful load.
     */
    public volatile DomainMatcher dnsUpstream = DomainMatcher.EMPTY;
    /**
     * Both pools are stopped with shutdownNow in onDestroy. The single-thread taskExecutor runs
     * reload and update tasks one at a time, in submission order.
     */
    public final ExecutorService ioExecutor = Executors.newFixedThreadPool(8, new ShieldThreadFactory(2));
    public final ExecutorService taskExecutor = Executors.newSingleThreadExecutor(new ShieldThreadFactory(3));
    /**
     * Guards tunOut both when it is swapped and during each write, so a packet is never written to
     * a stream that is being replaced.
     */
    public final Object tunLock = new Object();
    /**
     * Packages disallowed from the tunnel in the last successful establishTunnel.
     */
    public Set<String> excludedApps = Collections.emptySet();
    public boolean lanBypass = true;
    /**
     * DNS servers of the active network, taken from its LinkProperties; fallbackTransports and
     * redirectDns pick servers from this list.
     */
    public volatile List<InetAddress> dnsServers = Collections.emptyList();
    /**
     * Maps a resolved address string to the name queried for it. handlePacket fills it from
     * allowed answers, and isConnectionAllowed reads it for the connection log. Every access in
     * this class holds the map's own monitor.
     */
    public final LruStringMap hostCache = new LruStringMap(1024, 0.75F, true);
    /**
     * Resolved on first use through getConnectivity, which casts the value to ConnectivityManager.
     */
    public final Lazy connectivity = LazyKt.lazy(new ValueProvider(1, this));
    /**
     * Both receivers are registered in onStartCommand and unregistered in teardown;
     * receiversRegistered keeps either step from happening twice.
     */
    public final SystemEventReceiver screenReceiver = new SystemEventReceiver(this, 1);
    public final SystemEventReceiver packageReceiver = new SystemEventReceiver(this, 0);
    /**
     * Handed to every upstream built by loadUpstreams and fallbackTransports.
     */
    public final ResolverNetworkHooks resolverCallback = new ResolverNetworkHooks(21, this);

    static {
        // getByName on an IP literal parses it without a lookup. Any failure is rethrown unchecked
        // through sneakyThrow, since a static initializer cannot throw checked exceptions.
        try {
            DNS_V4 = InetAddress.getByName("10.111.222.53");
            DNS_V6 = InetAddress.getByName("fd66:6f6f:6400::53");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Delegates to VpnService.protect, which marks the socket so its traffic leaves on the
     * underlying network instead of re-entering the tunnel.
     */
    @Override
    public final boolean protect(Socket socket) {
        return super.protect(socket);
    }

    @Override
    public final boolean protect(DatagramSocket socket) {
        return super.protect(socket);
    }

    public static final List fallbackTransports(ShieldVpnService service) {
        if (!service.prefs.prefs.getBoolean("fallback_network_dns", true)) {
            return Collections.emptyList();
        }
        ArrayList<InetAddress> candidates = new ArrayList<>();
        for (InetAddress address : service.dnsServers) {
            // An IPv6 server cannot be reached when the tunnel was built without IPv6, so it is
            // not offered.
            if (address instanceof Inet6Address && !service.hasIpv6) {
                continue;
            }
            candidates.add(address);
        }
        ArrayList<UdpUpstream> transports = new ArrayList<>();
        // min keeps subList in range when there are fewer than two candidates; with none, the
        // result is empty.
        for (InetAddress address : candidates.subList(0, Math.min(2, candidates.size()))) {
            transports.add(new UdpUpstream(address, service.resolverCallback));
        }
        return transports;
    }

    /**
     * Reports whether the link has at least one routable IPv6 address; null properties or an empty
     * address list give false. Example: fd12::1 has first byte 0xfd, and 0xfd & 0xfe is 0xfc
     * (252), so it is skipped; 2001:db8::1 starts with 0x20, which passes and returns true.
     */
    public static boolean hasGlobalIpv6(LinkProperties properties) {
        if (properties == null) {
            return false;
        }
        List<LinkAddress> linkAddresses = properties.getLinkAddresses();
        if (linkAddresses == null || linkAddresses.isEmpty()) {
            return false;
        }
        for (LinkAddress linkAddress : linkAddresses) {
            InetAddress address = linkAddress.getAddress();
            if (address instanceof Inet6Address) {
                Inet6Address ipv6 = (Inet6Address) address;
                // skip link-local, site-local and unique local (fc00::/7) addresses
                if (!ipv6.isLinkLocalAddress() && !ipv6.isSiteLocalAddress()
                        && (ipv6.getAddress()[0] & 0xfe) != 252) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Prefers the tracked underlying network. When that is null or has no link properties, it
     * falls back to the current active network, and with neither it reports false.
     */
    public static boolean isIpv6Available(ShieldVpnService service) {
        Network network = service.underlyingNetwork;
        LinkProperties linkProperties;
        if (network == null || (linkProperties = service.getConnectivity().getLinkProperties(network)) == null) {
            Network activeNetwork = service.getConnectivity().getActiveNetwork();
            if (activeNetwork != null) {
                linkProperties = service.getConnectivity().getLinkProperties(activeNetwork);
            } else {
                linkProperties = null;
            }
        }
        return hasGlobalIpv6(linkProperties);
    }

    /**
     * Decides one connection by uid and records it. Rules apply only to uids 10000 and up, and
     * only while not paused. The first matching reason blocks the connection, checked in the order
     * lockdown, Wi-Fi, mobile, roaming, screen off, background. The DNS flag skips first-seen
     * handling, counting and logging, so lookups are not recorded as connections.
     */
    public final boolean isConnectionAllowed(int uid, int protocol, InetAddress address, int port, boolean isDnsQuery) {
        NetworkStateTracker firewall = getFirewall();
        String blockReason;
        if (uid >= 10000 && !firewall.prefs.isPaused()) {
            AppRule rule = (AppRule) ((Map) firewall.appStates).get(uid);
            // With "lockdown" on, an app is blocked unless its rule exists and sets lockdownAllow;
            // an app with no rule is blocked.
            if (firewall.prefs.prefs.getBoolean("lockdown", false) && (rule == null || !rule.lockdownAllow)) {
                blockReason = "\u05e0\u05e2\u05d9\u05dc\u05d4";
            } else if (rule != null) {
                if (firewall.networkType == NetworkType.WIFI && rule.blockWifi) {
                    blockReason = "Wi-Fi";
                } else if (firewall.networkType == NetworkType.MOBILE && rule.blockMobile) {
                    blockReason = "\u05e1\u05dc\u05d5\u05dc\u05e8";
                } else if (firewall.networkType == NetworkType.MOBILE && firewall.ready && rule.blockRoaming) {
                    blockReason = "\u05e0\u05d3\u05d9\u05d3\u05d4";
                } else if (!firewall.screenOn && rule.blockScreenOff) {
                    blockReason = "\u05de\u05e1\u05da \u05db\u05d1\u05d5\u05d9";
                } else if (rule.blockBackground) {
                    // The background check runs only when this app holds the usage-stats app op
                    // (mode 0 means allowed); without it the connection passes. With it, the
                    // connection passes only when the foreground app's entry has this uid, and an
                    // unknown foreground app means blocked.
                    Context context = firewall.vpnService;
                    if (context.getSystemService(AppOpsManager.class)
                            .unsafeCheckOpNoThrow("android:get_usage_stats", android.os.Process.myUid(),
                            context.getPackageName()) == 0) {
                        String foreground = UsageTracker.INSTANCE.currentForegroundApp(context);
                        if (foreground != null) {
                            AppEntry entry = AppRegistry.findEntry(foreground);
                            if (entry != null && entry.uid == uid) {
                                blockReason = null;
                            } else {
                                blockReason = "\u05d1\u05e8\u05e7\u05e2";
                            }
                        } else {
                            blockReason = "\u05d1\u05e8\u05e7\u05e2";
                        }
                    } else {
                        blockReason = null;
                    }
                } else {
                    blockReason = null;
                }
            } else {
                blockReason = null;
            }
        } else {
            blockReason = null;
        }
        // add reports true only the first time a uid enters the set. So the first-seen log entry
        // and the firewall's lock callback, which onCreate wires to firstSeen, run once per uid.
        if (!isDnsQuery && uid >= 10000 && firewall.seenUids.add(uid)) {
            ShieldDatabase.enqueueLog(new LogPruner(uid, 1));
            firewall.lock.invoke(uid);
        }
        boolean allowed = blockReason == null;
        if (!isDnsQuery) {
            // Counter 2 counts every non-DNS connection, and counter 3 counts the blocked ones.
            ShieldDatabase.incrementCounter(uid, 2);
            if (!allowed) {
                ShieldDatabase.incrementCounter(uid, 3);
            }
            if (prefs.prefs.getBoolean("log_conn", true)) {
                // The hostname comes from hostCache, which earlier DNS answers filled; an address
                // never seen in an answer is logged with an empty hostname.
                String hostAddress = address.getHostAddress();
                String host = hostAddress == null ? "" : hostAddress;
                String hostname;
                synchronized (hostCache) {
                    String cached = (String) hostCache.get(host);
                    hostname = cached == null ? "" : cached;
                }
                ShieldDatabase.enqueueLog(new ConnLogInsert(uid, protocol, port, host, hostname, !allowed));
            }
        }
        return allowed;
    }

    /**
     * Builds the reply for a blocked name by copying the header and question up to question.end,
     * so any records after the question in the query are dropped. The counts are then rewritten to
     * one question and no records. "block_response" picks NXDOMAIN, REFUSED or, by default,
     * NOERROR; byte 3 values are 0x80 plus the rcode, so 131 is 0x80 + 3, 133 is 0x80 + 5 and 128
     * is 0x80 + 0.
     */
    public final byte[] buildBlockedResponse(byte[] query, DnsQuestion question) {
        String blockResponse = prefs.prefs.getString("block_response", "null");
        if (blockResponse == null) {
            blockResponse = "null";
        }
        int end = question.end;
        byte[] response;
        if (blockResponse.equals("nxdomain")) {
            response = new byte[end];
            System.arraycopy(query, 0, response, 0, end);
            // QR set, RD copied; RA set with rcode NXDOMAIN
            response[2] = (byte) (query[2] & 1 | 0x80);
            response[3] = (byte) 131;
            ShieldHelpers.writeShortBE(response, 4, 1);
            ShieldHelpers.writeShortBE(response, 6, 0);
            ShieldHelpers.writeShortBE(response, 8, 0);
            ShieldHelpers.writeShortBE(response, 10, 0);
        } else if (blockResponse.equals("refused")) {
            response = new byte[end];
            System.arraycopy(query, 0, response, 0, end);
            // RA set with rcode REFUSED
            response[2] = (byte) (query[2] & 1 | 0x80);
            response[3] = (byte) 133;
            ShieldHelpers.writeShortBE(response, 4, 1);
            ShieldHelpers.writeShortBE(response, 6, 0);
            ShieldHelpers.writeShortBE(response, 8, 0);
            ShieldHelpers.writeShortBE(response, 10, 0);
        } else {
            // In the default mode only A (type 1) and AAAA (type 28) get an answer record; any
            // other type gets NOERROR with no answers.
            int type = question.type;
            byte[] address = null;
            if (type == 1) {
                address = new byte[4];
            } else if (type == 28) {
                address = new byte[16];
            }
            response = new byte[end];
            System.arraycopy(query, 0, response, 0, end);
            response[2] = (byte) (query[2] & 1 | 0x80);
            response[3] = (byte) 128;
            ShieldHelpers.writeShortBE(response, 4, 1);
            ShieldHelpers.writeShortBE(response, 6, 0);
            ShieldHelpers.writeShortBE(response, 8, 0);
            ShieldHelpers.writeShortBE(response, 10, 0);
            if (address != null) {
                // answer record with an all-zero address, name pointing back to the question
                int answerLength = address.length + 12;
                byte[] answer = new byte[answerLength];
                // 0xC0 0x0C is a compressed name pointer to offset 12, where the question name
                // starts; type, class 1, TTL 300 and the data length follow. Example: for A,
                // answerLength is 4 + 12 = 16, the response grows from end to end + 16, and
                // ANCOUNT becomes 1.
                answer[0] = -64;
                answer[1] = 12;
                ShieldHelpers.writeShortBE(answer, 2, type);
                ShieldHelpers.writeShortBE(answer, 4, 1);
                ShieldHelpers.writeIntBE(answer, 6, 300);
                ShieldHelpers.writeShortBE(answer, 10, address.length);
                System.arraycopy(address, 0, answer, 12, address.length);
                response = Arrays.copyOf(response, end + answerLength);
                System.arraycopy(answer, 0, response, end, answerLength);
                ShieldHelpers.writeShortBE(response, 6, 1);
            }
        }
        return response;
    }

    /**
     * Builds upstreams from the "upstream_preset" key (with its default preset) and from
     * "custom_upstreams". Any server string that createDnsServer cannot turn into an upstream
     * comes back null and is left out, so the list can be empty.
     */
    public final ArrayList loadUpstreams() {
        String preset = prefs.prefs.getString("upstream_preset", "quad9");
        if (preset == null) {
            preset = "quad9";
        }
        String custom = prefs.prefs.getString("custom_upstreams", "");
        Iterable servers = DnsPresets.serversFor(preset, custom != null ? custom : "");
        ArrayList upstreams = new ArrayList<>();
        for (String server : (Iterable<String>) servers) {
            Upstream upstream = WatchdogUtils.createDnsServer(server, resolverCallback);
            if (upstream != null) {
                upstreams.add(upstream);
            }
        }
        return upstreams;
    }

    /**
     * Builds a new tunnel and swaps it in. On success, the new descriptor, output stream, reader
     * thread and settings snapshot replace the old ones; only then is the old descriptor closed
     * and the old reader interrupted. On failure it returns false and leaves the current tunnel as
     * it was. synchronized keeps concurrent callers from interleaving two rebuilds.
     */
    public final synchronized boolean establishTunnel() {
        boolean ipv6 = isIpv6Available(this);
        ArrayList<String> excluded = new ArrayList<>();
        for (Object value : ShieldDatabase.loadAppRules().values()) {
            AppRule rule = (AppRule) value;
            if (rule.excludeVpn) {
                excluded.add(rule.pkg);
            }
        }
        // LinkedHashSet drops packages named by more than one rule while keeping their order.
        Set<String> appsToExclude = new LinkedHashSet<>(excluded);
        // The DNS server literal equals DNS_V4. Blocking mode makes reads on the descriptor wait
        // for packets.
        VpnService.Builder builder = new VpnService.Builder().setSession("\u05de\u05d2\u05df").setMtu(1500)
                .setBlocking(true).addAddress("10.111.222.1", 32).addDnsServer("10.111.222.53");
        if (ipv6) {
            builder.addAddress("fd66:6f6f:6400::1", 128).addDnsServer("fd66:6f6f:6400::53");
        }
        // Light mode routes only the resolver addresses into the tunnel, so only DNS is filtered.
        // Full mode routes everything and then, with "lan_bypass", carves out local ranges.
        if (prefs.isLightMode()) {
            builder.addRoute("10.111.222.53", 32);
            if (ipv6) {
                builder.addRoute("fd66:6f6f:6400::53", 128);
            }
        } else {
            builder.addRoute("0.0.0.0", 0);
            if (ipv6) {
                builder.addRoute("::", 0);
            }
            if (prefs.prefs.getBoolean("lan_bypass", true)) {
                for (Subnet subnet : (ArrayList<Subnet>) WatchdogUtils.buildRoutes()) {
                    try {
                        // Subnet.address packs an IPv4 address in its low 32 bits, and shifting
                        // out each byte gives the dotted form. Example: 0xC0A80000 becomes
                        // 192.168.0.0.
                        long address = subnet.address;
                        builder.excludeRoute(new IpPrefix(InetAddress.getByName((address >>> 24 & 0xffL) + "."
                                + (address >>> 16 & 0xffL) + "." + (address >>> 8 & 0xffL) + "." + (address & 0xffL)),
                                subnet.prefixLength));
                    } catch (Throwable ignored) {
                    }
                }
                if (ipv6) {
                    try {
                        // fe80::/10 is the IPv6 link-local range, kept off the tunnel alongside
                        // the IPv4 LAN ranges.
                        builder.excludeRoute(new IpPrefix(InetAddress.getByName("fe80::"), 10));
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
        try {
            // Disallowing this app keeps its own sockets, such as upstream DNS queries, outside
            // the tunnel. A package that cannot be disallowed, for example one no longer
            // installed, is skipped rather than failing the build.
            builder.addDisallowedApplication(getPackageName());
        } catch (Throwable ignored) {
        }
        for (String pkg : appsToExclude) {
            try {
                builder.addDisallowedApplication(pkg);
            } catch (Throwable ignored) {
            }
        }
        builder.setMetered(false);
        Network network = underlyingNetwork;
        if (network != null) {
            builder.setUnderlyingNetworks(new Network[]{network});
        }
        // Intent the system's VPN settings use to open the main screen.
        builder.setConfigureIntent(PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE));
        ParcelFileDescriptor descriptor;
        try {
            descriptor = builder.establish();
        } catch (Throwable e) {
            ShieldDatabase.logError("error", "establish: " + e.getMessage());
            descriptor = null;
        }
        if (descriptor == null) {
            return false;
        }
        ParcelFileDescriptor oldFd = tunFd;
        Thread oldThread = tunThread;
        tunFd = descriptor;
        // Swapping the stream under tunLock keeps writeToTunnel from writing to a stream built on
        // a descriptor that is about to close.
        synchronized (tunLock) {
            tunOut = new FileOutputStream(descriptor.getFileDescriptor());
        }
        hasIpv6 = ipv6;
        excludedApps = appsToExclude;
        lightMode = prefs.isLightMode();
        lanBypass = prefs.prefs.getBoolean("lan_bypass", true);
        PacketForwarder worker = tunnelWorker;
        // A worker that is still alive and running is reused across rebuilds; a missing, stopped
        // or dead one is replaced.
        if (worker == null || !(worker.thread.isAlive() && worker.running)) {
            PacketForwarder newWorker = new PacketForwarder(this);
            newWorker.thread.start();
            tunnelWorker = newWorker;
        }
        // The reader gets this descriptor explicitly, so the old reader keeps its own descriptor
        // until that one is closed below. Daemon status keeps the thread from holding up process
        // exit.
        Thread thread = new Thread(new TunnelReader(this, 3, descriptor), "shield-tun");
        thread.setDaemon(true);
        thread.start();
        tunThread = thread;
        running = true;
        // The old descriptor is closed and its thread interrupted only after the new reader has
        // started, so stopping the old reader never leaves the tunnel unread.
        if (oldFd != null) {
            try {
                oldFd.close();
            } catch (Throwable ignored) {
            }
        }
        if (oldThread != null) {
            oldThread.interrupt();
        }
        return true;
    }

    public final ConnectivityManager getConnectivity() {
        return (ConnectivityManager) connectivity.getValue();
    }

    public final NetworkStateTracker getFirewall() {
        return firewall;
    }

    /**
     * Returns (TCP sessions, UDP sessions) of the current worker, or (0, 0) when there is none.
     */
    public final Pair getTunnelStats() {
        PacketForwarder worker = tunnelWorker;
        if (worker != null) {
            return new Pair<>(worker.tcpSessions.size(), worker.udpSessions.size());
        }
        return new Pair<>(0, 0);
    }

    public final DnsResolver getResolver() {
        return resolver;
    }

    /**
     * Answers one DNS query packet from the tunnel and writes the reply back. The logged action
     * code is 0 for an upstream answer, 1 blocked, 2 cached, 3 safe-search rewrite and 4 upstream
     * failure. Any exception escapes unchecked through sneakyThrow.
     */
    public final void handlePacket(ParsedPacket packet) {
        try {
            int udpOffset = packet.headerOffset;
            // Example: with headerOffset 20, the UDP header starts at 20 and the payload at 28; a
            // length field of 41 gives 33 payload bytes unless the captured packet is shorter.
            int payloadStart = udpOffset + 8;
            // UDP length minus its header, bounded by the captured packet
            int payloadLength = RangesKt.coerceIn(ShieldHelpers.readShortBE(packet.raw, udpOffset + 4) - 8, 0,
                    packet.totalLength - udpOffset - 8);
            byte[] query = ArraysKt.copyOfRange(packet.raw, payloadStart, payloadLength + payloadStart);
            DnsQuestion question = DnsCodec.parseQuestion(query);
            // A payload that does not parse as a question gets no reply at all.
            if (question == null) {
                return;
            }
            long startTime = System.currentTimeMillis();
            InetSocketAddress local = new InetSocketAddress(InetAddress.getByAddress(packet.srcAddr), packet.srcPort());
            InetSocketAddress remote = new InetSocketAddress(InetAddress.getByAddress(packet.dstAddr), packet.dstPort());
            // 17 is UDP. An unresolved owner gives -1, which has no rule and so is filtered.
            int uid = findOwnerUid(17, local, remote);
            boolean filtered;
            // While paused nothing is filtered. Otherwise every app is filtered unless its rule
            // sets bypassDns.
            if (!prefs.isPaused()) {
                AppRule rule = (AppRule) ((Map) getFirewall().appStates).get(uid);
                filtered = rule == null || !rule.bypassDns;
            } else {
                filtered = false;
            }
            Verdict verdict;
            if (filtered) {
                verdict = dnsUpstream.match(question.name);
            } else {
                verdict = DomainMatcher.PASS;
            }
            String reason = verdict.reason;
            byte[] response;
            int action;
            if (verdict.blocked) {
                response = buildBlockedResponse(query, question);
                action = 1;
            } else {
                // Safe-search rewrites apply only to filtered A and AAAA queries, and a
                // search-engine match takes precedence over the YouTube one.
                String safeHost = null;
                int type = question.type;
                if (filtered && (type == 1 || type == 28)) {
                    String name = question.name;
                    boolean safeSearch = prefs.prefs.getBoolean("safe_search", false);
                    boolean youtubeRestrict = prefs.prefs.getBoolean("youtube_restrict", false);
                    if (safeSearch) {
                        for (String suffix : (List<String>) PublicSuffixes.suffixes) {
                            if (name.equals("www.google." + suffix) || name.equals("google." + suffix)) {
                                safeHost = "forcesafesearch.google.com";
                                break;
                            }
                        }
                        if (safeHost == null) {
                            if (name.equals("www.bing.com") || name.equals("bing.com")) {
                                safeHost = "strict.bing.com";
                            } else if (name.equals("duckduckgo.com") || name.equals("www.duckduckgo.com")) {
                                safeHost = "safe.duckduckgo.com";
                            }
                        }
                    }
                    if (safeHost == null && youtubeRestrict && Arrays.asList("www.youtube.com", "m.youtube.com",
                            "youtubei.googleapis.com", "youtube.googleapis.com", "www.youtube-nocookie.com")
                            .contains(name)) {
                        safeHost = "restrictmoderate.youtube.com";
                    }
                }
                if (safeHost != null) {
                    // resolve the safe host and answer the original question with its addresses
                    byte[] safeQuery = DnsCodec.buildQuery(question.id, question.type, safeHost);
                    DnsQuestion safeQuestion = DnsCodec.parseQuestion(safeQuery);
                    DnsResult safeResult = getResolver().resolve(safeQuery, safeQuestion);
                    List addresses = null;
                    if (safeResult != null) {
                        DnsAnswer safeAnswer = DnsCodec.parseResponse(safeResult.data);
                        if (safeAnswer != null) {
                            addresses = safeAnswer.getAddresses();
                        }
                    }
                    if (addresses == null) {
                        addresses = Collections.emptyList();
                    }
                    // Only addresses whose byte length fits the question type are kept: 4 bytes
                    // for A, 16 for AAAA. A failed or empty resolution yields a NOERROR reply with
                    // no answers.
                    int addressLength = type == 28 ? 16 : 4;
                    ArrayList<byte[]> records = new ArrayList<>();
                    for (String host : (List<String>) addresses) {
                        byte[] bytes;
                        try {
                            bytes = InetAddress.getByName(host).getAddress();
                        } catch (Throwable e) {
                            bytes = null;
                        }
                        if (bytes != null && bytes.length == addressLength) {
                            records.add(bytes);
                        }
                    }
                    // Answers are appended one by one in the same layout as in
                    // buildBlockedResponse, and ANCOUNT is set to their count at the end. Example:
                    // two A addresses give a response of end + 32 bytes with ANCOUNT 2.
                    int end = question.end;
                    response = new byte[end];
                    System.arraycopy(query, 0, response, 0, end);
                    response[2] = (byte) (query[2] & 1 | 0x80);
                    response[3] = (byte) 128;
                    ShieldHelpers.writeShortBE(response, 4, 1);
                    ShieldHelpers.writeShortBE(response, 6, 0);
                    ShieldHelpers.writeShortBE(response, 8, 0);
                    ShieldHelpers.writeShortBE(response, 10, 0);
                    for (byte[] record : records) {
                        int answerLength = record.length + 12;
                        byte[] answer = new byte[answerLength];
                        answer[0] = -64;
                        answer[1] = 12;
                        ShieldHelpers.writeShortBE(answer, 2, type);
                        ShieldHelpers.writeShortBE(answer, 4, 1);
                        ShieldHelpers.writeIntBE(answer, 6, 300);
                        ShieldHelpers.writeShortBE(answer, 10, record.length);
                        System.arraycopy(record, 0, answer, 12, record.length);
                        int length = response.length;
                        response = Arrays.copyOf(response, length + answerLength);
                        System.arraycopy(answer, 0, response, length, answerLength);
                    }
                    ShieldHelpers.writeShortBE(response, 6, records.size());
                    reason = "safe:".concat(safeHost);
                    action = 3;
                } else {
                    DnsResult result = getResolver().resolve(query, question);
                    // When no upstream answers, the client gets SERVFAIL (130 is 0x80 + 2), and
                    // the resolver's last error text is logged as the reason.
                    if (result == null) {
                        int end = question.end;
                        response = new byte[end];
                        System.arraycopy(query, 0, response, 0, end);
                        // RA set with rcode SERVFAIL
                        response[2] = (byte) (query[2] & 1 | 0x80);
                        response[3] = (byte) 130;
                        ShieldHelpers.writeShortBE(response, 4, 1);
                        ShieldHelpers.writeShortBE(response, 6, 0);
                        ShieldHelpers.writeShortBE(response, 8, 0);
                        ShieldHelpers.writeShortBE(response, 10, 0);
                        reason = getResolver().lastErrorMessage;
                        action = 4;
                    } else {
                        response = result.data;
                        action = result.cached ? 2 : 0;
                        reason = result.via;
                        DnsAnswer answer = DnsCodec.parseResponse(response);
                        if (answer != null) {
                            // With "cname_check" on, the target of each CNAME record (type 5) is
                            // matched too. The first blocked target replaces the whole upstream
                            // answer with the blocked reply.
                            if (filtered && prefs.prefs.getBoolean("cname_check", true)) {
                                for (Object item : answer.records) {
                                    DnsRecord record = (DnsRecord) item;
                                    if (record.type != 5) {
                                        continue;
                                    }
                                    Verdict cnameVerdict = dnsUpstream.match(record.data);
                                    if (cnameVerdict.blocked) {
                                        response = buildBlockedResponse(query, question);
                                        reason = "cname:" + cnameVerdict.reason;
                                        action = 1;
                                        break;
                                    }
                                }
                            }
                            // Blocked answers do not enter hostCache; allowed ones map every
                            // returned address to the queried name for connection logging.
                            if (action != 1 && !answer.getAddresses().isEmpty()) {
                                synchronized (hostCache) {
                                    for (String address : (List<String>) answer.getAddresses()) {
                                        hostCache.put(address, question.name);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A reply must fit one 1500-byte packet after the IP and UDP headers: 20 + 8 bytes for
            // IPv4 leaves 1472 bytes of payload, and 40 + 8 for IPv6 leaves 1452.
            int maxPayload = 1500 - (packet.ipVersion == 4 ? 28 : 48);
            if (response.length > maxPayload) {
                // keep only the question section and set the TC bit
                response = Arrays.copyOf(response, question.end);
                // The TC bit (0x02) tells the client to retry over TCP; redirectDns forwards TCP
                // port 53 aimed at the resolver address to a network DNS server.
                response[2] |= 2;
                ShieldHelpers.writeShortBE(response, 6, 0);
                ShieldHelpers.writeShortBE(response, 8, 0);
                ShieldHelpers.writeShortBE(response, 10, 0);
            }
            // Source and destination are swapped so the reply appears to come from the resolver
            // address the query was sent to.
            writeToTunnel(DnsCodec.buildUdpPacket(packet.dstPort(), packet.srcPort(), 0, response.length,
                    packet.dstAddr, packet.srcAddr, response));
            // Counter 0 counts every answered query and counter 1 the blocked ones. Only action 1
            // counts as blocked, so a CNAME block is counted and a safe-search rewrite is not.
            ShieldDatabase.incrementCounter(uid, 0);
            if (action == 1) {
                ShieldDatabase.incrementCounter(uid, 1);
            }
            if (prefs.prefs.getBoolean("log_dns", true)) {
                ShieldDatabase.enqueueLog(new DnsLogInsert(uid, question.name, question.type, action, reason,
                        (int) (System.currentTimeMillis() - startTime)));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Periodic self-check. On every call it records a heartbeat and refreshes the always-on and
     * lockdown caches. While running, it also restarts a dead or idle forwarder, rebuilds a tunnel
     * whose reader died, logs a silent upstream, ends an expired pause, and refreshes the
     * notification and status export.
     */
    public final void checkHealth() {
        // The heartbeat is written even when not running; after an unclean stop, onStartCommand
        // reports it as the last time protection was seen alive.
        prefs.prefs.edit().putLong("heartbeat", System.currentTimeMillis()).apply();
        Boolean alwaysOn;
        try {
            alwaysOn = isAlwaysOn();
        } catch (Throwable e) {
            alwaysOn = null;
        }
        alwaysOnCache = alwaysOn;
        Boolean lockdown;
        try {
            lockdown = isLockdownEnabled();
        } catch (Throwable e) {
            lockdown = null;
        }
        lockdownCache = lockdown;
        if (!running) {
            return;
        }
        PacketForwarder worker = tunnelWorker;
        // A worker counts as stuck when its lastActivity is more than 20 seconds old.
        if (worker == null || !worker.thread.isAlive() || !worker.running
                || System.currentTimeMillis() - worker.lastActivity > 20000L) {
            ShieldDatabase.logError("repair",
                    "\u05de\u05e0\u05d5\u05e2 \u05d4\u05d7\u05d9\u05d1\u05d5\u05e8\u05d9\u05dd \u05e0\u05ea\u05e7\u05e2 \u05d5\u05d4\u05d5\u05e4\u05e2\u05dc \u05de\u05d7\u05d3\u05e9");
            if (worker != null) {
                // Clearing running and waking the selector let the old loop exit. join waits at
                // most 2 seconds, and a new worker is started either way.
                worker.running = false;
                worker.selector.wakeup();
                try {
                    worker.thread.join(2000L);
                } catch (Throwable ignored) {
                }
            }
            PacketForwarder newWorker = new PacketForwarder(this);
            newWorker.thread.start();
            tunnelWorker = newWorker;
        }
        Thread thread = tunThread;
        // A dead reader means nothing reads the tunnel any more, so the whole tunnel is rebuilt.
        if (thread == null || !thread.isAlive()) {
            ShieldDatabase.logError("repair",
                    "\u05e7\u05d5\u05e8\u05d0 \u05d4-VPN \u05e0\u05e2\u05e6\u05e8: \u05d1\u05d5\u05e0\u05d4 \u05d0\u05ea \u05d4-VPN \u05de\u05d7\u05d3\u05e9");
            establishTunnel();
        }
        long now = System.currentTimeMillis();
        long lastSuccess = getResolver().lastSuccess.get();
        // Logs only when three things hold: the latest error is newer than the latest success, the
        // last success is over 3 minutes old, and the previous such log is over 30 minutes old.
        // Example: success at 0 s, error at 10 s and a check at 200 s give a log, unless one was
        // written in the prior 30 minutes.
        if (getResolver().lastError.get() > lastSuccess && now - lastSuccess > 180000L
                && now - lastRebindKickMs > 1800000L) {
            lastRebindKickMs = now;
            ShieldDatabase.logError("dns",
                    "\u05e9\u05e8\u05ea \u05d4-DNS \u05d4\u05de\u05d5\u05e6\u05e4\u05df \u05dc\u05d0 \u05e2\u05d5\u05e0\u05d4 ("
                    + getResolver().lastErrorMessage + "); \u05e2\u05d5\u05d1\u05e8 \u05dc\u05d2\u05d9\u05d1\u05d5\u05d9");
        }
        long pausedUntil = prefs.getPausedUntil();
        // A pause whose end time has passed is cleared to 0, and pauseProtection then logs the
        // change and resets sessions and cache. The lower bound of 1 keeps the cleared value 0
        // from matching again.
        if (1L <= pausedUntil && pausedUntil <= now) {
            prefs.prefs.edit().putLong("paused_until", 0L).apply();
            pauseProtection();
        }
        updateNotification();
        StatusReporter.INSTANCE.exportStatus(this);
    }

    public final void startReload() {
        // VpnTask 8 runs on the single task thread, so overlapping reload requests queue up rather
        // than run at once.
        taskExecutor.execute(new VpnTask(this, 8));
    }

    /**
     * Same as startReload.
     */
    public final void reloadRules() {
        startReload();
    }

    public final DomainMatcher getBlocklists() {
        return dnsUpstream;
    }

    /**
     * The first connection of an app uid, through the firewall's lock (FirstSeenReference): event
     * "first_online" and, with "notify_first_online" on, an alert in the apps channel that offers
     * to allow the app when its rule blocks it on Wi-Fi and mobile, else to block it.
     */
    public final void firstSeen(int uid) {
        // Every first connection is logged under "first_online", whether or not a notification
        // follows.
        String name = AppRegistry.labelForUid(uid);
        ShieldDatabase.logError("first_online", name + " \u05d4\u05ea\u05d7\u05d1\u05e8\u05d4 \u05dc\u05d0\u05d9\u05e0\u05d8\u05e8\u05e0\u05d8 \u05d1\u05e4\u05e2\u05dd \u05d4\u05e8\u05d0\u05e9\u05d5\u05e0\u05d4");
        if (prefs.prefs.getBoolean("notify_first_online", true)) {
            List entries = (List) ((Map) AppRegistry.byUid).get(uid);
            // Uses the package of the first registry entry for the uid, or an empty string when
            // there is none; an empty package turns off both actions offered by the notification.
            String pkg = entries == null || entries.isEmpty() ? "" : ((AppEntry) entries.get(0)).packageName;
            AppRule rule = (AppRule) ((Map) getFirewall().appStates).get(uid);
            // A rule that blocks only one of Wi-Fi and mobile counts as not blocked here.
            boolean blocked = rule != null && rule.blockWifi && rule.blockMobile;
            NotificationHelper.showPackageNotification(this, pkg,
                    name + " \u05de\u05ea\u05d7\u05d1\u05e8\u05ea \u05dc\u05d0\u05d9\u05e0\u05d8\u05e8\u05e0\u05d8 \u05d1\u05e4\u05e2\u05dd \u05d4\u05e8\u05d0\u05e9\u05d5\u05e0\u05d4",
                    "\u05d4\u05d0\u05e4\u05dc\u05d9\u05e7\u05e6\u05d9\u05d4 \u05d9\u05e6\u05e8\u05d4 \u05d7\u05d9\u05d1\u05d5\u05e8 \u05e8\u05d0\u05e9\u05d5\u05df \u05dc\u05e8\u05e9\u05ea.",
                    !pkg.isEmpty() && !blocked, !pkg.isEmpty() && blocked);
        }
    }

    /**
     * Applies a pause or resume already stored in prefs: it logs the state, drops the forwarder's
     * sessions, clears the resolver cache and refreshes the notification. While paused, it
     * schedules VpnTask 6 for 500 ms after the pause ends. Example: a pause ending 60 s from now
     * gives a delay of 60,500 ms.
     */
    public final void pauseProtection() {
        String message;
        if (prefs.isPaused()) {
            String until = new SimpleDateFormat("dd.MM HH:mm", Locale.getDefault()).format(new Date(prefs.getPausedUntil()));
            message = "\u05d4\u05d4\u05d2\u05e0\u05d4 \u05d4\u05d5\u05e9\u05d4\u05ea\u05d4 \u05e2\u05d3 ".concat(until);
        } else {
            message = "\u05d4\u05d4\u05d2\u05e0\u05d4 \u05d7\u05d5\u05d3\u05e9\u05d4";
        }
        ShieldDatabase.logError("pause", message);
        PacketForwarder worker = tunnelWorker;
        if (worker != null) {
            worker.resetSessions();
        }
        getResolver().cache.clear();
        updateNotification();
        if (prefs.isPaused()) {
            ScheduledExecutorService scheduler = this.scheduler;
            if (scheduler != null) {
                // Skipped when no scheduler exists, which is the case while the tunnel is not
                // running.
                scheduler.schedule(new VpnTask(this, 6), prefs.getPausedUntil() - System.currentTimeMillis() + 500,
                        TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * prefs must be set before loadUpstreams reads it, and lists, firewall and resolver before
     * instance publishes the service.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        // Preferences come first because loadUpstreams below reads them.
        prefs = SettingsStore.get(this);
        lists = new ListManager(this);
        firewall = new NetworkStateTracker(this);
        // isConnectionAllowed invokes this lock with a uid the first time it sees that uid, which
        // calls firstSeen.
        getFirewall().lock = new FirstSeenReference(1, this, ShieldVpnService.class, "firstSeen", "firstSeen(I)V", 0, 1);
        // The resolver receives a reference to fallbackTransports rather than a list, so each
        // later call builds servers from the dnsServers and hasIpv6 values at that moment.
        resolver = new DnsResolver(loadUpstreams(),
                new FallbackTransportsReference(0, this, ShieldVpnService.class, "fallbackTransports",
                "fallbackTransports()Ljava/util/List;", 0, 2));
        instance = this;
    }

    @Override
    public final void onDestroy() {
        // A destroy while running without stopVpn means the system stopped the service. After
        // teardown, a 5-second alarm to WatchdogReceiver is set only when "enabled" is still true.
        if (!cleanStop && running) {
            ShieldDatabase.logError("stop",
                    "\u05d4\u05e9\u05d9\u05e8\u05d5\u05ea \u05e0\u05e1\u05d2\u05e8 \u05e2\u05dc \u05d9\u05d3\u05d9 \u05d4\u05de\u05e2\u05e8\u05db\u05ea");
            teardown();
            if (prefs.prefs.getBoolean("enabled", false)) {
                ShieldDatabase.logError("watchdog",
                        "\u05d4\u05e4\u05e2\u05dc\u05d4 \u05de\u05d7\u05d3\u05e9 \u05ea\u05d5\u05da \u05db\u05de\u05d4 \u05e9\u05e0\u05d9\u05d5\u05ea (\u05d4\u05e9\u05d9\u05e8\u05d5\u05ea \u05e0\u05e1\u05d2\u05e8)");
                // setAndAllowWhileIdle lets the alarm fire in Doze.
                getSystemService(AlarmManager.class)
                        .setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 5000L,
                        PendingIntent.getBroadcast(this, 1, new Intent(this, WatchdogReceiver.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }
        // shutdownNow interrupts running tasks in both pools and drops queued ones.
        instance = null;
        ioExecutor.shutdownNow();
        taskExecutor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public final void onRevoke() {
        // The system calls this when it takes the VPN away from the app.
        ShieldDatabase.logError("revoked",
                "\u05de\u05e2\u05e8\u05db\u05ea \u05d0\u05e0\u05d3\u05e8\u05d5\u05d0\u05d9\u05d3 \u05e0\u05d9\u05ea\u05e7\u05d4 \u05d0\u05ea \u05d4-VPN: \u05d0\u05e4\u05dc\u05d9\u05e7\u05e6\u05d9\u05d9\u05ea VPN \u05d0\u05d7\u05e8\u05ea \u05d4\u05d5\u05e4\u05e2\u05dc\u05d4, \u05d0\u05d5 \u05e9\u05d4-VPN \u05db\u05d5\u05d1\u05d4 \u05d1\u05d4\u05d2\u05d3\u05e8\u05d5\u05ea");
        NotificationHelper.showProblemNotification(this,
                "\u05d0\u05e4\u05dc\u05d9\u05e7\u05e6\u05d9\u05d9\u05ea VPN \u05d0\u05d7\u05e8\u05ea \u05ea\u05e4\u05e1\u05d4 \u05d0\u05ea \u05de\u05e7\u05d5\u05dd \u05d4\u05d4\u05d2\u05e0\u05d4, \u05d0\u05d5 \u05e9\u05d4-VPN \u05db\u05d5\u05d1\u05d4 \u05d1\u05d4\u05d2\u05d3\u05e8\u05d5\u05ea. \u05dc\u05d7\u05e5 \u05db\u05d3\u05d9 \u05dc\u05d4\u05e4\u05e2\u05d9\u05dc \u05e9\u05d5\u05d1.",
                NotificationHelper.createMainActivityIntent$default(NotificationHelper.instance, this, "diag", 4));
        // teardown clears running, so the onDestroy that follows stopSelf skips both the kill log
        // and the watchdog alarm. clean_stop keeps the next start from reporting an unclean stop.
        teardown();
        prefs.putBoolean("clean_stop", true);
        stopForeground(STOP_FOREGROUND_REMOVE);
        stopSelf();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        NotificationHelper notifications = NotificationHelper.instance;
        // The foreground notification, id 1, is posted on every start command before any other
        // step, because a service started in the foreground must call startForeground promptly.
        // updateNotification later replaces it through the same id.
        Notification notification = notifications.buildStatusNotification(this, "\u05de\u05ea\u05d7\u05d9\u05dc...", prefs.isPaused());
        // On API 34+ the typed call tries FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED and then
        // FOREGROUND_SERVICE_TYPE_SPECIAL_USE. A second failure is only logged.
        if (Build.VERSION.SDK_INT >= 34) {
            try {
                startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED);
            } catch (Throwable e) {
                try {
                    startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
                } catch (Throwable e2) {
                    ShieldDatabase.logError("error", "startForeground \u05e0\u05db\u05e9\u05dc: " + e2.getMessage());
                }
            }
        } else {
            startForeground(1, notification);
        }
        // A stop request also passes through startForeground above before stopVpn removes the
        // notification.
        String action = intent != null ? intent.getAction() : null;
        if ("ai.jalvalix.shield.STOP".equals(action)) {
            stopVpn();
            // The system does not restart a stopped service.
            return START_NOT_STICKY;
        }
        // This is the VpnService interface action, which the system sends when it starts the
        // service itself.
        if ("android.net.VpnService".equals(action)) {
            ShieldDatabase.logError("start",
                    "\u05d4\u05d5\u05e4\u05e2\u05dc \u05e2\u05dc \u05d9\u05d3\u05d9 \u05f4VPN \u05e9\u05e4\u05d5\u05e2\u05dc \u05ea\u05de\u05d9\u05d3\u05f4");
        }
        if (intent == null) {
            ShieldDatabase.logError("start",
                    "\u05d4\u05d5\u05e4\u05e2\u05dc \u05de\u05d7\u05d3\u05e9 \u05e2\u05dc \u05d9\u05d3\u05d9 \u05d4\u05de\u05e2\u05e8\u05db\u05ea \u05d0\u05d7\u05e8\u05d9 \u05e9\u05e0\u05e1\u05d2\u05e8");
        }
        // Marks protection as wanted, so onDestroy schedules a restart if the system kills the
        // service.
        prefs.putBoolean("enabled", true);
        // A start while already running skips all the setup below; only the foreground
        // notification and "enabled" are refreshed.
        if (!running) {
            // clean_stop false together with a recorded heartbeat means the last run ended without
            // stopVpn, onRevoke or a failed start setting the key. The heartbeat time and the
            // latest process exit record are then logged.
            if (!prefs.prefs.getBoolean("clean_stop", true) && prefs.prefs.getLong("heartbeat", 0L) > 0L) {
                long heartbeat = prefs.prefs.getLong("heartbeat", 0L);
                String lastSeen = new SimpleDateFormat("dd.MM HH:mm", Locale.getDefault()).format(new Date(heartbeat));
                List exitReasons;
                try {
                    // Asks for at most one record for this package, with pid 0 meaning any
                    // process; any failure gives an empty list.
                    exitReasons = getSystemService(ActivityManager.class)
                            .getHistoricalProcessExitReasons(getPackageName(), 0, 1);
                } catch (Throwable e) {
                    exitReasons = Collections.emptyList();
                }
                ApplicationExitInfo info = exitReasons.isEmpty() ? null : (ApplicationExitInfo) exitReasons.get(0);
                String details = "";
                // The description, when present, is appended in parentheses after the reason text.
                if (info != null) {
                    String exitReason = WatchdogUtils.describeStatus(info.getReason());
                    String description = info.getDescription();
                    if (description != null) {
                        details = " (" + description + ")";
                    }
                    details = "\u05d4\u05e1\u05d9\u05d1\u05d4 \u05dc\u05e4\u05d9 \u05d4\u05de\u05e2\u05e8\u05db\u05ea: "
                            + exitReason + details;
                }
                ShieldDatabase.logError("killed",
                        "\u05d4\u05d4\u05d2\u05e0\u05d4 \u05e0\u05e2\u05e6\u05e8\u05d4 \u05d1\u05dc\u05d9 \u05db\u05d9\u05d1\u05d5\u05d9 \u05de\u05e1\u05d5\u05d3\u05e8 \u05d1\u05e1\u05d1\u05d9\u05d1\u05d5\u05ea "
                        + lastSeen + ". " + details);
            }
            // clean_stop stays false for the whole run, so only an orderly stop or a failed start
            // sets it back before the next start.
            prefs.putBoolean("clean_stop", false);
            cleanStop = false;
            // A lastRefresh of 0 means the app registry has never been refreshed.
            if (AppRegistry.lastRefresh == 0L) {
                AppRegistry.refresh(this);
            }
            getFirewall().updateAppStates();
            // A failed registration leaves networkCallback null, so the next start tries again.
            // The active network and its DNS servers are read directly so they are set before any
            // callback arrives.
            if (networkCallback == null) {
                NetworkChangeCallback callback = new NetworkChangeCallback(this);
                try {
                    getConnectivity().registerDefaultNetworkCallback(callback);
                    networkCallback = callback;
                } catch (Throwable ignored) {
                }
                Network activeNetwork = getConnectivity().getActiveNetwork();
                if (activeNetwork != null) {
                    underlyingNetwork = activeNetwork;
                    LinkProperties linkProperties = getConnectivity().getLinkProperties(activeNetwork);
                    if (linkProperties != null) {
                        dnsServers = linkProperties.getDnsServers();
                    }
                }
            }
            // The flag is set before registering, so teardown will try to unregister both
            // receivers; each unregister there ignores errors.
            if (!receiversRegistered) {
                receiversRegistered = true;
                IntentFilter screenFilter = new IntentFilter();
                screenFilter.addAction("android.intent.action.SCREEN_OFF");
                screenFilter.addAction("android.intent.action.SCREEN_ON");
                registerReceiver(screenReceiver, screenFilter, RECEIVER_EXPORTED);
                IntentFilter packageFilter = new IntentFilter();
                packageFilter.addAction("android.intent.action.PACKAGE_ADDED");
                packageFilter.addAction("android.intent.action.PACKAGE_REPLACED");
                packageFilter.addAction("android.intent.action.PACKAGE_FULLY_REMOVED");
                packageFilter.addDataScheme("package");
                registerReceiver(packageReceiver, packageFilter, RECEIVER_EXPORTED);
            }
            // establish returns null when VPN consent is missing. teardown releases the network
            // callback and receivers registered above, and clean_stop is set so the next start
            // does not report an unclean stop.
            if (!establishTunnel()) {
                ShieldDatabase.logError("error",
                        "\u05dc\u05d0 \u05e0\u05d9\u05ea\u05df \u05dc\u05e4\u05ea\u05d5\u05d7 \u05d0\u05ea \u05d4-VPN: \u05e6\u05e8\u05d9\u05da \u05dc\u05d0\u05e9\u05e8 \u05d0\u05d5\u05ea\u05d5 \u05de\u05d7\u05d3\u05e9");
                NotificationHelper.showProblemNotification(this,
                        "\u05e6\u05e8\u05d9\u05da \u05dc\u05d0\u05e9\u05e8 \u05d0\u05ea \u05d4-VPN \u05de\u05d7\u05d3\u05e9. \u05dc\u05d7\u05e5 \u05db\u05d0\u05df \u05db\u05d3\u05d9 \u05dc\u05e4\u05ea\u05d5\u05d7 \u05d0\u05ea \u05d4\u05d0\u05e4\u05dc\u05d9\u05e7\u05e6\u05d9\u05d4.",
                        NotificationHelper.createMainActivityIntent$default(notifications, this, null, 6));
                teardown();
                prefs.putBoolean("clean_stop", true);
                stopSelf();
            } else {
                startedAt = System.currentTimeMillis();
                ShieldDatabase.logError("start",
                        prefs.isLightMode()
                        ? "\u05d4\u05d4\u05d2\u05e0\u05d4 \u05e4\u05d5\u05e2\u05dc\u05ea (\u05de\u05e6\u05d1 \u05e7\u05dc, DNS \u05d1\u05dc\u05d1\u05d3)"
                        : "\u05d4\u05d4\u05d2\u05e0\u05d4 \u05e4\u05d5\u05e2\u05dc\u05ea");
                getSystemService(NotificationManager.class).cancel(2);
                // VpnTask 1 runs once on the task thread right after the tunnel comes up.
                taskExecutor.execute(new VpnTask(this, 1));
                // Five periodic jobs share one scheduler thread with fixed delays, so they never
                // overlap and a slow run pushes back its own next run. They run every 60 s from 5
                // s, every 30 min from 20 s, hourly from 60 s, every 6 h from 2 min, and hourly
                // from 30 s.
                ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor(new ShieldThreadFactory(1));
                scheduledExecutorService.scheduleWithFixedDelay(new VpnTask(this, 11), 5L, 60L, TimeUnit.SECONDS);
                scheduledExecutorService.scheduleWithFixedDelay(new VpnTask(this, 12), 20L, 1800L, TimeUnit.SECONDS);
                scheduledExecutorService.scheduleWithFixedDelay(new VpnTask(this, 13), 60L, 3600L, TimeUnit.SECONDS);
                scheduledExecutorService.scheduleWithFixedDelay(new VpnTask(this, 14), 120L, 21600L, TimeUnit.SECONDS);
                scheduledExecutorService.scheduleWithFixedDelay(new VpnTask(this, 15), 30L, 3600L, TimeUnit.SECONDS);
                scheduler = scheduledExecutorService;
                // With "sensor_monitor" on, a StartupTask is posted to SensorState's handler;
                // teardown posts VpnTask 0 to the same handler.
                if (prefs.prefs.getBoolean("sensor_monitor", true)) {
                    Context applicationContext = getApplicationContext();
                    SensorState.handler.post(new StartupTask(applicationContext, 0));
                }
                WatchdogUtils.scheduleWatchdog(this);
            }
        }
        // The system restarts the service with a null intent after killing it.
        return START_STICKY;
    }

    public final void triggerUpdate() {
        taskExecutor.execute(new VpnTask(this, 5));
    }

    /**
     * Asks the system which uid owns a connection; protocol is an IP protocol number (6 for TCP,
     * 17 for UDP). Any failure returns -1, which matches no app rule.
     */
    public final int findOwnerUid(int protocol, InetSocketAddress local, InetSocketAddress remote) {
        try {
            return getConnectivity().getConnectionOwnerUid(protocol, local, remote);
        } catch (Throwable e) {
            return -1;
        }
    }

    /**
     * Loads all lists into a new matcher and publishes it with one volatile write. A failure is
     * logged, and an exception or a null result leaves the previous matcher in place.
     */
    public final void loadRules() {
        DomainMatcher matcher;
        try {
            matcher = lists.loadAll();
        } catch (Throwable e) {
            ShieldDatabase.logError("error", "\u05d8\u05e2\u05d9\u05e0\u05ea \u05e8\u05e9\u05d9\u05de\u05d5\u05ea: " + e.getMessage());
            matcher = null;
        }
        if (matcher == null) {
            return;
        }
        dnsUpstream = matcher;
    }

    /**
     * Queues VpnTask 3 to run in 30 s, with at most one pending at a time through retryScheduled.
     * Without a scheduler the flag is cleared, so a later call can try again.
     */
    public final void scheduleRetry() {
        if (retryScheduled) {
            return;
        }
        retryScheduled = true;
        ScheduledExecutorService scheduler = this.scheduler;
        if (scheduler == null || scheduler.schedule(new VpnTask(this, 3), 30L, TimeUnit.SECONDS) == null) {
            retryScheduled = false;
        }
    }

    /**
     * cleanStop is set and "enabled" cleared before teardown, so the following onDestroy neither
     * logs a kill nor schedules a watchdog restart.
     */
    public final void stopVpn() {
        cleanStop = true;
        prefs.putBoolean("enabled", false);
        ShieldDatabase.logError("stop",
                "\u05d4\u05d4\u05d2\u05e0\u05d4 \u05db\u05d5\u05d1\u05ea\u05d4 \u05de\u05d4\u05d0\u05e4\u05dc\u05d9\u05e7\u05e6\u05d9\u05d4");
        teardown();
        prefs.putBoolean("clean_stop", true);
        stopForeground(STOP_FOREGROUND_REMOVE);
        stopSelf();
    }

    public final InetSocketAddress redirectDns(int protocol, InetAddress address, int port) {
        try {
            if (!address.equals(DNS_V4) && !address.equals(DNS_V6)) {
                // DNS over TLS would bypass filtering
                if (prefs.prefs.getBoolean("block_dns_bypass", true)) {
                    if (!prefs.isPaused() && port == 853) {
                        return null;
                    }
                }
                return new InetSocketAddress(address, port);
            }
            if (protocol == 6 && port == 53) {
                InetAddress ipv4Server = null;
                for (InetAddress server : dnsServers) {
                    if (server instanceof Inet4Address) {
                        ipv4Server = server;
                        break;
                    }
                }
                InetAddress target = ipv4Server == null ? InetAddress.getByName("9.9.9.9") : ipv4Server;
                return new InetSocketAddress(target, 53);
            }
            return null;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Stops what onStartCommand and establishTunnel set up. running is cleared first, so a
     * checkHealth that starts afterwards returns before its repair steps. Fields are checked and
     * cleared along the way, so a second call skips the scheduler, listener, worker and descriptor
     * steps; the SensorState post and the counter flush run again.
     */
    public final void teardown() {
        running = false;
        ExecutorService scheduler = this.scheduler;
        if (scheduler != null) {
            scheduler.shutdownNow();
        }
        this.scheduler = null;
        SensorState.handler.post(new VpnTask(this, 0));
        if (receiversRegistered) {
            receiversRegistered = false;
            try {
                unregisterReceiver(screenReceiver);
            } catch (Throwable ignored) {
            }
            try {
                unregisterReceiver(packageReceiver);
            } catch (Throwable ignored) {
            }
        }
        NetworkChangeCallback callback = networkCallback;
        if (callback != null) {
            try {
                getConnectivity().unregisterNetworkCallback(callback);
            } catch (Throwable ignored) {
            }
        }
        networkCallback = null;
        // The worker is stopped the same way checkHealth does it: running false, a selector
        // wakeup, and a join of at most 2 seconds.
        PacketForwarder worker = tunnelWorker;
        if (worker != null) {
            worker.running = false;
            worker.selector.wakeup();
            try {
                worker.thread.join(2000L);
            } catch (Throwable ignored) {
            }
        }
        tunnelWorker = null;
        // tunFd and tunOut are cleared before the descriptor closes. tunOut is cleared under
        // tunLock, so a write in progress finishes first and later writes are dropped.
        ParcelFileDescriptor fd = tunFd;
        tunFd = null;
        synchronized (tunLock) {
            tunOut = null;
        }
        if (fd != null) {
            try {
                fd.close();
            } catch (Throwable ignored) {
            }
        }
        // Counters are flushed last, after the worker and the descriptor have been stopped.
        ShieldDatabase.INSTANCE.flushCounters();
    }

    /**
     * Sums the per-uid statistics: the blocked figure is DNS blocks plus connection blocks, shown
     * against total DNS queries. Example: uids with dnsB 3 and 5 and connB 2 show 10 blocked. %,d
     * groups digits by the default locale, so 12345 becomes 12,345 in an English locale. While
     * paused, the text shows the resume time instead, and id 1 replaces the foreground
     * notification.
     */
    public final void updateNotification() {
        Collection stats = ShieldDatabase.loadUidStats().values();
        long totalQueries = 0L;
        for (Object item : stats) {
            totalQueries += ((UidStat) item).dnsQ;
        }
        long blockedQueries = 0L;
        for (Object item : stats) {
            blockedQueries += ((UidStat) item).dnsB;
        }
        long blockedConnections = 0L;
        for (Object item : stats) {
            blockedConnections += ((UidStat) item).connB;
        }
        long blockedCount = blockedQueries + blockedConnections;
        String body;
        if (prefs.isPaused()) {
            String until = new SimpleDateFormat("dd.MM HH:mm", Locale.getDefault()).format(new Date(prefs.getPausedUntil()));
            body = "\u05d7\u05d5\u05d6\u05e8 \u05dc\u05e4\u05e2\u05d5\u05dc \u05d1-".concat(until);
        } else {
            String blockedText = String.format("%,d", blockedCount);
            String queriesText = String.format("%,d", totalQueries);
            body = "\u05d4\u05d9\u05d5\u05dd: " + blockedText + " \u05d7\u05e1\u05d9\u05de\u05d5\u05ea \u05de\u05ea\u05d5\u05da "
                    + queriesText + " \u05d1\u05e7\u05e9\u05d5\u05ea" + (prefs.isLightMode() ? " (\u05de\u05e6\u05d1 \u05e7\u05dc)" : "");
        }
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.notify(1, NotificationHelper.instance.buildStatusNotification(this, body, prefs.isPaused()));
    }


    /**
     * Writes one whole packet while holding tunLock, so packets from different threads never
     * interleave and no write meets a stream in mid-swap. With no stream the packet is dropped,
     * and write errors are ignored.
     */
    public final void writeToTunnel(byte[] packet) {
        synchronized (tunLock) {
            try {
                FileOutputStream out = tunOut;
                if (out != null) {
                    out.write(packet);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Rethrows any Throwable without declaring it: the cast to T is unchecked and erased, so no
     * ClassCastException occurs and the original exception propagates. The RuntimeException return
     * type lets callers write throw sneakyThrow(e), which the compiler accepts as ending the path.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
