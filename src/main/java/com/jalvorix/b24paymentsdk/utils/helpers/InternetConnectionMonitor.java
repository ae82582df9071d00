/*
 * Tracks whether the device has a validated internet connection and tells a listener only when it
 * changes between connected and disconnected. The constructor records the current state,
 * startMonitoring registers a NetworkCallback on API 24+ or a CONNECTIVITY_ACTION receiver below
 * that, and stopMonitoring removes the registration. Every callback path compares against
 * lastKnownConnectionState, so repeated events for the same state stay silent. No events reach a
 * listener until startMonitoring has stored one.
 */
package com.jalvorix.b24paymentsdk.utils.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

public class InternetConnectionMonitor {

    private Context context;
    private ConnectionChangeListener listener;
    private boolean isRegistered = false;
    private ConnectivityManager connectivityManager;
    private NetworkCallback networkCallback;
    /**
     * The constructor replaces this with the real state. It is the one flag that all callback
     * paths read and flip to decide whether to notify.
     */
    private boolean lastKnownConnectionState = true;

    public interface ConnectionChangeListener {
        void onConnectionLost();
        void onConnectionRestored();
    }

    public InternetConnectionMonitor(Context context) {
        // Only the application context is kept, so the monitor never holds an Activity. The
        // receiver used on older releases is registered on this context.
        this.context = context.getApplicationContext();
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.lastKnownConnectionState = isConnected();
    }

    public void startMonitoring(ConnectionChangeListener listener) {
        // The listener is stored before registration, so the very first callback can already see
        // it.
        this.listener = listener;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Sử dụng NetworkCallback cho Android 7.0+
            networkCallback = new NetworkCallback();

            NetworkRequest networkRequest = new NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .build();

            connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
        } else {
            // Sử dụng BroadcastReceiver cho các phiên bản cũ hơn
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(connectionReceiver, filter);
        }

        // With this flag, stopMonitoring does nothing when called before a start or called more
        // than once.
        isRegistered = true;
    }

    public void stopMonitoring() {
        if (!isRegistered) return;

        try {
            // This branch mirrors startMonitoring: the callback is removed on API 24+, and the
            // receiver otherwise.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && networkCallback != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            } else {
                context.unregisterReceiver(connectionReceiver);
            }
            // The flag is cleared only after a successful unregister. A failure is logged and
            // leaves the flag true.
            isRegistered = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isConnected() {
        try {
            // On API 23+ a network counts only if it has INTERNET and VALIDATED and runs over
            // Wi-Fi, cellular or Ethernet. For example, Wi-Fi behind a captive portal lacks
            // VALIDATED and reports false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = connectivityManager.getActiveNetwork();
                if (network == null) return false;

                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                return capabilities != null &&
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                        (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
            } else {
                @SuppressWarnings("deprecation")
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // Older releases only check that the active network reports itself connected;
                // there is no validation check.
                return networkInfo != null && networkInfo.isConnected();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private class NetworkCallback extends ConnectivityManager.NetworkCallback {
        @Override
        public void onAvailable(Network network) {
            // onAvailable only reports a restore, and only once the active network passes
            // isConnected. Losses are reported by onLost and onCapabilitiesChanged.
            if (listener != null && !lastKnownConnectionState && isConnected()) {
                lastKnownConnectionState = true;
                listener.onConnectionRestored();
            }
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            if (listener != null && network.equals(connectivityManager.getActiveNetwork())) {
                // Only the active network's changes count. Applies the same test as isConnected
                // to the capabilities passed in for it.
                boolean isConnected = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                        (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));

                if (isConnected && !lastKnownConnectionState) {
                    lastKnownConnectionState = true;
                    listener.onConnectionRestored();
                } else if (!isConnected && lastKnownConnectionState) {
                    lastKnownConnectionState = false;
                    listener.onConnectionLost();
                }
            }
        }

        @Override
        public void onLost(Network network) {
            // This fires when any network matching the request is lost, not only the active one, so
            // a loss is reported only when the active network no longer passes isConnected.
            if (listener != null && lastKnownConnectionState && !isConnected()) {
                lastKnownConnectionState = false;
                listener.onConnectionLost();
            }
        }
    }

    /**
     * Used only below API 24. Each broadcast recomputes isConnected() instead of reading the
     * intent extras.
     */
    private final BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (listener != null) {
                boolean isConnected = isConnected();

                if (isConnected && !lastKnownConnectionState) {
                    lastKnownConnectionState = true;
                    listener.onConnectionRestored();
                } else if (!isConnected && lastKnownConnectionState) {
                    lastKnownConnectionState = false;
                    listener.onConnectionLost();
                }
            }
        }
    };
}
