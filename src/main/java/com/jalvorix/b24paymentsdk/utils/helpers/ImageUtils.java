/*
 * Receipt image helpers shared by the transaction-detail sheet and the checkout success screen:
 * render a view into a bitmap, save a bitmap to the gallery (asking for the storage permission on
 * API 30 and below), and share it through the FileProvider with a chooser.
 */
package com.jalvorix.b24paymentsdk.utils.helpers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.jalvorix.b24paymentsdk.utils.constants.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    /**
     * Request code sent with the storage permission request made by downloadInvoice on API 30 and
     * below.
     */
    private static final int WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 1;

    /** Returns whether the image was saved. */
    public static boolean saveImageToGallery(Context context, Bitmap imageToSave, String fileName) {
        String savedImagePath = MediaStore.Images.Media.insertImage(
                context.getContentResolver(),
                imageToSave,
                fileName,
                null
        );

        // MediaStore.Images.Media.insertImage trả về đường dẫn của hình ảnh đã lưu
        if (savedImagePath != null) {
            // Thông báo cho bộ sưu tập hình ảnh để nó tự cập nhật
            Uri savedImageUri = Uri.parse(savedImagePath);
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(savedImageUri);
            context.sendBroadcast(mediaScanIntent);
        }
        return savedImagePath != null;
    }

    /**
     * Renders a view into an ARGB_8888 bitmap. A view that has not been laid out (width or height
     * 0) is first measured with UNSPECIFIED specs at its natural size and laid out at the origin.
     */
    public static Bitmap convertLayoutToImage(@NonNull View containerView) {
        if (containerView.getWidth() == 0 || containerView.getHeight() == 0) {
            containerView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            );
            containerView.layout(0, 0, containerView.getMeasuredWidth(), containerView.getMeasuredHeight());
        }

        // The bitmap uses the measured size, which is set in both paths. If that is still zero, an
        // IllegalStateException is thrown out to the click listener that called this.
        if (containerView.getMeasuredWidth() > 0 && containerView.getMeasuredHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(containerView.getMeasuredWidth(), containerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            containerView.draw(canvas);
            return bitmap;
        } else {
            throw new IllegalStateException("View has invalid dimensions");
        }
    }

    /**
     * Writes the bitmap as PNG to a fixed file in the cache directory, overwriting any earlier
     * share. It then exposes the file through a FileProvider URI and grants the receiving app read
     * access. An IOException is only printed, and the user sees nothing.
     */
    public static void shareInvoice(Context context, Bitmap bitmap) {
        try {
            File file = new File(context.getCacheDir(), "invoice_share.png");
            FileOutputStream fOut = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.close();

            String authority = Constant.getAuthority(context);
            Uri fileUri = FileProvider.getUriForFile(context, authority, file);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(shareIntent, "Share Invoice"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Returns whether the image was saved; false also when only the permission was asked for. */
    public static boolean downloadInvoice(Activity activity, Bitmap bitmap, String tranId) {
        // The title appends tranId to fixed text, so a null tranId ends the title in "null".
        String imageTitle = "Bill24_" + "Transaction_" + tranId;
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Without the permission, API levels above R (30) save directly. On API 30 and below,
            // the call only asks for the permission and saves nothing, so a later tap saves once
            // the permission is granted.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                return ImageUtils.saveImageToGallery(activity, bitmap, imageTitle);
            } else {
                ActivityCompat.requestPermissions(
                        activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE
                );
                return false;
            }

        } else {
            return ImageUtils.saveImageToGallery(activity, bitmap, imageTitle);
        }
    }
}
