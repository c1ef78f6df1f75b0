/*
 * Keeps a process-wide, synchronized list of network listeners and answers connectivity questions
 * from ConnectivityManager's active network. The network queries take no lock and read the system
 * state afresh on each call.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.melsanor.commonlib.utils.net.NetStateReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens that follow the network state, and the current state itself.
 */
public class NetStateRegistry {

    private static final List<NetStateReceiver.NetStateListener> listeners = new ArrayList<>();

    public static synchronized void register(NetStateReceiver.NetStateListener listener) {
        // contains uses equals, so a listener already present is not added a second time.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void unregister(NetStateReceiver.NetStateListener listener) {
        listeners.remove(listener);
    }

    public static synchronized List<NetStateReceiver.NetStateListener> listeners() {
        // Returns a copy, so callers can iterate it outside the lock while others register or
        // unregister.
        return new ArrayList<>(listeners);
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * "wifi", "mobile", "other" or "none".
     */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // Any other connected type, such as ethernet, reports "other".
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? "mobile" : "other";
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no active network, so the callers
        // report unavailable and "none".
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
