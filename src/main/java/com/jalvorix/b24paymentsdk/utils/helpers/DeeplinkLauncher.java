/*
 * Launches an ACTION_VIEW intent for a payment link through a fixed chain of attempts and stops at
 * the first startActivity that succeeds. For http/https links it asks PackageManager for
 * non-browser BROWSABLE handlers, then for an app that declares the link's host, then on API 30+
 * for any non-browser handler, and finally sends the plain intent to the default handler. Browsers
 * are identified by checking which packages answer a generic web URL. Every failure along the way
 * only moves the chain forward, and the method reports false only when the last step also fails.
 */
package com.jalvorix.b24paymentsdk.utils.helpers;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.verify.domain.DomainVerificationManager;
import android.content.pm.verify.domain.DomainVerificationUserState;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Opens a payment deeplink in an installed application when possible.
 *
 * <p>For {@code http(s)} links it first tries non-browser apps that resolve the link,
 * then an app that claims the link's host, then (API 30+) a verified non-browser
 * handler, and finally falls back to the default handler (usually a browser).
 */
public final class DeeplinkLauncher {

    private static final String TAG = "DeeplinkLauncher";

    private DeeplinkLauncher() {}

    /**
     * Opens {@code url} in the best installed app that can handle it; falls back to the
     * default handler otherwise.
     *
     * @param context used to resolve handlers and launch the activity.
     * @param url     the deeplink (mobile link or web/app-link payment URL) to open.
     * @return {@code true} if an activity was started, {@code false} otherwise.
     */
    public static boolean open(Context context, String url) {
        // A null context, or a null or whitespace-only url, returns false at once and launches
        // nothing.
        if (context == null || url == null || url.trim().isEmpty()) {
            Log.w(TAG, "open: missing context or url");
            return false;
        }

        Uri uri = Uri.parse(url);
        Intent base = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets the launch work from a non-Activity context, such as the application
        // context.
        base.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // For web/App Link schemes, try the non-browser apps that resolve the link, then
        // the app that claims the link's host.
        if (isWebScheme(uri)) {
            // Packages are tried in the order PackageManager returned them. An
            // ActivityNotFoundException or SecurityException on one package moves on to the next.
            for (String pkg : findNonBrowserPackages(context, uri)) {
                // Copying the base intent keeps setPackage here from restricting the later
                // attempts.
                Intent appIntent = new Intent(base);
                appIntent.setPackage(pkg);
                if (start(context, appIntent, "package " + pkg, url)) return true;
            }

            ComponentName claimant = findHostClaimingComponent(context, uri);
            if (claimant != null) {
                Intent appIntent = new Intent(base);
                appIntent.setComponent(claimant);
                if (start(context, appIntent, "component " + claimant.flattenToShortString(), url)) {
                    return true;
                }
            }

            // FLAG_ACTIVITY_REQUIRE_NON_BROWSER makes startActivity throw
            // ActivityNotFoundException when only browsers could handle the link. start() turns
            // that into false, and the flow goes on to the default handler.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Only start a non-browser handler.
                Intent appIntent = new Intent(base);
                appIntent.addFlags(Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER);
                if (start(context, appIntent, "verified app-link handler", url)) return true;
                Log.d(TAG, "open: no installed app for " + url + ", falling back to web");
            }
        }

        // Custom schemes and the web fallback go to the default handler.
        if (start(context, base, "web/default handler", url)) return true;

