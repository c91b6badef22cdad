package H;

/** Stand-in for the ui-internal scheduler of node invalidations: j(callback) runs callback on the main looper. */
public class o0_2 {
    private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    public void j(Object callback) {
        handler.post(() -> compose.host.Fn.call(callback));
    }
}
