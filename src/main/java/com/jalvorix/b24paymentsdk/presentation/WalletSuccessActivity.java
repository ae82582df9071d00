/*
 * Shows the wallet's payment-success screen. onCreate turns on edge-to-edge drawing, inflates the
 * view binding, pads the root view for the system bars, then reads the saved language code, styles
 * the texts and button, and attaches the click handler. The language is read first because every
 * text and font choice depends on whether it equals "km". Any other value, including the empty
 * default, gives English.
 */
package com.jalvorix.b24paymentsdk.presentation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.jalvorix.b24paymentsdk.R;
import com.jalvorix.b24paymentsdk.databinding.ActivityWalletSuccessBinding;
import com.jalvorix.b24paymentsdk.helper.DWalletCustomView;
import com.jalvorix.b24paymentsdk.helper.DWalletTextStyleHelper;
import com.jalvorix.b24paymentsdk.local.DefaultAppearance;
import com.jalvorix.b24paymentsdk.model.conts.FontFamilyFix;
import com.jalvorix.b24paymentsdk.model.conts.FontSizeFix;

public class WalletSuccessActivity extends AppCompatActivity {
    private String language = "";
    private ActivityWalletSuccessBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);

        binding = ActivityWalletSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // With edge-to-edge on, content would otherwise draw under the status and navigation bars.
        // Padding each side by the bar insets keeps it clear, and returning the insets unconsumed
        // lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // This must run before applyAppearance, which reads language. Otherwise language stays ""
        // and the screen shows English.
        getWalletSharePref(this);
        applyAppearance();
        buttonEvent();
    }

    private void getWalletSharePref(Context context) {
        SharedPreferences pref = context.getSharedPreferences("wallet-sharepref", MODE_PRIVATE);
        // When the key has never been stored, the default "" is returned, so language is never
        // null and the equals("km") checks cannot throw.
        language = pref.getString("d-language", "");
    }

    private void applyAppearance() {
        // background
        binding.main.setBackgroundColor(Color.parseColor(DefaultAppearance.getScreenBgColor()));

        // title
        DWalletTextStyleHelper.styleTextView(
                binding.successTitle,
                language.equals("km") ? FontFamilyFix.FONT_EN_BOLD : FontFamilyFix.FONT_EN_MEDIUM,
                FontSizeFix.CARD_TITLE,
                DefaultAppearance.getPrimaryLabelColor(),
                language.equals("km") ? "ជោគជ័យ !" : "Successful !",
                this);

        // sub title
        DWalletTextStyleHelper.styleTextView(
                binding.successSubTitle,
                language.equals("km") ? FontFamilyFix.FONT_EN_MEDIUM : FontFamilyFix.FONT_EN_MEDIUM,
                FontSizeFix.CARD_SUB_TITLE,
                DefaultAppearance.getPrimaryLabelColor(),
                language.equals("km") ? "ការទូទាត់របស់លោកអ្នកទទួលបានជោគជ័យ" : "Your payment has been processed successfully",
                this);

        // The Done button gets a rounded background in the primary colour with corner value 20 and
        // shadow value 8. Its text colour is the on-primary colour so the label stays readable on
        // that fill.
        DWalletCustomView.setRoundedBackgroundWithShadow(binding.done, DefaultAppearance.getPrimaryColor(), 20.0F, 8.0F);
        binding.done.setText(language.equals("km") ? "យល់ព្រម" : "Done");
        binding.done.setTextColor(Color.parseColor(DefaultAppearance.getOnPrimaryColor()));
        binding.done.setTextSize(FontSizeFix.BUTTON_TEXT);


    }

    private void buttonEvent() {
        binding.done.setOnClickListener(view -> {
            Intent intent = new Intent(this, AccountDetailActivity.class);
            // With CLEAR_TOP, if an AccountDetailActivity is already in the task, every activity
            // above it, including this screen, is finished instead of stacking a new copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
    }
}
