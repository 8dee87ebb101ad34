package com.pellavia.mfexam.view;

import android.app.Activity;
import android.os.Bundle;

import com.pellavia.mfexam.constant.Constant;
import com.torletor.ShareBean;
import com.torletor.ShareConstants;
import com.torletor.ShareDialogActivity;
import com.pellavia.www.mfst.jijin.R;

/**
 * Shares the app: a link to it with the app's icon, through the share board.
 */
public class ShareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareBean bean = new ShareBean(getString(R.string.app_name), Constant.SHARE_URL,
                "我在『做题帮』刷题，题目全、解析细，快来一起做题吧！",
                ShareConstants.SHARE_PICMODE_PATH, ShareConstants.TYPE_PIC_TEXT, "",
                R.drawable.ic_launcher, null);
        ShareDialogActivity.openShareDialog(this, bean);
        // This screen only hands the bean on, so it closes at once and leaves ShareDialogActivity,
        // which holds the share board, on top.
        finish();
    }
}
