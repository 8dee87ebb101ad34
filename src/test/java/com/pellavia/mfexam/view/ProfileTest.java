/*
 * Covers the personal-centre screens: menu entries, nickname, sex and avatar editing, password
 * change, phone rebinding, cache clearing, feedback and the about page. Changes are checked on
 * screen and, where the server keeps them, by logging in again through ApiHelper's service, which
 * the test blocks on. Popups are reached through Robolectric's latest popup window and dialogs
 * through ShadowDialog. Results between activities are handed over with receiveResult or
 * callOnActivityResult. MediaScanner is registered under the MediaStore authority so the camera
 * path of the avatar test can resolve its output file.
 */
package com.pellavia.mfexam.view;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellavia.mfexam.AppTestBase;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.api.ApiService;
import com.pellavia.mfexam.entity.UserEntity;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.www.mfst.jijin.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTestBase {

    /**
     * The centre shows the user's display name and points. Each of the eight labels, tapped in
     * order, must start its screen, and the label is the assertion message. Live teaching and
     * about-us both open HtmlActivity. The profile header opens PersonalDataActivity.
     */
    @Test
    public void personalCenterShowsTheUserAndEachEntryOpensItsScreen() throws Exception {
        loggedIn("13900000042", "abc123");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.right_img);
        PersonalCenterActivity center = follow(PersonalCenterActivity.class);
        assertEquals("学员0042", text(center, R.id.name_tv));
        assertEquals("0", text(center, R.id.jifen_tv));
        String[] entries = {"现金账户", "学习进度", "购买书籍", "直播教学", "分享应用", "意见反馈", "关于我们", "设置"};
        Class<?>[] screens = {CashAccountActivity.class, StudyLodingActivity.class, BuyedBooksActivity.class,
                HtmlActivity.class, ShareActivity.class, FeedbackActivity.class, HtmlActivity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tapEntry(center, entries[i]);
            assertEquals(entries[i], screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        click(center, R.id.gerenxinxi_ll);
        follow(PersonalDataActivity.class);
    }

    @Test
    public void nicknameAndSexAreSavedAndShown() throws Exception {
        loggedIn("13900000043", "abc123");
        PersonalDataActivity data = open(PersonalDataActivity.class);
        // item1 starts the nickname editor for a result. An empty name is refused there, and a
        // saved one finishes the editor.
        click(data, R.id.item1);
        ShadowActivity.IntentForResult request = shadowOf(data).getNextStartedActivityForResult();
        UpdataNameActivity name = Robolectric.buildActivity(UpdataNameActivity.class, request.intent).setup().get();
        type(name, R.id.update_name, "");
        click(name, R.id.updatesave_tv);
        assertEquals("修改昵称不能为空", toast());
        type(name, R.id.update_name, "小明");
        click(name, R.id.updatesave_tv);
        assertTrue(name.isFinishing());
        // The editor's result is passed back by hand. The data screen then shows the success toast
        // and the new name.
        shadowOf(data).receiveResult(request.intent, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        settle();
        assertEquals("修改成功", toast());
        assertEquals("小明", text(data, R.id.name_tv));

        // item2 opens a sex popup. Choosing nv_ll shows 女, and the server later returns sex "2"
        // for it.
        click(data, R.id.item2);
        popupClick(R.id.nv_ll);
        assertEquals("修改成功", toast());
        assertEquals("女", text(data, R.id.sex_tv));
        PersonalCenterActivity center = open(PersonalCenterActivity.class);
        assertEquals("小明", text(center, R.id.name_tv));
        // The server keeps both: a new login brings them back.
        UserEntity again = login("13900000043", "abc123");
        assertEquals("小明", again.nickName);
        assertEquals("2", again.sex);
    }

    @Test
    public void avatarFromTheGalleryAndTheCameraIsUploadedAndShown() throws Exception {
        loggedIn("13900000044", "abc123");
        // The controller is kept so the screen can be recreated mid-flow for the camera case.
        ActivityController<PersonalDataActivity> screen = Robolectric.buildActivity(PersonalDataActivity.class).setup();
        settle();
        PersonalDataActivity data = screen.get();
        File picked = picture("picked.jpg");
        // Gallery route: item3 opens the avatar popup and its item2 starts ACTION_PICK. Returning
        // a file URI uploads it, and the stored imgname ends with the file's path.
        click(data, R.id.item3);
        popupClick(R.id.item2);
        ShadowActivity.IntentForResult gallery = shadowOf(data).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadowOf(data).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        settle();
        assertEquals("头像上传成功", toast());
        assertTrue(UserInfoUtils.getInstance().readUserInfo().imgname.endsWith(picked.getAbsolutePath()));
        assertTrue(((SimpleDraweeView) data.findViewById(R.id.touxiang_img)).hasController());

        // The device's media scanner, which Android asks about a camera's output file: it hands the file back.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        // Camera route: the capture intent carries EXTRA_OUTPUT, and the file is written at that
        // path before any result comes back.
        click(data, R.id.item3);
        popupClick(R.id.item1);
        ShadowActivity.IntentForResult camera = shadowOf(data).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        picture(output.getPath());
        // Android may recreate the screen while the camera app is in front.
        data = screen.recreate().get();
        settle();
        // The camera result carries no intent and arrives at a recreated screen, so the upload of
        // the output path must come from state the screen kept across recreation.
        shadowOf(data).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        settle();
        assertEquals("头像上传成功", toast());
        assertTrue(UserInfoUtils.getInstance().readUserInfo().imgname.endsWith(output.getPath()));
    }

    @Test
    public void passwordChangeChecksTheFieldsAndTheNewPasswordLogsIn() throws Exception {
        loggedIn("13900000045", "abc123");
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.item2);
        UpdataPwdActivity pwd = follow(UpdataPwdActivity.class);
        // Each row holds the old, new and repeated password and the expected toast. The rows walk
        // the checks in order: missing old, missing new, missing repeat, mismatch, five characters
        // against the 6-to-12 rule, then an old password the server rejects.
        String[][] cases = {{"", "", "", "请输入原密码"}, {"abc123", "", "", "请输入新密码"},
                {"abc123", "xyz789", "", "再次输入新密码"}, {"abc123", "xyz789", "xyz788", "新密码不一致"},
                {"abc123", "xyz78", "xyz78", "密码长度为6到12位"}, {"wrong1", "xyz789", "xyz789", "原密码错误"}};
        for (String[] c : cases) {
            fillPassword(pwd, c[0], c[1], c[2]);
            assertEquals(c[3], toast());
        }
        // After all the refused attempts, the original password still logs in. After a successful
        // change, only the new one is tried.
        assertEquals("13900000045", login("13900000045", "abc123").mobile);
        fillPassword(pwd, "abc123", "xyz789", "xyz789");
        assertEquals("密码修改成功", toast());
        assertTrue(pwd.isFinishing());
        assertEquals("13900000045", login("13900000045", "xyz789").mobile);
    }

    @Test
    public void newPhoneIsBoundWithItsCode() throws Exception {
        loggedIn("13900000046", "abc123");
        SettingActivity setting = open(SettingActivity.class);
        // The bound number is shown masked, keeping its first three and last four digits.
        assertEquals("139****0046", text(setting, R.id.textView3));
        click(setting, R.id.item3);
        NewMobilePhoneActivity bind = follow(NewMobilePhoneActivity.class);
        click(bind, R.id.get_verificationcode_btn);
        assertEquals("请输入手机号", toast());
        click(bind, R.id.determine_btn);
        assertEquals("请输入手机号", toast());
        type(bind, R.id.phone_number_edit, "13900000146");
        click(bind, R.id.determine_btn);
        assertEquals("请输入验证码", toast());
        click(bind, R.id.get_verificationcode_btn);
        assertEquals("验证码已发送", toast());
        // The verification code is read from the test server. A value certain to differ from it is
        // typed first to force the error path.
        String code = server.codeFor("13900000146");
        type(bind, R.id.verification_code_edit, code.equals("000000") ? "111111" : "000000");
        click(bind, R.id.determine_btn);
        assertEquals("验证码错误", toast());
        // A failed bind leaves the stored mobile unchanged.
        assertEquals("13900000046", UserInfoUtils.getInstance().readUserInfo().mobile);

        type(bind, R.id.verification_code_edit, code);
        click(bind, R.id.determine_btn);
        assertEquals("绑定成功", toast());
        assertEquals("13900000146", UserInfoUtils.getInstance().readUserInfo().mobile);
        assertTrue(bind.isFinishing());
        follow(PersonalCenterActivity.class);
        assertEquals("13900000146", login("13900000146", "abc123").mobile);
    }

    /**
     * The current number's code is sent on the first step. A wrong code on the second step starts
     * nothing, and the code is read again after textView2 is tapped.
     */
    @Test
    public void oldPhoneIsVerifiedBeforeBindingANewOne() throws Exception {
        loggedIn("13900000047", "abc123");
        UpdataPhoneActivity first = open(UpdataPhoneActivity.class);
        assertEquals("现绑定的手机139****0047", text(first, R.id.textView1));
        click(first, R.id.next_tv);
        assertEquals("验证码已发送", toast());
        String code = server.codeFor("13900000047");
        UpdataPhoneActivity2 second = follow(UpdataPhoneActivity2.class);
        assertTrue(first.isFinishing());
        type(second, R.id.phone_bind_edit, code.equals("000000") ? "111111" : "000000");
        click(second, R.id.next_tv);
        assertEquals("验证码不一致", toast());
        assertNull(nextStarted());
        click(second, R.id.textView2);
        type(second, R.id.phone_bind_edit, server.codeFor("13900000047"));
        click(second, R.id.next_tv);
        follow(NewMobilePhoneActivity.class);
        assertTrue(second.isFinishing());
    }

    @Test
    public void imageCacheIsClearedAfterConfirming() throws Exception {
        loggedIn("13900000048", "abc123");
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.item4);
        // item4 asks for confirmation first. Only the positive button clears the cache, and the
        // size label then reads "0B".
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定清除图片缓存吗？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("清楚缓存成功!", toast());
        assertEquals("0B", text(setting, R.id.textView4));
    }

    @Test
    public void feedbackChecksItsLengthAndIsSent() throws Exception {
        loggedIn("13900000049", "abc123");
        FeedbackActivity feedback = open(FeedbackActivity.class);
        // Empty feedback and the eight-character text are both refused. The longer text is sent
        // and closes the screen.
        click(feedback, R.id.feedback_queding);
        assertEquals("亲,请输入要反馈的内容", toast());
        type(feedback, R.id.shuru_edit, "题目有错别字啊啊");
        click(feedback, R.id.feedback_queding);
        assertEquals("反馈内容要大于10个字数", toast());
        type(feedback, R.id.shuru_edit, "第一章第三题的解析有错别字，请改正");
        click(feedback, R.id.feedback_queding);
        assertEquals("反馈成功！", toast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutUsOpensItsPage() throws Exception {
        loggedIn("13900000050", "abc123");
        PersonalCenterActivity center = open(PersonalCenterActivity.class);
        tapEntry(center, "关于我们");
        HtmlActivity about = follow(HtmlActivity.class);
        assertEquals("关于我们", text(about, R.id.title));
        // The about page loads this URL into its WebView.
        assertEquals("http://exam.example/index.php?c=exam_v3&m=About_us",
                shadowOf((WebView) about.findViewById(R.id.id_web)).getLastLoadedUrl());
    }

    /**
     * Answers call with a bundle whose EXTRA_STREAM is the file URI of the path passed as arg.
     * onCreate returns true so the provider is treated as loaded, and the remaining operations
     * return null or 0.
     */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Taps the menu entry with this label, as a finger on the list would. */
    private static void tapEntry(Activity activity, String label) {
        // The list is measured and laid out at a fixed 1080 by 4000 so all entries become
        // children. Rows are matched on item_tv's text, and an AssertionError names the label when
        // none matches.
        RecyclerView list = rows((ViewGroup) activity.findViewById(R.id.recyclerview));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (label.equals(((TextView) row.findViewById(R.id.item_tv)).getText().toString())) {
                row.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    /** Taps a view in the popup the screen showed last. */
    private static void popupClick(int id) {
        // Fails with "no popup" if none was shown, and also fails if it has since been dismissed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(id).performClick();
        settle();
    }

    /**
     * The field ids are reused: phone_bind_edit takes the old password,
     * message_verificationcode_edit the new one and edit_new_passworld_edit the repeat.
     */
    private static void fillPassword(Activity activity, String old, String fresh, String again) {
        type(activity, R.id.phone_bind_edit, old);
        type(activity, R.id.message_verificationcode_edit, fresh);
        type(activity, R.id.edit_new_passworld_edit, again);
        click(activity, R.id.modify_queding);
    }

    /**
     * Calls the login API directly, blocks for its first emission and unwraps the user. An error
     * from the server call surfaces here as an exception.
     */
    private static UserEntity login(String phone, String password) {
        return ApiHelper.getService().login("exam_v3", ApiService.MethodName.LOGIN, phone, password)
                .toBlocking().first().getData();
    }

    private static File picture(String path) throws Exception {
        // A relative name is placed under the app's cache directory, while an absolute path such
        // as the camera's output is used as it is. Missing parent directories are created before
        // four fixed bytes are written.
        File file = path.startsWith("/") ? new File(path) : new File(RuntimeEnvironment.getApplication().getCacheDir(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return file;
    }
}
