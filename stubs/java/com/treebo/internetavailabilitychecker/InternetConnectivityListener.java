// Stand-in for the connectivity-checker library's InternetConnectivityListener (the library is not available).
package com.treebo.internetavailabilitychecker;

public interface InternetConnectivityListener {
    void onInternetConnectivityChanged(boolean isConnected);
}
