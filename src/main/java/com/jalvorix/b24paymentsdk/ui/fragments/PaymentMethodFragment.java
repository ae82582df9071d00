/*
 * The checkout sheet's content: lists the bank payment methods that B24PaymentSdk stored in
 * "my-sharepreference", each with its logo, its name and, when the transaction says to display
 * fees, its fee, in the stored language and the checkout theme's colours. Tapping a bank tells the
 * parent BottomSheet that a payment app is being launched and opens the bank's link through
 * DeeplinkLauncher; the close button dismisses the sheet. It makes no request of its own, so it
 * never reports loading.
 */
package com.jalvorix.b24paymentsdk.ui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvorix.b24paymentsdk.databinding.CardPaymentMethodItemLayoutBinding;
import com.jalvorix.b24paymentsdk.databinding.PaymentMethodFragmentLayoutBinding;
import com.jalvorix.b24paymentsdk.model.BankPaymentMethodModel;
import com.jalvorix.b24paymentsdk.model.CheckoutPageConfigModel;
import com.jalvorix.b24paymentsdk.model.TransactionInfoModel;
import com.jalvorix.b24paymentsdk.theme.CustomTheme;
import com.jalvorix.b24paymentsdk.ui.bottomsheets.BottomSheet;
import com.jalvorix.b24paymentsdk.utils.constants.FontFamilyFix;
import com.jalvorix.b24paymentsdk.utils.constants.FontSizeFix;
import com.jalvorix.b24paymentsdk.utils.helpers.B24ImageLoader;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletCustomView;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletSetOpacityColor;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletTextStyleHelper;
import com.jalvorix.b24paymentsdk.utils.helpers.DeeplinkLauncher;
import com.jalvorix.b24paymentsdk.utils.helpers.SharePreferenceCustom;

import java.util.Arrays;
import java.util.List;

public class PaymentMethodFragment extends Fragment {

    private PaymentMethodFragmentLayoutBinding binding;
    private List<BankPaymentMethodModel> bankPaymentMethods;
    private TransactionInfoModel transactionInfo;
    private String language;
    /**
     * Text colour on the sheet: the theme's alert text colour, which defaults to black in light
     * mode and white in dark mode, the contrast of the sheet's secondary background.
     */
    private String textColor;

    /**
     * Read by BottomSheet to block dismissal during a request. This fragment sends none.
     */
    public boolean isApiLoading() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PaymentMethodFragmentLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getSharePreference(requireContext());

        DWalletTextStyleHelper.styleTextView(binding.textPaymentMethod,
                language.equals("km") ? FontFamilyFix.FONT_KH_BOLD : FontFamilyFix.FONT_EN_BOLD,
                FontSizeFix.TOOLBAR_TITLE, textColor,
                language.equals("km") ? "មធ្យោបាយទូទាត់ប្រាក់" : "Payment methods", requireContext());
        binding.closeButton.setColorFilter(Color.parseColor(textColor));
        binding.closeButtonContainer.setOnClickListener(v -> ((BottomSheet) requireParentFragment()).dismiss());

        binding.recyclerPaymentMethod.setAdapter(new BankAdapter());
    }

    /**
     * The keys are the ones B24PaymentSdk writes just before it shows the sheet.
     */
    private void getSharePreference(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("my-sharepreference", Context.MODE_PRIVATE);
        language = preferences.getString("language-code", "");
        bankPaymentMethods = Arrays.asList(SharePreferenceCustom.converJsonToObject(
                preferences.getString("bank-payment-method", "[]"), BankPaymentMethodModel[].class));
        transactionInfo = SharePreferenceCustom.converJsonToObject(
                preferences.getString("transaction-info", ""), TransactionInfoModel.class);
        CheckoutPageConfigModel pageConfig = SharePreferenceCustom.converJsonToObject(
                preferences.getString("checkout-page-config", ""), CheckoutPageConfigModel.class);
        textColor = CustomTheme.getThemeFromAPI(preferences.getBoolean("is-light-mode", true), pageConfig).getAlertTextColor();
    }

    /**
     * Tells the sheet first, so its onResume verifies the payment when the user comes back.
     */
    private void onBankClick(BankPaymentMethodModel bank) {
        ((BottomSheet) requireParentFragment()).notifyPaymentAppLaunched();
        DeeplinkLauncher.open(requireContext(), bank.getLink());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private class BankAdapter extends RecyclerView.Adapter<BankAdapter.BankViewHolder> {

        @NonNull
        @Override
        public BankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BankViewHolder(CardPaymentMethodItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BankViewHolder holder, int position) {
            BankPaymentMethodModel bank = bankPaymentMethods.get(position);
            CardPaymentMethodItemLayoutBinding item = holder.item;
            Context context = item.getRoot().getContext();
            boolean isKh = language.equals("km");

            // The card is the text colour at 5% opacity, so it stands out from the sheet in both
            // modes.
            DWalletCustomView.setRoundedBackgroundWithShadowOpacity(item.containerBankItemSecondLayer,
                    textColor, 20f, 0f, 0.05f);
            item.addToFavoriteContainer.setVisibility(View.GONE);

            DWalletTextStyleHelper.styleTextView(item.textBankName,
                    isKh && !bank.getNameKh().isEmpty() ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_MEDIUM,
                    FontSizeFix.CARD_TITLE, textColor,
                    isKh && !bank.getNameKh().isEmpty() ? bank.getNameKh() : bank.getName(), context);

            // The tag ties the logo request to this bind, so a recycled holder ignores the logo of
            // the bank it showed before.
            item.imageBankIcon.setTag(bank.getLogo());
            B24ImageLoader.getInstance(context).image(bank.getLogo(), bitmap -> {
                if (bitmap != null && bank.getLogo().equals(item.imageBankIcon.getTag())) {
                    item.imageBankIcon.setImageBitmap(bitmap);
                }
            });

            item.containerFee.setVisibility(transactionInfo.isDisplayFee() ? View.VISIBLE : View.GONE);
            feeStyle(context, item.textPaymentServiceTitle, isKh ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR,
                    isKh ? "សេវា" : "Fee");
            feeStyle(context, item.textSemicolon, FontFamilyFix.FONT_EN_REGULAR, ":");
            feeStyle(context, item.textPaymentServiceAmount, FontFamilyFix.FONT_EN_MEDIUM, bank.getFeeDisplay());

            holder.itemView.setOnClickListener(v -> onBankClick(bank));
        }

        /**
         * Fee texts are smaller and dimmed to 60% of the text colour.
         */
        private void feeStyle(Context context, AppCompatTextView textView, int font, String text) {
            DWalletTextStyleHelper.styleTextView(textView, font, FontSizeFix.TRAN_TYPE_TEXT, textColor, text, context);
            textView.setTextColor(DWalletSetOpacityColor.opacityColor(textColor, 0.6f));
        }

        @Override
        public int getItemCount() {
            return bankPaymentMethods.size();
        }

        class BankViewHolder extends RecyclerView.ViewHolder {
            private final CardPaymentMethodItemLayoutBinding item;

            BankViewHolder(CardPaymentMethodItemLayoutBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }
    }
}
