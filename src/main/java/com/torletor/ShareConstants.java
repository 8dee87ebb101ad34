package com.torletor;

/**
 * 描述 ：分享常量类. <br>
 *  <br>
 */
public class ShareConstants {

	/**
	 * 描述 :微信分享AppId. <br>
	 *  <br>
	 */
	public static final String APPIDWEIXIN = "YOUR_WEIXIN_APP_ID";


	/**
	 * 描述 :微信分享AppKey. <br>
	 *  <br>
	 */
	public static final String APPWXKEY = "YOUR_WEIXIN_APP_KEY";

	/**
	 * 描述 :新浪微博分享appId. <br>
	 *  <br>
	 */
	public static final String APPIDSINA = "YOUR_SINA_APP_ID";

	/**
	 * 描述 :新浪微博分享appKey. <br>
	 *  <br>
	 */
	public static final String KEYSINA = "YOUR_SINA_APP_KEY";

	/**
	 * 描述 :QQ分享appId. <br>
	 *  <br>
	 */
	public static final String APPIDQQ = "YOUR_QQ_APP_ID";

	/**
	 * 描述 :QQ分享appKey. <br>
	 *  <br>
	 */
	public static final String KEYQQ = "YOUR_QQ_APP_KEY";

	


	/**
	 * 描述 ：分享参数 Title
	 */
	public static final String SHARE_TITLE_KEY = "share_title";
	/**
	 * 描述 ：分享参数 url
	 */
	public static final String SHARE_URL_KEY = "share_url";
	/**
	 * 描述 ：分享参数 content
	 */
	public static final String SHARE_CONTENT_KEY = "share_content";
	/**
	 * 描述 ：分享参数 图片模式
	 */
	public static final String SHARE_PICMODE_KEY = "share_picMode";
	/**
	 * 描述 ：分享参数 分享模式
	 */
	public static final String SHARE_MEDIAMODE_KEY = "share_media";
	/**
	 * 描述 ：分享参数 图片链接
	 */
	public static final String SHARE_PICLINK_KEY = "share_picLink";
	
	/**
	 * 描述 ：分享参数 图片本地资源ID
	 */
	public static final String SHARE_PICPATH_KEY = "share_picPath";
	
	/**
	 * 描述 ：分享参数 图片bitmap对象
	 */
	public static final String SHARE_PICBITMAP_KEY = "share_picBitmap";

	/**
	 * 描述 ：图片模式 链接模式.
	 */
	public static final int SHARE_PICMODE_LINK = 1;

	/**
	 * 描述 ：图片模式 本地资源模式.
	 */
	public static final int SHARE_PICMODE_PATH = 2;

	/**
	 * 描述 ：图片模式 bitmap模式.
	 */
	public static final int SHARE_PICMODE_BITMAP = 3;

	/**
	 *    TYPE Key
	 */
	public static final String TYPE = "TYPE";

	/**
	 *  分享类型，文本
	 */
	public static final int TYPE_TEXT = 1;

	/**
	 *  分享类型，图片
	 */
	public static final int TYPE_PIC = 2;

	/**
	 *  分享类型，图文
	 */
	public static final int TYPE_PIC_TEXT = 3;

	/**
	 *  分享类型，音乐
	 */
	public static final int TYPE_AUDIO = 4;

	/**
	 *  分享类型，视频
	 */
	public static final int TYPE_VIDEO = 5;

}
