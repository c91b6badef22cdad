// Stand-in for emoji2's FontRequestEmojiCompatConfig (not the library), as the Kotlin emoji code names it.
package h1;

public final class p_2 extends app.fontrequest.FontRequestConfig {
    public p_2(o_2 loader) {
        super(loader);
    }
}
