package com.belnenix.yiban.modules.mood.view;

import com.belnenix.yiban.modules.mood.bean.*;
import java.util.*;
import yiban.yiban1314.com.lib.base.*;

public interface SelectTopicView extends BaseView {

	void onTopicsLoaded(List<TopicBean.Topic> topics);
}
