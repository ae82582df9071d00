/*
 * Shows a wallet top-up screen and sends the chosen amount to the server. On creation it reads the
 * wallet details from the "wallet-sharepref" preferences into fields, and the later setup steps
 * use those fields to pick preset amounts, labels, fonts and the input rules. The amount lives in
 * `stringAmount`, which the preset grid and the text watcher both write and the Continue handler
 * reads. On Continue it checks the amount, encrypts `{id, amount}`, posts it, and on code "000"
 * decrypts the reply and starts the payment SDK with the returned transaction id.
 */
package com.jalvorix.b24paymentsdk.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jalvorix.b24paymentsdk.R;
import com.jalvorix.b24paymentsdk.ui.adapters.DWalletAmountAdapter;
import com.jalvorix.b24paymentsdk.core.RequestAPI;
import com.jalvorix.b24paymentsdk.databinding.ActivityTopupBinding;
import com.jalvorix.b24paymentsdk.ui.dialogs.CustomAlertDialog;
import com.jalvorix.b24paymentsdk.utils.helpers.CustomStatusBar;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletCustomView;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletSetOpacityColor;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletTextStyleHelper;
import com.jalvorix.b24paymentsdk.utils.helpers.EncryptionUtil;
import com.jalvorix.b24paymentsdk.local.DefaultAppearance;
import com.jalvorix.b24paymentsdk.main.B24PaymentSdk;
import com.jalvorix.b24paymentsdk.model.AmountItem;
import com.jalvorix.b24paymentsdk.model.InitSDKResponseModel;
import com.jalvorix.b24paymentsdk.model.baseResponseModel.BaseResponse;
import com.jalvorix.b24paymentsdk.utils.constants.FontFamilyFix;
import com.jalvorix.b24paymentsdk.utils.constants.FontSizeFix;
import com.jalvorix.b24paymentsdk.model.setDefaultDisableEnable.ResponseModel;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every field it uses is filled in `onCreate`, and all of its work runs on the UI thread through
 * listeners and Retrofit callbacks.
 */
public class TopupActivity extends AppCompatActivity {
    private ActivityTopupBinding binding;
    /**
     * `language` starts as "km", but `getWalletSharePref` replaces it with the stored value or "".
     * A missing key therefore gives "", and every `language.equals("km")` check then picks
     * English. `stringAmount` stays null until the user picks or types an amount.
     */
    private String language = "km", refererKey, stringAmount, baseUrl, paymentMethodId, amount, currency, accountNo, walletName, currencyCode, currencySymbol;
    private boolean darkMode, isDisplayCurrencySymbol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityTopupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // set default statusbar color
        CustomStatusBar.customStatusBar(this, Color.parseColor(DefaultAppearance.getPrimaryColor()));

        // get shared preference value
        getWalletSharePref(this);

