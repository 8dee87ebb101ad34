/*
 * Robolectric tests that drive the home screen and the book screens by tapping, as a user would,
 * and check what each screen shows and which screen it starts next. Each test logs a user in or
 * stays a guest, seeds the server through ApiService calls such as answer, then builds the home
 * with home(). Screens started from there are taken with follow or read with nextStarted. A return
 * to the home is delivered as a new intent to the one homeController, so home() must run before
 * backHome(). Rows are found by their text in lists laid out at a fixed size.
 */
package com.pellavia.mfexam.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;
import com.pellavia.mfexam.AppTestBase;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.api.ApiService;
import com.pellavia.mfexam.entity.UserEntity;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.www.mfst.jijin.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 10-14: home, choosing a book, study progress, books for sale, buying a book. */
public class BooksTest extends AppTestBase {
    /**
     * FREE is book id 1 and PAID is book id 2: saveUserBook with "1" makes the title FREE, and an
     * answer in book "2" brings up the PAID row.
     */
    private static final String FREE = "基金法律法规、职业道德与业务规范";
    private static final String PAID = "证券投资基金基础知识";

    /**
     * Set by home() and used by backHome(), which hands the home's return intent to this same
     * activity instead of building a new one.
     */
    private ActivityController<MainActivity> homeController;

