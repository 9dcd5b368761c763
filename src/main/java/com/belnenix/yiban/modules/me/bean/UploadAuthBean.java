/*
 * Carries the data of a video/auth reply: the video id, plus the address and auth value for
 * uploading the file.
 */
package com.belnenix.yiban.modules.me.bean;

public class UploadAuthBean {

	public static class Data {

		private int videoId;

		private String uploadAddress;

		private String uploadAuth;

		public int getVideoId() {
			return videoId;
		}

		public String getUploadAddress() {
			return uploadAddress;
		}

		public String getUploadAuth() {
			return uploadAuth;
		}
	}
}
