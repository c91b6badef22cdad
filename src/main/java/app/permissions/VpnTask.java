/*
 * Runs background jobs for the VPN service, chosen by taskId, each reading or updating fields of
 * the ShieldVpnService it holds. The jobs stop sensor monitoring, reload rules, refresh stale
 * lists and check IPv6 and tunnel settings for changes that need a notice. Others replace the DNS
 * resolver's upstreams, pause protection, run health checks and app scans, and prune logs. Ids 12,
 * 13 and the default only queue job 7, 4 or 2 on the service's taskExecutor. Several jobs catch
 * throwables and report them to WatchdogUtils instead of letting them propagate.
 */
package app.permissions;

import ai.jalvalix.shield.vpn.ShieldVpnService;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;

import app.check.ShieldHelpers;
import app.check.WatchdogUtils;
import kotlin.collections.CollectionsKt;
import common.SettingsStore;
import app.db.AppRule;
import app.db.LogPruner;
import app.db.ShieldDatabase;
import app.dns.DnsResolver;
import app.dns.PacketForwarder;
import app.dns.Upstream;
import app.lists.ListManager;
import app.notice.ServiceNotice;
import app.permissions.PackageScanner;
import references.FallbackTransportsReference;

import java.util.ArrayList;

public final class VpnTask implements Runnable {
    public final int taskId;
    public final ShieldVpnService service;

