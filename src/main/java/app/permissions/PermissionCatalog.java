/*
 * Builds two static lookup tables at class load, each mapping a name to a PermissionEntry that
 * carries a Hebrew label, an integer weight and a group tag. The first covers 35
 * android.permission runtime permissions with weights 0 to 4, grouped as camera, mic, location,
 * contacts, phone, sms, sensors, calendar, storage, nearby and other. The second covers 11
 * special-access kinds, all in group "special", with weights 1 to 6. Both fields are final and
 * filled once in the static block, so callers read them with no setup call.
 */
package app.permissions;

/**
 * Holds only static members and, being abstract, cannot be instantiated directly.
 */
public abstract class PermissionCatalog {
    /**
     * Keyed by permission (or special access) name.
     */
    public static final java.util.Map<String, PermissionEntry> dangerousPermissions;
    /**
     * Keyed by short lowercase identifiers such as "accessibility" or "vpn" rather than
     * android.permission names, so a lookup must use the key set of the map it targets.
     */
    public static final java.util.Map<String, PermissionEntry> specialAccessPermissions;

    static {
        // runtime permissions mapped to their label, weight and group
        r1.f_2[] dangerousEntries = {new r1.f_2("android.permission.CAMERA", new PermissionEntry("מצלמה", 3, "camera")), new r1.f_2("android.permission.RECORD_AUDIO", new PermissionEntry("מיקרופון", 3, "mic")), new r1.f_2("android.permission.ACCESS_FINE_LOCATION", new PermissionEntry("מיקום מדויק", 3, "location")), new r1.f_2("android.permission.ACCESS_COARSE_LOCATION", new PermissionEntry("מיקום משוער", 1, "location")), new r1.f_2("android.permission.ACCESS_BACKGROUND_LOCATION", new PermissionEntry("מיקום גם ברקע", 4, "location")), new r1.f_2("android.permission.ACCESS_MEDIA_LOCATION", new PermissionEntry("מיקום מתוך תמונות", 1, "location")), new r1.f_2("android.permission.READ_CONTACTS", new PermissionEntry("קריאת אנשי קשר", 2, "contacts")), new r1.f_2("android.permission.WRITE_CONTACTS", new PermissionEntry("שינוי אנשי קשר", 1, "contacts")), new r1.f_2("android.permission.GET_ACCOUNTS", new PermissionEntry("רשימת החשבונות", 1, "contacts")), new r1.f_2("android.permission.READ_CALL_LOG", new PermissionEntry("יומן שיחות", 3, "phone")), new r1.f_2("android.permission.WRITE_CALL_LOG", new PermissionEntry("שינוי יומן שיחות", 2, "phone")), new r1.f_2("android.permission.PROCESS_OUTGOING_CALLS", new PermissionEntry("שיחות יוצאות", 2, "phone")), new r1.f_2("android.permission.READ_PHONE_STATE", new PermissionEntry("מצב הטלפון ומזהים", 1, "phone")), new r1.f_2("android.permission.READ_PHONE_NUMBERS", new PermissionEntry("מספר הטלפון שלך", 1, "phone")), new r1.f_2("android.permission.CALL_PHONE", new PermissionEntry("חיוג", 1, "phone")), new r1.f_2("android.permission.ANSWER_PHONE_CALLS", new PermissionEntry("מענה לשיחות", 1, "phone")), new r1.f_2("android.permission.READ_SMS", new PermissionEntry("קריאת SMS", 4, "sms")), new r1.f_2("android.permission.RECEIVE_SMS", new PermissionEntry("קבלת SMS", 3, "sms")), new r1.f_2("android.permission.SEND_SMS", new PermissionEntry("שליחת SMS", 3, "sms")), new r1.f_2("android.permission.RECEIVE_MMS", new PermissionEntry("קבלת MMS", 2, "sms")), new r1.f_2("android.permission.BODY_SENSORS", new PermissionEntry("חיישני גוף", 2, "sensors")), new r1.f_2("android.permission.BODY_SENSORS_BACKGROUND", new PermissionEntry("חיישני גוף ברקע", 3, "sensors")), new r1.f_2("android.permission.ACTIVITY_RECOGNITION", new PermissionEntry("זיהוי פעילות גופנית", 1, "sensors")), new r1.f_2("android.permission.READ_CALENDAR", new PermissionEntry("קריאת יומן", 2, "calendar")), new r1.f_2("android.permission.WRITE_CALENDAR", new PermissionEntry("שינוי יומן", 1, "calendar")), new r1.f_2("android.permission.READ_EXTERNAL_STORAGE", new PermissionEntry("קבצים", 1, "storage")), new r1.f_2("android.permission.WRITE_EXTERNAL_STORAGE", new PermissionEntry("כתיבת קבצים", 1, "storage")), new r1.f_2("android.permission.READ_MEDIA_IMAGES", new PermissionEntry("תמונות", 2, "storage")), new r1.f_2("android.permission.READ_MEDIA_VIDEO", new PermissionEntry("סרטונים", 2, "storage")), new r1.f_2("android.permission.READ_MEDIA_AUDIO", new PermissionEntry("קובצי שמע", 1, "storage")), new r1.f_2("android.permission.BLUETOOTH_SCAN", new PermissionEntry("סריקת בלוטות\u05f3", 1, "nearby")), new r1.f_2("android.permission.BLUETOOTH_CONNECT", new PermissionEntry("חיבור בלוטות\u05f3", 0, "nearby")), new r1.f_2("android.permission.NEARBY_WIFI_DEVICES", new PermissionEntry("מכשירי Wi-Fi קרובים", 1, "nearby")), new r1.f_2("android.permission.UWB_RANGING", new PermissionEntry("מרחק ממכשירים", 1, "nearby")), new r1.f_2("android.permission.POST_NOTIFICATIONS", new PermissionEntry("התראות", 0, "other"))};
        // Each r1.f_2 pairs a key with its entry, and the array is handed to s1.u_2.B, whose
        // result becomes the map. Within a group the weights differ by reach: in location,
        // background scores 4, fine 3, and coarse and media 1. BLUETOOTH_CONNECT and
        // POST_NOTIFICATIONS carry weight 0, the lowest in either table.
        dangerousPermissions = s1.u_2.B(dangerousEntries);
        // special access kinds mapped to their label, weight and group
        PermissionEntry permissionEntry = new PermissionEntry("שירות נגישות (רואה ושולט במסך)", 6, "special");
        PermissionEntry permissionEntry2 = new PermissionEntry("קורא את כל ההתראות", 5, "special");
        PermissionEntry permissionEntry3 = new PermissionEntry("מנהל מכשיר", 5, "special");
        PermissionEntry permissionEntry4 = new PermissionEntry("מוצג מעל אפליקציות אחרות", 2, "special");
        PermissionEntry permissionEntry5 = new PermissionEntry("נתוני שימוש באפליקציות", 2, "special");
        PermissionEntry permissionEntry6 = new PermissionEntry("גישה לכל הקבצים", 3, "special");
        PermissionEntry permissionEntry7 = new PermissionEntry("התקנת אפליקציות", 2, "special");
        PermissionEntry permissionEntry8 = new PermissionEntry("אפליקציית SMS ברירת מחדל", 3, "special");
        PermissionEntry permissionEntry9 = new PermissionEntry("מקלדת (רואה כל מה שמקלידים)", 5, "special");
        // VPN and write_settings, both at 1, are the lowest-weighted special entries.
        PermissionEntry permissionEntry10 = new PermissionEntry("יכולה להפעיל VPN", 1, "special");
        // write_settings is built inline rather than through a local, but is keyed and grouped the
        // same way as the ten entries before it.
        specialAccessPermissions = s1.u_2.B(new r1.f_2[]{new r1.f_2("accessibility", permissionEntry), new r1.f_2("notification_listener", permissionEntry2), new r1.f_2("device_admin", permissionEntry3), new r1.f_2("overlay", permissionEntry4), new r1.f_2("usage_stats", permissionEntry5), new r1.f_2("all_files", permissionEntry6), new r1.f_2("install_apps", permissionEntry7), new r1.f_2("default_sms", permissionEntry8), new r1.f_2("keyboard", permissionEntry9), new r1.f_2("vpn", permissionEntry10), new r1.f_2("write_settings", new PermissionEntry("שינוי הגדרות מערכת", 1, "special"))});
    }
}
