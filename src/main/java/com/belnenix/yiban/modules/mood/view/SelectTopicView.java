package com.belnenix.yiban.modules.mood.view;

import com.belnenix.yiban.modules.mood.bean.TopicBean;

import java.util.List;

import yiban.yiban1314.com.lib.base.BaseView;

public interface SelectTopicView extends BaseView {

    void onTopicsLoaded(List<TopicBean.Topic> topics);
}
