/*
 * Robolectric tests for notes, favourites, the error book and the ranking. Most tests log in,
 * store book 1 locally with chooseBook, and seed the server through ApiService calls. They then
 * open a screen directly or through a home menu entry with menu(). Notes and favourites are
 * checked on a question page opened by firstQuestion and in the lists of saved items, where rows
 * are deleted and tapped to open their question. Rows are looked up by adapter position, so every
 * row used must already be laid out.
 */
package com.pellavia.mfexam.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.AppTestBase;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.api.ApiService;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.entity.UserEntity;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.www.mfst.jijin.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.Closeable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 26-31: notes, favourites, error book and ranking. */
public class NotesTest extends AppTestBase {
    private static final String BOOK = "基金法律法规、职业道德与业务规范";

    @Test
    public void noteIsAddedEditedAndDeletedOnAQuestion() throws Exception {
        // On the first question, item4 brings up the note dialog.
        SubjectDetailsActivity c = firstQuestion("13800010011");
        click(c, R.id.item4);
        writeNote("看清期限");
        assertEquals("添加成功", toast());
        // This page view is kept and read again below, because adding, editing and deleting all
        // update the same page.
        View page = page(c);
        assertEquals("看清期限", text(page, R.id.biji_content));
        assertEquals(View.VISIBLE, page.findViewById(R.id.jiexi_liear).getVisibility());

        click(c, R.id.item4);
        // With a note present, the dialog opens filled with it, and a second commit edits the note
        // rather than adding one.
        assertEquals("看清期限", text(ShadowDialog.getLatestDialog().findViewById(R.id.biji_contentdialog)));
        writeNote("一年为界");
        assertEquals("修改成功", toast());
        assertEquals("一年为界", text(page, R.id.biji_content));

        // Delete asks first; only the AlertDialog's positive button removes the note, after which
        // add_biji shows again.
        page.findViewById(R.id.biji_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("删除成功", toast());
        assertEquals(View.GONE, page.findViewById(R.id.biji_content).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.add_biji).getVisibility());
    }

    @Test
    public void emptyNoteIsRefused() throws Exception {
        SubjectDetailsActivity c = firstQuestion("13800010012");
        click(c, R.id.item4);
        writeNote("");
        assertEquals("笔记内容不能为空!", toast());
        // Nothing is saved, so the note area stays hidden.
        assertEquals(View.GONE, page(c).findViewById(R.id.biji_linear).getVisibility());
    }

    @Test
    public void myNotesLoadMoreDeleteAndOpenTheQuestion() throws Exception {
        loggedIn("13800010013", "abc123");
        chooseBook();
        // Eleven notes on questions 1001 to 1011, each note's text ending in its question id.
        for (int q = 1001; q <= 1011; q++) {
            api().addNote("exam_v3", "addNote", "1", "笔记" + q, String.valueOf(q)).toBlocking().first();
        }
        MineNoteActivity notes = menu(2, MineNoteActivity.class);
        RecyclerView rows = list(notes);
        // The newest note comes first, and titles are numbered by list position, so row 0 is
        // numbered 1.
        assertEquals("1.百分之八十以上的基金资产投资于股票的基金是（ ）。", text(rows.getChildAt(0), R.id.item_biji_title));
        assertEquals("笔记1011", text(rows.getChildAt(0), R.id.item_biji_content));
        String today = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date());
        // The date is today in yyyy.MM.dd form, then hours and minutes.
        assertTrue(text(rows.getChildAt(0), R.id.item_biji_date).matches(today + " \\d\\d:\\d\\d"));
        // The test expects all 11 notes to be reachable after two scrolls to the end with a settle
        // after each; position 10 is the eleventh note.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        settle();
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        settle();
        assertEquals("11.按照交易工具的期限划分，金融市场可以分为（ ）。", text(row(rows, 10), R.id.item_biji_title));

        rows.scrollToPosition(0);
        settle();
        row(rows, 0).findViewById(R.id.item_biji_delete).performClick();
        // deleteque_tv confirms the delete; 笔记1010 then moves up to row 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteque_tv).performClick();
        settle();
        assertEquals("删除成功", toast());
        assertEquals("笔记1010", text(row(rows, 0), R.id.item_biji_content));

