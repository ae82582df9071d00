/*
 * Shows the checkout flow in a full-height bottom sheet that cannot be dragged. It loads its
 * settings from shared preferences, shows PaymentMethodFragment, and polls the checkout-detail
 * endpoint until the transaction status reads "success". On success, handleSuccessfulPayment
 * either starts an SDK or wallet success screen or opens the redirect link, then dismisses the
 * sheet. Lifecycle state ties these together: onPause sets isBackFromOtherApp, a success seen
 * while away is cached in pendingSuccessData and handled in onResume, and after a payment-app
 * launch onResume verifies once before polling resumes. A per-transaction marker in
 * "wallet-sharepref" keeps the same transaction from being acted on twice.
 */
package com.jalvorix.b24paymentsdk.ui.bottomsheets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalvorix.b24paymentsdk.R;
import com.jalvorix.b24paymentsdk.core.RequestAPI;
import com.jalvorix.b24paymentsdk.model.CheckoutDetailModel;
import com.jalvorix.b24paymentsdk.model.CheckoutPageConfigModel;
import com.jalvorix.b24paymentsdk.model.TransactionInfoModel;
import com.jalvorix.b24paymentsdk.model.baseResponseModel.BaseResponse;
import com.jalvorix.b24paymentsdk.model.requestModel.CheckoutDetailRequestModel;
import com.jalvorix.b24paymentsdk.theme.CustomTheme;
import com.jalvorix.b24paymentsdk.ui.activities.SdkSuccessActivity;
import com.jalvorix.b24paymentsdk.ui.activities.WalletSuccessActivity;
import com.jalvorix.b24paymentsdk.ui.fragments.PaymentMethodFragment;
import com.jalvorix.b24paymentsdk.utils.helpers.DeeplinkLauncher;
import com.jalvorix.b24paymentsdk.utils.helpers.SharePreferenceCustom;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Must be shown through a fragment manager so onCreate runs before onCreateDialog and
 * onViewCreated, because the show listener and the polling both read the fields that onCreate
 * loads from preferences.
 */
public class BottomSheet extends BottomSheetDialogFragment {
    private LinearLayoutCompat bottomSheet;
    private BottomSheetDialog dialog;
    private CheckoutPageConfigModel checkoutPageConfigModel;
    private String tranNo;
    private String refererKey;
    private String baseUrl;
    private String language;
    /**
     * Seconds. It is overwritten from "polling_interval" and multiplied by 1000L wherever it is
     * posted, so a stored 0 makes each poll follow the previous response with no delay.
     */
    private int pollingIntervalSeconds = 5;
    private boolean isDarkMode;

    /**
     * Bound to the main looper, so the polling runnable and all its re-posts run on the UI thread,
     * where they can touch fragment state directly.
     */
    private final Handler pollingHandler = new Handler(Looper.getMainLooper());
    /**
     * Non-null while a poll chain is scheduled or in flight. It serves as both the running flag
     * checked by startPolling and the token that callbacks check to see whether stopPolling has
     * run.
     */
    private Runnable pollingRunnable;

    /**
     * Set on the first processed success and never cleared in this class, so this instance ignores
     * later successes.
     */
    private boolean isSuccessHandled = false;
    /**
     * Holds a success that arrived while the fragment was paused, until onResume hands it to
     * handleSuccessfulPayment.
     */
    private CheckoutDetailModel pendingSuccessData = null;
    private Context appContext;
    /**
     * One-shot flag, set by notifyPaymentAppLaunched and consumed in onResume to pick the
     * verify-now path.
     */
    private boolean didLaunchPaymentApp = false;

    private void initView(View view) {
        bottomSheet = view.findViewById(R.id.bottom_sheet);
    }

