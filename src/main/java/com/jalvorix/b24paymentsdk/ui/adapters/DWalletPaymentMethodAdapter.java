/*
 * Renders payment methods as cards in a RecyclerView and reports a tapped card to
 * OnPaymentMethodClickListener. Each bind restyles the card from DefaultAppearance: the title, and
 * a subtitle in Khmer or English by language code. It also sets a marker for the default method
 * and a logo loaded with Picasso or a bundled icon chosen by type. Finally it shows either an
 * inactive tag or a transparent overlay, depending on status. The list, listener and language are
 * fixed at construction, and the card fades in on every bind.
 */
package com.jalvorix.b24paymentsdk.ui.adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvorix.b24paymentsdk.R;
import com.jalvorix.b24paymentsdk.local.DefaultAppearance;
import com.jalvorix.b24paymentsdk.model.instantPaymentMethod.DWalletPaymentMethod;
import com.jalvorix.b24paymentsdk.utils.constants.FontFamilyFix;
import com.jalvorix.b24paymentsdk.utils.constants.FontSizeFix;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletCustomView;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletSetOpacityColor;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletTextStyleHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DWalletPaymentMethodAdapter extends RecyclerView.Adapter<DWalletPaymentMethodAdapter.PaymentMethodViewHolder> {

    private List<DWalletPaymentMethod> itemList;
    private OnPaymentMethodClickListener clickListener;
    /**
     * Language code compared against "km" to choose Khmer text and fonts; any other value selects
     * English.
     */
    private String language;

    public interface OnPaymentMethodClickListener {
        void OnPaymentMethodClick(DWalletPaymentMethod method);
    }

    public DWalletPaymentMethodAdapter(List<DWalletPaymentMethod> itemList, OnPaymentMethodClickListener clickListener, String lang) {
        this.itemList = itemList;
        this.clickListener = clickListener;
        this.language = lang;
    }

    @NonNull
    @Override
    public PaymentMethodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_method_card, parent, false);
        return new PaymentMethodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentMethodViewHolder holder, int position) {

        DWalletPaymentMethod item = itemList.get(position);

        // card container styling
        DWalletCustomView.setRoundedBackgroundWithShadow(holder.itemCardContainer, DefaultAppearance.getCardColor(), 20f, 8f);
        DWalletCustomView.setRoundedBackground(holder.bgIcon, DefaultAppearance.getPrimaryColor() ,20f);

        // title styling
        String title = item.getTitle();
        DWalletTextStyleHelper.styleTextView(holder.title, FontFamilyFix.FONT_EN_MEDIUM, FontSizeFix.CARD_TITLE, DefaultAppearance.getPrimaryLabelColor(), title, holder.itemView.getContext());

        //subTitle styling
        String subTitle = language.equals("km") && !item.getSubTitleKh().isEmpty() ? item.getSubTitleKh() : item.getSubTitle();
        // The Khmer subtitle and the Khmer font are used together only when the language is "km"
        // and the Khmer subtitle is non-empty. Otherwise both fall back to English, so a card
        // never pairs Khmer text with the English font or the reverse.
        DWalletTextStyleHelper.styleTextView(holder.subTitle, language.equals("km") && !item.getSubTitleKh().isEmpty() ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR, FontSizeFix.CARD_SUB_TITLE, DefaultAppearance.getPrimaryLabelColor(), subTitle, holder.itemView.getContext()) ;
        // Overrides the color styleTextView just set, dimming the subtitle to 80% opacity.
        holder.subTitle.setTextColor(DWalletSetOpacityColor.opacityColor(DefaultAppearance.getPrimaryLabelColor(), 0.8f));

        // default payment method marker
        holder.defaultIcon.setVisibility(View.VISIBLE);
        // The marker is first made visible and then hidden, so a recycled holder does not keep the
        // previous item's state. It stays only for a default method that is not inactive.
        // INVISIBLE rather than GONE keeps its space, so card layouts line up.
        if(!item.isDefault() || item.getStatus().equals("inactive")){
            holder.defaultIcon.setVisibility(View.INVISIBLE);
        }
        String defaultIconColor = DefaultAppearance.getPrimaryColor();

        // A null primary color falls back to Color.BLUE for the marker tint.
        holder.defaultIcon.setColorFilter(defaultIconColor!= null? Color.parseColor(defaultIconColor) : Color.BLUE);

        // icon of pm
        if (!item.getLogo().isEmpty()) {
            // set transparent
            holder.bgIcon.setBackgroundColor(Color.TRANSPARENT);

            // With a logo URL, the icon background goes transparent and the image is stretched to
            // MATCH_PARENT in both directions, so the remote image fills the whole icon area.
            // Picasso shows the placeholder until the image loads.
            ViewGroup.LayoutParams param = holder.logo.getLayoutParams();

            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            param.height = ViewGroup.LayoutParams.MATCH_PARENT;

            holder.logo.setLayoutParams(param);
            // A recycled holder may still carry the bundled icon's tint.
            holder.logo.setImageTintList(null);

            Picasso.get()
                    .load(item.getLogo())
                    .placeholder(R.drawable.placeholder_image)
                    .into(holder.logo);
        } else {
            // default pm icon; a logo still loading for the holder's previous item is dropped
            Picasso.get().cancelRequest(holder.logo);
            holder.bgIcon.setPadding(20,20,20,20);
            // Without a logo, the icon area gets 20 px padding on its primary-colored background
            // and a bundled drawable chosen by type: one for "wallet" in any case, one for
            // "card-on-file", and a third for every other type. Each is tinted with the on-primary
            // color, or white if that color is null.
            String onPrimaryColor = DefaultAppearance.getOnPrimaryColor();

            if(item.getType().equalsIgnoreCase("wallet")){
                Drawable icon = holder.itemView.getContext().getDrawable(R.drawable.account_balance_wallet_24px);
                if(icon != null){
                    holder.logo.setImageDrawable(icon);
                    holder.logo.setImageTintList(ColorStateList.valueOf(onPrimaryColor!= null? Color.parseColor(onPrimaryColor) : Color.WHITE));
                }

            }else if(item.getType().equals("card-on-file")){
                Drawable icon = holder.itemView.getContext().getDrawable(R.drawable.credit_card_24px);
                if(icon != null){
                    holder.logo.setImageDrawable(icon);
                    holder.logo.setImageTintList(ColorStateList.valueOf(onPrimaryColor!= null? Color.parseColor(onPrimaryColor) : Color.WHITE));
                }
            }else{
                Drawable icon = holder.itemView.getContext().getDrawable(R.drawable.account_balance_24px);
                if(icon != null){
                    holder.logo.setImageDrawable(icon);
                    holder.logo.setImageTintList(ColorStateList.valueOf(onPrimaryColor!= null? Color.parseColor(onPrimaryColor) : Color.WHITE));
                }
            }
        }

        // container overlay on disabled card
        if(item.getStatus().equals("inactive")){
            // Inactive methods show a tag filled with the danger color and the overlay views are
            // removed from layout. The tag's label and font are chosen by language alone, without
            // the subtitle's non-empty check.
            holder.inactiveContainer.setVisibility(View.VISIBLE);

            DWalletTextStyleHelper.styleTextView(holder.inactiveText, language.equals("km") ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR , 12f, DefaultAppearance.getOnPrimaryColor(), language.equals("km") ? "បិទដំណើរការ" : "Inactive", holder.itemView.getContext());
            String tagTextColor = DefaultAppearance.getOnPrimaryColor();

            holder.inactiveText.setTextColor(tagTextColor != null ? Color.parseColor(tagTextColor) : Color.WHITE);
            DWalletCustomView.setRoundedBackground(holder.inactiveContainer,DefaultAppearance.getDangerColor(), 12f);

            holder.overlayContainer.setVisibility(View.GONE);
            holder.overlayTitle.setVisibility(View.GONE);
            holder.overlayIcon.setVisibility(View.GONE);
        }else{
            // Active methods hide the tag, while the overlay views stay in layout but are made
            // fully transparent, including the overlay icon's drawable tint.
            holder.inactiveContainer.setVisibility(View.GONE);

            holder.overlayContainer.setBackgroundColor(Color.TRANSPARENT);
            holder.overlayTitle.setTextColor(Color.TRANSPARENT);
            holder.overlayIcon.getDrawable().setTint(Color.TRANSPARENT);
        }

        // The card starts fully transparent and fades in over 50 ms, which repeats on every bind,
        // including rebinds of a card already on screen.
        holder.itemView.setAlpha(0f);
        holder.itemView.animate()
                .alpha(1f)
                .setDuration(50)
                .start();

        // The item captured at this bind is what the listener receives on tap.
        holder.itemView.setOnClickListener(v -> clickListener.OnPaymentMethodClick(item));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Looks up every card view once per holder by id, so each bind only restyles them.
     */
    class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView logo, defaultIcon, overlayIcon;
        private AppCompatTextView title, subTitle, overlayTitle, inactiveText;
        private FrameLayout itemCardContainer, bgIcon, overlayContainer, inactiveContainer;

        public PaymentMethodViewHolder(@NonNull View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.payment_method_icon);
            title = itemView.findViewById(R.id.payment_method_title);
            subTitle = itemView.findViewById(R.id.pm_sub_title);
            defaultIcon = itemView.findViewById(R.id.payment_method_default_icon);
            itemCardContainer = itemView.findViewById(R.id.payment_method_item_card);
            bgIcon = itemView.findViewById(R.id.payment_method_bg_icon);

            overlayContainer = itemView.findViewById(R.id.pm_container_overlay);
            overlayIcon = itemView.findViewById(R.id.pm_overlay_icon);
            overlayTitle = itemView.findViewById(R.id.pm_overlay_title);

            inactiveContainer = itemView.findViewById(R.id.in_active_container);
            inactiveText = itemView.findViewById(R.id.in_active_text);
        }
    }
}