    public VpnTask(ShieldVpnService service, int taskId) {
        this.taskId = taskId;
        this.service = service;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                // Undoes StartupTask job 0. It runs only when monitoring was started and clears
                // the flag first, so a second call does nothing.
                if (SensorState.started) {
                    SensorState.started = false;
                    CameraAlertCallback cameraAlertCallback = SensorState.cameraCallback;
                    Context context = this.service;
                    if (cameraAlertCallback != null) {
                        try {
                            // Managers come from the application context. A failed unregister is
                            // reported, and the mic callback is still unregistered afterwards.
                            CameraManager cameraManager = context.getApplicationContext().getSystemService(CameraManager.class);
                            cameraManager.unregisterAvailabilityCallback(cameraAlertCallback);
                        } catch (Throwable t) {
                            WatchdogUtils.failure(t);
                        }
                    }

                    MicAlertCallback micAlertCallback = SensorState.micCallback;
                    if (micAlertCallback != null) {
                        try {
                            AudioManager audioManager = context.getApplicationContext().getSystemService(AudioManager.class);
                            audioManager.unregisterAudioRecordingCallback(micAlertCallback);
                        } catch (Throwable t) {
                            WatchdogUtils.failure(t);
                        }
                    }

                    // Shared state is cleared even if unregistering failed. Open camera and mic
                    // events are dropped without being logged, and any alert still pending finds
                    // nothing and skips.
                    SensorState.cameraCallback = null;
                    SensorState.micCallback = null;
                    SensorState.pendingEvents.clear();
                    SensorState.micEvent = null;
                    return;
                }
                return;
            case 1: {
                this.service.loadRules();
                return;
            }
            case 2: {
                ShieldVpnService vpnService = this.service;
                try {
                    ShieldHelpers.notifyUpdate(vpnService);
                    return;
                } catch (Throwable t) {
                    WatchdogUtils.failure(t);
                    return;
                }
            }
            case 3: {
                // retryScheduled is cleared on entry, before any early return.
                this.service.retryScheduled = false;
                long currentTimeMillis = System.currentTimeMillis();
                ShieldVpnService vpnService = this.service;
                boolean isIpv6Available = ShieldVpnService.isIpv6Available(vpnService);
                // Acts only when the service is running and IPv6 availability differs from
                // hasIpv6. A change within 600000 ms (10 minutes) of lastTimestamp schedules a
                // retry instead. Otherwise the timestamp is updated and a notice saying IPv6
                // appeared or disappeared is queued. For example, a change 4 minutes after the
                // last notice is retried, while one 11 minutes after posts the notice.
                if (this.service.running && isIpv6Available != this.service.hasIpv6) {
                    if (currentTimeMillis - this.service.lastTimestamp < 600000) {
                        this.service.scheduleRetry();
                        return;
                    }
                    this.service.lastTimestamp = currentTimeMillis;
                    ShieldVpnService noticeService = this.service;
                    ServiceNotice runnable = new ServiceNotice("IPv6 ברשת ".concat(isIpv6Available ? "הופיע" : "נעלם"), 4, noticeService);
                    noticeService.taskExecutor.execute(runnable);
                    return;
                }
                return;
            }
            case 4: {
                ShieldVpnService vpnService = this.service;
                try {
                    ListManager listManager = vpnService.lists;
                    // Lists are refreshed only when stale, and rules reload only when refreshAll
                    // returns true.
                    if (ListManager.hasStaleLists(listManager)) {
                        ListManager staleListManager = vpnService.lists;
                        if (staleListManager.refreshAll(false)) {
                            vpnService.loadRules();
                        }
                    }
                } catch (Throwable t) {
                    WatchdogUtils.failure(t);
                }
                return;
            }
            case 5: {
                ShieldVpnService vpnService = this.service;
                // App states are updated first. The set of packages whose rule has excludeVpn is
                // then compared with service.excludedApps, and any difference, added or removed,
                // queues a notice.
                vpnService.getFirewall().updateAppStates();
                ArrayList arrayList = new ArrayList();
                for (Object element : ShieldDatabase.loadAppRules().values()) {
                    if (((AppRule) element).excludeVpn) {
                        arrayList.add(element);
                    }
                }
                ArrayList excludedPackages = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                for (AppRule appRule : (ArrayList<AppRule>) arrayList) {
                    excludedPackages.add(appRule.pkg);
                }
                if (!CollectionsKt.toSet(excludedPackages).equals(this.service.excludedApps)) {
                    ShieldVpnService noticeService = this.service;
                    ServiceNotice runnable = new ServiceNotice("רשימת האפליקציות מחוץ ל-VPN השתנתה", 4, noticeService);
                    noticeService.taskExecutor.execute(runnable);
                }
                // tunnelWorker may be null; when set, it is woken whether or not a notice was
                // queued.
                PacketForwarder packetForwarder = this.service.tunnelWorker;
                if (packetForwarder != null) {
                    packetForwarder.wakeup();
                    return;
                }
                return;
            }
            case 6: {
                ShieldVpnService vpnService = this.service;
                SettingsStore settingsStore = vpnService.prefs;
                // Pauses protection only when the settings do not already report it paused.
                if (settingsStore.isPaused()) {
                    return;
                }
                vpnService.pauseProtection();
                return;
            }
            case 7: {
                ShieldVpnService vpnService = this.service;
                try {
                    PackageScanner.INSTANCE.checkInstalledApps(vpnService);
                    return;
                } catch (Throwable t) {
                    WatchdogUtils.failure(t);
                    return;
                }
            }
            case 8: {
                this.service.loadRules();
                return;
            }
            case 9: {
                ShieldVpnService vpnService = this.service;
                DnsResolver resolver = vpnService.getResolver();
                // New upstreams are loaded before the lock is taken, so the resolver stays blocked
                // only for the swap.
                ArrayList loadUpstreams = vpnService.loadUpstreams();
                FallbackTransportsReference propertyReference0Impl = new FallbackTransportsReference(0, vpnService, ShieldVpnService.class, "fallbackTransports", "fallbackTransports()Ljava/util/List;", 0, 3);
                // Under the resolver's lock, old upstreams are closed before the new list replaces
                // them. The failUntil map is cleared and the cache reset, so no state tied to the
                // old upstreams remains.
                synchronized (resolver) {
                    for (Upstream upstream : (ArrayList<Upstream>) resolver.upstreams) {
                        upstream.close();
                    }
                    resolver.upstreams = loadUpstreams;
                    resolver.config = propertyReference0Impl;
                    resolver.failUntil.clear();
                    resolver.cache.reset();
                }
                return;
            }
            case 10: {
                ShieldVpnService vpnService = this.service;
                SettingsStore settingsStore = vpnService.prefs;
                // Restart when either the light mode or the LAN bypass setting differs from the running tunnel
                if (settingsStore.isLightMode() != vpnService.lightMode
                        || vpnService.prefs.prefs.getBoolean("lan_bypass", true) != vpnService.lanBypass) {
                    // Queues a notice about changed tunnel settings on taskExecutor.
                    ShieldVpnService noticeService = this.service;
                    ServiceNotice runnable = new ServiceNotice("הגדרות המנהרה השתנו", 4, noticeService);
                    noticeService.taskExecutor.execute(runnable);
                }
                // The tunnel worker, when present, is woken whether or not the settings changed.
                PacketForwarder packetForwarder = vpnService.tunnelWorker;
                if (packetForwarder != null) {
                    packetForwarder.wakeup();
                }
                return;
            }
            case 11: {
                ShieldVpnService vpnService = this.service;
                try {
                    // Health check failures are reported instead of thrown.
                    vpnService.checkHealth();
                    return;
                } catch (Throwable t) {
                    WatchdogUtils.failure(t);
                    return;
                }
            }
            case 12: {
                ShieldVpnService vpnService = this.service;
                // Queues job 7, the installed-app scan, on taskExecutor instead of running it on
                // the current thread.
                vpnService.taskExecutor.execute(new VpnTask(vpnService, 7));
                return;
            }
            case 13: {
                ShieldVpnService vpnService = this.service;
                // Queues job 4, the stale list refresh, on taskExecutor.
                vpnService.taskExecutor.execute(new VpnTask(vpnService, 4));
                return;
            }
            case 14: {
                SettingsStore settingsStore = this.service.prefs;
                // Prunes logs using retention_days, 7 when unset; the pruner goes onto the same
                // database queue as sensor log inserts.
                ShieldDatabase.enqueueLog(new LogPruner(settingsStore.prefs.getInt("retention_days", 7), 0));
                return;
            }
            default: {
                ShieldVpnService vpnService = this.service;
                // Any other id queues job 2, the update notification, on taskExecutor.
                vpnService.taskExecutor.execute(new VpnTask(vpnService, 2));
                return;
            }
        }
    }
}
