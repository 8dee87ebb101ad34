/*
 * Robolectric tests that take a user through the mock exam: starting the first paper, answering,
 * the countdown, handing in by hand or on timeout, and reviewing afterwards. Each test stores book
 * 1 and reaches SubjectDetailsActivity through startExam, which confirms the start notice. Time
 * moves forward on the main looper through elapse or idleFor, so the countdown text can be checked
 * to the second. RecyclerView rows are fetched by adapter position with the local row helper,
 * which lays the list out again first.
 */
package com.pellavia.mfexam.view;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pellavia.mfexam.AppTestBase;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.www.mfst.jijin.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExamTest extends AppTestBase {

    @Test
    public void examCountsDownAndIsHandedIn() throws Exception {
        loggedIn("13800009101", "abc123");
        SystemHelper.getInstance().putBookId("1");
        MainActivity home = open(MainActivity.class);
        // Menu entry 1 opens MockExaminationActivity.
        row(rows(home.findViewById(R.id.recyclerview)), 1).performClick();
        SubjectDetailsActivity exam = startExam(follow(MockExaminationActivity.class));
        // The countdown starts at 59:59 and drops to 59:58 after 1000 ms; item4 is hidden during
        // the exam.
        assertEquals("59:59", text(exam, R.id.topbar_daojishi));
        assertEquals("提交试卷", text(exam, R.id.textView3));
        assertEquals(View.GONE, exam.findViewById(R.id.item4).getVisibility());
        elapse(1000);
        assertEquals("59:58", text(exam, R.id.topbar_daojishi));
        // Option 0 answers the first question correctly, as the score below shows.
        pick(exam, 0);
        click(exam, R.id.item2);

        tap(exam, R.id.item3);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog quotes the time left, still 59:58 because no more time has passed;
        // later_tv closes it and keeps the exam open.
        assertEquals("考试时间还剩下59:58 还可再检查一下确定交卷   检查一下", text(confirm, R.id.content));
        assertEquals("稍后提交", text(confirm, R.id.later_tv));
        confirm.findViewById(R.id.later_tv).performClick();
        assertFalse(confirm.isShowing());
        assertFalse(exam.isFinishing());
        tap(exam, R.id.item3);
        confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认提交", text(confirm, R.id.start_tv));
        confirm.findViewById(R.id.start_tv).performClick();
        assertTrue(exam.isFinishing());

        CommitExamActivity score = follow(CommitExamActivity.class);
        assertEquals("得分", text(score, R.id.title));
        assertTrue(text(score, R.id.submit_timer).startsWith("用时："));
        assertEquals("模拟试卷（一）", text(score, R.id.submit_title));
        // 1 right, 0 wrong and 6 unanswered make the 7 questions listed on the score screen.
        assertEquals("1", text(score, R.id.duitimu_tv));
        assertEquals("0", text(score, R.id.cuotimu_tv));
        assertEquals("6", text(score, R.id.weitimu_tv));
        assertEquals(7, rows(score.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        tap(score, R.id.submit_reset);
        // submit_reset starts SubjectDetailsActivity with a type extra of 3.
        assertEquals(3, follow(SubjectDetailsActivity.class).getIntent().getIntExtra("type", 0));
    }

    @Test
    public void noticeLeavesAndTimeoutShowsTheScore() throws Exception {
        loggedIn("13800009102", "abc123");
        SystemHelper.getInstance().putBookId("1");
        MockExaminationActivity papers = open(MockExaminationActivity.class);
        paperRow(papers).findViewById(R.id.zuoshijuan_img).performClick();
        SubjectDetailsActivity exam = follow(SubjectDetailsActivity.class);
        // Dismissing the start notice with later_tv finishes the exam screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.later_tv).performClick();
        assertTrue(exam.isFinishing());

        exam = startExam(open(MockExaminationActivity.class));
        // Idling for the full 3600 seconds runs the countdown down to 00:00 and brings up the
        // timeout dialog.
        shadowOf(Looper.getMainLooper()).idleFor(3600, TimeUnit.SECONDS);
        assertEquals("00:00", text(exam, R.id.topbar_daojishi));
        Dialog timeout = ShadowDialog.getLatestDialog();
        assertEquals("考试时间已到！", text(timeout, R.id.content));
        // The timeout dialog hides later_tv and ignores back, so start_tv is the only way on; it
        // hands in the paper with all 7 questions unanswered.
        assertEquals(View.GONE, timeout.findViewById(R.id.later_tv).getVisibility());
        timeout.onBackPressed();
        assertTrue(timeout.isShowing());
        timeout.findViewById(R.id.start_tv).performClick();
        assertTrue(exam.isFinishing());
        CommitExamActivity score = follow(CommitExamActivity.class);
        assertEquals("7", text(score, R.id.weitimu_tv));
    }

    @Test
    public void reviewShowsExplanations() throws Exception {
        loggedIn("13800009103", "abc123");
        SystemHelper.getInstance().putBookId("1");
        SubjectDetailsActivity exam = startExam(open(MockExaminationActivity.class));
        // Option 1 is wrong for the first question, whose right answer is A, so the score counts
        // one wrong.
        pick(exam, 1);
        click(exam, R.id.item2);
        tap(exam, R.id.item5);
        // The answer card is started for a result; opened from that intent during the exam, it
        // shows the countdown.
        TitleCatalogueActivity examCard = open(TitleCatalogueActivity.class, shadowOf(exam).getNextStartedActivityForResult().intent);
        assertEquals(View.VISIBLE, examCard.findViewById(R.id.topbar_daojishi).getVisibility());
        assertEquals("已答", text(examCard, R.id.yida_text));
        assertEquals("1", text(examCard, R.id.duitimu_tv));
        tap(examCard, R.id.commit_shijuan);
        ShadowDialog.getLatestDialog().findViewById(R.id.start_tv).performClick();
        CommitExamActivity score = follow(CommitExamActivity.class);
        assertEquals("1", text(score, R.id.cuotimu_tv));
        tap(score, R.id.submit_fenxi);

        SubjectDetailsActivity review = follow(SubjectDetailsActivity.class);
        // In review, item5 stays and item4 is hidden; item3 shows the current page's answer and
        // explanation.
        assertEquals(View.VISIBLE, review.findViewById(R.id.item5).getVisibility());
        assertEquals(View.GONE, review.findViewById(R.id.item4).getVisibility());
        tap(review, R.id.item3);
        assertEquals("正确答案：A", text(page(review), R.id.right_key));
        assertEquals("持有人大会由基金管理人召集；管理人不召集时，由托管人召集。", text(page(review), R.id.jiexi_content_tv));

        tap(review, R.id.item5);
        ShadowActivity.IntentForResult started = shadowOf(review).getNextStartedActivityForResult();
        TitleCatalogueActivity card = open(TitleCatalogueActivity.class, started.intent);
        assertEquals(View.GONE, card.findViewById(R.id.topbar_daojishi).getVisibility());
        // The card item at adapter position 4 is labelled 7; tapping it sets the card's result,
        // and receiveResult passes that back to the review as if the card had closed.
        View last = row(rows(card.findViewById(R.id.pager)), 4);
        assertEquals("7", text(last, R.id.number_tv));
        last.performClick();
        shadowOf(review).receiveResult(started.intent, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        settle();
        tap(review, R.id.item3);
        // The question picked on the card has no explanation, so item3 only shows a toast.
        assertEquals("该题目没有解析", toast());
    }

    /** From the paper list, as a user starts the first paper, up to the notice's confirm. */
    private static SubjectDetailsActivity startExam(MockExaminationActivity papers) {
        assertEquals("模拟试卷", text(papers, R.id.title));
        View row = paperRow(papers);
        assertEquals("模拟试卷（一）", text(row, R.id.shijuan_title));
        row.findViewById(R.id.zuoshijuan_img).performClick();
        SubjectDetailsActivity exam = follow(SubjectDetailsActivity.class);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("开始考试", text(notice, R.id.start_tv));
        notice.findViewById(R.id.start_tv).performClick();
        settle();
        return exam;
    }

    private static View paperRow(MockExaminationActivity papers) {
        return row(rows(papers.findViewById(R.id.recyclerview)), 0);
    }

    private static void pick(SubjectDetailsActivity exam, int option) {
        // The main looper is idled after the option click so that work posted by the click runs
        // before the next step.
        row(rows(page(exam).findViewById(R.id.recyclerview)), option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's row at this position, laid out as the next frame would. */
    private static View row(RecyclerView list, int position) {
        // scrollToPosition takes effect only at the next layout, so the list is measured and laid
        // out at its own size; otherwise findViewHolderForAdapterPosition may return null for a
        // row that is not bound.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
