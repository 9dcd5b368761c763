/*
 * Opens SelectTopicActivity, passing the publish type as an extra under
 * MoodPublishActivity.publishTypeKey.
 */
package com.belnenix.yiban.utils;

import android.content.*;
import com.belnenix.yiban.modules.mood.activity.*;

public class IntentUtils {

	public static void toSelectTopic(Context context, int publishType) {
		context.startActivity(new Intent(context, SelectTopicActivity.class).putExtra(MoodPublishActivity.publishTypeKey, publishType));
	}
}
