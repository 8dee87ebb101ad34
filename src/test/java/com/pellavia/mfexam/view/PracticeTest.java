package com.pellavia.mfexam.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellavia.mfexam.AppTestBase;
import com.pellavia.mfexam.adapter.QuestionFragmentAdapter;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.progress.ErrorQuestionService;
import com.pellavia.www.mfst.jijin.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PracticeTest extends AppTestBase {

    @Test
    public void chapterListOpensPractice() throws Exception {
        loggedIn("13800009001", "abc123");
        chooseBook("1", "基金法律法规、职业道德与业务规范", "0");
        ChapterExercisesActivity list = open(ChapterExercisesActivity.class);
        assertEquals("总题数：12", text(list, R.id.textView1));
        assertEquals("已做：0", text(list, R.id.textView2));
        SubjectDetailsActivity practice = section(list, 0, 0);
        assertEquals("第一节 金融市场概述", text(practice, R.id.title));
        assertEquals("1/3", text(page(practice), R.id.current_tv) + "/" + text(page(practice), R.id.total_tv));
    }

    @Test
    public void lockedChapterOpensTheBuyDialog() {
        loggedIn("13800009002", "abc123");
        chooseBook("2", "证券投资基金基础知识", "30");
        ChapterExercisesActivity list = open(ChapterExercisesActivity.class);
        rows(list.findViewById(R.id.recyclerview)).getChildAt(0).findViewById(R.id.imageView2).performClick();
        settle();
        Dialog buy = ShadowDialog.getLatestDialog();
        assertEquals("购买《证券投资基金基础知识》接着做下面各种题哦", text(buy, R.id.content1));
        assertEquals(null, nextStarted());
    }

    private static SubjectDetailsActivity section(ChapterExercisesActivity list, int chapter, int section) {
        RecyclerView rows = rows(list.findViewById(R.id.recyclerview));
        rows.getChildAt(chapter).performClick();
        settle();
        rows.getChildAt(chapter + 1 + section).findViewById(R.id.imageView2).performClick();
        settle();
        return follow(SubjectDetailsActivity.class);
    }

    private static void chooseBook(String id, String name, String price) {
        BookEntity book = new BookEntity();
        book.id = id;
        book.catname = name;
        book.price = price;
        SystemHelper.getInstance().putBook(book);
        SystemHelper.getInstance().putBookId(id);
    }

    /** The question page the pager shows. */
    private static View page(SubjectDetailsActivity activity) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.topic_viewPager);
        return ((QuestionFragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static RecyclerView rows(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = rows(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
