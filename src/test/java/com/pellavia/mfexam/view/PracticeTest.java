/*
 * Drives the chapter-practice screens end to end and checks what the views and toasts show:
 * picking a book, opening a section's question pager, answering, viewing explanations, using the
 * answer card, reporting errors, searching and following redo reminders. Each test logs in with
 * its own phone number and stores a book through chooseBook before opening screens. The search
 * test shows that the book matters: without one, search only asks for a book. The row, option,
 * pick and section helpers work on RecyclerView rows directly, and they lay the list out before
 * each lookup so the wanted row has a bound view holder.
 */
package com.pellavia.mfexam.view;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pellavia.mfexam.AppTestBase;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.progress.ErrorQuestionService;
import com.pellavia.www.mfst.jijin.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PracticeTest extends AppTestBase {

    /**
     * From home, the first row leads to the chapter list. For a fresh user it shows 12 questions
     * in total and none done, and its first section opens on question 1 of 3.
     */
    @Test
    public void chapterListOpensPractice() throws Exception {
        loggedIn("13800009001", "abc123");
        chooseBook("1", "基金法律法规、职业道德与业务规范", "0");
        MainActivity home = open(MainActivity.class);
        row(rows(home.findViewById(R.id.recyclerview)), 0).performClick();
        ChapterExercisesActivity list = follow(ChapterExercisesActivity.class);
        assertEquals("总题数：12", text(list, R.id.textView1));
        assertEquals("已做：0", text(list, R.id.textView2));
        SubjectDetailsActivity practice = section(list, 0, 0);
        assertEquals("第一节 金融市场概述", text(practice, R.id.title));
        assertEquals("1/3", text(page(practice), R.id.current_tv) + "/" + text(page(practice), R.id.total_tv));
    }

    /**
     * The book's price is "30" rather than "0". Tapping the first row's arrow only raises the buy
     * dialog, naming the book, and starts no activity.
     */
    @Test
    public void lockedChapterOpensTheBuyDialog() {
        loggedIn("13800009002", "abc123");
        chooseBook("2", "证券投资基金基础知识", "30");
        ChapterExercisesActivity list = open(ChapterExercisesActivity.class);
        row(rows(list.findViewById(R.id.recyclerview)), 0).findViewById(R.id.imageView2).performClick();
        settle();
        Dialog buy = ShadowDialog.getLatestDialog();
        assertEquals("购买《证券投资基金基础知识》接着做下面各种题哦", text(buy, R.id.content1));
        assertEquals(null, nextStarted());
    }

    /**
     * Answers all three questions of the first section, then reopens the list to check that
     * progress was kept and that the wrong answer is flagged.
     */
    @Test
    public void practiseLogsAnswersAndResumes() throws Exception {
        loggedIn("13800009003", "abc123");
        chooseBook("1", "基金法律法规、职业道德与业务规范", "0");
        SubjectDetailsActivity practice = section(open(ChapterExercisesActivity.class), 0, 0);
        // item1 steps back; on the first question it only toasts.
        tap(practice, R.id.item1);
        assertEquals("已是第一题！", toast());
        pick(practice, 1);
        click(practice, R.id.item2);
        assertTrue(text(page(practice), R.id.subject_tv).startsWith("2.新发行的证券"));
        pick(practice, 1);
        click(practice, R.id.item2);
        assertEquals("【多选】", text(page(practice), R.id.label_tv));
        // The third question is multiple choice, so four picks in a row select all four options
        // before moving on.
        pick(practice, 0);
        pick(practice, 1);
        pick(practice, 2);
        pick(practice, 3);
        // Pressing next on the last question first only toasts. After another pick, the next press
        // reports completion and closes the screen.
        click(practice, R.id.item2);
        assertEquals("已是最后一题！", toast());
        pick(practice, 2);
        click(practice, R.id.item2);
        assertEquals("该题目已完成", toast());
        assertTrue(practice.isFinishing());

        // A new list shows the three answered questions, and the section reopens on question 3.
        ChapterExercisesActivity list = open(ChapterExercisesActivity.class);
        assertEquals("已做：3", text(list, R.id.textView2));
        practice = section(list, 0, 0);
        assertEquals("3", text(page(practice), R.id.current_tv));
        // Two steps back reach question 1, whose earlier answer (option index 1) was wrong. Its
        // stem now carries a wrong-count suffix and its label adds a review tag.
        tap(practice, R.id.item1);
        tap(practice, R.id.item1);
        assertEquals("1.按照交易工具的期限划分，金融市场可以分为（ ）。*此题已错1次", text(page(practice), R.id.subject_tv));
        assertEquals("【单选】【复习】", text(page(practice), R.id.label_tv));
    }

    /**
     * Opens chapter 1, section 0. Through section's row arithmetic that is a tap on row 1 and then
     * on row 2's arrow.
     */
    @Test
    public void explanationMarksTheAnswer() throws Exception {
        loggedIn("13800009004", "abc123");
        chooseBook("1", "基金法律法规、职业道德与业务规范", "0");
        SubjectDetailsActivity practice = section(open(ChapterExercisesActivity.class), 1, 0);
        pick(practice, 1);
        // item3 shows the explanation, with the correct option A and the picked option B.
        tap(practice, R.id.item3);
        View page = page(practice);
        assertEquals("正确答案：A", text(page, R.id.right_key));
        assertEquals("我的答案：B", text(page, R.id.you_key));
        assertEquals("基金汇集众多投资者的资金，由管理人专业管理，投资者利益共享、风险共担。", text(page, R.id.jiexi_content_tv));
        assertEquals(View.VISIBLE, page.findViewById(R.id.biji_linear).getVisibility());
        // The correct option is coloured question_selectcolor and the wrong pick red. An option
        // picked after the explanation is shown stays black.
        assertEquals(color(R.color.question_selectcolor), optionColor(practice, 0));
        assertEquals(color(R.color.red), optionColor(practice, 1));
        pick(practice, 2);
        assertEquals(color(R.color.black), optionColor(practice, 2));

        // On the next, unanswered question the explanation shows the correct answer and hides the
        // "my answer" line.
        click(practice, R.id.item2);
        tap(practice, R.id.item3);
        assertEquals("正确答案：B", text(page(practice), R.id.right_key));
        assertEquals(View.GONE, page(practice).findViewById(R.id.you_key).getVisibility());
    }

    /**
     * Tapping a chapter row's own arrow, not a section's, opens the whole chapter of six questions
     * in one pager.
     */
    @Test
    public void answerCardReturnsToTheTappedQuestion() throws Exception {
        loggedIn("13800009005", "abc123");
        chooseBook("1", "基金法律法规、职业道德与业务规范", "0");
        ChapterExercisesActivity list = open(ChapterExercisesActivity.class);
        row(rows(list.findViewById(R.id.recyclerview)), 0).findViewById(R.id.imageView2).performClick();
        SubjectDetailsActivity practice = follow(SubjectDetailsActivity.class);
        assertEquals("第一章 金融市场与资产管理行业", text(practice, R.id.title));
        // One answer and three nexts land on 4/6.
        pick(practice, 1);
        click(practice, R.id.item2);
        click(practice, R.id.item2);
        click(practice, R.id.item2);
        assertEquals("4/6", text(page(practice), R.id.current_tv) + "/" + text(page(practice), R.id.total_tv));
        // item5 opens the answer card for a result with request code 68. The card counts 0 right,
        // 1 wrong (the B picked on question 1) and 5 not done.
        tap(practice, R.id.item5);
        ShadowActivity.IntentForResult started = shadowOf(practice).getNextStartedActivityForResult();
        assertEquals(68, started.requestCode);
        TitleCatalogueActivity card = open(TitleCatalogueActivity.class, started.intent);
        assertEquals("题卡", text(card, R.id.title));
        assertEquals("0", text(card, R.id.duitimu_tv));
        assertEquals("1", text(card, R.id.cuotimu_tv));
        assertEquals("5", text(card, R.id.weitimu_tv));
        // Page 1 of the card is the multiple-choice tab. Its second row is question 6, so
        // questions are numbered across the whole chapter, not per tab.
        ViewPager tabs = (ViewPager) card.findViewById(R.id.pager);
        assertEquals("多选", tabs.getAdapter().getPageTitle(1));
        tabs.setCurrentItem(1);
        settle();
        RecyclerView multiples = rows(((android.support.v4.app.Fragment) tabs.getAdapter().instantiateItem(tabs, 1)).getView());
        assertEquals("6", text(row(multiples, 1), R.id.number_tv));
        tabs.setCurrentItem(0);
        settle();
        // Back on tab 0, rows finds the single-choice list inside the pager.
        RecyclerView singles = rows(card.findViewById(R.id.pager));
        View second = row(singles, 1);
        assertEquals("2", text(second, R.id.number_tv));
        second.performClick();
        assertTrue(card.isFinishing());
        // Robolectric does not pass a finished activity's result to its caller on its own, so the
        // card's result code and intent are handed to the practice screen here.
        shadowOf(practice).receiveResult(started.intent, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        settle();
        assertTrue(text(page(practice), R.id.subject_tv).startsWith("2.新发行的证券"));
    }

    /**
     * Reports on chapter 0, section 1. Empty content is refused with a toast, and non-empty
     * content is accepted.
     */
    @Test
    public void reportAnErrorInAQuestion() throws Exception {
        loggedIn("13800009006", "abc123");
        chooseBook("1", "基金法律法规、职业道德与业务规范", "0");
        SubjectDetailsActivity practice = section(open(ChapterExercisesActivity.class), 0, 1);
        assertEquals("内容不能为空", report(practice, ""));
        assertEquals("纠错成功", report(practice, "选项B有错别字"));
    }

    /**
     * Opens the right_img menu, taps its report entry, fills the dialog's text, commits and
     * returns the toast that follows, so each call checks one submission.
     */
    private static String report(SubjectDetailsActivity practice, String content) {
        tap(practice, R.id.right_img);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_jubao).performClick();
        // Runs the queued main-looper work so the report dialog exists before getLatestDialog is
        // read.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.content)).setText(content);
        dialog.findViewById(R.id.commit).performClick();
        settle();
        return toast();
    }

    /**
     * Search checks its input first, then whether a book is chosen, and only then queries.
     */
    @Test
    public void searchFindsQuestionsAndOpensOne() throws Exception {
        loggedIn("13800009007", "abc123");
        SearchActivity search = open(SearchActivity.class);
        tap(search, R.id.search_btn_ss);
        assertEquals("请输入搜索内容", toast());
        type(search, R.id.search_et_input, "（ ）");
        tap(search, R.id.search_btn_ss);
        assertEquals("请选择书籍", toast());

        chooseBook("1", "基金法律法规、职业道德与业务规范", "0");
        click(search, R.id.search_btn_ss);
        RecyclerView hits = rows(search.findViewById(R.id.recyclerview));
        // Scrolling to row 10 and settling is expected to leave 20 hits in the adapter, more than
        // were first needed. Row 11 is a multiple-choice question.
        row(hits, 10);
        settle();
        assertEquals(20, hits.getAdapter().getItemCount());
        View hit = row(hits, 11).findViewById(R.id.item_search_title);
        assertEquals("下列关于开放式基金的说法，正确的有（ ）。", ((TextView) hit).getText().toString());
        hit.performClick();
        // A question opened from search is a single detail page: item2 (next) is gone and item4 is
        // shown.
        SubjectDetailsActivity question = follow(SubjectDetailsActivity.class);
        assertEquals("题目详情", text(question, R.id.title));
        assertEquals(View.GONE, question.findViewById(R.id.item2).getVisibility());
        assertEquals(View.VISIBLE, question.findViewById(R.id.item4).getVisibility());
        pick(question, 0);
        tap(question, R.id.item3);
        assertEquals("我的答案：A", text(page(question), R.id.you_key));
    }

    /**
     * Opening a section starts ErrorQuestionService. The test builds that service from the started
     * intent and runs startCommand itself so the service's work happens in this test.
     */
    @Test
    public void wrongAnswerRaisesTheRedoReminder() throws Exception {
        loggedIn("13800009008", "abc123");
        chooseBook("1", "基金法律法规、职业道德与业务规范", "0");
        SubjectDetailsActivity practice = section(open(ChapterExercisesActivity.class), 0, 0);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ErrorQuestionService.class.getName(), started.getComponent().getClassName());
        ServiceController<ErrorQuestionService> service = Robolectric.buildService(ErrorQuestionService.class, started);
        service.create().startCommand(0, 1);
        // Question 1 gets option B, which earlier tests show is wrong, and question 2 gets option
        // A.
        pick(practice, 1);
        click(practice, R.id.item2);
        pick(practice, 0);
        click(practice, R.id.item2);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // No notification exists right after answering. Once 3000 ms have passed, there are two.
        assertEquals(0, shadowOf(manager).size());
        elapse(3000);
        assertEquals(2, shadowOf(manager).size());
        // The reminder for question 1 is found by its title, the question stem without its number.
        Notification reminder = null;
        for (Notification each : shadowOf(manager).getAllNotifications()) {
            if (shadowOf(each).getContentTitle().toString().equals("按照交易工具的期限划分，金融市场可以分为（ ）。")) {
                reminder = each;
            }
        }
        assertEquals("点击是否重新做这道题?", shadowOf(reminder).getContentText().toString());
        // The reminder's PendingIntent opens the detail screen on question 1 again.
        Intent redo = shadowOf(reminder.contentIntent).getSavedIntent();
        SubjectDetailsActivity question = open(SubjectDetailsActivity.class, redo);
        assertEquals("题目详情", text(question, R.id.title));
        assertTrue(text(page(question), R.id.subject_tv).startsWith("1.按照交易工具的期限划分"));
        service.destroy();
    }

    /**
     * Clicks an option row, then runs the main looper so work the click posted has finished before
     * the next step.
     */
    private static void pick(SubjectDetailsActivity practice, int option) {
        option(practice, option).performClick();
        idle();
    }

    /**
     * Runs the tasks queued on the main looper without moving the clock forward.
     */
    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The option label's current text colour, compared with colours resolved by color().
     */
    private static int optionColor(SubjectDetailsActivity practice, int option) {
        return ((TextView) option(practice, option).findViewById(R.id.textView1)).getCurrentTextColor();
    }

    /**
     * The option rows live in a RecyclerView inside the current question page, one row per option
     * in display order.
     */
    private static View option(SubjectDetailsActivity practice, int option) {
        return row(rows(page(practice).findViewById(R.id.recyclerview)), option);
    }

    /** The list's row at this position, laid out as the next frame would. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // the list is scrolled, measured at its own exact size and laid out at its current bounds
        // first. If the position still has no holder, itemView throws a NullPointerException.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Resolves a colour resource to the ARGB int that getCurrentTextColor returns.
     */
    private static int color(int id) {
        return android.support.v4.content.ContextCompat.getColor(RuntimeEnvironment.getApplication(), id);
    }

    /**
     * Tapping a chapter row expands its sections directly below it, so section s of chapter c sits
     * at row c + 1 + s. For example, chapter 0, section 1 is row 2. Only one chapter is expanded
     * at a time, so the arithmetic holds.
     */
    private static SubjectDetailsActivity section(ChapterExercisesActivity list, int chapter, int section) {
        RecyclerView rows = rows(list.findViewById(R.id.recyclerview));
        row(rows, chapter).performClick();
        settle();
        row(rows, chapter + 1 + section).findViewById(R.id.imageView2).performClick();
        settle();
        return follow(SubjectDetailsActivity.class);
    }

    /**
     * Stores the book and, separately, its id in SystemHelper. Both are set because screens are
     * read with this book selected; a price of "0" leaves chapters open and "30" locks them.
     */
    private static void chooseBook(String id, String name, String price) {
        BookEntity book = new BookEntity();
        book.id = id;
        book.catname = name;
        book.price = price;
        SystemHelper.getInstance().putBook(book);
        SystemHelper.getInstance().putBookId(id);
    }
}
