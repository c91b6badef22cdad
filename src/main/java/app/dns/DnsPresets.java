/*
 * Holds a fixed, ordered list of named upstream DNS server presets and chooses the server list for
 * a preset id. serversFor looks a preset up by its id and falls back to the first preset when no
 * id matches. For the id "custom" it builds the list from user text instead. It falls back to the
 * first preset's servers again when that text yields no non-empty entry.
 */
package app.dns;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class DnsPresets {
    public static final List presets = s1.k_2.X(new UpstreamPreset[]{new UpstreamPreset("quad9", "Quad9", "שוויץ, בלי רישום, חוסם נוזקות. ברירת המחדל", s1.k_2.X(new String[]{"tls://dns.quad9.net", "https://cloudflare-dns.com/dns-query", "https://dns.quad9.net/dns-query"})), new UpstreamPreset("cloudflare", "Cloudflare", "הכי מהיר ברוב המקומות", s1.k_2.X(new String[]{"https://cloudflare-dns.com/dns-query", "tls://one.one.one.one", "https://dns.quad9.net/dns-query"})), new UpstreamPreset("cloudflare_security", "Cloudflare חוסם נוזקות", "1.1.1.2", s1.k_2.X(new String[]{"https://security.cloudflare-dns.com/dns-query", "https://dns.quad9.net/dns-query"})), new UpstreamPreset("adguard", "AdGuard DNS", "חוסם פרסומות גם בצד השרת", s1.k_2.X(new String[]{"https://dns.adguard-dns.com/dns-query", "tls://dns.adguard-dns.com", "https://dns.quad9.net/dns-query"})), new UpstreamPreset("adguard_family", "AdGuard משפחתי", "גם תוכן למבוגרים וחיפוש בטוח", s1.k_2.X(new String[]{"https://family.adguard-dns.com/dns-query", "tls://family.adguard-dns.com"})), new UpstreamPreset("mullvad", "Mullvad", "שוודיה, בלי רישום, חוסם פרסומות", s1.k_2.X(new String[]{"https://adblock.dns.mullvad.net/dns-query", "https://dns.quad9.net/dns-query"})), new UpstreamPreset("google", "Google", "מהיר, אבל של גוגל", s1.k_2.X(new String[]{"https://dns.google/dns-query", "tls://dns.google"})), new UpstreamPreset("custom", "שרתים שלי", "כתובות שתכתוב בעצמך (NextDNS, ControlD וכו׳)", s1.r_2.d)});

    /**
     * presetId must not be null, because equals is called on it. custom is only read when presetId
     * is exactly "custom".
     */
    public static List serversFor(String presetId, String custom) {
        UpstreamPreset upstreamPreset;
        if (!presetId.equals("custom")) {
            Iterator it = presets.iterator();
            while (true) {
                if (!it.hasNext()) {
                    upstreamPreset = null;
                    break;
                }
                Object next = it.next();
                if (((UpstreamPreset) next).id.equals(presetId)) {
                    upstreamPreset = (UpstreamPreset) next;
                    break;
                }
            }
            UpstreamPreset selected = upstreamPreset;
            // An id that matches no preset, such as one saved from an older list, resolves to
            // presets.get(0) rather than to an empty list.
            if (selected == null) {
                selected = (UpstreamPreset) presets.get(0);
            }
            return selected.servers;
        }
        // The custom text is passed with the newline, comma and space characters. Each resulting
        // piece is then converted to a string, and pieces left empty are dropped below.
        Iterable parts = M1.f_2.h0(custom, new char[]{'\n', ',', ' '});
        ArrayList trimmed = new ArrayList(s1.l_2.b0(parts, 10));
        for (Object part : parts) {
            trimmed.add(M1.f_2.n0((String) part).toString());
        }
        ArrayList servers = new ArrayList();
        for (Object obj : trimmed) {
            // Pieces of length zero are discarded, so they never reach the caller as blank server
            // entries.
            if (((String) obj).length() > 0) {
                servers.add(obj);
            }
        }
        // Example: custom text that produces only empty pieces leaves servers empty, so the first
        // preset's servers are returned and the caller always gets at least one entry.
        return servers.isEmpty() ? ((UpstreamPreset) presets.get(0)).servers : servers;
    }
}
