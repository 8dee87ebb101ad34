package com.torletor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.umeng.socialize.UMShareAPI;

/**
 * A see-through screen that opens the share board for one ShareBean. ShareManager closes it when
 * the share ends; a tap beside the board or Back closes it as well.
 */
public class ShareDialogActivity extends Activity {

    /**
     * Passes the bean field by field, so a picture bitmap travels too.
     */
    public static void openShareDialog(Context context, ShareBean bean) {
        Intent intent = new Intent(context, ShareDialogActivity.class);
        intent.putExtra(ShareConstants.SHARE_TITLE_KEY, bean.getTitle());
        intent.putExtra(ShareConstants.SHARE_URL_KEY, bean.getUrl());
        intent.putExtra(ShareConstants.SHARE_CONTENT_KEY, bean.getContent());
        intent.putExtra(ShareConstants.SHARE_PICMODE_KEY, bean.getPicMode());
        intent.putExtra(ShareConstants.SHARE_MEDIAMODE_KEY, bean.getMediaMode());
        intent.putExtra(ShareConstants.SHARE_PICLINK_KEY, bean.getPicLink());
        intent.putExtra(ShareConstants.SHARE_PICPATH_KEY, bean.getPicPath());
        intent.putExtra(ShareConstants.SHARE_PICBITMAP_KEY, bean.getPicBitmap());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, so the window is created see-through.
        setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Extras that are missing come back as null strings and 0 ints.
        ShareBean bean = new ShareBean(intent.getStringExtra(ShareConstants.SHARE_TITLE_KEY),
                intent.getStringExtra(ShareConstants.SHARE_URL_KEY),
                intent.getStringExtra(ShareConstants.SHARE_CONTENT_KEY),
                intent.getIntExtra(ShareConstants.SHARE_PICMODE_KEY, 0),
                intent.getIntExtra(ShareConstants.SHARE_MEDIAMODE_KEY, 0),
                intent.getStringExtra(ShareConstants.SHARE_PICLINK_KEY),
                intent.getIntExtra(ShareConstants.SHARE_PICPATH_KEY, 0),
                intent.getParcelableExtra(ShareConstants.SHARE_PICBITMAP_KEY));
        new ShareManager(this).init().setValue(bean).open();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Closes only on lift. Returning true for every event keeps the down event, which is what
        // lets the up event arrive here.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            finish();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the share SDK the replies from the apps it opened; without this, those shares
        // never report back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
