/*
 * Launches a host app's payment screens: a checkout bottom sheet driven by a transaction number,
 * and instant-payment flows that open a payment method list, a top-up screen or an account detail
 * screen. Each public entry point picks a base address from its production and environment flags,
 * settles the language, stores settings in SharedPreferences, and then starts a chain of
 * asynchronous Retrofit calls. Each callback either starts the next call or ends the chain by
 * opening an activity or the bottom sheet. One static loading overlay is shown at the start of a
 * chain and removed at its end or on any error, and every error path shows a snackbar in English
 * or Khmer. The intents carry no data except one payment method count; everything else is written
 * to the two preference files just before a screen opens.
 */
package com.jalvorix.b24paymentsdk.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.jalvorix.b24paymentsdk.R;
import com.jalvorix.b24paymentsdk.core.RequestAPI;
import com.jalvorix.b24paymentsdk.local.DefaultAppearance;
import com.jalvorix.b24paymentsdk.model.BankPaymentMethodModel;
import com.jalvorix.b24paymentsdk.model.BillerModel;
import com.jalvorix.b24paymentsdk.model.CheckoutDetailModel;
import com.jalvorix.b24paymentsdk.model.CheckoutPageConfigModel;
import com.jalvorix.b24paymentsdk.model.InstantSdkConfig.InstantConfigResponseModel;
import com.jalvorix.b24paymentsdk.model.TransactionInfoModel;
import com.jalvorix.b24paymentsdk.model.availablePaymentMethodType.AvailablePaymentMethodType;
import com.jalvorix.b24paymentsdk.model.availablePaymentMethodType.AvailablePaymentMethodTypeResponseModel;
import com.jalvorix.b24paymentsdk.model.baseResponseModel.BaseResponse;
import com.jalvorix.b24paymentsdk.model.instantPaymentMethod.InstantPaymentMethodRequestModel;
import com.jalvorix.b24paymentsdk.model.instantPaymentMethod.InstantPaymentMethodResponseModel;
import com.jalvorix.b24paymentsdk.model.instantPaymetMethodDetail.InstantPMDRequestModel;
import com.jalvorix.b24paymentsdk.model.instantPaymetMethodDetail.InstantPMDResponseModel;
import com.jalvorix.b24paymentsdk.model.requestModel.CheckoutDetailRequestModel;
import com.jalvorix.b24paymentsdk.theme.CustomTheme;
import com.jalvorix.b24paymentsdk.ui.activities.AccountDetailActivity;
import com.jalvorix.b24paymentsdk.ui.activities.PaymentMethodsActivity;
import com.jalvorix.b24paymentsdk.ui.activities.TopupActivity;
import com.jalvorix.b24paymentsdk.ui.bottomsheets.BottomSheet;
import com.jalvorix.b24paymentsdk.utils.helpers.CustomSnackbar;
import com.jalvorix.b24paymentsdk.utils.helpers.SharePreferenceCustom;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The main entry point for the payment SDK.
 * <p>
 * This class provides static methods to initialize and launch different payment flows,
 * such as checkout, wallet top-up, and account details. It handles API calls to fetch
 * necessary configurations, manages the display of loading indicators and snackbars,
 * and saves various settings to SharedPreferences.
 */
