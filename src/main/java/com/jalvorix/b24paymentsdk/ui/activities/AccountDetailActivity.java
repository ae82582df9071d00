/*
 * Shows one payment method's details, lets the user rename it, set it as default, disable or
 * re-enable it, or top it up, and lists its recent transactions, with View all opening the full
 * history sheet.
 * Language, referer key, base URL and payment method id come from the "wallet-sharepref"
 * preferences and must be loaded before any request, because every call builds a RequestAPI from
 * them. A successful detail response then overwrites the account fields that later actions and the
 * top-up hand-off read. Action results come back through MyViewModel LiveData, whose observers
 * re-render the title and status views.
 */
package com.jalvorix.b24paymentsdk.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvorix.b24paymentsdk.R;
import com.jalvorix.b24paymentsdk.ui.adapters.DWalletTransactionAdapter;
import com.jalvorix.b24paymentsdk.core.RequestAPI;
import com.jalvorix.b24paymentsdk.databinding.ActivityAccountDetailBinding;
import com.jalvorix.b24paymentsdk.ui.dialogs.CustomAlertDialog;
import com.jalvorix.b24paymentsdk.ui.dialogs.CustomDialog;
import com.jalvorix.b24paymentsdk.utils.helpers.CustomStatusBar;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletCustomView;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletSetOpacityColor;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletTextStyleHelper;
import com.jalvorix.b24paymentsdk.utils.helpers.EncryptionUtil;
import com.jalvorix.b24paymentsdk.local.DefaultAppearance;
import com.jalvorix.b24paymentsdk.model.baseResponseModel.BaseResponse;
import com.jalvorix.b24paymentsdk.utils.constants.FontFamilyFix;
import com.jalvorix.b24paymentsdk.utils.constants.FontSizeFix;
import com.jalvorix.b24paymentsdk.model.instantPaymetMethodDetail.InstantPMDRequestModel;
import com.jalvorix.b24paymentsdk.model.instantPaymetMethodDetail.InstantPMDResponseModel;
import com.jalvorix.b24paymentsdk.model.instantPaymetMethodDetail.Transaction;
import com.jalvorix.b24paymentsdk.model.instantPaymetMethodDetail.TransactionItem;
import com.jalvorix.b24paymentsdk.model.setDefaultDisableEnable.RequestModel;
import com.jalvorix.b24paymentsdk.model.setDefaultDisableEnable.ResponseModel;
import com.jalvorix.b24paymentsdk.model.transactions.PaginationRequest;
import com.jalvorix.b24paymentsdk.model.transactions.TransactionRequestModel;
import com.jalvorix.b24paymentsdk.model.transactions.TransactionResponseModel;
import com.jalvorix.b24paymentsdk.service.MyViewModel;
import com.jalvorix.b24paymentsdk.ui.bottomsheets.TranDetailBottomSheetFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's click listener so that tapping a transaction row opens its detail sheet
 * from this activity.
 */
public class AccountDetailActivity extends AppCompatActivity implements DWalletTransactionAdapter.OnTransactionItemClickListener {
    /**
     * View binding inflated in onCreate; every helper below reaches views through it, so none may
     * run before onCreate has assigned it.
     */
    private ActivityAccountDetailBinding binding;

    // plugin
    private String language;
    /**
     * Referer key and base URL are read from preferences and passed to a new RequestAPI for each
     * call.
     */
    private String refererKey;
    private String baseUrl;

    // account detail
    private String title;
    /**
     * Starts as the id stored in preferences and is replaced by the id in the detail response;
     * every action request sends this field.
     */
    private String paymentMethodId;
    /**
     * The amount, currency and account values are copied from the detail response and written back
     * to preferences just before TopupActivity starts.
     */
    private String amount;
    private String currency;
    /**
     * Placeholder shown in the toolbar title until the detail response supplies the real account
     * number.
     */
    private String accountNo = "...";
    private String walletName;
    private String currencyCode, currencySymbol;

    /**
     * Boxed and null until the first successful detail response; the edit and top-up handlers
     * ignore taps until then.
     */
    private Boolean inActive;

    // transaction
    private DWalletTransactionAdapter adapter;
    /**
     * Assigned in onBindRecyclerView, which runs after the first fetch is queued; the fetch
     * callback is delivered later on the main thread, by which time it is set.
     */
    private LinearLayoutManager manager;
    /**
     * Backing list shared with the adapter; each load refills this same instance, so the adapter
     * needs only a change notification.
     */
    private List<TransactionItem> transactions = new ArrayList<>();
    /**
     * One-based page index. Only the first page is listed here; View all pages through the rest.
     */
    private int currentPage = 1;
    /**
     * Number of transactions asked for per request.
     */
    private static final int PAGE_SIZE = 15;
    /**
     * Guard against overlapping transaction requests. It is set before a request is queued and
     * cleared in both callbacks.
     */
    private boolean isLoading = false;

    /**
     * Number of payment methods, taken from the intent. A value of 1 hides the set-default and
     * disable actions.
     */
    private int paymentMethodCount = 1;

    // view model
    private MyViewModel viewModel;

    /**
     * Setup order matters. The binding and insets listener come first. Preferences must load
     * before the detail request, because that request uses their key, URL and id. Listeners and
     * the first transaction page follow.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityAccountDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Apply system bar padding
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // view model
        viewModel = new ViewModelProvider(this).get(MyViewModel.class);
        // The LiveData is fed by a successful rename; the title is restyled with the new text.
        viewModel.getData().observe(this, value -> {
            // binding ui
            DWalletTextStyleHelper.styleTextView(binding.accDetailTitle, FontFamilyFix.FONT_EN_MEDIUM, FontSizeFix.TOOLBAR_TITLE, DefaultAppearance.getPrimaryLabelColor(), value, AccountDetailActivity.this);
        });

        // get sharepref
        getWalletSharePref(this);
        // Uses the id that getWalletSharePref has just set; false selects the full-screen cover
        // instead of the swipe spinner.
        getAccountDetail(this, paymentMethodId, false);

        // Apply screen background and label color with contrast-based status icons
        String screenBgColor = DefaultAppearance.getScreenBgColor();
        String primaryLabelColor = DefaultAppearance.getPrimaryLabelColor();
        // Blank or missing appearance colors fall back to white for the screen and dark grey for
        // labels before the status bar is themed.
        if (screenBgColor == null || screenBgColor.trim().isEmpty()) screenBgColor = "#FFFFFF";
        if (primaryLabelColor == null || primaryLabelColor.trim().isEmpty()) primaryLabelColor = "#222222";
        CustomStatusBar.applyScreenBgWithLabelContrast(this, screenBgColor, primaryLabelColor);
        showOrHideButton();

        // navigation back
        navigationBack();

        // button top up event
        buttonTopUpEvent();

        // set adapter
        fetchTransactions(this, currentPage, PAGE_SIZE);
        onBindRecyclerView();

        // edit title
        editEvent();

        // refresh
        onRefresh();
    }

    /**
     * Reads the payment method count from the intent and, with only one method, removes the
     * set-default and disable actions and their spacer.
     */
    private void showOrHideButton() {
        // Set payment method count from intent extra
        Intent intent = getIntent();
        // A missing extra gives 1, which hides the actions.
        paymentMethodCount = intent.getIntExtra("payment_method_count", 1);
        if (paymentMethodCount == 1) {
            binding.setDefaultContainer.setVisibility(View.GONE);
            binding.disableAccContainer.setVisibility(View.GONE);
            binding.spacing.setVisibility(View.GONE);
        }
    }

