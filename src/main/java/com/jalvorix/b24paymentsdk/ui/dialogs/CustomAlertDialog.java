/*
 * Shows and hides one full-screen, non-cancelable progress dialog built from the
 * progress_bar_container layout. The dialog currently shown is held statically, so
 * dismissProgressDialog needs no arguments.
 */
package com.jalvorix.b24paymentsdk.ui.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.jalvorix.b24paymentsdk.databinding.ProgressBarContainerBinding;

public class CustomAlertDialog {

    private static AlertDialog dialog;

    public static void showProgressDialog(Context context) {
        ProgressBarContainerBinding binding = ProgressBarContainerBinding.inflate(LayoutInflater.from(context));
        dialog = new AlertDialog.Builder(context).setView(binding.getRoot()).setCancelable(false).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    public static void dismissProgressDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
