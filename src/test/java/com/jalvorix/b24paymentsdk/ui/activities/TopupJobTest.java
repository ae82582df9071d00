/*
 * The wallet top-up job through B24PaymentSdk.instantPaymentSdkTopUp against the gateway
 * stand-in: a preset or a typed amount opens the checkout sheet for its top-up, a bank pays it,
 * the sheet's polling opens the wallet success screen, and Done shows the account with the raised
 * balance; typed decimals stay as shown and are what is sent; an amount the screen refuses shows
 * its message and sends nothing; the success screen keeps its redirect when recreated.
 */
package com.jalvorix.b24paymentsdk.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvorix.b24paymentsdk.R;
import com.jalvorix.b24paymentsdk.StandIn;
import com.jalvorix.b24paymentsdk.main.B24PaymentSdk;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TopupJobTest {

    private static final String REFUSED = "amount must be greater than 100.";

    private StandIn standIn;
    private AppCompatActivity host;

    @Before
    public void setUp() {
        standIn = StandIn.start();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void presetAmountIsPaidAndRaisesTheBalance() {
        TopupActivity topUp = openTopUp();
        ((RecyclerView) topUp.findViewById(R.id.topup_recycler)).getChildAt(1).performClick();
        assertEquals("20", text(topUp, R.id.amount_input));
        payAndReturn(topUp, "$ 166.15"); // 146.15 + 20
    }

    @Test
    public void typedAmountIsPaidAndRaisesTheBalance() {
        TopupActivity topUp = openTopUp();
        TextView input = topUp.findViewById(R.id.amount_input);
        // A zero after the point stays, so that a next digit can follow it.
        input.setText("12.0");
        assertEquals("12.0", input.getText().toString());
        // A third decimal is cut off, from the text shown and from the amount sent.
        input.setText("12.505");
        assertEquals("12.50", input.getText().toString());
        payAndReturn(topUp, "$ 158.65"); // 146.15 + 12.50
    }

    @Test
    public void zeroOrEmptyAmountShowsItsMessageAndSendsNothing() {
        TopupActivity topUp = openTopUp();
        topUp.findViewById(R.id.amount_clear_button).performClick(); // writes "0"
        continueRefused(topUp);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the message times out
        assertFalse(shows(topUp.getWindow().getDecorView(), REFUSED));

        ((TextView) topUp.findViewById(R.id.amount_input)).setText("");
        continueRefused(topUp);

        // A lone point is shown as "0." and counts as zero.
        ((TextView) topUp.findViewById(R.id.amount_input)).setText(".");
        continueRefused(topUp);
        assertNull(topUp.getSupportFragmentManager().findFragmentByTag("bottomsheetTag"));
    }

    @Test
    public void successScreenKeepsItsRedirectWhenRecreated() {
        openTopUp();
        host.getSharedPreferences("wallet-sharepref", Context.MODE_PRIVATE).edit()
                .putString("d-redirect-url", StandIn.REDIRECT_URL).commit();
        ActivityController<WalletSuccessActivity> success = Robolectric.buildActivity(WalletSuccessActivity.class).setup();
        success.recreate();
        success.get().findViewById(R.id.done).performClick();

        // Started last, after the account screen.
        Intent redirect = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, redirect.getAction());
        assertEquals(StandIn.REDIRECT_URL, redirect.getDataString());
    }

    private TopupActivity openTopUp() {
        B24PaymentSdk.instantPaymentSdkTopUp(host, StandIn.WALLET_DEFAULT, StandIn.REFERER_KEY, "en", false, false, false);
        TopupActivity topUp = StandIn.launchNext(TopupActivity.class);
        assertEquals(StandIn.WALLET_DEFAULT_BALANCE, text(topUp, R.id.top_up_digital_wallet_amount));
        return topUp;
    }

    /** Continue, pay at the sheet's first bank as its app would, then Done on the success screen. */
    private void payAndReturn(TopupActivity topUp, String balance) {
        topUp.findViewById(R.id.button_continue).performClick();
        StandIn.waitFor(() -> banks(topUp) != null && banks(topUp).getChildCount() == 3);
        banks(topUp).getChildAt(0).performClick();
        Intent bankApp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, bankApp.getAction());
        standIn.get(bankApp.getDataString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the sheet's polling interval

        StandIn.launchNext(WalletSuccessActivity.class).findViewById(R.id.done).performClick();
        AccountDetailActivity detail = StandIn.launchNext(AccountDetailActivity.class);
        StandIn.waitFor(() -> balance.equals(text(detail, R.id.acc_detail_amount_value)));
    }

    /** A request in flight keeps the progress dialog up; a refusal closes it before any is sent. */
    private void continueRefused(TopupActivity topUp) {
        topUp.findViewById(R.id.button_continue).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        StandIn.waitFor(() -> shows(topUp.getWindow().getDecorView(), REFUSED));
    }

    private static RecyclerView banks(TopupActivity topUp) {
        DialogFragment sheet = (DialogFragment) topUp.getSupportFragmentManager().findFragmentByTag("bottomsheetTag");
        Dialog dialog = sheet == null ? null : sheet.getDialog();
        return dialog == null ? null : dialog.findViewById(R.id.recycler_payment_method);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
