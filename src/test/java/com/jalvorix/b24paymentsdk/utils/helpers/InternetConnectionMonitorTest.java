/*
 * Checks that a caller of InternetConnectionMonitor hears a connectivity change once, does not
 * hear a repeat of the state it already reported, and hears nothing from networks other than the
 * active one.
 */
package com.jalvorix.b24paymentsdk.utils.helpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InternetConnectionMonitorTest {

    /**
     * JUnit builds a new instance for each test method, so these fields, and above all heard,
     * start fresh in each test.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
    private final List<String> heard = new ArrayList<>();

    /**
     * Registers a listener that appends "lost" or "restored" to heard, keeping the order in which
     * the monitor reports.
     */
    private InternetConnectionMonitor startMonitor() {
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
        return monitor;
    }

    /**
     * Builds Robolectric capabilities with one transport and the internet capability, adding the
     * validated capability only on request; the tests use that flag to mark a network online or
     * offline.
     */
    private static NetworkCapabilities capabilities(int transport, boolean validated) {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        if (validated) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        return capabilities;
    }

    @Test
    public void reportsEachChangeOnce() {
        // Robolectric's default network is not validated, so the monitor starts out offline.
        InternetConnectionMonitor monitor = startMonitor();
        // The default active network is turned into validated Wi-Fi before any callback is
        // invoked.
        Network network = manager.getActiveNetwork();
        shadowOf(manager).setNetworkCapabilities(network, capabilities(NetworkCapabilities.TRANSPORT_WIFI, true));
        // Each registered callback gets onAvailable twice, and the expected list holds a single
        // "restored", so the second call must report nothing.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(network);
            callback.onAvailable(network);
        }
        // The active network info is cleared before the losses are delivered; the two onLost calls
        // must yield a single "lost".
        shadowOf(manager).setActiveNetworkInfo(null);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onLost(network);
            callback.onLost(network);
        }
        // Starting the monitor added nothing to heard, so only changes delivered through callbacks
        // are reported.
        assertEquals(List.of("restored", "lost"), heard);

        // After stopMonitoring, the shadow manager must hold no callbacks at all, so every
        // callback the monitor registered has to be unregistered.
        monitor.stopMonitoring();
        assertEquals(0, shadowOf(manager).getNetworkCallbacks().size());
    }

    @Test
    public void onlyTheActiveNetworkDrivesReports() {
        // Wi-Fi is the active, validated network and a cellular link is up in the background.
        Network wifi = manager.getActiveNetwork();
        // A separate Network with id 2, distinct from the default active network that stands in
        // for Wi-Fi.
        Network cellular = ShadowNetwork.newInstance(2);
        // The capabilities are set before startMonitor, so the monitor begins from a validated
        // active network; heard stays empty until a change arrives.
        shadowOf(manager).setNetworkCapabilities(wifi, capabilities(NetworkCapabilities.TRANSPORT_WIFI, true));
        startMonitor();
        // Both events concern the background cellular network, which loses validation and then
        // disappears; neither may produce a report.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(cellular, capabilities(NetworkCapabilities.TRANSPORT_CELLULAR, false));
            callback.onLost(cellular);
        }
        assertEquals(List.of(), heard);

        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            // The active Wi-Fi network losing validation must produce exactly one "lost".
            callback.onCapabilitiesChanged(wifi, capabilities(NetworkCapabilities.TRANSPORT_WIFI, false));
        }
        assertEquals(List.of("lost"), heard);
    }
}
