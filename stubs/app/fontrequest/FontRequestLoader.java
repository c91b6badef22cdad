// Stand-in for emoji2's FontRequestMetadataLoader (not the library): downloads no font and reports that.
package app.fontrequest;

import java.util.concurrent.Executor;

public class FontRequestLoader {
    public final Object lock = new Object();
    public Executor executor;

    public void load(LoadCallback callback) {
        Runnable fail = () -> callback.onFailed(new RuntimeException("No emoji font download in this build."));
        synchronized (lock) {
            if (executor != null) {
                executor.execute(fail);
                return;
            }
        }
        fail.run();
    }
}
