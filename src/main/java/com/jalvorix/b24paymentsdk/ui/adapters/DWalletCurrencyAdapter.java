/*
 * Fills a dropdown with currency entries, reusing a recycled row when one is given and inflating
 * drop_down_currency_items only when it is not. Each row shows the currency code of the item at
 * the same position in the list passed to the constructor.
 */
package com.jalvorix.b24paymentsdk.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.jalvorix.b24paymentsdk.R;
import com.jalvorix.b24paymentsdk.model.DWalletCurrency;

import java.util.List;

public class DWalletCurrencyAdapter extends ArrayAdapter<DWalletCurrency> {

    private List<DWalletCurrency> currencyList;
    private LayoutInflater inflater;


    /**
     * Resource id 0 goes to the base class because getView inflates its own layout instead of
     * using a base resource.
     */
    public DWalletCurrencyAdapter(@NonNull Context context, @NonNull List<DWalletCurrency> objects) {
        super(context, 0, objects);
        this.currencyList = objects;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.drop_down_currency_items, parent, false);
        }

        DWalletCurrency currency = currencyList.get(position);

        AppCompatImageView currencyIcon = convertView.findViewById(R.id.currency_icon);
        AppCompatTextView currencyCode = convertView.findViewById(R.id.currency_code);


        currencyCode.setText(currency.getCurrencyCode());
        return convertView;
    }

}
