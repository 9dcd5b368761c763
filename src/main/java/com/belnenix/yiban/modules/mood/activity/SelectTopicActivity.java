/*
 * Shows the server's topics in a list and hands the tapped one back through a sticky EventBus
 * event before closing. onCreate lays out the page and asks SelectTopicPresenter for topics, and
 * the presenter later calls onTopicsLoaded on the main thread.
 */
package com.belnenix.yiban.modules.mood.activity;

import android.os.*;
import android.view.*;
import android.widget.*;
import butterknife.*;
import com.belnenix.yiban.R;
import com.belnenix.yiban.modules.mood.bean.*;
import com.belnenix.yiban.modules.mood.presenter.*;
import com.belnenix.yiban.utils.*;
import yiban.yiban1314.com.lib.base.*;

public class SelectTopicActivity extends BaseMvpActivity {

	@BindView(R.id.lv_topics)
	ListView lvTopics;

	@Override
	public BaseView getPresenter() {
		return this;
	}

	@Override
	public BasePresenter getModel() {
		return new SelectTopicPresenter();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewR(R.layout.activity_select_topic, getString(R.string.add_topic), "");
		((SelectTopicPresenter) getMvpPresenter()).getTopics();
	}

	/**
	 * Rows show Topic.toString(), which is the name. The tapped Topic is posted sticky, so a page
	 * that subscribes afterwards still receives it.
	 */
	public void onTopicsLoaded(final TopicBean.Topic[] topics) {
		lvTopics.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, topics));
		lvTopics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				EventBusUtils.postSticky(topics[position]);
				finish();
			}
		});
	}
}
