/*
 * Entry points for a two-button tip dialog and the upload progress dialog; both are already
 * showing when returned.
 */
package com.belnenix.yiban.utils;

import android.app.*;
import android.content.*;
import android.view.*;
import com.belnenix.yiban.dialog.upload.*;
import yiban.yiban1314.com.lib.widge.dialog.*;

public class DialogUtils {

	public static AlertDialog showTwoButtonDialog(Context context, int title, int message, int leftText, int rightText,
			View.OnClickListener leftListener, View.OnClickListener rightListener) {
		// A null listener only lets its button close the dialog.
		return TipDialog.show(context, title, message, leftText, rightText, leftListener, rightListener);
	}

	public static UploadProgressDialog showUploadProgressDialog(Context context, View.OnClickListener cancelListener) {
		return new UploadProgressDialog(context, cancelListener);
	}
}