        row(rows, 0).performClick();
        SubjectDetailsActivity question = follow(SubjectDetailsActivity.class);
        assertTrue(text(page(question), R.id.subject_tv).startsWith("1.按照运作方式的不同"));
    }

    @Test
    public void questionIsFavouritedAndUnfavourited() throws Exception {
        SubjectDetailsActivity c = firstQuestion("13800010014");
        // favourite returns the popup's view so its icon can be read after each toggle: the
        // selected icon after adding, the plain icon after removing.
        View popup = favourite(c);
        assertEquals("收藏成功", toast());
        assertIcon(R.drawable.nav_button_collection_selected, popup);
        favourite(c);
        assertEquals("取消收藏成功", toast());
        assertIcon(R.drawable.nav_button_collection, popup);

        // Before the question has loaded, the more popup's entries wait for it.
        SubjectDetailsActivity loading;
        // While silentServer is open, a second question screen is built from the same intent, and
        // the three popup entries are tapped before anything has loaded.
        try (Closeable silent = silentServer()) {
            loading = Robolectric.buildActivity(SubjectDetailsActivity.class, c.getIntent()).setup().get();
            loading.findViewById(R.id.right_img).performClick();
            View more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            more.findViewById(R.id.pop_collection).performClick();
            more.findViewById(R.id.pop_fenxiang).performClick();
            more.findViewById(R.id.pop_jubao).performClick();
        }
        // silentServer is closed before this wait so the load can finish; then the latest toast
        // must still read 取消收藏成功, and the three taps must have started no screen.
        waitFor("the question to load", () -> ((ViewPager) loading.findViewById(R.id.topic_viewPager)).getAdapter() != null);
        assertEquals("取消收藏成功", toast());
        assertNull(shadowOf(loading).getNextStartedActivity());
    }

    @Test
    public void myFavouritesDeleteAndOpenTheQuestion() throws Exception {
        loggedIn("13800010015", "abc123");
        chooseBook();
        // Two favourites, on questions 1001 and 1019.
        api().userCollect("exam_v3", "userCollect", "1", "111", "1001", "111", "0", "1", "0").toBlocking().first();
        api().userCollect("exam_v3", "userCollect", "1", "501", "1019", "501", "0", "1", "1").toBlocking().first();
        CollectionActivity favourites = menu(4, CollectionActivity.class);
        RecyclerView rows = list(favourites);
        assertEquals("1.按照交易工具的期限划分，金融市场可以分为（ ）。", text(row(rows, 0), R.id.item_biji_title));
        assertEquals("2.基金份额持有人大会一般由（ ）召集。", text(row(rows, 1), R.id.item_biji_title));

        row(rows, 0).findViewById(R.id.item_biji_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteque_tv).performClick();
        settle();
        assertEquals("删除成功", toast());
        // After the delete, the remaining favourite moves up to row 0 and is numbered 1.
        assertEquals("1.基金份额持有人大会一般由（ ）召集。", text(row(rows, 0), R.id.item_biji_title));

        row(rows, 0).performClick();
        // nextStarted is read before the question is opened so that the is_test extra of 1 can be
        // checked on the same intent.
        Intent next = nextStarted();
        assertEquals("1", next.getStringExtra("is_test"));
        SubjectDetailsActivity question = open(SubjectDetailsActivity.class, next);
        assertTrue(text(page(question), R.id.subject_tv).startsWith("1.基金份额持有人大会"));

        row(rows, 0).findViewById(R.id.item_biji_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteque_tv).performClick();
        settle();
        // Deleting the last favourite leaves the adapter empty.
        assertEquals(0, ((RecyclerArrayAdapter<?>) rows.getAdapter()).getCount());
    }

    @Test
    public void errorBookShowsChaptersAndTheGridOfWrongQuestions() throws Exception {
        loggedIn("13800010016", "abc123");
        chooseBook();
        for (String q : new String[]{"1002", "1004"}) {
            // Two wrong answers in the first chapter, on questions 1002 and 1004.
            api().errorSurname("exam_v3", "errorSurname", "118", "1", "111", q, "11", "1", "0").toBlocking().first();
        }
        MineErrorActivity errors = menu(3, MineErrorActivity.class);
        View chapter = row(list(errors), 0);
        assertEquals("第一章 金融市场与资产管理行业", text(chapter, R.id.book_name_tv2));
        // The chapter's count is split over two views, which together read 2/6.
        assertEquals("2/6", text(chapter, R.id.textView11) + text(chapter, R.id.textView1));

        chapter.findViewById(R.id.imageView2).performClick();
        settle();
        ErrorMuLuActivity grid = follow(ErrorMuLuActivity.class);
        assertEquals("题卡", text(grid, R.id.title));
        RecyclerView numbers = list(grid);
        // The grid shows 2 and 4 for the wrong questions 1002 and 1004.
        assertEquals("2", text(row(numbers, 0), R.id.number_tv));
        assertEquals("4", text(row(numbers, 1), R.id.number_tv));

        row(numbers, 1).performClick();
        SubjectDetailsActivity question = follow(SubjectDetailsActivity.class);
        assertTrue(text(page(question), R.id.subject_tv).startsWith("1.在资产管理业务中"));
    }

    @Test
    public void rankingListsUsersByScoreAndTheUsersOwnPlace() throws Exception {
        // The first user answers one question right. The second user logs in next, becomes the
        // current user, answers two right and ranks first.
        UserEntity other = loggedIn("13800010017", "abc123");
        api().userExerciseLog("exam_v3", "userExerciseLog", "118", "1", "111", "1001", "11", "1", "0", "1").toBlocking().first();
        UserEntity me = loggedIn("13800010018", "abc123");
        for (String q : new String[]{"1001", "1002"}) {
            api().userExerciseLog("exam_v3", "userExerciseLog", "118", "1", "111", q, "11", "1", "0", "1").toBlocking().first();
        }
        RankingActivity ranking = open(RankingActivity.class);
        assertEquals("考试排行", text(ranking, R.id.title));
        // rank_item_ll holds the current user's own place, apart from the list.
        View mine = ranking.findViewById(R.id.rank_item_ll);
        assertEquals("1 " + me.nickName, text(mine, R.id.paiming_tv) + " " + text(mine, R.id.mingzi_tv));
        RecyclerView rows = list(ranking);
        assertEquals("1 " + me.nickName, text(row(rows, 0), R.id.paiming_tv) + " " + text(row(rows, 0), R.id.mingzi_tv));
        assertEquals("2 " + other.nickName, text(row(rows, 1), R.id.paiming_tv) + " " + text(row(rows, 1), R.id.mingzi_tv));
    }

    private static SubjectDetailsActivity firstQuestion(String phone) {
        loggedIn(phone, "abc123");
        chooseBook();
        ChapterExercisesActivity list = open(ChapterExercisesActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerview);
        // Tapping the first chapter row is expected to bring up a second row, whose imageView2
        // opens the question.
        rows.getChildAt(0).performClick();
        settle();
        rows.getChildAt(1).findViewById(R.id.imageView2).performClick();
        settle();
        return follow(SubjectDetailsActivity.class);
    }

    /** Opens the home screen and taps its menu entry at this position. */
    private static <T extends android.app.Activity> T menu(int position, Class<T> cls) {
        MainActivity home = open(MainActivity.class);
        // nextStarted is drained before the tap so that follow below gets the screen this tap
        // starts.
        while (nextStarted() != null) {
            // screens the home screen started by itself
        }
        RecyclerView menu = list(home);
        // The row at this position must be laid out before it can be fetched, so the list is
        // scrolled and settled first.
        menu.scrollToPosition(position);
        settle();
        row(menu, position).performClick();
        settle();
        return follow(cls);
    }

    private static RecyclerView list(android.app.Activity activity) {
        return rows((ViewGroup) activity.findViewById(R.id.recyclerview));
    }

    private static View row(RecyclerView rows, int position) {
        // No layout is done here, so the row must already be bound, or itemView is read from null.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ApiService api() {
        return ApiHelper.getService();
    }

    /** Taps the more button, then 收藏 in its popup; returns the popup's view. */
    private static View favourite(SubjectDetailsActivity c) {
        click(c, R.id.right_img);
        // The application's shadow records the latest PopupWindow shown, which is the more popup
        // here.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        content.findViewById(R.id.pop_collection).performClick();
        settle();
        return content;
    }

    private static void assertIcon(int drawable, View popup) {
        ImageView icon = (ImageView) popup.findViewById(R.id.fenlei_collectionImg);
        // getCreatedFromResId gives the resource the drawable was loaded from, so icons are
        // compared by resource id.
        assertEquals(drawable, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    private static void writeNote(String note) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.biji_contentdialog)).setText(note);
        d.findViewById(R.id.biji_commit).performClick();
        settle();
    }

    private static void chooseBook() {
        // Stores book 1 with price 0 only on the device, through SystemHelper; no server call is
        // made here.
        BookEntity book = new BookEntity();
        book.id = "1";
        book.catname = BOOK;
        book.price = "0";
        SystemHelper.getInstance().putBook(book);
        SystemHelper.getInstance().putBookId("1");
    }
}
