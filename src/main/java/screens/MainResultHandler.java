/*
 * Handles activity results, with kind choosing how the value is read. Kind 0 ends onboarding or
 * shows a toast, depending on the result code. Kind 1 ignores its boolean. Kinds 2 and 3 export
 * settings to a chosen URI or import them from one, as JSON. Any other kind stores a chosen tree
 * URI. Several branches bump activity.launchCount, which ScreenContent passes to every screen, so
 * the screens receive a changed value after these results.
 */
package screens;

import ai.jalvalix.shield.ui.MainActivity;

import android.net.Uri;

import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONObject;

import app.check.ShieldHelpers;
import app.check.WatchdogUtils;

public final class MainResultHandler implements androidx.activity.result.ActivityResultCallback {
    public final int kind;
    public final MainActivity activity;

    public MainResultHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object value) {
        onResult(value);
    }

    public final void onResult(Object value) {
        // This starts as the success value and is replaced by a failure wrapper only when the try
        // block throws. r1.i_2.a then yields either that Throwable or null.
        Object outcome = r1.m_2.a;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0: {
                o.b_2 result = (o.b_2) value;
                E1.j_2.e(result, "it");
                // -1 matches Activity.RESULT_OK; any other code leads to the toast instead.
                if (result.d == -1) {
                    activity.finishOnboarding();
                } else {
                    activity.showToast("\u05d1\u05dc\u05d9 \u05d0\u05d9\u05e9\u05d5\u05e8 \u05d4-VPN \u05d4\u05d4\u05d2\u05e0\u05d4 \u05dc\u05d0 \u05d9\u05db\u05d5\u05dc\u05d4 \u05dc\u05e4\u05e2\u05d5\u05dc");
                }
                // The count is bumped on both outcomes, so the screens get a new value whether
                // consent was given or not.
                activity.setLaunchCount(activity.launchCount.g() + 1);
                return;
            }
            case 1: {
                ((Boolean) value).getClass();
                activity.setLaunchCount(activity.launchCount.g() + 1);
                return;
            }
            case 2: {
                Uri uri = (Uri) value;
                if (uri != null) {
                    try {
                        OutputStream stream = activity.getContentResolver().openOutputStream(uri);
                        if (stream != null) {
                            try {
                                // The settings are serialised as JSON indented by 2 spaces, then
                                // encoded to bytes with M1.a_2.a.
                                String json = ShieldHelpers.exportSettings(activity).toString(2);
                                E1.j_2.d(json, "toString(...)");
                                byte[] bytes = json.getBytes(M1.a_2.a);
                                E1.j_2.d(bytes, "getBytes(...)");
                                stream.write(bytes);
                            } catch (Throwable error) {
                                // Before rethrowing, the stream and the error go to p0.c_2.r. The
                                // outer catch then turns the error into the failure toast.
                                p0.c_2.r(stream, error);
                                throw error;
                            }
                            p0.c_2.r(stream, null);
                        }
                        // The success toast is shown even when openOutputStream returned null and
                        // nothing was written.
                        activity.showToast("\u05d4\u05d4\u05d2\u05d3\u05e8\u05d5\u05ea \u05e0\u05e9\u05de\u05e8\u05d5");
                    } catch (Throwable error) {
                        outcome = WatchdogUtils.failure(error);
                    }
                    // Export never bumps launchCount, unlike import.
                    Throwable failure = r1.i_2.a(outcome);
                    if (failure != null) {
                        // The exception message is appended as-is and may be null.
                        activity.showToast("\u05d4\u05e9\u05de\u05d9\u05e8\u05d4 \u05e0\u05db\u05e9\u05dc\u05d4: "
                                + failure.getMessage());
                    }
                }
                return;
            }
            case 3: {
                Uri uri = (Uri) value;
                if (uri != null) {
                    try {
                        InputStream stream = activity.getContentResolver().openInputStream(uri);
                        if (stream != null) {
                            String text;
                            try {
                                // The whole stream is read into a string before parsing. A JSON or
                                // import error raised after this still reaches the outer catch and
                                // becomes the failure toast.
                                text = new String(a.a_2.I(stream), M1.a_2.a);
                            } catch (Throwable error) {
                                p0.c_2.r(stream, error);
                                throw error;
                            }
                            p0.c_2.r(stream, null);
                            ShieldHelpers.importSettings(activity, new JSONObject(text));
                            activity.showToast("\u05d4\u05d4\u05d2\u05d3\u05e8\u05d5\u05ea \u05e9\u05d5\u05d7\u05d6\u05e8\u05d5");
                            // The count is bumped only after a successful import.
                            activity.setLaunchCount(activity.launchCount.g() + 1);
                        }
                    } catch (Throwable error) {
                        outcome = WatchdogUtils.failure(error);
                    }
                    Throwable failure = r1.i_2.a(outcome);
                    if (failure != null) {
                        activity.showToast("\u05d4\u05e9\u05d7\u05d6\u05d5\u05e8 \u05e0\u05db\u05e9\u05dc: " + failure.getMessage());
                    }
                }
                return;
            }
            default: {
                Uri uri = (Uri) value;
                // A null URI skips everything in this branch, including the count bump.
                if (uri != null) {
                    // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, so read access to the tree
                    // is kept across restarts. The URI string is then saved under updates_tree.
                    activity.getContentResolver().takePersistableUriPermission(uri, 1);
                    activity.getPrefs().putString("updates_tree", uri.toString());
                    activity.showToast("\u05ea\u05d9\u05e7\u05d9\u05d9\u05ea \u05d4\u05e2\u05d3\u05db\u05d5\u05e0\u05d9\u05dd \u05e0\u05e9\u05de\u05e8\u05d4");
                    activity.setLaunchCount(activity.launchCount.g() + 1);
                }
                return;
            }
        }
    }
}
