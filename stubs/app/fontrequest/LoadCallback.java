// Stand-in for emoji2's metadata load callback (not the library): a failed load ends the loader's executor.
package app.fontrequest;

import java.util.concurrent.ThreadPoolExecutor;

public final class LoadCallback {
    public final Object callback;
    public final ThreadPoolExecutor executor;

    public LoadCallback(Object callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void onFailed(Throwable t) {
        executor.shutdown();
    }
}
