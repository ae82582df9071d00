/*
 * The checkout job through B24PaymentSdk.initSdk against the gateway stand-in: an unpaid
 * transaction lists its banks, a bank opens its link, and once the bank has it paid the polling
 * opens the receipt (or the redirect link), also when the payment is confirmed while the host is
 * away again; an already-paid one only shows a notice; an unknown transaction number or an
 * unreachable gateway shows an error message.
 */
package com.jalvorix.b24paymentsdk.ui.bottomsheets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvorix.b24paymentsdk.R;
import com.jalvorix.b24paymentsdk.StandIn;
import com.jalvorix.b24paymentsdk.main.B24PaymentSdk;
import com.jalvorix.b24paymentsdk.ui.activities.SdkSuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CheckoutJobTest {

    private StandIn standIn;
    /**
     * Kept so one test can drive the host through pause, stop and resume as the bank app round
     * trip does.
     */
    private ActivityController<AppCompatActivity> hostController;
    private AppCompatActivity host;

    @Before
    public void setUp() {
        standIn = StandIn.start();
        hostController = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = hostController.get();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void unpaidCheckoutIsPaidThroughABankAndShowsTheReceipt() {
        initSdk(StandIn.CHECKOUT_UNPAID, "en");
        // Three banks for the unpaid checkout; the third shows its service fee.
        RecyclerView banks = waitForBanks(3);
        assertEquals("Lotus Bank", text(banks.getChildAt(0), R.id.text_bank_name));
        assertEquals("Sunrise Bank", text(banks.getChildAt(2), R.id.text_bank_name));
        assertEquals("$ 0.25", text(banks.getChildAt(2), R.id.text_payment_service_amount));

        // Pays with the third bank, whose link must name it.
        payWith(banks.getChildAt(2), "bank=sunrise");

        SdkSuccessActivity receipt = StandIn.launchNext(SdkSuccessActivity.class);
        // The bank reference is read from the gateway after payment, so the test does not fix its
        // value.
        String bankRef = standIn.post("checkout/detail", "{\"tran_no\": \"" + StandIn.CHECKOUT_UNPAID + "\"}")
                .getAsJsonObject("data").getAsJsonObject("trans_info").get("bank_ref").getAsString();
        View screen = receipt.getWindow().getDecorView();
        assertEquals(StandIn.CHECKOUT_UNPAID, text(screen, R.id.text_tran_no_success));
        assertEquals("$ 25.00", text(screen, R.id.text_amount_success));
        assertEquals("$ 0.25", text(screen, R.id.text_fee_success));
        assertEquals("$ 25.25", text(screen, R.id.text_total_amount_success));
        assertEquals(bankRef, text(screen, R.id.text_bank_ref_success));
        assertEquals("Corner Shop", text(screen, R.id.text_to_merchant_success));
        assertEquals("15/03/2025 09:10 AM", text(screen, R.id.text_tran_date_success));
        // The sheet is gone once the receipt opens.
        assertNull(sheet());
    }

    @Test
    public void paidCheckoutWithoutSuccessPageOpensTheRedirectLink() {
        initSdk(StandIn.CHECKOUT_REDIRECT, "en");
        // This checkout lists two banks; the first one pays.
        payWith(waitForBanks(2).getChildAt(0), "bank=river");

        Intent[] opened = new Intent[1];
        // Waits until an activity start is recorded, keeping it through the array.
        StandIn.waitFor(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertEquals(StandIn.REDIRECT_URL, opened[0].getDataString());
    }

    @Test
    public void paymentVerifiedAfterTheHostLeftAgainOpensTheReceiptOnItsReturn() {
        // Polling waits a minute of looper time, which never passes here: only the check made
        // on the return from the bank app runs.
        B24PaymentSdk.initSdk(host, host.getSupportFragmentManager(), StandIn.CHECKOUT_UNPAID, StandIn.REFERER_KEY, "en", false, false, 60);
        // Pays with the first of the three banks.
        payWith(waitForBanks(3).getChildAt(0), "bank=lotus");
        // Pause then resume is the return from the bank app, which makes the payment check run.
        hostController.pause().resume();
        // The user leaves again before the check answers.
        hostController.pause().saveInstanceState(new Bundle()).stop();
        StandIn.settle(1000);
        // Nothing opens while the host is stopped.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Once the host is back, the receipt opens and the sheet is gone.
        hostController.start().resume();
        StandIn.launchNext(SdkSuccessActivity.class);
        assertNull(sheet());
    }

    @Test
    public void alreadyPaidCheckoutShowsANoticeAndNoSheet() {
        initSdk(StandIn.CHECKOUT_PAID, "en");
        StandIn.waitFor(() -> shows(host.getWindow().getDecorView(), "Transaction already paid"));
        assertNull(sheet());
    }

    @Test
    public void unknownTransactionOrUnreachableGatewayShowsAMessage() {
        // With language km the not-found message is shown in Khmer.
        initSdk("CO-9999", "km");
        StandIn.waitFor(() -> shows(host.getWindow().getDecorView(), "រកមិនឃើញប្រតិបត្តិការទេ។"));

        // No request can reach the gateway, so the generic message shows and no sheet is added.
        System.setProperty(StandIn.URL_PROPERTY, StandIn.unreachableUrl());
        initSdk(StandIn.CHECKOUT_UNPAID, "en");
        StandIn.waitFor(() -> shows(host.getWindow().getDecorView(), "Something went wrong. Please try again."));
        assertNull(sheet());
    }

    /** Light mode, demo environment (replaced by the stand-in) and the smallest polling interval. */
    private void initSdk(String tranNo, String language) {
        B24PaymentSdk.initSdk(host, host.getSupportFragmentManager(), tranNo, StandIn.REFERER_KEY, language, false, false, 0);
    }

    private BottomSheet sheet() {
        // The checkout sheet is looked up under the tag bottomsheetTag in the host's fragment
        // manager.
        return (BottomSheet) host.getSupportFragmentManager().findFragmentByTag("bottomsheetTag");
    }

    private RecyclerView waitForBanks(int count) {
        // The sheet, its dialog and its recycler appear one after another, so each is checked
        // before the next is read.
        StandIn.waitFor(() -> sheet() != null && sheet().getDialog() != null
                && sheet().getDialog().findViewById(R.id.recycler_payment_method) != null
                && ((RecyclerView) sheet().getDialog().findViewById(R.id.recycler_payment_method)).getChildCount() == count);
        return sheet().getDialog().findViewById(R.id.recycler_payment_method);
    }

    /** Taps the bank, checks that its pay link opened, and follows the link as the bank app would. */
    private void payWith(View bank, String linkPart) {
        // The tap must start the bank link at once; following it with standIn.get marks the
        // checkout paid as the bank app would.
        bank.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString().contains(linkPart));
        standIn.get(opened.getDataString());
    }

    private static String text(View root, int id) {
        // Unlike WalletScreensTest's helper, this one throws if the view is missing.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search of the view tree for a TextView with exactly this text, used for messages
     * whose view id the test does not name.
     */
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
