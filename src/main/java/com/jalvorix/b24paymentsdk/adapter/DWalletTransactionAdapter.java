/*
 * Binds a list of wallet transactions to RecyclerView rows, each showing the formatted transaction
 * date, a description in Khmer or English, a signed amount and a direction icon. The row's colors
 * come from DefaultAppearance at bind time, so a row picks up whatever appearance is current when
 * it is bound. A transaction whose type is exactly "wallet_topup" is shown as incoming in the
 * primary color. Every other type is shown as outgoing in the danger color with a leading minus
 * sign. Tapping a row hands its Transaction to the listener given to the constructor.
 */
package com.jalvorix.b24paymentsdk.adapter;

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
import com.jalvorix.b24paymentsdk.helper.DWalletCustomView;
import com.jalvorix.b24paymentsdk.helper.DWalletDateHelper;
import com.jalvorix.b24paymentsdk.helper.DWalletSetOpacityColor;
import com.jalvorix.b24paymentsdk.helper.DWalletTextStyleHelper;
import com.jalvorix.b24paymentsdk.local.DefaultAppearance;
import com.jalvorix.b24paymentsdk.model.conts.FontFamilyFix;
import com.jalvorix.b24paymentsdk.model.conts.FontSizeFix;
import com.jalvorix.b24paymentsdk.model.instantPaymetMethodDetail.Transaction;

import java.util.List;

/**
 * The adapter keeps the caller's list by reference and does not copy it, so callers who change the
 * list must notify the adapter.
 */
public class DWalletTransactionAdapter extends RecyclerView.Adapter<DWalletTransactionAdapter.TransactionViewHolder>{

    /**
     * Read by position in onBindViewHolder and sized in getItemCount, so it must be non-null.
     */
    private List<Transaction> transactions;
    /**
     * Compared with "km" on every bind, so it must be non-null; any other value, including an
     * empty string, selects the English description.
     */
    private String language;
    /**
     * Called with the bound Transaction when a row is tapped; it must be non-null by the time a
     * row is clicked.
     */
    private OnTransactionItemClickListener clickListener;

    public DWalletTransactionAdapter(List<Transaction> transactions, String language, OnTransactionItemClickListener clickListener) {
        this.transactions = transactions;
        this.language = language;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout params of the row root resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_items, parent, false);
        return new TransactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionViewHolder holder, int position) {

       // The date, description, amount, icon and tap target are all taken from this one item, so
       // they always describe the same transaction.
       Transaction data = transactions.get(position);

        DWalletTextStyleHelper.styleTextView(holder.title, FontFamilyFix.FONT_EN_MEDIUM, FontSizeFix.TRAN_TEXT,
                DefaultAppearance.getPrimaryLabelColor(), DWalletDateHelper.formatBackendDateTime(data.getTranDate()), holder.itemView.getContext()
        );

        // Selects the Khmer description only for the exact code "km"; otherwise the English one is
        // used.
        DWalletTextStyleHelper.styleTextView(holder.subTitle,FontFamilyFix.FONT_EN_REGULAR, FontSizeFix.TRAN_TYPE_TEXT,
                DefaultAppearance.getPrimaryLabelColor(),language.equals("km") ? data.getDescriptionKm() : data.getDescriptionEn() , holder.itemView.getContext());
        //set opacity 0.4
        holder.subTitle.setTextColor(DWalletSetOpacityColor.opacityColor(DefaultAppearance.getPrimaryLabelColor(),0.4f) );
        // getTranType() must be non-null. Only an exact, case-sensitive "wallet_topup" takes the
        // incoming branch; every other value falls to the outgoing branch.
        if(data.getTranType().equals("wallet_topup")){

            // The amount text is shown unchanged, without a sign, for top-ups.
            DWalletTextStyleHelper.styleTextView( holder.amount, FontFamilyFix.FONT_EN_MEDIUM, FontSizeFix.CARD_TITLE, DefaultAppearance.getPrimaryColor(),data.getAmountDisplay(), holder.itemView.getContext());
            DWalletCustomView.setRoundedBackgroundWithShadowOpacity(holder.bgIcon,DefaultAppearance.getPrimaryColor(),100,0,0.1f);
            Drawable drawable = holder.itemView.getContext().getDrawable(R.drawable.call_received_24px);
            if (drawable != null) {
                holder.icon.setImageDrawable(drawable);
                // Blue is used only if the primary color is null. A non-null value that is not a
                // valid color string makes Color.parseColor throw.
                int color = Color.BLUE;
                String defaultAppearanceColorPrimary = DefaultAppearance.getPrimaryColor();
                if(defaultAppearanceColorPrimary != null){
                    color = Color.parseColor(defaultAppearanceColorPrimary);
                }
                holder.icon.setColorFilter(color);
            }
        }else{
                // The minus sign is prepended to the display string, so an amountDisplay of
                // "10.00" is shown as "-10.00".
                DWalletTextStyleHelper.styleTextView( holder.amount, FontFamilyFix.FONT_EN_MEDIUM, FontSizeFix.CARD_TITLE, DefaultAppearance.getDangerColor(),"-"+data.getAmountDisplay(), holder.itemView.getContext());
                DWalletCustomView.setRoundedBackgroundWithShadowOpacity(holder.bgIcon,DefaultAppearance.getDangerColor(),100,0,0.1f);
                Drawable drawable = holder.itemView.getContext().getDrawable(R.drawable.north_west_24px);
                if (drawable != null) {
                    holder.icon.setImageDrawable(drawable);
                    // Red is the fallback when the danger color is null, mirroring the blue
                    // fallback in the top-up branch.
                    int color = Color.RED;
                    String defaultAppearanceColorDanger = DefaultAppearance.getDangerColor();
                    if(defaultAppearanceColorDanger != null){
                        color = Color.parseColor(defaultAppearanceColorDanger);
                    }
                    holder.icon.setColorFilter(color);
                }
            }
        //bottom line
        holder.bottomLine.setBackgroundColor(DWalletSetOpacityColor.opacityColor(DefaultAppearance.getScreenBgColor(),0.5f));
        // The lambda captures this bind's Transaction, and rebinding a recycled holder replaces
        // the listener, so a tap always reports the row's current item.
        holder.itemView.setOnClickListener(view -> clickListener.onItemClick(data));
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * The holder looks up its child views once per inflated row so that binding does no
     * findViewById calls.
     */
    class TransactionViewHolder extends RecyclerView.ViewHolder{

        private AppCompatImageView icon;
        private AppCompatTextView title, subTitle, amount;

        private FrameLayout bgIcon;

        private View bottomLine;
        public TransactionViewHolder(@NonNull View itemView) {
            super(itemView);

            bgIcon = itemView.findViewById(R.id.tran_bg_icon);
            icon = itemView.findViewById(R.id.tran_icon_type);
            title = itemView.findViewById(R.id.tran_tran_date);
            subTitle = itemView.findViewById(R.id.tran_tran_type);
            amount = itemView.findViewById(R.id.tran_tran_amount);
            bottomLine = itemView.findViewById(R.id.apm_bottom_line);
        }
    }

    /**
     * Implemented by the adapter's user to receive the tapped transaction.
     */
    public interface OnTransactionItemClickListener{
        void onItemClick(Transaction transaction);
    }
}
