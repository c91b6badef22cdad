// Stand-in for emoji2's FontRequestEmojiCompatConfig (not the library).
package app.fontrequest;

public class FontRequestConfig {
    public final FontRequestLoader loader;

    public FontRequestConfig(FontRequestLoader loader) {
        this.loader = loader;
    }
}
