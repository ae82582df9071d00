/*
 * The checkout receipt that BottomSheet opens once a transaction is paid and the page config asks
 * for a success page. It reads the language, mode flag, transaction, page config and biller from
 * the intent extras and shows transaction number, date, merchant, bank reference, amount, fee and
 * total in the language and the checkout theme's colours. Save and Share fill the same figures
 * into download_share_success_image_layout, render it with ImageUtils and save it to the gallery
 * or share it; Done closes the screen.
 */
package com.jalvorix.b24paymentsdk.ui.activities;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.jalvorix.b24paymentsdk.R;
import com.jalvorix.b24paymentsdk.databinding.ActivitySdkSuccessBinding;
import com.jalvorix.b24paymentsdk.databinding.DownloadShareSuccessImageLayoutBinding;
import com.jalvorix.b24paymentsdk.local.DefaultAppearance;
import com.jalvorix.b24paymentsdk.model.BillerModel;
import com.jalvorix.b24paymentsdk.model.CheckoutPageConfigModel;
import com.jalvorix.b24paymentsdk.model.TransactionInfoModel;
import com.jalvorix.b24paymentsdk.theme.CustomTheme;
import com.jalvorix.b24paymentsdk.utils.constants.FontFamilyFix;
import com.jalvorix.b24paymentsdk.utils.constants.FontSizeFix;
import com.jalvorix.b24paymentsdk.utils.helpers.CustomDashLine;
import com.jalvorix.b24paymentsdk.utils.helpers.CustomStatusBar;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletCustomView;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletDateHelper;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletSetOpacityColor;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletTextStyleHelper;
import com.jalvorix.b24paymentsdk.utils.helpers.ImageUtils;

/**
 * The receipt gets everything from intent extras and makes no network call. The on-screen receipt
 * and the saved or shared image are filled by the same fillReceipt, so both show the same rows and
 * values.
 */
public class SdkSuccessActivity extends AppCompatActivity {

    /**
     * Row titles in screen order: transaction number, date, merchant, bank reference, amount, fee
     * and total.
     */
    private static final String[] TITLES_KH = {"លេខប្រតិបត្តិការ", "ថ្ងៃធ្វើប្រតិបត្តិការ", "បង់ទៅឲ្យ",
            "លេខសម្គាល់ធនាគារ", "ទឹកប្រាក់", "សេវា", "ទឹកប្រាក់សរុប"};
    /**
     * These are index-matched with TITLES_KH and with the content array in fillReceipt. The loop
     * there indexes all of them by titles.length, and every caller passes seven views.
     */
    private static final String[] TITLES_EN = {"Transaction No.", "Transaction Date", "To Merchant",
            "Bank Ref.", "Amount", "Fee", "Total"};

    private ActivitySdkSuccessBinding binding;

