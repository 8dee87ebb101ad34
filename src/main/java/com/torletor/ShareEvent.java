package com.torletor;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 描述 ：监听分享完成后的操作.
 * <br>
 */
public class ShareEvent {

	// 分享的媒体平台
	public SHARE_MEDIA platform;

	/**
	 * These are public fields with no checks, so receivers see exactly what the sender set.
	 */
	public String url;

}
