/*
 * Holds the fixed catalog of downloadable domain blocklists and looks up an entry by its id. Each
 * entry is a ListDef with a display name, description, source URL, group label and default-on
 * flag; one entry also names a bundled asset file. findById walks the list in the order written
 * below.
 */
package app.lists;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

/**
 * Declared abstract and given only static members, so callers use the catalog and findById without
 * creating an instance.
 */
public abstract class BlocklistCatalog {
    /**
     * The list is built once, at class load, and holds nineteen entries, and entries with the same
     * group string sit next to each other. Only the first entry passes an asset name, through the
     * seven-String constructor. The rest use the mask constructor, where 96 (which has the 32 bit)
     * forces defaultOn off and 64 keeps the given flag, which is true for each of the four such
     * entries. Five entries start enabled in all.
     */
    public static final List<ListDef> blocklists = CollectionsKt.listOf(new ListDef[]{new ListDef("hagezi_pro", "HaGeZi Pro", "פרסומות, עוקבים, טלמטריה, פישינג ונוזקות. ההמלצה לרוב האנשים", "https://cdn.jsdelivr.net/gh/hagezi/dns-blocklists@latest/adblock/pro.txt", "פרסומות ועוקבים", true, "list_hagezi_pro.txt"), new ListDef("hagezi_light", "HaGeZi Light", "חסימה עדינה, כמעט בלי שבירות", "https://cdn.jsdelivr.net/gh/hagezi/dns-blocklists@latest/adblock/light.txt", "פרסומות ועוקבים", false, 96), new ListDef("hagezi_normal", "HaGeZi Normal", "איזון בין Light ל-Pro", "https://cdn.jsdelivr.net/gh/hagezi/dns-blocklists@latest/adblock/multi.txt", "פרסומות ועוקבים", false, 96), new ListDef("hagezi_proplus", "HaGeZi Pro++", "אגרסיבית יותר, יכולה לשבור אתרים מעטים", "https://cdn.jsdelivr.net/gh/hagezi/dns-blocklists@latest/adblock/pro.plus.txt", "פרסומות ועוקבים", false, 96), new ListDef("hagezi_ultimate", "HaGeZi Ultimate", "הכי אגרסיבית", "https://cdn.jsdelivr.net/gh/hagezi/dns-blocklists@latest/adblock/ultimate.txt", "פרסומות ועוקבים", false, 96), new ListDef("oisd_big", "OISD Big", "רשימה גדולה ומתוחזקת, מעט שבירות", "https://big.oisd.nl", "פרסומות ועוקבים", false, 96), new ListDef("oisd_small", "OISD Small", "פרסומות בלבד, קלה", "https://small.oisd.nl", "פרסומות ועוקבים", false, 96), new ListDef("adguard_dns", "AdGuard DNS filter", "הרשימה של AdGuard DNS", "https://adguardteam.github.io/HostlistsRegistry/assets/filter_1.txt", "פרסומות ועוקבים", false, 96), new ListDef("stevenblack", "StevenBlack hosts", "קובץ hosts הקלאסי", "https://raw.githubusercontent.com/StevenBlack/hosts/master/hosts", "פרסומות ועוקבים", false, 96), new ListDef("hagezi_popup", "HaGeZi Pop-up ads", "חלונות קופצים ופרסומות מטרידות", "https://cdn.jsdelivr.net/gh/hagezi/dns-blocklists@latest/adblock/popupads.txt", "פרסומות ועוקבים", false, 96), new ListDef("hagezi_xiaomi", "טלמטריה של שיאומי", "החיבורים שהמכשיר שולח לשיאומי (HyperOS)", "https://cdn.jsdelivr.net/gh/hagezi/dns-blocklists@latest/adblock/native.xiaomi.txt", "מעקב של יצרנים", true, 64), new ListDef("hagezi_tiktok", "טלמטריה של TikTok", "המעקב של TikTok (האפליקציה עצמה ממשיכה לעבוד)", "https://cdn.jsdelivr.net/gh/hagezi/dns-blocklists@latest/adblock/native.tiktok.txt", "מעקב של יצרנים", false, 96), new ListDef("hagezi_tif", "HaGeZi Threat Intelligence", "נוזקות, פישינג, הונאות ושרתי שליטה", "https://cdn.jsdelivr.net/gh/hagezi/dns-blocklists@latest/adblock/tif.mini.txt", "אבטחה", true, 64), new ListDef("hagezi_fake", "HaGeZi Fake", "חנויות מזויפות והונאות", "https://cdn.jsdelivr.net/gh/hagezi/dns-blocklists@latest/adblock/fake.txt", "אבטחה", true, 64), new ListDef("urlhaus", "URLhaus", "כתובות שמפיצות נוזקות", "https://malware-filter.gitlab.io/malware-filter/urlhaus-filter-agh.txt", "אבטחה", false, 96), new ListDef("phishing_army", "Phishing Army", "אתרי פישינג", "https://phishing.army/download/phishing_army_blocklist.txt", "אבטחה", false, 96), new ListDef("hagezi_doh", "שרתי DNS מוצפנים", "אפליקציות שמנסות לעקוף את הסינון דרך DNS משלהן", "https://cdn.jsdelivr.net/gh/hagezi/dns-blocklists@latest/adblock/doh.txt", "עקיפה", true, 64), new ListDef("hagezi_gambling", "הימורים", "אתרי הימורים", "https://cdn.jsdelivr.net/gh/hagezi/dns-blocklists@latest/adblock/gambling.txt", "תוכן", false, 96), new ListDef("hagezi_nsfw", "תוכן למבוגרים", "אתרי מבוגרים", "https://cdn.jsdelivr.net/gh/hagezi/dns-blocklists@latest/adblock/nsfw.txt", "תוכן", false, 96)});

    /**
     * Returns the first entry whose id equals the argument, or null when none does. A null id is
     * rejected by the parameter check before the scan. Because every id in the catalog is
     * distinct, the first match is the only one. Each lookup is a linear pass over the list.
     */
    public static final ListDef findById(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Iterator iterator = blocklists.iterator();
        while (true) {
            // Reset on every pass, so it only carries a match out of the current element.
            Object found = null;
            if (!iterator.hasNext()) {
                return (ListDef) null;
            }
            Object element = iterator.next();
            ListDef def = (ListDef) element;
            if (Intrinsics.areEqual(def.id, id)) {
                found = element;
            }
            if (found != null) {
                return (ListDef) found;
            }
        }
    }

}