    /**
     * Only "km" selects Khmer text and fonts; any other value gives English.
     */
    private String language;
    /**
     * The transaction and biller are read only in fillReceipt and in the Save handler, which
     * passes the transaction number to downloadInvoice.
     */
    private TransactionInfoModel transactionInfo;
    private BillerModel biller;
    /**
     * The theme's secondary background is used for the status bar, the screen root and the shared
     * image's card.
     */
    private String backgroundColor;
    /**
     * The theme's alert text colour, which defaults to black in light mode and white in dark mode,
     * the contrast of the secondary background used behind the receipt.
     */
    private String textColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivitySdkSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // EdgeToEdge draws under the system bars, so the root is padded by their insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // The order matters. getIntentData sets language, the colours and the models, and
        // applyAppearance and the click handlers read them all.
        getIntentData();
        applyAppearance();
        buttonEvent();
    }

    /**
     * The extras are the ones BottomSheet.showSdkSuccessScreen puts; "is-light-mode" carries the
     * dark-mode flag, as everywhere in the checkout flow.
     */
    private void getIntentData() {
        language = getIntent().getStringExtra("language-code");
        transactionInfo = (TransactionInfoModel) getIntent().getSerializableExtra("transaction-info");
        biller = (BillerModel) getIntent().getSerializableExtra("biller");
        // The boolean read from "is-light-mode" goes in as isDarkMode, defaulting to true. With
        // the extra absent and no config colours, the theme gives a "#1E1E1E" background and
        // "#FFFFFF" text.
        CustomTheme customTheme = CustomTheme.getThemeFromAPI(getIntent().getBooleanExtra("is-light-mode", true),
                (CheckoutPageConfigModel) getIntent().getSerializableExtra("checkout-page-config"));
        backgroundColor = customTheme.getSecondaryBackgroundColor();
        textColor = customTheme.getAlertTextColor();
    }

    private void applyAppearance() {
        // The status bar takes the same colour as the receipt background.
        CustomStatusBar.customStatusBarHex(this, backgroundColor, CustomStatusBar.IconMode.AUTO);
        binding.getRoot().setBackgroundColor(Color.parseColor(backgroundColor));

        // The on-screen copy passes three dashed dividers. The image copy in receiptImage passes
        // two, and fillReceipt draws whatever number it is given.
        fillReceipt(binding.textInvoiceAlreadyPaidSuceess,
                new AppCompatTextView[]{binding.textTranNoTitleSuccess, binding.textTranDateTitleSuccess,
                        binding.textToMerchantTitleSuccess, binding.textBankRefTitleSuccess,
                        binding.textAmountTitleSuccess, binding.textFeeTitleSuccess, binding.textTotalTitleSuccess},
                new AppCompatTextView[]{binding.semicolonTransaction, binding.semicolonTransactionDate,
                        binding.semicolonToMerchant, binding.semicolonBankRef, binding.semicolonAmount,
                        binding.semicolonFee, binding.semicolonTotalAmount},
                new AppCompatTextView[]{binding.textTranNoSuccess, binding.textTranDateSuccess,
                        binding.textToMerchantSuccess, binding.textBankRefSuccess, binding.textAmountSuccess,
                        binding.textFeeSuccess, binding.textTotalAmountSuccess},
                binding.textCurrencySuccess,
                new View[]{binding.dashLineFirstSuccess, binding.dashLinSecondSuccess, binding.dashLineThirdSuccess});

        // Save and Share are styled the same way, with only their Khmer or English labels
        // differing.
        downloadShare(binding.downloadContainerSuceess, binding.imageDownloadSuccess, binding.textDownloadSuccess,
                "រក្សាទុក", "Save");
        downloadShare(binding.shareContainerSuccess, binding.imageShareSuccess, binding.textShareSuccess,
                "ចែករំលែក", "Share");

        // The Done label is always white in either mode, and its background comes from the layout.
        DWalletTextStyleHelper.styleTextView(binding.textButtonDoneSuccess,
                language.equals("km") ? FontFamilyFix.FONT_KH_MEDIUM : FontFamilyFix.FONT_EN_MEDIUM,
                FontSizeFix.BUTTON_TEXT, "#FFFFFF", language.equals("km") ? "យល់ព្រម" : "Done", this);
    }

    /**
     * Fills one copy of the receipt, on screen or in the image layout: the header, each row's
     * title, colon and value, the currency after the total, and the dashed dividers.
     */
    private void fillReceipt(AppCompatTextView header, AppCompatTextView[] titles, AppCompatTextView[] colons,
                             AppCompatTextView[] values, AppCompatTextView currency, View[] dashLines) {
        boolean isKh = language.equals("km");
        DWalletTextStyleHelper.styleTextView(header, isKh ? FontFamilyFix.FONT_KH_BOLD : FontFamilyFix.FONT_EN_BOLD,
                FontSizeFix.CARD_TITLE, textColor, isKh ? "ការទូទាត់ជោគជ័យ" : "Payment Successful", this);

        // The Khmer merchant name is used only when the language is "km" and that name is
        // non-empty. For example, "km" with nameKh "" falls back to getName().
        String merchant = isKh && !biller.getNameKh().isEmpty() ? biller.getNameKh() : biller.getName();
        // Only the date is reformatted, through DWalletDateHelper.formatBackendDateTime; the other
        // values are shown as the transaction carries them.
        String[] content = {transactionInfo.getTranNo(), DWalletDateHelper.formatBackendDateTime(transactionInfo.getTranDate()),
                merchant, transactionInfo.getBankRef(), transactionInfo.getAmountDisplay(),
                transactionInfo.getFeeDisplay(), transactionInfo.getTotalAmountDisplay()};
        // titles.length bounds the loop, so the colon, value and content arrays must each hold at
        // least as many entries.
        for (int i = 0; i < titles.length; i++) {
            labelStyle(titles[i], isKh ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR,
                    isKh ? TITLES_KH[i] : TITLES_EN[i]);
            // The colon always uses the English font, even in Khmer, so every row's colon looks
            // the same.
            labelStyle(colons[i], FontFamilyFix.FONT_EN_REGULAR, ":");
            DWalletTextStyleHelper.styleTextView(values[i], FontFamilyFix.FONT_EN_MEDIUM, FontSizeFix.CONTENT_TEXT,
                    textColor, content[i], this);
        }
        // The currency gets its own view, placed after the total amount.
        DWalletTextStyleHelper.styleTextView(currency, FontFamilyFix.FONT_EN_MEDIUM, FontSizeFix.CONTENT_TEXT,
                textColor, transactionInfo.getCurrency(), this);
        for (View dashLine : dashLines) {
            // The dividers use the text colour at 30% opacity, fainter than the 60% used for
            // labels.
            CustomDashLine.dashLine(this, DWalletSetOpacityColor.opacityColor(textColor, 0.3f), dashLine);
        }
    }

    /**
     * Titles and colons are dimmed to 60% of the text colour.
     */
    private void labelStyle(AppCompatTextView textView, int font, String text) {
        // styleTextView gets the full text colour, and setTextColor afterwards replaces it with
        // the dimmed one. Reversing the two calls would lose the dimming.
        DWalletTextStyleHelper.styleTextView(textView, font, FontSizeFix.CONTENT_TEXT, textColor, text, this);
        textView.setTextColor(DWalletSetOpacityColor.opacityColor(textColor, 0.6f));
    }

    private void downloadShare(View container, AppCompatImageView icon, AppCompatTextView label, String kh, String en) {
        // Each button's rounded container is drawn from the text colour at 0.1f opacity, so it
        // shows against either mode's background.
        DWalletCustomView.setRoundedBackgroundWithShadowOpacity(container, textColor, 20, 0, 0.1f);
        icon.setColorFilter(Color.parseColor(textColor));
        // The label size is fixed at 12 rather than taken from FontSizeFix.
        DWalletTextStyleHelper.styleTextView(label,
                language.equals("km") ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR, 12,
                textColor, language.equals("km") ? kh : en, this);
    }

    /**
     * Inflates the image layout off screen, fills it and lays it out at the on-screen receipt's
     * width before ImageUtils draws it.
     */
    private Bitmap receiptImage() {
        // A fresh off-screen binding is inflated on every tap, so each save or share renders the
        // current values.
        DownloadShareSuccessImageLayoutBinding image = DownloadShareSuccessImageLayoutBinding.inflate(getLayoutInflater());
        // The image card gets the on-screen background colour, so the picture matches the screen
        // in either mode.
        image.getRoot().setCardBackgroundColor(Color.parseColor(backgroundColor));
        fillReceipt(image.textInvoiceAlreadyPaidShare,
                new AppCompatTextView[]{image.textTranNoTitleShare, image.textTranDateTitleShare,
                        image.textToMerchantTitleShare, image.textBankRefTitleShare, image.textAmountTitleShare,
                        image.textFeeTitleShare, image.textTotalTitleShare},
                new AppCompatTextView[]{image.semicolonTranShare, image.semicolonTranDateShare,
                        image.semicolonToMerchantShare, image.semicolonBankRefShare, image.semicolonAmountShare,
                        image.semicolonFeeShare, image.semicolonTotalAmountShare},
                new AppCompatTextView[]{image.textTranNoShare, image.textTranDateShare, image.textToMerchantShare,
                        image.textBankRefShare, image.textAmountShare, image.textFeeShare, image.textTotalAmountShare},
                image.textCurrencyShare,
                new View[]{image.dashLineFirstShare, image.dashLinSecondShare});
        View root = image.getRoot();
        // The width is set EXACTLY to successContainer's current width, and the height is
        // UNSPECIFIED so the card grows to fit its rows. This relies on the screen having been
        // laid out, which it has by the time a button is tapped.
        root.measure(View.MeasureSpec.makeMeasureSpec(binding.successContainer.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The view is never attached to a window, so this explicit layout at its measured size is
        // what lets ImageUtils draw it at all.
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        return ImageUtils.convertLayoutToImage(root);
    }

    private void buttonEvent() {
        binding.buttonDoneSuccess.setOnClickListener(view -> finish());
        // Share renders a new bitmap on every tap and hands it to ImageUtils.shareInvoice.
        binding.shareContainerSuccess.setOnClickListener(view -> ImageUtils.shareInvoice(this, receiptImage()));
        binding.downloadContainerSuceess.setOnClickListener(view -> {
            // The success snackbar appears only when downloadInvoice returns true; a false return
            // shows nothing.
            if (ImageUtils.downloadInvoice(this, receiptImage(), transactionInfo.getTranNo())) {
                DWalletCustomView.showSnackbar(this,
                        binding.snackbarSuccessContainer,
                        "រូបភាពត្រូវបានរក្សាទុកក្នុងរូបថត!",
                        "The image has been saved to the gallery!",
                        Color.parseColor(DefaultAppearance.BG_SUCCESS),
                        DefaultAppearance.getSecondaryLabelColor(),
                        R.drawable.check_circle_24px,
                        "#30D39C",
                        language
                );
            }
        });
    }
}
