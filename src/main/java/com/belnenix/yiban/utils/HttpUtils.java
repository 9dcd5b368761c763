/*
 * Posts a form and handles the JSON reply on the main thread. A code 200 reply has its data
 * decoded into beanClass for the callback; any other reply has its msg shown through the view.
 */
package com.belnenix.yiban.utils;

import android.app.*;
import android.os.*;
import com.google.gson.*;
import java.io.*;
import okhttp3.*;
import yiban.yiban1314.com.lib.base.*;

public class HttpUtils {

	/**
	 * Paths are appended directly, so this value must end with a slash. Tests replace it at run
	 * time.
	 */
	public static String baseUrl = System.getProperty("yiban.server", "http://127.0.0.1:8080/");

	private static final OkHttpClient client = new OkHttpClient();

	public interface Callback<T> {
		void onSuccess(T bean);
	}

	public static <T> void post(String path, RequestBody body, final Class<T> beanClass, final BaseView view, final Callback<T> callback) {
		client.newCall(new Request.Builder().url(baseUrl + path).post(body).build()).enqueue(new okhttp3.Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// String.valueOf turns a null message into "null", so a failure always takes the
				// message branch.
				deliver(null, String.valueOf(e.getMessage()));
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
				boolean ok = json.get("code").getAsInt() == 200;
				deliver(ok ? new Gson().fromJson(json.get("data"), beanClass) : null, ok ? null : json.get("msg").getAsString());
			}

			private void deliver(final T bean, final String message) {
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						// view was captured when post was called, so it is still set after
						// detachView. This check is what stops delivery to a closed page.
						if (((Activity) view.getContext()).isDestroyed()) {
							return;
						}
						if (message == null) {
							callback.onSuccess(bean);
						} else {
							view.showMessage(message);
						}
					}
				});
			}
		});
	}
}