    // get sharepref data
    private Boolean isDefault;
    private Boolean isWalletTopup;

    /**
     * Loads session values from private preferences. Missing keys give empty strings and false, so
     * an empty language shows English text everywhere, since only "km" selects Khmer.
     */
    private void getWalletSharePref(Context context) {
        SharedPreferences sp = context.getSharedPreferences("wallet-sharepref", Context.MODE_PRIVATE);
        language = sp.getString("d-language", "");
        refererKey = sp.getString("d-referer-kl-key", "");
        baseUrl = sp.getString("domain_key", "");

        paymentMethodId = sp.getString("payment_method_id", "");
        // Decides in navigationBack whether the back button finishes this activity directly or
        // goes through the back dispatcher.
        isWalletTopup = sp.getBoolean("d-iswallet-topup", false);

        // toolbar
        setupToolbar();
        // At this point accountNo is still the placeholder; the title is set again after the
        // detail response arrives.
        setupToolbarTitle(context);
    }


    // indicator
    private void showIndicator() {
        // Full-screen cover shown while the first detail load runs.
        binding.mainProgressbarContainer.setVisibility(View.VISIBLE);
        String screenBgColor = DefaultAppearance.getScreenBgColor();
        if (screenBgColor != null && !screenBgColor.isEmpty()) {
            binding.mainProgressbarContainer.setBackgroundColor(Color.parseColor(screenBgColor));
        } else {
            // Without a screen color the cover is white at alpha 204 of 255, about 80 percent
            // opaque.
            binding.mainProgressbarContainer.setBackgroundColor(Color.argb(204, 255, 255, 255));
        }
        String primaryColor = DefaultAppearance.getPrimaryColor();
        if (primaryColor != null && !primaryColor.isEmpty()) {
            binding.mainProgressbar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        } else {
            binding.mainProgressbar.setIndeterminateTintList(ColorStateList.valueOf(Color.BLUE));
        }
    }

    /**
     * Removes the cover and shows the recent transactions; the failure path of the detail request
     * hides them again afterwards.
     */
    private void hideIndicator() {
        binding.mainProgressbarContainer.setVisibility(View.GONE);
        binding.recentTransactionsContainer.setVisibility(View.VISIBLE);
    }

    private void onRefresh() {
        // Styles the swipe spinner from the primary and card colors, with blue and white as
        // fallbacks.
        binding.accDetailRefresh.setSize(SwipeRefreshLayout.LARGE);

        String primaryColor = DefaultAppearance.getPrimaryColor();
        if (primaryColor != null && !primaryColor.isEmpty()) {
            binding.accDetailRefresh.setColorSchemeColors(Color.parseColor(primaryColor));
        } else {
            binding.accDetailRefresh.setColorSchemeColors(Color.BLUE);
        }

        String cardColor = DefaultAppearance.getCardColor();
        if (cardColor != null && !cardColor.isEmpty()) {
            binding.accDetailRefresh.setProgressBackgroundColorSchemeColor(Color.parseColor(cardColor));
        } else {
            binding.accDetailRefresh.setProgressBackgroundColorSchemeColor(Color.WHITE);
        }

        // set onRefresh listener
        binding.accDetailRefresh.setOnRefreshListener(() -> {
            // true skips the full-screen cover, since the swipe spinner is already visible; both
            // detail callbacks stop that spinner.
            getAccountDetail(this, paymentMethodId, true);
            // Passes the current page index; fetchTransactions returns at once if a request is
            // still in flight.
            fetchTransactions(this, currentPage, PAGE_SIZE);
        });
    }

