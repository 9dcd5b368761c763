package com.belnenix.yiban.modules.mood.view;

import com.belnenix.yiban.modules.me.bean.UploadAuthBean;

import yiban.yiban1314.com.lib.base.BaseView;

public interface MoodPublishView extends BaseView {

    void closePage();

    void onUploadAuthSuccess(UploadAuthBean.Data data);
}
