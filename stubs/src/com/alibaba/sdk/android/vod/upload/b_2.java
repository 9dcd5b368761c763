// Stand-in for the VOD uploader's callback.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.c.*;

public interface b_2 {

	void a(c info);

	void a(c info, long uploadedSize, long totalSize);

	/** The token expired. */
	void a();

	void a(c info, String code, String message);

	/** Started: set the address and token. */
	void b(c info);
}
