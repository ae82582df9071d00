/*
 * Hosts the checkout payment flow in a bottom sheet dialog and shows PaymentMethodFragment in its
 * content area. onCreate reads checkout settings from shared preferences and joins a socket room
 * for the transaction number, so these values are loaded before onCreateView uses them for
 * theming. The sheet learns the payment result in two ways: a socket "broadcast" event, or a
 * return to the screen after a pause. Either one re-queries checkout detail, and on status
 * "success" it dismisses the sheet and opens a wallet success screen, the SDK success screen or a
 * redirect link, chosen by a wallet preference flag and the checkout config. While the hosted
 * fragment reports an API request in progress, back presses and cancellation are blocked. The
 * socket is disconnected when the view is destroyed.
 */
package com.jalvorix.b24paymentsdk.bottomsheetDialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jalvorix.b24paymentsdk.R;
import com.jalvorix.b24paymentsdk.SdkSuccessActivity;
import com.jalvorix.b24paymentsdk.core.RequestAPI;
import com.jalvorix.b24paymentsdk.fragment.PaymentMethodFragment;
import com.jalvorix.b24paymentsdk.helper.SharePreferenceCustom;
import com.jalvorix.b24paymentsdk.local.DefaultAppearance;
import com.jalvorix.b24paymentsdk.model.BillerModel;
import com.jalvorix.b24paymentsdk.model.CheckoutDetailModel;
import com.jalvorix.b24paymentsdk.model.CheckoutPageConfigModel;
import com.jalvorix.b24paymentsdk.model.TransactionInfoModel;
import com.jalvorix.b24paymentsdk.model.baseResponseModel.BaseResponse;
import com.jalvorix.b24paymentsdk.model.requestModel.CheckoutDetailRequestModel;
import com.jalvorix.b24paymentsdk.presentation.WalletSuccessActivity;
import com.jalvorix.b24paymentsdk.socketIO.SocketManager;
import com.jalvorix.b24paymentsdk.socketIO.model.SocketRespModel;
import com.jalvorix.b24paymentsdk.theme.CustomTheme;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.socket.client.Socket;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BottomSheet extends BottomSheetDialogFragment {
    /**
     * The inflated layout root that gets the themed, rounded background. It is distinct from the
     * Material container found in the show listener.
     */
    private LinearLayoutCompat bottomSheet;
    private View dragHandle;
    /**
     * All filled from shared preferences in getSharePreference; missing keys leave them as empty
     * strings, never null.
     */
    private String tranNo, refererKey, baseUrl, language, socketUrl;
    private CheckoutPageConfigModel checkoutPageConfigModel;
    private boolean isDarkMode;
    /**
     * Assigned in onCreateDialog. It is used to toggle cancelability and to dismiss the sheet
     * after a socket-reported success.
     */
    private BottomSheetDialog dialog;

    private void initView(View view) {
        bottomSheet = view.findViewById(R.id.bottom_sheet);
        dragHandle = view.findViewById(R.id.drag_handle);
    }

    public void showFragment(Fragment fragment) {
        // The fragment replaces whatever is in content_layout; commit() is asynchronous, so the
        // new fragment is not findable at once.
        getChildFragmentManager().beginTransaction().replace(R.id.content_layout, fragment).commit();
    }

    /**
     * Notifies BottomSheet that loading state has changed
     */
    public void notifyLoadingStateChanged() {
        // Recomputes cancelability from whichever fragment currently occupies content_layout.
        updateCancelableState();
    }

    /**
     * Checks if any fragment is currently loading API request
     */
    private boolean isAnyFragmentLoading() {
        Fragment currentFragment = getChildFragmentManager().findFragmentById(R.id.content_layout);
        // Only PaymentMethodFragment can report loading; an empty container or any other fragment
        // counts as idle.
        if (currentFragment instanceof PaymentMethodFragment) {
            return ((PaymentMethodFragment) currentFragment).isApiLoading();
        }
        return false;
    }

    /**
     * Updates dialog's cancelable state based on loading state
     */
    private void updateCancelableState() {
        // Before onCreateDialog has run, dialog is null and the call does nothing.
        if (dialog != null) {
            boolean isLoading = isAnyFragmentLoading();
            // A non-cancelable state stops outside taps and back presses from cancelling the sheet
            // while a request runs.
            setCancelable(!isLoading);
            Log.d("BottomSheet", "Dialog cancelable state: " + !isLoading);
        }
    }

    private void getSharePreference() {
        if (getContext() != null) {
            // Every value has an empty-string default, and isDarkMode defaults to true when the
            // "is-light-mode" key is missing.
            SharedPreferences sp = getContext().getSharedPreferences("my-sharepreference", Context.MODE_PRIVATE);
            if (sp != null) {
                tranNo = sp.getString("transaction-number", "");
                String checkOutPageConfig = sp.getString("checkout-page-config", "");
                checkoutPageConfigModel = SharePreferenceCustom.converJsonToObject(checkOutPageConfig, CheckoutPageConfigModel.class);
                isDarkMode = sp.getBoolean("is-light-mode", true);
                refererKey = sp.getString("referer-key", "");
                baseUrl = sp.getString("base-url-env", "");
                language = sp.getString("language-code", "");
                socketUrl = sp.getString("socket_url", "");
            }
        }
    }

    private void applyTheme() {
        // Color.parseColor throws if the theme's secondary background is not a valid color string,
        // which would fail onCreateView.
        CustomTheme customTheme = CustomTheme.getThemeFromAPI(isDarkMode, checkoutPageConfigModel);
        bottomSheet.setBackgroundColor(Color.parseColor(customTheme.getSecondaryBackgroundColor()));
    }

    private void connectSocketIO(String tranNo) {
        //connect socket , join room
        SocketManager.connectJoinRoom(tranNo, socketUrl);
    }

    //launch deeplink
    private void launchDeeplink(String deeplink) {
        // Any failure here, such as no app that can handle the URI, is only logged, and the sheet
        // stays as it is.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
            startActivity(intent);
        } catch (Exception ex) {
            Log.d("BottomSheet", "launchDeeplink: " + ex.getMessage());

        }
    }

    /**
     * Refreshed from the wallet preferences at the start of each checkout-detail response, before
     * it is compared.
     */
    private String walletKey = "";

    //get wallet share preference data
    private void getWalletSharePref() {
        if (getContext() != null) {
            SharedPreferences pref = getContext().getSharedPreferences("wallet-sharepref", Context.MODE_PRIVATE);
            if (pref != null) {
                // A value of "d-top-up-value" marks a wallet top-up flow and routes success to
                // WalletSuccessActivity.
                walletKey = pref.getString("d-top-up", "");
            }
        }
    }

    //remove share preference
    private void removeSharePref() {
        if (getContext() != null) {
            SharedPreferences pref = getContext().getSharedPreferences("wallet-sharepref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            // The flag is cleared by writing an empty string, so the next read falls through to
            // the checkout success path. apply() writes asynchronously.
            editor.putString("d-top-up", "");
            editor.apply();
        }
    }

    //socket broadcast data from server
    private void broadcastFromSocketServer() {
        // The listener is registered each time onViewCreated runs on the socket that SocketManager
        // returns for socketUrl.
        Socket socket = SocketManager.initSocketIO(socketUrl);
        socket.on("broadcast", args -> {
            Log.d("BottomSheet", "call: BroadCast From SerVer" + args);
            // Clearing the flag stops a later onResume from sending a second checkout-detail
            // request for a result that the socket already delivered; a failed request sets it
            // again.
            isBackFromOtherApp = false;
            // The first event argument is treated as JSON and mapped to SocketRespModel.
            String json = args[0].toString();
            SocketRespModel socketRespModel = SharePreferenceCustom.converJsonToObject(json, SocketRespModel.class);
            try {
                RequestAPI requestAPI = new RequestAPI(refererKey, baseUrl);
                // The transaction number comes from the socket payload, not the stored tranNo, so
                // the query follows whatever transaction the server broadcast.
                CheckoutDetailRequestModel checkoutDetailRequestModel = new CheckoutDetailRequestModel(socketRespModel.getTranNo());
                Call<BaseResponse<CheckoutDetailModel>> call = requestAPI.postCheckoutDetail(checkoutDetailRequestModel);
                // Retrofit on Android delivers onResponse on the main thread, so dismissing the
                // dialog and starting activities there is done on the UI thread.
                call.enqueue(new Callback<BaseResponse<CheckoutDetailModel>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<CheckoutDetailModel>> call, Response<BaseResponse<CheckoutDetailModel>> response) {
                        getWalletSharePref();
                        if (response.isSuccessful()) {
                            assert response.body() != null;
                            // Only the exact status "success" acts; any other status, or a non-2xx
                            // response, is ignored without feedback.
                            if (response.body().getData().getTransInfo().getStatus().equals("success")) {
                                dialog.dismiss();
                                Log.d("BottomSheet", "onResponse: " + walletKey);
                                // The top-up flag is cleared before WalletSuccessActivity starts,
                                // so it is consumed by one successful payment.
                                if (!walletKey.isEmpty() && walletKey.equals("d-top-up-value")) {
                                    removeSharePref();
                                    // requireActivity() throws once the fragment is detached, and
                                    // the dismiss above can detach it, hence the isAdded check.
                                    if (isAdded()) {
                                        Intent intent = new Intent(requireActivity(), WalletSuccessActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    // displaySuccessPage chooses between the in-SDK success screen
                                    // and the merchant redirect link.
                                    if (response.body().getData().getCheckoutPageConfig().isDisplaySuccessPage()) {
                                        TransactionInfoModel transInfo = response.body().getData().getTransInfo();
                                        CheckoutPageConfigModel checkoutPageConfig = response.body().getData().getCheckoutPageConfig();
                                        BillerModel biller = response.body().getData().getBiller();
                                        if (isAdded()) {
                                            Intent intent = new Intent(requireActivity(), SdkSuccessActivity.class);
                                            // Here the stored language is passed even if empty;
                                            // the onResume path instead falls back to the
                                            // transaction's language.
                                            intent.putExtra("language-code", language);
                                            intent.putExtra("is-light-mode", isDarkMode);
                                            intent.putExtra("transaction-info", transInfo);
                                            intent.putExtra("checkout-page-config", checkoutPageConfig);
                                            intent.putExtra("biller", biller);
                                            startActivity(intent);
                                        }
                                    } else {
                                        TransactionInfoModel transInfo = response.body().getData().getTransInfo();
                                        // A redirect is launched only when redirectUrl is
                                        // non-empty; otherwise the sheet just closes.
                                        if (transInfo != null && !transInfo.getRedirectUrl().isEmpty()) {
                                            launchDeeplink(transInfo.getRedirectUrl());
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<CheckoutDetailModel>> call, Throwable t) {
                        // No result came, so the onResume check is armed again.
                        isBackFromOtherApp = true;
                    }
                });
            } catch (Exception e) {
                // This catch covers building and enqueuing the request, not errors inside the
                // callback.
                Log.d("broadcasterror", "call: " + e.getMessage());
            }
        });
    }


    /**
     * Converts dp to pixels and rounds only the two top corners. For example, radius 12 at density
     * 2.0 gives 24 px. The radii array holds x,y pairs clockwise from top-left, so the last four
     * zeros keep the bottom corners square. The fill color is the same themed color as applyTheme,
     * and this background replaces the one set there.
     */
    public void setRadiusCorner(Context context, ViewGroup linearLayout, float radius, CheckoutPageConfigModel checkoutPageConfigData) {
        // Convert dp to pixels
        int radiusInPixels = (int) (radius * context.getResources().getDisplayMetrics().density);
        // Create the float array for rounded rectangle's corner radii and set values to specific corners
        float[] radii = {
                radiusInPixels, radiusInPixels, // top-left
                radiusInPixels, radiusInPixels, // top-right
                0, 0, // bottom-right
                0, 0  // bottom-left
        };
        // Create the RoundRectShape with the specified corner radii
        RoundRectShape roundRectShape = new RoundRectShape(radii, null, null);
        // Create a ShapeDrawable with the RoundRectShape
        ShapeDrawable backgroundShape = new ShapeDrawable(roundRectShape);
        CustomTheme customTheme = CustomTheme.getThemeFromAPI(isDarkMode, checkoutPageConfigData);
        // Apply the hex color
        backgroundShape.getPaint().setColor(Color.parseColor(customTheme.getSecondaryBackgroundColor()));
        // Set this background to the specified LinearLayout
        linearLayout.setBackground(backgroundShape);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences must be loaded before connecting, because the connection uses tranNo and
        // socketUrl.
        getSharePreference();
        connectSocketIO(tranNo);


    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The reference is kept so the cancel, key and show listeners and later dismissals act on
        // this dialog.
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key-up of Back is handled; returning true consumes it, so the sheet
                // stays open during a request.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // Block back button if API request is in progress
                    if (isAnyFragmentLoading()) {
                        Log.d("BottomSheet", "Back button blocked - API request in progress");
                        return true; // Consume the event, don't dismiss
                    }
                    return false; // Allow normal back behavior
                }
                return false;
            }
        });
        // While a request runs, the fragment's own onCancel handling is not forwarded.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Block dialog cancellation if API request is in progress
                if (isAnyFragmentLoading()) {
                    Log.d("BottomSheet", "Dialog cancel blocked - API request in progress");
                    return;
                }
                BottomSheet.super.onCancel(dialogInterface);
            }
        });
        // Runs once the dialog is shown, when the Material container view and the window both
        // exist.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            // Declare values for alpha, red, green, blue
            int alpha = 63; // Transparency (0-255)
            int red = 0;   // Red component (0-255)
            int green = 0; // Green component (0-255)
            int blue = 0;  // Blue component (0-255)

            // Create the semi-transparent black dim color
            int dimColor = Color.argb(alpha, red, green, blue);
            d.getWindow().setBackgroundDrawable(new ColorDrawable(dimColor));
            FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            // The Material container is made transparent so that the rounded top corners drawn by
            // setRadiusCorner show through.
            bottomSheet.setBackgroundColor(Color.argb(0, 0, 0, 0));
            BottomSheetBehavior<FrameLayout> bottomSheetBehavior = d.getBehavior();
            // Get the screen height
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            // Set max height to 90% of the screen and peek height to the full screen height
            bottomSheetBehavior.setMaxHeight((int) (screenHeight * 0.90)); //set max height
            bottomSheetBehavior.setPeekHeight(screenHeight);//set peek height
            // Enable hiding when swiped down
            bottomSheetBehavior.setHideable(true);
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_layout, container, false);
        initView(view);
        applyTheme();
        // The 12 dp corner radius is applied after applyTheme, so this rounded drawable is the
        // final background.
        setRadiusCorner(getContext(), bottomSheet, 12, checkoutPageConfigModel);
        // Throws if the indicator color is not a valid color string.
        int color = Color.parseColor(DefaultAppearance.getIndicatorColor());
        createDraghandle(color);
        return view;
    }

    private void createDraghandle(int color) {
        // The 40 x 4 px rectangle with a corner radius of 20 rounds fully into a pill. setTint
        // colors it even though no fill color is set.
        GradientDrawable dragDrawable = new GradientDrawable();
        dragDrawable.setShape(GradientDrawable.RECTANGLE);
        dragDrawable.setTint(color);
        dragDrawable.setSize(40, 4);
        dragDrawable.setCornerRadius(20);
        dragDrawable.setDither(true);
        dragHandle.setBackground(dragDrawable);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The broadcast listener is registered before the first fragment is shown, so a result
        // that arrives early is still handled.
        broadcastFromSocketServer();
        //set fragment to show
        showFragment(new PaymentMethodFragment());
    }

    /**
     * Set by every onPause and cleared by a socket broadcast, so onResume re-queries only after a
     * pause that no broadcast followed.
     */
    private boolean isBackFromOtherApp = false;

    @Override
    public void onPause() {
        super.onPause();
        isBackFromOtherApp = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from another app, such as a payment app opened by deeplink, triggers a status
        // check for the stored transaction.
        if (isBackFromOtherApp) {
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            // This requires that the sheet was added under the tag "bottomsheetTag"; the found
            // instance is the one dismissed below.
            BottomSheet bottomSheet = (BottomSheet) fragmentManager.findFragmentByTag("bottomsheetTag");
            // The request is skipped when the sheet's view is already gone.
            if (bottomSheet.getView() != null) {
                RequestAPI requestAPI = new RequestAPI(refererKey, baseUrl);
                CheckoutDetailRequestModel checkoutDetailRequestModel = new CheckoutDetailRequestModel(tranNo);
                Call<BaseResponse<CheckoutDetailModel>> call = requestAPI.postCheckoutDetail(checkoutDetailRequestModel);
                call.enqueue(new Callback<BaseResponse<CheckoutDetailModel>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<CheckoutDetailModel>> call, Response<BaseResponse<CheckoutDetailModel>> response) {
                        getWalletSharePref();
                        if (response.isSuccessful()) {
                            assert response.body() != null;
                            if (response.body().getData().getTransInfo().getStatus().equals("success")) {
                                // Left again before the answer: isBackFromOtherApp is still set,
                                // so the next onResume checks once more.
                                if (isStateSaved()) return;
                                bottomSheet.dismiss();
                                if (!walletKey.isEmpty() && walletKey.equals("d-top-up-value")) {
                                    removeSharePref();
                                    if (isAdded()) {
                                        Intent intent = new Intent(requireActivity(), WalletSuccessActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    if (response.body().getData().getCheckoutPageConfig().isDisplaySuccessPage()) {
                                        TransactionInfoModel transInfo = response.body().getData().getTransInfo();
                                        CheckoutPageConfigModel checkoutPageConfig = response.body().getData().getCheckoutPageConfig();
                                        BillerModel biller = response.body().getData().getBiller();
                                        if (isAdded()) {
                                            Intent intent = new Intent(requireActivity(), SdkSuccessActivity.class);
                                            // Uses the stored language when present; otherwise it
                                            // uses the language carried in the transaction info.
                                            if (language != null && !language.isEmpty()) {
                                                intent.putExtra("language-code", language);
                                            } else {
                                                intent.putExtra("language-code", transInfo.getLanguage());
                                            }
                                            intent.putExtra("is-light-mode", isDarkMode);
                                            intent.putExtra("transaction-info", transInfo);
                                            intent.putExtra("checkout-page-config", checkoutPageConfig);
                                            intent.putExtra("biller", biller);
                                            startActivity(intent);
                                        }
                                    } else {
                                        TransactionInfoModel transInfo = response.body().getData().getTransInfo();
                                        if (transInfo != null && !transInfo.getRedirectUrl().isEmpty()) {
                                            launchDeeplink(transInfo.getRedirectUrl());
                                        }
                                    }
                                }
                            } else {
                                // A non-success status is only logged, and the sheet stays open
                                // for another attempt.
                                Log.d("status not success", "onResponse: not success");
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<CheckoutDetailModel>> call, Throwable t) {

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
        // The socket connected in onCreate is dropped here, when the view is destroyed, which also
        // ends the broadcast listener's events.
        SocketManager.disConnect();
    }
}
