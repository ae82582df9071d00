/*
 * The wallet screens against the gateway stand-in, entered through B24PaymentSdk from a plain host
 * activity: the payment method list, adding a wallet, the account detail actions, the paged
 * history and a transaction's receipt; recycled rows show their own icons.
 */
package com.jalvorix.b24paymentsdk.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalvorix.b24paymentsdk.R;
import com.jalvorix.b24paymentsdk.StandIn;
import com.jalvorix.b24paymentsdk.main.B24PaymentSdk;
import com.jalvorix.b24paymentsdk.model.instantPaymetMethodDetail.Transaction;
import com.jalvorix.b24paymentsdk.model.instantPaymetMethodDetail.TransactionItem;
import com.jalvorix.b24paymentsdk.ui.adapters.DWalletTransactionAdapter;
import com.jalvorix.b24paymentsdk.utils.helpers.EncryptionUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Started activities are recorded by the shadow application rather than launched, which is why the
 * tests read them back with getNextStartedActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletScreensTest {

    /**
     * Created fresh before each test; its post and get calls read and change the same data the
     * screens load, which lets tests change or check that data directly.
     */
    private StandIn standIn;
    /**
     * Plain activity playing the host app; each SDK entry point is called with it.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() {
        standIn = StandIn.start();
        // A validated Wi-Fi network, which the screens check before a request.
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The capabilities are tied to the manager's active network, so a screen that asks for the
        // active network's capabilities sees internet, validated and Wi-Fi.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        // Built after the network is configured, so the first screen it opens already sees a
        // connection.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void listShowsMethodsRefreshesAndEmptyState() throws Exception {
        // This customer has three methods in this order, the first being the default.
        PaymentMethodsActivity list = openList(StandIn.CUSTOMER);
        RecyclerView rows = list.findViewById(R.id.pm_recyclerView);
        assertEquals(List.of("Daily wallet", "Riel savings", "Old travel wallet"), texts(rows, R.id.payment_method_title));
        // Only the default row shows its default icon; other rows keep its space as INVISIBLE, an
        // active row hides the status container (GONE), and the third row is marked Inactive.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.payment_method_default_icon).getVisibility());
        assertEquals(View.INVISIBLE, rows.getChildAt(1).findViewById(R.id.payment_method_default_icon).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.in_active_container).getVisibility());
        assertEquals("Inactive", text(rows.getChildAt(2), R.id.in_active_text));

        // A rename made elsewhere shows after pull-to-refresh.
        standIn.post("instant/modify-title", encrypted("{\"id\": \"" + StandIn.WALLET_KHR + "\", \"name\": \"Riel pot\"}"));
        // The open list still holds the old title until the refresh listener reloads it.
        pull(list.findViewById(R.id.swipeRefreshLayout));
        // The same RecyclerView is read after the pull, so the reload must update the existing
        // list rather than a new screen.
        StandIn.waitFor(() -> texts(rows, R.id.payment_method_title).contains("Riel pot"));

        // A customer with no methods shows the empty-state text instead of rows.
        PaymentMethodsActivity empty = openList(StandIn.CUSTOMER_EMPTY);
        StandIn.waitFor(() -> empty.findViewById(R.id.txt_empty).getVisibility() == View.VISIBLE);
        assertEquals("Please add your payment method here !", text(empty.getWindow().getDecorView(), R.id.txt_empty));
    }

    @Test
    public void addCreatesAWalletAndRefusesAnEmptyName() throws Exception {
        PaymentMethodsActivity list = openList(StandIn.CUSTOMER);
        // The add button opens the payment type picker.
        list.findViewById(R.id.pm_fab).performClick();
        MainPaymentMethodsActivity types = StandIn.launchNext(MainPaymentMethodsActivity.class);
        RecyclerView typeRows = types.findViewById(R.id.apm_recyclerview);
        // The type rows come from a request, so their count is waited for before reading titles.
        StandIn.waitFor(() -> typeRows.getChildCount() == 3);
        assertEquals(List.of("Digital wallet", "Card on file", "Bank account"), texts(typeRows, R.id.main_payment_method_title));
        // Row 0 is Digital wallet, which opens the add-wallet screen.
        typeRows.getChildAt(0).performClick();
        AddWalletActivity add = StandIn.launchNext(AddWalletActivity.class);

        // Saving with an empty name sets the layout's error and starts no screen;
        // peekNextStartedActivity leaves the recorded queue unchanged.
        add.findViewById(R.id.button_save).performClick();
        assertEquals("require *", String.valueOf(((TextInputLayout) add.findViewById(R.id.wallet_name_layout)).getError()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        ((TextView) add.findViewById(R.id.wallet_name_input)).setText("Travel fund");
        // Picks USD as the dropdown does: the field's text, then its item listener.
        AutoCompleteTextView currency = add.findViewById(R.id.dropdown_menu);
        // A throwaway ListView carries the field's adapter so the listener gets a parent to read
        // the item from; position and id 1 go with the text USD set just above.
        ListView options = new ListView(add);
        options.setAdapter(currency.getAdapter());
        // The false argument sets the text without filtering, so no dropdown opens.
        currency.setText("USD", false);
        currency.getOnItemClickListener().onItemClick(options, null, 1, 1);
        add.findViewById(R.id.button_save).performClick();

        // A successful save returns to a new list screen that loads four methods, the new wallet
        // last.
        PaymentMethodsActivity updated = StandIn.launchNext(PaymentMethodsActivity.class);
        RecyclerView rows = updated.findViewById(R.id.pm_recyclerView);
        StandIn.waitFor(() -> rows.getChildCount() == 4);
        assertEquals("Travel fund", texts(rows, R.id.payment_method_title).get(3));
        // Reads the customer's methods straight from the gateway; index 3 is the new wallet, whose
        // id then gives its detail for the currency check.
        JsonObject created = standIn.post("instant/payment-methods", Map.of("customer_sync_code", StandIn.CUSTOMER))
                .getAsJsonObject("data").getAsJsonArray("payment_method").get(3).getAsJsonObject();
        assertEquals("Travel fund", created.get("title").getAsString());
        assertEquals("USD", detail(created.get("id").getAsString()).get("currency").getAsString());
    }

    @Test
    public void detailShowsTheAccountAndItsActionsChangeIt() throws Exception {
        AccountDetailActivity screen = openDetail(StandIn.WALLET_KHR);
        View root = screen.getWindow().getDecorView();
        JsonObject seeded = detail(StandIn.WALLET_KHR);
        // Compared with the gateway's own amount_display, so the test does not fix the balance
        // text.
        assertEquals(seeded.get("amount_display").getAsString(), text(root, R.id.acc_detail_amount_value));
        assertEquals("010 001 002", text(root, R.id.acc_detail_id_value));
        assertEquals("KHR", text(root, R.id.acc_detail_currency_value));

        // A pull reloads the recent rows without listing them twice.
        RecyclerView recent = screen.findViewById(R.id.recent_transactions_recycler);
        // Count before the pull; after settling, an equal count shows the reload replaced the rows
        // rather than appending them.
        int rows = recent.getAdapter().getItemCount();
        pull(screen.findViewById(R.id.acc_detail_refresh));
        StandIn.settle(1000);
        assertEquals(rows, recent.getAdapter().getItemCount());

        // The edit icon opens the rename dialog, which is the latest dialog shown.
        screen.findViewById(R.id.icon_edit).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((TextView) rename.findViewById(R.id.input_title)).setText("Riel pot");
        rename.findViewById(R.id.edit_title_ok).performClick();
        // The new title must appear on the screen and also be stored by the gateway.
        StandIn.waitFor(() -> "Riel pot".equals(text(root, R.id.acc_detail_title)));
        assertEquals("Riel pot", detail(StandIn.WALLET_KHR).get("title").getAsString());

        // The disable action toggles: the first confirm disables the wallet, so the button then
        // offers Enable and the label reads Inactive.
        confirm(screen, R.id.disable_acc_container);
        StandIn.waitFor(() -> "Enable".equals(text(root, R.id.acc_detail_disable)));
        assertEquals("Inactive", text(root, R.id.in_active_text));
        assertTrue(detail(StandIn.WALLET_KHR).get("inactive").getAsBoolean());

        // The second confirm re-enables it, hiding the status container again.
        confirm(screen, R.id.disable_acc_container);
        StandIn.waitFor(() -> "Disable".equals(text(root, R.id.acc_detail_disable)));
        assertEquals(View.GONE, screen.findViewById(R.id.in_active_container).getVisibility());
        assertEquals(false, detail(StandIn.WALLET_KHR).get("inactive").getAsBoolean());

        // Making the KHR wallet default shows Default in the container that showed Inactive, and
        // the gateway moves is_default away from WALLET_DEFAULT.
        confirm(screen, R.id.set_default_container);
        StandIn.waitFor(() -> screen.findViewById(R.id.in_active_container).getVisibility() == View.VISIBLE);
        assertEquals("Default", text(root, R.id.in_active_text));
        assertTrue(detail(StandIn.WALLET_KHR).get("is_default").getAsBoolean());
        assertEquals(false, detail(StandIn.WALLET_DEFAULT).get("is_default").getAsBoolean());
    }

    @Test
    public void detailIgnoresEditAndTopUpUntilTheAccountHasLoaded() {
        // Only the intent the SDK builds is used; the screen is built by hand from it once the
        // gateway address is changed.
        B24PaymentSdk.instantPaymentSdkDetail(host, StandIn.CUSTOMER, StandIn.WALLET_DEFAULT, StandIn.REFERER_KEY, "en", false, false, false);
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda store the intent, since captured locals must be
        // effectively final.
        StandIn.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The account never loads.
        System.setProperty(StandIn.URL_PROPERTY, StandIn.unreachableUrl());
        AccountDetailActivity screen = Robolectric.buildActivity(AccountDetailActivity.class, next[0]).setup().get();

        // Both taps come before any account data exists.
        screen.findViewById(R.id.icon_edit).performClick();
        screen.findViewById(R.id.button_topup).performClick();
        Dialog latest = ShadowDialog.getLatestDialog();
        // Some other dialog may be the latest one, so only the absence of the rename field is
        // checked.
        assertTrue(latest == null || latest.findViewById(R.id.input_title) == null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void viewAllPagesThroughTheHistoryWithDayHeaders() {
        AccountDetailActivity screen = openDetail(StandIn.WALLET_DEFAULT);
        screen.findViewById(R.id.view_all_transactions).performClick();
        // The history opens as a dialog fragment tagged transaction_history.
        StandIn.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("transaction_history") != null);
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("transaction_history");
        RecyclerView rows = sheet.getDialog().findViewById(R.id.transaction_history_recycler);
        // Page one: 15 transactions under the days Mar 14 to Mar 10.
        StandIn.waitFor(() -> rows.getChildCount() > 0);
        assertEquals("Mar 14, 2025", text(rows.getChildAt(0), R.id.header_title));
        // 15 transaction rows plus 5 day header rows, one per day from Mar 14 to Mar 10.
        assertEquals(15 + 5, rows.getAdapter().getItemCount());

        // A page that fails is asked for again when the user next scrolls to the bottom.
        System.setProperty(StandIn.URL_PROPERTY, StandIn.unreachableUrl());
        // Reaching the bottom asks for the next page, which fails here, so the count stays at 15 +
        // 5 = 20.
        rows.scrollBy(0, 2000);
        StandIn.settle(1000);
        assertEquals(15 + 5, rows.getAdapter().getItemCount());
        // The gateway address is restored for the retry.
        System.setProperty(StandIn.URL_PROPERTY, standIn.url());
        // Scrolling up a little first makes the next scroll a fresh arrival at the bottom, which
        // is what asks for the page again.
        rows.scrollBy(0, -300);

        List<String> headers = new ArrayList<>();
        // Each poll scrolls down and collects the visible headers, since rows scrolled away are
        // recycled; it ends when every transaction plus 6 headers is loaded and the list cannot
        // scroll further.
        StandIn.waitFor(() -> {
            rows.scrollBy(0, 2000);
            headers.addAll(texts(rows, R.id.header_title));
            return rows.getAdapter().getItemCount() == StandIn.WALLET_DEFAULT_TRANSACTIONS + 6 && !rows.canScrollVertically(1);
        });
        // Collects the headers visible after the last scroll.
        headers.addAll(texts(rows, R.id.header_title));
        // Mar 09 lies past page one, so its header shows that paging went on.
        assertTrue(headers.contains("Mar 09, 2025"));
    }

    @Test
    public void aRowOpensItsReceiptWhichSavesAndShares() throws Exception {
        AccountDetailActivity screen = openDetail(StandIn.WALLET_DEFAULT);
        RecyclerView recent = screen.findViewById(R.id.recent_transactions_recycler);
        // Row 0 of the recent list is the newest transaction.
        recent.getChildAt(0).performClick();
        // The receipt opens as a dialog fragment tagged trans; its transaction number is waited
        // for before acting.
        StandIn.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("trans") != null);
        Dialog receipt = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("trans")).getDialog();
        StandIn.waitFor(() -> "TN-240020".equals(text(receipt.getWindow().getDecorView(), R.id.tran_detail_tran_id_value)));

        // Download inserts an image through MediaStore; the shadow resolver records the insert,
        // whose display name ends with the newest transaction.
        receipt.findViewById(R.id.download_container).performClick();
        StandIn.waitFor(() -> !shadowOf(screen.getContentResolver()).getInsertStatements().isEmpty());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(screen.getContentResolver()).getInsertStatements().get(0).getUri());
        assertTrue(shadowOf(screen.getContentResolver()).getInsertStatements().get(0).getContentValues()
                .getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith("_Transaction_" + StandIn.NEWEST_TRANSACTION));

        // Share starts a chooser wrapping ACTION_SEND, whose stream is a FileProvider uri under
        // the package's .fileprovider authority.
        receipt.findViewById(R.id.share_container).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(screen.getPackageName() + ".fileprovider", image.getAuthority());
        // The shared image is written to the cache directory first, so it must be non-empty.
        assertTrue(new File(screen.getCacheDir(), "invoice_share.png").length() > 0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void recycledRowsShowTheirOwnIcons() {
        // A method row that showed the tinted wallet icon gets a logo without that tint.
        RecyclerView methods = openList(StandIn.CUSTOMER).findViewById(R.id.pm_recyclerView);
        // Binding position 0 onto this holder must clear the tint the logo-less row set.
        RecyclerView.ViewHolder methodRow = methods.getChildViewHolder(methods.getChildAt(1)); // no logo
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) methods.getAdapter()).onBindViewHolder(methodRow, 0);
        assertNull(((ImageView) methodRow.itemView.findViewById(R.id.payment_method_icon)).getImageTintList());

        // A transaction row rebound while its top-up logo downloads keeps the new row's icon.
        RecyclerView recent = openDetail(StandIn.WALLET_DEFAULT).findViewById(R.id.recent_transactions_recycler);
        // Two items built from JSON: a wallet_topup with a logo on the gateway, then a plain
        // payment.
        Gson gson = new Gson();
        List<TransactionItem> items = List.of(
                new TransactionItem(gson.fromJson("{\"tran_type\": \"wallet_topup\", \"logo_url\": \"" + standIn.url() + "logo/13579B.png\"}", Transaction.class)),
                new TransactionItem(gson.fromJson("{\"tran_type\": \"payment\"}", Transaction.class)));
        DWalletTransactionAdapter adapter = new DWalletTransactionAdapter(items, "en", true, transaction -> { });
        // The recent list serves only as parent for the new holder.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(recent, adapter.getItemViewType(0));
        // Binding position 0 starts the logo download; binding position 1 at once reuses the
        // holder as recycling would.
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        // After the download has had time to finish, the 0.5 scale must still be the payment
        // row's, so the late logo did not overwrite it.
        StandIn.settle(1500);
        assertEquals(0.5f, row.itemView.findViewById(R.id.tran_icon_type).getScaleX(), 0f);
    }

    // ---- helpers ----

    private PaymentMethodsActivity openList(String customer) {
        // Opens the list for the given customer.
        B24PaymentSdk.instantPaymentSdk(host, customer, StandIn.REFERER_KEY, "en", false, false);
        PaymentMethodsActivity list = StandIn.launchNext(PaymentMethodsActivity.class);
        RecyclerView rows = list.findViewById(R.id.pm_recyclerView);
        // Returns once rows show or the empty state is visible, so it serves customers with and
        // without methods.
        StandIn.waitFor(() -> rows.getChildCount() > 0 || list.findViewById(R.id.txt_empty).getVisibility() == View.VISIBLE);
        return list;
    }

    private AccountDetailActivity openDetail(String paymentMethodId) {
        B24PaymentSdk.instantPaymentSdkDetail(host, StandIn.CUSTOMER, paymentMethodId, StandIn.REFERER_KEY, "en", false, false, false);
        AccountDetailActivity screen = StandIn.launchNext(AccountDetailActivity.class);
        RecyclerView recent = screen.findViewById(R.id.recent_transactions_recycler);
        // Ready once the account id is filled and recent rows show; WALLET_INACTIVE is not
        // required to show rows.
        StandIn.waitFor(() -> !text(screen.getWindow().getDecorView(), R.id.acc_detail_id_value).isEmpty()
                && (recent.getChildCount() > 0 || paymentMethodId.equals(StandIn.WALLET_INACTIVE)));
        return screen;
    }

    /** Taps an action and Ok in the confirmation dialog it opens. */
    private static void confirm(AppCompatActivity screen, int actionId) {
        screen.findViewById(actionId).performClick();
        // Tapped at once, since the action opens the dialog synchronously as the latest one.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_button).performClick();
    }

    /** Runs the swipe layout's refresh listener, as a completed pull does. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // mListener is SwipeRefreshLayout's private listener field; reading it lets a refresh be
        // fired without a touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Puts the layout into the refreshing state a real pull leaves before its listener runs.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private JsonObject detail(String paymentMethodId) {
        // Returns the data object, the part holding fields such as title, currency, inactive and
        // is_default.
        return standIn.post("instant/payment-method-detail", Map.of("id", paymentMethodId)).getAsJsonObject("data");
    }

    private static Map<String, String> encrypted(String json) throws Exception {
        // The rename request's body is a single encrypted field built with EncryptionUtil and
        // StandIn.HMAC_KEY.
        return Map.of("encrypted", EncryptionUtil.encryptHMACAES(json, StandIn.HMAC_KEY));
    }

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // A missing view gives an empty string rather than throwing, so waitFor conditions can
        // poll before the view exists.
        return view == null ? "" : view.getText().toString();
    }

    private static List<String> texts(RecyclerView rows, int id) {
        List<String> out = new ArrayList<>();
        // Only children now laid out are read; rows without that id are skipped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView view = rows.getChildAt(i).findViewById(id);
            if (view != null) out.add(view.getText().toString());
        }
        return out;
    }
}
