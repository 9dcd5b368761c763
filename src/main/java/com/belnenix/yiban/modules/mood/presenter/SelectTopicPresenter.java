/*
 * Posts an empty form to topic/list and passes the decoded topic array to the attached
 * SelectTopicActivity. The call back runs on the main thread, and only while that activity is not
 * destroyed.
 */
package com.belnenix.yiban.modules.mood.presenter;

import com.belnenix.yiban.modules.mood.bean.*;
import com.belnenix.yiban.modules.mood.activity.*;
import com.belnenix.yiban.utils.*;
import okhttp3.*;
import yiban.yiban1314.com.lib.base.*;

public class SelectTopicPresenter extends BasePresenter<SelectTopicActivity> {

	public void getTopics() {
		HttpUtils.post("topic/list", new FormBody.Builder().build(), TopicBean.Topic[].class, view, new HttpUtils.Callback<TopicBean.Topic[]>() {
			@Override
			public void onSuccess(TopicBean.Topic[] topics) {
				view.onTopicsLoaded(topics);
			}
		});
	}
}
