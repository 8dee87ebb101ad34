/*
 * Tests three ways into sharing: a question's popup menu, the exam score screen's header button
 * and the personal-centre share screen. Each one starts a share-dialog activity whose intent
 * carries a title and a URL. Two of the tests then open that dialog activity from the captured
 * intent and pick a platform from its alert list. They check that an unavailable platform shows a
 * failure toast and finishes the dialog screen. Each test first logs in with a phone number of its
 * own.
 */
package com.pellavia.mfexam.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.PopupWindow;

import com.pellavia.mfexam.AppTestBase;
import com.pellavia.www.mfst.jijin.R;
import com.torletor.ShareConstants;
import com.torletor.ShareDialogActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareTest extends AppTestBase {

    @Test
    public void questionIsSharedFromThePopupAndTheUnavailablePlatformFails() throws Exception {
        loggedIn("13900000051", "abc123");
        SubjectDetailsActivity question = open(SubjectDetailsActivity.class, SubjectDetailsActivity.getQIntent(
                RuntimeEnvironment.getApplication(), "0", "1001", 1, "题目"));
        click(question, R.id.right_img);
        // The share entry is in a popup window, not in the activity's layout, so it is reached
        // through the application's shadow, which records the latest popup shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.pop_fenxiang).performClick();
        settle();
        Intent share = nextStarted();
        assertEquals("按照交易工具的期限划分，金融市场可以分为", share.getStringExtra(ShareConstants.SHARE_TITLE_KEY));
        assertEquals("http://exam-share.example/index.php", share.getStringExtra(ShareConstants.SHARE_URL_KEY));
        // The chooser board only exists once the dialog activity is opened from the captured
        // intent, so this step is needed before the board can be read.
        ShareDialogActivity dialog = open(ShareDialogActivity.class, share);
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(board.isShowing());
        // Item 0 is the first platform on the board. The test expects it to be unavailable here,
        // so the share fails and the toast names that platform.
        shadowOf(board).clickOnItem(0);
        settle();
        assertEquals("微信 分享失败", toast());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void examScoreIsShared() throws Exception {
        loggedIn("13900000052", "abc123");
        CommitExamActivity score = open(CommitExamActivity.class, CommitExamActivity.getIntent(
                RuntimeEnvironment.getApplication(), "501", "模拟试卷（一）"));
        click(score, R.id.rightimg);
        Intent share = nextStarted();
        assertEquals(ShareDialogActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("模拟试卷（一）", share.getStringExtra(ShareConstants.SHARE_TITLE_KEY));
        assertEquals("http://www.share.example/index.php", share.getStringExtra(ShareConstants.SHARE_URL_KEY));
    }

    @Test
    public void appIsSharedFromThePersonalCenter() throws Exception {
        loggedIn("13900000053", "abc123");
        ShareActivity app = open(ShareActivity.class);
        // The share screen only hands off. It finishes as soon as it opens and leaves the dialog
        // intent waiting in the started queue.
        assertTrue(app.isFinishing());
        Intent share = nextStarted();
        assertEquals(app.getString(R.string.app_name), share.getStringExtra(ShareConstants.SHARE_TITLE_KEY));
        ShareDialogActivity dialog = open(ShareDialogActivity.class, share);
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 is the second platform on the board, the one the failure toast below names.
        shadowOf(board).clickOnItem(1);
        settle();
        assertEquals("新浪微博 分享失败", toast());
        assertTrue(dialog.isFinishing());
    }
}
