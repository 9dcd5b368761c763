/*
 * Callbacks from MoodPublishPresenter: close the page after a publish, and deliver the upload
 * credentials.
 */
package com.belnenix.yiban.modules.mood.view;

import com.belnenix.yiban.modules.me.bean.*;
import yiban.yiban1314.com.lib.base.*;

public interface MoodPublishView extends BaseView {

	void closePage();

	void onUploadAuthSuccess(UploadAuthBean.Data data);
}
