/*
 * Registers one connectivity receiver on the application and, on every connectivity broadcast,
 * passes the current state to every listener NetStateRegistry returns. register needs
 * BaseApplication to have an instance already, and later calls do nothing because the static
 * receiver is already set. Each broadcast checks availability and network type once. It then gives
 * each listener either a fresh LiveEvent carrying the type or an error callback.
 */
package com.melsanor.commonlib.utils.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.melsanor.commonlib.base.BaseApplication;

import unnamed.LiveEvent;
import unnamed.NetStateRegistry;

/**
 * Follows connectivity changes for the whole app and tells the listeners registered with
 * NetStateRegistry when the network is lost or comes back.
 */
public class NetStateReceiver extends BroadcastReceiver {

    public interface NetStateListener {
        void onNetworkAvailable(LiveEvent event);

        void onNetworkError();
    }

    private static NetStateReceiver receiver;

    /**
     * Synchronized so that two concurrent first calls still register only one receiver.
     */
    public static synchronized void register() {
        if (receiver == null) {
            receiver = new NetStateReceiver();
            BaseApplication.getInstance().registerReceiver(receiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean available = NetStateRegistry.isNetworkAvailable(context);
        String type = NetStateRegistry.getNetworkType(context);
        for (NetStateListener listener : NetStateRegistry.listeners()) {
            if (available) {
                listener.onNetworkAvailable(new LiveEvent(type));
            } else {
                listener.onNetworkError();
            }
        }
    }
}
