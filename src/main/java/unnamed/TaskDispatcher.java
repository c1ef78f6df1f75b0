package unnamed;

import java.util.concurrent.Executor;

public interface TaskDispatcher {
    Executor getExecutor();

    SerialTaskQueue getScheduler();

    void post(Runnable runnable);
}
