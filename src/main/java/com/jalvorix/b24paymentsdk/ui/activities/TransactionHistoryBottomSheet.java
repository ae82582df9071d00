/*
 * Shows the transactions of one payment method in a bottom sheet that opens to almost the full
 * screen height, loading them page by page as the user scrolls. onViewCreated reads the language,
 * referer key and base URL from shared preferences, then either shows an offline screen or styles
 * the views, sets up the RecyclerView and requests page 1. fetchTransactions sends the request
 * through RequestAPI. Each successful page is appended to transactions, the whole list is
 * regrouped by date into transactionItems, and the adapter redraws. Scrolling to the bottom calls
 * tryLoadNextPage, which is guarded by isLoading and endReached. The sticky-header callbacks read
 * the same transactionItems list that the adapter shows.
 */
package com.jalvorix.b24paymentsdk.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvorix.b24paymentsdk.R;
import com.jalvorix.b24paymentsdk.core.RequestAPI;
import com.jalvorix.b24paymentsdk.databinding.BottomSheetTransactionHistoryBinding;
import com.jalvorix.b24paymentsdk.local.DefaultAppearance;
import com.jalvorix.b24paymentsdk.model.baseResponseModel.BaseResponse;
import com.jalvorix.b24paymentsdk.model.instantPaymetMethodDetail.Transaction;
import com.jalvorix.b24paymentsdk.model.instantPaymetMethodDetail.TransactionItem;
import com.jalvorix.b24paymentsdk.model.transactions.PaginationRequest;
import com.jalvorix.b24paymentsdk.model.transactions.TransactionRequestModel;
import com.jalvorix.b24paymentsdk.model.transactions.TransactionResponseModel;
import com.jalvorix.b24paymentsdk.ui.adapters.DWalletTransactionAdapter;
import com.jalvorix.b24paymentsdk.ui.bottomsheets.TranDetailBottomSheetFragment;
import com.jalvorix.b24paymentsdk.utils.constants.FontFamilyFix;
import com.jalvorix.b24paymentsdk.utils.constants.FontSizeFix;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletCustomView;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletTextStyleHelper;
import com.jalvorix.b24paymentsdk.utils.helpers.StickyHeaderItemDecoration;
import com.jalvorix.b24paymentsdk.utils.helpers.TransactionGroupHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bottom sheet that shows the transaction history for a payment method.
 * Data is rendered with infinite-scroll pagination, sticky date headers, and
 * loading states (centered progress on initial load, footer progress for
 * load-more).
 *
 * <p>
 * Visual appearance (colors, fonts) is sourced from {@link DefaultAppearance}.
 */
