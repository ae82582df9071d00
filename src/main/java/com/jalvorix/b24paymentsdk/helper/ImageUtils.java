/*
 * Saves a bitmap into the shared image collection through MediaStore. It then broadcasts a
 * media-scan request for the returned URI so gallery apps list the image.
 */
package com.jalvorix.b24paymentsdk.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

public class ImageUtils {
    public static void saveImageToGallery(Context context, Bitmap imageToSave, String title) {
        // Save image to gallery
        String savedImagePath = MediaStore.Images.Media.insertImage(
                context.getContentResolver(),
                imageToSave,
                title,
                null);

        // insertImage returns the new image's URI as a string, or null when the insert fails. Null
        // skips the broadcast.
        if (savedImagePath != null) {
            // Trigger a MediaScanner scan to update the gallery
            Uri contentUri = Uri.parse(savedImagePath);
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(contentUri);
            context.sendBroadcast(mediaScanIntent);
        }
    }
}
