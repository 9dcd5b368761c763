// Stand-in for the VOD uploader: PUTs each file to its address with its token.
package com.alibaba.sdk.android.vod.upload;

import android.content.*;
import android.os.*;
import com.alibaba.sdk.android.vod.upload.c.*;
import java.io.*;
import java.net.*;
import java.util.*;

public class d implements c_2, Runnable {

	private final List<c> files = new ArrayList<>();

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private b_2 callback;

	private volatile boolean stopped;

	public d(Context context) {
	}

	@Override
	public void a() {
		files.clear();
	}

	/**
	 * The vodInfo argument is ignored in this stub, unlike the library, which keeps it with the
	 * added file.
	 */
	@Override
	public void a(String filePath, Object vodInfo) {
		files.add(new c(filePath));
	}

	@Override
	public void a(b_2 callback) {
		this.callback = callback;
	}

	@Override
	public void a(c info, String uploadAddress, String uploadAuth) throws MalformedURLException {
		info.address = new URL(uploadAddress);
		info.auth = uploadAuth;
	}

	@Override
	public void c() {
		for (c info : files) {
			callback.b(info);
		}
		new Thread(this).start();
	}

	@Override
	public void run() {
		for (c info : files) {
			upload(info);
		}
	}

	@Override
	public void d() {
		stopped = true;
	}

	/**
	 * The whole file goes in one HTTP PUT here, whereas the library's uploader sends it through
	 * its object storage client.
	 */
	private void upload(c info) {
		long total = new File(info.filePath).length();
		try (InputStream in = new FileInputStream(info.filePath)) {
			HttpURLConnection connection = (HttpURLConnection) info.address.openConnection();
			connection.setRequestMethod("PUT");
			connection.setDoOutput(true);
			connection.setFixedLengthStreamingMode(total);
			connection.setRequestProperty("Authorization", info.auth);
			OutputStream out = connection.getOutputStream();
			byte[] buffer = new byte[8192];
			long sent = 0;
			for (int n; !stopped && (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
				report(info, 0, sent += n, total, null);
			}
			out.close();
			report(info, connection.getResponseCode(), total, total, connection.getResponseMessage());
		} catch (Exception e) {
			report(info, -1, 0, total, e.toString());
		}
	}

	/** Code 0 is progress; runs on the main thread unless stopped. */
	private void report(final c info, final int code, final long sent, final long total, final String message) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (stopped) {
					return;
				}
				if (code == 0) {
					callback.a(info, sent, total);
				} else if (code == 200) {
					callback.a(info);
				} else if (code == 401) {
					callback.a();
				} else {
					callback.a(info, String.valueOf(code), message);
				}
			}
		});
	}
}
