// Stand-in for emoji2's DefaultEmojiCompatConfig (not the library): a config only where a system emoji font provider is.
package app.emoji;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import app.fontrequest.FontRequestConfig;
import app.fontrequest.FontRequestLoader;

public final class DefaultEmojiConfig {
    private DefaultEmojiConfig() {}

    public static FontRequestConfig create(Context context) {
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(intent, 0)) {
            if (info.providerInfo != null && (info.providerInfo.applicationInfo.flags & 1) == 1) {
                // Built with no FontRequest or signature check; emoji2 builds one from the
                // provider's package and certificates.
                return new FontRequestConfig(new FontRequestLoader());
            }
        }
        return null;
    }
}