        // The setup calls depend on the fields read just above. `bindRecyclerView` and
        // `onInputChange` branch on `currency`, and the others use `language`, `walletName`,
        // `accountNo`, `amount` and `paymentMethodId`.
        navigateBack();
        openHistory();
        bindRecyclerView();
        applyFontAppearance(this);
        onInputChange();
        buttonEvent(this);
        onTouchScreen();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void onTouchScreen() {
        // Any touch-down on the scroll area hides the soft keyboard, so tapping outside the input
        // closes it.
        binding.nestedScroll.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hideKeyboard();
            }
            // Returning false leaves the event unconsumed, so the scroll view still scrolls and
            // its children still get their clicks.
            return false;
        });
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // With no focused view, `getCurrentFocus()` returns null. A fresh View stands in so
        // `getWindowToken()` is not called on null.
        if (view == null) {
            view = new View(this);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The toolbar back area goes through the back-pressed dispatcher, so any registered back
     * callbacks run before the activity finishes.
     */
    private void navigateBack() {
        binding.topUpNavigationBackContainer.setOnClickListener(view -> {
            getOnBackPressedDispatcher().onBackPressed();
        });
    }

    /**
     * The history icon and "View all" both open this wallet's transaction history sheet.
     */
    private void openHistory() {
        View.OnClickListener open = view -> new TransactionHistoryBottomSheet(paymentMethodId).show(getSupportFragmentManager(), "transaction_history");
        binding.topUpHistoryIconContainer.setOnClickListener(open);
        binding.viewAllTransactions.setOnClickListener(open);
    }

    /**
     * Each key falls back to "" or false when it is missing. All later string checks use `equals`
     * on these fields, so an empty value just selects the non-KHR or English branch.
     */
    private void getWalletSharePref(Context context) {
        SharedPreferences pref = context.getSharedPreferences("wallet-sharepref", Context.MODE_PRIVATE);
        language = pref.getString("d-language", "");
        refererKey = pref.getString("d-referer-kl-key", "");
        baseUrl = pref.getString("domain_key", "");
        paymentMethodId = pref.getString("payment_method_id", "");
        darkMode = pref.getBoolean("d-mode", false);
        amount = pref.getString("d-amount", "");
        currency = pref.getString("d-currency", "");
        accountNo = pref.getString("d-account-no", "");
        walletName = pref.getString("d-wallet-name", "");
        currencyCode = pref.getString("d-currency-code", "");
        currencySymbol = pref.getString("d-currency-symbole", "");
        isDisplayCurrencySymbol = pref.getBoolean("d-display_currency_symbol", false);

    }

    /**
     * Fills a 3-column grid with six preset amounts, sets the currency prefix and clear icon on
     * the input, and links preset taps to the amount field.
     */
    private void bindRecyclerView() {
        binding.topupRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        List<AmountItem> amountItems = new ArrayList<>();
        // Only the exact string "KHR" gets the larger whole-number presets. Any other currency,
        // including "", gets 10 to 200.
        if (currency.equals("KHR")) {
            amountItems.add(new AmountItem(10000));
            amountItems.add(new AmountItem(20000));
            amountItems.add(new AmountItem(40000));
            amountItems.add(new AmountItem(50000));
            amountItems.add(new AmountItem(100000));
            amountItems.add(new AmountItem(200000));
        } else {
            amountItems.add(new AmountItem(10));
            amountItems.add(new AmountItem(20));
            amountItems.add(new AmountItem(40));
            amountItems.add(new AmountItem(50));
            amountItems.add(new AmountItem(100));
            amountItems.add(new AmountItem(200));
        }

        // prefix input text
        String currencyCodeSymbol = "";
        // The prefix is the stored symbol when the display flag is set and the currency code
        // otherwise. Two trailing spaces keep it apart from the typed digits.
        if (isDisplayCurrencySymbol) {
            currencyCodeSymbol = currencySymbol;
        } else {
            currencyCodeSymbol = currencyCode;
        }
        binding.inputAmountCurrency.setText(currencyCodeSymbol + "  ");
        binding.inputAmountCurrency.setTextColor(ColorStateList.valueOf(Color.parseColor(DefaultAppearance.getPrimaryLabelColor())));

        // add clear icon at the end of the input
        Drawable d = getDrawable(R.drawable.cancel_24px);
        // The icon is tinted only if the drawable loads, so a null drawable leaves the button's own
        // icon in place.
        if (d != null) {
            d.setColorFilter(Color.parseColor(DefaultAppearance.getPrimaryLabelColor()), PorterDuff.Mode.SRC_IN);
            binding.amountClearButton.setImageDrawable(d);
        }

        // Clearing writes "0" and does not empty the field. That text passes through the watcher,
        // which keeps "0" and stores it in `stringAmount`.
        binding.amountClearButton.setOnClickListener(v -> {
            binding.amountInput.setText("0");
        });

        // bind data into recycler view
        DWalletAmountAdapter adapter = new DWalletAmountAdapter(amountItems, currency, amount -> {

            // For example, a preset of 10000 becomes "10,000". Setting it fires the text watcher,
            // which reformats the text and resets `stringAmount` before the next line reads it
            // back.
            DecimalFormat decimalFormat = new DecimalFormat("#,###");
            String amountFormat = decimalFormat.format(amount.getAmount());

            binding.amountInput.setText(amountFormat);
            stringAmount = binding.amountInput.getText().toString();
        });

        binding.topupRecycler.setAdapter(adapter);

    }

    /**
     * Applies the theme colours from `DefaultAppearance` and fills the toolbar, the wallet name,
     * the account number, the balance and the currency labels. It must run after the preferences
     * are read.
     */
    private void applyFontAppearance(Context context) {
        binding.main.setBackgroundColor(Color.parseColor(DefaultAppearance.getScreenBgColor()));
        binding.topUpToolbar.setBackgroundColor(Color.parseColor(DefaultAppearance.getPrimaryColor()));
        binding.topUpNavigationBack.setColorFilter(Color.parseColor(DefaultAppearance.getOnPrimaryColor()));
        // The divider uses the label colour at 0.3 opacity.
        binding.pmBottomLine.setBackgroundColor(DWalletSetOpacityColor.opacityColor(DefaultAppearance.getPrimaryLabelColor(), 0.3f));
        // The title and the text chosen by the `contentText` helper follow `language`. Values such
        // as the wallet name and the balance always use English fonts.
        DWalletTextStyleHelper.styleTextView(binding.topUpToolbarTitle,
                language.equals("km") ? FontFamilyFix.FONT_KH_MEDIUM : FontFamilyFix.FONT_EN_MEDIUM,
                FontSizeFix.TOOLBAR_TITLE,
                DefaultAppearance.getOnPrimaryColor(),
                language.equals("km") ? "បញ្ចូលប្រាក់" : "Top up",
                context);
        // first container
        binding.topUpFirstContainer.setBackgroundColor(Color.parseColor(DefaultAppearance.getPrimaryColor()));
        DWalletCustomView.setRoundedBackgroundWithShadow(binding.topUpFrame, DefaultAppearance.getCardColor(), 20, .4f);

        // second container (from frame)
        binding.topUpSecondContainer.setBackgroundColor(Color.parseColor(DefaultAppearance.getScreenBgColor()));

        contentText(binding.chooseAmount, "ជ្រើសរើស ឬបញ្ចូលទឹកប្រាក់", "Choose or Enter Amount");

        // info
        DWalletTextStyleHelper.styleTextView(binding.topUpDigitalWalletTitle,
                FontFamilyFix.FONT_EN_MEDIUM,
                FontSizeFix.CONTENT_TEXT,
                DefaultAppearance.getPrimaryLabelColor(),
                walletName,
                context);

        contentValue(binding.topuUpDigitalWalletNo, accountNo);

        contentText(binding.topuUpDigitalWalletBalanceTitle, "សមតុល្យ :", "Balance :");

        contentValue(binding.topUpDigitalWalletAmount, amount);

        DWalletTextStyleHelper.styleTextView(binding.topUpDigitalWalletCurrency,
                FontFamilyFix.FONT_EN_REGULAR,
                FontSizeFix.CONTENT_TEXT,
                DefaultAppearance.getPrimaryLabelColor(),
                currency,
                context);

        // style input text main
        binding.inputAmountContainer.setCardBackgroundColor(Color.parseColor(DefaultAppearance.getCardColor()));
        binding.inputAmountContainer.setStrokeColor(Color.parseColor(DefaultAppearance.getPrimaryColor()));

    }

    /**
     * Styles a label with regular weight, choosing both the font and the text between the Khmer
     * and English versions from `language`.
     */
    private void contentText(AppCompatTextView textView, String titleKh, String title) {
        DWalletTextStyleHelper.styleTextView(textView,
                language.equals("km") ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR,
                FontSizeFix.CONTENT_TEXT,
                DefaultAppearance.getPrimaryLabelColor(),
                language.equals("km") ? titleKh : title,
                this);
    }

    /**
     * Styles a data value such as the account number or the balance in bold English font, whatever
     * the language.
     */
    private void contentValue(AppCompatTextView textView, String title) {
        DWalletTextStyleHelper.styleTextView(textView,
                FontFamilyFix.FONT_EN_BOLD,
                FontSizeFix.CONTENT_TEXT,
                DefaultAppearance.getPrimaryLabelColor(),
                title,
                this);
    }

    /**
     * Sets up the amount field: its font, the Done action, a keyboard type chosen by currency, and
     * a watcher that rewrites each edit into a grouped number.
     */
    private void onInputChange() {
        DWalletTextStyleHelper.styleTextInput(binding.amountInput,
                FontFamilyFix.FONT_EN_MEDIUM,
                Color.parseColor(DefaultAppearance.getPrimaryLabelColor()),
                FontSizeFix.BUTTON_TEXT,
                this);
        binding.amountInput.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // The keyboard type only limits what the keyboard offers, so pasted text can still contain
        // other characters. The watcher below strips them.
        if (currency.equals("KHR")) {
            binding.amountInput.setInputType(InputType.TYPE_CLASS_NUMBER); // Allow only numbers
        } else {
            binding.amountInput.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER); // Add decimal support for other currencies
        }

        // Handle keyboard Done action
        binding.amountInput.setOnEditorActionListener((v, actionId, event) -> {
            // On Done the keyboard is hidden and focus cleared, and returning true marks the
            // action as handled.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                binding.amountInput.clearFocus();
                return true;
            }
            return false;
        });

        // The watcher rewrites the text itself. It removes itself before `setText` and adds itself
        // back afterwards, so its own edit does not call it again.
        binding.amountInput.addTextChangedListener(new TextWatcher() {
            // Holds the last text the watcher wrote. An edit that leaves the text equal to it is
            // skipped.
            private String currentText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // `stringAmount` gets the raw text first, so it holds the text even if the early
                // return below fires. Once the text is cleaned up, it is replaced by the text
                // shown. The Continue handler strips the commas later.
                stringAmount = editable.toString();

                // If the text hasn't changed (from text watcher modification)
                // just return
                if (stringAmount.equals(currentText)) {
                    return;
                }

                // Remove the text watcher to prevent infinite loop
                binding.amountInput.removeTextChangedListener(this);

                try {
                    String processedInput;
                    // KHR keeps digits only. For example, "12a,345" becomes "12345", which is
                    // formatted as "12,345" further down.
                    if (currency.equals("KHR")) {
                        // For KHR, only allow integer numbers
                        processedInput = stringAmount.replaceAll("[^0-9]", "");
                    } else {
                        // For other currencies, allow one dot
                        processedInput = stringAmount.replaceAll("[^0-9.]", "");

                        // Add a leading zero before a starting dot
                        if (processedInput.startsWith(".")) {
                            // For example, ".5" becomes "0.5", and the "0." check below then
                            // leaves that zero in place.
                            processedInput = "0" + processedInput;
                        }

                        // Remove leading zeros unless followed by a dot
                        if (processedInput.startsWith("0") && !processedInput.startsWith("0.")) {
                            // For example, "05" becomes "5" and "007" becomes "7". A lone "0"
                            // becomes "", which falls through to the default "0" below.
                            processedInput = processedInput.replaceFirst("^0+", "");
                        }
                        // Handle multiple dots
                        String[] parts = processedInput.split("\\.");
                        // `split` drops trailing empty parts, so "12." gives one part and keeps
                        // its dot. "1.2.3" gives three parts and becomes "1.2", and "1.234" is cut
                        // to "1.23".
                        if (parts.length > 2) {
                            processedInput = parts[0] + "." + parts[1];
                        } else if (parts.length == 2) {
                            // Limit decimal places to 2 for other currencies
                            String integerPart = parts[0];
                            String decimalPart = parts[1].length() > 2 ?
                                    parts[1].substring(0, 2) : parts[1];
                            processedInput = integerPart + "." + decimalPart;
                        }
                    }
                    // Handle empty or partial input
                    if (processedInput.equals(".")) {
                        currentText = "0.";
                    }
                    // Keep a trailing dot while decimals are being typed
                    else if (processedInput.endsWith(".")) {
                        // A value ending in a dot, such as "1234.", is shown as is without
                        // grouping, so the user can go on typing decimals. The next digit, as in
                        // "1234.5", is then formatted as "1,234.5".
                        currentText = processedInput;
                    }
                    // Format the number with commas
                    else if (!processedInput.isEmpty()) {
                        // The US symbols force "," for grouping and "." for decimals whatever the
                        // device locale. That keeps the comma stripping and the parsing in the
                        // Continue handler consistent with this text.
                        double number = Double.parseDouble(processedInput);
                        // Only the integer part is grouped; typed decimals, zeros included, stay
                        // as they are. For example, 1234.50 is shown as "1,234.50" and 1000 as
                        // "1,000".
                        DecimalFormat decimalFormat = new DecimalFormat("#,###.##");
                        decimalFormat.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.US));
                        decimalFormat.setGroupingUsed(true);
                        int dot = processedInput.indexOf('.');
                        currentText = dot < 0 ? decimalFormat.format(number)
                                : decimalFormat.format(Math.floor(number)) + processedInput.substring(dot);
                    }
                    // Set default
                    else {
                        currentText = "0";
                    }
                    // Set the text in the EditText
                    binding.amountInput.setText(currentText);

                    // Move cursor to the end of the text
                    binding.amountInput.setSelection(currentText.length());

                } catch (NumberFormatException e) {
                    // Fallback in case of parsing error
                    currentText = "0";
                    // If parsing fails, the field is reset to "0" with the cursor after it, and
                    // the watcher is added back as in the normal path.
                    binding.amountInput.setText(currentText);
                    binding.amountInput.setSelection(1);
                }
                // The Continue handler reads the text shown, not what was typed or pasted.
                stringAmount = currentText;
                // Restore the text watcher
                binding.amountInput.addTextChangedListener(this);
            }
        });

    }

    /**
     * Styles the Continue button and handles its click: it validates the amount, sends the
     * encrypted top-up request and acts on the reply.
     */
    private void buttonEvent(Context context) {
        DWalletCustomView.setRoundedBackgroundWithShadow(binding.buttonContinue, DefaultAppearance.getPrimaryColor(), 20, 8);
        DWalletTextStyleHelper.styleButton(binding.buttonContinue,
                language.equals("km") ? FontFamilyFix.FONT_KH_BOLD : FontFamilyFix.FONT_EN_BOLD,
                FontSizeFix.BUTTON_TEXT,
                DefaultAppearance.getOnPrimaryColor(),
                language.equals("km") ? "បន្ត" : "Continue",
                this);

        // The progress dialog opens before validation, so every exit path below has to dismiss it:
        // the rejected amount, each response branch and the failure callback.
        binding.buttonContinue.setOnClickListener(view -> {
            // show loading
            CustomAlertDialog.showProgressDialog(TopupActivity.this);

            // The commas come from the watcher's formatting. For example, "1,234.5" becomes
            // "1234.5", and a null or empty amount becomes "0".
            String sAmount = stringAmount == null ? "" : stringAmount.replace(",", "");
            if (sAmount.isEmpty()) {
                sAmount = "0";
            }
            double amount = Double.parseDouble(sAmount);

            // `&&` binds tighter than `||`, so zero is rejected for every currency and KHR is also
            // rejected up to and including 100. For example, 100 KHR is refused, 101 KHR is sent,
            // and 0.5 in another currency is sent.
            if (amount == 0 || currency.equals("KHR") && amount <= 100) {
                CustomAlertDialog.dismissProgressDialog();
                DWalletCustomView.showSnackbar(
                        context,
                        binding.main,
                        "ចំនួនទឹកប្រាក់ត្រូវតែធំជាង 100។",
                        "amount must be greater than 100.",
                        Color.parseColor(DefaultAppearance.BG_ERR),
                        DefaultAppearance.getSecondaryLabelColor(),
                        R.drawable.error_24px,
                        "#EE4D61",
                        language
                );
            } else {
                // The body is a JSON object with the payment method id and the numeric amount. It
                // is serialised and then encrypted, and the request carries only the encrypted
                // string.
                try {
                    JSONObject reqData = new JSONObject();
                    reqData.put("id", paymentMethodId);
                    reqData.put("amount", amount);
                    String data = reqData.toString();
                    // The reply is decrypted below with the same key, read from the b24_hmac_key
                    // string resource, which a host app may override.
                    String encrypted = EncryptionUtil.encryptHMACAES(data, getString(R.string.b24_hmac_key));

                    // The client is built from the referer key and base URL stored in preferences.
                    RequestAPI apiService = new RequestAPI(refererKey, baseUrl);
                    com.jalvorix.b24paymentsdk.model.setDefaultDisableEnable.RequestModel requestModel = new com.jalvorix.b24paymentsdk.model.setDefaultDisableEnable.RequestModel(encrypted);


                    // `enqueue` runs the request off the main thread, and the callbacks come back
                    // on the main thread, where they touch the views and dialogs.
                    Call<BaseResponse<ResponseModel>> call = apiService.topUp(requestModel);
                    call.enqueue(new Callback<BaseResponse<ResponseModel>>() {
                        @Override
                        public void onResponse(Call<BaseResponse<ResponseModel>> call, Response<BaseResponse<ResponseModel>> response) {
                            CustomAlertDialog.dismissProgressDialog();
                            // Business errors come in a 2xx body with a code other than "000". A
                            // non-2xx status or an empty body goes to the generic cannot-pay
                            // message.
                            if (response.isSuccessful() && response.body() != null) {
                                // "000" is the only code treated as success. Any other code shows
                                // the Khmer and English messages from the server.
                                if (response.body().getCode().equals("000")) {
                                    try {
                                        // read environment from shared preference
                                        SharedPreferences pref = context.getSharedPreferences("wallet-sharepref", Context.MODE_PRIVATE);
                                        // The environment defaults to "DEMO". Only the exact
                                        // string "PRODUCTION" sets the production flag, and the
                                        // raw string is passed to the SDK as well.
                                        String env = pref.getString("d-environment", "DEMO");
                                        boolean isProduction = false;
                                        if (env.equals("PRODUCTION")) {
                                            isProduction = true;
                                        } else {
                                            isProduction = false;
                                        }
                                        // The success data is an encrypted string. Once decrypted,
                                        // its JSON is parsed into `InitSDKResponseModel`, and only
                                        // the transaction id is passed on.
                                        String encrypted = response.body().getData().getEncrypted();
                                        String decrypted = EncryptionUtil.decryptHMACAES(encrypted, getString(R.string.b24_hmac_key));
                                        Gson gson = new Gson();
                                        InitSDKResponseModel responseBody = gson.fromJson(decrypted, InitSDKResponseModel.class);
                                        // The SDK is started with this activity's fragment
                                        // manager, the returned transaction id and the session
                                        // values read at startup.
                                        B24PaymentSdk.initSdk(context, getSupportFragmentManager(), responseBody.getTranId(), refererKey, language, darkMode, isProduction, env);
                                        // Stores a "d-top-up" marker in the shared wallet
                                        // preferences after the SDK has been started.
                                        setSharePreference(context);
                                    } catch (Exception e) {
                                        throw new RuntimeException(e);
                                    }
                                } else {
                                    // The snackbar shows the server's Khmer or English message,
                                    // chosen by `language`.
                                    DWalletCustomView.showSnackbar(
                                            context,
                                            binding.main,
                                            response.body().getMessageKh(),
                                            response.body().getMessage(),
                                            Color.parseColor(DefaultAppearance.BG_ERR),
                                            DefaultAppearance.getSecondaryLabelColor(),
                                            R.drawable.error_24px,
                                            DefaultAppearance.getDangerColor(),
                                            language
                                    );
                                }
                            } else {
                                // The error body is only logged, and the user sees the generic
                                // cannot-pay message.
                                DWalletCustomView.canNotMakePayment(context, binding.main, language);
                                Log.d("ERR_TOP_UP", "onResponse: " + response.errorBody());
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse<ResponseModel>> call, Throwable t) {
                            // A network failure or an unreadable response closes the dialog and
                            // shows the same generic message as an unsuccessful status.
                            CustomAlertDialog.dismissProgressDialog();
                            DWalletCustomView.canNotMakePayment(context, binding.main, language);
                            Log.d("ERR_TOP_UP", "onResponse: " + t);
                        }
                    });

                } catch (Exception e) {
                    CustomAlertDialog.dismissProgressDialog();
                    DWalletCustomView.canNotMakePayment(context, binding.main, language);
                }
            }
        });

    }

    /**
     * Writes to the same preferences file that `getWalletSharePref` and the environment lookup
     * read. `apply` saves the change in the background.
     */
    private void setSharePreference(Context context) {
        SharedPreferences pref = context.getSharedPreferences("wallet-sharepref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("d-top-up", "d-top-up-value");
        editor.apply();

    }

}
