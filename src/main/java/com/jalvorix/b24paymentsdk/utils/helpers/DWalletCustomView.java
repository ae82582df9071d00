/*
 * Builds the payment screens' shared UI pieces: rounded backgrounds with an optional flat shadow
 * layer, custom Snackbars with a Khmer or English message and a tinted icon, empty-state hints,
 * and a full-screen "no internet" overlay that blocks touches. The overlay, its polling Handler
 * and Runnable, and the sticky Snackbar are held in static fields, so at most one overlay and one
 * polling loop exist in the process at a time. Showing the overlay always restarts polling.
 * Polling ends when hideNoInternetBlockingOverlay runs, and the restored-connection paths call it
 * before showing the green Snackbar. All methods touch views and post to the main Looper, so they
 * must be called on the main thread.
 */
package com.jalvorix.b24paymentsdk.utils.helpers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.jalvorix.b24paymentsdk.R;
import com.jalvorix.b24paymentsdk.local.DefaultAppearance;
import com.jalvorix.b24paymentsdk.utils.constants.FontFamilyFix;
import com.google.android.material.snackbar.Snackbar;

public class DWalletCustomView {

    // Field variable
    private static Snackbar currentConnectionSnackbar = null;
    /**
     * The single overlay shared by every caller. It is non-null only while it is inflated and
     * meant to be on screen, and every hide or close path removes it from its parent and resets it
     * to null.
     */
    private static View noInternetOverlay = null;
    /**
     * Created on the main Looper each time the overlay is shown and set to null by
     * stopConnectivityPolling, so a null here means no check is scheduled.
     */
    private static Handler connectivityCheckHandler = null;
    /**
     * The self-reposting check that showNoInternetBlockingOverlay builds. It is kept so
     * stopConnectivityPolling can remove the pending post.
     */
    private static Runnable connectivityCheckRunnable = null;
    /**
     * Checked at the top of every run of the polling Runnable, so clearing it stops a run that is
     * already queued even if removeCallbacks was missed.
     */
    private static boolean isPollingActive = false;
    /**
     * Delay in milliseconds before the first check and between later checks. For example, with the
     * overlay shown at 0 ms, connectivity is tested at 2000, 4000, 6000 ms and so on until it
     * returns.
     */
    private static final long CONNECTIVITY_CHECK_INTERVAL = 2000L; // 2 seconds

    /**
     * Paints a plain rounded rectangle as the view's background and replaces any background
     * already there. The radius is in pixels and is passed straight to GradientDrawable.
     */
    public static void setRoundedBackground(View view, String fillColor, float radius) {

        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);

        // A null or empty colour falls back to white. Any other string goes to Color.parseColor,
        // which throws IllegalArgumentException for text it cannot parse, such as a hex value
        // without the leading '#'.
        if (fillColor != null && !fillColor.isEmpty()) {
            gd.setColor(Color.parseColor(fillColor));
        } else {
            gd.setColor(Color.WHITE);
        }

        gd.setCornerRadius(radius);

