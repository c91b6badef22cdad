/*
 * Runs list refresh and loading against a local HTTP server that stands in for one catalog entry.
 * The server returns an ETag and answers 304 when it gets that ETag back, which lets the tests
 * check that an unchanged list keeps its file. setUp swaps the first catalog entry for one that
 * points at the server and switches every other list off, so each refresh touches only that entry.
 * tearDown restores the entry. The tests check compiled verdicts, the bundled fallback, stored
 * counts and errors, the size cap, and the on/off switch.
 */
package app.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Lists served from a local HTTP server, run through refreshAll and loadAll. */
@RunWith(RobolectricTestRunner.class)
public class ListDownloadTest {
    private HttpServer server;
    /**
     * The server handler runs on the server's own threads, so the fields it reads and writes are
     * volatile.
     */
    private volatile byte[] body;
    private volatile boolean gzip;
    private volatile int requests;
    private ListManager lm;
    private ListDef original;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/list.txt", ex -> {
            requests++;
            // The ETag is fixed, so any request that sends it back gets 304 with no body.
            if ("\"v1\"".equals(ex.getRequestHeaders().getFirst("If-None-Match"))) {
                ex.sendResponseHeaders(304, -1);
            } else {
                ex.getResponseHeaders().add("ETag", "\"v1\"");
                // The header only labels the body; the body must already be gzipped when this is
                // set.
                if (gzip) {
                    ex.getResponseHeaders().add("Content-Encoding", "gzip");
                }
                ex.sendResponseHeaders(200, body.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            }
            ex.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/list.txt";
        // The catalog is fixed, so the test puts its own entry, pointing here, in hagezi_pro's place.
        List<ListDef> catalog = BlocklistCatalog.blocklists;
        // The catalog is a mutable list, so set returns the replaced entry and tearDown puts it
        // back.
        original = catalog.set(0, new ListDef("hagezi_pro", "Local", "", url, "", true, "list_hagezi_pro.txt"));
        lm = new ListManager(RuntimeEnvironment.getApplication());
        SharedPreferences.Editor edit = lm.prefs.edit();
        for (ListDef def : catalog.subList(1, catalog.size())) {
            // With every other list off, refreshAll downloads only the local entry.
            edit.putBoolean(def.id + ".on", false);
        }
        edit.apply();
    }

    @After
    public void tearDown() {
        ((List<ListDef>) BlocklistCatalog.blocklists).set(0, original);
        server.stop(0);
    }

    private void serve(String text) {
        body = text.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void servedListIsDownloadedCompiledAndBlocks() {
        serve("! test list\n||ads.test^\n@@||ok.ads.test^\n0.0.0.0 track.test\n");
        assertTrue(lm.refreshAll(true));
        DomainMatcher m = lm.loadAll();
        assertTrue(m.match("ads.test").blocked);
        assertTrue(m.match("a.b.ads.test").blocked);
        assertTrue(m.match("track.test").blocked);
        assertFalse(m.match("ok.ads.test").blocked);
        assertFalse(m.match("example.com").blocked);
        // The stored rule count for this body is 2.
        assertEquals(2, lm.prefs.getInt("hagezi_pro.count", 0));
    }

    @Test
    public void builtInListServesUntilTheFirstDownload() {
        // Before any download the bundled copy is used: it blocks this name, its file exists, and
        // the update time stays 0.
        assertTrue(lm.loadAll().match("stats.g.doubleclick.net").blocked);
        assertTrue(lm.fileFor("hagezi_pro").exists());
        assertEquals(0L, lm.prefs.getLong("hagezi_pro.updated", -1L));
        assertTrue(lm.prefs.getInt("hagezi_pro.count", 0) > 0);
    }

    @Test
    public void sameEtagKeepsTheFile() throws Exception {
        serve("||ads.test^\n");
        assertTrue(lm.refreshAll(true));
        File file = lm.fileFor("hagezi_pro");
        byte[] before = Files.readAllBytes(file.toPath());
        serve("||other.test^\n");
        // The second refresh sends the ETag back and gets 304, so it reports no change even though
        // the served body differs.
        assertFalse(lm.refreshAll(true));
        assertEquals(2, requests);
        assertTrue(Arrays.equals(before, Files.readAllBytes(file.toPath())));
        assertTrue(lm.loadAll().match("ads.test").blocked);
        // A successful 304 leaves the error an empty string rather than unset.
        assertEquals("", lm.prefs.getString("hagezi_pro.error", null));
    }

    @Test
    public void emptyAndOversizeListsRecordTheirErrors() throws Exception {
        serve("# only comments\n\n");
        assertFalse(lm.refreshAll(true));
        // A body of only comments and blank lines is stored as an error and writes no file.
        assertTrue(lm.prefs.getString("hagezi_pro.error", "").contains("הרשימה ריקה"));
        assertFalse(lm.fileFor("hagezi_pro").exists());

        // 61 MiB of comment lines, sent gzipped: past the 60 MiB cap once unpacked.
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        byte[] line = new byte[1024];
        Arrays.fill(line, (byte) 'a');
        line[0] = '!';
        line[1023] = '\n';
        try (GZIPOutputStream out = new GZIPOutputStream(packed)) {
            for (int i = 0; i < 61 * 1024; i++) {
                out.write(line);
            }
        }
        body = packed.toByteArray();
        // gzip adds the Content-Encoding header so the client unpacks the body, which is how the
        // size limit is reached from a small transfer.
        gzip = true;
        assertFalse(lm.refreshAll(true));
        assertTrue(lm.prefs.getString("hagezi_pro.error", "").contains("הרשימה גדולה מדי"));
    }

    @Test
    public void switchedOffListGivesNoVerdicts() {
        serve("||ads.test^\n");
        lm.refreshAll(true);
        assertTrue(lm.loadAll().match("ads.test").blocked);
        // Turning the list off removes its verdicts on the next load without another download.
        lm.prefs.edit().putBoolean("hagezi_pro.on", false).apply();
        assertFalse(lm.loadAll().match("ads.test").blocked);
    }
}