public class TransactionHistoryBottomSheet extends BottomSheetDialogFragment
                implements DWalletTransactionAdapter.OnTransactionItemClickListener,
                StickyHeaderItemDecoration.StickyHeaderInterface {

        /**
         * Bundle key for the payment method id, so the id survives when the framework recreates
         * the fragment through the empty constructor.
         */
        private static final String ARG_PAYMENT_METHOD_ID = "arg_payment_method_id";

        /**
         * Set in onCreateView and cleared in onDestroyView, so network callbacks and animation end
         * actions check it for null before touching views.
         */
        private BottomSheetTransactionHistoryBinding binding;
        /**
         * These three are filled from shared preferences in onViewCreated, and each becomes an
         * empty string when its key is absent.
         */
        private String language;
        private String refererKey;
        private String baseUrl;
        private String paymentMethodId;

        /**
         * Every transaction fetched so far, in arrival order. It is the source that is regrouped
         * after each page, and its size is compared with the server total to detect the end.
         */
        private final List<Transaction> transactions = new ArrayList<>();
        /**
         * Flattened list of date headers and rows that the adapter and the sticky-header callbacks
         * index into. The adapter holds this same instance, so it is cleared and refilled in place
         * and never replaced.
         */
        private final List<TransactionItem> transactionItems = new ArrayList<>();
        private DWalletTransactionAdapter adapter;
        private LinearLayoutManager manager;

        /**
         * Page number of the latest page loaded, starting at 1. Page 1 drives the centered loader
         * and later pages drive the footer loader.
         */
        private int currentPage = 1;
        private static final int PAGE_SIZE = 15;

        /**
         * isLoading blocks overlapping requests from the scroll listener. endReached stops paging
         * once an empty page arrives or the fetched count reaches the server total.
         */
        private boolean isLoading = false;
        private boolean endReached = false;

        /** Tracked so that {@link #onDismiss} can cancel an in-flight fetch. */
        private Call<BaseResponse<TransactionResponseModel>> pendingCall;

        /**
         * Used by the framework when it restores the fragment; paymentMethodId then comes back
         * from the saved arguments.
         */
        public TransactionHistoryBottomSheet() {
                // Required empty public constructor
        }

        /**
         * Stores the id in the arguments bundle instead of a field, so onCreate can read it back
         * after recreation.
         */
        public TransactionHistoryBottomSheet(String paymentMethodId) {
                Bundle args = new Bundle();
                args.putString(ARG_PAYMENT_METHOD_ID, paymentMethodId);
                setArguments(args);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Without arguments, paymentMethodId stays null and is passed to the request model
                // as null.
                if (getArguments() != null) {
                        paymentMethodId = getArguments().getString(ARG_PAYMENT_METHOD_ID);
                }
        }

        // ----------------------- Lifecycle -----------------------

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater,
                        @Nullable ViewGroup container,
                        @Nullable Bundle savedInstanceState) {

                // Inflated without attaching, because the dialog adds the root view itself.
                binding = BottomSheetTransactionHistoryBinding.inflate(inflater, container, false);

                if (getDialog() != null) {
                        // Styling waits for the show event because the design_bottom_sheet
                        // container can only be found once the dialog shows its content.
                        getDialog().setOnShowListener(dialogInterface -> {
                                BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
                                View bottomSheet = dialog.findViewById(
                                                com.google.android.material.R.id.design_bottom_sheet);
                                if (bottomSheet != null) {
                                        // Rounded top corners
                                        GradientDrawable drawable = new GradientDrawable();
                                        drawable.setShape(GradientDrawable.RECTANGLE);
                                        float radius = 28f;
                                        // The eight values are four x/y radius pairs going
                                        // clockwise from the top-left, so only the top-left and
                                        // top-right corners get the 28 px rounding.
                                        drawable.setCornerRadii(new float[] {
                                                        radius, radius, radius, radius, 0, 0, 0, 0
                                        });
                                        String bgColor = DefaultAppearance.getCardColor();
                                        // Falls back to white when no card color is configured.
                                        drawable.setColor(bgColor != null ? Color.parseColor(bgColor) : Color.WHITE);

                                        bottomSheet.setBackground(drawable);

                                        // 99% of the screen height
                                        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                                        int screenHeight = getResources().getDisplayMetrics().heightPixels;
                                        // Peek height is 99% of the display height; for example, a
                                        // 2000 px screen gives 1980 px, so the sheet opens almost
                                        // fully expanded.
                                        behavior.setPeekHeight((int) (screenHeight * 0.99f));
                                        // The sheet can be dragged away, the collapsed state is
                                        // not skipped, and a tap outside cancels the dialog.
                                        behavior.setHideable(true);
                                        behavior.setSkipCollapsed(false);
                                        dialog.setCanceledOnTouchOutside(true);
                                        // Make sure height is applied
                                        ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
                                        // MATCH_PARENT makes the sheet container as tall as its
                                        // parent, so the list area fills the sheet instead of
                                        // wrapping its content.
                                        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                                        bottomSheet.setLayoutParams(params);
                                }
                        });
                }

                return binding.getRoot();
        }

        private int getScreenHeight() {
                WindowManager wm = (WindowManager) requireContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                return dm.heightPixels;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
                super.onViewCreated(view, savedInstanceState);
                // Preferences are read first because language feeds the offline texts and the
                // adapter, while the referer key and base URL feed the request.
                getSharedPref(requireContext());

                // Offline path: shows the no-data panel inside the centered container and hands
                // control to canNotMakePayment. The list is never set up and no request is made.
                if (!DWalletCustomView.isInternetAvailable(requireContext())) {
                        binding.centeredLoadingContainer.setVisibility(View.VISIBLE);
                        binding.transactionHistoryProgress.setVisibility(View.GONE);
                        binding.transactionHistoryNoDataContainer
                                        .setBackgroundColor(Color.parseColor(DefaultAppearance.getCardColor()));
                        binding.transactionHistoryNoDataContainer.setVisibility(View.VISIBLE);

                        DWalletCustomView.showNothingUI(
                                        requireContext(),
                                        language,
                                        binding.transactionHistoryNoDataContainer,
                                        binding.transactionHistoryNoDataIcon,
                                        binding.transactionHistoryNoDataText);

                        // Runs when connectivity returns: it closes this sheet and shows a
                        // connection-restored snackbar on the host activity's content view. The
                        // activity is captured before dismiss, and isAdded skips everything if the
                        // fragment is already detached.
                        Runnable onRestored = () -> {
                                if (!isAdded())
                                        return;
                                final Activity activity = requireActivity();
                                dismiss();
                                View rootView = activity.findViewById(android.R.id.content);
                                if (rootView != null) {
                                        DWalletCustomView.showConnectionRestoredSnackbar(activity, rootView, language);
                                }
                        };

                        // The last callback only closes the sheet, and only if it is still
                        // attached.
                        DWalletCustomView.canNotMakePayment(
                                        requireContext(),
                                        binding.transactionHistoryContainer, language,
                                        onRestored,
                                        () -> {
                                                if (isAdded())
                                                        dismiss();
                                        });

                        // Returning here leaves adapter and manager unset, so no paging can start
                        // from this sheet.
                        return;
                }

                // Order matters: appearance and adapter must be in place before the first fetch
                // toggles their visibility and fills the list.
                applyAppearance();
                setupRecyclerView();
                fetchTransactions(currentPage, PAGE_SIZE);
        }

        private void getSharedPref(Context context) {
                // Missing entries become empty strings, so the later language.equals calls never
                // see null.
                SharedPreferences sharedPreferences = context.getSharedPreferences("wallet-sharepref",
                                Context.MODE_PRIVATE);
                language = sharedPreferences.getString("d-language", "");
                refererKey = sharedPreferences.getString("d-referer-kl-key", "");
                baseUrl = sharedPreferences.getString("domain_key", "");
        }

        private void applyAppearance() {
                String primary = DefaultAppearance.getPrimaryColor();
                // Each configured color is applied only when present and non-empty; otherwise the
                // layout's own colors stay.
                if (primary != null && !primary.isEmpty()) {
                        ColorStateList tint = ColorStateList.valueOf(Color.parseColor(primary));
                        binding.transactionHistoryProgress.setIndeterminateTintList(tint);
                        binding.transactionHistoryFooterProgress.setIndeterminateTintList(tint);
                }

                String cardColor = DefaultAppearance.getCardColor();
                if (cardColor != null && !cardColor.isEmpty()) {
                        binding.transactionHistoryRecycler.setBackgroundColor(Color.parseColor(cardColor));
                }

                // The drag indicator always gets this fixed gray, whatever appearance is
                // configured.
                binding.transactionHistoryIndicator.setBackgroundColor(Color.parseColor("#DDDDDD"));
                String secondaryLabel = DefaultAppearance.getSecondaryLabelColor();
                if (secondaryLabel != null && !secondaryLabel.isEmpty()) {
                        int secondary = Color.parseColor(secondaryLabel);
                        binding.transactionHistoryNoDataIcon.setColorFilter(secondary);
                        binding.transactionHistoryNoDataText.setTextColor(secondary);
                }

                // Transparent so the sheet background shows through.
                binding.transactionHistoryContainer.setBackgroundColor(Color.TRANSPARENT);
        }

        // ----------------------- RecyclerView / paging -----------------------

        private void setupRecyclerView() {
                manager = new LinearLayoutManager(requireContext());
                binding.transactionHistoryRecycler.setLayoutManager(manager);

                // The adapter receives the shared transactionItems list and this fragment as its
                // click listener. Later refreshes mutate that list and then call
                // notifyDataSetChanged.
                adapter = new DWalletTransactionAdapter(transactionItems, language, this);
                binding.transactionHistoryRecycler.setAdapter(adapter);

                // The decoration calls back into this fragment through StickyHeaderInterface to
                // find, inflate and bind the header for the top visible row.
                StickyHeaderItemDecoration decoration = new StickyHeaderItemDecoration(this);
                binding.transactionHistoryRecycler.addItemDecoration(decoration);

                binding.transactionHistoryRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                // Upward scrolls and zero-delta callbacks, such as those after a
                                // layout change, are ignored.
                                if (dy <= 0) {
                                        return;
                                }
                                // Trigger only when the user has actually scrolled to the bottom.
                                if (!recyclerView.canScrollVertically(1)) {
                                        tryLoadNextPage();
                                }
                        }
                });
        }

        private void tryLoadNextPage() {
                if (isLoading || endReached) {
                        return;
                }
                // The page number advances only when the page has loaded, so a failed page is
                // asked for again on the next attempt.
                fetchTransactions(currentPage + 1, PAGE_SIZE);
        }

        // ----------------------- UI state helpers -----------------------

        private void showInitialLoading() {
                // Initial load shows only the centered spinner, with the list and footer hidden.
                binding.centeredLoadingContainer.setVisibility(View.VISIBLE);
                binding.transactionHistoryProgress.setVisibility(View.VISIBLE);
                binding.transactionHistoryNoDataContainer.setVisibility(View.GONE);
                binding.transactionHistoryRecycler.setVisibility(View.GONE);
                binding.transactionHistoryFooterProgress.setVisibility(View.GONE);
        }

        private void showNoData() {
                // Re-use the loading container so the no-data image sits centered.
                binding.centeredLoadingContainer.setVisibility(View.VISIBLE);
                binding.transactionHistoryProgress.setVisibility(View.GONE);
                binding.transactionHistoryNoDataContainer.setVisibility(View.VISIBLE);
                binding.transactionHistoryRecycler.setVisibility(View.GONE);
                binding.transactionHistoryFooterProgress.setVisibility(View.GONE);
        }

        /**
         * Hides the centered container and shows the list; footer visibility is left to
         * hideFooterLoading.
         */
        private void showContent() {
                binding.centeredLoadingContainer.setVisibility(View.GONE);
                binding.transactionHistoryRecycler.setVisibility(View.VISIBLE);
        }

        /**
         * Shows the small footer progress smoothly (alpha fade). No-op if already
         * visible so repeated triggers don't restart the animation.
         */
        private void showFooterLoading() {
                // The visibility check is the only guard, so a second call while the fade is still
                // running returns early.
                if (binding.transactionHistoryFooterProgress.getVisibility() == View.VISIBLE) {
                        return;
                }
                binding.transactionHistoryFooterProgress.setAlpha(0f);
                binding.transactionHistoryFooterProgress.setVisibility(View.VISIBLE);
                // Fades in to 65% opacity over 280 ms, never to full opacity.
                binding.transactionHistoryFooterProgress.animate()
                                .alpha(0.65f)
                                .setDuration(280)
                                .start();
        }

        private void hideFooterLoading() {
                // Runs after every response, including page 1 where the footer was never shown.
                // The fade to zero always ends by setting the footer to GONE.
                binding.transactionHistoryFooterProgress.animate()
                                .alpha(0f)
                                .setDuration(180)
                                .withEndAction(() -> {
                                        // The end action can fire after onDestroyView has cleared
                                        // binding, hence the null check.
                                        if (binding != null) {
                                                binding.transactionHistoryFooterProgress.setVisibility(View.GONE);
                                        }
                                })
                                .start();
        }

        // ----------------------- Network -----------------------

        private void fetchTransactions(int page, int pageSize) {
                // A second guard besides tryLoadNextPage, which also covers the first call from
                // onViewCreated.
                if (isLoading)
                        return;
                isLoading = true;

                if (page == 1) {
                        showInitialLoading();
                } else {
                        showFooterLoading();
                }

                // A new RequestAPI is built for each request from the stored referer key and base
                // URL.
                RequestAPI api = new RequestAPI(refererKey, baseUrl);
                PaginationRequest pagination = new PaginationRequest(page, pageSize);
                TransactionRequestModel requestModel = new TransactionRequestModel(paymentMethodId, pagination);

                // Kept so onDismiss can cancel it; each new request replaces the previous
                // reference.
                pendingCall = api.transactionList(requestModel);
                pendingCall.enqueue(new Callback<BaseResponse<TransactionResponseModel>>() {
                        @Override
                        public void onResponse(Call<BaseResponse<TransactionResponseModel>> call,
                                        Response<BaseResponse<TransactionResponseModel>> response) {
                                // Callbacks that arrive after the view is gone are dropped before
                                // any state changes.
                                if (!isAdded() || binding == null)
                                        return;
                                // isLoading is cleared before every early return below, so a later
                                // bottom scroll can request again.
                                isLoading = false;
                                hideFooterLoading();

                                // For an HTTP error or an empty body, the no-data screen appears
                                // only when nothing was loaded yet; earlier pages stay on screen.
                                if (!response.isSuccessful() || response.body() == null) {
                                        if (transactions.isEmpty())
                                                showNoData();
                                        return;
                                }

                                BaseResponse<TransactionResponseModel> res = response.body();
                                // Any response code other than "000" is handled the same way as a
                                // failed request.
                                if (!"000".equals(res.getCode())) {
                                        if (transactions.isEmpty())
                                                showNoData();
                                        return;
                                }

                                // A null or empty page marks the end of the data; when it is the
                                // first page, it also shows the no-data screen.
                                List<Transaction> newList = res.getData().getTransactions();
                                if (newList == null || newList.isEmpty()) {
                                        if (transactions.isEmpty())
                                                showNoData();
                                        endReached = true;
                                        return;
                                }

                                // New rows are appended and then the whole accumulated list is
                                // regrouped from scratch. For example, a second page of 15
                                // rebuilds the items from all 30 transactions.
                                transactions.addAll(newList);
                                currentPage = page;
                                transactionItems.clear();
                                transactionItems.addAll(TransactionGroupHelper.groupTransactionsByDate(transactions));
                                adapter.notifyDataSetChanged();
                                showContent();

                                try {
                                        // totalItems is read as a double and compared with the
                                        // count; for example, 30 fetched against a total of 30.0
                                        // ends paging. Any exception here is swallowed, and paging
                                        // then stops only on an empty page.
                                        double totalItems = res.getData().getPagination().getTotalItems();
                                        if (transactions.size() >= totalItems)
                                                endReached = true;
                                } catch (Exception ignored) {
                                        // pagination metadata missing — rely on empty-page check instead
                                }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse<TransactionResponseModel>> call,
                                        Throwable t) {
                                // Cancellation from onDismiss arrives here and is ignored
                                // completely, leaving the state untouched.
                                if (call.isCanceled())
                                        return;
                                if (!isAdded() || binding == null)
                                        return;
                                isLoading = false;
                                hideFooterLoading();
                                // As in onResponse, earlier pages stay visible and only an empty
                                // list switches to the no-data screen.
                                if (transactions.isEmpty())
                                        showNoData();
                                Log.e("TransactionHistory", "fetch failed", t);
                        }
                });
        }

        // ----------------------- StickyHeaderInterface -----------------------

        @Override
        public int getHeaderPositionForItem(int itemPosition) {
                // Walks backward from the item to the nearest header row. For example, with items
                // [H, T, T, H, T], position 2 gives 0 and position 4 gives 3. Returns 0 if no
                // header is found.
                for (int i = itemPosition; i >= 0; i--) {
                        if (isHeader(i))
                                return i;
                }
                return 0;
        }

        @Override
        public int getHeaderLayout(int headerPosition) {
                // Every header position uses the same layout.
                return R.layout.transaction_header;
        }

        @Override
        public void bindHeaderData(View header, int headerPosition) {
                // Bounds and type checks keep the decoration from binding a position that is stale
                // or not a header after the list is rebuilt.
                if (headerPosition < 0 || headerPosition >= transactionItems.size()) {
                        return;
                }
                TransactionItem item = transactionItems.get(headerPosition);
                if (!item.isHeader())
                        return;

                AppCompatTextView headerTitle = header.findViewById(R.id.header_title);
                if (headerTitle == null)
                        return;

                // The header gets the screen background color when one is configured.
                String headerColor = DefaultAppearance.getScreenBgColor();
                if (headerColor != null)
                        header.setBackgroundColor(Color.parseColor(headerColor));

                // Uses the medium "km" font when language is "km", otherwise the English medium
                // font.
                int labelFontFamily = language.equals("km") ? FontFamilyFix.FONT_KH_MEDIUM
                                : FontFamilyFix.FONT_EN_MEDIUM;
                DWalletTextStyleHelper.styleTextView(
                                headerTitle,
                                labelFontFamily,
                                FontSizeFix.CONTENT_TEXT,
                                DefaultAppearance.getPrimaryLabelColor(),
                                item.getHeaderTitle(),
                                requireContext());
        }

        @Override
        public boolean isHeader(int itemPosition) {
                // Out-of-range positions are never headers, so the backward walk in
                // getHeaderPositionForItem cannot index outside the list.
                return itemPosition >= 0
                                && itemPosition < transactionItems.size()
                                && transactionItems.get(itemPosition).isHeader();
        }

        // ----------------------- Click handling -----------------------

        @Override
        public void onItemClick(Transaction transaction) {
                // Offline, the shared connection prompt is shown over this sheet's root and the
                // click does nothing else.
                if (!DWalletCustomView.isInternetAvailable(requireContext())) {
                        DWalletCustomView.canNotMakePayment(
                                        requireContext(),
                                        binding.getRoot(), language);
                        return;
                }

                // The detail sheet opens through the parent fragment manager with the clicked
                // transaction's id.
                new TranDetailBottomSheetFragment(transaction.getTranID()).show(getParentFragmentManager(), "trans_detail");
        }

        @Override
        public void onDismiss(@NonNull DialogInterface dialog) {
                // Cancelling the pending call makes Retrofit report onFailure on a canceled call,
                // which the callback ignores.
                super.onDismiss(dialog);
                if (pendingCall != null) {
                        pendingCall.cancel();
                }
        }

        @Override
        public void onDestroyView() {
                super.onDestroyView();
                // Cleared so the fragment does not hold the destroyed view hierarchy; callbacks
                // and end actions check for null.
                binding = null;
        }
}
