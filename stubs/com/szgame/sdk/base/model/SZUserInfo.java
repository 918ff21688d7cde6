// Stand-in for the channel SDK's signed-in user.
package com.szgame.sdk.base.model;

public class SZUserInfo {
	private final String uid;
	private final String token;
	private final String channelId;
	private final String ext;

	public SZUserInfo(String uid, String token, String channelId, String ext) {
		this.uid = uid;
		this.token = token;
		this.channelId = channelId;
		this.ext = ext;
	}

	public String getUid() {
		return uid;
	}

	public String getToken() {
		return token;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getExt() {
		return ext;
	}
}
