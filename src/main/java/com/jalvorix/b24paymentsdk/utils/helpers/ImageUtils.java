package com.jalvorix.b24paymentsdk.utils.helpers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

public class ImageUtils {
    public static void saveImageToGallery(Context context, Bitmap imageToSave, String fileName) {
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
    }
}