    @Test
    public void homeShowsLeadBookRecentBooksAndOpensItsScreens() throws Exception {
        UserEntity user = loggedIn("13800000101", "abc123");
        ApiService api = ApiHelper.getService();
        // Makes book 1 this user's book, so the title shows FREE; the answer below gives the user
        // one book to list under recent books.
        api.saveUserBook("exam_v3", "keepUserBook", user.mobile, "1").toBlocking().first();
        answer("1", "1001", "1");
        MainActivity home = home();
        assertEquals(FREE, text(home, R.id.title));
        assertEquals(2, ((RollPagerView) home.findViewById(R.id.pager)).getViewPager().getAdapter().getCount());
        assertEquals("每天练一节，考前不慌张", ((TextView) ((TextSwitcher) home.findViewById(R.id.auto_text)).getCurrentView()).getText());
        // One answer in book 1 yields exactly one row in the book list.
        assertEquals(1, list(home, R.id.book_recyclerview).getAdapter().getItemCount());
        assertNotNull(row(home, R.id.book_recyclerview, FREE));

        // The two arrays are matched by index: a tap on names[i] must start screens[i], so they
        // change together.
        String[] names = {"章节练习", "模拟考试", "我的笔记", "我的错题", "试题收藏", "在线教学"};
        Class<?>[] screens = {ChapterExercisesActivity.class, MockExaminationActivity.class, MineNoteActivity.class,
                MineErrorActivity.class, CollectionActivity.class, OnlineTeachingActivity.class};
        for (int i = 0; i < names.length; i++) {
            tap(row(home, R.id.recyclerview, names[i]));
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        click(home, R.id.search_edit);
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(home, R.id.right_img);
        // When logged in, right_img opens the personal centre; the guest test expects a login
        // prompt instead.
        follow(PersonalCenterActivity.class);

        // The answer in book 2 shows on the home only after onRefresh and settle; tapping that row
        // then makes PAID the current book.
        answer("2", "1013", "2");
        home.onRefresh();
        settle();
        assertNotNull(row(home, R.id.book_recyclerview, PAID));
        tap(row(home, R.id.book_recyclerview, PAID));
        assertEquals(PAID, text(home, R.id.title));
    }

    @Test
    public void homeSendsAGuestToChooseABookOrToLogIn() throws Exception {
        MainActivity home = home();
        // With no user and no stored book, the title asks for a book, and the first menu entry
        // raises the same toast and opens SelectBooksActivity.
        assertEquals("请选择书籍", text(home, R.id.title));
        tap(row(home, R.id.recyclerview, "章节练习"));
        assertEquals("请选择书籍", toast());
        SelectBooksActivity select = follow(SelectBooksActivity.class);
        tap(row(select, R.id.recyclerview, PAID));
        backHome();
        assertEquals(PAID, text(home, R.id.title));

        // Once a book is chosen, mock exams still need a login, but chapter practice opens without
        // one.
        tap(row(home, R.id.recyclerview, "模拟考试"));
        assertEquals("请登录", toast());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(row(home, R.id.recyclerview, "章节练习"));
        assertEquals(ChapterExercisesActivity.class.getName(), nextStarted().getComponent().getClassName());
        for (int id : new int[]{R.id.right_img, R.id.home_lookall}) {
            // ShadowToast.reset clears the recorded toasts, so each round passes only on a toast
            // raised by its own click, since the text is the same every time.
            toastReset();
            click(home, id);
            assertEquals("请登录", toast());
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void choosingABookStoresItAndHomeShowsIt() throws Exception {
        UserEntity user = loggedIn("13800000102", "abc123");
        MainActivity home = home();
        // back_img opens the book choice; picking a row finishes SelectBooksActivity and sends the
        // home an intent, which backHome delivers.
        click(home, R.id.back_img);
        SelectBooksActivity select = follow(SelectBooksActivity.class);
        assertEquals("书籍选择", text(select, R.id.title));
        // Both books on offer are listed.
        assertEquals(2, list(select, R.id.recyclerview).getAdapter().getItemCount());
        tap(row(select, R.id.recyclerview, PAID));
        assertTrue(select.isFinishing());
        backHome();
        assertEquals(PAID, text(home, R.id.title));
        // kept on the server for this user: m=userbook answers it
        assertEquals(PAID, ApiHelper.getService().getUserBook("exam_v3", "userbook", user.mobile)
                .toBlocking().first().getData().catname);
    }

    @Test
    public void studyProgressShowsEachBookAndATapSwitchesToIt() throws Exception {
        loggedIn("13800000103", "abc123");
        answer("1", "1001", "1");
        answer("1", "1002", "2");
        MainActivity home = home();
        click(home, R.id.home_lookall);
        StudyLodingActivity study = follow(StudyLodingActivity.class);
        View free = row(study, R.id.recyclerview, FREE);
        // Book 1 has 12 questions here, 1 right + 1 wrong + 10 left; 2 of 12 is 16.666…%, which
        // shows cut to 16.66%, not rounded to 16.67%.
        assertEquals("16.66%", ((TextView) free.findViewById(R.id.jindu_tv)).getText().toString());
        assertEquals("1", ((TextView) free.findViewById(R.id.zhengque_tv)).getText().toString());
        assertEquals("1", ((TextView) free.findViewById(R.id.cuowu_tv)).getText().toString());
        assertEquals("10", ((TextView) free.findViewById(R.id.weiwanchen_tv)).getText().toString());
        View paid = row(study, R.id.recyclerview, PAID);
        // Book 2 has no answers, so progress is 0.00% with all 6 questions left, the same 6 that
        // the buy screen counts.
        assertEquals("0.00%", ((TextView) paid.findViewById(R.id.jindu_tv)).getText().toString());
        assertEquals("6", ((TextView) paid.findViewById(R.id.weiwanchen_tv)).getText().toString());
        tap(paid);
        assertTrue(study.isFinishing());
        backHome();
        assertEquals(PAID, text(home, R.id.title));
    }

    @Test
    public void booksForSaleMarkTheBoughtOnesAndOfferTheOthers() throws Exception {
        loggedIn("13800000104", "abc123");
        MainActivity home = home();
        click(home, R.id.right_img);
        PersonalCenterActivity center = follow(PersonalCenterActivity.class);
        tap(row(center, R.id.recyclerview, "购买书籍"));
        BuyedBooksActivity books = follow(BuyedBooksActivity.class);
        // A bought book's row carries the (已购买) suffix; row() needs an exact match, so PAID alone
        // finds only the unbought row.
        assertNotNull(row(books, R.id.recyclerview, FREE + "(已购买)"));
        tap(row(books, R.id.recyclerview, PAID));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("购买《" + PAID + "》接着做下面各种题哦", text(dialog, R.id.content1));
        assertEquals("《" + PAID + "》¥30", text(dialog, R.id.content2));
        // later_tv only closes the dialog; no screen is started.
        dialog.findViewById(R.id.later_tv).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(null, nextStarted());

        // A bought book is chosen on tap instead of offered for sale.
        tap(row(books, R.id.recyclerview, FREE + "(已购买)"));
        assertTrue(books.isFinishing());
        backHome();
        assertEquals(FREE, text(home, R.id.title));
    }

    @Test
    public void buyingALockedBookNeedsMoneyThenOpensItsChapters() throws Exception {
        UserEntity user = loggedIn("13800000105", "abc123");
        MainActivity home = home();
        click(home, R.id.back_img);
        // Makes PAID, which this user has not bought, the current book before its chapters are
        // opened.
        tap(row(follow(SelectBooksActivity.class), R.id.recyclerview, PAID));
        backHome();
        tap(row(home, R.id.recyclerview, "章节练习"));
        ChapterExercisesActivity chapters = follow(ChapterExercisesActivity.class);
        // On an unbought book, the chapter's imageView2 brings up the buy dialog; its start_tv
        // opens BuyBookActivity.
        tap(row(chapters, R.id.recyclerview, "第一章 投资管理基础").findViewById(R.id.imageView2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.start_tv).performClick();
        BuyBookActivity buy = follow(BuyBookActivity.class);
        assertEquals("《" + PAID + "》", text(buy, R.id.shuoming_tv));
        assertEquals("30元", text(buy, R.id.money_num_tv2));
        assertEquals("6道题", text(buy, R.id.timu_shu));
        // A new user's balance is ¥0.
        assertEquals("¥0", text(buy, R.id.xuanzhe_img));

        // A balance of 0 is below the price of 30, so payment is refused and the screen stays
        // open.
        click(buy, R.id.quedingzhifu_tv);
        assertEquals("余额不足，请先充值", toast());
        assertFalse(buy.isFinishing());

        // Crediting 30 makes the balance equal the price, which is enough: the screen finishes and
        // the local database counts one bought book.
        server.credit(user.mobile, 30);
        click(buy, R.id.quedingzhifu_tv);
        assertEquals("购买成功", toast());
        assertTrue(buy.isFinishing());
        assertEquals(1, new DBHelper(RuntimeEnvironment.getApplication()).getBuyBookCount());

        // After the purchase, the same chapter tap goes straight to SubjectDetailsActivity, with
        // no dialog.
        tap(row(home, R.id.recyclerview, "章节练习"));
        chapters = follow(ChapterExercisesActivity.class);
        tap(row(chapters, R.id.recyclerview, "第一章 投资管理基础").findViewById(R.id.imageView2));
        assertEquals(SubjectDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aCouponPickedForTheOrderLowersWhatIsPaid() throws Exception {
        UserEntity user = loggedIn("13800000106", "abc123");
        // Two coupons and a balance of 24, less than the price of 30 when no coupon is used.
        server.addCoupon(user.mobile, "现金券", 50, 30);
        server.addCoupon(user.mobile, "折扣券", 80, 30);
        server.credit(user.mobile, 24);
        MainActivity home = home();
        click(home, R.id.right_img);
        tap(row(follow(PersonalCenterActivity.class), R.id.recyclerview, "购买书籍"));
        tap(row(follow(BuyedBooksActivity.class), R.id.recyclerview, PAID));
        ShadowDialog.getLatestDialog().findViewById(R.id.start_tv).performClick();
        // Built through a controller rather than follow, because pickCoupon must pass
        // CouponActivity's reply to this same activity with newIntent.
        ActivityController<BuyBookActivity> buy = Robolectric.buildActivity(BuyBookActivity.class, nextStarted()).setup();
        settle();
        assertEquals("¥24", text(buy.get(), R.id.xuanzhe_img));

        pickCoupon(buy, "现金券");
        // The cash coupon of 50 is more than the price of 30, so 0元 is left to pay.
        assertEquals("¥50", text(buy.get(), R.id.youhuijuan_tv));
        assertEquals("0元", text(buy.get(), R.id.money_num_tv2));
        pickCoupon(buy, "折扣券");
        // The second pick replaces the first; 8折 on 30 gives 30 × 0.8 = 24元, which the balance of
        // 24 exactly covers, so the payment below succeeds.
        assertEquals("8折", text(buy.get(), R.id.youhuijuan_tv));
        assertEquals("24元", text(buy.get(), R.id.money_num_tv2));

        click(buy.get(), R.id.quedingzhifu_tv);
        assertEquals("购买成功", toast());
        assertTrue(buy.get().isFinishing());
    }

    // ---- helpers ----

    private void pickCoupon(ActivityController<BuyBookActivity> buy, String label) {
        // CouponActivity sends back its choice by starting BuyBookActivity; the intent is checked
        // and then passed to the open buy screen.
        click(buy.get(), R.id.uhj_ll);
        CouponActivity coupons = follow(CouponActivity.class);
        tap(row(coupons, R.id.recyclerview, label));
        Intent back = nextStarted();
        assertEquals(BuyBookActivity.class.getName(), back.getComponent().getClassName());
        buy.newIntent(back);
        settle();
    }

    /** Records an answer (whether "1" right, "2" wrong) as practice does. */
    private static void answer(String bookId, String qid, String whether) {
        ApiHelper.getService().userExerciseLog("exam_v3", "userExerciseLog", "118", bookId, "", qid, "", "1", "0", whether)
                .toBlocking().first();
    }

    private MainActivity home() {
        // Each call builds a fresh home and replaces homeController, so backHome delivers to the
        // latest home.
        homeController = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return homeController.get();
    }

    /** MainActivity is singleTask: the home already open gets the intent the app started. */
    private void backHome() {
        // The return intent must target MainActivity and carry ISUPDATA=true before newIntent
        // passes it to the open home.
        Intent intent = nextStarted();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("ISUPDATA", false));
        homeController.newIntent(intent);
        settle();
    }

    private static void toastReset() {
        org.robolectric.shadows.ShadowToast.reset();
    }

    private static void tap(View view) {
        view.performClick();
        // Settles after each click so the assertions that follow see its effects.
        settle();
    }

    /** The laid-out row of the list whose texts include the given one. */
    private static View row(Activity activity, int listId, String text) {
        // Only rows the RecyclerView has laid out are its children, so a row outside the 1080×1920
        // area set by list() is not found, even if the adapter holds it.
        RecyclerView list = list(activity, listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (contains(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        // A missing row fails the test and names the text it looked for.
        throw new AssertionError("no row " + text);
    }

    private static boolean contains(View view, String text) {
        // Searches the whole subtree depth first, but a TextView matches only when its whole text
        // equals the given one.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static RecyclerView list(Activity activity, int id) {
        RecyclerView list = rows(activity.findViewById(id));
        // The fixed measure and layout make the list create its visible rows without a drawn
        // window; each call does it again, so the rows follow the current adapter.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