public  class B24PaymentSdk {
    /**
     * True while the overlay is attached to an activity window. Because it is static and shared by
     * every flow, it makes repeated show calls add only one overlay and repeated hide calls do
     * nothing. Without it, the second show call that each config callback makes would stack a
     * second dimming layer that no hide call would ever remove.
     */
    private static boolean isShowLoading = false;
    /**
     * The overlay view that is currently attached, or null when none is shown. It is kept static
     * because the hide call usually comes from a later network callback, not from the call that
     * built the view, and that callback must find the same instance to detach it.
     */
    private static FrameLayout frameLayout;
    /**
     * Adds or removes a full-window dimming overlay with a spinner on the activity's decor root.
     * Showing is idempotent through isShowLoading, and so is hiding. The fragmentManager argument
     * is not read here; callers pass either null or their own manager, and the result does not
     * depend on it.
     */
    private static void showLoading(Context context,
                                    FragmentManager fragmentManager,
                                    boolean isShow) {
        // Only an Activity has a window to attach the overlay to. With any other Context both
        // branches are skipped, so isShowLoading keeps its old value and no overlay is ever added
        // for that caller.
        if (!(context instanceof Activity)) return;

        // The decor view's root sits above the content view. Adding the overlay there covers the
        // whole activity window, app bar included, rather than just the layout the host app
        // inflated.
        View rootView = ((Activity) context).getWindow().getDecorView().getRootView();

        if (rootView == null) return;

        // Create and add overlay view
        if (isShow) {
            // Example: getAppearance calls show before enqueueing and again in onResponse. The
            // first call builds and attaches the view and sets the flag to true. The second call
            // sees true and falls through, so exactly one overlay exists when the chained requests
            // that follow run.
            if (!isShowLoading){
                frameLayout = new FrameLayout(context);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                int semiTransparent = Color.argb(102, 0, 0, 0); // ~40% black
                frameLayout.setBackgroundColor(semiTransparent);
                // Being clickable and focusable lets the overlay consume touches itself, so taps
                // do not reach buttons underneath while a request is running. This stops a second
                // flow from being started on top of the first one.
                frameLayout.setClickable(true);
                frameLayout.setFocusable(true);

                // Block back navigation
                frameLayout.setOnKeyListener((v, keyCode, event) -> {
                    // Returning true for a back key-down consumes it, so the activity never
                    // handles back while loading. Other keys, and the back key-up event, return
                    // false and pass through.
                    return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN;
                });
                // A key listener only sees events when its view has focus. Enabling focus in touch
                // mode and then requesting it makes the overlay the focused view; without these
                // two steps the back-blocking listener above would never be called.
                frameLayout.setFocusableInTouchMode(true);
                frameLayout.requestFocus();
                // Progress Indicator (compact circular)
                CircularProgressIndicator progressIndicator = new CircularProgressIndicator(context);
                // The thickness is given in pixels, so its apparent width depends on screen
                // density.
                progressIndicator.setTrackThickness(11); // compact
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER);
                // Indeterminate mode is used because none of the requests reports progress; the
                // spinner just turns until the hide call removes the whole overlay.
                progressIndicator.setIndeterminate(true);
                progressIndicator.setIndicatorColor(ContextCompat.getColor(context, R.color.indicator_color));
                frameLayout.addView(progressIndicator, params);
                // Add loader to Activity view
                ((ViewGroup) rootView).addView(frameLayout);
                progressIndicator.show();
                // The flag is set only after the view has been attached. If addView threw, the
                // state would still read as hidden, and the next show call would try again with a
                // new view.
                isShowLoading = true;
            }
        } else {
            if (isShowLoading) {
                // Remove loading view
                try {
                    // The parent check skips removal when the view was never attached or has
                    // already been detached, for example because the activity was torn down. Any
                    // exception is only logged, so the callback that asked for the hide still goes
                    // on to show its snackbar.
                    if (frameLayout != null && frameLayout.getParent() != null) {
                        ((ViewGroup) rootView).removeView(frameLayout);
                    }
                } catch (Exception e) {
                    Log.e("B24PaymentSdk", "Error removing loading view: " + e.getMessage());
                }
                // The flag and the reference are cleared even when removal failed. The next show
                // call then builds a fresh overlay instead of reusing a view that may belong to a
                // dead window.
                isShowLoading = false;
                frameLayout = null;
            }
        }
    }

    /**
     * Fetches the instant SDK configuration and then navigates to the payment method list.
     * This is part of the instant payment flow.
     *
     * @param context              The context from which the method is called.
     * @param customerSynCode      The customer's synchronization code.
     * @param refererKey           The referer key for API authentication.
     * @param baseUrl              The base URL for the API environment.
     * @param language             The language for API requests and UI.
     * @param darkMode             Flag to indicate if dark mode is enabled.
     * @param displayCurrencySymbol Flag to indicate if currency symbols should be displayed.
     */
    private static void getAppearance(Context context, String customerSynCode, String refererKey,
                                      String baseUrl,
                                      String language,
                                      boolean darkMode,
                                      boolean displayCurrencySymbol){
        // First step of the list flow: config, then two parallel requests, of which only
        // getInstantPaymentMethod opens a screen. The overlay goes up before the request is
        // enqueued so the user cannot start another flow while it is pending.
        showLoading(context, null,  true);
        RequestAPI apiRequest = new RequestAPI(refererKey, baseUrl);
        // On Android, Retrofit delivers enqueue callbacks on the main thread, which is why these
        // callbacks can add views, show snackbars and start activities directly.
        Call<BaseResponse<InstantConfigResponseModel>> call = apiRequest.getInstantConfig();
        call.enqueue(new Callback<BaseResponse<InstantConfigResponseModel>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<InstantConfigResponseModel>> call, @NonNull Response<BaseResponse<InstantConfigResponseModel>> response) {
                // This has no effect while the overlay from the call above is still attached. It
                // keeps the overlay up through the requests started below, which hide it only when
                // they finish or fail.
                showLoading(context, null,  true);
                if (response.isSuccessful() && response.body() != null) {
                    // "000" is the success code for the instant endpoints, while the checkout
                    // endpoint uses "SUCCESS". Any other code ends the chain here and shows the
                    // server's own message.
                    if (response.body().getCode().equals("000")) {
                        // The eight-argument overload is used here because only this flow knows a
                        // customer sync code. It also records the flow as not a wallet top-up.
                        setWalletSharePref(context, language, refererKey, baseUrl,customerSynCode, darkMode,false, displayCurrencySymbol);
                        DefaultAppearance.setAppearance(response.body().getData().getAppearance(), darkMode);
                        DefaultAppearance.persist(context, response.body().getData().getAppearance(), darkMode);
                        // Both requests are enqueued at once with no ordering between them. The
                        // float-button flag may therefore be stored before or after
                        // PaymentMethodsActivity is started by the second request.
                        getAvailablePaymentType(context, customerSynCode, refererKey, baseUrl, language);
                        getInstantPaymentMethod(context, customerSynCode, refererKey, baseUrl, language);
                    } else {
                        showLoading(context, null, false);
                        String message;
                        // Any language other than "en" gets the Khmer message. The public entry
                        // points reduce the language to "en" or "km" before calling here, so only
                        // those two values arrive.
                        if(language.equals("en")) {
                            message= response.body().getMessage();
                        } else {
                            message= response.body().getMessageKh();
                        }
                        // The flag false picks the error icon in showSnackbar. Text and background
                        // colors come from resources here, not from the server appearance stored
                        // just before.
                        showSnackbar(context, language, message,
                                ContextCompat.getColor(context, R.color.black),
                                ContextCompat.getColor(context, R.color.snackbar_background_error_color), false);
                    }
                } else {
                    // This branch covers a non-2xx status or a 2xx status with an empty body. Both
                    // get the same fixed connection message rather than anything from the server.
                    showLoading(context, null, false);
                    String message;
                    if(language.equals("en")) {
                        message= "Error Connect to Server!";
                    }else{
                        message= "\u178f\u17c6\u178e\u1797\u17d2\u1787\u17b6\u1794\u17cb\u1791\u17c5\u1798\u17c9\u17b6\u179f\u17ca\u17b8\u1793\u1798\u17c1\u1798\u17b6\u1793\u1794\u1789\u17d2\u17a0\u17b6!";
                    }

                    showSnackbar(context, language,message,
                            ContextCompat.getColor(context, R.color.black),
                            ContextCompat.getColor(context, R.color.snackbar_background_error_color), false);
                    // For a non-2xx response Retrofit's body() is null, so in that case this line
                    // logs "null" and the server's error payload is in errorBody() instead.
                    Log.d("B24PaymentSdk", "onResponse: " + response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<InstantConfigResponseModel>> call, @NonNull Throwable throwable) {
                // onFailure covers transport errors and response conversion errors. Hiding the
                // overlay first makes the screen usable again before the snackbar is shown.
                showLoading(context, null,  false);
                String message;
                if(language.equals("en")) {
                    message= "Error Connect to Server!";
                }else{
                    message= "\u178f\u17c6\u178e\u1797\u17d2\u1787\u17b6\u1794\u17cb\u1791\u17c5\u1798\u17c9\u17b6\u179f\u17ca\u17b8\u1793\u1798\u17c1\u1798\u17b6\u1793\u1794\u1789\u17d2\u17a0\u17b6!";
                }
                showSnackbar(context, language,message,
                        ContextCompat.getColor(context, R.color.black),
                        ContextCompat.getColor(context, R.color.snackbar_background_error_color), false);
            }
        });
    }

    /**
     * Fetches the instant SDK configuration and then navigates to the top-up screen.
     * This is part of the instant wallet top-up flow.
     *
     * @param context              The context from which the method is called.
     * @param paymentMethodId      The ID of the payment method to be used for top-up.
     * @param refererKey           The referer key for API authentication.
     * @param baseUrl              The base URL for the API environment.
     * @param language             The language for API requests and UI.
     * @param darkMode             Flag to indicate if dark mode is enabled.
     * @param displayCurrencySymbol Flag to indicate if currency symbols should be displayed.
     */
    private static void getAppearanceTopUp(Context context,
                                           String paymentMethodId,
                                           String refererKey,
                                           String baseUrl,
                                           String language,
                                           boolean darkMode,
                                           boolean displayCurrencySymbol){
        // Same shape as getAppearance, but after a successful config it makes one detail request
        // for the given payment method and then opens the top-up screen. There is no parallel
        // payment-type request in this flow.
        showLoading(context, null,  true);
        RequestAPI apiRequest = new RequestAPI(refererKey, baseUrl);
        Call<BaseResponse<InstantConfigResponseModel>> call = apiRequest.getInstantConfig();
        call.enqueue(new Callback<BaseResponse<InstantConfigResponseModel>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<InstantConfigResponseModel>> call, @NonNull Response<BaseResponse<InstantConfigResponseModel>> response) {
                showLoading(context, null, true);
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode().equals("000")) {
                        // The seven-argument overload writes no "customer-sync-code", so any value
                        // stored by an earlier list flow stays in the file unchanged.
                        setWalletSharePref(context, language, refererKey, baseUrl, darkMode,true, displayCurrencySymbol);
                        DefaultAppearance.setAppearance(response.body().getData().getAppearance(), darkMode);
                        DefaultAppearance.persist(context, response.body().getData().getAppearance(), darkMode);
                        // The overlay is not hidden here. openTopUpScreen's callback hides it
                        // whichever way its request ends.
                        openTopUpScreen(context, paymentMethodId, refererKey, baseUrl,  language);
                    } else {
                        showLoading(context, null, false);
                        String message;
                        if(language.equals("en")) {
                            message= response.body().getMessage();
                        }else{
                            message= response.body().getMessageKh();
                        }
                        showSnackbar(context,  language, message,
                                ContextCompat.getColor(context, R.color.black),
                                ContextCompat.getColor(context, R.color.snackbar_background_error_color), false);
                    }
                } else {
                    showLoading(context, null, false);
                    String message;
                    if(language.equals("en")) {
                        message= "Error Connect to Server!";
                    }else{
                        message= "\u178f\u17c6\u178e\u1797\u17d2\u1787\u17b6\u1794\u17cb\u1791\u17c5\u1798\u17c9\u17b6\u179f\u17ca\u17b8\u1793\u1798\u17c1\u1798\u17b6\u1793\u1794\u1789\u17d2\u17a0\u17b6!";
                    }
                    showSnackbar(context, language,message,
                            ContextCompat.getColor(context, R.color.black),
                            ContextCompat.getColor(context, R.color.snackbar_background_error_color), false);
                    Log.d("B24PaymentSdk", "onResponse: " + response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<InstantConfigResponseModel>> call, @NonNull Throwable throwable) {
                showLoading(context, null, false);
                String message;
                if(language.equals("en")) {
                    message= "Error Connect to Server!";
                }else{
                    message= "\u178f\u17c6\u178e\u1797\u17d2\u1787\u17b6\u1794\u17cb\u1791\u17c5\u1798\u17c9\u17b6\u179f\u17ca\u17b8\u1793\u1798\u17c1\u1798\u17b6\u1793\u1794\u1789\u17d2\u17a0\u17b6!";
                }
                showSnackbar(context, language,message,
                        ContextCompat.getColor(context, R.color.black),
                        ContextCompat.getColor(context, R.color.snackbar_background_error_color), false);
            }
        });
    }

    /**
     * Fetches the instant SDK configuration and then navigates to the account detail screen.
     * This is part of the instant account detail flow.
     *
     * @param context              The context from which the method is called.
     * @param customerSyncCode      The customer's synchronization code.
     * @param paymentMethodId      The ID of the payment method to display details for.
     * @param refererKey           The referer key for API authentication.
     * @param baseUrl              The base URL for the API environment.
     * @param language             The language for API requests and UI.
     * @param darkMode             Flag to indicate if dark mode is enabled.
     * @param displayCurrencySymbol Flag to indicate if currency symbols should be displayed.
     */
    private static void getAppearanceDetail(Context context,
                                            String customerSyncCode,
                                            String paymentMethodId,
                                            String refererKey,
                                            String baseUrl,
                                            String language,
                                            boolean darkMode,
                                            boolean displayCurrencySymbol){
        // Chain for the detail flow: config, then the customer's payment method list (used only
        // for its size), then the method's details, and finally AccountDetailActivity. The overlay
        // stays up across all three requests.
        showLoading(context, null,  true);
        RequestAPI apiRequest = new RequestAPI(refererKey, baseUrl);
        Call<BaseResponse<InstantConfigResponseModel>> call = apiRequest.getInstantConfig();
        call.enqueue(new Callback<BaseResponse<InstantConfigResponseModel>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<InstantConfigResponseModel>> call, @NonNull Response<BaseResponse<InstantConfigResponseModel>> response) {
                showLoading(context, null, true);
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode().equals("000")) {
                        // This flow writes "d-iswallet-topup" as true, the same value the top-up
                        // flow writes, and it does not store the customer sync code it received.
                        setWalletSharePref(context, language, refererKey, baseUrl, darkMode,true, displayCurrencySymbol);
                        DefaultAppearance.setAppearance(response.body().getData().getAppearance(), darkMode);
                        DefaultAppearance.persist(context, response.body().getData().getAppearance(), darkMode);
                        // The sync code is used only for the list request that produces the count;
                        // the detail request later needs only the payment method id.
                        openDetailWithPaymentMethodCount(context, customerSyncCode, paymentMethodId, refererKey, baseUrl,  language);
                    } else {
                        showLoading(context, null, false);
                        String message;
                        if(language.equals("en")) {
                            message= response.body().getMessage();
                        }else{
                            message= response.body().getMessageKh();
                        }
                        showSnackbar(context, language, message,
                                ContextCompat.getColor(context, R.color.black),
                                ContextCompat.getColor(context, R.color.snackbar_background_error_color), false);
                    }
                } else {
                    showLoading(context, null, false);
                    String message;
                    if(language.equals("en")) {
                        message= "Error Connect to Server!";
                    }else{
                        message= "\u178f\u17c6\u178e\u1797\u17d2\u1787\u17b6\u1794\u17cb\u1791\u17c5\u1798\u17c9\u17b6\u179f\u17ca\u17b8\u1793\u1798\u17c1\u1798\u17b6\u1793\u1794\u1789\u17d2\u17a0\u17b6!";
                    }
                    showSnackbar(context, language,message,
                            ContextCompat.getColor(context, R.color.black),
                            ContextCompat.getColor(context, R.color.snackbar_background_error_color), false);
                    Log.d("B24PaymentSdk", "onResponse: " + response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<InstantConfigResponseModel>> call, @NonNull Throwable throwable) {
                showLoading(context, null, false);
                String message;
                if(language.equals("en")) {
                    message= "Error Connect to Server!";
                }else{
                    message= "\u178f\u17c6\u178e\u1797\u17d2\u1787\u17b6\u1794\u17cb\u1791\u17c5\u1798\u17c9\u17b6\u179f\u17ca\u17b8\u1793\u1798\u17c1\u1798\u17b6\u1793\u1794\u1789\u17d2\u17a0\u17b6!";
                }
                showSnackbar(context,language, message,
                        ContextCompat.getColor(context, R.color.black),
                        ContextCompat.getColor(context, R.color.snackbar_background_error_color), false);
            }
        });
    }

    /**
     * Fetches all instant payment methods for a given customer.
     * On success, it navigates to the `PaymentMethodsActivity`.
     *
     * @param context              The context from which the method is called.
     * @param customerSynCode      The customer's synchronization code.
     * @param refererKey           The referer key for API authentication.
     * @param baseUrl              The base URL for the API environment.
     * @param language             The language for API requests and UI.
     */
    private static void getInstantPaymentMethod(Context context, String customerSynCode,
                                                String refererKey, String baseUrl, String language){
        // Request model built from the customer sync code. A success caches the list for the list
        // screen, which binds it before its own request answers, and opens that screen.
        RequestAPI apiRequest = new RequestAPI(refererKey, baseUrl);
        InstantPaymentMethodRequestModel model = new InstantPaymentMethodRequestModel(customerSynCode, "");
        Call<BaseResponse<InstantPaymentMethodResponseModel>> call = apiRequest.getInstantPaymentMethod(model);
        call.enqueue(new Callback<BaseResponse<InstantPaymentMethodResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<InstantPaymentMethodResponseModel>> call, Response<BaseResponse<InstantPaymentMethodResponseModel>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode().equals("000")) {
                        // The overlay is removed before the activity starts, so it is not left on
                        // the caller's window when the user comes back from the list.
                        showLoading(context, null, false);
                        setInstantPaymentMethodPref(context, SharePreferenceCustom.convertListObjectToJson(response.body().getData().getPaymentMethod()));
                        Intent intent = new Intent(context, PaymentMethodsActivity.class);
                        // The intent has no extras; the list screen gets its settings from the
                        // preference values the earlier steps stored.
                        context.startActivity(intent);
                    } else {
                        showLoading(context, null, false);
                        String message;
                        if(language.equals("en")) {
                            message= response.body().getMessage();
                        }else{
                            message= response.body().getMessageKh();
                        }
                        showSnackbar(context, language, message,
                                ContextCompat.getColor(context, R.color.black),
                                ContextCompat.getColor(context, R.color.snackbar_background_error_color), false);
                    }
                } else {
                    showLoading(context, null, false);
                    String message;
                    if(language.equals("en")) {
                        message= "Error Connect to Server!";
                    }else{
                        message= "\u178f\u17c6\u178e\u1797\u17d2\u1787\u17b6\u1794\u17cb\u1791\u17c5\u1798\u17c9\u17b6\u179f\u17ca\u17b8\u1793\u1798\u17c1\u1798\u17b6\u1793\u1794\u1789\u17d2\u17a0\u17b6!";
                    }
                    showSnackbar(context, language,message,
                            ContextCompat.getColor(context, R.color.black),
                            ContextCompat.getColor(context, R.color.snackbar_background_error_color), false);
                    Log.d("B24PaymentSdk", "onResponse: " + response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<InstantPaymentMethodResponseModel>> call, Throwable t) {
                showLoading(context, null, false);
                String message;
                if(language.equals("en")) {
                    // Transport failures use a generic retry message, while HTTP errors use the
                    // connection message above; the two texts differ in both languages.
                    message= "Something went wrong. Please try again.";
                }else{
                    message= "\u1798\u17b6\u1793\u1794\u1789\u17d2\u17a0\u17b6\u17a2\u17d2\u179c\u17b8\u1798\u17bd\u1799\u1780\u17be\u178f\u17a1\u17be\u1784\u17d4 \u179f\u17bc\u1798\u1796\u17d2\u1799\u17b6\u1799\u17b6\u1798\u1798\u17d2\u178f\u1784\u1791\u17c0\u178f\u17d4";
                }
                showSnackbar(context,language,message,
                        ContextCompat.getColor(context, R.color.black),
                        ContextCompat.getColor(context, R.color.snackbar_background_error_color), false);
            }
        });
    }

    /**
     * Fetches the customer's instant payment methods, then opens the detail screen
     * for the given payment method together with the number of payment methods found.
     *
     * @param context              The context from which the method is called.
     * @param customerSynCode      The customer's synchronization code.
     * @param paymentMethodId      The ID of the payment method to show details for.
     * @param refererKey           The referer key for API authentication.
     * @param baseUrl              The base URL for the API environment.
     * @param language             The language for API requests and UI.
     */
    private static void openDetailWithPaymentMethodCount(Context context,
                                                         String customerSynCode,
                                                         String paymentMethodId,
                                                         String refererKey,
                                                         String baseUrl,
                                                         String language){
        // Same request as getInstantPaymentMethod, but here the response is read for the number of
        // payment methods, which is then passed on to openDetailScreen.
        RequestAPI apiRequest = new RequestAPI(refererKey, baseUrl);
        InstantPaymentMethodRequestModel model = new InstantPaymentMethodRequestModel(customerSynCode, "");
        Call<BaseResponse<InstantPaymentMethodResponseModel>> call = apiRequest.getInstantPaymentMethod(model);
        call.enqueue(new Callback<BaseResponse<InstantPaymentMethodResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<InstantPaymentMethodResponseModel>> call, Response<BaseResponse<InstantPaymentMethodResponseModel>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode().equals("000")) {
                        // Example: a response listing three payment methods gives a count of 3,
                        // which ends up as the "payment_method_count" extra on the detail screen.
                        // The overlay stays up on this path because openDetailScreen hides it.
                        int paymentMethodCount = response.body().getData().getPaymentMethod().size();
                        openDetailScreen(context, paymentMethodId, refererKey, baseUrl, language, paymentMethodCount);
                    } else {
                        showLoading(context, null, false);
                        String message;
                        if(language.equals("en")) {
                            message= response.body().getMessage();
                        }else{
                            message= response.body().getMessageKh();
                        }
                        showSnackbar(context, language, message,
                                ContextCompat.getColor(context, R.color.black),
                                ContextCompat.getColor(context, R.color.snackbar_background_error_color), false);
                    }
                } else {
                    showLoading(context, null, false);
                    String message;
                    if(language.equals("en")) {
                        message= "Error Connect to Server!";
                    }else{
                        message= "\u178f\u17c6\u178e\u1797\u17d2\u1787\u17b6\u1794\u17cb\u1791\u17c5\u1798\u17c9\u17b6\u179f\u17ca\u17b8\u1793\u1798\u17c1\u1798\u17b6\u1793\u1794\u1789\u17d2\u17a0\u17b6!";
                    }
                    showSnackbar(context, language,message,
                            ContextCompat.getColor(context, R.color.black),
                            ContextCompat.getColor(context, R.color.snackbar_background_error_color), false);
                    Log.d("B24PaymentSdk", "onResponse: " + response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<InstantPaymentMethodResponseModel>> call, Throwable t) {
                showLoading(context, null, false);
                String message;
                if(language.equals("en")) {
                    message= "Something went wrong. Please try again.";
                }else{
                    message= "\u1798\u17b6\u1793\u1794\u1789\u17d2\u17a0\u17b6\u17a2\u17d2\u179c\u17b8\u1798\u17bd\u1799\u1780\u17be\u178f\u17a1\u17be\u1784\u17d4 \u179f\u17bc\u1798\u1796\u17d2\u1799\u17b6\u1799\u17b6\u1798\u1798\u17d2\u178f\u1784\u1791\u17c0\u178f\u17d4";
                }
                showSnackbar(context, language,message,
                        ContextCompat.getColor(context, R.color.black),
                        ContextCompat.getColor(context, R.color.snackbar_background_error_color), false);
            }
        });
    }

    /**
     * Fetches the list of available payment method types from the API.
     * If the list is missing or empty, it sets `disableFloatButton` to true.
     * Otherwise, it sets it to false.
     *
     * @param context              The context from which the method is called.
     * @param customerSynCode      The customer's synchronization code.
     * @param refererKey           The referer key for API authentication.
     * @param baseUrl              The base URL for the API environment.
     * @param language             The language for API requests and UI.
     */
    private static void getAvailablePaymentType(Context context, String customerSynCode, String refererKey, String baseUrl, String language){
        // Fetches the payment method types for the customer only to set the disable-float-button
        // flag. It runs alongside getInstantPaymentMethod and opens no screen itself.
        RequestAPI apiRequest = new RequestAPI(refererKey, baseUrl);
        Call<BaseResponse<AvailablePaymentMethodTypeResponseModel>> call = apiRequest.getAvailablePaymentMethodType(customerSynCode);
        call.enqueue(new Callback<BaseResponse<AvailablePaymentMethodTypeResponseModel>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<AvailablePaymentMethodTypeResponseModel>> call, @NonNull Response<BaseResponse<AvailablePaymentMethodTypeResponseModel>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode().equals("000")) {
                        List<AvailablePaymentMethodType> paymentMethodTypeList = response.body().getData().getAvailablePaymentMethodType();
                        // Example: a null list or an empty list stores true (button disabled); a
                        // list with two types stores false. The early return keeps the false write
                        // below from overwriting the true.
                        if (paymentMethodTypeList == null || paymentMethodTypeList.size() == 0) {
                            setWalletSharePref(context, true /*disable floating button*/);
                            return;
                        }
                            setWalletSharePref(context, false /*enable floating button*/);
                    } else {
                        // On an error this hides the shared overlay and shows a snackbar, even if
                        // the list request started alongside it is still pending.
                        showLoading(context, null, false);
                        String message;
                        if(language.equals("en")) {
                            message= response.body().getMessage();
                        }else{
                            message= response.body().getMessageKh();
                        }
                        showSnackbar(context, language, message,
                                ContextCompat.getColor(context, R.color.black),
                                ContextCompat.getColor(context, R.color.snackbar_background_error_color), false);
                    }
                } else {
                    showLoading(context, null, false);
                    String message;
                    if(language.equals("en")) {
                        message= "Error Connect to Server!";
                    }else{
                        message= "\u178f\u17c6\u178e\u1797\u17d2\u1787\u17b6\u1794\u17cb\u1791\u17c5\u1798\u17c9\u17b6\u179f\u17ca\u17b8\u1793\u1798\u17c1\u1798\u17b6\u1793\u1794\u1789\u17d2\u17a0\u17b6!";
                    }
                    showSnackbar(context, language,message,
                            ContextCompat.getColor(context, R.color.black),
                            ContextCompat.getColor(context, R.color.snackbar_background_error_color), false);
                    Log.d("B24PaymentSdk", "onResponse: " + response.body());
                }
            }
            @Override
            public void onFailure(@NonNull Call<BaseResponse<AvailablePaymentMethodTypeResponseModel>> call, @NonNull Throwable throwable) {
                showLoading(context, null, false);
                String message;
                if(language.equals("en")) {
                    message= "Something went wrong. Please try again.";
                }else{
                    message= "\u1798\u17b6\u1793\u1794\u1789\u17d2\u17a0\u17b6\u17a2\u17d2\u179c\u17b8\u1798\u17bd\u1799\u1780\u17be\u178f\u17a1\u17be\u1784\u17d4 \u179f\u17bc\u1798\u1796\u17d2\u1799\u17b6\u1799\u17b6\u1798\u1798\u17d2\u178f\u1784\u1791\u17c0\u178f\u17d4";
                }
                showSnackbar(context,language,message,
                        ContextCompat.getColor(context, R.color.black),
                        ContextCompat.getColor(context, R.color.snackbar_background_error_color), false);
            }
        });
    }

    /**
     * Fetches the details of a specific payment method and then navigates to the top-up activity.
     *
     * @param context              The context from which the method is called.
     * @param paymentMethodId      The ID of the payment method for the top-up.
     * @param refererKey           The referer key for API authentication.
     * @param baseUrl              The base URL for the API environment.
     * @param language             The language for API requests and UI.
     */
    private static void openTopUpScreen(Context context,
                                        String paymentMethodId,
                                        String refererKey,
                                        String baseUrl,
                                        String language){
        // Loads one payment method's details by id, stores them in the wallet file, and opens
        // TopupActivity. This is the last step of the top-up chain.
        RequestAPI apiRequest = new RequestAPI(refererKey, baseUrl);
        InstantPMDRequestModel model = new InstantPMDRequestModel(paymentMethodId);
        Call<BaseResponse<InstantPMDResponseModel>> call = apiRequest.InstantPMDetail(model);
        call.enqueue(new Callback<BaseResponse<InstantPMDResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<InstantPMDResponseModel>> call, Response<BaseResponse<InstantPMDResponseModel>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode().equals("000")) {
                        // The overlay is hidden before the preference write and the activity
                        // start, so a failure in either step does not leave the dimming layer on
                        // screen.
                        showLoading(context, null, false);
                        InstantPMDResponseModel instantPMD = response.body().getData();
                        // All seven detail fields are written before startActivity. Because
                        // apply() updates the in-memory preferences at once, the new screen reads
                        // these values even if the disk write has not finished.
                        setWalletSharePref(context, instantPMD.getAmountDisplay(), instantPMD.getCurrency(), instantPMD.getAccountNo(),
                                instantPMD.getTitle(), instantPMD.getId(), instantPMD.getCurrencyCode(), instantPMD.getCurrencySymbol());
                        Intent intent = new Intent(context, TopupActivity.class);
                        context.startActivity(intent);
                    } else {
                        showLoading(context, null, false);
                        String message;
                        if(language.equals("en")) {
                            message= response.body().getMessage();
                        }else{
                            message= response.body().getMessageKh();
                        }
                        showSnackbar(context, language, message,
                                ContextCompat.getColor(context, R.color.black),
                                ContextCompat.getColor(context, R.color.snackbar_background_error_color), false);
                    }
                } else {
                    showLoading(context, null, false);
                    String message;
                    if(language.equals("en")) {
                        message= "Error Connect to Server!";
                    }else{
                        message= "\u178f\u17c6\u178e\u1797\u17d2\u1787\u17b6\u1794\u17cb\u1791\u17c5\u1798\u17c9\u17b6\u179f\u17ca\u17b8\u1793\u1798\u17c1\u1798\u17b6\u1793\u1794\u1789\u17d2\u17a0\u17b6!";
                    }
                    showSnackbar(context, language,message,
                            ContextCompat.getColor(context, R.color.black),
                            ContextCompat.getColor(context, R.color.snackbar_background_error_color), false);
                    Log.d("B24PaymentSdk", "onResponse: " + response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<InstantPMDResponseModel>> call, Throwable t) {
                showLoading(context, null, false);
                String message;
                if(language.equals("en")) {
                    message= "Something went wrong. Please try again.";
                }else{
                    message= "\u1798\u17b6\u1793\u1794\u1789\u17d2\u17a0\u17b6\u17a2\u17d2\u179c\u17b8\u1798\u17bd\u1799\u1780\u17be\u178f\u17a1\u17be\u1784\u17d4 \u179f\u17bc\u1798\u1796\u17d2\u1799\u17b6\u1799\u17b6\u1798\u1798\u17d2\u178f\u1784\u1791\u17c0\u178f\u17d4";
                }
                showSnackbar(context, language,message,
                        ContextCompat.getColor(context, R.color.black),
                        ContextCompat.getColor(context, R.color.snackbar_background_error_color), false);
            }
        });
    }

    /**
     * Fetches the details of a specific payment method and then navigates to the account detail activity.
     *
     * @param context              The context from which the method is called.
     * @param paymentMethodId      The ID of the payment method to show details for.
     * @param refererKey           The referer key for API authentication.
     * @param baseUrl              The base URL for the API environment.
     * @param language             The language for API requests and UI.
     * @param paymentMethodCount   The total count of available payment methods.
     */
    private static void openDetailScreen(Context context, String paymentMethodId,
                                         String refererKey, String baseUrl, String language, int paymentMethodCount){
        // Works like openTopUpScreen but opens AccountDetailActivity. It also receives the count
        // gathered by openDetailWithPaymentMethodCount so it can pass that count to the new screen.
        RequestAPI apiRequest = new RequestAPI(refererKey, baseUrl);
        InstantPMDRequestModel model = new InstantPMDRequestModel(paymentMethodId);
        Call<BaseResponse<InstantPMDResponseModel>> call = apiRequest.InstantPMDetail(model);
        call.enqueue(new Callback<BaseResponse<InstantPMDResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<InstantPMDResponseModel>> call, Response<BaseResponse<InstantPMDResponseModel>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode().equals("000")) {
                        showLoading(context, null, false);
                        InstantPMDResponseModel instantPMD = response.body().getData();
                        setWalletSharePref(context, instantPMD.getAmountDisplay(),
                                instantPMD.getCurrency(), instantPMD.getAccountNo(),
                                instantPMD.getTitle(), instantPMD.getId(), instantPMD.getCurrencyCode(),
                                instantPMD.getCurrencySymbol());
                        Intent intent = new Intent(context, AccountDetailActivity.class);
                        // This is the only value any flow in this class passes by intent extra;
                        // everything else reaches the new screen through the wallet preference
                        // file.
                        intent.putExtra("payment_method_count", paymentMethodCount);
                        context.startActivity(intent);
                    } else {
                        showLoading(context, null, false);
                        String message;
                        if(language.equals("en")) {
                            message= response.body().getMessage();
                        }else{
                            message= response.body().getMessageKh();
                        }
                        showSnackbar(context, language, message,
                                ContextCompat.getColor(context, R.color.black),
                                ContextCompat.getColor(context, R.color.snackbar_background_error_color), false);
                    }
                } else {
                    showLoading(context, null, false);
                    String message;
                    if(language.equals("en")) {
                        message= "Error Connect to Server!";
                    }else{
                        message= "\u178f\u17c6\u178e\u1797\u17d2\u1787\u17b6\u1794\u17cb\u1791\u17c5\u1798\u17c9\u17b6\u179f\u17ca\u17b8\u1793\u1798\u17c1\u1798\u17b6\u1793\u1794\u1789\u17d2\u17a0\u17b6!";
                    }
                    showSnackbar(context, language,message,
                            ContextCompat.getColor(context, R.color.black),
                            ContextCompat.getColor(context, R.color.snackbar_background_error_color), false);
                    Log.d("B24PaymentSdk", "onResponse: " + response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<InstantPMDResponseModel>> call, Throwable t) {
                showLoading(context, null, false);
                String message;
                if(language.equals("en")) {
                    message= "Something went wrong. Please try again.";
                }else{
                    message= "\u1798\u17b6\u1793\u1794\u1789\u17d2\u17a0\u17b6\u17a2\u17d2\u179c\u17b8\u1798\u17bd\u1799\u1780\u17be\u178f\u17a1\u17be\u1784\u17d4 \u179f\u17bc\u1798\u1796\u17d2\u1799\u17b6\u1799\u17b6\u1798\u1798\u17d2\u178f\u1784\u1791\u17c0\u178f\u17d4";
                }
                showSnackbar(context, language,message,
                        ContextCompat.getColor(context, R.color.black),
                        ContextCompat.getColor(context, R.color.snackbar_background_error_color), false);
            }
        });
    }

    /**
     * Saves selected payment method details to SharedPreferences for Top-Up or Detail flows.
     */
    private static void setWalletSharePref (Context context, String amount, String currency, String accountNo,
                                            String walletName, String paymentMethodId, String currencyCode, String currencySymbol) {
        // Writes into the same "wallet-sharepref" file as the config and flag writers. Keys that
        // no call here writes keep their earlier values; the file is never cleared.
        SharedPreferences pref = context.getSharedPreferences("wallet-sharepref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        {
            editor.putString("d-amount", amount);
            editor.putString("d-currency", currency);
            editor.putString("d-account-no", accountNo);
            editor.putString("d-wallet-name", walletName);
            editor.putString("payment_method_id", paymentMethodId);
            editor.putString("d-currency-code", currencyCode);
            // The key is spelled exactly as written here, so any reader must use the same string
            // or it will get its default value.
            editor.putString("d-currency-symbole", currencySymbol);
        }
        // apply() commits to memory immediately and to disk in the background. That is enough for
        // an activity started right after this call in the same process.
        editor.apply();
    }

    /**
     * Displays a snackbar for showing success or error messages.
     */
    private static void showSnackbar(Context context, String languageCode, String message, int textColor,
                                     int backgroundColor, boolean isShowSuccess) {
        // The snackbar is attached to the content view of the activity window, so it appears
        // inside the app's layout rather than over the system bars.
        View rootView;
        if (context instanceof Activity) {
            rootView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        } else {
            // With a non-Activity context the message is dropped without any Toast, because this
            // return happens before the try block that holds the fallback.
            return; // A Snackbar can only be shown from an Activity
        }
        try {
            if (rootView != null) {
                // The last flag chooses between the check-circle and error icons. The language
                // code is passed on to CustomSnackbar together with the message.
                CustomSnackbar.showSnackbar(context, rootView,
                        isShowSuccess ? R.drawable.check_circle_24px: R.drawable.error_24px,
                        message, textColor, backgroundColor, Snackbar.LENGTH_LONG, languageCode);
            }
        } catch (Exception e) {
            // Fallback: use Toast if Snackbar fails
            Toast.makeText(context,  message, Toast.LENGTH_SHORT).show();
            // If building the snackbar throws, a short Toast shows the same text so the user still
            // sees it.
            Log.d("B24PaymentSdk", "showSnackbar: " + e.getMessage());
        }
    }

    /**
     * Sends a POST request to fetch checkout details using the transaction number.
     */
    private static void postCheckoutDetail(Context context, FragmentManager fragmentManager, String refererKey, String baseUrl, String tranNo, String language, boolean isDarkMode, int pollingInterval) {
        // One checkout request, keyed by the transaction number. It ends in one of three ways: an
        // already-paid snackbar, a bottom sheet with bank payment methods, or an error snackbar.
        RequestAPI requestAPI = new RequestAPI(refererKey, baseUrl);
        CheckoutDetailRequestModel requestModel =  new CheckoutDetailRequestModel(tranNo);
        Call<BaseResponse<CheckoutDetailModel>> call = requestAPI.postCheckoutDetail(requestModel);
        call.enqueue(new Callback<BaseResponse<CheckoutDetailModel>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<CheckoutDetailModel>> call, @NonNull Response<BaseResponse<CheckoutDetailModel>> response) {
                // The overlay is hidden as soon as any HTTP response arrives, before the body is
                // checked, so every branch below runs with the screen already usable.
                showLoading(context, fragmentManager, false);
                if (response.isSuccessful()) {
                    assert response.body() != null;
                    // The checkout endpoint reports success with "SUCCESS", unlike the "000" used
                    // by the instant endpoints above.
                    if (response.body().getCode().equals("SUCCESS")) {
                        // A status of "success" means the transaction is already paid. The user
                        // only sees a success snackbar; nothing is stored and no bottom sheet
                        // opens.
                        if (response.body().getData().getTransInfo().getStatus().equals("success")) {
                            String message;
                            if(language.equals("en")) {
                                message= "Transaction already paid";
                            }else{
                                message= "\u1794\u17d2\u179a\u178f\u17b7\u1794\u178f\u17d2\u178f\u17b7\u1780\u17b6\u179a\u1794\u17b6\u1793\u1791\u17bc\u1791\u17b6\u178f\u17cb\u179a\u17bd\u1785\u179a\u17b6\u179b\u17cb";
                            }
                            // An empty config model is used when the response has none, so a theme
                            // can still be built for the snackbar colors.
                            CheckoutPageConfigModel checkoutPageConfigModel = (response.body() != null && response.body().getData() != null && response.body().getData().getCheckoutPageConfig() != null) ? response.body().getData().getCheckoutPageConfig() : new CheckoutPageConfigModel();
                            // The value callers passed as darkMode is given to the theme
                            // unchanged.
                            CustomTheme custom = CustomTheme.getThemeFromAPI(isDarkMode, checkoutPageConfigModel);
                            // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" forms and throws
                            // IllegalArgumentException for anything else, so the theme colors must
                            // be in one of those forms.
                            showSnackbar(context, language, message, Color.parseColor(custom.getAlertTextColor()),
                                    Color.parseColor(custom.getAlertBackgroundColor()), true);
                        } else {
                            // Each part of the body falls back to an empty default object or list.
                            // A partly missing response still gives non-null values to store, and
                            // a missing method list turns into the empty-list case below.
                            List<BankPaymentMethodModel> bankPaymentMethodModelList = (response.body() != null && response.body().getData() != null && response.body().getData().getTransInfo() != null && response.body().getData().getTransInfo().getBankPaymentMethod() != null) ? response.body().getData().getTransInfo().getBankPaymentMethod() : new ArrayList<>();
                            BillerModel billerModel = (response.body() != null && response.body().getData() != null && response.body().getData().getBiller() != null) ? response.body().getData().getBiller() : new BillerModel();
                            TransactionInfoModel transactionInfoModel = (response.body() != null && response.body().getData() != null && response.body().getData().getTransInfo() != null) ? response.body().getData().getTransInfo() : new TransactionInfoModel();
                            CheckoutPageConfigModel checkoutPageConfigModel = (response.body() != null && response.body().getData() != null && response.body().getData().getCheckoutPageConfig() != null) ? response.body().getData().getCheckoutPageConfig() : new CheckoutPageConfigModel();
                            String languageCode = language;
                            // The transaction's own language is used only when the caller gave
                            // none. Every initSdk overload here replaces null or empty with "km"
                            // first, so with these callers the branch is not taken.
                            if (language == null || language.isEmpty()) {
                                languageCode = transactionInfoModel.getLanguage();
                            }
                            // With no bank payment methods nothing is stored, no sheet opens and
                            // no message is shown; the call ends with only the overlay removed.
                            if (!bankPaymentMethodModelList.isEmpty()) {
                                // Preferences are written before the sheet is shown, so the sheet
                                // can read the methods, transaction, biller and config from
                                // "my-sharepreference" when it opens.
                                setSharePreference(context, bankPaymentMethodModelList, transactionInfoModel, checkoutPageConfigModel, billerModel, languageCode, tranNo ,refererKey, isDarkMode, baseUrl, pollingInterval);
                                BottomSheet bottomSheet = new BottomSheet();
                                // A fragment transaction after the host has saved its state, or on
                                // a destroyed manager, throws IllegalStateException. The checks
                                // skip the show in those cases, and the catch drops any that
                                // remain, so the sheet is simply not shown.
                                if (fragmentManager != null && !fragmentManager.isStateSaved() && !fragmentManager.isDestroyed()) {
                                    try {
                                        bottomSheet.show(fragmentManager, "bottomsheetTag");
                                    } catch (IllegalStateException e) {
                                    }
                                }
                            }
                        }
                    } else {
                        // A non-"SUCCESS" code shows the server's English or Khmer message on the
                        // error background.
                        String message;
                        if (language.equals("en")) {
                            message= response.body().getMessage();
                        } else {
                            message= response.body().getMessageKh();
                        }
                        showSnackbar(context, language, message,
                                ContextCompat.getColor(context, R.color.black),
                                ContextCompat.getColor(context, R.color.snackbar_background_error_color), false);
                    }
                } else {
                    // A non-2xx status shows the generic retry message, not the connection message
                    // used by the instant flows.
                    String message;
                    if (language.equals("en")) {
                        message= "Something went wrong. Please try again.";
                    } else {
                        message= "\u1798\u17b6\u1793\u1794\u1789\u17d2\u17a0\u17b6\u17a2\u17d2\u179c\u17b8\u1798\u17bd\u1799\u1780\u17be\u178f\u17a1\u17be\u1784\u17d4 \u179f\u17bc\u1798\u1796\u17d2\u1799\u17b6\u1799\u17b6\u1798\u1798\u17d2\u178f\u1784\u1791\u17c0\u178f\u17d4";
                    }
                    showSnackbar(context, language,message,
                            ContextCompat.getColor(context, R.color.black),
                            ContextCompat.getColor(context, R.color.snackbar_background_error_color), false);
                }
            }
            @Override
            public void onFailure(@NonNull Call<BaseResponse<CheckoutDetailModel>> call, @NonNull Throwable t) {
                showLoading(context,fragmentManager, false);
                String message;
                if(language.equals("en")) {
                    message= "Something went wrong. Please try again.";
                }else{
                    message= "\u1798\u17b6\u1793\u1794\u1789\u17d2\u17a0\u17b6\u17a2\u17d2\u179c\u17b8\u1798\u17bd\u1799\u1780\u17be\u178f\u17a1\u17be\u1784\u17d4 \u179f\u17bc\u1798\u1796\u17d2\u1799\u17b6\u1799\u17b6\u1798\u1798\u17d2\u178f\u1784\u1791\u17c0\u178f\u17d4";
                }
                showSnackbar(context, language,message,
                        ContextCompat.getColor(context, R.color.black),
                        ContextCompat.getColor(context, R.color.snackbar_background_error_color), false);
            }
        });
    }

    /**
     * Persists transaction and configuration details to SharedPreferences.
     */
    private static void setSharePreference(Context context, List<BankPaymentMethodModel> bankPaymentMethodModelList, TransactionInfoModel transactionInfoModel, CheckoutPageConfigModel checkoutPageConfigModel, BillerModel billerModel, String language, String tranNo, String refererKey, boolean isDarkMode, String baseUrl, int pollingInterval) {
        // Checkout data goes into "my-sharepreference", separate from the instant flows'
        // "wallet-sharepref". Lists and model objects are stored as JSON strings built by
        // SharePreferenceCustom.
        SharedPreferences preferences = context.getSharedPreferences("my-sharepreference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        {
            editor.putString("bank-payment-method", SharePreferenceCustom.convertListObjectToJson(bankPaymentMethodModelList));
            editor.putString("language-code", language);
            editor.putString("referer-key", refererKey);
            editor.putString("transaction-info", SharePreferenceCustom.convertObjectToJson(transactionInfoModel));
            editor.putString("checkout-page-config", SharePreferenceCustom.convertObjectToJson(checkoutPageConfigModel));
            editor.putString("biller", SharePreferenceCustom.convertObjectToJson(billerModel));
            editor.putBoolean("is-light-mode", isDarkMode);
            editor.putString("base-url-env", baseUrl);
            // The instant entry points also write this key in this file through
            // setPollingIntervalPref, so whichever flow ran last decides the stored interval.
            editor.putInt("polling_interval", pollingInterval);
            editor.putString("transaction-number", tranNo);
        }
        editor.apply();
    }

    /**
     * Saves instant payment method details to SharedPreferences for the wallet flow.
     */
    private static void setInstantPaymentMethodPref(Context context, String instantPaymentMethodJson) {
        // Stores a ready-made JSON string under one key in the wallet file; this method does not
        // parse or check the string.
        SharedPreferences pref = context.getSharedPreferences("wallet-sharepref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        {
            editor.putString("d-instant-payment-method", instantPaymentMethodJson);
        }
        editor.apply();
    }

    /**
     * Saves general instant payment SDK configuration to SharedPreferences.
     */
    private static void setWalletSharePref(Context context, String language, String refererKey, String baseUrl, String customerSyncCode, boolean darkMode, boolean isWalletTopup, boolean displayCurrencySymbol){
        // Stores the list flow's settings, including the customer sync code. "d-iswallet-topup"
        // tells the list and top-up flows apart in the stored state.
        SharedPreferences pref = context.getSharedPreferences("wallet-sharepref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        {
            editor.putString("d-language", language);
            editor.putString("d-referer-kl-key", refererKey);
            editor.putString("domain_key", baseUrl);
            editor.putString("customer-sync-code", customerSyncCode);
            editor.putBoolean("d-mode", darkMode);
            editor.putBoolean("d-iswallet-topup", isWalletTopup);
            editor.putBoolean("d-display_currency_symbol",  displayCurrencySymbol);
        }
        editor.apply();
    }

    /**
     * Saves wallet top-up SDK configuration to SharedPreferences.
     */
    private static void setWalletSharePref(Context context, String language, String refererKey, String baseUrl, boolean darkMode, boolean isWalletTopup, boolean displayCurrencySymbol){
        // Same keys as the eight-argument overload except "customer-sync-code", which this version
        // leaves as it was.
        SharedPreferences pref = context.getSharedPreferences("wallet-sharepref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        {
            editor.putString("d-language", language);
            editor.putString("d-referer-kl-key", refererKey);
            editor.putString("domain_key", baseUrl);
            editor.putBoolean("d-mode", darkMode);
            editor.putBoolean("d-iswallet-topup", isWalletTopup);
            editor.putBoolean("d-display_currency_symbol", displayCurrencySymbol);
        }
        editor.apply();
    }

    /**
     * Saves a boolean flag for disabling the floating action button.
     */
    private static void setWalletSharePref(Context context, boolean disableFloatButton){
        // Writes only the float-button flag. getAvailablePaymentType sets it to true when the
        // customer has no payment method types.
        SharedPreferences pref = context.getSharedPreferences("wallet-sharepref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        {
            editor.putBoolean("d-disable_float_button", disableFloatButton);
        }
        editor.apply();
    }

    /**
     * Saves the payment polling interval to SharedPreferences.
     */
    private static void setPollingIntervalPref(Context context, int pollingInterval) {
        // Unlike the other setters this writes to "my-sharepreference", under the same
        // "polling_interval" key the checkout flow uses.
        SharedPreferences pref = context.getSharedPreferences("my-sharepreference", Context.MODE_PRIVATE);
        pref.edit().putInt("polling_interval", pollingInterval).apply();
    }

    /**
     * Saves the current SDK environment (e.g., PRODUCTION, STAG) to SharedPreferences.
     */
    private static void setEnvironmentSharePref(Context context, String environment) {
        // Stores one of the names PRODUCTION, STAG, PILOT or DEMO, which the instant entry points
        // choose together with their base address.
        SharedPreferences pref = context.getSharedPreferences("wallet-sharepref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        {
            editor.putString("d-environment", environment);
        }
        editor.apply();
    }

