/*
 * Lists the payment method types the customer can add, fetched with the customer sync code stored
 * in "wallet-sharepref". Pull-to-refresh reloads the list, an empty list shows the no-data view,
 * and choosing the wallet type opens AddWalletActivity.
 */
package com.jalvorix.b24paymentsdk.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvorix.b24paymentsdk.R;
import com.jalvorix.b24paymentsdk.core.RequestAPI;
import com.jalvorix.b24paymentsdk.databinding.ActivityAddPaymentMethodsBinding;
import com.jalvorix.b24paymentsdk.local.DefaultAppearance;
import com.jalvorix.b24paymentsdk.model.availablePaymentMethodType.AvailablePaymentMethodType;
import com.jalvorix.b24paymentsdk.model.availablePaymentMethodType.AvailablePaymentMethodTypeResponseModel;
import com.jalvorix.b24paymentsdk.model.baseResponseModel.BaseResponse;
import com.jalvorix.b24paymentsdk.ui.adapters.DWalletPaymentMethodTypeAdapter;
import com.jalvorix.b24paymentsdk.utils.constants.FontFamilyFix;
import com.jalvorix.b24paymentsdk.utils.constants.FontSizeFix;
import com.jalvorix.b24paymentsdk.utils.constants.InstantPMType;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletCustomView;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletSetOpacityColor;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletTextStyleHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own adapter listener, so each adapter built after a successful load reports
 * taps straight back to onPaymentMethodTypeClick.
 */
