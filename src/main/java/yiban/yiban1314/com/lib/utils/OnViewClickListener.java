/*
 * One-method callback; ClickUtils passes the clicked view as the value.
 */
package yiban.yiban1314.com.lib.utils;

public interface OnViewClickListener {
	void onViewClick(Object value);
}
