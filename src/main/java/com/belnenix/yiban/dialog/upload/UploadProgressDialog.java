package com.belnenix.yiban.dialog.upload;

import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;
import com.belnenix.yiban.R;

public class UploadProgressDialog {

	private final ProgressBar progressBar;

	private final AlertDialog dialog;

	public UploadProgressDialog(Context context, final View.OnClickListener cancelListener) {
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		dialog = new AlertDialog.Builder(context).setView(progressBar)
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
