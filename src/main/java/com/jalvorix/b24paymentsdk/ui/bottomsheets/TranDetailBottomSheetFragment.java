/*
 * Shows one transaction's details in a bottom sheet. When the view is created it reads the
 * language, key and base URL from shared preferences, then either shows an offline "nothing" state
 * or requests the detail through Retrofit. A response with code "000" fills the receipt layout
 * (amount, type, icon, status badge, detail rows, balance card) and makes three values copyable on
 * tap; any other code shows the server's message. Save and Share render that receipt layout into a
 * bitmap, which is written to the gallery or to the cache directory and offered through a share
 * chooser. Top-up logos load on a background thread into a static cache, and because binding is
 * nulled in onDestroyView, deferred callbacks check isAdded or binding before touching views.
 */
package com.jalvorix.b24paymentsdk.ui.bottomsheets;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.jalvorix.b24paymentsdk.R;
import com.jalvorix.b24paymentsdk.core.RequestAPI;
import com.jalvorix.b24paymentsdk.databinding.TransactionDetailLayoutBinding;
import com.jalvorix.b24paymentsdk.local.DefaultAppearance;
import com.jalvorix.b24paymentsdk.model.baseResponseModel.BaseResponse;
import com.jalvorix.b24paymentsdk.model.transactionDetail.TransactionDetailRequestModel;
import com.jalvorix.b24paymentsdk.model.transactionDetail.TransactionDetailResponseModel;
import com.jalvorix.b24paymentsdk.utils.constants.FontFamilyFix;
import com.jalvorix.b24paymentsdk.utils.constants.FontSizeFix;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletCustomView;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletDateHelper;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletSetOpacityColor;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletTextStyleHelper;
import com.jalvorix.b24paymentsdk.utils.helpers.ImageUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TranDetailBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Key under which the transaction id is kept in the arguments Bundle, so the id is restored
     * when the framework recreates the fragment through the no-argument constructor.
     */
    private static final String ARG_TRAN_ID = "arg_tran_id";
    /**
     * Static, so circular logos outlive any one sheet and are shared by every instance. Entries
     * are keyed by logo URL and are removed only when a cached bitmap is found recycled.
     */
    private static final Map<String, Bitmap> imageCache = new ConcurrentHashMap<>();
    /**
     * Assigned in onCreateView and set to null in onDestroyView, so it is null whenever no view
     * exists.
     */
    private TransactionDetailLayoutBinding binding;
    private String tranId;
    /**
     * The "en" default is overwritten by getWalletSharePref, which yields "" when the key is
     * missing. Every method treats any value other than "km" as English.
     */
    private String language = "en";
    private String refererKey;
    private String baseUrl;
    /**
     * Starts as an empty model and is replaced by the response data only when the request returns
     * code "000".
     */
    private TransactionDetailResponseModel tranDetail = new TransactionDetailResponseModel();

    /**
     * No-argument constructor that the framework uses when recreating the fragment. It relies on
     * the arguments Bundle, which is restored with the fragment, rather than on fields.
     */
    public TranDetailBottomSheetFragment() {
    }

    /**
     * Puts the id into the arguments instead of the field, so onCreate reads it back the same way
     * after a recreation.
     */
    public TranDetailBottomSheetFragment(String tranId) {
        Bundle args = new Bundle();
        args.putString(ARG_TRAN_ID, tranId);
        this.setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are missing when the no-argument constructor is used directly. tranId then
        // stays null and is sent to the server and used in the saved image title as null.
        if (getArguments() != null) {
            tranId = getArguments().getString(ARG_TRAN_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the dialog fragment adds the returned root view itself.
        binding = TransactionDetailLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before anything else here, because every styling method and the request read
        // language, refererKey and baseUrl from these fields.
        getWalletSharePref(requireContext());
        // Offline branch: hides the loader, shows the "nothing" state on the card colour, and
        // hands canNotMakePayment a callback. That callback dismisses the sheet and shows a
        // snackbar on the activity's content view.
        if (!DWalletCustomView.isInternetAvailable(requireContext())) {
            hideLoading();
            binding.notFoundContainer.setBackgroundColor(Color.parseColor(DefaultAppearance.getCardColor()));
            binding.notFound.container.setVisibility(View.VISIBLE);
            DWalletCustomView.showNothingUI(requireContext(), language, binding.notFoundContainer, binding.notFound.noDataIcon, binding.notFound.noDataText);
            DWalletCustomView.canNotMakePayment(requireContext(), binding.bottomSheetContainer, language, () -> {
                // The callback may run after the fragment is detached, and requireActivity would
                // throw then. The activity is captured before dismiss so the snackbar can still be
                // attached to it afterwards.
                if (isAdded()) {
                    Activity activity = requireActivity();
                    dismiss();
                    View activityContent = activity.findViewById(android.R.id.content);
                    if (activityContent != null) {
                        DWalletCustomView.showConnectionRestoredSnackbar(
                                activity,
                                activityContent,
                                language
                        );
                    }
                }
            });
        } else {
            // Online branch: the request runs asynchronously, and the receipt is filled later in
            // its callback.
            getTransactionDetail(requireContext());
        }
        // These styling and listener steps run in both branches, so the header, handle and
        // Save/Share buttons are always styled, even when offline.
        customIndicator();
        customBottomSheet();
        setupHeader();
        customDownLoadShare();
        shareEvent();
        downloadEvent();

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The design_bottom_sheet frame can be looked up only once the dialog is shown, so sizing
        // happens in the show listener.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                // Makes the frame transparent so the top-rounded background set by
                // customBottomSheet shows through at the corners.
                bottomSheet.setBackgroundColor(Color.TRANSPARENT);
                int screenHeight = getResources().getDisplayMetrics().heightPixels;

                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                // Caps the height at 95% of the screen. Setting the peek height to the full screen
                // height and the state to expanded makes the sheet open fully. Example: on a 2000
                // px screen the maximum is 1900 px and the peek height is 2000 px.
                behavior.setMaxHeight((int) (screenHeight * 0.95));
                behavior.setPeekHeight(screenHeight);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    private void getWalletSharePref(Context context) {
        // Each missing key yields "". An empty language falls back to English texts, and empty key
        // and URL values are passed to RequestAPI unchanged.
        SharedPreferences pref = context.getSharedPreferences("wallet-sharepref", Context.MODE_PRIVATE);
        this.language = pref.getString("d-language", "");
        this.refererKey = pref.getString("d-referer-kl-key", "");
        this.baseUrl = pref.getString("domain_key", "");

    }

    private void showLoading() {
        // The null checks allow this to be called when no view exists without throwing.
        if (binding != null && binding.tranDetailContainerProgressbar != null) {
            binding.tranDetailContainerProgressbar.setBackgroundColor(Color.parseColor(DefaultAppearance.getCardColor()));
            binding.tranDetailContainerProgressbar.setVisibility(View.VISIBLE);
            // Tints the indeterminate spinner with the primary colour, which is resolved on each
            // call.
            binding.accDetailProgressbar
                    .setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(DefaultAppearance.getPrimaryColor())));
        }
    }

    private void hideLoading() {
        if (binding != null && binding.tranDetailContainerProgressbar != null) {
            binding.tranDetailContainerProgressbar.setVisibility(View.GONE);
        }
    }

    private void shareEvent() {
        binding.shareContainer.setOnClickListener(v -> {
            // Renders the receipt layout (dshLayout.downloadShareWallet) to a bitmap, then passes
            // it to shareInvoice. The layout is captured in whatever state it is in when tapped.
            Bitmap bitmap = ImageUtils.convertLayoutToImage(binding.dshLayout.downloadShareWallet);
            Canvas canvas = new Canvas(bitmap);
            binding.dshLayout.downloadShareWallet.draw(canvas);

            ImageUtils.shareInvoice(requireContext(), bitmap);
        });
    }

    private void downloadEvent() {
        binding.downloadContainer.setOnClickListener(v -> {
            // The same capture as the share button, but the bitmap is saved to the gallery through
            // downloadInvoice.
            Bitmap bitmap = ImageUtils.convertLayoutToImage(binding.dshLayout.downloadShareWallet);
            Canvas canvas = new Canvas(bitmap);
            binding.dshLayout.downloadShareWallet.draw(canvas);

            // The snackbar shows only when the image was saved. It receives both the km-language
            // text and the English text and is given the current language to choose between them.
            if (ImageUtils.downloadInvoice(requireActivity(), bitmap, tranId)) {
                DWalletCustomView.showSnackbar(requireContext(),
                        binding.getRoot(),
                        "\u179a\u17bc\u1794\u1797\u17b6\u1796\u178f\u17d2\u179a\u17bc\u179c\u1794\u17b6\u1793\u179a\u1780\u17d2\u179f\u17b6\u1791\u17bb\u1780\u1780\u17d2\u1793\u17bb\u1784\u179a\u17bc\u1794\u1790\u178f!",
                        "The image has been saved to the gallery!",
                        Color.parseColor(DefaultAppearance.BG_SUCCESS),
                        DefaultAppearance.getSecondaryLabelColor(),
                        R.drawable.check_circle_24px,
                        "#30D39C",
                        language
                );
            }
        });
    }

    private void setupHeader() {
        // The title uses the Khmer bold font and the km-language string when the language is "km",
        // and otherwise the English bold font with "Transaction Detail".
        DWalletTextStyleHelper.styleTextView(
                binding.tranDetailTitle,
                language.equals("km") ? FontFamilyFix.FONT_KH_BOLD : FontFamilyFix.FONT_EN_BOLD,
                FontSizeFix.TOOLBAR_TITLE,
                DefaultAppearance.getPrimaryLabelColor(),
                language.equals("km") ? "\u1796\u17d0\u178f\u17cc\u1798\u17b6\u1793\u179b\u1798\u17d2\u17a2\u17b7\u178f\u1794\u17d2\u179a\u178f\u17b7\u1794\u178f\u17d2\u178f\u17b7\u1780\u17b6\u179a" : "Transaction Detail",
                requireContext()
        );
    }

    private void customIndicator() {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        float radius = 8f;
        // The eight values are x/y radius pairs for the four corners, so all eight set to 8 round
        // every corner of the drag handle.
        shape.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        shape.setColor(Color.parseColor(DefaultAppearance.getIndicatorColor()));
        binding.tranDetailIndicator.setBackground(shape);
    }

    private void customBottomSheet() {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        float radius = 20f;
        // The first four values are the top-left and top-right radius pairs. The zeros keep the
        // bottom corners square so the sheet sits flush with the bottom of the screen.
        shape.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        shape.setColor(Color.parseColor(DefaultAppearance.getCardColor()));
        binding.bottomSheetContainer.setBackground(shape);
    }

    /**
     * Fetches the detail for tranId. The spinner shows until either callback runs. Success fills
     * the receipt, and a failure shows the server-error UI.
     */
    private void getTransactionDetail(Context context) {
        showLoading();
        // Builds a new RequestAPI on each call from the key and base URL read from preferences.
        RequestAPI requestAPI = new RequestAPI(refererKey, baseUrl);
        TransactionDetailRequestModel transactionDetailRequestModel = new TransactionDetailRequestModel(tranId);
        Call<BaseResponse<TransactionDetailResponseModel>> call = requestAPI
                .transactionDetail(transactionDetailRequestModel);
        call.enqueue(new Callback<BaseResponse<TransactionDetailResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<TransactionDetailResponseModel>> call,
                                   Response<BaseResponse<TransactionDetailResponseModel>> response) {
                // hideLoading comes before the isAdded check because it checks binding for null
                // itself. The loader is therefore cleared whenever a view still exists.
                hideLoading();
                if (!isAdded()) return; // Fragment không còn active → bỏ qua
                // When the HTTP status is not successful or the body is empty, the server-error UI
                // of onFailure is shown.
                if (response.isSuccessful() && response.body() != null) {
                    // "000" is the only code treated as success. Any other code shows the server's
                    // Khmer and English messages in the not-found panel.
                    if (response.body().getCode().equals("000")) {
                        tranDetail = response.body()
                                .getData();
                        applyFontAppearance(requireContext(), tranDetail);
                        // The date passes through the same formatter used for the displayed value,
                        // so the copied text matches what the user sees.
                        copyTextEvent(tranDetail.getTranNo(), tranDetail.getRefNo(), DWalletDateHelper.formatBackendDateTime(tranDetail.getTranDate()));
                    } else {
                        showNotFound(response.body().getMessageKh(), response.body().getMessage());
                    }
                } else {
                    onFailure(call, new IOException("HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<TransactionDetailResponseModel>> call, Throwable throwable) {
                // Runs on network or conversion failures, and from onResponse for an HTTP error or
                // an empty body. It uses the context captured when the request started, not
                // requireContext.
                hideLoading();
                if (!isAdded()) return; // tránh crash nếu fragment đã bị destroy

                DWalletCustomView.connectToServerError(context, binding.bottomSheetContainer, language);
                binding.notFoundContainer.setBackgroundColor(Color.parseColor(DefaultAppearance.getCardColor()));
                binding.notFound.container.setVisibility(View.VISIBLE);
                DWalletCustomView.showNothingUI(context, language, binding.notFoundContainer,
                        binding.notFound.noDataIcon, binding.notFound.noDataText);
            }
        });
    }

    /**
     * Makes the not-found panel visible and shows msgKh or msgEn, depending on the language, with
     * the title text style.
     */
    private void showNotFound(String msgKh, String msgEn) {
        binding.notFoundContainer.setVisibility(View.VISIBLE);
        binding.notFound.container.setVisibility(View.VISIBLE);
        textViewTitleStyle(requireContext(), binding.notFound.noDataText, msgKh, msgEn);
    }

    /**
     * Fills the receipt from the response. The tranType "wallet_topup" is treated as a top-up, and
     * every other type is handled as a sale. The method sets the amount colour, the icon, the
     * invoice row, the status badge and then the detail rows.
     */
    private void applyFontAppearance(Context context, TransactionDetailResponseModel data) {
        binding.dshLayout.downloadShareWallet.setBackgroundColor(Color.parseColor(DefaultAppearance.getCardColor()));

        // A top-up amount uses the success colour and any other type uses the danger colour. The
        // displayed text is always the server's preformatted total.
        if (data.getTranType()
                .equals("wallet_topup")) {
            DWalletTextStyleHelper.styleTextView(binding.dshLayout.tranDetailTranAmount,
                    FontFamilyFix.FONT_EN_MEDIUM, FontSizeFix.CARD_TITLE,
                    DefaultAppearance.getSuccessColor(), data.getTotalAmountDisplay(), context);
        } else {
            DWalletTextStyleHelper.styleTextView(binding.dshLayout.tranDetailTranAmount,
                    FontFamilyFix.FONT_EN_MEDIUM, FontSizeFix.CARD_TITLE,
                    DefaultAppearance.getDangerColor(), data.getTotalAmountDisplay(), context);
        }

        DWalletTextStyleHelper.styleTextView(binding.dshLayout.tranDetailTranType,
                language.equals("km") ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR, FontSizeFix.CARD_SUB_TITLE,
                DefaultAppearance.getPrimaryLabelColor(), language.equals("km") ? data.getDescriptionKm() : data.getDescriptionEn(), context);
        // Runs after styleTextView and overrides the colour it set, dimming the description to 40%
        // opacity of the primary label colour.
        binding.dshLayout.tranDetailTranType.setTextColor(
                DWalletSetOpacityColor.opacityColor(DefaultAppearance.getPrimaryLabelColor(), 0.4f));
        // topup
        if (data.getTranType()
                .equals("wallet_topup")) {
            // Top-ups have no invoice id, so the row and its spacing are removed.
            binding.dshLayout.invoiceIdContainer.setVisibility(View.GONE);
            binding.dshLayout.invoiceIdSpacing.setVisibility(View.GONE);
            DWalletCustomView.setRoundedBackgroundWithShadowOpacity(binding.dshLayout.tranDetailBgIcon,
                    DefaultAppearance.getPrimaryColor(), 100, 0, 0.1f);
            // The spinner is shown while the logo loads. The icon is made INVISIBLE rather than
            // GONE so it keeps its space, and its image and tint are cleared so no earlier icon
            // shows through.
            binding.dshLayout.iconLoading.setVisibility(View.VISIBLE);
            binding.dshLayout.tranDetailIconType.setVisibility(View.INVISIBLE);
            binding.dshLayout.tranDetailIconType.setImageDrawable(null);
            binding.dshLayout.tranDetailIconType.setColorFilter(null);
            // topup external
            String imageUrl = data.getLogo();
            // A null or blank logo URL skips the download and goes straight to the tinted fallback
            // icon.
            if (imageUrl != null && !imageUrl.trim().isEmpty()) {
                loadImageFromUrl(imageUrl, context);
            } else {
                showFallbackIcon();
            }

        } else { // sale
            DWalletCustomView.setRoundedBackgroundWithShadowOpacity(binding.dshLayout.tranDetailBgIcon,
                    DefaultAppearance.getDangerColor(), 100, 0, 0.1f);
            // A sale shows an arrow drawable at half scale, tinted with the danger colour.
            binding.dshLayout.tranDetailIconType.setImageResource(R.drawable.north_west_24px);
            binding.dshLayout.tranDetailIconType.setScaleX(0.5f);
            binding.dshLayout.tranDetailIconType.setScaleY(0.5f);
            String dangerColorHex = DefaultAppearance.getDangerColor();
            // When no danger colour is configured, the tint falls back to Color.RED instead of
            // passing null to parseColor.
            int dangerColor = (dangerColorHex != null)
                    ? Color.parseColor(dangerColorHex)
                    : Color.RED;
            binding.dshLayout.tranDetailIconType.setColorFilter(dangerColor);
            binding.dshLayout.tranDetailIconType.setVisibility(View.VISIBLE);
            binding.dshLayout.iconLoading.setVisibility(View.GONE);

            textViewTitleStyle(context, binding.dshLayout.tranDetailInvoiceIdText,
                    "\u179b\u17c1\u1781\u179c\u17b7\u1780\u17d2\u1780\u1799\u1794\u178f\u17d2\u179a", "Invoice Id");
            // The invoice row is filled only for sales, because the top-up branch hides it.
            textViewValueStyle(context, binding.dshLayout.tranDetailInvoiceIdValue,
                    data.getInvoiceId());
        }
        // The divider uses the primary label colour at 30% opacity.
        binding.dshLayout.tranDetailBottomLine.setBackgroundColor(
                DWalletSetOpacityColor.opacityColor(DefaultAppearance.getPrimaryLabelColor(), 0.3f));
        // status — theme-independent colors
        String status = data.getStatus();
        // Only a status equal to "success", ignoring case, gets the green badge. Every other
        // value, including null, shows "Processing" in orange, because equalsIgnoreCase returns
        // false for a null argument.
        boolean isKhmer = language.equals("km");
        String statusText;
        String statusColorHex;
        if ("success".equalsIgnoreCase(status)) {
            statusText = "\u25cf " + (isKhmer ? "\u1787\u17c4\u1782\u1787\u17d0\u1799" : "Success");
            statusColorHex = "#30D39C";
        } else {
            statusText = "\u25cf " + (isKhmer ? "\u1780\u17c6\u1796\u17bb\u1784\u178a\u17c6\u178e\u17be\u179a\u1780\u17b6\u179a" : "Processing");
            statusColorHex = "#F5A623"; // orange
        }
        // Background opacity
        int baseColor = DWalletSetOpacityColor.opacityColor(statusColorHex, 0.3f);

        // Convert to hex #AARRGGBB
        String bgColor = String.format("#%08X", baseColor);
        int typeface = isKhmer
                ? FontFamilyFix.FONT_KH_REGULAR
                : FontFamilyFix.FONT_EN_REGULAR;
        // The badge text uses the full status colour. Its background is the same colour at 0.3
        // opacity, written as #AARRGGBB by String.format("#%08X"). The eight-digit padding keeps a
        // small alpha: an int of 0x0530D39C formats as "#0530D39C", not "#530D39C".
        DWalletTextStyleHelper.styleTextView(
                binding.dshLayout.tranDetailStatusBadge,
                typeface,
                FontSizeFix.TRAN_TEXT,
                statusColorHex,
                statusText,
                context
        );

        // The very large radius is passed so the badge gets rounded ends whatever its height.
        DWalletCustomView.setRoundedBackground(binding.dshLayout.tranDetailStatusBadge, bgColor, 1000f);

        // The detail rows are filled last, after the header area.
        contentDetail(context, data);
    }

    /**
     * Shows the top-up logo. A usable cached bitmap is shown at once. Otherwise the image
     * downloads on a worker thread, is cropped to a circle and cached on the main thread, or the
     * fallback icon is shown.
     */
    private void loadImageFromUrl(String imageUrl, Context context) {

        AppCompatImageView imageView = binding.dshLayout.tranDetailIconType;

        // check cache
        if (imageCache.containsKey(imageUrl)) {
            Bitmap cached = imageCache.get(imageUrl);

            // A recycled bitmap cannot be drawn, so its entry is dropped and the image is
            // downloaded again below.
            if (cached != null && !cached.isRecycled()) {
                imageView.setImageBitmap(cached);
                imageView.setColorFilter(null);
                imageView.setVisibility(View.VISIBLE);
                binding.dshLayout.iconLoading.setVisibility(View.GONE);
                return;
            } else {
                imageCache.remove(imageUrl);
            }
        }

        // Each load creates its own single-thread executor, shut down once its one task is queued
        // so its thread ends after the download. The Handler on the main looper brings the result
        // back to the UI thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            Bitmap bitmap = null;
            try {
                URL url = new URL(imageUrl);
                InputStream inputStream = url.openStream();
                // decodeStream returns null for data that is not an image. Any exception also
                // leaves bitmap null, and both cases end in the fallback icon.
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            } catch (Exception ignored) {
            }

            // The lambda posted to the handler needs an effectively final copy of bitmap.
            Bitmap finalBitmap = bitmap;

            handler.post(() -> {
                // view may have been destroyed while the image was loading
                if (binding == null) return;
                // The binding check returns early when the view was destroyed during the download,
                // so nothing is cached or shown then.
                binding.dshLayout.iconLoading.setVisibility(View.GONE);

                if (finalBitmap != null) {

                    // The circular version is what gets cached, so a cache hit needs no further
                    // cropping.
                    Bitmap circularBitmap = getCircularBitmap(finalBitmap);

                    // save to cache
                    imageCache.put(imageUrl, circularBitmap);

                    imageView.setImageBitmap(circularBitmap);
                    imageView.setColorFilter(null);
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    // fallback
                    showFallbackIcon();
                }
            });
        });
        executor.shutdown();
    }

    /**
     * Replaces the spinner with the call_received drawable, tinted with the primary colour. When
     * the drawable cannot be resolved, the icon is made visible but left empty.
     */
    private void showFallbackIcon() {
        binding.dshLayout.iconLoading.setVisibility(View.GONE);
        binding.dshLayout.tranDetailIconType.setVisibility(View.VISIBLE);
        Drawable fallbackDrawable = requireContext().getDrawable(R.drawable.call_received_24px);
        if (fallbackDrawable != null) {
            binding.dshLayout.tranDetailIconType.setImageDrawable(fallbackDrawable);
            binding.dshLayout.tranDetailIconType.setColorFilter(Color.parseColor(DefaultAppearance.getPrimaryColor()));
        }
    }

    /**
     * Crops the centred square whose side is min(width, height) and masks it to a circle. Example:
     * a 200x120 image gives diameter 120, left (200-120)/2 = 40 and top 0, so the source rect is
     * (40,0,160,120), drawn into a 120x120 output.
     */
    private Bitmap getCircularBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int diameter = Math.min(width, height);

        Bitmap outputBitmap = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outputBitmap);

        final int color = 0xFF424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, diameter, diameter);

        paint.setAntiAlias(true);
        // Starts fully transparent so the pixels outside the circle stay transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // Draws the circle that acts as the mask. Only the opacity of the 0xFF424242 colour
        // matters, because its colour is replaced in the next step.
        canvas.drawCircle(diameter / 2f, diameter / 2f, diameter / 2f, paint);

        // SRC_IN keeps the bitmap's pixels only where the circle was drawn, which cuts the image
        // to the circle.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int left = (width - diameter) / 2;
        int top = (height - diameter) / 2;
        Rect srcRect = new Rect(left, top, left + diameter, top + diameter);
        canvas.drawBitmap(bitmap, srcRect, rect, paint);

        return outputBitmap;
    }

    /**
     * Styles the Save and Share buttons, each with its icon and its km-language and English
     * labels.
     */
    private void customDownLoadShare() {
        downloadShare(getContext(), binding.downloadContainer, binding.textDownload,
                binding.imageDownload, R.drawable.download_icon, "\u179a\u1780\u17d2\u179f\u17b6\u1791\u17bb\u1780", "Save");
        downloadShare(getContext(), binding.shareContainer, binding.textShare, binding.imageShare,
                R.drawable.share_icon, "\u1785\u17c2\u1780\u179a\u17c6\u179b\u17c2\u1780", "Share");

    }

    /**
     * Gives the container a primary-coloured rounded background at 0.1 shadow opacity, tints the
     * icon with the primary colour, and sets a 12-size label in the secondary label colour.
     */
    private void downloadShare(Context context, View container, AppCompatTextView textView,
                               AppCompatImageView imageView, int drawableRes, String contentKh,
                               String contentEn) {
        DWalletCustomView.setRoundedBackgroundWithShadowOpacity(container,
                DefaultAppearance.getPrimaryColor(), 20, 0, 0.1f);
        Drawable iconDrawable = context.getDrawable(drawableRes);
        if (iconDrawable != null) {
            iconDrawable.setTint(Color.parseColor(DefaultAppearance.getPrimaryColor()));
            imageView.setImageDrawable(iconDrawable);
        }
        DWalletTextStyleHelper.styleTextView(textView,
                language.equals("km") ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR, 12,
                DefaultAppearance.getSecondaryLabelColor(), language.equals("km") ? contentKh : contentEn, context);
    }

    /**
     * Fills the title/value rows. Titles follow the language, while values always use the English
     * bold style. The balance card is placed between the reference and date rows.
     */
    private void contentDetail(Context context, TransactionDetailResponseModel data) {
        textViewTitleStyle(context, binding.dshLayout.tranDetailTranIdText,
                "\u179b\u17c1\u1781\u1794\u17d2\u179a\u178f\u17b7\u1794\u178f\u17d2\u178f\u17b7\u1780\u17b6\u179a", "Transaction Id");
        textViewValueStyle(context, binding.dshLayout.tranDetailTranIdValue, data.getTranNo());

        // A top-up labels the row "Payment From" and shows paymentFrom. Every other type labels it
        // "Paid To" and shows paidTo.
        textViewTitleStyle(context, binding.dshLayout.tranDetailPayFromText,
                data.getTranType().equals("wallet_topup") ? "\u1794\u1784\u17cb\u1794\u17d2\u179a\u17b6\u1780\u17cb\u1796\u17b8 " : "\u1794\u1784\u17cb\u1791\u17c5\u17b2\u17d2\u1799", data.getTranType().equals("wallet_topup") ? "Payment From" : "Paid To");
        textViewValueStyle(context, binding.dshLayout.tranDetailPayFromValue, data.getTranType().equals("wallet_topup") ? data.getPaymentFrom() : data.getPaidTo());

        textViewTitleStyle(context, binding.dshLayout.tranDetailOriginalAmountText,
                "\u1791\u17b9\u1780\u1794\u17d2\u179a\u17b6\u1780\u17cb\u1787\u17b6\u1780\u17cb\u179f\u17d2\u178a\u17c2\u1784", "Original Amount");
        textViewValueStyle(context, binding.dshLayout.tranDetailOriginalAmountValue, data.getOriginalAmountDisplay());

        textViewTitleStyle(context, binding.dshLayout.tranDetailFeeText, "\u179f\u17c1\u179c\u17b6", "Fee Amount");
        textViewValueStyle(context, binding.dshLayout.tranDetailFeeValue, data.getFeeDisplay());

        textViewTitleStyle(context, binding.dshLayout.tranDetailReferenceText,
                "\u179b\u17c1\u1781\u179f\u1798\u17d2\u1782\u17b6\u179b\u17cb", "Reference");
        textViewValueStyle(context, binding.dshLayout.tranDetailReferenceValue, data.getRefNo());

        walletBalanceCard(context, data);

        textViewTitleStyle(context, binding.dshLayout.tranDetailTranDateText,
                "\u1790\u17d2\u1784\u17c3\u1792\u17d2\u179c\u17be\u1794\u17d2\u179a\u178f\u17b7\u1794\u178f\u17d2\u178f\u17b7\u1780\u17b6\u179a", "Transaction Date");
        // The date goes through formatBackendDateTime, the same call used for the copy text.
        textViewValueStyle(context, binding.dshLayout.tranDetailTranDateValue, DWalletDateHelper.formatBackendDateTime(data.getTranDate()));
    }

    /**
     * Shows the opening and closing balances only when both are present.
     */
    private void walletBalanceCard(Context context, TransactionDetailResponseModel data) {
        String beforeBal = data.getOpeningBalanceDisplay();
        String afterBal  = data.getEndingBalanceDisplay();
        // Both values must be non-null and non-blank. Example: before "10.00" and after "" hide
        // the card and its spacer.
        boolean hasBalances = beforeBal != null && !beforeBal.trim().isEmpty()
                && afterBal  != null && !afterBal.trim().isEmpty();
        if (!hasBalances) {
            binding.dshLayout.walletBalanceCard.setVisibility(View.GONE);
            binding.dshLayout.walletBalanceCardSpacing.setVisibility(View.GONE);
            return;
        }
        binding.dshLayout.walletBalanceCard.setVisibility(View.VISIBLE);
        binding.dshLayout.walletBalanceCardSpacing.setVisibility(View.VISIBLE);

        boolean isKh = language.equals("km");
        int reg = isKh ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR;

        DWalletCustomView.setRoundedBackground(binding.dshLayout.walletBalanceCard, DefaultAppearance.getScreenBgColor(), 28f);

        DWalletTextStyleHelper.styleTextView(binding.dshLayout.walletBalanceCardTitle,
                reg, FontSizeFix.TRAN_TEXT, DefaultAppearance.getSecondaryLabelColor(),
                isKh ? "\u179f\u1798\u178f\u17bb\u179b\u17d2\u1799\u1780\u17b6\u1794\u17bc\u1794" : "Wallet Balance", context);

        DWalletTextStyleHelper.styleTextView(binding.dshLayout.walletBalanceBeforeLabel,
                reg, FontSizeFix.TRAN_TEXT, DefaultAppearance.getSecondaryLabelColor(),
                isKh ? "\u1798\u17bb\u1793\u1794\u17d2\u179a\u178f\u17b7\u1794\u178f\u17d2\u178f\u17b7\u1780\u17b6\u179a" : "Before", context);

        // The before value always uses the success colour and the after value the danger colour,
        // regardless of the transaction type.
        DWalletTextStyleHelper.styleTextView(binding.dshLayout.walletBalanceBeforeValue,
                FontFamilyFix.FONT_EN_BOLD, FontSizeFix.CARD_SUB_TITLE,
                DefaultAppearance.getSuccessColor(), beforeBal, context);

        DWalletTextStyleHelper.styleTextView(binding.dshLayout.walletBalanceArrow,
                reg, FontSizeFix.CARD_SUB_TITLE, DefaultAppearance.getSecondaryLabelColor(), "\u2192", context);

        DWalletTextStyleHelper.styleTextView(binding.dshLayout.walletBalanceAfterLabel,
                reg, FontSizeFix.TRAN_TEXT, DefaultAppearance.getSecondaryLabelColor(),
                isKh ? "\u1780\u17d2\u179a\u17c4\u1799\u1794\u17d2\u179a\u178f\u17b7\u1794\u178f\u17d2\u178f\u17b7\u1780\u17b6\u179a" : "After", context);

        DWalletTextStyleHelper.styleTextView(binding.dshLayout.walletBalanceAfterValue,
                FontFamilyFix.FONT_EN_BOLD, FontSizeFix.CARD_SUB_TITLE,
                DefaultAppearance.getDangerColor(), afterBal, context);
    }

    /**
     * Row title style: regional regular font, secondary label colour, and the kh or en text chosen
     * by the language.
     */
    private void textViewTitleStyle(Context context, AppCompatTextView textView, String kh, String en) {
        DWalletTextStyleHelper.styleTextView(
                textView,
                language.equals("km") ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR,
                FontSizeFix.TRAN_TEXT,
                DefaultAppearance.getSecondaryLabelColor(),
                language.equals("km") ? kh : en,
                context
        );
    }

    /**
     * Row value style: always the English bold font in the primary label colour, whatever the
     * language.
     */
    private void textViewValueStyle(Context context, AppCompatTextView textView, String content) {
        DWalletTextStyleHelper.styleTextView(
                textView,
                FontFamilyFix.FONT_EN_BOLD,
                FontSizeFix.TRAN_TEXT,
                DefaultAppearance.getPrimaryLabelColor(),
                content,
                context
        );
    }

    /**
     * The values are captured when the response arrives, so each tap copies those strings even if
     * the fields change later.
     */
    private void copyTextEvent(String tranNo, String reference, String tranDate) {
        binding.dshLayout.tranDetailTranIdValue.setOnClickListener(v ->
                copyText(requireContext(), tranNo));
        binding.dshLayout.tranDetailReferenceValue.setOnClickListener(v ->
                copyText(requireContext(), reference));
        binding.dshLayout.tranDetailTranDateValue.setOnClickListener(v ->
                copyText(requireContext(), tranDate));
    }

    private void copyText(Context context, String copyText) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is created with an empty label. The snackbar echoes the copied value after a
        // localized prefix.
        ClipData clip = ClipData.newPlainText("", copyText);
        clipboard.setPrimaryClip(clip);
        DWalletCustomView.showSnackbar(
                context,
                binding.bottomSheetContainer,
                "\u1794\u17b6\u1793\u1785\u1798\u17d2\u179b\u1784 : " + copyText,
                "Copied : " + copyText,
                Color.parseColor(DefaultAppearance.BG_SUCCESS),
                DefaultAppearance.getSecondaryLabelColor(),
                R.drawable.check_circle_24px,
                "#30D39C",
                language
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy. The asynchronous callbacks check binding or isAdded before
        // touching views, because of this.
        binding = null;
    }
}
