/*
 * Shows a payment-success screen styled from DefaultAppearance in the stored language. On Done it
 * returns to AccountDetailActivity and then opens any redirect URL that was saved in preferences.
 * onCreate reads preferences before styling because the language decides every text and font. The
 * redirect URL is removed from preferences as soon as it is read, so afterwards it lives only in
 * this activity's field and its saved state.
 */
package com.jalvorix.b24paymentsdk.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.jalvorix.b24paymentsdk.R;
import com.jalvorix.b24paymentsdk.databinding.ActivityWalletSuccessBinding;
import com.jalvorix.b24paymentsdk.local.DefaultAppearance;
import com.jalvorix.b24paymentsdk.utils.constants.FontFamilyFix;
import com.jalvorix.b24paymentsdk.utils.constants.FontSizeFix;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletCustomView;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletTextStyleHelper;
import com.jalvorix.b24paymentsdk.utils.helpers.DeeplinkLauncher;

public class WalletSuccessActivity extends AppCompatActivity {

    private ActivityWalletSuccessBinding binding;

    private String redirectUrl;
    private String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityWalletSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Pads the root by the system bar insets, which edge-to-edge drawing requires so content
        // does not sit under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        getWalletSharePref(this);
        // A recreated screen takes the URL it kept, since the preference is already gone.
        if (savedInstanceState != null) {
            redirectUrl = savedInstanceState.getString("d-redirect-url", redirectUrl);
        }
        applyAppearance();
        buttonEvent();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("d-redirect-url", redirectUrl);
    }

    private void getWalletSharePref(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("wallet-sharepref", Context.MODE_PRIVATE);
        // A missing language becomes an empty string, which selects the English texts below.
        this.language = sharedPreferences.getString("d-language", "");

        this.redirectUrl = sharedPreferences.getString("d-redirect-url", "");

        // Consumed once: removed right away so it cannot replay on a later screen.
        sharedPreferences.edit().remove("d-redirect-url").apply();
        Log.d("B24Redirect", "WalletSuccess: parked redirect_url=" + redirectUrl);
    }

    private void applyAppearance() {
        binding.main.setBackgroundColor(Color.parseColor(DefaultAppearance.getScreenBgColor()));

        // When language is "km", the alternate title, subtitle and button strings are used; any
        // other value gets the English ones.
        DWalletTextStyleHelper.styleTextView(
                binding.successTitle,
                language.equals("km") ? FontFamilyFix.FONT_EN_BOLD : FontFamilyFix.FONT_EN_MEDIUM,
                FontSizeFix.CARD_TITLE,
                DefaultAppearance.getPrimaryLabelColor(),
                language.equals("km") ? "ជោគជ័យ !": "Successful !",
                this
        );

        DWalletTextStyleHelper.styleTextView(
                binding.successSubTitle,
                language.equals("km") ? FontFamilyFix.FONT_EN_MEDIUM : FontFamilyFix.FONT_EN_MEDIUM,
                FontSizeFix.CARD_SUB_TITLE,
                DefaultAppearance.getPrimaryLabelColor(),
                language.equals("km") ? "ការទូទាត់របស់លោកអ្នកទទួលបានជោគជ័យ" : "Your payment has been processed successfully",
                this
        );


        DWalletCustomView.setRoundedBackgroundWithShadow(
                binding.done,
                DefaultAppearance.getPrimaryColor(),
                20f,
                8f
        );
        binding.done.setText(language.equals("km") ? "យល់ព្រម" : "Done");
        binding.done.setTextColor(Color.parseColor(DefaultAppearance.getOnPrimaryColor()));
        binding.done.setTextSize(FontSizeFix.BUTTON_TEXT);
    }

    private void buttonEvent(){
        binding.done.setOnClickListener(view -> {
            // CLEAR_TOP brings an existing AccountDetailActivity to the front and finishes every
            // activity above it in the task.
            Intent intent = new Intent(this, AccountDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

            // Open the parked redirect, if any, after returning to the account screen.
            Log.d("B24Redirect", "WalletSuccess Done: redirect_url=" + redirectUrl);
            // The redirect launches after the account screen is started, so its target opens on
            // top of it. Nothing opens when the URL is null or empty.
            if (redirectUrl != null && !redirectUrl.isEmpty()) {
                DeeplinkLauncher.open(this, redirectUrl);
            }

            // finish also closes this screen when no AccountDetailActivity was below it for
            // CLEAR_TOP to clear down to.
            finish();
        });
    }
}
