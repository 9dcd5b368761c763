// Stand-in for the VOD upload library under the app's obfuscated name: PUTs each file to its address with its token.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.c.c;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class d implements c_2 {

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

    @Override
    public void a(String filePath, Object vodInfo) {
        files.add(new c(filePath));
    }

    @Override
    public void a(b_2 callback) {
        this.callback = callback;
    }

    @Override
    public void a(c info, String uploadAddress, String uploadAuth) throws java.net.MalformedURLException {
        info.address = new URL(uploadAddress);
        info.auth = uploadAuth;
    }

    @Override
    public void c() {
        for (c info : files) {
            callback.b(info);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (c info : files) {
                    upload(info);
                }
            }
        }).start();
    }

    @Override
    public void d() {
        stopped = true;
    }

    private void upload(final c info) {
        int code;
        String message;
        try {
            File file = new File(info.filePath);
            final long total = file.length();
            HttpURLConnection connection = (HttpURLConnection) info.address.openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(total);
            connection.setRequestProperty("Authorization", info.auth);
            byte[] buffer = new byte[8192];
            long sent = 0;
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                for (int n; !stopped && (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    final long uploaded = sent += n;
                    report(new Runnable() {
                        @Override
                        public void run() {
                            callback.a(info, uploaded, total);
                        }
                    });
                }
            }
            code = connection.getResponseCode();
            message = connection.getResponseMessage();
        } catch (Exception e) {
            code = -1;
            message = e.toString();
        }
        final int result = code;
        final String text = message;
        report(new Runnable() {
            @Override
            public void run() {
                if (result == 200) {
                    callback.a(info);
                } else if (result == 401) {
                    callback.a();
                } else {
                    callback.a(info, String.valueOf(result), text);
                }
            }
        });
    }

    /** Runs the callback on the main thread unless stopped. */
    private void report(final Runnable call) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!stopped) {
                    call.run();
                }
            }
        });
    }
}
