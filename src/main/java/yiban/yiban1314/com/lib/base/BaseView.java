/*
 * What presenters and HttpUtils need from a page: its context and a way to show a message.
 */
package yiban.yiban1314.com.lib.base;

import android.content.*;

public interface BaseView {
	Context getContext();

	void showMessage(String message);
}
