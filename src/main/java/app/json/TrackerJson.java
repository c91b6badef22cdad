/*
 * Parses the tracker list text into a TrackerDatabase, and reads a stream fully into bytes for it.
 * Each tracker object becomes a TrackerEntry keyed by its numeric id, in the order the JSON object
 * yields its keys. Categories and code signatures become lists of strings, and the network
 * signature becomes a compiled pattern.
 */
package app.json;

import app.permissions.TrackerDatabase;
import app.permissions.TrackerEntry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the Exodus Privacy tracker list: {"trackers": {"<id>": {"id", "name", "categories": [...],
 * "code_signature": "a.b.|c.d.", "network_signature": "host\\.com|..."}}}.
 */
public final class TrackerJson {
    private TrackerJson() {
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // transferTo reads up to the end of the stream and leaves it open; closing it is left to
        // the caller.
        in.transferTo(out);
        return out.toByteArray();
    }

    public static TrackerDatabase parseTrackers(String json) throws JSONException {
        JSONObject all = new JSONObject(json).getJSONObject("trackers");
        Map<Integer, TrackerEntry> trackers = new LinkedHashMap<>();
        for (Iterator<String> keys = all.keys(); keys.hasNext(); ) {
            JSONObject t = all.getJSONObject(keys.next());
            // The map key is the "id" field, not the object's own key, so a later tracker with the
            // same id replaces an earlier one.
            int id = t.getInt("id");
            List<String> categories = new ArrayList<>();
            JSONArray array = t.optJSONArray("categories");
            // A missing categories array gives an empty list.
            for (int i = 0; array != null && i < array.length(); i++) {
                categories.add(array.getString(i));
            }
            List<String> code = new ArrayList<>();
            // A missing signature gives "", which splits into one empty piece that is skipped. For
            // example, "a.b.|c.d." gives [a.b., c.d.].
            for (String signature : t.optString("code_signature").split("\\|")) {
                if (!signature.isEmpty()) {
                    code.add(signature);
                }
            }
            String network = t.optString("network_signature");
            trackers.put(id, new TrackerEntry(id, t.getString("name"), categories, code,
                    network.isEmpty() ? null : Pattern.compile(network)));
        }
        return new TrackerDatabase(trackers);
    }
}
