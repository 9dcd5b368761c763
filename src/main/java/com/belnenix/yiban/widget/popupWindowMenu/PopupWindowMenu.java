/*
 * Builds a vertical drop-down menu in a PopupWindow. The setters style the shared LinearLayout and
 * collect items. create() must run before show(), which builds one TextView row per item and drops
 * the menu below the anchor. Tapping a row dismisses the popup and reports the item and its index
 * to the listener.
 */
package com.belnenix.yiban.widget.popupWindowMenu;

import android.content.*;
import android.graphics.drawable.*;
import android.view.*;
import android.widget.*;
import com.belnenix.yiban.utils.*;
import java.util.*;

public class PopupWindowMenu extends BasePopupMenu {

	private final Context context;

	private final List<PopupMenuItem> items = new ArrayList<>();

	private final LinearLayout menuLayout;

	private PopupWindow popupWindow;

	private int itemTextColor;

	private boolean showIcon;

	private View anchorView;

	private OnItemSelectedListener onItemSelectedListener;

	public PopupWindowMenu(Context context) {
		this.context = context;
		menuLayout = new LinearLayout(context);
		menuLayout.setOrientation(LinearLayout.VERTICAL);
	}

	public void setMenuBackground(Drawable background) {
		menuLayout.setBackground(background);
	}

	public void setItemTextColor(int colorRes) {
		// The colour resource is resolved here. If this is never called the text colour stays 0,
		// which is fully transparent.
		itemTextColor = context.getColor(colorRes);
	}

	public void setDividerColor(int colorRes) {
		GradientDrawable divider = new GradientDrawable();
		divider.setColor(context.getColor(colorRes));
		// A 1×1 drawable gives a one-pixel line, drawn only between rows.
		divider.setSize(1, 1);
		menuLayout.setDividerDrawable(divider);
		menuLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
	}

	public void setShowIcon(boolean showIcon) {
		this.showIcon = showIcon;
	}

	public void setAnchorView(View anchorView) {
		this.anchorView = anchorView;
	}

	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		onItemSelectedListener = listener;
	}

	public void clearItems() {
		items.clear();
	}

	public void addItem(PopupMenuItem item) {
		items.add(item);
	}

	public void create() {
		popupWindow = new PopupWindow(menuLayout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
	}

	public void show(int yOffset) {
		// Rows are rebuilt on every show, so items added or cleared take effect at the next show.
		menuLayout.removeAllViews();
		int padding = CommonUtils.dp2px(context, 12);
		for (final PopupMenuItem item : items) {
			TextView row = new TextView(context);
			row.setText(item.getTitle());
			row.setTextColor(itemTextColor);
			row.setPadding(padding, padding, padding, padding);
			row.setCompoundDrawablesWithIntrinsicBounds(showIcon ? item.getIconRes() : 0, 0, 0, 0);
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
					// indexOf returns the first match, so an item added twice reports its first
					// position. A listener must be set before any row is tapped.
					onItemSelectedListener.onItemSelected(v, item, items.indexOf(item));
				}
			});
			menuLayout.addView(row);
		}
		popupWindow.showAsDropDown(anchorView, 0, yOffset);
	}
}
