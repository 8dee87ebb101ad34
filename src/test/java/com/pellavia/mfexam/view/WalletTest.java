/*
 * Tests the wallet screens. These are the cash account with its balance, points and four entries,
 * and recharge by a preset or typed amount. Also covered are payment through Ping++ with
 * cancelled, failed, missing-plugin and paid answers, the paged account details, coupons in three
 * tabs with one used on a book order, and the points mall with its exchange record. Each test logs
 * in with its own phone number and seeds the server with credit, points, coupons or orders as
 * needed. Helpers lay out lists at a fixed large size so rows can be found by position, pass the
 * payment screen's result back to the pay screen, and trigger a pull-to-refresh.
 */
package com.pellavia.mfexam.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.AppTestBase;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.api.ApiService;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.www.mfst.jijin.R;
import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.Closeable;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends AppTestBase {

    @Test
    public void walletShowsBalanceAndPointsAndOpensItsFourEntries() {
        loggedIn("13800350001", "abc123");
        server.credit("13800350001", 12.5);
        server.addPoints("13800350001", 40);
        // Credit and points were added after the first login, so the user signs in again to store
        // the new balance before the wallet opens.
        signIn("13800350001", "abc123");
        PersonalCenterActivity center = open(PersonalCenterActivity.class);
        assertEquals("现金账户", rowText(list(center), 0, R.id.item_tv));
        row(list(center), 0).performClick();
        CashAccountActivity wallet = follow(CashAccountActivity.class);
        assertEquals("¥12.5", text(wallet, R.id.yue_tv));
        assertEquals("40积分", text(wallet, R.id.jine));
        // entries and screens are parallel arrays: clicking entries[i] must start screens[i].
        int[] entries = {R.id.chongzhi_ll, R.id.tixian_ll, R.id.item1, R.id.item2};
        Class<?>[] screens = {RechargeActivity.class, AccountDetailsActivity.class, CouponActivity.class, IntegralMallActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(wallet, entries[i]);
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void rechargeTakesAPresetOrATypedAmountAndAsksForOne() {
        loggedIn("13800360001", "abc123");
        RechargeActivity recharge = open(RechargeActivity.class);
        // With no amount picked or typed, the next button only warns and starts nothing.
        click(recharge, R.id.money_next_tv);
        assertEquals("请填写金额", toast());
        assertNull(nextStarted());
        // money3 is the preset that the pay screen shows as ¥30.
        click(recharge, R.id.money3);
        click(recharge, R.id.money_next_tv);
        assertEquals("¥30", text(follow(PayActivity.class), R.id.money_num_tv1));
        type(recharge, R.id.money_edit, "35");
        click(recharge, R.id.money_next_tv);
        assertEquals("¥35", text(follow(PayActivity.class), R.id.money_num_tv1));
        // An eleven-digit amount is rejected with the same prompt as an empty one.
        type(recharge, R.id.money_edit, "99999999999");
        click(recharge, R.id.money_next_tv);
        assertEquals("请填写金额", toast());
    }

    @Test
    public void paymentIsUnpaidSoTheBalanceStaysAndTheOrderShowsFailed() {
        loggedIn("13800370001", "abc123");
        CashAccountActivity wallet = open(CashAccountActivity.class);
        click(wallet, R.id.chongzhi_ll);
        RechargeActivity recharge = follow(RechargeActivity.class);
        click(recharge, R.id.money1);
        click(recharge, R.id.money_next_tv);
        PayActivity pay = follow(PayActivity.class);
        click(pay, R.id.quedingzhifu_tv);
        // No answer was prepared for this payment, and the result handed back reads as a cancel.
        finishPayment(pay);
        assertEquals("取消支付", toast());
        // money1 is the 10 preset. The balance stays at ¥0, and the single order row records that
        // 10 recharge as failed.
        assertEquals("¥0", text(open(CashAccountActivity.class), R.id.yue_tv));
        RecyclerView details = list(open(AccountDetailsActivity.class));
        assertEquals(1, count(details));
        assertEquals("充值", rowText(details, 0, R.id.detailed_tv));
        assertEquals("10", rowText(details, 0, R.id.money_tv));
        assertEquals("失败", rowText(details, 0, R.id.state_tv));
    }

    @Test
    public void paymentErrorsAndAPaidResult() {
        loggedIn("13800370002", "abc123");
        RechargeActivity recharge = open(RechargeActivity.class);
        // Zero passes the recharge screen's check, but the pay screen's confirm rejects it.
        type(recharge, R.id.money_edit, "0");
        click(recharge, R.id.money_next_tv);
        PayActivity pay = follow(PayActivity.class);
        click(pay, R.id.quedingzhifu_tv);
        assertEquals("请输入正确金额", toast());
        type(recharge, R.id.money_edit, "20");
        click(recharge, R.id.money_next_tv);
        pay = follow(PayActivity.class);
        // The channel is switched to zfb_ll before confirming. Each confirm is then answered by
        // the result prepared before the next finishPayment.
        click(pay, R.id.zfb_ll);
        click(pay, R.id.quedingzhifu_tv);
        // The answer must be set before finishPayment builds the payment screen that returns it.
        Pingpp.answerNextPaymentForTest("fail", "余额不足");
        finishPayment(pay);
        assertEquals("支付失败，错误信息:余额不足", toast());
        click(pay, R.id.quedingzhifu_tv);
        Pingpp.answerNextPaymentForTest("invalid", null);
        finishPayment(pay);
        assertEquals("支付插件未安装", toast());
        click(pay, R.id.quedingzhifu_tv);
        Pingpp.answerNextPaymentForTest("success", null);
        finishPayment(pay);
        assertEquals("支付成功!", toast());
        // Even the success answer leaves the balance that the returned cash account shows at ¥0.
        assertEquals("¥0", text(follow(CashAccountActivity.class), R.id.yue_tv));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void accountDetailsAreEmptyThenLoadMoreAndRefresh() throws Exception {
        loggedIn("13800380001", "abc123");
        AccountDetailsActivity empty = open(AccountDetailsActivity.class);
        assertEquals(0, count(list(empty)));
        ApiService api = ApiHelper.getService();
        // Twelve orders with amounts 1 to 12 are placed through the API, so the newest, 12, heads
        // the list.
        for (int i = 1; i <= 12; i++) {
            api.getOrderInfo("exam_v3", "getOrderInfo", String.valueOf(i), "wx").toBlocking().first();
        }
        AccountDetailsActivity details = open(AccountDetailsActivity.class);
        RecyclerView rows = list(details);
        assertEquals("12", rowText(rows, 0, R.id.money_tv));
        // Laying out rows 10 and then 12 reaches the end of the list. Position 12 is the footer,
        // since count shows 12 data rows, and it says no more rows follow.
        row(rows, 10);
        settle();
        assertEquals(12, count(rows));
        row(rows, 12);
        settle();
        assertEquals("没有更多了", ((TextView) row(rows, 12)).getText().toString());
        api.getOrderInfo("exam_v3", "getOrderInfo", "99", "alipay").toBlocking().first();
        // After the refresh, the newest order, 99, is first.
        refresh(details);
        assertEquals("99", rowText(rows, 0, R.id.money_tv));
    }

    @Test
    public void couponsShowInTheirTabsAndOneIsPickedForAnOrder() throws Exception {
        loggedIn("13800390001", "abc123");
        CouponActivity offline;
        // The first open happens with the server silenced, so each tab's load fails. Every tab's
        // spinner must stop before the server answers again.
        try (Closeable silent = silentServer()) {
            offline = open(CouponActivity.class);
        }
        for (int tab = 0; tab < 3; tab++) {
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) tab(offline, tab).getParent();
            waitFor("the failed load to end", () -> !swipe.isRefreshing());
        }
        CouponActivity none = open(CouponActivity.class);
        for (int tab = 0; tab < 3; tab++) {
            assertEquals(0, count(tab(none, tab)));
        }
        server.credit("13800390001", 50);
        server.addCoupon("13800390001", "现金券", 5, 30);
        // The 85 given here shows as 8.5折 in the third tab.
        server.addCoupon("13800390001", "折扣券", 85, -1);
        // The second book in the server's subject list is the one bought, and its id becomes the
        // current book.
        BookEntity book = ApiHelper.getService().selectSubject("exam_v3", "selectSubject", "1", "118").toBlocking().first().getData().get(1);
        SystemHelper.getInstance().putBookId(book.id);
        ActivityController<BuyBookActivity> order = Robolectric.buildActivity(BuyBookActivity.class,
                BuyBookActivity.getIntent(RuntimeEnvironment.getApplication(), book)).setup();
        settle();
        click(order.get(), R.id.uhj_ll);
        Intent pick = nextStarted();
        // The boolean extra opens the coupon screen in pick mode, where tapping a row sends the
        // choice back to the order.
        assertTrue(pick.getBooleanExtra("boolean", false));
        CouponActivity coupons = open(CouponActivity.class, pick);
        assertEquals("¥5", rowText(tab(coupons, 0), 0, R.id.youhui));
        row(tab(coupons, 0), 0).performClick();
        // The picked coupon reaches the still-open order screen as a new intent, not as an
        // activity result.
        order.newIntent(nextStarted());
        settle();
        assertEquals("¥5", text(order.get(), R.id.youhuijuan_tv));
        // The book costs 30 here: 30 less the ¥5 coupon leaves 25, paid from the 50 credited.
        assertEquals("25元", text(order.get(), R.id.money_num_tv2));
        click(order.get(), R.id.quedingzhifu_tv);
        assertEquals("购买成功", toast());
        CouponActivity after = open(CouponActivity.class);
        // The used coupon has left tab 0 and shows in tab 1.
        assertEquals(0, count(tab(after, 0)));
        assertEquals("现金券", rowText(tab(after, 1), 0, R.id.youname));
        assertEquals("折扣券", rowText(tab(after, 2), 0, R.id.youname));
        assertEquals("8.5折", rowText(tab(after, 2), 0, R.id.youhui));
    }

    @Test
    public void pointsMallNeedsPointsThenExchangesAndTakesThem() {
        loggedIn("13800400001", "abc123");
        IntegralMallActivity mall = open(IntegralMallActivity.class);
        assertEquals("0积分", text(mall, R.id.jifff));
        exchangeRow(mall, 0);
        // With 0 points, even the first item cannot be exchanged.
        assertEquals("您的积分不够", toast());
        server.addPoints("13800400001", 150);
        mall = open(IntegralMallActivity.class);
        assertEquals("150积分", text(mall, R.id.jifff));
        exchangeRow(mall, 0);
        assertEquals("兑换成功,赶快去看看吧!!!", toast());
        // The first item costs 100 points, which takes 150 down to 50.
        assertEquals("50积分", text(mall, R.id.jifff));
    }

    @Test
    public void pointsRecordListsTheUsersExchanges() {
        loggedIn("13800410001", "abc123");
        server.addPoints("13800410001", 150);
        IntegralMallActivity mall = open(IntegralMallActivity.class);
        click(mall, R.id.jifenjilu);
        assertEquals(0, count(list(follow(IntegralRecordActivity.class))));
        exchangeRow(mall, 2);
        exchangeRow(mall, 0);
        click(mall, R.id.jifenjilu);
        RecyclerView rows = list(follow(IntegralRecordActivity.class));
        assertEquals(2, count(rows));
        // Records are newest first. The later exchange, item 0 at 100 points, heads the list, and
        // item 2 was bought with the points left over.
        assertEquals("考点速记手册", rowText(rows, 0, R.id.jifen_name));
        assertEquals("100积分", rowText(rows, 0, R.id.jifen_jilu));
        assertEquals("错题笔记本", rowText(rows, 1, R.id.jifen_name));
    }

    /** Taps a goods item and the dialog's 兑换 button. */
    private static void exchangeRow(IntegralMallActivity mall, int position) {
        row(list(mall), position).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView button = dialog.findViewById(R.id.start_tv);
        assertEquals("兑换", button.getText().toString());
        button.performClick();
        settle();
    }

    /** Logs in again through the app's API, as a user signing in later would, and saves the user. */
    private static void signIn(String phone, String password) {
        UserInfoUtils.getInstance().saveUserInfo(ApiHelper.getService()
                .login("exam_v3", ApiService.MethodName.LOGIN, phone, password).toBlocking().first().getData());
    }

    /** Runs the Ping++ screen the app started and hands its result back to the pay screen. */
    private static void finishPayment(PayActivity pay) {
        // The pay screen starts Ping++ for a result. The captured request is built into a real
        // PaymentActivity so that its result code and data can be handed back.
        ShadowActivity.IntentForResult started = shadowOf(pay).getNextStartedActivityForResult();
        assertNotNull("no payment started", started);
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, started.intent).create().get();
        shadowOf(pay).receiveResult(started.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        settle();
    }

    private static void refresh(Activity activity) throws Exception {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list(activity).getParent();
        // setRefreshing does not call the refresh listener, so the private mListener field is read
        // and onRefresh is called directly, as a pull gesture would do.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        settle();
    }

    private static RecyclerView tab(CouponActivity activity, int position) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        Fragment page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        return rows(page.getView());
    }

    private static RecyclerView list(Activity activity) {
        return rows(activity.findViewById(R.id.recyclerview));
    }

    /** The row at this position, laid out as the screen shows it. */
    private static View row(RecyclerView list, int position) {
        // The list is measured and laid out at 1080 by 20000 pixels. That is tall enough for every
        // row used here to get a view holder without scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static int count(RecyclerView list) {
        // This counts the adapter's data items only, without the footer row; the account details
        // test has 12 data items plus the footer at position 12.
        return ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
