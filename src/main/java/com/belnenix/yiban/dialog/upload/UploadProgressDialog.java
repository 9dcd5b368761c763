package com.belnenix.yiban.dialog.upload;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;

import com.belnenix.yiban.R;

/** Upload progress from 0 to 100; cancel calls the listener and closes. */
public class UploadProgressDialog {

    private final AlertDialog dialog;
    private final ProgressBar progressBar;

    public UploadProgressDialog(Context context, final View.OnClickListener cancelListener) {
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        dialog = new AlertDialog.Builder(context).setView(progressBar).setCancelable(false)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        cancelListener.onClick(null);
                    }
                }).show();
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }
}
