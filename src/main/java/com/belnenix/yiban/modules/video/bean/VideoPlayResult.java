/*
 * Immutable record of a chosen video: a type, whether it is a local file, its path and its video
 * id, all fixed at construction.
 */
package com.belnenix.yiban.modules.video.bean;

public class VideoPlayResult {

	private final int type;
	private final boolean localVideo;
	private final String videoPath;
	private final int videoId;

	public VideoPlayResult(int type, boolean localVideo, String videoPath, int videoId) {
		this.type = type;
		this.localVideo = localVideo;
		this.videoPath = videoPath;
		this.videoId = videoId;
	}

	public int getType() {
		return type;
	}

	public boolean isLocalVideo() {
		return localVideo;
	}

	public String getVideoPath() {
		return videoPath;
	}

	public int getVideoId() {
		return videoId;
	}
}
