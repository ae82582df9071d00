/*
 * Shows one wallet transaction's details in a bottom sheet. When the view is created it reads the
 * language, referer key and base URL from the "wallet-sharepref" preferences and requests the
 * transaction for the id given to the constructor. It also styles the fixed parts of the sheet:
 * the indicator, the rounded card and the save and share buttons. A response with code "000" is
 * stored in tranDetail and rendered into the dshLayout card, and its transaction number, reference
 * and date become tap-to-copy. The save and share buttons re-render that model, snapshot the card
 * as a bitmap and either write it to the gallery or hand a cached PNG to a share chooser. All
 * methods share one binding, which is cleared in onDestroyView.
 */
package com.jalvorix.b24paymentsdk.presentation;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.jalvorix.b24paymentsdk.core.RequestAPI;
import com.jalvorix.b24paymentsdk.databinding.TransactionDetailLayoutBinding;
import com.jalvorix.b24paymentsdk.helper.CustomDashLine;
import com.jalvorix.b24paymentsdk.helper.DWalletCustomView;
import com.jalvorix.b24paymentsdk.helper.DWalletDateHelper;
import com.jalvorix.b24paymentsdk.helper.DWalletSetOpacityColor;
import com.jalvorix.b24paymentsdk.helper.DWalletTextStyleHelper;
import com.jalvorix.b24paymentsdk.helper.ImageUtils;
import com.jalvorix.b24paymentsdk.local.DefaultAppearance;
import com.jalvorix.b24paymentsdk.model.baseResponseModel.BaseResponse;
import com.jalvorix.b24paymentsdk.model.conts.Constant;
import com.jalvorix.b24paymentsdk.model.conts.FontFamilyFix;
import com.jalvorix.b24paymentsdk.model.conts.FontSizeFix;
import com.jalvorix.b24paymentsdk.model.transactionDetail.TransactionDetailRequestModel;
import com.jalvorix.b24paymentsdk.model.transactionDetail.TransactionDetailResponseModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TranDetailBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * language starts as "en", but getWalletSharePref overwrites all three fields and stores ""
     * for a missing key. Any value other than "km" selects English fonts and text throughout.
     */
    private String language = "en",refererKey,baseUrl;
    private TransactionDetailLayoutBinding binding;
    /**
     * Starts as a freshly constructed model and is replaced by the response data on code "000".
     * convertLayoutToImage re-renders from it once it holds a loaded detail.
     */
    private TransactionDetailResponseModel tranDetail = new TransactionDetailResponseModel();
    private String tranId;
    /**
     * Request code that downloadInvoice passes to ActivityCompat.requestPermissions.
     */
    private static final int WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 1;
    /**
     * No-argument constructor that the framework uses when recreating the fragment; the id then
     * comes back from the arguments.
     */
    public TranDetailBottomSheetFragment() {
    }

    /**
     * The id is also kept in the arguments, which survive a recreation, and is sent in a
     * TransactionDetailRequestModel when the view is created.
     */
    public TranDetailBottomSheetFragment(String tranId) {
        this.tranId = tranId;
        Bundle args = new Bundle();
        args.putString("tran_id", tranId);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = TransactionDetailLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            tranId = getArguments().getString("tran_id");
        }
        // The preferences must be read first: the RequestAPI is built from refererKey and baseUrl,
        // and every styling call below branches on language.
        getWalletSharePref(requireContext());
        // The request is asynchronous, so the styling and listener setup below run at once while
        // the loading overlay is shown.
        getTransactionDetail(requireContext());
        customIndicator();
        customBottomSheet();
        customDownLoadShare();
        shareEvent();
        downloadEvent();
    }
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The listener runs once the dialog is shown, when the material design_bottom_sheet frame
        // exists. Clearing its background leaves only the rounded card drawn by customBottomSheet
        // visible.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                // Alpha 0 makes the colour fully transparent whatever the RGB values are.
                int transparentColor = Color.argb(0, 0, 0, 0);
                bottomSheet.setBackgroundColor(transparentColor);
            }
        });
        return dialog;
    }
    private void getWalletSharePref(Context context){
        // Missing keys yield "", so an unset language falls through to English in every
        // language.equals("km") check.
        SharedPreferences pref = context.getSharedPreferences("wallet-sharepref", Context.MODE_PRIVATE);
        language = pref.getString("d-language", "");
        refererKey = pref.getString("d-referer-kl-key", "");
        baseUrl = pref.getString("domain_key", "");
    }
    private void showLoading() {
        // Colours the overlay with the card colour and tints the spinner with the primary colour,
        // but only while the binding and both views exist.
        if(binding != null && binding.tranDetailContainerProgressbar !=null && binding.accDetailProgressbar != null) {
            binding.tranDetailContainerProgressbar.setBackgroundColor(Color.parseColor(DefaultAppearance.getCardColor()));
            binding.tranDetailContainerProgressbar.setVisibility(View.VISIBLE);
            binding.accDetailProgressbar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(DefaultAppearance.getPrimaryColor())));
        }
    }
    private void hideLoading() {
        // binding is null after onDestroyView. The network callbacks call hideLoading before their
        // isAdded check, so this guard covers a response that arrives after the view is gone.
        if(binding != null && binding.tranDetailContainerProgressbar !=null) {
            binding.tranDetailContainerProgressbar.setVisibility(View.GONE);
        }
    }
    private void shareEvent()
    {
        binding.shareContainer.setOnClickListener(view -> {
            // convertLayoutToImage re-applies tranDetail to the card, lays it out if it has no
            // size, and returns a bitmap of it. The card is then drawn onto that bitmap once more
            // before sharing.
            Bitmap img = convertLayoutToImage(binding.dshLayout.downloadShareWallet);
            Canvas canvas = new Canvas(img);
            binding.dshLayout.downloadShareWallet.draw(canvas);
            shareInvoice(img);
        });
    }
    private void downloadEvent()
    {
        binding.downloadContainer.setOnClickListener(view -> {
            Bitmap img = convertLayoutToImage(binding.dshLayout.downloadShareWallet);
            Canvas canvas = new Canvas(img);
            binding.dshLayout.downloadShareWallet.draw(canvas);
            // The confirmation snackbar is shown when downloadInvoice saved the image. Its Khmer
            // or English text is chosen by language, on the success background.
            if (downloadInvoice(img)) DWalletCustomView.showSnackbar(requireContext(),binding.getRoot(),"រូបភាពត្រូវបានរក្សាទុកក្នុងរូបថត!","The image has been saved to the gallery!", Color.parseColor(DefaultAppearance.BG_SUCCESS),DefaultAppearance.getSecondaryLabelColor(), com.jalvorix.b24paymentsdk.R.drawable.check_circle_24px,"#30D39C",language);
        });
    }
    private void customIndicator()
    {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        float radius = 8f;
        // The eight values are x/y radius pairs for the four corners, so every corner is rounded
        // by 8.
        float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
        shape.setCornerRadii(radii);
        shape.setColor(Color.parseColor(DefaultAppearance.getIndicatorColor()));
        binding.tranDetailIndicator.setBackground(shape);
    }
    private void customBottomSheet()
    {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        float radius = 20f;
        // Only the first two pairs, the top corners, are rounded to 20. The bottom pairs stay 0,
        // so the card's bottom edge is square.
        float[] radii = {radius, radius, radius, radius, 0f, 0f, 0f, 0f}; // topStart, topEnd, bottomEnd, bottomStart
        shape.setCornerRadii(radii);
        shape.setColor(Color.parseColor(DefaultAppearance.getCardColor()));
        binding.bottomSheetContainer.setBackground(shape);
    }
    private void getTransactionDetail(Context context)
    {
        showLoading();
        // A new API client is built for each call from the values read in getWalletSharePref.
        Call<BaseResponse<TransactionDetailResponseModel>> call = new RequestAPI(refererKey,baseUrl).transactionDetail(new TransactionDetailRequestModel(tranId));
        call.enqueue(new Callback<BaseResponse<TransactionDetailResponseModel>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<TransactionDetailResponseModel>> call, @NonNull Response<BaseResponse<TransactionDetailResponseModel>> response) {
                // The overlay is hidden before the isAdded check, so it is removed whenever a
                // binding still exists.
                hideLoading();
                // Once the fragment is detached, requireContext would throw, so the callback stops
                // here.
                if(!isAdded()){
                    return;
                }
                // An unsuccessful HTTP status or an empty body changes nothing except hiding the
                // loader.
                if (response.isSuccessful() && response.body() != null ) {
                    // Only code "000" renders the detail. Any other code shows the not-found panel
                    // with the server's Khmer or English message, picked by language.
                    if (response.body().getCode().equals("000")) {
                        tranDetail = response.body().getData();
                        applyFontAppearance(requireContext(),tranDetail); // Font Appearance
                        // The date copied is the formatted string shown on screen, produced by the
                        // same DWalletDateHelper call that contentDetail uses.
                        copyTextEvent(tranDetail.getTranNo(),tranDetail.getRefNo(), DWalletDateHelper.formatBackendDateTime(tranDetail.getTranDate()));
                    } else {
                        binding.notFoundContainer.setVisibility(View.VISIBLE);
                        binding.notFound.container.setVisibility(View.VISIBLE);
                        textViewTitleStyle(requireContext(),binding.notFound.noDataText,response.body().getMessageKh(),response.body().getMessage());
                    }

                }

            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<TransactionDetailResponseModel>> call, @NonNull Throwable t) {
                hideLoading();
                if(!isAdded()){
                    return;
                }
                // On a transport failure, an error message is shown on the sheet and showNothingUI
                // fills the not-found panel. context here is the one captured in onViewCreated.
                DWalletCustomView.connectToServerError(context, binding.bottomSheetContainer,language);
                binding.notFoundContainer.setBackgroundColor(Color.parseColor(DefaultAppearance.getCardColor()));
                binding.notFound.container.setVisibility(View.VISIBLE);
                DWalletCustomView.showNothingUI(context, language, binding.notFoundContainer, binding.notFound.noDataIcon, binding.notFound.noDataText);
            }
        });
    }
    /**
     * Renders the transaction into the dshLayout card. That card is also the view captured as an
     * image, so everything drawn here appears in shared and saved pictures. convertLayoutToImage
     * calls this again before each capture.
     */
    private void applyFontAppearance(Context context,TransactionDetailResponseModel transaction) {
        binding.dshLayout.downloadShareWallet.setBackgroundColor(Color.parseColor(DefaultAppearance.getCardColor()));
        DWalletTextStyleHelper.styleTextView(binding.dshLayout.tranDetailTranAmount, FontFamilyFix.FONT_EN_MEDIUM, FontSizeFix.CARD_TITLE, DefaultAppearance.getPrimaryLabelColor(), transaction.getOriginalAmountDisplay(), context);
        DWalletTextStyleHelper.styleTextView(binding.dshLayout.tranDetailTranType, language.equals("km") ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR, FontSizeFix.CARD_SUB_TITLE, DefaultAppearance.getPrimaryLabelColor(), language.equals("km") ? transaction.getDescriptionKm() : transaction.getDescriptionEn(), context);
        // Overrides the colour styleTextView just set with the same label colour at 40% opacity,
        // dimming the description under the amount.
        binding.dshLayout.tranDetailTranType.setTextColor(DWalletSetOpacityColor.opacityColor(DefaultAppearance.getPrimaryLabelColor(), 0.4f));
        // "wallet_topup" is drawn as incoming: a primary-colour received icon and no invoice row.
        // Every other type is drawn as outgoing: the danger colour, the north-west icon and an
        // Invoice Id row filled from getInvoiceId.
        if(transaction.getTranType().equals("wallet_topup")){
            binding.dshLayout.invoiceIdContainer.setVisibility(View.GONE);
            binding.dshLayout.invoiceIdSpacing.setVisibility(View.GONE);
            DWalletCustomView.setRoundedBackgroundWithShadowOpacity(binding.dshLayout.tranDetailBgIcon,DefaultAppearance.getPrimaryColor(),100f,0f,0.1f);
            Drawable icon = context.getDrawable(com.jalvorix.b24paymentsdk.R.drawable.call_received_24px);
            if (icon != null) {
                binding.dshLayout.tranDetailIconType.setImageDrawable(icon);
                binding.dshLayout.tranDetailIconType.setColorFilter(Color.parseColor(DefaultAppearance.getPrimaryColor()));
            }
        }else{
            DWalletCustomView.setRoundedBackgroundWithShadowOpacity(binding.dshLayout.tranDetailBgIcon,DefaultAppearance.getDangerColor(),100f,0f,0.1f);
            Drawable icon = context.getDrawable(com.jalvorix.b24paymentsdk.R.drawable.north_west_24px);
            if (icon != null) {
                binding.dshLayout.tranDetailIconType.setImageDrawable(icon);
                binding.dshLayout.tranDetailIconType.setColorFilter(Color.parseColor(DefaultAppearance.getDangerColor()));
            }
            textViewTitleStyle(context,binding.dshLayout.tranDetailInvoiceIdText,"លេខវិក្កយបត្រ","Invoice Id");
            textViewValueStyle(context,binding.dshLayout.tranDetailInvoiceIdValue,transaction.getInvoiceId());
        }
        binding.dshLayout.tranDetailBottomLine.setBackgroundColor(DWalletSetOpacityColor.opacityColor(DefaultAppearance.getPrimaryLabelColor(), 0.3f));
        // The solid bottom line and the dashed separator use the primary label colour at 30%
        // opacity.
        CustomDashLine.dashLine(context,DWalletSetOpacityColor.opacityColor(DefaultAppearance.getPrimaryLabelColor(),0.3f),binding.dshLayout.tranDetailDashLine);
        contentDetail(context,transaction);
    }
    private void customDownLoadShare()
    {
        // getContext is non-null here because this runs from onViewCreated. Both buttons share
        // downloadShare, differing only in icon and labels.
        downloadShare(getContext(),binding.downloadContainer,binding.textDownload,binding.imageDownload, com.jalvorix.b24paymentsdk.R.drawable.download_icon,"រក្សាទុក","Save");
        downloadShare(getContext(),binding.shareContainer,binding.textShare,binding.imageShare, com.jalvorix.b24paymentsdk.R.drawable.share_icon,"ចែករំលែក","Share");
    }
    /**
     * Gives one action button its look: a rounded background with primary-colour shadow, the icon
     * tinted primary, and the Khmer or English label at size 12.
     */
    private void downloadShare(Context context,View container,AppCompatTextView textView, AppCompatImageView imageView, int icon, String titleKh, String title)
    {
        DWalletCustomView.setRoundedBackgroundWithShadowOpacity(container,DefaultAppearance.getPrimaryColor(),20f,0f,0.1f);
        // If the drawable cannot be loaded, the image view keeps whatever image the layout gave
        // it.
        Drawable iconDrawable = context.getDrawable(icon);
        if (iconDrawable != null) {
            iconDrawable.setTint(Color.parseColor(DefaultAppearance.getPrimaryColor()));
            imageView.setImageDrawable(iconDrawable);
        }
        DWalletTextStyleHelper.styleTextView(textView, language.equals("km") ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR, 12f, DefaultAppearance.getSecondaryLabelColor(), language.equals("km") ? titleKh :title, context);
    }
    private void contentDetail(Context context,TransactionDetailResponseModel transaction) {
        textViewTitleStyle(context,binding.dshLayout.tranDetailTranIdText,"លេខប្រតិបត្តិការ","Transaction Id");
        textViewValueStyle(context,binding.dshLayout.tranDetailTranIdValue,transaction.getTranNo());
        // For top-ups the row shows where the payment came from; for all other types it shows the
        // payee. The label and the value use the same tranType test, so they always match.
        textViewTitleStyle(context,binding.dshLayout.tranDetailPayFromText, transaction.getTranType().equals("wallet_topup") ? "បង់ប្រាក់ពី " : "បង់ទៅឲ្យ", transaction.getTranType().equals("wallet_topup") ? "Payment From" : "Paid To");
        textViewValueStyle(context,binding.dshLayout.tranDetailPayFromValue,transaction.getTranType().equals("wallet_topup") ? transaction.getPaymentFrom() : transaction.getPaidTo());
        textViewTitleStyle(context,binding.dshLayout.tranDetailOriginalAmountText,"ទឹកប្រាក់ជាក់ស្ដែង","Original Amount");
        textViewValueStyle(context,binding.dshLayout.tranDetailOriginalAmountValue,transaction.getOriginalAmountDisplay());
        textViewTitleStyle(context,binding.dshLayout.tranDetailFeeText,"សេវា","Fee Amount");
        textViewValueStyle(context,binding.dshLayout.tranDetailFeeValue,transaction.getFeeDisplay());
        textViewTitleStyle(context,binding.dshLayout.tranDetailReferenceText,"លេខសម្គាល់","Reference");
        textViewValueStyle(context,binding.dshLayout.tranDetailReferenceValue,transaction.getRefNo());
        textViewTitleStyle(context,binding.dshLayout.tranDetailTranDateText,"ថ្ងៃធ្វើប្រតិបត្តិការ","Transaction Date");
        textViewValueStyle(context,binding.dshLayout.tranDetailTranDateValue, DWalletDateHelper.formatBackendDateTime(transaction.getTranDate()));
    }
    /**
     * Uses titleKh and the Khmer regular font when language is "km". Otherwise it uses title and
     * the English regular font, always in the secondary label colour.
     */
    private void textViewTitleStyle(Context context,AppCompatTextView view,String titleKh,String title)
    {
        DWalletTextStyleHelper.styleTextView(view, language.equals("km") ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR, FontSizeFix.TRAN_TEXT, DefaultAppearance.getSecondaryLabelColor(),language.equals("km")? titleKh:title , context);
    }
    /**
     * Values always use the English medium font, whatever the language.
     */
    private void textViewValueStyle(Context context,AppCompatTextView view,String value)
    {
        DWalletTextStyleHelper.styleTextView(view, FontFamilyFix.FONT_EN_MEDIUM, FontSizeFix.TRAN_TEXT, DefaultAppearance.getSecondaryLabelColor(), value, context);
    }
    private Bitmap convertLayoutToImage(@NonNull View view) {
        // Re-renders from tranDetail first, so the snapshot reflects the latest data and current
        // appearance. Before a detail has loaded the card is captured as it is.
        if (tranDetail.getTranType() != null) {
            applyFontAppearance(requireContext(), tranDetail);
        }
        // Ensure view is laid out
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            // UNSPECIFIED specs let the card report its natural size. For example, a card wanting
            // 360×520 px is laid out at 0, 0, 360, 520.
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            );
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }

        // Create a bitmap from the view
        if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
            // ARGB_8888 uses four bytes per pixel, so the 360×520 card needs 748,800 bytes.
            Bitmap bitmap = Bitmap.createBitmap(
                    view.getMeasuredWidth(),
                    view.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888
            );
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            return bitmap;
        } else {
            // A zero measured size leaves nothing to draw. The exception is not caught here and
            // reaches the click listener that asked for the image.
            throw new IllegalArgumentException("View has invalid dimensions: width = " +
                    view.getMeasuredWidth() + ", height = " + view.getMeasuredHeight());
        }
    }
    private void copySnackBar(String string)
    {
        // Prefixes the copied value with a Khmer or English "copied" label, chosen by language.
        DWalletCustomView.showSnackbar(requireContext(),binding.bottomSheetContainer,"បានចម្លង : "+string,"Copied : "+ string, Color.parseColor(DefaultAppearance.BG_SUCCESS),DefaultAppearance.getSecondaryLabelColor(), com.jalvorix.b24paymentsdk.R.drawable.check_circle_24px,"#30D39C",language);
    }
    private void copyTextEvent(String tranNO, String reference, String tranDate)
    {
        // Each listener captures the value from the response that set it. A later successful
        // response replaces the listeners with new values.
        binding.dshLayout.tranDetailTranIdValue.setOnClickListener(v -> copyText(requireContext(),tranNO));
        binding.dshLayout.tranDetailReferenceValue.setOnClickListener(v -> copyText(requireContext(),reference));
        binding.dshLayout.tranDetailTranDateValue.setOnClickListener(v -> copyText(requireContext(),tranDate));
    }
    private void shareInvoice(Bitmap bitmap)
    {
        String imageTitle = "image";
        try {
            // The fixed name means every share overwrites the same image.png in the app cache
            // directory.
            File cachePath = new File(requireContext().getCacheDir(), imageTitle + ".png");
            FileOutputStream stream = new FileOutputStream(cachePath);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
            // FileProvider.getUriForFile needs the provider authority declared by the app.
            // Constant.getAuthority supplies it from the context.
            String authority = Constant.getAuthority(requireContext());
            Uri uri = FileProvider.getUriForFile(requireContext(), authority, cachePath);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // The read grant lets the chosen app open the content URI without any storage
            // permission of its own.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share Invoice"));
        } catch (IOException err) {
            // An IOException while writing the cache file is rethrown as an unchecked exception.
            throw new RuntimeException(err);
        }
    }
    private void saveImageToGallery(Bitmap bitmap,String imageTitle)
    {
        ImageUtils.saveImageToGallery(requireContext(),bitmap,imageTitle);
    }
    /** Returns false when only the permission prompt was shown and nothing was saved. */
    private boolean downloadInvoice(Bitmap bitmap)
    {
        String imageTitle = "image";
        // There are three outcomes. If the permission is granted, the image is saved. If it is not
        // granted on an API level above R, the image is saved anyway through ImageUtils. If it is
        // not granted on R or lower, only the permission prompt appears, using the request code
        // above, and nothing is saved in this call. For example, on API 31 without the permission
        // the image is saved directly.
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                saveImageToGallery(bitmap,imageTitle);
            } else {
                ActivityCompat.requestPermissions(
                        requireActivity(),
                        new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE
                );
                return false;
            }
        } else {
            saveImageToGallery(bitmap,imageTitle);
        }
        return true;
    }
    private void copyText(Context context,String string)
    {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("", string);
        // Replaces the current clipboard content with the plain text, then confirms with
        // copySnackBar.
        clipboard.setPrimaryClip(clip);
        copySnackBar(string);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the view hierarchy can be released. Late callbacks then hit the
        // null checks in showLoading and hideLoading.
        binding = null;
    }
}
