/*
 * Answers connectivity questions from the active network that the system ConnectivityManager
 * reports, reached through the application context. Both checks count a network only while it
 * reports connected, and they return false when the service or an active network is absent.
 */
package com.brivinex.cosfun.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brivinex.cosfun.app.AppContext;

public class NetUtils {

    /**
     * True when any network is connected.
     */
    public static boolean isNetworkAvailable() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when the connected network is Wi-Fi.
     */
    public static boolean isWiFi() {
        NetworkInfo info = getActiveNetworkInfo();
        // A connected mobile or other non-Wi-Fi network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager connMgr = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service is treated like having no active network.
        return connMgr == null ? null : connMgr.getActiveNetworkInfo();
    }
}
