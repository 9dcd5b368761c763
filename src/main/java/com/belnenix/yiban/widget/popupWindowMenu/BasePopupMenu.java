/*
 * Declares only the item-selected callback that PopupWindowMenu reports to.
 */
package com.belnenix.yiban.widget.popupWindowMenu;

import android.view.*;

public abstract class BasePopupMenu {

	public interface OnItemSelectedListener {
		void onItemSelected(View view, PopupMenuItem item, int position);
	}
}
