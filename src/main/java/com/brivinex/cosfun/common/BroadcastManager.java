/*
 * Routes in-process broadcasts through one process-wide LocalBroadcastManager. A map from action
 * name to receiver lets a receiver be unregistered by its action alone, either when the action is
 * added again or on destroy.
 */
package com.brivinex.cosfun.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import java.util.HashMap;
import java.util.Map;

/**
 * In-app broadcasts by action name over LocalBroadcastManager. One receiver per action: adding
 * a receiver for an action replaces the one registered before.
 */
public class BroadcastManager {
    private static BroadcastManager instance;
    private final LocalBroadcastManager localBroadcastManager;
    private final Map<String, BroadcastReceiver> receivers = new HashMap<>();

    private BroadcastManager(Context context) {
        // The application context is kept because the singleton lives for the whole process and
        // must not hold the first caller's Activity alive.
        localBroadcastManager = LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    /**
     * Synchronized so two first calls at once cannot build two instances; a context passed on any
     * later call is ignored.
     */
    public static synchronized BroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new BroadcastManager(context);
        }
        return instance;
    }

    public void addAction(String action, BroadcastReceiver receiver) {
        // Unregistering first keeps at most one live receiver per action.
        destroy(action);
        localBroadcastManager.registerReceiver(receiver, new IntentFilter(action));
        receivers.put(action, receiver);
    }

    public void sendBroadcast(String action) {
        // The intent carries only the action and no extras.
        localBroadcastManager.sendBroadcast(new Intent(action));
    }

    /**
     * Unregisters the receiver of the action, if any.
     */
    public void destroy(String action) {
        // remove both fetches and drops the entry, so a second destroy for the same action does
        // nothing.
        BroadcastReceiver receiver = receivers.remove(action);
        if (receiver != null) {
            localBroadcastManager.unregisterReceiver(receiver);
        }
    }
}
