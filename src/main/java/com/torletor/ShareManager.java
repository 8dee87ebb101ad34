/*
 * Wraps a Umeng ShareAction. The constructor registers the platform keys, init creates the action
 * for the Activity context, and then open shows the share panel while Share sends straight to one
 * platform. Both fill the action from the current ShareBean, mapping its media and picture modes
 * to Umeng media objects, and register this object as the callback. The callbacks toast a platform
 * name, forward success or failure to an optional listener, and close the context when it is a
 * ShareDialogActivity.
 */
package com.torletor;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

/**
 * 描述 ：分享相关管理对象
 * <br>
 * <br>
 */
public class ShareManager implements UMShareListener{

	private OnShareResultListener mOnShareResultListener;

	// 分享渠道
	private SHARE_MEDIA[] medias = null;

	private ShareBean value;

	private ShareAction action;

	private Context context;

	/**
	 * init must be called before open or Share, since both use the action it creates; the context
	 * must be an Activity for that cast.
	 */
	public ShareManager(Context context) {
		initPlatforms();
		this.context = context;
	}

	private void initPlatforms() {
		// The keys go into PlatformConfig's static configuration, so each new instance registers
		// them again.
		PlatformConfig.setWeixin(ShareConstants.APPIDWEIXIN, ShareConstants.APPWXKEY);
		PlatformConfig.setQQZone(ShareConstants.APPIDQQ, ShareConstants.KEYQQ);
		PlatformConfig.setSinaWeibo(ShareConstants.APPIDSINA, ShareConstants.KEYSINA,
				"http://sns.whalecloud.com/sina2/callback");
	}

	public ShareManager init(){
		action = new ShareAction((Activity)context);
		return this;
	}

	/**
	 *
	 * 描述 :打开分享面板. <br>
	 * <br>
	 */
	public void open(){
		initDisplayList();
		initValue();
		action.open();
	}

	/**
	 * 描述 :设置分享内容. <br>
	 * <br>
	 * 设置分享文本或是图片，或者音频，或者视频的内容
	 */
	private void initValue(){
		if(value == null){
			// Without a bean a demo one is used: media mode 2 (TYPE_PIC) and picture mode 1
			// (link), so it shares the picture at the given link.
			value = new ShareBean("友盟分享组件","http://www.umeng.com/social","来自友盟社会化组件（SDK）让移动应用快速整合社交分享功能",1,2,"http://dev.umeng.com/images/tab2_1.png",0,null);
		}
		// Media mode 0, the default for a bean built without arguments, attaches no content at
		// all.
		if(value.getMediaMode() != 0){
			setValue();
		}
		action.setCallback(this);
	}

	private void setValue() {
		switch (value.getMediaMode()) {
		case ShareConstants.TYPE_AUDIO:
			UMusic music = new UMusic(value.getUrl());
			music.setTitle(value.getTitle());
			music.setThumb(switchPic());
			action.withMedia(music);
			break;
		case ShareConstants.TYPE_VIDEO:
			UMVideo video = new UMVideo(value.getUrl());
			video.setTitle(value.getTitle());
			video.setThumb(switchPic());
			action.withMedia(video);
			break;
		case ShareConstants.TYPE_TEXT:
			action.withText(value.getTitle() + "\n" + value.getContent());
			break;
		case ShareConstants.TYPE_PIC:
			action.withMedia(switchPic());
			break;
		case ShareConstants.TYPE_PIC_TEXT:														
			UMWeb web = new UMWeb(value.getUrl());
			web.setThumb(switchPic());
			// Empty content falls back to the link, so a bean with url set and content "" gets the
			// url as its description.
			web.setDescription(TextUtils.isEmpty(value.getContent())? value.getUrl() : value.getContent());
			web.setTitle(value.getTitle());//标题
			action.withMedia(web);
			break;
		// Reached for any non-zero mode outside 1 to 5: content and url are joined with no
		// separator, and the picture is attached as well.
		default:
			action.withText(value.getContent()+value.getUrl());
			action.withMedia(switchPic());
			break;
		}
	}	

	/**
	 * 描述 :按照媒体渠道分享. <br>
	 * <br>
	 *
	 * @param platform 设置分享平台
	 */
	public void Share(SHARE_MEDIA platform){
		action.setPlatform(platform);	
		initValue();
		action.share();
	}

