/*
 * Tests the chapter video screens, the video player with its paid trial, and the live-teaching
 * page, tapping through from the home screen as a user would. Before each test, the platform media
 * player is given the lengths of the server's two videos, so playback ends or reaches the trial
 * limit in simulated time. Helpers choose a book in SystemHelper, walk from home to a chapter's
 * video list, open a video and press play. Another helper runs the clock until the buy dialog
 * appears. The icon on the player's start button tells a playing video from a stopped one.
 */
package com.pellavia.mfexam.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pellavia.mfexam.AppTestBase;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.entity.UserEntity;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.www.mfst.jijin.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 32-34: chapter videos, the player with its paid trial, and live teaching. */
public class VideoTest extends AppTestBase {

    /** The stand-in server's two videos, as the platform's media player reads them here: 2 and 90 seconds long. */
    @Before
    public void media() {
        // The second MediaInfo argument is the preparation delay. It is 0, so each video is ready
        // at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(System.getProperty("exam.api") + "file/video-1.mp4"),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(System.getProperty("exam.api") + "file/video-2.mp4"),
                new ShadowMediaPlayer.MediaInfo(90000, 0));
    }

    @Test
    public void chapterVideosListAndAnEmptyChapter() throws Exception {
        chooseBook("1", "基金法律法规、职业道德与业务规范");
        // Chapter 0 of book 1 has videos, while the same chapter of book 2 has none.
        VideoListActivity videos = videoList(0);
        assertEquals("第一章 金融市场与资产管理行业", text(videos, R.id.title));
        assertEquals("第一章 金融市场概述精讲", text(row(list(videos), 0), R.id.shijuan_title));

        chooseBook("2", "证券投资基金基础知识");
        VideoListActivity none = videoList(0);
        ViewGroup page = (ViewGroup) none.findViewById(R.id.minebiji_loading);
        // The empty-state view is the last child of the loading container.
        View empty = page.getChildAt(page.getChildCount() - 1);
        assertEquals("暂无数据，点击重新加载", text(empty));
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.recyclerview).getVisibility());
    }

    @Test
    public void freeVideoPlaysThrough() throws Exception {
        chooseBook("1", "基金法律法规、职业道德与业务规范");
        PlayerActivity player = video(0);
        Dialog before = ShadowDialog.getLatestDialog();
        JCVideoPlayerStandard view = play(player);
        // At 1 s the 2-second video is still playing and shows the pause icon. At 2.5 s it has
        // ended and shows the play icon.
        elapse(1000);
        assertEquals(android.R.drawable.ic_media_pause, icon(view));
        elapse(1500);
        assertEquals(android.R.drawable.ic_media_play, icon(view));
        // No new dialog came up during playback, so a free video does not offer a purchase.
        assertSame(before, ShadowDialog.getLatestDialog());
        assertFalse(player.isFinishing());
    }

    @Test
    public void paidVideoStopsAtItsFreeTimeAndAGuestMustLogIn() throws Exception {
        chooseBook("1", "基金法律法规、职业道德与业务规范");
        // The first video of chapter 1 is a paid one, and trialEnds plays it past its free minute.
        AlertDialog buy = trialEnds(video(1));
        assertEquals("是否购买该视频？ \n 视频价格:10元", text(buy.findViewById(android.R.id.message)));
        // The negative button is the buy choice. A guest's buy is refused, and login is started.
        buy.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals("请登录", toast());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void buyingAPaidVideoNeedsMoney() throws Exception {
        UserEntity user = loggedIn("13800011001", "abc123");
        chooseBook("1", "基金法律法规、职业道德与业务规范");
        PlayerActivity player = video(1);
        // With a balance of zero the buy fails and the player closes.
        trialEnds(player).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals("余额不足，请先充值", toast());
        assertTrue(player.isFinishing());

        // Ten is exactly the 10-yuan price shown in the buy dialog, so the second attempt succeeds
        // and the player stays open.
        server.credit(user.mobile, 10);
        player = video(1);
        trialEnds(player).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals("购买成功", toast());
        assertFalse(player.isFinishing());
        JCVideoPlayerStandard view = play(player);
        assertEquals(android.R.drawable.ic_media_pause, icon(view));
    }

    @Test
    public void playerWithoutAVideoSaysSo() throws Exception {
        // Opened without intent extras, the player has no video, so it toasts an error and
        // finishes.
        PlayerActivity player = open(PlayerActivity.class);
        assertEquals("视频错误!", toast());
        assertTrue(player.isFinishing());
    }

    @Test
    public void liveTeachingOpensTheServersPage() throws Exception {
        loggedIn("13800011002", "abc123");
        chooseBook("1", "基金法律法规、职业道德与业务规范");
        MainActivity home = open(MainActivity.class);
        // Draining the started queue leaves only what the taps below start for follow to find.
        while (nextStarted() != null) {
            // screens the home screen started by itself
        }
        click(home, R.id.right_img);
        PersonalCenterActivity center = follow(PersonalCenterActivity.class);
        // Row 3 of the personal centre's menu is the live-teaching entry.
        assertEquals("直播教学", text(row(list(center), 3), R.id.item_tv));
        row(list(center), 3).performClick();
        HtmlActivity live = follow(HtmlActivity.class);
        assertEquals("直播教学", text(live, R.id.title));
        // The loaded page is the server's base URL followed by live.
        assertEquals(System.getProperty("exam.api") + "live", shadowOf((WebView) live.findViewById(R.id.id_web)).getLastLoadedUrl());
    }

    /** Home, 在线教学, then the video icon of the chapter at this row. */
    private static VideoListActivity videoList(int chapter) {
        MainActivity home = open(MainActivity.class);
        while (nextStarted() != null) {
            // screens the home screen started by itself
        }
        RecyclerView menu = list(home);
        // Row 5 of the home menu may be off screen, so it is scrolled into view and laid out
        // before its view holder can be found.
        menu.scrollToPosition(5);
        settle();
        row(menu, 5).performClick();
        settle();
        OnlineTeachingActivity chapters = follow(OnlineTeachingActivity.class);
        // The chapter's video icon opens its video list, not a tap on the row itself.
        row(list(chapters), chapter).findViewById(R.id.imageView2).performClick();
        settle();
        return follow(VideoListActivity.class);
    }

    /** Opens the first video of the chapter at this row. */
    private static PlayerActivity video(int chapter) {
        row(list(videoList(chapter)), 0).performClick();
        settle();
        return follow(PlayerActivity.class);
    }

    private static JCVideoPlayerStandard play(PlayerActivity player) {
        JCVideoPlayerStandard view = (JCVideoPlayerStandard) player.findViewById(R.id.ganshi_videoview_vv);
        view.startButton.performClick();
        settle();
        return view;
    }

    /** Plays a paid video until its free minute is over; returns the buy dialog. */
    private static AlertDialog trialEnds(PlayerActivity player) {
        Dialog before = ShadowDialog.getLatestDialog();
        JCVideoPlayerStandard view = play(player);
        // 59 s of play stays inside the free minute, so no new dialog appears yet. The next 1.5 s
        // cross 60 s, which stops playback and brings up the buy dialog.
        watch(59000);
        assertSame(before, ShadowDialog.getLatestDialog());
        watch(1500);
        assertEquals(android.R.drawable.ic_media_play, icon(view));
        assertNotSame(before, ShadowDialog.getLatestDialog());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Lets the video play on for this long: the clock moves at once, the player's progress calls run in turn. */
    private static void watch(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
        settle();
    }

    private static int icon(JCVideoPlayerStandard view) {
        // getCreatedFromResId gives the drawable resource the icon was built from, here the
        // platform's play or pause drawable.
        return shadowOf(view.startButton.getDrawable()).getCreatedFromResId();
    }

    private static RecyclerView list(Activity activity) {
        return rows((ViewGroup) activity.findViewById(R.id.recyclerview));
    }

    private static View row(RecyclerView rows, int position) {
        // A position that is not laid out has no view holder, so callers scroll and settle first.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void chooseBook(String id, String name) {
        BookEntity book = new BookEntity();
        book.id = id;
        book.catname = name;
        book.price = "0";
        SystemHelper.getInstance().putBook(book);
        SystemHelper.getInstance().putBookId(id);
    }
}