public class MainPaymentMethodsActivity extends AppCompatActivity
        implements DWalletPaymentMethodTypeAdapter.OnPaymentMethodTypeClickListener {

    /**
     * Each starts as "" and is set by getWalletSharePref. A missing preference also gives "".
     * Every language check is language.equals("km"), so an absent language shows English, and an
     * empty base URL or sync code is still passed to the request unchanged.
     */
    private String language = "", refererKey = "", baseUrl = "", customerSynCode = "";
    /**
     * Set in onCreate before any helper runs; every helper and both network callbacks reach their
     * views through it.
     */
    private ActivityAddPaymentMethodsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        binding = ActivityAddPaymentMethodsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // EdgeToEdge lets content draw under the system bars, so the root is padded by their
        // insets to keep the toolbar and list clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Preferences first: the request and every text below depend on them.
        getWalletSharePref(this);
        // Styling reads language, so it must come after the preferences are loaded. Otherwise the
        // "km" check sees "" and the title is always English.
        applyTextFontAndAppearance(this);
        // The first load passes false, so the full-screen cover shows. The reply arrives
        // asynchronously, after onRefresh has already wired the swipe listener.
        getAvailablePaymentMethodType(this, false);
        binding.apmNavigationBackContainer.setOnClickListener(view -> finish());
        onRefresh();
    }

    private void getWalletSharePref(Context context) {
        // Four strings are read, each with "" as its default; nothing is written back.
        SharedPreferences get_pref = context.getSharedPreferences("wallet-sharepref", MODE_PRIVATE);
        language = get_pref.getString("d-language", "");
        refererKey = get_pref.getString("d-referer-kl-key", "");
        baseUrl = get_pref.getString("domain_key", "");
        customerSynCode = get_pref.getString("customer-sync-code", "");
    }

    private void applyTextFontAndAppearance(Context context) {
        // One try covers every step. A colour string that Color.parseColor rejects throws and
        // skips the remaining styling, including the toolbar title, and the error is only logged.
        try {
            binding.main.setBackgroundColor(Color.parseColor(DefaultAppearance.getScreenBgColor()));
            binding.apmToolbar.setBackgroundColor(Color.parseColor(DefaultAppearance.getScreenBgColor()));
            binding.apmNavigationBack.setColorFilter(Color.parseColor(DefaultAppearance.getPrimaryLabelColor()));
            // The divider is the primary label colour at 30% opacity.
            binding.apmBottomLine.setBackgroundColor(DWalletSetOpacityColor.opacityColor(DefaultAppearance.getPrimaryLabelColor(), 0.3f));

            DWalletTextStyleHelper.styleTextView(
                    binding.apmToolbarTitle,
                    language.equals("km") ? FontFamilyFix.FONT_KH_MEDIUM : FontFamilyFix.FONT_EN_MEDIUM,
                    FontSizeFix.TOOLBAR_TITLE,
                    DefaultAppearance.getPrimaryLabelColor(),
                    language.equals("km") ? "បន្ថែមមធ្យោបាយទូទាត់ប្រាក់" : "Add payment method",
                    context
            );
        } catch (Exception ex) {
            Log.d("ERR", "applyTextFontAndAppearance: " + ex);
        }
    }

    private void showIndicator() {
        binding.mainProgressbarContainer.setVisibility(View.VISIBLE);
        // The cover takes the screen background colour, so the list area stays hidden until the
        // first reply.
        binding.mainProgressbarContainer.setBackgroundColor(Color.parseColor(DefaultAppearance.getScreenBgColor()));
        binding.mainProgressbar.setVisibility(View.VISIBLE);
        binding.mainProgressbar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(DefaultAppearance.getPrimaryColor())));
    }

    private void hideIndicator() {
        binding.mainProgressbarContainer.setVisibility(View.GONE);
        binding.mainProgressbar.setVisibility(View.GONE);
    }

    // Pull-to-refresh reloads the payment method types
    private void onRefresh() {
        // The swipe spinner uses the primary colour on a card-coloured disc, matching the
        // full-screen spinner's tint.
        binding.apmSwipeRefresh.setSize(SwipeRefreshLayout.LARGE);
        binding.apmSwipeRefresh.setColorSchemeColors(Color.parseColor(DefaultAppearance.getPrimaryColor()));
        binding.apmSwipeRefresh.setProgressBackgroundColorSchemeColor(Color.parseColor(DefaultAppearance.getCardColor()));
        // A pull passes true, so the full-screen cover is hidden. The layout's own spinner keeps
        // turning until a callback calls setRefreshing(false).
        binding.apmSwipeRefresh.setOnRefreshListener(() -> getAvailablePaymentMethodType(this, true));
    }

    private void getAvailablePaymentMethodType(Context context, boolean isSwipeRefresh) {
        // The swipe layout shows its own spinner, so the full-screen cover is only for the first load.
        if (isSwipeRefresh) {
            hideIndicator();
        } else {
            showIndicator();
        }

        // A new RequestAPI is built for each load from the referer key and base URL read in
        // onCreate. Preferences changed later are not seen here.
        RequestAPI apiRequest = new RequestAPI(refererKey, baseUrl);
        Call<BaseResponse<AvailablePaymentMethodTypeResponseModel>> call = apiRequest.getAvailablePaymentMethodType(customerSynCode);
        call.enqueue(new Callback<BaseResponse<AvailablePaymentMethodTypeResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<AvailablePaymentMethodTypeResponseModel>> call,
                                   Response<BaseResponse<AvailablePaymentMethodTypeResponseModel>> response) {
                // Both callbacks clear both spinners whichever one was shown, so no outcome leaves
                // a spinner running.
                hideIndicator();
                binding.apmSwipeRefresh.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null) {
                    // "000" marks success. Any other code shows the server's Khmer and English
                    // messages and leaves the current list or no-data view as it was.
                    if (response.body().getCode().equals("000")) {
                        List<AvailablePaymentMethodType> types = response.body().getData().getAvailablePaymentMethodType();
                        // A null list and an empty list both lead to the no-data view. Either way
                        // the recycler is hidden.
                        if (types != null && !types.isEmpty()) {
                            DWalletCustomView.hideNothingUI(binding.mainpmNoDataLayout.container);
                            binding.apmRecyclerview.setVisibility(View.VISIBLE);
                            // The layout manager and adapter are replaced on each successful load,
                            // so a refresh redraws the rows from the new data alone.
                            binding.apmRecyclerview.setLayoutManager(new LinearLayoutManager(context));
                            binding.apmRecyclerview.setAdapter(new DWalletPaymentMethodTypeAdapter(types, MainPaymentMethodsActivity.this, language));
                        } else {
                            binding.apmRecyclerview.setVisibility(View.GONE);
                            DWalletCustomView.showNothingUIAvailabelPM(context, language, binding.mainpmNoDataLayout.container,
                                    binding.mainpmNoDataLayout.noDataIcon, binding.mainpmNoDataLayout.noDataText);
                        }
                    } else {
                        // The snackbar gets both message texts plus the language, on the error
                        // background with a red icon.
                        DWalletCustomView.showSnackbar(
                                context,
                                binding.main,
                                response.body().getMessageKh(),
                                response.body().getMessage(),
                                Color.parseColor(DefaultAppearance.BG_ERR),
                                DefaultAppearance.getPrimaryLabelColor(),
                                R.drawable.error_24px,
                                "#EE4D61",
                                language
                        );
                    }
                } else {
                    // An HTTP error status or an empty body is only logged. The user sees the
                    // spinners stop and nothing else.
                    Log.d("MainPaymentMethodsActivity", "onResponse: " + response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AvailablePaymentMethodTypeResponseModel>> call, Throwable t) {
                hideIndicator();
                binding.apmSwipeRefresh.setRefreshing(false);
                // Network and parsing failures both end here and show the shared connection-error
                // snackbar.
                DWalletCustomView.connectToServerError(context, binding.main, language);
                Log.d("ERR_PAYMENT_METHOD_TYPE", "onFailure: " + t);
            }
        });
    }

    @Override
    public void onPaymentMethodTypeClick(AvailablePaymentMethodType type) {
        // Only the wallet type has a screen for adding it.
        if (type.getType().equals(InstantPMType.WALLET)) {
            // AddWalletActivity opens on top of this screen, so Back returns to the list as it was
            // last loaded.
            startActivity(new Intent(this, AddWalletActivity.class));
        }
    }
}
