/*
 * Sorts the active network into three codes: 1 for Wi-Fi, 0 for mobile data, -1 otherwise. When
 * there is no active network, or it is not connected, the result is -1.
 */
package com.brivinex.cosfun.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetTypeUtil {

    public static int checkNetworkConnection(Context mContext) {
        int network = -1;
        ConnectivityManager connMgr =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // A connected network of another type, such as Ethernet, matches neither check and keeps
        // the starting value -1.
        if (networkInfo != null && networkInfo.isConnected()) {
            boolean isWifiConn = networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
            boolean isMobileConn = networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
            if (isWifiConn) {
                network = 1;
            } else if (isMobileConn) {
                network = 0;
            }
        } else {
            network = -1;
        }

        return network;
    }

}
