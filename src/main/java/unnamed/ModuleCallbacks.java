/*
 * Lets a module receive the shared parameters it runs with: attachParams hands over a
 * ModuleParams, and detachParams takes the same type. ModuleParams is a holder with final fields
 * that exposes a Context, a cache, an executor and a deprecated repository.
 */
package unnamed;

import android.content.Context;

public interface ModuleCallbacks {

    void attachParams(ModuleParams params);

    void detachParams(ModuleParams params);

    interface Dependencies {

    }

    class ModuleParams {
        private final Context context;

        private final dt0 repository;

        private final xu0 cache;

        private final xv0 executor;

        public ModuleParams(Context context, dt0 repository, xu0 cache, ux0 prp, xv0 executor, Dependencies dependencies) {
            this.context = context;
            this.repository = repository;
            this.cache = cache;
            this.executor = executor;
        }

        public Context getContext() {
            return context;
        }

        public xu0 getCache() {
            return cache;
        }

        @Deprecated
        public dt0 getRepository() {
            return repository;
        }

        public xv0 getExecutor() {
            return executor;
        }
    }
}
