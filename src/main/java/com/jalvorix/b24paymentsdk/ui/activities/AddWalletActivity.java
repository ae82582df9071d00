/*
 * Builds a screen where the user names a new digital wallet, picks KHR or USD, and sends an
 * encrypted create-wallet request. onCreate first reads language, referer key, base URL and
 * customer sync code from private shared preferences, then styles every view from
 * DefaultAppearance, fills the currency dropdown and wires the save, back and touch handlers. On
 * save, a non-blank name and a live connection lead to a JSON payload that is HMAC/AES encrypted
 * and posted through RequestAPI. A response code of "000" returns the user to
 * PaymentMethodsActivity; any other outcome shows an error snackbar.
 */
package com.jalvorix.b24paymentsdk.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.jalvorix.b24paymentsdk.R;
import com.jalvorix.b24paymentsdk.core.RequestAPI;
import com.jalvorix.b24paymentsdk.databinding.ActivityAddWalletBinding;
import com.jalvorix.b24paymentsdk.local.DefaultAppearance;
import com.jalvorix.b24paymentsdk.model.baseResponseModel.BaseResponse;
import com.jalvorix.b24paymentsdk.model.wallet.CreateWalletRequestModel;
import com.jalvorix.b24paymentsdk.model.wallet.CreateWalletResponseModel;
import com.jalvorix.b24paymentsdk.ui.dialogs.CustomAlertDialog;
import com.jalvorix.b24paymentsdk.utils.constants.FontFamilyFix;
import com.jalvorix.b24paymentsdk.utils.constants.FontSizeFix;
import com.jalvorix.b24paymentsdk.utils.helpers.CustomStatusBar;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletCustomView;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletSetOpacityColor;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletTextStyleHelper;
import com.jalvorix.b24paymentsdk.utils.helpers.EncryptionUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddWalletActivity extends AppCompatActivity {

    private ActivityAddWalletBinding binding;
    /**
     * Holds the currency the request will carry; bindCurrency sets it to "KHR" and the dropdown
     * click listener overwrites it, so it is never null once onCreate has run.
     */
    private String currencyCode;
    /**
     * The "km" default does not survive onCreate, because getWalletSharePref replaces it with the
     * stored value or "", and "" makes every language check choose English text and fonts.
     */
    private String language = "km";
    /**
     * Read from shared preferences and copied verbatim into the JSON payload; an absent key yields
     * "", not null.
     */
    private String customerSyncCode;
    /**
     * Both values come from shared preferences and are handed to a new RequestAPI on every save
     * tap.
     */
    private String refererKey, baseUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityAddWalletBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Pads the root view by the system bar insets so that, with edge-to-edge enabled, content
        // does not sit under the status or navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        String screenBgColor = DefaultAppearance.getScreenBgColor();
        String primaryLabelColor = DefaultAppearance.getPrimaryLabelColor();
        // These white and dark fallbacks only feed the status bar call below; the other styling
        // methods read DefaultAppearance again and parse its colors directly.
        if (screenBgColor == null || screenBgColor.trim().isEmpty()) {
            screenBgColor = "#FFFFFF";
        }
        if (primaryLabelColor == null || primaryLabelColor.trim().isEmpty()) {
            primaryLabelColor = "#222222";
        }
        CustomStatusBar.applyScreenBgWithLabelContrast(this, screenBgColor, primaryLabelColor);
        // Must run before applyFontAppearance and buttonEvent, since both branch on language and
        // the save handler uses the preference-derived keys.
        getWalletSharePref(this);
        applyFontAppearance();
        bindCurrency();
        buttonEvent(this);
        navigationBack();
        onTouchScreen();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void onTouchScreen(){
        // Any touch that begins on the scroll view closes the soft keyboard.
        binding.nestedScrollView.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                hideKeyboard(view);
            }
            // Returning false leaves the event unconsumed, so scrolling and taps on child views
            // still work.
            return false;
        });
    }

    private void getWalletSharePref(Context context){
        // Every key defaults to "" when absent, so later code never sees null from here.
        SharedPreferences pref = context.getSharedPreferences("wallet-sharepref", Context.MODE_PRIVATE);
        language = pref.getString("d-language", "");
        refererKey = pref.getString("d-referer-kl-key", "");
        baseUrl = pref.getString("domain_key", "");
        customerSyncCode = pref.getString("customer-sync-code", "");
    }

    private void navigationBack(){
        // Routes the custom toolbar back control through the dispatcher, so registered back
        // callbacks and default finishing behave the same as the system back gesture.
        binding.addWalletNavigationBackContainer.setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
    }

    private void bindCurrency(){
        List<String> currency = new ArrayList<>();
        currency.add("KHR");
        currency.add("USD");

        // Only two options exist, "KHR" and "USD", and index 0 ("KHR") is the preselected value in
        // both the field text and currencyCode.
        binding.currencyLayout.setEndIconTintList(ColorStateList.valueOf(Color.parseColor(DefaultAppearance.getPrimaryLabelColor())));

        // Set initial value WITHOUT triggering dropdown
        binding.dropdownMenu.setText(currency.get(0), false);

        // Apply color to selected text (important!)
        binding.dropdownMenu.setTextColor(Color.parseColor(DefaultAppearance.getPrimaryLabelColor()));
        // The dropdown field always uses the English regular font, whatever the language, because
        // currency codes are Latin text.
        Typeface typeface = ResourcesCompat.getFont(getApplicationContext(), FontFamilyFix.getFontEnRegular());
        binding.dropdownMenu.setTypeface(typeface);

        // Default value
        currencyCode = currency.get(0);

        // Adapter
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.item_dropdown, currency) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // Apply font
                Typeface typeface = ResourcesCompat.getFont(getContext(), FontFamilyFix.getFontEnRegular());
                ((TextView) view).setTypeface(typeface);

                // Each row is colored by its value, not its position: "USD" uses the placeholder
                // gray resource and "KHR" uses the primary label color; getDropDownView repeats
                // the same rule for the open list.
                if (currency.get(position).equals("USD")) {
                    ((TextView) view).setTextColor(ContextCompat.getColor(getContext(), R.color.dropdown_placeholder_gray));
                } else {
                    ((TextView) view).setTextColor(Color.parseColor(DefaultAppearance.getPrimaryLabelColor()));
                }
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                // Apply font
                Typeface typeface = ResourcesCompat.getFont(getContext(), FontFamilyFix.getFontEnRegular());
                ((TextView) view).setTypeface(typeface);

                if (currency.get(position).equals("USD")) {
                    ((TextView) view).setTextColor(ContextCompat.getColor(getContext(), R.color.dropdown_placeholder_gray));
                } else {
                    ((TextView) view).setTextColor(Color.parseColor(DefaultAppearance.getPrimaryLabelColor()));
                }
                return view;
            }
        };

        // Set after the initial setText, which passes false so that the preset value does not
        // filter or open the list.
        binding.dropdownMenu.setAdapter(adapter);

        // Listen item click
        binding.dropdownMenu.setOnItemClickListener((adapterView, view, i, l) -> {
            // Reads the chosen string back from the adapter, so picking the second row sets
            // currencyCode to "USD" and turns the field text gray to match its row color.
            currencyCode = (String) adapterView.getItemAtPosition(i);
            if ("USD".equals(currencyCode)) {
                binding.dropdownMenu.setTextColor(ContextCompat.getColor(this, R.color.dropdown_placeholder_gray));
            } else {
                binding.dropdownMenu.setTextColor(Color.parseColor(DefaultAppearance.getPrimaryLabelColor()));
            }
        });
    }


    /**
     * Applies background, icon tint, divider and text colors from DefaultAppearance and chooses
     * Khmer or English labels and fonts from language; it also focuses the name field and asks for
     * the soft keyboard.
     */
    private void applyFontAppearance(){

        // Set background color for the main layout and initialize toolbar
        binding.main.setBackgroundColor(Color.parseColor(DefaultAppearance.getScreenBgColor()));
        binding.addWalletToolbar.setBackgroundColor(Color.parseColor(DefaultAppearance.getScreenBgColor()));

        // Set navigation back button color
        binding.addWalletNavigationBack.setColorFilter(Color.parseColor(DefaultAppearance.getPrimaryLabelColor()));

        // Set bottom line color with 30% opacity
        binding.addWalletBottomLine.setBackgroundColor(DWalletSetOpacityColor.opacityColor(DefaultAppearance.getPrimaryLabelColor(), 0.3f));

        DWalletTextStyleHelper.styleTextView(binding.addWalletToolbarTitle, (language.equals("km")) ? FontFamilyFix.FONT_KH_MEDIUM : FontFamilyFix.FONT_EN_MEDIUM, FontSizeFix.TOOLBAR_TITLE, DefaultAppearance.getPrimaryLabelColor(),
                (language.equals("km")) ? "បន្ថែមកាបូបលុយអេឡិចត្រូនិច" : "Add Digital Wallet", this);

        DWalletTextStyleHelper.styleTextInputLayout(binding.walletNameLayout, ((language.equals("km")) ? "ឈ្មោះកាបូបលុយ" : "Wallet name"),
                (language.equals("km")) ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR, DefaultAppearance.getPrimaryLabelColor(), FontSizeFix.CONTENT_TEXT, this);
        binding.walletNameInput.setHint((language.equals("km")) ? "ឈ្មោះកាបូបលុយ" : "Wallet name");
        binding.walletNameInput.setTextColor(Color.parseColor(DefaultAppearance.getPrimaryLabelColor()));
        binding.walletNameLayout.setBoxBackgroundColor(Color.parseColor(DefaultAppearance.getCardColor()));
        binding.walletNameInput.setHintTextColor(DWalletSetOpacityColor.opacityColor(DefaultAppearance.getPrimaryLabelColor(), 0.3f));
        Typeface typeface = ResourcesCompat.getFont(getApplicationContext(), (language.equals("km")) ? FontFamilyFix.getFontKhRegular() : FontFamilyFix.getFontEnRegular());
        binding.walletNameInput.setTypeface(typeface);
        // Focus comes first because showSoftInput targets the view that holds focus; SHOW_IMPLICIT
        // only asks, so the system may still keep the keyboard hidden.
        binding.walletNameInput.requestFocus();
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(binding.walletNameInput, InputMethodManager.SHOW_IMPLICIT);
        }
        binding.currencyLayout.setBoxBackgroundColor(Color.parseColor(DefaultAppearance.getCardColor()));

        // The last two arguments go to the helper as 20f and 8f, alongside the primary color, to
        // draw the save button's rounded, shadowed background.
        DWalletCustomView.setRoundedBackgroundWithShadow(binding.buttonSave, DefaultAppearance.getPrimaryColor(), 20f, 8f);
        DWalletTextStyleHelper.styleButton(binding.buttonSave, (language.equals("km")) ? FontFamilyFix.FONT_KH_MEDIUM : FontFamilyFix.FONT_EN_MEDIUM, FontSizeFix.BUTTON_TEXT, DefaultAppearance.getOnPrimaryColor(),
                (language.equals("km")) ? "រក្សាទុក" : "Save", this);
    }


    /**
     * Uses the token of the passed view's window, so any attached view in this activity works.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     *  Validates the wallet name and sends an encrypted create-wallet request.
     * */
    private void buttonEvent(Context context){
        // The name check runs before the connection check; a blank name only shows the inline
        // error and never reaches the network code.
        binding.buttonSave.setOnClickListener(view -> {
            boolean isValid = true;
            // Trimming makes a name of only spaces count as empty, and a null Editable is treated
            // the same way.
            String walletName = binding.walletNameInput.getText() != null ? binding.walletNameInput.getText().toString().trim() : "";
            if (walletName.isEmpty()) {
                binding.walletNameLayout.setError((language.equals("km")) ? "សូមបញ្ចូលឈ្មោះ *" : "require *");
                isValid = false;
            } else {
                binding.walletNameLayout.setError(null);
            }

            if (isValid) {
                // With no connection the user gets the helper's cannot-pay message, and no
                // progress dialog or request is started.
                if(!DWalletCustomView.isInternetAvailable(context)){
                    DWalletCustomView.canNotMakePayment(context, binding.main, language);
                }else{
                    hideKeyboard(view);
                    CustomAlertDialog.showProgressDialog(context);

                    final String BUILD_API_ENCRYPT_KEY = getString(R.string.b24_api_encrypt_key);
                    // Uses the untrimmed text, so leading and trailing spaces the user typed are
                    // sent as part of the name.
                    String accountName = binding.walletNameInput.getText().toString();
                    // Escape characters that would break the JSON string value
                    accountName = accountName.replace("\\", "\\\\").replace("\"", "\\\"");

                    // Produces one flat JSON object, for example {"account_name": "Home",
                    // "customer_sync_code": "<stored code>", "currency": "KHR"}, which is
                    // encrypted whole before sending.
                    String plainText = String.format(
                            "{\"account_name\": \"%s\", \"customer_sync_code\": \"%s\", \"currency\": \"%s\"}",
                            accountName, customerSyncCode, currencyCode);
                    try {
                        // Only the encrypted string goes into CreateWalletRequestModel; the plain
                        // JSON never leaves this method.
                        String encrypted = EncryptionUtil.encryptHMACAES(plainText, BUILD_API_ENCRYPT_KEY);
                        // A new client is built per tap from the preference values read in
                        // onCreate.
                        RequestAPI api = new RequestAPI(refererKey, baseUrl);
                        CreateWalletRequestModel request = new CreateWalletRequestModel(encrypted);
                        Call<BaseResponse<CreateWalletResponseModel>> call = api.createWallet(request);
                        call.enqueue(new Callback<BaseResponse<CreateWalletResponseModel>>() {
                            @Override
                            public void onResponse(Call<BaseResponse<CreateWalletResponseModel>> call, Response<BaseResponse<CreateWalletResponseModel>> response) {
                                // The progress dialog is dismissed first on every path, both here
                                // and in onFailure, so it never stays over the screen.
                                CustomAlertDialog.dismissProgressDialog();
                                if(response.isSuccessful() && response.body() != null){
                                    // Only the body code "000" counts as success; any other code
                                    // shows the server's Khmer and English messages through the
                                    // language-aware snackbar.
                                    if(response.body().getCode().equals("000")){
                                        Intent intent = new Intent(context, PaymentMethodsActivity.class);
                                        // CLEAR_TOP removes any activities above an existing
                                        // PaymentMethodsActivity in the task, this screen
                                        // included, so back does not return here after a wallet is
                                        // created.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }else{
                                        DWalletCustomView.showSnackbar(context, binding.main,
                                                response.body().getMessageKh(), response.body().getMessage(),
                                                Color.parseColor(DefaultAppearance.BG_ERR), DefaultAppearance.getSecondaryLabelColor(), R.drawable.error_24px, "#EE4D61", language);
                                    }
                                }else{
                                    // Covers HTTP error statuses and empty bodies with a fixed
                                    // bilingual message, since no server message is available.
                                    DWalletCustomView.showSnackbar(context, binding.main,
                                            "ការបង្កើតកាបូបលុយមិនជោគជ័យ។",
                                            "Creating wallet unsuccessful.",
                                            Color.parseColor(DefaultAppearance.BG_ERR), DefaultAppearance.getSecondaryLabelColor(), R.drawable.error_24px, "#EE4D61", language);
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseResponse<CreateWalletResponseModel>> call, Throwable t) {
                                // Runs for network or conversion failures, after which a generic
                                // server-connection error is shown and the throwable is logged.
                                CustomAlertDialog.dismissProgressDialog();
                                DWalletCustomView.connectToServerError(context, binding.main, language);
                                Log.d("ERR_ADD_WALLET", "onResponse: " + t);
                            }
                        });
                    } catch (Exception e) {
                        // An encryption or request-setup exception closes the progress dialog and
                        // shows the same error as a failed request.
                        CustomAlertDialog.dismissProgressDialog();
                        DWalletCustomView.connectToServerError(context, binding.main, language);
                    }
                }
            }
        });
    }

}
