/*
 * Supplies an executor, a serial executor and a post method for running Runnables.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface TaskDispatcher {
    Executor getExecutor();

    androidx.work.impl.utils.SerialExecutor getScheduler();

    void post(Runnable runnable);
}
