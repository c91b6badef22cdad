/*
 * Exercises update discovery in a picked folder, the install session and the installer's reply.
 * setUp points UpdatesFolderProvider at a fresh files directory and stores the tree uri under
 * updates_tree. put copies a test apk into that directory and registers its stream with the
 * resolver, because the provider only lists names. The tests then call ShieldHelpers to find,
 * install or announce the update and check the version and uri found, the session, the logged
 * event and the posted notification.
 */
package app.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;

import ai.jalvalix.shield.update.InstallStatusReceiver;
import ai.jalvalix.shield.vpn.ShieldVpnService;
import app.db.DbRunnable;
import app.db.EventRow;
import app.db.ShieldDatabase;
import common.SettingsStore;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import update.VersionInfo;

/** The updates folder, the install session and the installer's answer. */
@RunWith(RobolectricTestRunner.class)
public class ReportUpdateTest {
    /**
     * The tree's authority must match the one the provider is registered under in setUp.
     */
    private static final Uri TREE = DocumentsContract.buildTreeDocumentUri("test.updates", "root");
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Resets the settings singleton so updates_tree is stored for this application.
        SettingsStore.instance = null;
        UpdatesFolderProvider.dir = new File(app.getFilesDir(), "updates");
        UpdatesFolderProvider.dir.mkdirs();
        Robolectric.setupContentProvider(UpdatesFolderProvider.class, "test.updates");
        SettingsStore.get(app).putString("updates_tree", TREE.toString());
    }

    private void put(String resource, String name) throws Exception {
        File file = new File(UpdatesFolderProvider.dir, name);
        try (InputStream in = getClass().getResourceAsStream(resource)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The uri is built from the same tree and name the provider lists, so a document found by
        // listing can be opened; each read opens a new stream.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(DocumentsContract.buildDocumentUriUsingTree(TREE, name), () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void theNewestApkAboveTheInstalledVersionIsFound() throws Exception {
        put("shield-100.apk", "old.apk");
        put("shield-108.apk", "new.apk");
        // The same apk bytes under another name; the uri check below shows that only new.apk is
        // chosen.
        put("shield-108.apk", "new.apk.txt");
        VersionInfo found = ShieldHelpers.findLocalUpdate(app);
        assertNotNull(found);
        assertEquals("1.0.8", found.version);
        assertEquals(DocumentsContract.buildDocumentUriUsingTree(TREE, "new.apk"), found.uri);
    }

    @Test
    public void anOlderApkIsNoUpdate() throws Exception {
        put("shield-100.apk", "old.apk");
        // Only an apk newer than the installed version counts, so the single older one gives null.
        assertNull(ShieldHelpers.findLocalUpdate(app));
    }

    @Test
    public void installCommitsASessionWhoseStatusReachesTheReceiver() throws Exception {
        put("shield-108.apk", "new.apk");
        VersionInfo found = ShieldHelpers.findLocalUpdate(app);
        ShieldHelpers.installUpdate(app, found);
        PackageInstaller installer = app.getPackageManager().getPackageInstaller();
        // Exactly one session shows that installUpdate opened a single session.
        assertEquals(1, installer.getAllSessions().size());
        // The session id serves as the request code. FLAG_NO_CREATE below only returns an existing
        // pending intent, so the lookup finds the status sender installUpdate registered under
        // this id.
        int id = installer.getAllSessions().get(0).getSessionId();
        // The installer answers through the session's status sender (Robolectric's commit also sends it, without a status).
        PendingIntent status = PendingIntent.getBroadcast(app, id, new Intent(app, InstallStatusReceiver.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        // Reinitialised before sending, so the receiver writes its event to a fresh database.
        ShieldDatabase.helper = null;
        ShieldDatabase.init(app);
        status.send(app, 0, new Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS));
        // The broadcast is delivered on the main looper; DbRunnable then writes the event the
        // receiver queued.
        shadowOf(Looper.getMainLooper()).idle();
        new DbRunnable(1).run();
        List<String> updates = new ArrayList<>();
        // Reads up to 10 events of the update kind and collects their messages.
        for (EventRow event : ShieldDatabase.queryEvents(10, Collections.singleton("update"))) updates.add(event.msg);
        assertTrue(updates.toString(), updates.contains("העדכון הותקן"));
    }

    @Test
    public void aNewerApkIsNotifiedAndTheNotificationOpensItsInstall() throws Exception {
        put("shield-108.apk", "new.apk");
        // A service that was never created is enough as the context that posts the notification.
        ShieldHelpers.notifyUpdate(Robolectric.buildService(ShieldVpnService.class).get());
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        // The tap opens the app with the install screen named in the screen extra.
        assertEquals("install_update", shadowOf(posted.get(0).contentIntent).getSavedIntent().getStringExtra("screen"));
    }
}
