package com.belnenix.yiban.modules.mood.presenter;

import com.belnenix.yiban.modules.mood.bean.*;
import com.belnenix.yiban.modules.mood.view.*;
import com.belnenix.yiban.utils.*;
import okhttp3.*;
import yiban.yiban1314.com.lib.base.*;

public class SelectTopicPresenter extends BasePresenter<SelectTopicView> {

	public void getTopics() {
		HttpUtils.post("topic/list", new FormBody.Builder().build(), TopicBean.class, view, new HttpUtils.Callback<TopicBean>() {
			@Override
			public void onSuccess(TopicBean bean) {
				view.onTopicsLoaded(bean.getData());
			}
		});
	}
}
