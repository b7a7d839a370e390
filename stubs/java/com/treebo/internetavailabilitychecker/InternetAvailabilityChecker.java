// Stand-in for the connectivity-checker library's InternetAvailabilityChecker (the library is not
// available): reads the state from ConnectivityManager and tells its listeners when it changes.
package com.treebo.internetavailabilitychecker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class InternetAvailabilityChecker {

    private static InternetAvailabilityChecker instance;

    private final ConnectivityManager connectivityManager;
    private final List<InternetConnectivityListener> listeners = new ArrayList<>();
    private boolean lastStatus;

    private InternetAvailabilityChecker(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        lastStatus = getCurrentInternetAvailabilityStatus();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                boolean status = getCurrentInternetAvailabilityStatus();
                if (status != lastStatus) {
                    lastStatus = status;
                    for (InternetConnectivityListener listener : new ArrayList<>(listeners)) {
                        listener.onInternetConnectivityChanged(status);
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public static void init(Context context) {
        instance = new InternetAvailabilityChecker(context.getApplicationContext());
    }

    public static InternetAvailabilityChecker getInstance() {
        return instance;
    }

    public void addInternetConnectivityListener(InternetConnectivityListener listener) {
        listeners.add(listener);
    }

    public boolean getCurrentInternetAvailabilityStatus() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
