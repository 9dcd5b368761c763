package com.belnenix.yiban.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.belnenix.yiban.dialog.upload.UploadProgressDialog;

import yiban.yiban1314.com.lib.widge.dialog.TipDialog;

public class DialogUtils {

    public static AlertDialog showTwoButtonDialog(Context context, int title, int message, int leftText, int rightText,
                                                  View.OnClickListener leftListener, View.OnClickListener rightListener) {
        return TipDialog.show(context, title, message, leftText, rightText, leftListener, rightListener);
    }

    public static UploadProgressDialog showUploadProgressDialog(Context context, View.OnClickListener cancelListener) {
        return new UploadProgressDialog(context, cancelListener);
    }
}
