// Stand-in for the VOD uploader's file info.
package com.alibaba.sdk.android.vod.upload.c;

import java.net.*;

public class c {

	public final String filePath;
	public URL address;
	public String auth;

	public c(String filePath) {
		this.filePath = filePath;
	}
}