	/**
	 * 描述 :按图片模式生成分享图片. <br>
	 * <br>
	 *
	 * @return 返回UMImage
	 */
	private UMImage switchPic(){
		UMImage image = null;
		// A picture mode outside 1 to 3 leaves image null.
		switch (value.getPicMode()) {
		case ShareConstants.SHARE_PICMODE_LINK:
			image = new UMImage(context,value.getPicLink());
			break;
		case ShareConstants.SHARE_PICMODE_PATH:
			image = new UMImage(context,value.getPicPath());
			break;
		case ShareConstants.SHARE_PICMODE_BITMAP:
			image = new UMImage(context,value.getPicBitmap());
			break;

		}
		return image;
	}

	/**
	 * 描述 :初始化展示的分享渠道. <br>
	 * <br>
	 */
	private void initDisplayList(){
		// The ten default platforms are used only when setMedias was not called first.
		if(medias == null){		
			medias = new SHARE_MEDIA[] {SHARE_MEDIA.WEIXIN,SHARE_MEDIA.SINA,SHARE_MEDIA.WEIXIN_CIRCLE,
					SHARE_MEDIA.TENCENT,SHARE_MEDIA.QZONE,SHARE_MEDIA.QQ,
					SHARE_MEDIA.EMAIL,SHARE_MEDIA.SMS,
					SHARE_MEDIA.DOUBAN,SHARE_MEDIA.RENREN			
			};
		}
		action.setDisplayList(medias);
	}

	/**
	 *  描述 :得到支持的渠道.
	 * <br>
	 * <br>
	 *
	 * @return 分享平台枚举
	 */
	public SHARE_MEDIA[] getMedias() {
		return medias;
	}

	/**
	 *  描述 :设置支持的渠道.
	 * <br>
	 * <br>
	 *
	 * @param medias 分享平台枚举
	 */
	public void setMedias(SHARE_MEDIA[] medias) {
		this.medias = medias;
	}

	public ShareBean getValue() {
		return value;
	}

	public ShareManager setValue(ShareBean value) {
		this.value = value;
		return this;
	}

	@Override
	public void onCancel(SHARE_MEDIA share_media) {	
		// nameSelecd gives a name only for Sina Weibo, WeChat, WeChat Moments, Qzone and QQ, so
		// other platforms get no toast; a cancel is not passed on to the listener.
		if(!nameSelecd(share_media).equals("")){
			Toast.makeText(context, nameSelecd(share_media) + " 分享取消" , Toast.LENGTH_SHORT).show();
		}
		finsh(context);
	}
	
	public void finsh(Context context){
		if(context instanceof ShareDialogActivity){
			((Activity)context).finish();
		}
	}

	public static String nameSelecd(SHARE_MEDIA share_media){
		String name = "";
		if(share_media == SHARE_MEDIA.SINA){
			name = "新浪微博";
		} else if(share_media == SHARE_MEDIA.WEIXIN){
			name = "微信";
		} else if(share_media == SHARE_MEDIA.WEIXIN_CIRCLE){
			name = "微信朋友圈";
		} else if(share_media == SHARE_MEDIA.QZONE){
			name = "QQ空间";
		} else if(share_media == SHARE_MEDIA.QQ){
			name = "QQ好友";
		} 

		return name;
	}

	@Override
	public void onError(SHARE_MEDIA share_media, Throwable throwable) {	
		if(!nameSelecd(share_media).equals("")){
			Toast.makeText(context, nameSelecd(share_media) + " 分享失败" , Toast.LENGTH_SHORT).show();
		}
		if(mOnShareResultListener != null){
			mOnShareResultListener.onFail(share_media);
		}
		finsh(context);
	}

	public OnShareResultListener getmOnShareResultListener() {
		return mOnShareResultListener;
	}

	public void setmOnShareResultListener(
			OnShareResultListener mOnShareResultListener) {
		this.mOnShareResultListener = mOnShareResultListener;
	}

	public interface OnShareResultListener{
		public void onResult(SHARE_MEDIA share_media);
		public void onFail(SHARE_MEDIA share_media);
	}

	@Override
	public void onResult(SHARE_MEDIA share_media) {	
		if(!nameSelecd(share_media).equals("")){
			Toast.makeText(context, nameSelecd(share_media) + " 分享成功" , Toast.LENGTH_SHORT).show();
		}
		if(mOnShareResultListener != null){
			mOnShareResultListener.onResult(share_media);
		}
		finsh(context);
	}

	@Override
	public void onStart(SHARE_MEDIA share_media) {
		
	}

}