    /**
     * Replaces rather than adds, so content_layout holds a single child, which is the only one
     * isAnyFragmentLoading inspects.
     */
    public void showFragment(Fragment fragment) {
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.content_layout, fragment)
                .commit();
    }

    /**
     * Must be called before leaving for the payment app. Otherwise onResume treats the return as a
     * plain app switch and only restarts polling.
     */
    public void notifyPaymentAppLaunched() {
        didLaunchPaymentApp = true;
    }

    /**
     * Children call this when their loading flag changes, so that the sheet's cancelable state
     * follows it.
     */
    public void notifyLoadingStateChanged() {
        updateCancelableState();
    }

    /**
     * Only a PaymentMethodFragment can report loading. Any other child, or no child, counts as
     * idle.
     */
    private boolean isAnyFragmentLoading() {
        Fragment currentFragment = getChildFragmentManager()
                .findFragmentById(R.id.content_layout);
        if (currentFragment instanceof PaymentMethodFragment) {
            return ((PaymentMethodFragment) currentFragment).isApiLoading();
        }
        return false;
    }

    /**
     * Before onCreateDialog the dialog is null and the call does nothing. After it,
     * setCancelable(false) blocks outside-touch and back dismissal while a request runs.
     */
    private void updateCancelableState() {
        if (dialog != null) {
            boolean isLoading = isAnyFragmentLoading();
            setCancelable(!isLoading);
            Log.d("BottomSheet", "Dialog cancelable state: " + (!isLoading));
        }
    }

    /**
     * If the context is null, every field keeps its initial value. Missing keys give empty
     * strings, true for the mode flag and 5 for the interval.
     */
    private void getSharePreference() {
        if (getContext() == null) return;
        appContext = getContext().getApplicationContext();
        SharedPreferences preferences = getContext().getSharedPreferences("my-sharepreference", Context.MODE_PRIVATE);
        if (preferences == null) return;

        tranNo = preferences.getString("transaction-number", "");
        String checkoutPageConfigJson = preferences.getString("checkout-page-config", "");
        // The JSON may be empty. The resulting model goes to CustomTheme.getThemeFromAPI as it is.
        checkoutPageConfigModel = SharePreferenceCustom.converJsonToObject(checkoutPageConfigJson, CheckoutPageConfigModel.class);
        // Read into isDarkMode and passed on again under the same "is-light-mode" extra in
        // showSdkSuccessScreen, so key and value travel unchanged.
        isDarkMode = preferences.getBoolean("is-light-mode", true);
        refererKey = preferences.getString("referer-key", "");
        baseUrl = preferences.getString("base-url-env", "");
        language = preferences.getString("language-code", "");
        pollingIntervalSeconds = preferences.getInt("polling_interval", 5);
    }

    /**
     * Transparent so the rounded, themed background set on design_bottom_sheet in the show
     * listener shows through.
     */
    private void applyTheme() {
        bottomSheet.setBackgroundColor(Color.TRANSPARENT);
    }

    private void launchDeeplink(String url) {
        DeeplinkLauncher.open(getContext(), url);
    }
    private static final String TAG_REDIRECT = "B24Redirect";

    /**
     * Prefers redirect_url and falls back to payment_link when it is null or empty. For example,
     * redirect "" and payment link "x" gives "x". The result can still be null or empty, and the
     * caller checks it before opening.
     */
    private String resolveRedirectLink(TransactionInfoModel info) {
        if (info == null) {
            Log.d(TAG_REDIRECT, "resolveRedirectLink: transaction info is null");
            return null;
        }
        String url = info.getRedirectUrl();
        String fallback = info.getPaymentLink();

        if (url == null || url.isEmpty()) {
            url = fallback;
        }

        Log.d(TAG_REDIRECT, "resolveRedirectLink: redirect_url=" + info.getRedirectUrl()
                + " | payment_link=" + fallback + " | using=" + url);
        return url;
    }

    /**
     * An empty value means not a top-up. It is refreshed from preferences before each success
     * decision.
     */
    private String walletKey = "";
    private void getWalletSharePref() {
        if (getContext() == null) return;
        SharedPreferences pref = getContext().getSharedPreferences("wallet-sharepref", Context.MODE_PRIVATE);
        if (pref == null) return;
        walletKey = pref.getString("d-top-up", "");
    }

    /**
     * Writes an empty string instead of removing the key, so the next getWalletSharePref reads ""
     * and isWalletTopup becomes false.
     */
    private void removeSharePref() {
        if (getContext() == null) return;
        SharedPreferences pref = getContext().getSharedPreferences("wallet-sharepref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("d-top-up", "");
        editor.apply();
    }

    /**
     * Stores the tranNo of the last transaction whose success was acted on.
     */
    private static final String HANDLED_TRAN_KEY = "checkout_handled_tran_no";

    /**
     * Returns false when tranNo or the context is null, so success handling then always proceeds.
     * For example, stored "T1" with tranNo "T1" returns true.
     */
    private boolean isTranAlreadyHandled() {
        if (getContext() == null || tranNo == null) return false;
        SharedPreferences pref = getContext().getSharedPreferences("wallet-sharepref", Context.MODE_PRIVATE);
        return tranNo.equals(pref.getString(HANDLED_TRAN_KEY, ""));
    }

    private void markTranHandled() {
        if (getContext() == null || tranNo == null) return;
        SharedPreferences pref = getContext().getSharedPreferences("wallet-sharepref", Context.MODE_PRIVATE);
        pref.edit().putString(HANDLED_TRAN_KEY, tranNo).apply();
    }

    /**
     * Runs only on a fresh onCreate. A sheet restored from saved state keeps the marker, so it
     * does not replay a success handled before recreation.
     */
    private void clearTranHandled() {
        if (getContext() == null) return;
        SharedPreferences pref = getContext().getSharedPreferences("wallet-sharepref", Context.MODE_PRIVATE);
        pref.edit().remove(HANDLED_TRAN_KEY).apply();
    }

    /**
     * Uses appContext first, so the write does not depend on the fragment still being attached. A
     * null url is stored as "".
     */
    private void setPendingRedirectUrl(String url) {
        Context ctx = appContext != null ? appContext : getContext();
        if (ctx == null) return;
        SharedPreferences pref = ctx.getSharedPreferences("wallet-sharepref", Context.MODE_PRIVATE);
        pref.edit().putString("d-redirect-url", url == null ? "" : url).apply();
    }

    /**
     * Only reached when display_success is on but there is no host activity to start the success
     * screen from.
     */
    private void setShowWalletSuccessOnReturn() {
        Context ctx = appContext != null ? appContext : getContext();
        if (ctx == null) return;
        SharedPreferences pref = ctx.getSharedPreferences("wallet-sharepref", Context.MODE_PRIVATE);
        pref.edit().putBoolean("d-show-wallet-success-on-return", true).apply();
    }

    /**
     * The guard keeps a single chain alive. The first request waits one full interval instead of
     * firing at once.
     */
    private void startPolling() {
        if (pollingRunnable != null) return;

        pollingRunnable = new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) return;

                // A new client is built on every tick from the refererKey and baseUrl loaded in
                // getSharePreference.
                RequestAPI requestAPI = new RequestAPI(refererKey, baseUrl);
                CheckoutDetailRequestModel request = new CheckoutDetailRequestModel(tranNo);
                Call<BaseResponse<CheckoutDetailModel>> call = requestAPI.postCheckoutDetail(request);

                call.enqueue(new Callback<BaseResponse<CheckoutDetailModel>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<CheckoutDetailModel>> call, Response<BaseResponse<CheckoutDetailModel>> response) {
                        // A null pollingRunnable means stopPolling ran while this request was in
                        // flight, so the response is dropped and no new post is made.
                        if (!isAdded() || pollingRunnable == null) return;

                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            CheckoutDetailModel data = response.body().getData();
                            // Only the exact lowercase status "success" counts. Any other status,
                            // a missing transInfo, an HTTP error or an empty body falls through to
                            // the re-post below.
                            boolean success = data.getTransInfo() != null && "success".equals(data.getTransInfo().getStatus());

                            if (success) {
                                // Skips a success that is already cached or handled, and in both
                                // cases returns without re-posting, which ends the chain.
                                if (!isSuccessHandled && pendingSuccessData == null) {
                                    stopPolling();
                                    // While paused, the data is held for onResume instead of
                                    // navigating now.
                                    if (isBackFromOtherApp) {
                                        pendingSuccessData = data;
                                    } else {
                                        handleSuccessfulPayment(data);
                                    }
                                }
                                return;
                            }
                        }

                        pollingHandler.postDelayed(pollingRunnable, pollingIntervalSeconds * 1000L);
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<CheckoutDetailModel>> call, Throwable t) {
                        if (!isAdded() || pollingRunnable == null) return;
                        // Network failures retry at the same interval, with no backoff and no
                        // limit.
                        pollingHandler.postDelayed(pollingRunnable, pollingIntervalSeconds * 1000L);
                    }
                });
            }
        };
        pollingHandler.postDelayed(pollingRunnable, pollingIntervalSeconds * 1000L);
    }
    /**
     * Sets isSuccessHandled first, so a later call from the poll or from onResume returns at once.
     */
    private void handleSuccessfulPayment(CheckoutDetailModel data) {
        if (isSuccessHandled) return;
        isSuccessHandled = true;

        stopPolling();
        // Clearing the paused flag and the cached data keeps onResume from handling this success
        // again.
        isBackFromOtherApp = false;
        pendingSuccessData = null;

        // Refreshes walletKey before isWalletTopup is derived from it below.
        getWalletSharePref();

        // The same tranNo was handled before, so the sheet closes with no navigation.
        if (isTranAlreadyHandled()) {
            hideSdkInstantly();
            dismiss();
            return;
        }

        // Marked before any navigation, so a restored sheet for this tranNo takes the
        // silent-dismiss path above.
        markTranHandled();

        CheckoutPageConfigModel pageConfig = data.getCheckoutPageConfig();
        // A null page config counts as no success page.
        boolean displaySuccess = pageConfig != null && pageConfig.isDisplaySuccessPage();
        // For example, walletKey "d-top-up-value" gives true, while "" or any other value gives
        // false.
        boolean isWalletTopup = !walletKey.isEmpty() && walletKey.equals("d-top-up-value");
        TransactionInfoModel transactionInfoModel = data.getTransInfo();
        FragmentActivity host = getActivity();

        String redirectUrl = resolveRedirectLink(transactionInfoModel);

        // The success screen needs a host activity to start from. With no host, the code falls
        // through to the redirect path even when display_success is on.
        if (displaySuccess && host != null) {
            Log.d(TAG_REDIRECT, "handleSuccessfulPayment: display_success_page=true → SDK success screen"
                    + " (walletTopup=" + isWalletTopup + ", redirect NOT opened, url=" + redirectUrl + ")");
            // Hides the window with no animation before the next activity starts, so the sheet
            // does not animate out over it.
            hideSdkInstantly();
            if (isWalletTopup) {
                removeSharePref();
                // In this branch the redirect link is not opened. It is stored under
                // "d-redirect-url" for later.
                setPendingRedirectUrl(redirectUrl);
                host.startActivity(new Intent(host, WalletSuccessActivity.class));
            } else {
                showSdkSuccessScreen(host, data);
            }
            dismiss();
            return;
        }

        if (isWalletTopup) {
            removeSharePref();
        }
        // displaySuccess can be true here only when host is null, because the branch above returns
        // whenever both hold.
        if (isWalletTopup && displaySuccess) {
            setShowWalletSuccessOnReturn();
        }

        Log.d(TAG_REDIRECT, "handleSuccessfulPayment: launching redirect=" + redirectUrl
                + " walletTopup=" + isWalletTopup + " displaySuccess=" + displaySuccess);
        hideSdkInstantly();
        // A null or empty link opens nothing, and the sheet is simply dismissed.
        if (redirectUrl != null && !redirectUrl.isEmpty()) {
            launchDeeplink(redirectUrl);
        }
        dismiss();

        // For a top-up, the host activity is also finished after the redirect is launched.
        if (isWalletTopup && host != null) {
            host.finish();
        }
    }

    /**
     * The extra keys match the preference keys read in getSharePreference.
     */
    private void showSdkSuccessScreen(FragmentActivity host, CheckoutDetailModel data) {
        Intent intent = new Intent(host, SdkSuccessActivity.class);
        intent.putExtra("language-code", language);
        intent.putExtra("is-light-mode", isDarkMode);
        intent.putExtra("transaction-info", data.getTransInfo());
        intent.putExtra("checkout-page-config", data.getCheckoutPageConfig());
        intent.putExtra("biller", data.getBiller());
        host.startActivity(intent);
    }

    /**
     * With no animation or dim and the decor view invisible, the sheet disappears at once while
     * the dialog still exists until dismiss.
     */
    private void hideSdkInstantly() {
        if (dialog == null || dialog.getWindow() == null) return;
        dialog.getWindow().setWindowAnimations(0);
        dialog.getWindow().setDimAmount(0f);
        dialog.getWindow().getDecorView().setVisibility(View.INVISIBLE);
    }

    /**
     * removeCallbacks cancels only a pending post. A request already in flight sees the null
     * runnable in its callback and stops there.
     */
    private void stopPolling() {
        if (pollingRunnable != null) {
            pollingHandler.removeCallbacks(pollingRunnable);
            pollingRunnable = null;
        }
    }

    /**
     * Converts dp to px with int truncation, for example 16dp at density 2.75 gives 44px. The
     * first four radii round the top corners and leave the bottom ones square. Color.parseColor
     * throws if the theme color string is invalid. The outline clip makes child views follow the
     * same rounded rectangle.
     */
    public void setRadiusCorner(Context context, ViewGroup viewGroup, float cornerRadiusDP, CheckoutPageConfigModel checkoutPageConfigModel) {
        int cornerRadiusPX = (int) (cornerRadiusDP * context.getResources().getDisplayMetrics().density);

        float[] outerRadii = new float[]{
                cornerRadiusPX, cornerRadiusPX, cornerRadiusPX, cornerRadiusPX,
                0f, 0f, 0f, 0f
        };

        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(outerRadii, null, null));

        CustomTheme customTheme = CustomTheme.getThemeFromAPI(isDarkMode, checkoutPageConfigModel);
        shapeDrawable.getPaint().setColor(Color.parseColor(customTheme.getSecondaryBackgroundColor()));

        viewGroup.setBackground(shapeDrawable);
        viewGroup.setClipToOutline(true);
        viewGroup.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadiusPX);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences load here, before onCreateDialog and onViewCreated, which read refererKey,
        // baseUrl, tranNo and the theme fields.
        getSharePreference();
        if (savedInstanceState == null) {
            // A fresh sheet clears the handled marker, so a success for the same tranNo is acted
            // on again in a new session.
            clearTranHandled();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key-up of back is swallowed while loading. Returning true consumes it,
                // and every other key passes through.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (isAnyFragmentLoading()) {
                        Log.d("BottomSheet", "Back button blocked - API request in progress");
                        return true;
                    }
                }
                return false;
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // While loading, the cancel is not forwarded to the fragment's onCancel.
                if (isAnyFragmentLoading()) {
                    Log.d("BottomSheet", "Dialog cancel blocked - API request in progress");
                    return;
                }
                BottomSheet.super.onCancel(dialogInterface);
            }
        });

        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            int alpha = 63;
            int dimColor = Color.argb(alpha, 0, 0, 0);
            // Sets a translucent black behind the sheet in place of the default window background.
            d.getWindow().setBackgroundDrawable(new ColorDrawable(dimColor));

            // Material's own sheet container. It gets the rounded, themed background here because
            // the inflated layout is transparent.
            FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);

            GradientDrawable sheetDrawable = new GradientDrawable();
            sheetDrawable.setShape(GradientDrawable.RECTANGLE);

            // Top corners are 28dp, converted to px with the display density. The bottom corners
            // stay square.
            float radius = 28 * getResources().getDisplayMetrics().density;
            sheetDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});

            CustomTheme sheetTheme = CustomTheme.getThemeFromAPI(isDarkMode, checkoutPageConfigModel);
            String sheetBgColor = sheetTheme.getSecondaryBackgroundColor();
            // A null theme color falls back to opaque white. A non-null but invalid string would
            // throw from parseColor.
            sheetDrawable.setColor(sheetBgColor != null ? Color.parseColor(sheetBgColor) : Color.WHITE);
            bottomSheet.setBackground(sheetDrawable);

            BottomSheetBehavior<FrameLayout> bottomSheetBehavior = d.getBehavior();

            // For example, a 2000px screen gives a max height of 1900px. Peek at full height plus
            // the expanded state opens the sheet fully, and with hiding and dragging off, swipes
            // cannot close it.
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            bottomSheetBehavior.setMaxHeight((int)(screenHeight * 0.95));
            bottomSheetBehavior.setPeekHeight(screenHeight);
            bottomSheetBehavior.setHideable(false);
            bottomSheetBehavior.setDraggable(false);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_layout, container, false);
        initView(view);
        applyTheme();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Polling is tied to the view and stopped in onDestroyView.
        startPolling();
        // On a restore, the fragment manager brings back the previous child, so a new one is added
        // only on a fresh start.
        if (savedInstanceState == null) {
            showFragment(new PaymentMethodFragment());
        }
    }

    private boolean isBackFromOtherApp = false;

    @Override
    public void onPause() {
        super.onPause();
        // Set on every pause, not only when a payment app opens. onResume uses didLaunchPaymentApp
        // to tell the two apart.
        isBackFromOtherApp = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after creation sees false and returns, since polling was already
        // started in onViewCreated.
        if (!isBackFromOtherApp) return;
        isBackFromOtherApp = false;
        // Nothing happens if success was already handled or the view is gone.
        if (!isSuccessHandled && getView() != null) {
            getWalletSharePref();
            if (pendingSuccessData != null) {
                Log.d(TAG_REDIRECT, "onResume: cached success data → redirect immediately");
                CheckoutDetailModel data = pendingSuccessData;
                pendingSuccessData = null;
                handleSuccessfulPayment(data);
            }
            else if (!didLaunchPaymentApp) {
                Log.d(TAG_REDIRECT, "onResume: plain app switch (no payment app was launched) → stay on the sheet");
                startPolling();
            }
            else {
                // Consumes the one-shot flag, then checks the status once at once instead of
                // waiting a polling interval.
                didLaunchPaymentApp = false;
                Log.d(TAG_REDIRECT, "onResume: back from the payment app → verifying payment status");
                RequestAPI requestAPI = new RequestAPI(refererKey, baseUrl);
                CheckoutDetailRequestModel requestModel = new CheckoutDetailRequestModel(tranNo);
                Call<BaseResponse<CheckoutDetailModel>> call = requestAPI.postCheckoutDetail(requestModel);
                call.enqueue(new Callback<BaseResponse<CheckoutDetailModel>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<CheckoutDetailModel>> call, Response<BaseResponse<CheckoutDetailModel>> response) {
                        if (!isAdded()) return;
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            CheckoutDetailModel data = response.body().getData();
                            boolean success = data.getTransInfo() != null && "success".equals(data.getTransInfo().getStatus());
                            if (success) {
                                Log.d(TAG_REDIRECT, "onResume verify: paid → redirect");
                                // Paused again while the check ran: held for the next onResume,
                                // as the polling does.
                                if (isBackFromOtherApp) {
                                    pendingSuccessData = data;
                                } else {
                                    handleSuccessfulPayment(data);
                                }
                                return;
                            }
                        }
                        Log.d(TAG_REDIRECT, "onResume verify: not paid → stay on the sheet, keep polling");
                        // Resumes the normal interval polling after an unpaid result. startPolling
                        // does nothing if a chain is already running.
                        startPolling();
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<CheckoutDetailModel>> call, Throwable t) {
                        if (!isAdded()) return;
                        Log.d(TAG_REDIRECT, "onResume verify: request failed → stay on the sheet, keep polling");
                        startPolling();
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping here keeps the poll chain from outliving the view. Callbacks already in flight
        // then see the null runnable and end.
        stopPolling();
    }
}
