/*
 * Immutable icon resource and title for one PopupWindowMenu row; an icon of 0 draws no icon.
 */
package com.belnenix.yiban.widget.popupWindowMenu;

public class PopupMenuItem {

	private final int iconRes;

	private final String title;

	public PopupMenuItem(int id, int iconRes, String title) {
		this.iconRes = iconRes;
		this.title = title;
	}

	public int getIconRes() {
		return iconRes;
	}

	public String getTitle() {
		return title;
	}
}
