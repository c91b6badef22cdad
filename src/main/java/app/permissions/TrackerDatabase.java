/*
 * Keeps trackers by id and answers two questions. It finds which trackers an app's APKs contain by
 * searching every dex file for each tracker's code signatures. It finds which tracker a domain
 * belongs to by the first network pattern that matches. All dex bytes are loaded into memory
 * before any search, and the search compares bytes one by one.
 */
package app.permissions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The tracker database (assets/exodus_trackers.json): trackers by id, found in an app's code by
 * class-name prefix and in traffic by host pattern.
 */
public final class TrackerDatabase {
    public final Map<Integer, TrackerEntry> trackers;
    /** Every code signature of every tracker. */
    public final List<String> signatures = new ArrayList<>();

    public TrackerDatabase(Map<Integer, TrackerEntry> trackers) {
        this.trackers = trackers;
        for (TrackerEntry entry : trackers.values()) {
            // Filled once in the constructor, so the list doesn't follow later changes to the map.
            signatures.addAll(entry.codeSignatures);
        }
    }

    /**
     * Ids of the trackers with a class in the dex files of the given APKs. A class name shows in
     * the dex string table as its type descriptor, "Lcom/example/Foo;", so each signature is
     * looked for as the bytes of "Lcom/example".
     */
    public List<Integer> matchPaths(List<String> apkPaths) throws IOException {
        List<byte[]> dexFiles = new ArrayList<>();
        for (String path : apkPaths) {
            // A path that isn't a readable archive throws IOException out of matchPaths, and no
            // ids are returned for any of the paths.
            try (ZipFile zip = new ZipFile(path)) {
                Enumeration<? extends ZipEntry> entries = zip.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    // Every entry whose name ends in .dex counts, in any folder of the archive, so
                    // classes2.dex and later files are searched too.
                    if (entry.getName().endsWith(".dex")) {
                        try (InputStream in = zip.getInputStream(entry)) {
                            ByteArrayOutputStream out = new ByteArrayOutputStream();
                            in.transferTo(out);
                            dexFiles.add(out.toByteArray());
                        }
                    }
                }
            }
        }
        List<Integer> found = new ArrayList<>();
        for (TrackerEntry tracker : trackers.values()) {
            // The result follows the map's iteration order, and each tracker appears at most once.
            if (inCode(tracker, dexFiles)) {
                found.add(tracker.id);
            }
        }
        return found;
    }

    private static boolean inCode(TrackerEntry tracker, List<byte[]> dexFiles) {
        for (String signature : tracker.codeSignatures) {
            // For example, the signature "com.example." becomes "Lcom/example/", and "com\.x"
            // loses its backslash and becomes "Lcom/x". A match anywhere in the dex bytes counts,
            // not only in its string table.
            byte[] needle = ("L" + signature.replace("\\", "").replace('.', '/')).getBytes(StandardCharsets.UTF_8);
            for (byte[] dex : dexFiles) {
                if (indexOf(dex, needle) >= 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int indexOf(byte[] data, byte[] needle) {
        outer:
        for (int i = 0; i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The tracker whose host pattern matches the domain, or null. */
    public TrackerEntry find(String domain) {
        for (TrackerEntry tracker : trackers.values()) {
            // Matcher.find matches anywhere in the domain unless the pattern is anchored, and the
            // first matching tracker in map order wins.
            if (tracker.networkSignature != null && tracker.networkSignature.matcher(domain).find()) {
                return tracker;
            }
        }
        return null;
    }
}