// initSdk
    /**
     * Initializes the SDK using a transaction ID and a referer key.
     * Uses default settings for language, dark mode, and environment.
     *
     * @param context         The context of the application.
     * @param fragmentManager The FragmentManager for displaying the BottomSheet.
     * @param tranId          The transaction ID for the checkout.
     * @param refererKey      The referer key provided by the payment provider.
     */
    public static void initSdk(Context context, FragmentManager fragmentManager, String tranId, String refererKey) {
        // Shortest checkout overload: it always uses Khmer, passes false as the mode flag, uses
        // the demo environment and a 10-second polling interval. The overloads that take a
        // language default to 5 seconds instead.
        String language = "km";
        boolean isDarkMode = false;
        String baseUrl = "https://demo.gateway.example/";
        int pollingInterval = 10; // Default polling interval in seconds
        // The overlay goes up before the request is enqueued. fragmentManager is kept for the
        // callback, which uses it to show the bottom sheet.
        showLoading(context, fragmentManager, true);
        postCheckoutDetail(context, fragmentManager, refererKey, baseUrl, tranId, language, isDarkMode, pollingInterval);

    }
    /**
     * Initializes the checkout SDK by fetching transaction details and displaying a checkout UI.
     * On success, it saves transaction info to SharedPreferences and shows a {@link BottomSheet}
     * with payment options. On failure, it displays an error message.
     *
     * @param context The context from which the method is called.
     * @param fragmentManager The {@link FragmentManager} used to show the {@link BottomSheet}.
     *                        Ensure it is not null and valid when this method is called.
     * @param tranId The transaction ID used to fetch the checkout details.
     * @param refererKey The server-side referer key used for the checkout API.
     * @param language The language preference ("en" for English, "km" for Khmer) for UI elements.
     * @param darkMode A boolean passed on as the UI mode flag.
     * @param isProduction A boolean indicating whether to use the production or demo API endpoint.
     */
    public static void initSdk(Context context, FragmentManager fragmentManager, String tranId, String refererKey, String language, boolean darkMode, boolean isProduction) {
        // The production flag picks between the production and demo addresses. A null or empty
        // language becomes "km", and the polling interval is fixed at 5 seconds.
        String baseUrl = isProduction ? "https://prod.gateway.example/" : "https://demo.gateway.example/";
        int pollingInterval = 5; // Default polling interval in seconds
        language = language == null || language.isEmpty() ? "km" : language;
        showLoading(context, fragmentManager, true);
        postCheckoutDetail(context, fragmentManager, refererKey, baseUrl, tranId, language, darkMode, pollingInterval);
    }
    /**
     * Same as the overload above, but the caller supplies the polling interval, which is stored
     * with the checkout data when the bottom sheet is about to open.
     */
    public static void initSdk(Context context, FragmentManager fragmentManager, String tranId, String refererKey, String language, boolean darkMode, boolean isProduction, int pollingIntervalSeconds) {
        String baseUrl = isProduction ? "https://prod.gateway.example/" : "https://demo.gateway.example/";
        language = language == null || language.isEmpty() ? "km" : language;
        showLoading(context, fragmentManager, true);
        postCheckoutDetail(context, fragmentManager, refererKey, baseUrl, tranId, language, darkMode, pollingIntervalSeconds);
    }

    /**
     * Initializes the checkout SDK by fetching transaction details and displaying a checkout UI
     * in the environment selected by {@code testingEnv}.
     * On success, it saves transaction info to SharedPreferences and shows a {@link BottomSheet}
     * with payment options. On failure, it displays an error message.
     *
     * @param context The context from which the method is called.
     * @param fragmentManager The {@link FragmentManager} used to show the {@link BottomSheet}.
     *                        Ensure it is not null and valid when this method is called.
     * @param tranId The transaction ID used to fetch the checkout details.
     * @param refererKey The server-side referer key used for the checkout API.
     * @param language The language preference ("en" for English, "km" for Khmer) for UI elements.
     * @param darkMode A boolean passed on as the UI mode flag.
     * @param isProduction A boolean indicating whether to use the production API endpoint.
     * @param testingEnv The environment used when not in production: "STAG", "PILOT", "PRODUCTION",
     *                   or anything else for demo.
     */
    public static void initSdk(Context context, FragmentManager fragmentManager, String tranId, String refererKey, String language, boolean darkMode, boolean isProduction, String testingEnv) {
        // Delegates with the 5-second default interval, matching the other overloads that take no
        // interval.
        initSdk(context, fragmentManager, tranId, refererKey, language, darkMode, isProduction, testingEnv, 5);
    }
    /**
     * When isProduction is true, testingEnv is never read. Otherwise it must be non-null, because
     * equals is called on it. Example: isProduction false with "PILOT" gives the staging address,
     * "PRODUCTION" gives the production address, and "QA" falls through to demo.
     */
    public static void initSdk(Context context, FragmentManager fragmentManager, String tranId, String refererKey, String language, boolean darkMode, boolean isProduction, String testingEnv, int pollingIntervalSeconds) {
        String baseUrl = isProduction ? "https://prod.gateway.example/" :
                testingEnv.equals("STAG") ? "https://staging.gateway.example" :
                        testingEnv.equals("PILOT") ? "https://staging.gateway.example/" :
                                testingEnv.equals("PRODUCTION") ? "https://prod.gateway.example/":
                                        "https://demo.gateway.example/";
        // Checkout flows default a missing language to "km", while the instant flows below default
        // to "en".
        language = language == null || language.isEmpty() ? "km" : language;
        showLoading(context, fragmentManager, true);
        postCheckoutDetail(context, fragmentManager, refererKey, baseUrl, tranId, language, darkMode, pollingIntervalSeconds);
    }


    // Instant Payment
    /**
     * Starts the instant payment SDK flow to display the prebuilt Payment Method List UI.
     * This is the main entry point for the instant payment feature of the SDK.
     * It uses default settings: no testing environment (demo when not in production),
     * currency symbols not displayed, and a 10-second polling interval.
     *
     * @param context             The context from which the method is called.
     * @param userSyncCode        The unique identifier for the user.
     * @param refererKey          The server-side referer key for API calls.
     * @param language            The language for the UI ("en" for English, "km" for Khmer).
     * @param isDarkMode          Determines if the UI should be in dark mode.
     * @param isProduction        True to use the production environment, false for demo.
     */
    public static void instantPaymentSdk(Context context, String userSyncCode, String refererKey, String language, boolean isDarkMode, boolean isProduction){
        // Passes an empty testingEnv, which matches none of the names and so selects demo when
        // isProduction is false; the polling interval is 10 seconds.
        instantPaymentSdk(context, userSyncCode, refererKey, language, isDarkMode, isProduction,"", false, 10);
    }
    /**
     * Starts the instant payment SDK flow to display the prebuilt Payment Method List UI.
     * This is the main entry point for the instant payment feature of the SDK.
     *
     * @param context             The context from which the method is called.
     * @param userSyncCode        The unique identifier for the user.
     * @param refererKey          The server-side referer key for API calls.
     * @param language            The language for the UI ("en" for English, "km" for Khmer).
     * @param isDarkMode          Determines if the UI should be in dark mode.
     * @param isProduction        True to use the production environment, false for a testing environment.
     * @param testingEnv          The testing environment
     *                            ("STAG" for staging, "PILOT" for pilot, anything else for demo).
     * @param isDisplayCurrencySymbol If true, currency symbols will be displayed with amounts.
     */
    public static void instantPaymentSdk(Context context, String userSyncCode, String refererKey, String language, boolean isDarkMode, boolean isProduction, String testingEnv, boolean isDisplayCurrencySymbol){
        instantPaymentSdk(context,userSyncCode, refererKey, language, isDarkMode, isProduction, testingEnv, isDisplayCurrencySymbol, 10);
    }
    /**
     * Full list-flow entry point. The environment name is stored before the language check, so a
     * null language throws only after that preference write. Example: isProduction false with
     * "STAG" stores STAG and uses the staging address.
     */
    public static void instantPaymentSdk(Context context, String userSyncCode, String refererKey, String language, boolean isDarkMode, boolean isProduction, String testingEnv, boolean isDisplayCurrencySymbol, int pollingIntervalSeconds){
        String baseUrlEnv = "";
        if (isProduction) {
            baseUrlEnv = "https://prod.gateway.example/";
            setEnvironmentSharePref(context, "PRODUCTION");
        } else {
            if (testingEnv.equals("STAG")) {
                baseUrlEnv = "https://staging.gateway.example";
                setEnvironmentSharePref(context, "STAG");
            } else if (testingEnv.equals("PILOT")){
                baseUrlEnv = "https://staging.gateway.example/";
                setEnvironmentSharePref(context, "PILOT");
            } else {
                baseUrlEnv = "https://demo.gateway.example/";
                setEnvironmentSharePref(context, "DEMO");
            }
        }
        // language must be non-null because isEmpty is called on it. Example: "" becomes "en",
        // "fr" becomes "en", and "km" stays "km".
        language = language.isEmpty() ? "en" : language;
        language = language.equals("km") || language.equals("en") ? language : "en";
        // The polling interval is stored before any request is made, so it is saved even if the
        // config request then fails.
        setPollingIntervalPref(context, pollingIntervalSeconds);
        getAppearance(context, userSyncCode, refererKey, baseUrlEnv, language, isDarkMode, isDisplayCurrencySymbol);
    }

    /**
     * Starts the instant payment SDK to display a top-up screen for a given payment method.
     *
     * @param context             The application context or the current activity context.
     * @param paymentMethodId     The unique identifier for the payment method to be used for the top-up.
     * @param refererKey          The server-side referer key for API authentication.
     * @param language            The language for the UI ("en" for English, "km" for Khmer).
     * @param isDarkMode          Determines if the UI should be in dark mode.
     * @param isProduction        True to use the production environment, false for demo.
     * @param isDisplayCurrencySymbol If true, currency symbols will be displayed with amounts.
     */
    public static void instantPaymentSdkTopUp(Context context, String paymentMethodId, String refererKey, String language, boolean isDarkMode, boolean isProduction, boolean isDisplayCurrencySymbol) {
        // Delegates with a 10-second polling interval.
        instantPaymentSdkTopUp(context, paymentMethodId, refererKey, language, isDarkMode, isProduction, isDisplayCurrencySymbol, 10);
    }
    /**
     * This top-up overload takes no testingEnv, so a non-production call always uses demo and
     * stores DEMO.
     */
    public static void instantPaymentSdkTopUp(Context context, String paymentMethodId, String refererKey, String language, boolean isDarkMode, boolean isProduction, boolean isDisplayCurrencySymbol, int pollingIntervalSeconds) {
        String baseUrlEnv = "";
        if (isProduction) {
            baseUrlEnv = "https://prod.gateway.example/";
            setEnvironmentSharePref(context, "PRODUCTION");
        } else {
            baseUrlEnv = "https://demo.gateway.example/";
            setEnvironmentSharePref(context, "DEMO");
        }
        language = language.isEmpty() ? "en" : language;
        language = language.equals("km") || language.equals("en") ? language : "en";
        setPollingIntervalPref(context, pollingIntervalSeconds);
        getAppearanceTopUp(context, paymentMethodId, refererKey, baseUrlEnv, language, isDarkMode, isDisplayCurrencySymbol);
    }
    /**
     * Delegates with a 10-second polling interval.
     */
    public static void instantPaymentSdkTopUp(Context context, String paymentMethodId, String refererKey, String language, boolean isDarkMode, boolean isProduction, String testingEnv, boolean isDisplayCurrencySymbol){
        instantPaymentSdkTopUp(context, paymentMethodId, refererKey, language, isDarkMode, isProduction, testingEnv, isDisplayCurrencySymbol, 10);
    }
    /**
     * Top-up entry point with environment choice: STAG and PILOT select staging addresses, any
     * other testingEnv selects demo, and production ignores testingEnv. Language rules are the
     * same as in the list flow.
     */
    public static void instantPaymentSdkTopUp(Context context, String paymentMethodId, String refererKey, String language, boolean isDarkMode, boolean isProduction, String testingEnv, boolean isDisplayCurrencySymbol, int pollingIntervalSeconds){
            String baseUrlEnv = "";
            if (isProduction) {
                baseUrlEnv = "https://prod.gateway.example/";
                setEnvironmentSharePref(context, "PRODUCTION");
            } else {
                if (testingEnv.equals("STAG")) {
                    baseUrlEnv = "https://staging.gateway.example";
                    setEnvironmentSharePref(context, "STAG");
                } else if (testingEnv.equals("PILOT")){
                    baseUrlEnv = "https://staging.gateway.example/";
                    setEnvironmentSharePref(context, "PILOT");
                } else {
                    baseUrlEnv = "https://demo.gateway.example/";
                    setEnvironmentSharePref(context, "DEMO");
                }
            }
            language = language.isEmpty() ? "en" : language;
            language = language.equals("km") || language.equals("en") ? language : "en";
            setPollingIntervalPref(context, pollingIntervalSeconds);
            getAppearanceTopUp(context, paymentMethodId, refererKey, baseUrlEnv, language, isDarkMode, isDisplayCurrencySymbol);


    }
    /**
     * Starts the instant payment SDK to display the account detail screen for a given payment method.
     *
     * @param context             The application context or the current activity context.
     * @param customerSyncCode   The unique identifier for the customer.
     * @param paymentMethodId     The unique identifier for the payment method to show details for.
     * @param refererKey          The server-side referer key for API authentication.
     * @param language            The language for the UI ("en" for English, "km" for Khmer).
     * @param isDarkMode          Determines if the UI should be in dark mode.
     * @param isProduction        True to use the production environment, false for demo.
     * @param isDisplayCurrencySymbol If true, currency symbols will be displayed with amounts.
     */
    public static void instantPaymentSdkDetail(Context context, String customerSyncCode, String paymentMethodId, String refererKey, String language, boolean isDarkMode, boolean isProduction, boolean isDisplayCurrencySymbol) {
        // Delegates with a 10-second polling interval.
        instantPaymentSdkDetail(context, customerSyncCode, paymentMethodId, refererKey, language, isDarkMode, isProduction, isDisplayCurrencySymbol, 10);
    }
    /**
     * This detail overload takes no testingEnv, so a non-production call always uses demo; the
     * rest matches the overload that takes an environment.
     */
    public static void instantPaymentSdkDetail(Context context, String customerSyncCode, String paymentMethodId, String refererKey, String language, boolean isDarkMode, boolean isProduction, boolean isDisplayCurrencySymbol, int pollingIntervalSeconds) {
        String baseUrlEnv = "";
        if (isProduction) {
            baseUrlEnv = "https://prod.gateway.example/";
            setEnvironmentSharePref(context, "PRODUCTION");
        } else {
            baseUrlEnv = "https://demo.gateway.example/";
            setEnvironmentSharePref(context, "DEMO");
        }
        language = language.isEmpty() ? "en" : language;
        language = language.equals("km") || language.equals("en") ? language : "en";
        setPollingIntervalPref(context, pollingIntervalSeconds);
        getAppearanceDetail(context, customerSyncCode, paymentMethodId, refererKey, baseUrlEnv, language, isDarkMode, isDisplayCurrencySymbol);
    }
    /**
     * Delegates with a 10-second polling interval.
     */
    public static void instantPaymentSdkDetail(Context context, String customerSyncCode, String paymentMethodId, String refererKey, String language, boolean isDarkMode, boolean isProduction, String testingEnv, boolean isDisplayCurrencySymbol){
        instantPaymentSdkDetail(context, customerSyncCode, paymentMethodId, refererKey, language, isDarkMode, isProduction, testingEnv, isDisplayCurrencySymbol, 10);
    }
    /**
     * Detail entry point with environment choice. After the same environment and language handling
     * as the other flows, it starts the config → list → detail chain that ends in
     * AccountDetailActivity.
     */
    public static void instantPaymentSdkDetail(Context context, String customerSyncCode, String paymentMethodId, String refererKey, String language, boolean isDarkMode, boolean isProduction, String testingEnv, boolean isDisplayCurrencySymbol, int pollingIntervalSeconds){
        String baseUrlEnv = "";
        if (isProduction) {
            baseUrlEnv = "https://prod.gateway.example/";
            setEnvironmentSharePref(context, "PRODUCTION");
        } else {
            if (testingEnv.equals("STAG")) {
                baseUrlEnv = "https://staging.gateway.example";
                setEnvironmentSharePref(context, "STAG");
            } else if (testingEnv.equals("PILOT")){
                baseUrlEnv = "https://staging.gateway.example/";
                setEnvironmentSharePref(context, "PILOT");
            } else {
                baseUrlEnv = "https://demo.gateway.example/";
                setEnvironmentSharePref(context, "DEMO");
            }
        }
        language = language.isEmpty() ? "en" : language;
        language = language.equals("km") || language.equals("en") ? language : "en";
        setPollingIntervalPref(context, pollingIntervalSeconds);
        getAppearanceDetail(context, customerSyncCode, paymentMethodId, refererKey, baseUrlEnv, language, isDarkMode, isDisplayCurrencySymbol);

    }
}
