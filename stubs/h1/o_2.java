// Stand-in for emoji2's FontRequestMetadataLoader (not the library), as the Kotlin emoji code names it.
package h1;

public final class o_2 extends app.fontrequest.FontRequestLoader {
    public final android.content.Context context;
    public final b1.c_2 request;

    public o_2(android.content.Context context, b1.c_2 request) {
        this.context = context;
        this.request = request;
    }
}
