/*
 * Decides, from the network state tracker in the shared TrackerRegistry, whether a task that needs
 * a connected network is currently blocked.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public class ConnectionAwareTask extends StateController<NetworkState> {
    public ConnectionAwareTask(Context context, TaskDispatcher taskDispatcher) {
        super(TrackerRegistry.getInstance(context, taskDispatcher).getNetworkStateTracker());
    }

    @Override
    public boolean isConnected(TaskSpec taskSpec) {
        return taskSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    // Returns true while the network is not usable
    @Override
    public boolean canRun(NetworkState networkState) {
        // From API 26 the network must also be validated, so connected but unvalidated returns
        // true there and false on older releases.
        if (Build.VERSION.SDK_INT >= 26) {
            if (!networkState.isConnected() || !networkState.isValidated()) {
                return true;
            }
            return false;
        } else if (!networkState.isConnected()) {
            return true;
        } else {
            return false;
        }
    }
}
