/*
 * Checks that a caller of InternetConnectionMonitor hears a connectivity change once and does not
 * hear a repeat of the state it already reported.
 */
package com.jalvorix.b24paymentsdk.utils.helpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InternetConnectionMonitorTest {

    @Test
    public void reportsEachChangeOnce() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        List<String> heard = new ArrayList<>();
        InternetConnectionMonitor monitor = new InternetConnectionMonitor(context);
        monitor.startMonitoring(new InternetConnectionMonitor.ConnectionChangeListener() {
            @Override
            public void onConnectionLost() {
                heard.add("lost");
            }

            @Override
            public void onConnectionRestored() {
                heard.add("restored");
            }
        });
        Network network = manager.getActiveNetwork();
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(network);
            callback.onAvailable(network);
            callback.onLost(network);
            callback.onLost(network);
        }
        // Robolectric's default network is not validated, so the monitor starts out offline.
        assertEquals(List.of("restored", "lost"), heard);

        monitor.stopMonitoring();
        assertEquals(0, shadowOf(manager).getNetworkCallbacks().size());
    }
}
