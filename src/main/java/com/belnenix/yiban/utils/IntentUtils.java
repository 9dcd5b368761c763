package com.belnenix.yiban.utils;

import android.content.Context;
import android.content.Intent;

import com.belnenix.yiban.modules.mood.activity.MoodPublishActivity;
import com.belnenix.yiban.modules.mood.activity.SelectTopicActivity;

public class IntentUtils {

    public static void toSelectTopic(Context context, int publishType) {
        context.startActivity(new Intent(context, SelectTopicActivity.class).putExtra(MoodPublishActivity.publishTypeKey, publishType));
    }
}
