/*
 * Holds both values exactly as given, and nothing here checks them for null.
 */
package update;

import android.net.Uri;

/**
 * A newer build of the app found as an APK in the user-picked updates folder: its version name and
 * the document to install.
 */
public final class VersionInfo {
    public final String version;
    public final Uri uri;

    public VersionInfo(String version, Uri uri) {
        this.version = version;
        this.uri = uri;
    }
}
