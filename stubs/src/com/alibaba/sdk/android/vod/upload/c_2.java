// Stand-in for the VOD uploader's interface.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.c.*;
import java.net.*;

public interface c_2 {

	void a();

	void a(String filePath, Object vodInfo);

	void a(b_2 callback);

	void a(c info, String uploadAddress, String uploadAuth) throws MalformedURLException;

	void c();

	/** Stops; no callback follows. */
	void d();
}
