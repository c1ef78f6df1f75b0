/*
 * Gets the Lifecycle out of an ActivityPluginBinding by casting its getLifecycle result to
 * HiddenLifecycleReference, so any other type throws ClassCastException.
 */
package unnamed;

import io.flutter.embedding.engine.plugins.lifecycle.HiddenLifecycleReference;

public class LifecycleAdapter {
    public static Lifecycle getActivityLifecycle(ActivityPluginBinding binding) {
        Lifecycle lifecycle = ((HiddenLifecycleReference) binding.getLifecycle()).getLifecycle();
        return lifecycle;
    }
}
