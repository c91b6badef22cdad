// Stand-in for profileinstaller's ProfileInstaller (not the library): this host runs no ART, so no profile is written.
package app.profile;

import android.content.Context;

import java.util.concurrent.Executor;

import app.diagnostics.DiagnosticsCallback;

public final class ProfileWriter {
    public static final DiagnosticsCallback defaultCallback = new DiagnosticsCallback() {};

    private ProfileWriter() {}

    public static void writeProfile(Context context, Executor executor, DiagnosticsCallback diagnostics, boolean force) {}
}