        view.setBackground(gd);
    }


    /**
     * Builds a two-layer background: the black rounded rectangle below and the fill colour above,
     * both with the same corner radius. No padding or offset is applied, so how much of the black
     * layer shows depends on how LayerDrawable sizes the layers.
     */
    public static void setRoundedBackgroundWithShadow(View view, String fillColor, float radius, float shadowRadius) {

        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);

        if (fillColor != null && !fillColor.isEmpty()) {
            gd.setColor(Color.parseColor(fillColor));
        } else {
            gd.setColor(Color.WHITE);
        }

        gd.setCornerRadius(radius);

        // Implement drop shadow
        GradientDrawable shadowDrawable = new GradientDrawable();
        shadowDrawable.setShape(GradientDrawable.RECTANGLE);
        shadowDrawable.setColor(ContextCompat.getColor(view.getContext(), R.color.black)); // Shadow color
        shadowDrawable.setCornerRadius(radius);
        // getWidth is 0 until the view has been laid out. Called earlier, this gives the shadow
        // layer an intrinsic width of 0 and a height of shadowRadius truncated to whole pixels.
        shadowDrawable.setSize(view.getWidth(), (int) shadowRadius);

        // Array order is drawing order: index 0, the shadow, is drawn first, and the fill is
        // painted over it.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{shadowDrawable, gd});
        view.setBackground(layerDrawable);
    }

    /**
     * @param opacity Alpha applied to both the fill and the shadow, from 0 (transparent) to 1 (opaque)
     */
    public static void setRoundedBackgroundWithShadowOpacity(View view, String fillColor, float radius, float shadowRadius, float opacity) {

        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);

        if (fillColor != null && !fillColor.isEmpty()) {
            gd.setColor(setOpacity(Color.parseColor(fillColor), opacity));
        } else {
            gd.setColor(setOpacity(Color.WHITE, opacity));
        }

        gd.setCornerRadius(radius);

        // Implement drop shadow
        GradientDrawable shadowDrawable = new GradientDrawable();
        shadowDrawable.setShape(GradientDrawable.RECTANGLE);
        shadowDrawable.setColor(setOpacity(ContextCompat.getColor(view.getContext(), R.color.black), opacity)); // Shadow color
        shadowDrawable.setCornerRadius(radius);
        // The cast binds before the multiplication, so shadowRadius 4.7 becomes 4 and then 8. A
        // 100×40 view therefore gets an intrinsic shadow size of 108×44.
        shadowDrawable.setSize(view.getWidth() + (int) shadowRadius * 2, view.getHeight() + (int) shadowRadius);
        // Insets the content by the truncated shadowRadius on all four sides, which replaces any
        // padding the view had before.
        view.setPadding((int) shadowRadius, (int) shadowRadius, (int) shadowRadius, (int) shadowRadius);

        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{shadowDrawable, gd});
        view.setBackground(layerDrawable);
        // The elevation value is in pixels and is always 8, whatever shadowRadius is, so the
        // platform's own shadow is drawn in addition to the black layer.
        view.setElevation(8);
    }

    // Utility method to set opacity for a color
    private static int setOpacity(int color, float opacity) {
        // The opacity fraction is scaled to a 0–255 alpha and the cast truncates it. For example,
        // 0.5 × 255 = 127.5 gives 127 (0x7F), and 1.0 gives 255.
        int alpha = (int) (opacity * 255);
        // Keeps the colour's RGB bits and replaces only its alpha byte, so 0xFF336699 at 0.5
        // becomes 0x7F336699. Only opacities from 0 to 1 keep the alpha within one byte.
        return (alpha << 24) | (color & 0xFFFFFF);
    }


    /**
     * Shows a LENGTH_LONG Snackbar whose built-in text is left empty and whose content is an
     * inflated custom layout. The message is chosen by the language argument, which must be
     * non-null because equals is called on it.
     */
    @SuppressLint("RestrictedApi")
    public static void showSnackbar(
            Context context,
            View view,
            String descriptionKh,
            String descriptionEn,
            int backgroundColor,
            String textColor,
            int iconSrc,
            String iconColor,
            String language
    ) {
        // Create Snackbar with empty text
        Snackbar customSnackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG);

        // Retrieve the Snackbar's base view layout
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) customSnackbar.getView();

        // Inflate the custom layout manually
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so layout attributes on the XML root are ignored until addView
        // gives the view the Snackbar layout's params.
        View customView = inflater.inflate(R.layout.snackbar_success_custom_layout, null);
        customView.setBackgroundColor(backgroundColor);


        // Set Snackbar layout background to match custom view
        snackbarLayout.setBackgroundColor(backgroundColor);
        // Resets the Snackbar's own margins so its background colour runs edge to edge. This
        // requires the layout's params to be MarginLayoutParams, or the cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) snackbarLayout.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        snackbarLayout.setLayoutParams(params);

        // Add the custom view to the Snackbar's layout
        snackbarLayout.addView(customView);

        // Set up views in the custom view
        AppCompatTextView snackbarText = customView.findViewById(R.id.custom_snackbar_desc_success);
        AppCompatImageView snackbarIcon = customView.findViewById(R.id.custom_snackbar_icon_success);

        // Set text and customize font
        if (language.equals("km")) {
            // "km" selects the Khmer text and font. Any other code, including "en" or an unknown
            // value, shows the English description.
            DWalletTextStyleHelper.styleTextView(snackbarText, FontFamilyFix.FONT_KH_REGULAR, 12f, textColor, descriptionKh, context);
        } else {
            DWalletTextStyleHelper.styleTextView(snackbarText, FontFamilyFix.FONT_EN_REGULAR, 12f, textColor, descriptionEn, context);
        }

        // Set icon drawable
        snackbarIcon.setImageResource(iconSrc);
        // A null or empty iconColor tints the icon black. Otherwise the string must be a colour
        // that Color.parseColor can read.
        if (iconColor != null && !iconColor.isEmpty()) {
            snackbarIcon.setColorFilter(Color.parseColor(iconColor));
        } else {
            snackbarIcon.setColorFilter(Color.BLACK); // Default to black
        }

        // Show the Snackbar
        customSnackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE);
        // This overload never records the Snackbar in currentConnectionSnackbar, so
        // dismissConnectionSnackbar cannot dismiss it.
        customSnackbar.show();

    }
    /**
     * Splits a failed server call into two cases by testing the device's connectivity. With no
     * usable network it shows the blocking overlay without callbacks. With a network it shows a
     * LENGTH_LONG error Snackbar on parentView.
     */
    public static void connectToServerError(Context context, View parentView, String language) {
        // Check actual connectivity status
        boolean hasConnection = isInternetAvailable(context);

        // This depends on the overlay's own polling to remove it later, because this path passes
        // no onInternetRestored callback to re-run the failed request.
        if (!hasConnection) {
            // No internet connection → Show blocking overlay
            canNotMakePayment(context, parentView, language);
        } else {
            // Internet is available but server connection failed
            // Show error snackbar for server connection error
            showSnackbar(
                    context,
                    parentView,
                    "តំណភ្ជាប់ទៅម៉ាស៊ីនមេមានបញ្ហា!",
                    "Error Connect to Server!",
                    ContextCompat.getColor(context, R.color.snackbar_background_error_color),
                    DefaultAppearance.getSecondaryLabelColor(),
                    R.drawable.error_24px,
                    "#EE4D61",
                    language
            );
        }
    }

    /**
     * Check if internet connection is available
     */
    public static boolean isInternetAvailable(Context context) {
        // Any exception from the connectivity calls, including a SecurityException when
        // network-state permission is missing, is caught and reported as offline.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) return false;
            
            // On API 23 and above the active network's capabilities are read. Below that, only
            // NetworkInfo.isConnected is available.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Use NetworkCapabilities for API 23+
                Network network = connectivityManager.getActiveNetwork();
                if (network == null) return false;
                
                NetworkCapabilities capabilities = 
                    connectivityManager.getNetworkCapabilities(network);
                
                if (capabilities == null) return false;
                
                // Check for actual internet capability AND validated connection
                boolean hasInternet = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                       capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                
                // Also check transport type
                boolean hasTransport = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                     capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                     capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                
                // Requires the network to offer internet, to be validated by the system's
                // connectivity check, and to run over Wi-Fi, cellular or Ethernet. A network that
                // is connected but not yet validated, such as one behind a captive portal, counts
                // as offline.
                return hasInternet && hasTransport;
            } else {
                // Fallback for API < 23
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                // The older check reports only whether a link is up. It does not test whether the
                // internet can actually be reached.
                return activeNetwork != null && activeNetwork.isConnected();
            }
        } catch (Exception e) {
            // The exception is only printed. Callers cannot tell an error from a real offline
            // state.
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Check if context is still valid and activity is not destroyed
     * Helper method to prevent callbacks after activity destruction
     */
    private static boolean isContextAlive(Context context) {
        // Guards every delayed or click-driven callback in this class, so that Snackbars and
        // caller Runnables do not run against an Activity that is finishing or already destroyed.
        if (context == null) return false;
        
        // Only an Activity context can be checked. Application and other contexts are always
        // treated as alive.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Check if activity is finishing or destroyed
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        
        // For non-Activity contexts, assume it's alive
        return true;
    }


    /**
     * Shows the blocking overlay without a restore callback and without a close callback.
     */
    public static void canNotMakePayment(Context context, View parentView, String language) {
        // Use the same blocking overlay UI
        showNoInternetBlockingOverlay(context, parentView, language, null);
    }
    
    /**
     * Shows the blocking overlay and runs onInternetRestored on the main thread once a check finds
     * the network back, with no close callback.
     */
    public static void canNotMakePayment(Context context, View parentView, String language, Runnable onInternetRestored) {
        // Use the same blocking overlay UI
        showNoInternetBlockingOverlay(context, parentView, language, onInternetRestored);
    }
    
    /**
     * Show "no internet" blocking overlay UI
     * @param context Application or activity context
     * @param parentView Parent view to attach overlay to
     * @param language Language code ("km" selects Khmer, anything else English)
     * @param onInternetRestored Optional callback to invoke when connection is restored
     * @param onCloseClicked Optional callback to invoke when close button is clicked
     */
    public static void canNotMakePayment(Context context, View parentView, String language, Runnable onInternetRestored, Runnable onCloseClicked) {
        // Use unified helper method
        showNoInternetBlockingOverlay(context, parentView, language, onInternetRestored, onCloseClicked);
    }
    
    /**
     * Show connection restored message (when internet comes back)
     * Hides the overlay first, then shows a short green snackbar
     */
    public static void showConnectionRestored(Context context, View parentView, String language) {
        // Hide overlay
        hideNoInternetBlockingOverlay();
        
        // Check if context is still valid
        if (!isContextAlive(context)) {
            // The overlay is still removed before this return, so a dead Activity ends up with
            // neither the overlay nor the Snackbar.
            return;
        }
        
        // Use Activity's content view unless parentView lives in another window
        View snackbarView = parentView;
        // Chooses the Snackbar's anchor. If parentView sits in a different window than the
        // Activity, such as a dialog, the Snackbar stays there. If it is in the Activity window,
        // or parentView is null, the Activity content view is used. A non-Activity context keeps
        // parentView as given.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            View contentView = activity.findViewById(android.R.id.content);
            if (contentView != null && parentView != null) {
                // Check if parentView is within activity hierarchy
                View parentRoot = parentView.getRootView();
                View activityRoot = contentView.getRootView();
                // Windows are compared by their root views. Only the identity of the two roots
                // matters, not their types.
                if (parentRoot != activityRoot) {
                    snackbarView = parentView;
                } else {
                    snackbarView = contentView;
                }
            } else if (contentView != null) {
                snackbarView = contentView;
            }
        }
        
        // Use success color scheme (green background)
        showSnackbar(
                context,
                snackbarView,
                "អ៊ីនធឺណិតបានភ្ជាប់ឡើងវិញ។",
                "Internet connection is back.",
                ContextCompat.getColor(context, R.color.snackbar_success_bg_light),
                DefaultAppearance.getSecondaryLabelColor(),
                R.drawable.check_circle_24px,
                "#4CAF50", // Green color for success
                language,
                Snackbar.LENGTH_SHORT,
                false // isSticky
        );
    }
    
    /**
     * Show short green success snackbar when internet connection is restored
     */
    public static void showConnectionRestoredSnackbar(Context context, View parentView, String language) {
        // Check if context is still valid
        if (!isContextAlive(context)) {
            return;
        }
        
        // Use success color scheme (green background)
        showSnackbar(
                context,
                parentView,
                "អ៊ីនធឺណិតបានភ្ជាប់ឡើងវិញ។",
                "Internet connection is back.",
                ContextCompat.getColor(context, R.color.snackbar_success_bg_light),
                DefaultAppearance.getSecondaryLabelColor(),
                R.drawable.check_circle_24px,
                "#4CAF50", // Green color for success
                language,
                Snackbar.LENGTH_SHORT,
                false // isSticky
        );
    }

    /**
     * Dismiss connection snackbar and hide the no-internet overlay
     */
    public static void dismissConnectionSnackbar() {
        // Only the Snackbar stored by the sticky overload is tracked here. If it is no longer
        // shown, the reference is kept rather than cleared, and the overlay is hidden either way.
        if (currentConnectionSnackbar != null && currentConnectionSnackbar.isShown()) {
            currentConnectionSnackbar.dismiss();
            currentConnectionSnackbar = null;
        }
        // This also stops polling, so this method fully tears down the no-internet state.
        hideNoInternetBlockingOverlay();
    }
    
    /**
     * Show "no internet" blocking overlay UI
     * Full screen overlay blocking interaction
     */
    public static void showNoInternetBlockingOverlay(Context context, View parentView, String language) {
        // Shows the overlay with neither callback. Overlay clicks and polling still remove it when
        // the network returns.
        showNoInternetBlockingOverlay(context, parentView, language, null, null);
    }
    
    /**
     * Show "no internet" blocking overlay UI with connection restored callback
     * @param context Application or activity context
     * @param parentView Parent view to attach overlay to
     * @param language Language code ("km" selects Khmer, anything else English)
     * @param onInternetRestored Optional callback to invoke on the main thread when connection is restored
     */
    public static void showNoInternetBlockingOverlay(Context context, View parentView, String language, Runnable onInternetRestored) {
        // Shows the overlay with a restore callback and no close callback.
        showNoInternetBlockingOverlay(context, parentView, language, onInternetRestored, null);
    }
    
    /**
     * Show "no internet" blocking overlay UI with connection restored callback and close callback
     * @param context Application or activity context
     * @param parentView Parent view to attach overlay to
     * @param language Language code ("km" selects Khmer, anything else English)
     * @param onInternetRestored Optional callback to invoke on the main thread when connection is restored
     * @param onCloseClicked Optional callback to invoke when close button is clicked
     */
    public static void showNoInternetBlockingOverlay(Context context, View parentView, String language, Runnable onInternetRestored, Runnable onCloseClicked) {
        // Get the best rootView
        View rootView = getRootView(context, parentView);
        // A null root means there was no parentView and the context is not an Activity. In that
        // case nothing is shown and any polling already running is left as it is.
        if (rootView == null) return;
        
        // Check if overlay is already shown and belongs to the same root
        if (noInternetOverlay != null && noInternetOverlay.getVisibility() == View.VISIBLE) {
            // Check if overlay is attached to the same root
            if (noInternetOverlay.getParent() != null && noInternetOverlay.getParent() == rootView) {
                // When the visible overlay already sits in this root, the call returns early.
                // Polling keeps its original context and callbacks, and the callbacks passed in
                // this call are ignored.
                return;
            }
        }
        
        // If overlay exists but is attached to a different root, remove it first
        if (noInternetOverlay != null) {
            // An overlay still attached to another window is taken off before a new one is built,
            // because a view can have only one parent.
            if (noInternetOverlay.getParent() != null) {
                ((ViewGroup) noInternetOverlay.getParent()).removeView(noInternetOverlay);
            }
            noInternetOverlay = null;
        }
        
        // Inflate custom layout if not already created
        if (noInternetOverlay == null || noInternetOverlay.getParent() == null) {
            // The reference was just cleared above, so this branch always runs and every call that
            // gets here inflates a new overlay.
            LayoutInflater inflater = LayoutInflater.from(context);
            noInternetOverlay = inflater.inflate(R.layout.overlay_no_internet, null);
            
            // Set colors using template-safe colors
            String cardColor = DefaultAppearance.getCardColor() != null ? DefaultAppearance.getCardColor() : "#FFFFFF";
            // Each appearance colour falls back to a fixed hex value when DefaultAppearance
            // returns null. A non-null value must still be parseable by Color.parseColor.
            String primaryLabelColor = DefaultAppearance.getPrimaryLabelColor() != null ? DefaultAppearance.getPrimaryLabelColor() : "#333333";
            String secondaryLabelColor = DefaultAppearance.getSecondaryLabelColor() != null ? DefaultAppearance.getSecondaryLabelColor() : "#666666";
            String primaryColor = DefaultAppearance.getPrimaryColor() != null ? DefaultAppearance.getPrimaryColor() : "#3967ee";
            
            // Set card background color
            View cardBg = noInternetOverlay.findViewById(R.id.no_internet_card_bg);
            if (cardBg != null) {
                cardBg.setBackgroundColor(Color.parseColor(cardColor));
            }
            
            // Tint no-internet icon
            ImageView iconNoInternet = noInternetOverlay.findViewById(R.id.icon_no_internet);
            if (iconNoInternet != null) {
                iconNoInternet.setColorFilter(Color.parseColor(primaryColor));
            }
            
            // Tint ProgressBar
            ProgressBar progressBar = noInternetOverlay.findViewById(R.id.progress_checking_connection);
            if (progressBar != null) {
                progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
            }
            
            // Tint close button
            ImageView btnClose = noInternetOverlay.findViewById(R.id.btn_close_no_internet);
            if (btnClose != null) {
                // The close icon is tinted with the card colour, not the label colour.
                btnClose.setColorFilter(Color.parseColor(cardColor));
            }
            
            // Set text content with Khmer/English font support
            AppCompatTextView tvTitle = noInternetOverlay.findViewById(R.id.tv_no_internet_title);
            AppCompatTextView tvMessage = noInternetOverlay.findViewById(R.id.tv_no_internet_message);
            AppCompatTextView tvWaiting = noInternetOverlay.findViewById(R.id.tv_waiting_connection);
            
            // The language must be non-null. As with the Snackbar, only "km" selects Khmer text
            // and fonts, and every other value selects English.
            if (tvTitle != null) {
                DWalletTextStyleHelper.styleTextView(tvTitle, language.equals("km") ? FontFamilyFix.FONT_KH_BOLD : FontFamilyFix.FONT_EN_BOLD, 18f, primaryLabelColor, 
                        language.equals("km") ? "គ្មានអ៊ីនធឺណិត" : "No Internet Connection", context);
            }
            
            if (tvMessage != null) {
                DWalletTextStyleHelper.styleTextView(tvMessage, language.equals("km") ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR, 14f, primaryLabelColor,
                        language.equals("km") ? "សូមពិនិត្យមើលអ៊ីនធឺណិតរបស់អ្នកហើយព្យាយាមម្តងទៀត។" : "Please check your internet connection and try again.", context);
            }
            
            if (tvWaiting != null) {
                DWalletTextStyleHelper.styleTextView(tvWaiting, language.equals("km") ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR, 12f, primaryLabelColor,
                        language.equals("km") ? "កំពុងរង់ចាំការភ្ជាប់..." : "Waiting for connection...", context);
            }
            
            // Set click listener on overlay to retry connection
            noInternetOverlay.setOnClickListener(v -> {
                // Retry by checking connection
                if (isInternetAvailable(context)) {
                    // Connection restored, show notification
                    showConnectionRestored(context, parentView, language);
                    // Invoke callback if provided (on main thread)
                    if (onInternetRestored != null && isContextAlive(context)) {
                        // Runs synchronously inside the click handler on the main thread, after
                        // showConnectionRestored has already removed the overlay and stopped
                        // polling. Tapping while still offline does nothing.
                        onInternetRestored.run();
                    }
                }
            });
            
            // Set close button click listener
            View btnCloseView = noInternetOverlay.findViewById(R.id.btn_close_no_internet);
            if (btnCloseView != null) {
                // Closing removes the overlay but does not stop polling. Unless
                // hideNoInternetBlockingOverlay is called, a later successful check still shows
                // the restored Snackbar and runs onInternetRestored.
                btnCloseView.setOnClickListener(v -> {
                    // Close overlay
                    if (noInternetOverlay != null) {
                        noInternetOverlay.setVisibility(View.GONE);
                        if (noInternetOverlay.getParent() != null) {
                            ((ViewGroup) noInternetOverlay.getParent()).removeView(noInternetOverlay);
                        }
                        // This clears the shared reference, so the next show call builds a fresh
                        // overlay instead of returning early.
                        noInternetOverlay = null;
                    }
                    // Invoke close callback if provided
                    if (onCloseClicked != null && isContextAlive(context)) {
                        onCloseClicked.run();
                    }
                });
            }
            
            // Make overlay clickable to block interactions
            noInternetOverlay.setClickable(true);
            // Being clickable and focusable lets the overlay consume touches and focus, so the
            // screen underneath cannot be used while it is up.
            noInternetOverlay.setFocusable(true);
            noInternetOverlay.setFocusableInTouchMode(true);
            
            // Use ViewGroup.LayoutParams for root ViewGroup
            if (rootView instanceof ViewGroup) {
                // The overlay is attached only when the root is a ViewGroup. Otherwise it is made
                // visible and polling still starts, but it never appears on screen.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                ((ViewGroup) rootView).addView(noInternetOverlay, params);
            }
        }
        
        // Show overlay
        noInternetOverlay.setVisibility(View.VISIBLE);
        // Moves the overlay to the top of its parent's child order, so views added after it do not
        // cover it.
        noInternetOverlay.bringToFront();
        
        // Stop any existing polling
        stopConnectivityPolling();
        
        // Start polling for connectivity changes
        connectivityCheckHandler = new Handler(Looper.getMainLooper());
        // Any earlier loop has just been removed, so from here only this Runnable keeps
        // rescheduling itself.
        isPollingActive = true;
        // Each run either finishes, when the network is back or the context is dead, or reposts
        // itself after the interval. It does not post again once it has handled a restored
        // connection.
        connectivityCheckRunnable = new Runnable() {
            @Override
            public void run() {
                // If the Activity has died, the loop stops by not reposting, and the overlay and
                // the static fields are cleared so they do not keep the dead Activity.
                if (!isPollingActive || !isContextAlive(context)) {
                    if (isPollingActive) hideNoInternetBlockingOverlay();
                    return;
                }
                
                // On success, the flag is cleared first and then hideNoInternetBlockingOverlay
                // removes the overlay and resets the handler fields. That is why the success path
                // must not repost through connectivityCheckHandler.
                if (isInternetAvailable(context)) {
                    // Internet restored
                    isPollingActive = false;
                    
                    // Hide overlay first
                    hideNoInternetBlockingOverlay();
                    
                    // Show notification snackbar and invoke callback if context is alive
                    if (isContextAlive(context)) {
                        // Use Activity's content view if available, otherwise use parentView
                        View snackbarView = parentView;
                        // Unlike showConnectionRestored, this path always prefers the Activity
                        // content view when one exists, even if parentView belongs to a dialog
                        // window.
                        if (context instanceof Activity) {
                            Activity activity = (Activity) context;
                            View contentView = activity.findViewById(android.R.id.content);
                            if (contentView != null) {
                                snackbarView = contentView;
                            }
                        }
                        showConnectionRestoredSnackbar(context, snackbarView, language);
                        
                        // Invoke callback if provided
                        if (onInternetRestored != null) {
                            // The callback runs on the main Looper immediately after the Snackbar
                            // is shown, and only when the context passed the alive check above.
                            onInternetRestored.run();
                        }
                    }
                } else {
                    // No internet, continue polling
                    connectivityCheckHandler.postDelayed(this, CONNECTIVITY_CHECK_INTERVAL);
                }
            }
        };
        // The first check happens one interval after the overlay appears, not immediately.
        connectivityCheckHandler.postDelayed(connectivityCheckRunnable, CONNECTIVITY_CHECK_INTERVAL);
    }
    
    /**
     * Hide "no internet" blocking overlay UI
     */
    public static void hideNoInternetBlockingOverlay() {
        // Polling is stopped before the overlay is removed, so no queued check can run against an
        // overlay that is being removed. Calling this with no overlay is harmless.
        stopConnectivityPolling();
        if (noInternetOverlay != null) {
            noInternetOverlay.setVisibility(View.GONE);
            if (noInternetOverlay.getParent() != null) {
                ((ViewGroup) noInternetOverlay.getParent()).removeView(noInternetOverlay);
            }
            noInternetOverlay = null;
        }
    }
    
    /**
     * Stop connectivity polling
     */
    private static void stopConnectivityPolling() {
        // Clearing the flag first makes any run already dispatched return at its guard.
        isPollingActive = false;
        if (connectivityCheckHandler != null && connectivityCheckRunnable != null) {
            connectivityCheckHandler.removeCallbacks(connectivityCheckRunnable);
        }
        // Resetting both fields to null lets the next show call build a new Handler and Runnable
        // with its own captured context and callbacks.
        connectivityCheckHandler = null;
        connectivityCheckRunnable = null;
    }
    
    /**
     * Get the best root view for attaching overlay
     */
    private static View getRootView(Context context, View parentView) {
        // Picks the view to attach the overlay to. A parentView in another window, such as a
        // dialog, uses that window's root. A parentView in the Activity window uses the Activity
        // content view. Without an Activity, parentView's root is used.
        if (parentView != null) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                View contentView = activity.findViewById(android.R.id.content);
                View parentRoot = parentView.getRootView();
                
                // If getRootView returns a view that is not a ViewGroup, parentView itself is
                // tried. If neither is a ViewGroup, the root is returned anyway and the later
                // addView step is skipped.
                if (contentView != null && parentRoot != contentView.getRootView()) {
                    // parentView lives in another window (e.g. a dialog), attach there
                    if (parentRoot instanceof ViewGroup) {
                        return parentRoot;
                    } else if (parentView instanceof ViewGroup) {
                        return parentView;
                    }
                    return parentRoot;
                }
                
                if (contentView != null) {
                    return contentView;
                }
            }
            // Used for non-Activity contexts and when the Activity has no content view. If
            // parentView is not attached, getRootView returns the top of parentView's own detached
            // tree.
            return parentView.getRootView();
        }
        
        // With no parentView, the Activity content view is used. Before setContentView it can be
        // null, and the overlay is then not shown.
        if (context instanceof Activity) {
            return ((Activity) context).findViewById(android.R.id.content);
        }
        
        // There is neither a parentView nor an Activity, so there is nowhere to attach the
        // overlay.
        return null;
    }


    /**
     * Shows the empty-state container with a warning-tinted icon and a 12sp "no data" hint in
     * Khmer for "km" or English otherwise. The language must be non-null.
     */
    public static void showNothingUI(Context context, String language, View laNothingContainerWs, AppCompatImageView laIconNothingOrder, AppCompatTextView tvHintNothingOrder) {
        laNothingContainerWs.setVisibility(View.VISIBLE);
        
        // Set warning icon color using template-safe colors
        String warningColorStr = DefaultAppearance.getWarningColor();
        // When DefaultAppearance has no warning colour, the colour resource is used instead. A
        // non-null string must still be parseable.
        laIconNothingOrder.setColorFilter(warningColorStr != null ? Color.parseColor(warningColorStr) : ContextCompat.getColor(context, R.color.warning_orange));

        String secondaryLabelColor = DefaultAppearance.getSecondaryLabelColor();
        String text;
        
        if (language.equals("km")) {
            text = "មិនមានទិន្នន័យត្រូវបង្ហាញ";  // Khmer text
        } else {
            text = "There is not any data to display";  // English text as fallback
        }

        // Use DWalletTextStyleHelper with template-safe color
        DWalletTextStyleHelper.styleTextView(tvHintNothingOrder, language.equals("km") ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR, 12f, secondaryLabelColor, text, context);

    }
    /**
     * Works like showNothingUI, but the message says that no payment methods are available to add,
     * and it uses the medium font weight at 14sp.
     */
    public static void showNothingUIAvailabelPM(Context context, String language, View laNothingContainerWs, AppCompatImageView laIconNothingOrder, AppCompatTextView tvHintNothingOrder) {
        laNothingContainerWs.setVisibility(View.VISIBLE);
        
        // Set warning icon color using template-safe colors
        String warningColorStr = DefaultAppearance.getWarningColor();
        laIconNothingOrder.setColorFilter(warningColorStr != null ? Color.parseColor(warningColorStr) : ContextCompat.getColor(context, R.color.warning_orange));

        String secondaryLabelColor = DefaultAppearance.getSecondaryLabelColor();
        String text;
        
        if (language.equals("km")) {
            text = "ពុំមានមធ្យោបាយបង់ប្រាក់ដែលអាចបន្ថែមបាន។ សូមព្យាយាមម្តងទៀតនៅពេលក្រោយ។";  // Khmer text
        } else {
            text = "There are no available payment methods to add. Please try again later.";  // English text as fallback
        }

        // Use DWalletTextStyleHelper with template-safe color
        DWalletTextStyleHelper.styleTextView(tvHintNothingOrder, language.equals("km") ? FontFamilyFix.FONT_KH_MEDIUM : FontFamilyFix.FONT_EN_MEDIUM, 14f, secondaryLabelColor, text, context);

    }
    /**
     * Only hides the container. The icon tint and hint text set by the show methods are kept for
     * the next show.
     */
    public static void hideNothingUI(View laNothingContainerWs) {
       laNothingContainerWs.setVisibility(View.GONE);
    }
    
    /**
     * Show custom snackbar with optional sticky behavior
     * Overloaded version with duration and isSticky parameters
     */
    @SuppressLint("RestrictedApi")
    public static void showSnackbar(
            Context context,
            View view,
            String descriptionKh,
            String descriptionEn,
            int backgroundColor,
            String textColor,
            int iconSrc,
            String iconColor,
            String language,
            int duration,
            boolean isSticky
    ) {
        // Create Snackbar with empty text
        Snackbar customSnackbar = Snackbar.make(view, "", isSticky ? Snackbar.LENGTH_INDEFINITE : duration);

        // Retrieve the Snackbar's base view layout
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) customSnackbar.getView();

        // Inflate the custom layout manually
        LayoutInflater inflater = LayoutInflater.from(context);
        // The Snackbar was created above with LENGTH_INDEFINITE when isSticky is true, ignoring
        // duration, and with the given duration otherwise. The inflation and styling below match
        // the first overload.
        View customView = inflater.inflate(R.layout.snackbar_success_custom_layout, null);
        customView.setBackgroundColor(backgroundColor);

        // Set Snackbar layout background to match custom view
        snackbarLayout.setBackgroundColor(backgroundColor);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) snackbarLayout.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        snackbarLayout.setLayoutParams(params);

        // Add the custom view to the Snackbar's layout
        snackbarLayout.addView(customView);

        // Set up views in the custom view
        AppCompatTextView snackbarText = customView.findViewById(R.id.custom_snackbar_desc_success);
        AppCompatImageView snackbarIcon = customView.findViewById(R.id.custom_snackbar_icon_success);

        // Set text and customize font
        if (language.equals("km")) {
            DWalletTextStyleHelper.styleTextView(snackbarText, FontFamilyFix.FONT_KH_REGULAR, 12f, textColor, descriptionKh, context);
        } else {
            DWalletTextStyleHelper.styleTextView(snackbarText, FontFamilyFix.FONT_EN_REGULAR, 12f, textColor, descriptionEn, context);
        }

        // Set icon drawable
        snackbarIcon.setImageResource(iconSrc);
        if (iconColor != null && !iconColor.isEmpty()) {
            snackbarIcon.setColorFilter(Color.parseColor(iconColor));
        } else {
            snackbarIcon.setColorFilter(Color.BLACK); // Default to black
        }

        // Show the Snackbar
        customSnackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE);
        customSnackbar.show();

        // Store reference for sticky snackbar so it can be dismissed later
        if (isSticky) {
            // Only sticky Snackbars are recorded. A later sticky call replaces the reference
            // without dismissing the earlier Snackbar, and non-sticky calls leave any stored one
            // untouched.
            currentConnectionSnackbar = customSnackbar;
        }
    }
}
