package com.torletor;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 *  描述 :分享封装实体类. <br>
 */
public class ShareBean implements Serializable {

	/**
	 * Fixed so serialized forms stay readable after field changes. picBitmap must be null when
	 * serializing, because Bitmap is not Serializable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 描述 ：分享模式
	 * TYPE_TEXT 分享文本
	 * TYPE_PIC 分享图片
	 * TYPE_PIC_TEXT 分享图文链接
	 * TYPE_AUDIO 分享音乐
	 * TYPE_VIDEO 分享视频
	 */
	private int mediaMode;// 分享模式

	/**
	 * 描述 ：分享图片模式
	 * SHARE_PICMODE_LINK  图片分享图片链接
	 * SHARE_PICMODE_PATH  图片分享本地资源ID
	 * SHARE_PICMODE_BITMAP  图片分享bitmap对象
	 */
	private int picMode;// 分享图片模式

	/**
	 * 描述 :分享链接. <br>
	 *  <br>
	 */
	private String url;

	/**
	 * 描述 :分享内容. <br>
	 *  <br>
	 */
	private String content;

	/**
	 * 描述 :分享标题. <br>
	 *  <br>
	 */
	private String title;

	/**
	 * 描述 :分享图标链接. <br>
	 *  <br>
	 */
	private String picLink;

	/**
	 * 描述 :分享图标本地资源ID. <br>
	 *  <br>
	 */
	private int picPath;
	
	/**
	 * 描述 :分享图标bitmap对象. <br>
	 *  <br>
	 */
	private Bitmap picBitmap;

	/** Title  */
	public String getTitle() {
		return title;
	}

	/** Title  */
	public void setTitle(String title) {
		this.title = title;
	}

	/** url  */
	public String getUrl() {
		return url;
	}

	/** url  */
	public void setUrl(String url) {
		this.url = url;
	}

	/** content  */
	public String getContent() {
		return content;
	}

	/** content  */
	public void setContent(String content) {
		this.content = content;
	}

	/** picMode  */
	public int getPicMode() {
		return picMode;
	}

	/** picMode  */
	public void setPicMode(int picMode) {
		this.picMode = picMode;
	}

	/** mediaMode  */
	public int getMediaMode() {
		return mediaMode;
	}

	/** mediaMode  */
	public void setMediaMode(int mediaMode) {
		this.mediaMode = mediaMode;
	}

	/** picLink  */
	public String getPicLink() {
		return picLink;
	}

	/** picLink  */
	public void setPicLink(String picLink) {
		this.picLink = picLink;
	}

	/** picPath  */
	public int getPicPath() {
		return picPath;
	}

	/** picPath  */
	public void setPicPath(int picPath) {
		this.picPath = picPath;
	}

	/** picBitmap  */
	public Bitmap getPicBitmap() {
		return picBitmap;
	}

	/** picBitmap  */
	public void setPicBitmap(Bitmap picBitmap) {
		this.picBitmap = picBitmap;
	}

	/**
	 *  描述 :构造参数. <br>
	 *  <br>
	 * @param title 标题
	 * @param url 链接
	 * @param content 描述
	 * @param picMode 图片类型
	 * @param mediaMode 分享模式
	 * @param picLink 图片链接
	 * @param picPath 图片资源ID
	 * @param picBitmap 图片对象
	 */
	public ShareBean(String title, String url, String content, int picMode,
					 int mediaMode, String picLink, int picPath, Bitmap picBitmap) {
		// picMode selects which single image source is used: 1 picLink, 2 picPath, 3 picBitmap.
		// The other two are ignored. mediaMode takes the ShareConstants TYPE values. For example,
		// ShareManager's default passes picMode 1 and mediaMode 2, which shares a linked picture.
		super();
		this.title = title;
		this.url = url;
		this.content = content;
		this.picMode = picMode;
		this.mediaMode = mediaMode;
		this.picLink = picLink;
		this.picPath = picPath;
		this.picBitmap = picBitmap;
	}

	/**
	 *  描述 :空参. <br>
	 *  <br>
	 */
	public ShareBean() {
		// Both modes stay 0 here. ShareManager then attaches no content, and its image lookup
		// yields null.
		super();
	}

}
