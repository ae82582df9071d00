/*
 * Renders the payment method types a customer can add as main_payment_method_card rows and reports
 * a tapped row to OnPaymentMethodTypeClickListener. Each row shows the Khmer or English title by
 * language and the type's logo, or a bundled icon chosen by type, on a primary-colored background.
 */
package com.jalvorix.b24paymentsdk.ui.adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvorix.b24paymentsdk.R;
import com.jalvorix.b24paymentsdk.databinding.MainPaymentMethodCardBinding;
import com.jalvorix.b24paymentsdk.local.DefaultAppearance;
import com.jalvorix.b24paymentsdk.model.availablePaymentMethodType.AvailablePaymentMethodType;
import com.jalvorix.b24paymentsdk.utils.constants.FontFamilyFix;
import com.jalvorix.b24paymentsdk.utils.constants.FontSizeFix;
import com.jalvorix.b24paymentsdk.utils.constants.InstantPMType;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletCustomView;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletTextStyleHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The adapter keeps the list it is given and never changes it. New data needs a new adapter, as
 * MainPaymentMethodsActivity builds on each load, or a notify call.
 */
public class DWalletPaymentMethodTypeAdapter extends RecyclerView.Adapter<DWalletPaymentMethodTypeAdapter.TypeViewHolder> {

    private List<AvailablePaymentMethodType> itemList;
    /**
     * Set once in the constructor, and each bound row's click is sent to it.
     */
    private OnPaymentMethodTypeClickListener clickListener;
    /**
     * Only "km" can select Khmer titles; any other value gives English.
     */
    private String language;

    public interface OnPaymentMethodTypeClickListener {
        void onPaymentMethodTypeClick(AvailablePaymentMethodType type);
    }

    public DWalletPaymentMethodTypeAdapter(List<AvailablePaymentMethodType> itemList, OnPaymentMethodTypeClickListener clickListener, String lang) {
        this.itemList = itemList;
        this.clickListener = clickListener;
        this.language = lang;
    }

    @NonNull
    @Override
    public TypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TypeViewHolder(MainPaymentMethodCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TypeViewHolder holder, int position) {
        AvailablePaymentMethodType item = itemList.get(position);
        MainPaymentMethodCardBinding card = holder.card;

        // The card and icon backgrounds are redrawn on every bind because holders are recycled.
        // This also restores the primary icon background on a holder that last showed a logo and
        // was made transparent below.
        DWalletCustomView.setRoundedBackgroundWithShadow(card.mainPaymentMethodContainer, DefaultAppearance.getCardColor(), 20f, 8f);
        DWalletCustomView.setRoundedBackground(card.mainPaymentMethodBgIcon, DefaultAppearance.getPrimaryColor(), 20f);

        // Khmer title and font only when the language is "km" and a Khmer title exists
        boolean isKhmer = language.equals("km") && !item.getTitleKh().isEmpty();
        DWalletTextStyleHelper.styleTextView(card.mainPaymentMethodTitle, isKhmer ? FontFamilyFix.FONT_KH_MEDIUM : FontFamilyFix.FONT_EN_MEDIUM, FontSizeFix.CARD_TITLE, DefaultAppearance.getPrimaryLabelColor(), isKhmer ? item.getTitleKh() : item.getTitle(), holder.itemView.getContext());

        // A non-empty logo URL clears the icon background and loads the image with Picasso,
        // showing the placeholder until it arrives.
        if (!item.getLogo().isEmpty()) {
            card.mainPaymentMethodBgIcon.setBackgroundColor(Color.TRANSPARENT);
            Picasso.get().load(item.getLogo()).placeholder(R.drawable.placeholder_image).into(card.mainPaymentMethodIcon);
        } else {
            // Without a logo, WALLET gets the wallet icon, CARD the card icon, and any other type
            // the bank icon.
            int icon = item.getType().equals(InstantPMType.WALLET) ? R.drawable.account_balance_wallet_24px
                    : item.getType().equals(InstantPMType.CARD) ? R.drawable.credit_card_24px : R.drawable.account_balance_24px;
            card.mainPaymentMethodIcon.setImageResource(icon);
            String onPrimaryColor = DefaultAppearance.getOnPrimaryColor();
            // The icon is tinted with the on-primary colour, or white when that colour is null.
            card.mainPaymentMethodIcon.setImageTintList(ColorStateList.valueOf(onPrimaryColor != null ? Color.parseColor(onPrimaryColor) : Color.WHITE));
        }

        // The lambda captures the item bound here, so a recycled row always reports the type it
        // currently shows.
        holder.itemView.setOnClickListener(v -> clickListener.onPaymentMethodTypeClick(item));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * The holder keeps its binding so onBindViewHolder can reach the card views directly.
     */
    static class TypeViewHolder extends RecyclerView.ViewHolder {
        private final MainPaymentMethodCardBinding card;

        TypeViewHolder(@NonNull MainPaymentMethodCardBinding card) {
            super(card.getRoot());
            this.card = card;
        }
    }
}
