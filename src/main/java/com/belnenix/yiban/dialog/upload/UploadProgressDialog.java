/*
 * Wraps a horizontal ProgressBar in an AlertDialog that is shown as soon as it is built, with one
 * cancel button; callers update progress through getProgressBar() and close it through
 * getDialog().
 */
package com.belnenix.yiban.dialog.upload;

import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;
import com.belnenix.yiban.R;
import yiban.yiban1314.com.lib.widge.dialog.*;

public class UploadProgressDialog {

	private final ProgressBar progressBar;

	private final AlertDialog dialog;

	public UploadProgressDialog(Context context, View.OnClickListener cancelListener) {
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		dialog = new AlertDialog.Builder(context).setView(progressBar)
				.setNegativeButton(R.string.cancel, TipDialog.onClick(cancelListener)).show();
	}

	public AlertDialog getDialog() {
		return dialog;
	}

	public ProgressBar getProgressBar() {
		return progressBar;
	}
}
