/*
 * Shows preset amounts as selectable rows, with one row highlighted at a time and reported to a
 * listener. The constructor reports the first item at once, so the caller has a selection before
 * any tap. onBindViewHolder formats each amount by currency and paints the selected row in the
 * primary colour. A tap stores the row index, redraws every row and passes the tapped item to the
 * listener, while AmountViewHolder holds the views that binding restyles.
 */
package com.jalvorix.b24paymentsdk.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvorix.b24paymentsdk.R;
import com.jalvorix.b24paymentsdk.helper.DWalletCustomView;
import com.jalvorix.b24paymentsdk.helper.DWalletTextStyleHelper;
import com.jalvorix.b24paymentsdk.local.DefaultAppearance;
import com.jalvorix.b24paymentsdk.model.AmountItem;
import com.jalvorix.b24paymentsdk.model.conts.FontSizeFix;

import java.text.DecimalFormat;
import java.util.List;

public class DWalletAmountAdapter extends RecyclerView.Adapter<DWalletAmountAdapter.AmountViewHolder> {

    private List<AmountItem> amount;
    /**
     * Index of the highlighted row; it starts at 0, so the first amount is selected, matching the
     * item the constructor reports.
     */
    private int selectedPosition = 0;
    private String currency;
    private OnAmountSelectedListener listener;

    public interface OnAmountSelectedListener {
        void onAmountSelected(AmountItem item);
    }

    public DWalletAmountAdapter(List<AmountItem> amount, String currency, OnAmountSelectedListener listener) {
        this.amount = amount;
        this.currency = currency;
        this.listener = listener;
        // An empty or null list reports nothing; otherwise the item at index 0 is reported
        // immediately, before any row is bound.
        if (amount != null && !amount.isEmpty()) {
            listener.onAmountSelected(amount.get(selectedPosition));
        }
    }

    @NonNull
    @Override
    public AmountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.amout_layout, parent, false);
        return new AmountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AmountViewHolder holder, @SuppressLint("RecyclerView") int position) {
        AmountItem amountItem = amount.get(position);

        // KHR amounts get thousands grouping and no decimals, e.g. 12500 becomes 12,500 where the
        // default locale groups with commas; other currencies show the value's plain string form.
        if (currency.equals("KHR")) {
            DecimalFormat decimalFormat = new DecimalFormat("#,###");
            String amountFormat = decimalFormat.format(amountItem.getAmount());

            DWalletTextStyleHelper.styleTextView(
                    holder.amount,
                    R.font.roboto_medium,
                    FontSizeFix.BUTTON_TEXT,
                    DefaultAppearance.getPrimaryLabelColor(),
                    amountFormat,
                    holder.itemView.getContext()
            );
        } else {

            DWalletTextStyleHelper.styleTextView(
                    holder.amount,
                    R.font.roboto_medium,
                    FontSizeFix.BUTTON_TEXT,
                    DefaultAppearance.getPrimaryLabelColor(),
                    amountItem.getAmount()+"",
                    holder.itemView.getContext()
            );
        }

        // The background colour marks the selection, and the selected row also takes the
        // on-primary text colour so it reads against the primary background.
        if (position == selectedPosition) {
            DWalletCustomView.setRoundedBackground(holder.amountContainer, DefaultAppearance.getPrimaryColor(), 20);
            holder.amount.setTextColor(Color.parseColor(DefaultAppearance.getOnPrimaryColor()));
        } else {
            DWalletCustomView.setRoundedBackground(holder.amountContainer, DefaultAppearance.getCardColor(), 20);
        }

        // The lambda captures this bind's position; notifyDataSetChanged rebinds all rows so the
        // old selection is repainted with the card colour before the listener hears of the new
        // item.
        holder.itemView.setOnClickListener(v -> {
            selectedPosition = position;
            notifyDataSetChanged();
            listener.onAmountSelected(amountItem);
        });
    }

    @Override
    public int getItemCount() {
        return amount.size();
    }

    public class AmountViewHolder extends RecyclerView.ViewHolder {

        private LinearLayoutCompat amountContainer;
        private AppCompatTextView amount;

        public AmountViewHolder(@NonNull View itemView) {
            super(itemView);
            amountContainer = itemView.findViewById(R.id.amount_container);
            amount = itemView.findViewById(R.id.amount_value);
        }
    }
}
