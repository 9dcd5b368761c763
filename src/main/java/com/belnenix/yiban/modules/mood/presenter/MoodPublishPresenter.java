/*
 * Sends a new mood as a multipart form to mood/publish and asks video/auth for upload credentials.
 * Each success goes to the MoodPublishView, and error messages reach the view's showMessage
 * through HttpUtils.
 */
package com.belnenix.yiban.modules.mood.presenter;

import com.belnenix.yiban.modules.me.bean.*;
import com.belnenix.yiban.modules.mood.view.*;
import com.belnenix.yiban.utils.*;
import java.io.*;
import java.util.*;
import cn.finalteam.galleryfinal.b.*;
import okhttp3.*;
import yiban.yiban1314.com.lib.base.*;

public class MoodPublishPresenter extends BasePresenter<MoodPublishView> {

	public void publishMood(String text, String anonymous, String whoCanSee, int type, int topicId, int videoId, List<b_2> photos) {
		// Only the exact labels 开启 and 私密 map to "1"; any other value, null included, sends "0".
		MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
				.addFormDataPart("text", text)
				.addFormDataPart("anonymous", "开启".equals(anonymous) ? "1" : "0")
				.addFormDataPart("whoCanSee", "私密".equals(whoCanSee) ? "1" : "0")
				.addFormDataPart("type", "" + type)
				.addFormDataPart("topicId", "" + topicId)
				.addFormDataPart("videoId", "" + videoId);
		// Null photos send only the text and settings. Each photo becomes one "photos" part, named
		// after its file.
		if (photos != null) {
			for (b_2 photo : photos) {
				File file = new File(photo.getPhotoPath());
				body.addFormDataPart("photos", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
			}
		}
		HttpUtils.post("mood/publish", body.build(), Object.class, view, new HttpUtils.Callback<Object>() {
			@Override
			public void onSuccess(Object moodId) {
				// This runs only for a code 200 reply, and only while the page is not destroyed.
				view.closePage();
			}
		});
	}

	public void getUploadAuth() {
		HttpUtils.post("video/auth", new FormBody.Builder().build(), UploadAuthBean.Data.class, view, new HttpUtils.Callback<UploadAuthBean.Data>() {
			@Override
			public void onSuccess(UploadAuthBean.Data data) {
				view.onUploadAuthSuccess(data);
			}
		});
	}
}
