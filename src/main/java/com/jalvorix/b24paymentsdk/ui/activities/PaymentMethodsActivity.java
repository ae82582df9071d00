/*
 * An Android screen that lists the customer's saved payment methods and lets them pick one or add
 * a new one. onCreate first loads settings and any cached list from the "wallet-sharepref"
 * preferences and shows that list at once. It then requests a fresh list through RequestAPI and
 * rebinds the RecyclerView when the reply comes back. Tapping an item writes its subtitle and id
 * back into the same preferences and opens AccountDetailActivity. The floating button opens
 * MainPaymentMethodsActivity unless the preferences disable it.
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
import android.view.ViewGroup;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvorix.b24paymentsdk.R;
import com.jalvorix.b24paymentsdk.ui.adapters.DWalletPaymentMethodAdapter;
import com.jalvorix.b24paymentsdk.core.RequestAPI;
import com.jalvorix.b24paymentsdk.databinding.ActivityPaymentMethodsBinding;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletCustomView;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletSetOpacityColor;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletTextStyleHelper;
import com.jalvorix.b24paymentsdk.local.DefaultAppearance;
import com.jalvorix.b24paymentsdk.model.baseResponseModel.BaseResponse;
import com.jalvorix.b24paymentsdk.utils.constants.FontFamilyFix;
import com.jalvorix.b24paymentsdk.utils.constants.FontSizeFix;
import com.jalvorix.b24paymentsdk.model.instantPaymentMethod.DWalletPaymentMethod;
import com.jalvorix.b24paymentsdk.model.instantPaymentMethod.InstantPaymentMethodRequestModel;
import com.jalvorix.b24paymentsdk.model.instantPaymentMethod.InstantPaymentMethodResponseModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentMethodsActivity extends AppCompatActivity
        implements DWalletPaymentMethodAdapter.OnPaymentMethodClickListener {

    /**
     * These are filled by getWalletSharePref and default to "" when a key is missing. A language
     * of exactly "km" selects Khmer fonts and text, and any other value selects English.
     */
    private String language = "", refererKey = "", baseUrl = "", customerSynCode ="";
    private ActivityPaymentMethodsBinding binding;
    /**
     * Only the cached preference list is stored here. A list fetched from the network is bound
     * straight to the adapter and never assigned to this field.
     */
    private List<DWalletPaymentMethod> paymentMethods =  new ArrayList<>();
    /**
     * Read from preferences; when true, addingPaymentMethod hides the floating add button.
     */
    private boolean disableFloatButton = false;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        // The order of the calls below matters. getWalletSharePref must run before
        // getInstantPaymentMethod and addingPaymentMethod, because those read refererKey, baseUrl,
        // customerSynCode and disableFloatButton. If the order changed, the request would go out
        // with empty strings.
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        // Draw main view
        binding = ActivityPaymentMethodsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // EdgeToEdge lets content draw behind the system bars. Padding the root view by the bar
        // insets keeps the toolbar and list out from under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Get sharepref data
        getWalletSharePref(this);

        // Get instant payment
        getInstantPaymentMethod(this,refererKey, baseUrl, false);

        // On view bound
        onViewBound();

        // On back event for navigation
        onNavigationBack();

        // Apply font and appearances
        applyTextFontAndAppearance(this);

        // On adding payment method
        addingPaymentMethod(this);

        // On refreshing
        onRefresh();
    }

    /**
     * This runs after setContentView because a cached list is bound to the RecyclerView here. That
     * shows stale data while the network request is still pending.
     */
    private void getWalletSharePref(Context context){
        SharedPreferences get_pref = context.getSharedPreferences("wallet-sharepref", MODE_PRIVATE);
        language = get_pref.getString("d-language", "");
        refererKey = get_pref.getString("d-referer-kl-key", "");
        baseUrl = get_pref.getString("domain_key", "");
        customerSynCode = get_pref.getString("customer-sync-code", "");
        // Set by the SDK when the customer has no payment method types to add.
        disableFloatButton = get_pref.getBoolean("d-disable_float_button", false);

        // get cache payment method data
        String json = get_pref.getString("d-instant-payment-method", null);

        // If no cache was ever saved, the field stays an empty list and nothing is bound until the
        // server replies.
        if (json != null) {
            Type type = new TypeToken<List<DWalletPaymentMethod>>() {}.getType();
            paymentMethods = new Gson().fromJson(json, type);
            bindRecyclerView(context, paymentMethods);
        }
    }

    private void onViewBound(){
        setSupportActionBar(binding.pmToolbar);
    }

    private void onNavigationBack(){
        binding.pmNavigationBackContainer.setOnClickListener(view->{
            finish();
        });
    }

    private void addingPaymentMethod(Context context){
        // The flag was already loaded by getWalletSharePref when onCreate reaches this method.
        if (disableFloatButton) {
            binding.pmFab.setVisibility(View.GONE);
        }
        binding.pmFab.setOnClickListener(view->{
            Intent intent = new Intent(context, MainPaymentMethodsActivity.class);
            context.startActivity(intent);
        });
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a malformed colour string. The catch
     * logs it, but every step after the failing one is skipped. For example, a bad primary colour
     * leaves the navigation icon, bottom line and toolbar title unstyled.
     */
    private void applyTextFontAndAppearance(Context context){

        try{
            // Apply appearance
            binding.main.setBackgroundColor(Color.parseColor(DefaultAppearance.getScreenBgColor()));
            binding.pmToolbar.setBackgroundColor(Color.parseColor(DefaultAppearance.getScreenBgColor()));
            binding.pmFab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(DefaultAppearance.getPrimaryColor())));
            binding.pmFab.setImageTintList(ColorStateList.valueOf(Color.parseColor(DefaultAppearance.getOnPrimaryColor())));
            binding.pmNavigationBack.setColorFilter(Color.parseColor(DefaultAppearance.getPrimaryLabelColor()));
            // The divider uses the label colour at 30 percent opacity, so it stays lighter than
            // the text.
            binding.pmBottomLine.setBackgroundColor(DWalletSetOpacityColor.opacityColor(DefaultAppearance.getPrimaryLabelColor(),0.3f));


            // Apply Text font and size
            DWalletTextStyleHelper.styleTextView(
                    binding.pmToolbarTitle,
                    language.equals("km") ? FontFamilyFix.FONT_KH_MEDIUM : FontFamilyFix.FONT_EN_MEDIUM,
                    FontSizeFix.TOOLBAR_TITLE,
                    DefaultAppearance.getPrimaryLabelColor(),
                    language.equals("km") ? "មធ្យោបាយទូទាត់ប្រាក់" : "Payment methods",
                    context
            );

        } catch (Exception ex){
            Log.d("ERR","applyTextFontAndAppearance: "+ ex.toString());
        }
    }

    /**
     * The overlay is painted with the screen background so that the cached list underneath is
     * hidden during the first load.
     */
    private void showIndicator(){
        binding.mainProgressbarContainer.setVisibility(View.VISIBLE);
        binding.mainProgressbarContainer.setBackgroundColor(Color.parseColor( DefaultAppearance.getScreenBgColor()));
        binding.mainProgressbar.setVisibility(View.VISIBLE);
        binding.mainProgressbar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(DefaultAppearance.getPrimaryColor())));
    }

    private void hideIndicator(){
        binding.mainProgressbarContainer.setVisibility(View.GONE);
        binding.mainProgressbar.setVisibility(View.GONE);
    }

    // Pull-to-refresh reloads the payment methods
    private void onRefresh(){
        // The spinner is themed from DefaultAppearance, like the rest of the screen. Each pull
        // passes isSwipeRefresh = true, so the full-screen overlay stays hidden and only the swipe
        // spinner shows.
        binding.swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        binding.swipeRefreshLayout.setColorSchemeColors(Color.parseColor(DefaultAppearance.getPrimaryColor()));
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.parseColor(DefaultAppearance.getCardColor()));
        binding.swipeRefreshLayout.setOnRefreshListener(()->{
            getInstantPaymentMethod(this,refererKey, baseUrl, true);
        });
    }

    private void getInstantPaymentMethod(
        Context context,
        String refererKey,
        String baseUrl,
        boolean isSwipeRefresh
    ){
        // The initial load covers the screen with the indicator. A pull-to-refresh hides it
        // instead, because SwipeRefreshLayout is already showing its own spinner.
        if(isSwipeRefresh){
            hideIndicator();
        } else{
            showIndicator();
        }

        // A new RequestAPI is built for every load from the referer key and base URL taken from
        // preferences.
        RequestAPI apiRequest = new RequestAPI(refererKey, baseUrl);

        InstantPaymentMethodRequestModel body = new InstantPaymentMethodRequestModel(customerSynCode, "");

        Call<BaseResponse<InstantPaymentMethodResponseModel>> call = apiRequest.getInstantPaymentMethod(body);

        call.enqueue(new Callback<BaseResponse<InstantPaymentMethodResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<InstantPaymentMethodResponseModel>> call,
                                   Response<BaseResponse<InstantPaymentMethodResponseModel>> response) {
                // Both spinners are cleared before any branch runs. This way, success, an error
                // code and an HTTP failure all end the loading state.
                hideIndicator();
                binding.swipeRefreshLayout.setRefreshing(false);
                if(response.isSuccessful() && response.body() != null){
                    // "000" is the only code treated as success. Any other code shows an error
                    // snackbar built from the body's Khmer and English messages.
                    if(response.body().getCode().equals("000")){

                       List<DWalletPaymentMethod> paymentMethod = response.body().getData().getPaymentMethod();
                       // The list height switches between MATCH_PARENT when there are items and 0
                       // when there are none. A height of 0 collapses the list so the empty-state
                       // text takes its place. A null list is treated the same as an empty one.
                       ViewGroup.LayoutParams param = binding.pmRecyclerView.getLayoutParams();

                       if(paymentMethod != null && !paymentMethod.isEmpty() ){
                           param.height = ViewGroup.LayoutParams.MATCH_PARENT;
                           binding.pmRecyclerView.setLayoutParams(param);
                           binding.txtEmpty.setVisibility(View.GONE);
                           bindRecyclerView(context, paymentMethod);
                       } else {
                           param.height = 0;
                           binding.pmRecyclerView.setLayoutParams(param);
                           binding.txtEmpty.setVisibility(View.VISIBLE);
                           DWalletTextStyleHelper.styleTextView(
                                   binding.txtEmpty ,
                                   language.equals("km")
                                           ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR,
                                   FontSizeFix.CONTENT_TEXT,
                                   DefaultAppearance.getPrimaryLabelColor(),
                                   language.equals("km") ? "សូមធ្វើការបន្ថែមនូវមធ្យោបាយទូទាត់ប្រាក់ជាមុនសិន !" : "Please add your payment method here !",
                                   context
                           );
                       }
                    } else{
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
                    // A non-2xx status or a null body is only logged. The user sees no message,
                    // and whatever list is already bound stays on screen.
                    Log.d("PaymentMethodsActivity","onResponse: " + response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<InstantPaymentMethodResponseModel>> call, Throwable t) {
                // Transport failures, such as no connection or a timeout, also clear both
                // spinners. They show the shared connect-to-server error in the current language.
                hideIndicator();
                binding.swipeRefreshLayout.setRefreshing(false);
                DWalletCustomView.connectToServerError(context, binding.main, language);
                Log.d("ERR_PAYMENT_METHOD","onResponse: " + t);
            }
        });
    }

    /**
     * Each call installs a new layout manager and a new adapter, so a refresh replaces the whole
     * list rather than updating items. The activity itself is passed as the click listener, which
     * routes taps to OnPaymentMethodClick.
     */
    private void bindRecyclerView(Context context, List<DWalletPaymentMethod> paymentMethod){
        binding.pmRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.pmRecyclerView.setAdapter(new DWalletPaymentMethodAdapter(paymentMethod, this, language));
        binding.pmRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void OnPaymentMethodClick(DWalletPaymentMethod data) {

        // Only "km" stores the Khmer subtitle. Any other value, including "", stores the English
        // one, as the title logic does.
        setWalletSharePref(
                this,
                language.equals("km") ? data.getSubTitleKh() : data.getSubTitle(),
                data.getId()
        );

        // No extras are attached. AccountDetailActivity has to read the chosen method from the
        // shared preferences written just above. apply() updates the in-memory preferences
        // immediately, so those values are visible when the next screen starts.
        Intent intent = new Intent(this, AccountDetailActivity.class);

        startActivity(intent);
    }

    private void setWalletSharePref(Context context, String subtitle, String id){
        // This writes to the same "wallet-sharepref" file that getWalletSharePref reads. Each tap
        // overwrites the previous sub_title and payment_method_id.
        SharedPreferences pref = context.getSharedPreferences("wallet-sharepref", MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = pref.edit();

        preferencesEditor.putString("sub_title", subtitle);
        preferencesEditor.putString("payment_method_id", id);

        preferencesEditor.apply();
    }

}
