// Stand-in for Umeng social share (not served by any registry): no WeChat, QQ or Weibo here, so every share ends in the listener's onError.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {

    private final Activity activity;
    private UMShareListener callback;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private SHARE_MEDIA platform;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList = platforms;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /** The content has nowhere to go here, so it is not kept. */
    public ShareAction withText(String text) {
        return this;
    }

    /** The content has nowhere to go here, so it is not kept. */
    public ShareAction withMedia(BaseMediaObject media) {
        return this;
    }

    /** The share board: a list of the display platforms; the one picked is shared to. */
    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = displayList[i].name();
        }
        // The list shows raw enum names such as WEIXIN_CIRCLE, while Umeng's own board shows each
        // platform with an icon and a label.
        new AlertDialog.Builder(activity)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setPlatform(displayList[which]).share();
                    }
                })
                .show();
    }

    /** Tells the callback the share started and failed: the platform is not reachable here. */
    public void share() {
        final SHARE_MEDIA target = platform;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onStart(target);
                    callback.onError(target, new Exception(target + " share is not available: no WeChat, QQ or Weibo service here"));
                }
            }
        });
    }
}
