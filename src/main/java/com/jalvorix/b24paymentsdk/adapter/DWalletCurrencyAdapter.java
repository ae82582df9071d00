/*
 * Supplies rows for a currency picker built on ArrayAdapter, showing each currency's code. The
 * list given to the constructor is held by the superclass and also in currencyList, and getView
 * reads items from currencyList by position.
 */
package com.jalvorix.b24paymentsdk.adapter;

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

    public DWalletCurrencyAdapter(@NonNull Context context, @NonNull List<DWalletCurrency> objects) {
        // The layout resource passed up is 0 because getView inflates drop_down_currency_items
        // itself.
        super(context, 0, objects);
        currencyList = objects;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A recycled row is reused as it is; only a null convertView is inflated, attached to no
        // parent so the list can place it.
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
