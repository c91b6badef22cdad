// Stand-in for emoji2's metadata load callback (not the library): hands a failed load to the callback and ends the loader's executor.
package app.fontrequest;

import java.util.concurrent.ThreadPoolExecutor;

public final class LoadCallback {
    public final LoaderCallback callback;
    public final ThreadPoolExecutor executor;

    public LoadCallback(LoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void onFailed(Throwable t) {
        try {
            callback.onFailed(t);
        } finally {
            executor.shutdown();
        }
    }
}
