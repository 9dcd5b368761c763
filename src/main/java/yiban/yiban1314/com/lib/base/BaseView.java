package yiban.yiban1314.com.lib.base;

import android.content.Context;

public interface BaseView {
    Context getContext();

    void showMessage(String message);
}