        Log.e(TAG, "open: nothing can handle " + url);
        return false;
    }

    /**
     * Turns a missing or forbidden target into false instead of an exception. Any other exception
     * still propagates to the caller.
     */
    private static boolean start(Context context, Intent intent, String what, String url) {
        try {
            context.startActivity(intent);
            Log.d(TAG, "open: launched " + what + " for " + url);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.d(TAG, "open: " + what + " could not be started (" + e.getClass().getSimpleName() + ")");
            return false;
        }
    }

    private static boolean isWebScheme(Uri uri) {
        String scheme = uri.getScheme();
        // The scheme match ignores case, so "HTTPS" counts. A null scheme, as in a relative link,
        // is not treated as web.
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Returns installed packages whose BROWSABLE activities resolve the deeplink,
     * excluding browsers.
     */
    private static List<String> findNonBrowserPackages(Context context, Uri uri) {
        List<String> result = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        Set<String> browsers = browserPackages(pm);

        Intent target = new Intent(Intent.ACTION_VIEW, uri);
        target.addCategory(Intent.CATEGORY_BROWSABLE);
        // MATCH_DEFAULT_ONLY keeps only activities that declare CATEGORY_DEFAULT, which is the
        // same set startActivity considers for an implicit intent.
        for (ResolveInfo ri : pm.queryIntentActivities(target, PackageManager.MATCH_DEFAULT_ONLY)) {
            if (ri.activityInfo == null) continue;
            String pkg = ri.activityInfo.packageName;
            if (browsers.contains(pkg)) continue;
            // A package with several matching activities is listed once, at the position of its
            // first match.
            if (!result.contains(pkg)) result.add(pkg);
        }
        Log.d(TAG, "exact-match handlers for " + uri + ": "
                + (result.isEmpty() ? "none (browsers only)" : result));
        return result;
    }

    /** Packages that answer a plain http/https BROWSABLE probe — i.e. browsers. */
    private static Set<String> browserPackages(PackageManager pm) {
        Set<String> browsers = new HashSet<>();
        // Any package that resolves a generic http or https address counts as a browser. An app
        // that also handles such generic URLs is therefore left out of both non-browser searches.
        for (String probe : new String[]{"http://example.com", "https://example.com"}) {
            Intent webProbe = new Intent(Intent.ACTION_VIEW, Uri.parse(probe));
            webProbe.addCategory(Intent.CATEGORY_BROWSABLE);
            for (ResolveInfo ri : pm.queryIntentActivities(webProbe, PackageManager.MATCH_DEFAULT_ONLY)) {
                if (ri.activityInfo != null) browsers.add(ri.activityInfo.packageName);
            }
        }
        return browsers;
    }

    /**
     * Finds a component of an installed non-browser app that declares the link's host.
     * On API 31+ DomainVerificationManager is asked which packages declare the host, with
     * the host app checked first; below API 31 only the host app's own root-URL handler is
     * considered. Returns {@code null} when nothing is found.
     */
    private static ComponentName findHostClaimingComponent(Context context, Uri uri) {
        String host = uri.getHost();
        // A link with no host cannot be matched to a claiming app.
        if (host == null || host.isEmpty()) return null;

        PackageManager pm = context.getPackageManager();
        String selfPackage = context.getPackageName();

        // Below API 31 DomainVerificationManager does not exist: resolve a root URL for
        // the host within the host app only.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            ComponentName own = hostRootComponent(pm, selfPackage, uri);
            if (own != null) {
                Log.d(TAG, "host claim: host app " + selfPackage + " resolves " + host);
            }
            return own;
        }

        DomainVerificationManager dvm = context.getSystemService(DomainVerificationManager.class);
        if (dvm == null) return null;

        Set<String> browsers = browserPackages(pm);
        List<PackageInfo> candidates = new ArrayList<>();
        // Scans every installed package together with its activities, skipping packages that have
        // no activities and packages found to be browsers.
        for (PackageInfo pi : pm.getInstalledPackages(PackageManager.GET_ACTIVITIES)) {
            if (pi.activities == null || browsers.contains(pi.packageName)) continue;
            if (pi.packageName.equals(selfPackage)) {
                // Inserting at index 0 puts this app ahead of all others, so it wins when it also
                // declares the host.
                candidates.add(0, pi); // prefer the host app first
            } else {
                candidates.add(pi);
            }
        }

        for (PackageInfo pi : candidates) {
            String pkg = pi.packageName;
            DomainVerificationUserState state;
            try {
                // If the manager cannot report on a package, that package is skipped and the
                // search goes on.
                state = dvm.getDomainVerificationUserState(pkg);
            } catch (PackageManager.NameNotFoundException | IllegalArgumentException e) {
                continue;
            }
            // A host entry counts whatever its verification state. getHostToStateMap lists the
            // domains the package declares.
            if (state == null || !state.getHostToStateMap().containsKey(host)) continue;
            // A package that declares the host but has neither a root-URL handler nor an exported
            // launcher activity is passed over.
            ComponentName component = declaredActivity(pm, pkg, uri, pi.activities);
            if (component == null) continue;
            Log.d(TAG, "host claim: " + pkg + (pkg.equals(selfPackage) ? " (host app)" : "")
                    + " declares " + host + " -> " + component.flattenToShortString());
            return component;
        }
        Log.d(TAG, "host claim: no installed app declares " + host);
        return null;
    }

    /**
     * Returns the first BROWSABLE activity in {@code pkg} that handles the root URL
     * ({@code scheme://host/}) of {@code uri}, or {@code null} if there is none.
     */
    private static ComponentName hostRootComponent(PackageManager pm, String pkg, Uri uri) {
        // Path, query and fragment are dropped, so a deep link probes only the host's root. The
        // port is dropped as well, because the authority comes from getHost().
        Uri root = new Uri.Builder()
                .scheme(uri.getScheme())
                .authority(uri.getHost())
                .path("/")
                .build();
        Intent probe = new Intent(Intent.ACTION_VIEW, root);
        probe.addCategory(Intent.CATEGORY_BROWSABLE);
        probe.setPackage(pkg);
        for (ResolveInfo ri : pm.queryIntentActivities(probe, PackageManager.MATCH_DEFAULT_ONLY)) {
            if (ri.activityInfo != null) {
                // The first resolved activity wins, in the order PackageManager returns them.
                return new ComponentName(pkg, ri.activityInfo.name);
            }
        }
        return null;
    }

    /**
     * Picks the activity in {@code pkg} to launch: the root-URL handler for the host if
     * present, otherwise the launcher activity when it is exported.
     */
    private static ComponentName declaredActivity(PackageManager pm, String pkg, Uri uri,
                                                  ActivityInfo[] activities) {
        // 1) The activity handling root(host).
        ComponentName root = hostRootComponent(pm, pkg, uri);
        if (root != null) return root;

        // 2) The package's launcher activity, if exported.
        Intent launch = pm.getLaunchIntentForPackage(pkg);
        // The launcher class is checked against the package's declared activities to confirm it is
        // exported before it is used as an explicit target.
        if (launch != null && launch.getComponent() != null) {
            String launchClass = launch.getComponent().getClassName();
            for (ActivityInfo ai : activities) {
                if (ai.name.equals(launchClass) && ai.exported) {
                    return new ComponentName(pkg, ai.name);
                }
            }
        }
        return null;
    }
}
