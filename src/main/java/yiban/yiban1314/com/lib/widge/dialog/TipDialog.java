/*
 * Builds and shows two-button AlertDialogs, adapting View click listeners to dialog button
 * listeners.
 */
package yiban.yiban1314.com.lib.widge.dialog;

import android.app.*;
import android.content.*;
import android.view.*;
import yiban.yiban1314.com.lib.*;

public class TipDialog {

	public static AlertDialog show(Context context, int title, int message, View.OnClickListener okListener) {
		// Uses the cancel and confirm labels, with no action on cancel.
		return show(context, title, message, R.string.cancel, R.string.confirm, null, okListener);
	}

	public static AlertDialog show(Context context, int title, int message, int leftText, int rightText,
			View.OnClickListener leftListener, View.OnClickListener rightListener) {
		return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setNegativeButton(leftText, onClick(leftListener))
				.setPositiveButton(rightText, onClick(rightListener)).show();
	}

	public static DialogInterface.OnClickListener onClick(final View.OnClickListener listener) {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The listener receives null, not a view. The dialog still closes on its own, with
				// or without a listener.
				if (listener != null) {
					listener.onClick(null);
				}
			}
		};
	}
}
