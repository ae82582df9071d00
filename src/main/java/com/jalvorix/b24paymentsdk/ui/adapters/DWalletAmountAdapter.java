/*
 * Shows a list of amounts as pill-shaped chips in a RecyclerView, with at most one chip
 * highlighted. The highlighted position lives in selectedPosition. The tap handler,
 * selectByPosition and clearSelection all change it, then call notifyItemChanged on the old and
 * new rows so onBindViewHolder redraws both with the right colors. Only construction and a tap
 * report a choice through OnAmountSelectedListener; the two public selection methods change the
 * highlight without telling it.
 */
package com.jalvorix.b24paymentsdk.ui.adapters;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvorix.b24paymentsdk.R;
import com.jalvorix.b24paymentsdk.local.DefaultAppearance;
import com.jalvorix.b24paymentsdk.model.AmountItem;
import com.jalvorix.b24paymentsdk.utils.constants.FontFamilyFix;
import com.jalvorix.b24paymentsdk.utils.constants.FontSizeFix;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletSetOpacityColor;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletTextStyleHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class DWalletAmountAdapter extends RecyclerView.Adapter<DWalletAmountAdapter.AmountViewHolder> {

    private final List<AmountItem> amount;
    /**
     * Index of the highlighted chip, or NO_POSITION when none is highlighted; onBindViewHolder
     * compares each position against it to choose the colors.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    private final OnAmountSelectedListener listener;
    private final String currency;

    public interface OnAmountSelectedListener {
        void onAmountSelected(AmountItem amount);
    }

    public DWalletAmountAdapter(List<AmountItem> amount, String currency, OnAmountSelectedListener listener) {
        this.amount = amount;
        this.currency = currency;
        this.listener = listener;

        // Notify parent of initially selected amount
        if (amount != null && !amount.isEmpty()) {
            // The first amount is preselected and reported at once, so the listener runs inside
            // the constructor, before the caller holds the adapter instance. A null or empty list
            // leaves nothing selected and calls nothing.
            selectedPosition = 0;
            if (listener != null) {
                listener.onAmountSelected(amount.get(0));
            }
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

        // amount set text
        String formattedAmount;

        // KHR amounts get thousands grouping and no fractional digits, with US symbols so the
        // separator is a comma whatever the device locale; for example 10000 is shown as 10,000.
        // Any other currency uses the plain String.valueOf form.
        if(currency.equals("KHR")){
            DecimalFormat df = new DecimalFormat("#,###");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.US));

            formattedAmount = df.format(amountItem.getAmount());
        }else{
            formattedAmount = String.valueOf(amountItem.getAmount());
        }

        DWalletTextStyleHelper.styleTextView(holder.amount, FontFamilyFix.FONT_EN_MEDIUM, FontSizeFix.TRAN_TEXT, DefaultAppearance.getPrimaryLabelColor(), formattedAmount, holder.itemView.getContext());

        // Bg Color selection
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.RECTANGLE);

        // Large radius in pixels for fully rounded ends
        float radiusPx = 1000f;
        // 1000 px is far more than half the height of a chip, so both ends are drawn as full
        // semicircles. The stroke width below is one dp in pixels and is truncated by the int
        // casts: at density 2.75 it becomes 2 px.
        bg.setCornerRadius(radiusPx);

        // Stroke width in pixels (1dp)

        float strokeWidthPx =  holder.itemView.getResources().getDisplayMetrics().density;

        // Now check selection
        if (position == selectedPosition) {
            // Selected chip: fill and border both use the primary color, and the text switches to
            // the on-primary color, overriding the color styleTextView applied above.
            bg.setColor(Color.parseColor(DefaultAppearance.getPrimaryColor())); // selected fill
            bg.setStroke((int) strokeWidthPx, Color.parseColor(DefaultAppearance.getPrimaryColor()));
            holder.amount.setTextColor(Color.parseColor(DefaultAppearance.getOnPrimaryColor()));
        } else {
            // Unselected chip: card-colored fill with a faint border of the primary label color at
            // 12% opacity.
            bg.setColor(Color.parseColor(DefaultAppearance.getCardColor())); // default fill
            bg.setStroke((int) strokeWidthPx, DWalletSetOpacityColor.opacityColor(DefaultAppearance.getPrimaryLabelColor(), 0.12f));
            holder.amount.setTextColor(Color.parseColor(DefaultAppearance.getPrimaryLabelColor()));
        }

        holder.amountContainer.setBackground(bg);

        // Handle click
        holder.itemView.setOnClickListener(v -> {
            // The position captured at bind time becomes the selection, and both the old and new
            // rows are rebound to swap their colors. Tapping the chip that is already selected
            // still rebinds it and calls the listener again.
            int previous = selectedPosition;
            selectedPosition = position;

            if (previous != RecyclerView.NO_POSITION) {
                notifyItemChanged(previous);
            }
            notifyItemChanged(selectedPosition);

            if (listener != null) {
                listener.onAmountSelected(amountItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return amount != null ? amount.size() : 0;
    }

    public class AmountViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayoutCompat amountContainer;
        private final AppCompatTextView amount;

        public AmountViewHolder(@NonNull View itemView) {
            super(itemView);
            amountContainer = itemView.findViewById(R.id.amount_container);
            amount = itemView.findViewById(R.id.amount_value);
        }

    }

    /**
     * Moves the highlight without calling the listener; selecting the current position does
     * nothing.
     */
    public void selectByPosition(int pos) {
        if (pos == selectedPosition) return;
        int previous = selectedPosition;
        selectedPosition = pos;
        if (previous != RecyclerView.NO_POSITION) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(selectedPosition);
    }

    /**
     * Removes the highlight and rebinds only the row that had it; the listener is not told.
     */
    public void clearSelection() {
        if (selectedPosition != RecyclerView.NO_POSITION) {
            int previous = selectedPosition;
            selectedPosition = RecyclerView.NO_POSITION;
            notifyItemChanged(previous);
        }
    }
}