    // get account detail
    private void getAccountDetail(Context context, String paymentMethodId, boolean isSwipeRefresh) {
        // cover screen
        if (isSwipeRefresh) {
            // On swipe refresh the cover is removed rather than shown, so only the pull spinner
            // indicates loading.
            hideIndicator();
        } else {
            showIndicator();
        }

        // Request flow: fetch the detail, then on code "000" store the fields, and re-theme and
        // re-render the card, toolbar, action buttons and status badge.
        RequestAPI apiRequest = new RequestAPI(refererKey, baseUrl);
        InstantPMDRequestModel requestModel = new InstantPMDRequestModel(paymentMethodId);
        Call<BaseResponse<InstantPMDResponseModel>> call = apiRequest.InstantPMDetail(requestModel);
        call.enqueue(new Callback<BaseResponse<InstantPMDResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<InstantPMDResponseModel>> call, Response<BaseResponse<InstantPMDResponseModel>> response) {
                // hide cover screen
                hideIndicator();
                binding.accDetailRefresh.setRefreshing(false);
                binding.accDetailNoDataContainer.setVisibility(View.GONE);

                // Only code "000" counts as success. Any other code, or an HTTP error, leaves all
                // fields and views as they were apart from hiding the spinners.
                if (response.isSuccessful() && response.body() != null && response.body().getCode().equals("000")) {

                    // get data
                    InstantPMDResponseModel accDetail = response.body().getData();

                    // keep account detail values
                    title = accDetail.getTitle();
                    // Updates the field rather than the parameter, so later rename, status and
                    // default requests send the server's id.
                    AccountDetailActivity.this.paymentMethodId = accDetail.getId();
                    amount = accDetail.getAmountDisplay();
                    currency = accDetail.getCurrency();
                    accountNo = accDetail.getAccountNo();
                    walletName = accDetail.getTitle();
                    isDefault = accDetail.isDefault();
                    inActive = accDetail.isInactive();
                    currencyCode = accDetail.getCurrencyCode();
                    currencySymbol = accDetail.getCurrencySymbol();

                    // apply font
                    applyFontAppearance(context, accDetail);
                    setupToolbarTitle(context);
                    bindAccountDetail(accDetail);
                    setDefaultDisable(context);
                    applyInactiveOrDefaultText(inActive, isDefault);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<InstantPMDResponseModel>> call, Throwable t) {
                // hide cover screen
                hideIndicator();
                binding.accDetailRefresh.setRefreshing(false);

                // On transport failure, shows an error message and an empty-state view and hides
                // the recent transactions, so the screen shows no stale content.
                DWalletCustomView.connectToServerError(context, binding.main, language);
                binding.accDetailNoDataContainer.setVisibility(View.VISIBLE);
                binding.recentTransactionsContainer.setVisibility(View.GONE);
                DWalletCustomView.showNothingUI(AccountDetailActivity.this, language, binding.accDetailNoData.container, binding.accDetailNoData.noDataIcon, binding.accDetailNoData.noDataText);
                Log.d("ERR_ACCOUNT_DETAIL", "onResponse: " + t);
            }
        });
    }

    /**
     * Shows one badge. Inactive takes priority over default; when the account is neither, the
     * badge is hidden. Both visible badges use on-primary text on a 12px rounded background,
     * danger colored when inactive and primary colored when default.
     */
    private void applyInactiveOrDefaultText(Boolean inactive, Boolean isDefault) {
        if (!inactive && !isDefault) {
            binding.inActiveContainer.setVisibility(View.GONE);
        } else if (inactive) {
            // Show container for Inactive status
            binding.inActiveContainer.setVisibility(View.VISIBLE);
            
            // Apply danger color and rounded corners
            String danger = DefaultAppearance.getDangerColor();
            DWalletCustomView.setRoundedBackground(binding.inActiveContainer, danger, 12f);
            
            // Apply on-primary text color for inactive status
            DWalletTextStyleHelper.styleTextView(
                binding.inActiveText, 
                language.equals("km") ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR, 
                12f, 
                DefaultAppearance.getOnPrimaryColor(),
                language.equals("km") ? "បិទដំណើរការ" : "Inactive", 
                this
            );
        } else {
            // Show container for Default status
            binding.inActiveContainer.setVisibility(View.VISIBLE);
            
            // Apply primary color and rounded corners for default status
            String primary = DefaultAppearance.getPrimaryColor();
            DWalletCustomView.setRoundedBackground(binding.inActiveContainer, primary, 12f);
            
            // Apply on-primary text color for default status
            DWalletTextStyleHelper.styleTextView(
                binding.inActiveText, 
                language.equals("km") ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR, 
                12f, 
                DefaultAppearance.getOnPrimaryColor(),
                language.equals("km") ? "គណនីគោល" : "Default", 
                this
            );
        }
    }

    private void navigationBack() {
        // In the top-up flow, back finishes this activity outright; otherwise the press goes
        // through the dispatcher, so any registered back callbacks run.
        if (isWalletTopup) {
            binding.accountDetailNavigationBackContainer.setOnClickListener(view -> finish());
        } else {
            binding.accountDetailNavigationBackContainer.setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
        }
    }

    private void editEvent() {
        // For an inactive account, tapping edit opens the reactivation warning instead of the
        // rename dialog.
        binding.iconEdit.setOnClickListener(view -> {
            // Ignored until the detail has loaded.
            if (inActive == null) return;
            if (inActive) {
                warningDialog();
            } else {
                editTitleDialog();
            }
        });
    }

    /**
     * Sends the new name and, on code "000", pushes it into the view model so the title observer
     * restyles the header. Other codes show a snackbar with both the Khmer and English server
     * messages; an HTTP error only dismisses the progress dialog.
     */
    private void requestUpdateTitle(String title) {
        // cover screen
        CustomAlertDialog.showProgressDialog(this);

        RequestAPI api = new RequestAPI(refererKey, baseUrl);

        // escape the user-entered name so it stays a valid JSON string
        String escapedTitle = title.replace("\\", "\\\\").replace("\"", "\\\"");
        // The id is inserted without escaping, so it goes into the JSON exactly as received from
        // the server.
        String jsonString =
                String.format(
                        "{\"id\": \"%s\", \"name\": \"%s\"}",
                        paymentMethodId, escapedTitle
                );

        try {
            // The JSON is encrypted into a Base64 string and sent as the single field of
            // RequestModel, rather than as plain JSON.
            String encryptedBase64String = EncryptionUtil.encryptHMACAES(jsonString, getString(R.string.b24_hmac_key));
            RequestModel requestModel = new RequestModel(encryptedBase64String);
            Call<BaseResponse<ResponseModel>> call = api.modifyTitle(requestModel);
            call.enqueue(new Callback<BaseResponse<ResponseModel>>() {
                @Override
                public void onResponse(Call<BaseResponse<ResponseModel>> call, Response<BaseResponse<ResponseModel>> response) {
                    // hide cover screen
                    CustomAlertDialog.dismissProgressDialog();

                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getCode().equals("000")) {
                            viewModel.setData(title);
                        } else {
                            // show snackBar
                            DWalletCustomView.showSnackbar(
                                    AccountDetailActivity.this,
                                    binding.main,
                                    response.body().getMessageKh(),
                                    response.body().getMessage(),
                                    DWalletSetOpacityColor.opacityColor(
                                            DefaultAppearance.getDangerColor(),
                                            0.4F
                                    ),
                                    DefaultAppearance.getPrimaryLabelColor(),
                                    R.drawable.warning_32px,
                                    DefaultAppearance.getDangerColor(),
                                    language
                            );
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse<ResponseModel>> call, Throwable t) {
                    // hide cover screen
                    CustomAlertDialog.dismissProgressDialog();
                    DWalletCustomView.connectToServerError(AccountDetailActivity.this, binding.main, language);
                }
            });
        } catch (Exception e) {
            // An encryption or request-setup exception closes the cover and shows the same error
            // as a failed request.
            CustomAlertDialog.dismissProgressDialog();
            DWalletCustomView.connectToServerError(AccountDetailActivity.this, binding.main, language);
        }
    }

    // Keyboard management utilities
    private void hideKeyboard(View view) {
        // Hides the soft keyboard attached to the given view's window; the null check covers a
        // missing input service.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Builds and shows the rename dialog, pre-filled with the current title, with themed colors
     * and fonts and required-field validation on Ok.
     */
    private void editTitleDialog() {

        // Inflate custom layout
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.edit_title_payment_method_dialog, null);

        // Get views
        LinearLayoutCompat container = dialogView.findViewById(R.id.edit_container);
        TextInputLayout input_title_layout = dialogView.findViewById(R.id.input_title_layout);
        TextInputEditText inputTitle = dialogView.findViewById(R.id.input_title);
        AppCompatButton btnCancel = dialogView.findViewById(R.id.edit_title_cancel);
        AppCompatButton btnOk = dialogView.findViewById(R.id.edit_title_ok);

        // Create dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();

        // Customize dialog window
        if (dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            // Full width with wrapped height, a strong 0.8 dim, and a transparent window
            // background so that only the rounded container is visible.
            window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
            );
            dialog.getWindow().setDimAmount(0.8f);
            window.setBackgroundDrawableResource(android.R.color.transparent);

            // Keep the keyboard hidden when the dialog opens and leave the layout unresized
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | 
                                   WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }

        // Runs on every dismissal, whether by Ok, Cancel or back, and hides the keyboard.
        dialog.setOnDismissListener(dialogInterface -> hideKeyboard(binding.getRoot()));

        // Set Fonts
        DWalletTextStyleHelper.styleButton(btnOk, language.equals("km") ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR, FontSizeFix.CONTENT_TEXT, DefaultAppearance.getOnPrimaryColor(), language.equals("km") ? "យល់ព្រម" : "Ok", AccountDetailActivity.this);
        DWalletTextStyleHelper.styleButton(btnCancel, language.equals("km") ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR, FontSizeFix.CONTENT_TEXT, DefaultAppearance.getPrimaryLabelColor(), language.equals("km") ? "បោះបង់" : "Cancel", AccountDetailActivity.this);
        // Set TextInputLayout colors
        String screenBg = DefaultAppearance.getScreenBgColor();
        // A null screen color falls back to white; a non-null value must be a valid color string
        // for parseColor.
        input_title_layout.setBoxBackgroundColor(screenBg != null ? Color.parseColor(screenBg) : Color.WHITE);
        String primaryLabelColor = DefaultAppearance.getPrimaryLabelColor();
        inputTitle.setTextColor(primaryLabelColor != null ? Color.parseColor(primaryLabelColor) : Color.BLACK);
        input_title_layout.setHintTextColor(ColorStateList.valueOf(primaryLabelColor != null ? Color.parseColor(primaryLabelColor) : Color.BLACK));
        inputTitle.setHint(language.equals("km") ? "កែប្រែឈ្មោះ" : "Change name");
        inputTitle.setHintTextColor(DWalletSetOpacityColor.opacityColor(DefaultAppearance.getPrimaryLabelColor(), 0.3F));
        // Pre-fills the field with the name from the last detail response or the last successful
        // edit.
        inputTitle.setText(title);
        Typeface font = ResourcesCompat.getFont(getApplicationContext(), language.equals("km") ? FontFamilyFix.getFontKhRegular() : FontFamilyFix.getFontEnRegular());
        inputTitle.setTypeface(font);

        // Configure rounded corners and shadow for the container
        DWalletCustomView.setRoundedBackgroundWithShadow(container, DefaultAppearance.getCardColor(), 20f, 0.3f);

        // Configure rounded corners for the buttons
        DWalletCustomView.setRoundedBackground(btnOk, DefaultAppearance.getPrimaryColor(), 20f);
        String buttonOkColor = DefaultAppearance.getOnPrimaryColor();
        btnOk.setTextColor(buttonOkColor != null ? Color.parseColor(buttonOkColor) : Color.WHITE);
        String buttonCancelColor = DefaultAppearance.getPrimaryLabelColor();
        btnCancel.setTextColor(buttonCancelColor != null ? Color.parseColor(buttonCancelColor) : Color.BLACK);

        // Set click listeners
        btnCancel.setOnClickListener(view -> {
            hideKeyboard(view);
            dialog.dismiss();
        });
        btnOk.setOnClickListener(view -> {
            // Process the title update here    
            boolean isValid = true;

            // This local name shadows the walletName field, which keeps the server's title for the
            // top-up hand-off.
            String walletName = inputTitle.getText() != null
                    ? inputTitle.getText().toString().trim()
                    : "";

            // Validate wallet name
            if (walletName.isEmpty()) {
                // An empty or whitespace-only entry keeps the dialog open with an inline error; a
                // valid entry clears any earlier error.
                input_title_layout.setError(language.equals("km")
                        ? "សូមបញ្ចូលឈ្មោះ *"
                        : "require *");
                isValid = false;
            } else {
                input_title_layout.setError(null);
            }

            if (isValid) {
                hideKeyboard(view);
                dialog.dismiss();
                // Get the edited title from input field and update
                this.title = inputTitle.getText().toString();
                requestUpdateTitle(title);
            }
        });

        dialog.show();
    }

    /**
     * Explains that an inactive account cannot be changed and offers reactivation. Its Ok button
     * sends inactive=false through disableEnableAccount.
     */
    private void warningDialog() {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setIconDrawable(AccountDetailActivity.this, R.drawable.warning_32px, DefaultAppearance.getWarningColor());
        customDialog.setSecondText(AccountDetailActivity.this, language, language.equals("km") ? "តើអ្នកពិតជាចង់ដំណើរការមែនទេ?" : "Do you want to proceed?", DefaultAppearance.getPrimaryLabelColor());
        customDialog.setFirstText(AccountDetailActivity.this, language, language.equals("km") ? "\u1782\u178e\u1793\u17b8\u17a2\u17d2\u1793\u1780\u1794\u17b6\u1793\u1794\u17b7\u1791 \u178a\u17bc\u1785\u17d2\u1793\u17c1\u17c7\u17a2\u17d2\u1793\u1780\u1798\u17b7\u1793\u17a2\u17b6\u1785\u1792\u17d2\u179c\u17be\u1780\u17b6\u179a\u1780\u17c2\u1794\u17d2\u179a\u17c2\u17ac\u1780\u17cf\u1792\u17d2\u179c\u17be\u1794\u17d2\u179a\u178f\u17b7\u1794\u178f\u17d2\u178f\u17b7\u1780\u17b6\u179a\u1795\u17d2\u179f\u17c1\u1784\u1793\u17c5\u179b\u17be\u1782\u178e\u1793\u17b8\u1793\u17c1\u17c7\u1794\u17b6\u1793\u1791\u17c1 \u179f\u17bc\u1798\u1792\u17d2\u179c\u17be\u1780\u17b6\u179a\u1794\u17be\u1780\u178a\u17c6\u178e\u17be\u179a\u1780\u17b6\u179a\u1787\u17b6\u1798\u17bb\u1793\u179f\u17b7\u1793\u17d4" : "The account has been closed, so you cannot make any changes or perform other transactions on this account. Please reactivate it first.", DefaultAppearance.getPrimaryLabelColor());
        customDialog.setButtonOKText(language.equals("km") ? "ដំណើរការ" : "Active");
        customDialog.setButtonCancel(language.equals("km") ? "បោះបង់" : "Cancel");
        // Listeners are attached after show(); both run on the main thread, so they are in place
        // before any tap is handled.
        customDialog.show();

        customDialog.setOnCancelClickListener(v -> customDialog.dismiss());

        customDialog.setOnOkButtonClickListener(v -> disableEnableAccount(AccountDetailActivity.this, false, customDialog));
    }

    private void buttonTopUpEvent() {
        // An inactive account gets the warning. Otherwise the current account values are written
        // to preferences before TopupActivity starts, so they are stored by the time it opens.
        binding.buttonTopup.setOnClickListener(v -> {
            // Ignored until the detail has loaded.
            if (inActive == null) return;
            if (inActive) {
                warningDialog();
            } else {
                setWalletSharePref(this, amount, currency, accountNo, walletName, currencyCode, currencySymbol);
                Intent intent = new Intent(this, TopupActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Themes the toolbar: the root background uses the screen color, and the back icon and the
     * divider at 30 percent opacity use the label color, with white and black as fallbacks.
     */
    private void setupToolbar() {
        // Apply ScreenBG and PrimaryLabel color
        String screenBgColor = DefaultAppearance.getScreenBgColor();
        String primaryLabelColor = DefaultAppearance.getPrimaryLabelColor();
        if (screenBgColor != null && !screenBgColor.isEmpty()) {
            binding.main.setBackgroundColor(Color.parseColor(screenBgColor));
        } else {
            binding.main.setBackgroundColor(Color.WHITE);
        }

        if (primaryLabelColor != null && !primaryLabelColor.isEmpty()) {
            binding.accountDetailNavigationBack.setColorFilter(Color.parseColor(primaryLabelColor));
            binding.accountDetailBottomLine.setBackgroundColor(DWalletSetOpacityColor.opacityColor(primaryLabelColor, 0.3F));
        } else {
            binding.accountDetailNavigationBack.setColorFilter(Color.BLACK);
            binding.accountDetailBottomLine.setBackgroundColor(DWalletSetOpacityColor.opacityColor("#000000", 0.3F));
        }
    }

    /**
     * The local title shadows the field. It shows the account number, which is the placeholder
     * until the detail response arrives.
     */
    private void setupToolbarTitle(Context context) {
        String title = language.equals("km")
                ? "លេខសម្គាល់ : " + accountNo
                : "Wallet ID : " + accountNo;

        DWalletTextStyleHelper.styleTextView(
                binding.accountDetailToolbarTitle,
                language.equals("km") ? FontFamilyFix.FONT_KH_MEDIUM : FontFamilyFix.FONT_EN_MEDIUM,
                FontSizeFix.TOOLBAR_TITLE,
                DefaultAppearance.getPrimaryLabelColor(),
                title,
                context
        );
    }

    // ================================================
    // Account Detail Page Apply Font and Currencies
    // ================================================
    private void applyFontAppearance(Context context, InstantPMDResponseModel model) {
        String primaryLabelColor = DefaultAppearance.getPrimaryLabelColor();

        binding.collonWalletId.setTextColor(primaryLabelColor != null ? Color.parseColor(primaryLabelColor) : Color.BLACK);
        binding.collonWalletNo.setTextColor(primaryLabelColor != null ? Color.parseColor(primaryLabelColor) : Color.BLACK);
        binding.collonWalletCurrency.setTextColor(primaryLabelColor != null ? Color.parseColor(primaryLabelColor) : Color.BLACK);

        DWalletTextStyleHelper.styleTextView(
                binding.accDetailTitle,
                FontFamilyFix.FONT_EN_MEDIUM,
                FontSizeFix.TOOLBAR_TITLE,
                DefaultAppearance.getPrimaryLabelColor(),
                model.getTitle(),
                context);

        // Icon
        String iconColor = DefaultAppearance.getPrimaryLabelColor();
        binding.iconEdit.setColorFilter(iconColor != null ? Color.parseColor(iconColor) : Color.BLACK);

        // Set rounded background with shadow for the detail card, icon, action containers and top up button
        DWalletCustomView.setRoundedBackgroundWithShadow(binding.accountDetailContainer, DefaultAppearance.getCardColor(), 20f, 8f);
        DWalletCustomView.setRoundedBackgroundWithShadow(binding.accDetailBgIcon, DefaultAppearance.getPrimaryColor(), 20f, 8f);
        DWalletCustomView.setRoundedBackgroundWithShadow(binding.setDefaultContainer, DefaultAppearance.getCardColor(), 20f, 8f);
        DWalletCustomView.setRoundedBackgroundWithShadow(binding.disableAccContainer, DefaultAppearance.getCardColor(), 20f, 8f);
        DWalletCustomView.setRoundedBackgroundWithShadow(binding.buttonTopup, DefaultAppearance.getPrimaryColor(), 20f, 8f);
        DWalletTextStyleHelper.styleButton(binding.buttonTopup, language.equals("km") ? FontFamilyFix.FONT_KH_MEDIUM : FontFamilyFix.FONT_EN_MEDIUM, FontSizeFix.BUTTON_TEXT, DefaultAppearance.getOnPrimaryColor(), language.equals("km") ? "បញ្ចូលប្រាក់" : "Top up", this);
        // Picasso shows the placeholder drawable until the logo has loaded; the icon is stretched
        // to fill its rounded container.
        if (!model.getLogo().isEmpty()) {
            binding.accDetailBgIcon.setBackgroundColor(Color.TRANSPARENT);
            ViewGroup.LayoutParams layout = binding.accDetailIcon.getLayoutParams();
            layout.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layout.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.accDetailIcon.setLayoutParams(layout);
            Picasso.get().load(model.getLogo()).placeholder(R.drawable.placeholder_image).into(binding.accDetailIcon);
        } else if (model.getType().equals("wallet") || model.getType().equals("wallet".toLowerCase())) {
            Drawable icon = context.getDrawable(R.drawable.account_balance_wallet_24px);
            if (icon != null) {
                binding.accDetailIcon.setImageDrawable(icon);
                String onPrimaryColor = DefaultAppearance.getOnPrimaryColor();
                binding.accDetailIcon.setImageTintList(ColorStateList.valueOf(onPrimaryColor != null ? Color.parseColor(onPrimaryColor) : Color.WHITE));
            }
        } else if (model.getType().equals("card-on-file")) {
            Drawable icon = context.getDrawable(R.drawable.credit_card_24px);
            if (icon != null) {
                binding.accDetailIcon.setImageDrawable(icon);
                String onPrimaryColor = DefaultAppearance.getOnPrimaryColor();
                binding.accDetailIcon.setImageTintList(ColorStateList.valueOf(onPrimaryColor != null ? Color.parseColor(onPrimaryColor) : Color.WHITE));
            }
        } else {
            Drawable icon = context.getDrawable(R.drawable.account_balance_24px);
            if (icon != null) {
                binding.accDetailIcon.setImageDrawable(icon);
                String onPrimaryColor = DefaultAppearance.getOnPrimaryColor();
                binding.accDetailIcon.setImageTintList(ColorStateList.valueOf(onPrimaryColor != null ? Color.parseColor(onPrimaryColor) : Color.WHITE));
            }
        }

        // Apply on-primary text color and size to the top up button
        String btnTopUpButtonTextColor = DefaultAppearance.getOnPrimaryColor();
        binding.buttonTopup.setTextColor(btnTopUpButtonTextColor != null ? Color.parseColor(btnTopUpButtonTextColor) : Color.WHITE);
        binding.buttonTopup.setTextSize(FontSizeFix.BUTTON_TEXT);
    }

    // ===================
    // binding recyclerView
    // ===================
    private void onBindRecyclerView() {
        manager = new LinearLayoutManager(this);
        binding.recentTransactionsRecycler.setLayoutManager(manager);

        // adapter
        adapter = new DWalletTransactionAdapter(transactions, language, true, this);
        binding.recentTransactionsRecycler.setAdapter(adapter);

        DWalletTextStyleHelper.styleTextView(binding.recentTransactionsTitle, language.equals("km") ? FontFamilyFix.FONT_KH_MEDIUM : FontFamilyFix.FONT_EN_MEDIUM, FontSizeFix.CARD_TITLE, DefaultAppearance.getPrimaryLabelColor(), language.equals("km") ? "ប្រតិបត្តិការថ្មីៗ" : "Recent transactions", this);
        DWalletTextStyleHelper.styleTextView(binding.viewAllTransactions, language.equals("km") ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR, FontSizeFix.CONTENT_TEXT, DefaultAppearance.getPrimaryColor(), language.equals("km") ? "មើលទាំងអស់" : "View all", this);

        // The full history, page by page, opens in its own sheet.
        binding.viewAllTransactions.setOnClickListener(view -> new TransactionHistoryBottomSheet(paymentMethodId).show(getSupportFragmentManager(), "transaction_history"));
    }

    /**
     * Shows or hides the progress overlay that covers the list, tinted with the primary color or
     * blue.
     */
    private void showLoadHoverRecyclerView(boolean isShow) {
        if (isShow) {
            binding.recentTransactionsLoading.setVisibility(View.VISIBLE);
            String primary = DefaultAppearance.getPrimaryColor();
            binding.recentTransactionsLoading.setIndeterminateTintList(ColorStateList.valueOf(primary != null ? Color.parseColor(primary) : Color.BLUE));
        } else {
            binding.recentTransactionsLoading.setVisibility(View.GONE);
        }
    }

    // ===================
    // call api transaction list
    // ===================
    private void fetchTransactions(Context context, int page, int pageSize) {
        if (isLoading) return;

        isLoading = true;

        // Only block RecyclerView for the very first page load
        showLoadHoverRecyclerView(currentPage == 1);

        RequestAPI api = new RequestAPI(refererKey, baseUrl);

        // The request pairs the payment method id with the page index and page size.
        PaginationRequest paginationRequest = new PaginationRequest(page, pageSize);
        TransactionRequestModel requestModel = new TransactionRequestModel(paymentMethodId, paginationRequest);
        Call<BaseResponse<TransactionResponseModel>> call = api.transactionList(requestModel);
        call.enqueue(new Callback<BaseResponse<TransactionResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<TransactionResponseModel>> call, Response<BaseResponse<TransactionResponseModel>> response) {
                // hide cover screen
                showLoadHoverRecyclerView(false);

                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode().equals("000")) {
                        List<Transaction> data = response.body().getData().getTransactions();
                        if (data != null && !data.isEmpty()) {
                            // Replaces the rows, so a refresh does not list the page twice; the
                            // adapter reads the same list.
                            transactions.clear();
                            for (Transaction transaction : data) {
                                transactions.add(new TransactionItem(transaction));
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // show snackBar
                        DWalletCustomView.showSnackbar(
                                context,
                                binding.main,
                                response.body().getMessageKh(),
                                response.body().getMessage(),
                                DWalletSetOpacityColor.opacityColor(
                                        DefaultAppearance.getDangerColor(),
                                        0.4F
                                ),
                                DefaultAppearance.getPrimaryLabelColor(),
                                R.drawable.warning_32px,
                                DefaultAppearance.getDangerColor(),
                                language
                        );
                    }
                }
                // Cleared after every response, including HTTP errors and non-"000" codes, so
                // a refresh can try again.
                isLoading = false;
            }

            @Override
            public void onFailure(Call<BaseResponse<TransactionResponseModel>> call, Throwable t) {
                // hide cover screen
                showLoadHoverRecyclerView(false);
                // Clearing the flag on failure lets a later refresh retry.
                isLoading = false;

                DWalletCustomView.connectToServerError(context, binding.main, language);
                Log.d("ERR_TRANSACTIONS", "onFailure: " + t);
            }
        });
    }


    /**
     * Confirms disabling; Ok sends inactive=true through disableEnableAccount.
     */
    private void disableDialog(Context context) {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setIconDrawable(context, R.drawable.warning_32px, DefaultAppearance.getWarningColor());
        customDialog.setFirstText(context, language, language.equals("km") ? "\u1794\u17b7\u1791\u1798\u17bb\u1781\u1784\u17b6\u179a\u1793\u17c1\u17c7\u17a2\u17d2\u1793\u1780\u17a0\u17d2\u1793\u17b9\u1784\u1798\u17b7\u1793\u17a2\u17b6\u1785\u1792\u17d2\u179c\u17be\u1780\u17b6\u179a\u1791\u17bc\u1791\u17b6\u178f\u17cb\u1794\u17b6\u1793\u1794\u1793\u17d2\u178f\u1791\u17c0\u178f\u1791\u17c1" : "Disabling this wallet will make it unavailable for future transactions.", DefaultAppearance.getPrimaryLabelColor());
        customDialog.setSecondText(context, language, language.equals("km") ? "តើអ្នកពិតជាចង់ដំណើរការមែនទេ?" : "Do you want to proceed?", DefaultAppearance.getPrimaryLabelColor());
        customDialog.setButtonOKText(language.equals("km") ? "យល់ព្រម" : "Ok");
        customDialog.setButtonCancel(language.equals("km") ? "បោះបង់" : "Cancel");
        customDialog.setOnCancelClickListener(v -> customDialog.dismiss());
        customDialog.setOnOkButtonClickListener(v -> disableEnableAccount(context, true, customDialog));
        customDialog.show();
    }

    /**
     * Confirms reactivation without the first text line; Ok sends inactive=false.
     */
    private void activeDialog(Context context) {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setIconDrawable(context, R.drawable.verified_32px, DefaultAppearance.getPrimaryColor());
        customDialog.removeFirstText(true);
        customDialog.setSecondText(context, language, language.equals("km") ? "តើអ្នកពិតជាចង់បើកដំណើរការមែនទេ?" : "Are you sure Active payment method? ", DefaultAppearance.getPrimaryLabelColor());
        customDialog.setButtonOKText(language.equals("km") ? "យល់ព្រម" : "Ok");
        customDialog.setButtonCancel(language.equals("km") ? "បោះបង់" : "Cancel");
        customDialog.setOnCancelClickListener(v -> customDialog.dismiss());
        customDialog.setOnOkButtonClickListener(v -> disableEnableAccount(context, false, customDialog));
        customDialog.show();
    }

    /**
     * Confirms making this method the default; Ok calls setDefault, which dismisses the dialog
     * before sending.
     */
    private void setDefaultDialog(Context context) {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setIconDrawable(context, R.drawable.rotale_settings_32px, DefaultAppearance.getPrimaryColor());
        customDialog.removeFirstText(true);
        customDialog.setSecondText(context, language, language.equals("km") ? "តើអ្នកពិតជាចង់កំណត់ជាគណនីគោលមែនទេ?" : "Are you sure set as Default? ", DefaultAppearance.getPrimaryLabelColor());
        customDialog.setButtonOKText(language.equals("km") ? "យល់ព្រម" : "Ok");
        customDialog.setButtonCancel(language.equals("km") ? "បោះបង់" : "Cancel");
        customDialog.setOnCancelClickListener(v -> customDialog.dismiss());
        customDialog.setOnOkButtonClickListener(v -> setDefault(context, customDialog));
        customDialog.show();
    }


    /**
     * Fills the detail card. Wallets are labelled by wallet id and keep the top-up button; other
     * types hide it and are labelled by account number.
     */
    private void bindAccountDetail(InstantPMDResponseModel model) {
        if (model.getType().equals("wallet") || model.getType().equals("wallet".toLowerCase())) {
            contentText(binding.accDetailIdText, "លេខសម្គាល់", "Wallet Id");
        } else {
            binding.buttonTopup.setVisibility(View.GONE);
            contentText(binding.accDetailIdText, "លេខសម្គាល់គណនី", "Account no");
        }
        contentText(binding.accDetailAmountText, "សមតុល្យ", "Balance");
        contentText(binding.accDetailCurrencyText, "រូបិយប័ណ្ណ", "Currency");

        contentValue(binding.accDetailIdValue, model.getAccountNo());
        DWalletTextStyleHelper.styleTextView(binding.accDetailAmountValue, FontFamilyFix.FONT_EN_MEDIUM, FontSizeFix.BUTTON_TEXT, DefaultAppearance.getPrimaryLabelColor(), model.getAmountDisplay(), this);
        contentValue(binding.accDetailCurrencyValue, model.getCurrency());
    }

    /**
     * Picks the Khmer text when language is "km", and the English text otherwise, with the
     * matching regular font.
     */
    private void contentText(AppCompatTextView textView, String kh, String eng) {
        DWalletTextStyleHelper.styleTextView(textView, language.equals("km") ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR, FontSizeFix.CONTENT_TEXT, DefaultAppearance.getPrimaryLabelColor(), language.equals("km") ? kh : eng, AccountDetailActivity.this);
    }

    /**
     * Values always use the English regular font, whatever the language.
     */
    private void contentValue(AppCompatTextView textView, String s) {
        DWalletTextStyleHelper.styleTextView(textView, FontFamilyFix.FONT_EN_REGULAR, FontSizeFix.CONTENT_TEXT, DefaultAppearance.getPrimaryLabelColor(), s, AccountDetailActivity.this);
    }

    /**
     * Renders the set-default and disable actions. A default account shows both dimmed to 30
     * percent opacity. An active non-default account can be set as default or disabled. An
     * inactive account offers Enable, and its set-default action is dimmed and given a no-op
     * listener.
     */
    private void setDefaultDisable(Context context) {
        // verified
        Drawable verifiedDrawable = context.getDrawable(R.drawable.verified_24px);

        // unpublished
        Drawable unpublishedDrawable = context.getDrawable(R.drawable.unpublished_24px);

        // Unboxes the Boolean from the detail response, so this runs only after a successful load.
        if (isDefault) {
            // verified
            if (verifiedDrawable != null) {
                binding.accDetailDefaultIcon.setImageTintList(ColorStateList.valueOf(DWalletSetOpacityColor.opacityColor(DefaultAppearance.getSecondaryLabelColor(), 0.3F)));
            }
            DWalletTextStyleHelper.styleTextView(binding.accDetailDefault, language.equals("km") ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR, language.equals("km") ? 12f : FontSizeFix.CONTENT_TEXT, DefaultAppearance.getSecondaryLabelColor(), language.equals("km") ? "កំណត់គណនីគោល" : "Set Default", context);

            // -> change label color : 30% opacity
            binding.accDetailDefault.setTextColor(DWalletSetOpacityColor.opacityColor(DefaultAppearance.getSecondaryLabelColor(), 0.3F));

            // unpublished
            if (unpublishedDrawable != null) {
                binding.accDetailDisableIcon.setImageTintList(ColorStateList.valueOf(DWalletSetOpacityColor.opacityColor(DefaultAppearance.getSecondaryLabelColor(), 0.3F)));
            }
            DWalletTextStyleHelper.styleTextView(binding.accDetailDisable, language.equals("km") ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR, FontSizeFix.CONTENT_TEXT, DefaultAppearance.getSecondaryLabelColor(), language.equals("km") ? "បិទដំណើរការ" : "Disable", context);

            // -> change label color : 30% opacity
            binding.accDetailDisable.setTextColor(DWalletSetOpacityColor.opacityColor(DefaultAppearance.getSecondaryLabelColor(), 0.3F));
        } else {

            // verified
            if (verifiedDrawable != null) {
                binding.accDetailDefaultIcon.setImageTintList(ColorStateList.valueOf(DWalletSetOpacityColor.opacityColor(DefaultAppearance.getPrimaryColor(), 1.0F)));
            }
            DWalletTextStyleHelper.styleTextView(binding.accDetailDefault, language.equals("km") ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR, language.equals("km") ? 12f : FontSizeFix.CONTENT_TEXT, DefaultAppearance.getPrimaryColor(), language.equals("km") ? "កំណត់គណនីគោល" : "Set Default", context);

            // on set default click
            binding.setDefaultContainer.setOnClickListener(view -> {
                // The flag is read at tap time, so a change made later by setDefault is respected
                // without replacing the listener.
                if (!isDefault) {
                    setDefaultDialog(context);
                }
            });

            if (inActive) {
                // For an inactive account the disable slot becomes an Enable action, with a check
                // icon in the primary color.
                unpublishedDrawable = context.getDrawable(R.drawable.check_circle_24px);
                if (unpublishedDrawable != null) {
                    binding.accDetailDisableIcon.setImageDrawable(unpublishedDrawable);
                    binding.accDetailDisableIcon.setImageTintList(ColorStateList.valueOf(DWalletSetOpacityColor.opacityColor(DefaultAppearance.getPrimaryColor(), 1.0F)));
                }
                DWalletTextStyleHelper.styleTextView(binding.accDetailDisable, language.equals("km") ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR, FontSizeFix.CONTENT_TEXT, DefaultAppearance.getPrimaryColor(), language.equals("km") ? "ដំណើរការ" : "Enable", context);

                // on enable click
                binding.disableAccContainer.setOnClickListener(view -> activeDialog(context));

                // verified
                if (verifiedDrawable != null) {
                    binding.accDetailDefaultIcon.setImageTintList(ColorStateList.valueOf(DWalletSetOpacityColor.opacityColor(DefaultAppearance.getSecondaryLabelColor(), 0.3F)));
                }
                DWalletTextStyleHelper.styleTextView(binding.accDetailDefault, language.equals("km") ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR, language.equals("km") ? 12f : FontSizeFix.CONTENT_TEXT, DefaultAppearance.getPrimaryLabelColor(), language.equals("km") ? "កំណត់គណនីគោល" : "Set Default", context);

                // -> change label color : 30% opacity
                binding.accDetailDefault.setTextColor(DWalletSetOpacityColor.opacityColor(DefaultAppearance.getSecondaryLabelColor(), 0.3F));
                // Replaces the earlier set-default listener with one that does nothing, so an
                // inactive account cannot be made default.
                binding.setDefaultContainer.setOnClickListener(view -> {
                });
            } else {
                unpublishedDrawable = context.getDrawable(R.drawable.unpublished_24px);
                if (unpublishedDrawable != null) {
                    binding.accDetailDisableIcon.setImageDrawable(unpublishedDrawable);
                    binding.accDetailDisableIcon.setImageTintList(ColorStateList.valueOf(DWalletSetOpacityColor.opacityColor(DefaultAppearance.getDangerColor(), 1.0F)));
                }
                DWalletTextStyleHelper.styleTextView(binding.accDetailDisable, language.equals("km") ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR, FontSizeFix.CONTENT_TEXT, DefaultAppearance.getDangerColor(), language.equals("km") ? "បិទដំណើរការ" : "Disable", context);
                // on disable click
                binding.disableAccContainer.setOnClickListener(view -> {
                    // The default account cannot be disabled; tapping does nothing until another
                    // method is the default.
                    if (!isDefault) {
                        disableDialog(context);
                    }
                });
            }
        }
    }

    /**
     * Sends the status change. true marks the account inactive and false reactivates it; %b
     * renders the flag as a bare JSON true or false. On code "000" the view model's disable value
     * is set, and its observer updates inActive and re-renders the actions and badge.
     */
    private void disableEnableAccount(Context context, boolean status, CustomDialog customDialog) {
        String jsonString =
                String.format(
                        "{\"id\": \"%s\", \"inactive\": %b}",
                        paymentMethodId, status
                );

        try {
            // The confirm dialog is closed before the progress cover opens, so only one dialog is
            // visible at a time.
            customDialog.dismiss();

            // cover
            CustomAlertDialog.showProgressDialog(context);

            String encryptedBase64String = EncryptionUtil.encryptHMACAES(jsonString, getString(R.string.b24_hmac_key));
            RequestAPI api = new RequestAPI(refererKey, baseUrl);
            RequestModel requestModel = new RequestModel(encryptedBase64String);
            Call<BaseResponse<ResponseModel>> call = api.updateStatus(requestModel);
            call.enqueue(new Callback<BaseResponse<ResponseModel>>() {
                @Override
                public void onResponse(Call<BaseResponse<ResponseModel>> call, Response<BaseResponse<ResponseModel>> response) {

                    // hide cover
                    CustomAlertDialog.dismissProgressDialog();

                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getCode().equals("000")) {

                            // refresh the status views once the view model emits
                            viewModel.getDisable().observe(AccountDetailActivity.this, value -> {
                                inActive = value;
                                setDefaultDisable(context);
                                applyInactiveOrDefaultText(inActive, false);
                            });
                            viewModel.setDisable(status);
                        } else {
                            // show snackBar
                            DWalletCustomView.showSnackbar(
                                    context,
                                    binding.main,
                                    response.body().getMessageKh(),
                                    response.body().getMessage(),
                                    DWalletSetOpacityColor.opacityColor(
                                            DefaultAppearance.getDangerColor(),
                                            1.0F
                                    ),
                                    DefaultAppearance.getPrimaryLabelColor(),
                                    R.drawable.warning_32px,
                                    DefaultAppearance.getPrimaryLabelColor(),
                                    language
                            );
                        }
                    }
                }

                // The failure path dismisses the confirm dialog again as well as the progress
                // cover, then shows the server error.
                @Override
                public void onFailure(Call<BaseResponse<ResponseModel>> call, Throwable t) {
                    // dismiss cover
                    customDialog.dismiss();
                    CustomAlertDialog.dismissProgressDialog();
                    DWalletCustomView.connectToServerError(context, binding.main, language);
                }
            });
        } catch (Exception e) {
            CustomAlertDialog.dismissProgressDialog();
            DWalletCustomView.connectToServerError(context, binding.main, language);
        }
    }

    /**
     * Makes this payment method the default. The encrypted body carries only the id. On code "000"
     * the view model's default value is set to true, and its observer re-renders the actions and
     * badge.
     */
    private void setDefault(Context context, CustomDialog customDialog) {
        String jsonString =
                String.format(
                        "{\"id\": \"%s\"}",
                        paymentMethodId
                );
        try {
            // dismiss dialog
            customDialog.dismiss();

            // cover
            CustomAlertDialog.showProgressDialog(context);

            String encryptedBase64String = EncryptionUtil.encryptHMACAES(jsonString, getString(R.string.b24_hmac_key));
            RequestAPI api = new RequestAPI(refererKey, baseUrl);
            RequestModel requestModel = new RequestModel(encryptedBase64String);
            Call<BaseResponse<ResponseModel>> call = api.setDefault(requestModel);
            call.enqueue(new Callback<BaseResponse<ResponseModel>>() {
                @Override
                public void onResponse(Call<BaseResponse<ResponseModel>> call, Response<BaseResponse<ResponseModel>> response) {

                    // hide cover
                    CustomAlertDialog.dismissProgressDialog();

                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getCode().equals("000")) {

                            // refresh the default views once the view model emits
                            viewModel.getDefault().observe(AccountDetailActivity.this, value -> {
                                isDefault = value;

                                setDefaultDisable(context);
                                applyInactiveOrDefaultText(inActive, isDefault);
                            });
                            viewModel.setDefault(true);
                        } else {
                            // show snackBar
                            DWalletCustomView.showSnackbar(
                                    context,
                                    binding.main,
                                    response.body().getMessageKh(),
                                    response.body().getMessage(),
                                    DefaultAppearance.BG_ERR != null ? Color.parseColor(DefaultAppearance.BG_ERR) : Color.parseColor("#FAEEEE"),
                                    DefaultAppearance.getPrimaryLabelColor(),
                                    R.drawable.error_24px,
                                    DefaultAppearance.getPrimaryLabelColor(),
                                    language
                            );
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse<ResponseModel>> call, Throwable t) {
                    // dismiss dialog
                    customDialog.dismiss();

                    // dismiss cover
                    CustomAlertDialog.dismissProgressDialog();
                    DWalletCustomView.connectToServerError(context, binding.main, language);
                    Log.d("ERR_SET_DEFAULT", "onResponse: " + t);
                }
            });
        } catch (Exception e) {
            CustomAlertDialog.dismissProgressDialog();
            DWalletCustomView.connectToServerError(context, binding.main, language);
        }
    }

    // btm sheet transaction detail
    @Override
    public void onItemClick(Transaction transaction) {
        TranDetailBottomSheetFragment bottomSheetDialog = new TranDetailBottomSheetFragment(transaction.getTranID());
        bottomSheetDialog.show(getSupportFragmentManager(), "trans");
    }

    /**
     * Stores the account values for the top-up screen in the shared preferences file. apply()
     * writes to disk in the background, but the values are visible at once to readers of the same
     * preferences in this process. The key "d-currency-symbole" must be read under exactly that
     * spelling.
     */
    private void setWalletSharePref(Context context, String amount, String currency, String accountNo, String walletName, String currencyCode, String currencySymbol) {
        SharedPreferences sp = context.getSharedPreferences("wallet-sharepref", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("d-amount", amount);
        editor.putString("d-currency", currency);
        editor.putString("d-account-no", accountNo);
        editor.putString("d-wallet-name", walletName);
        editor.putString("d-currency-code", currencyCode);
        editor.putString("d-currency-symbole", currencySymbol);
        editor.apply();
    }

}
