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

import com.pellavia.mfexam.AppTestBase;
import com.pellavia.mfexam.adapter.QuestionFragmentAdapter;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.api.ApiService;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.entity.UserEntity;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.www.mfst.jijin.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 26-31: notes, favourites, error book and ranking. */
public class NotesTest extends AppTestBase {
    private static final String BOOK = "基金法律法规、职业道德与业务规范";

    @Test
    public void noteIsAddedEditedAndDeletedOnAQuestion() throws Exception {
        SubjectDetailsActivity c = firstQuestion("13800010011");
        click(c, R.id.item4);
        writeNote("看清期限");
        assertEquals("添加成功", toast());
        View page = currentPage(c);
        assertEquals("看清期限", text(page, R.id.biji_content));
        assertEquals(View.VISIBLE, page.findViewById(R.id.jiexi_liear).getVisibility());

        click(c, R.id.item4);
        assertEquals("看清期限", text(ShadowDialog.getLatestDialog().findViewById(R.id.biji_contentdialog)));
        writeNote("一年为界");
        assertEquals("修改成功", toast());
        assertEquals("一年为界", text(page, R.id.biji_content));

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
        assertEquals(View.GONE, currentPage(c).findViewById(R.id.biji_linear).getVisibility());
    }

    private static SubjectDetailsActivity firstQuestion(String phone) {
        loggedIn(phone, "abc123");
        chooseBook();
        ChapterExercisesActivity list = open(ChapterExercisesActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerview);
        rows.getChildAt(0).performClick();
        settle();
        rows.getChildAt(1).findViewById(R.id.imageView2).performClick();
        settle();
        return follow(SubjectDetailsActivity.class);
    }

    private static void writeNote(String note) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.biji_contentdialog)).setText(note);
        d.findViewById(R.id.biji_commit).performClick();
        settle();
    }

    private static View currentPage(SubjectDetailsActivity c) {
        ViewPager pager = (ViewPager) c.findViewById(R.id.topic_viewPager);
        return ((QuestionFragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void chooseBook() {
        BookEntity book = new BookEntity();
        book.id = "1";
        book.catname = BOOK;
        book.price = "0";
        SystemHelper.getInstance().putBook(book);
        SystemHelper.getInstance().putBookId("1");
    }
}
