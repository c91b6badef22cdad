// Stand-in for profileinstaller's inline Executor (not the library).
package app.profile;

import java.util.concurrent.Executor;

public final class InlineExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
