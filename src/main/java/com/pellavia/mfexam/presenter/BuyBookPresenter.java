/*
 * Drives the book purchase screen. It reads the book from the launching Intent, shows it with the
 * user's balance, lets a chosen coupon change the displayed price, and sends the purchase. Balance
 * lookups go through observer, which copies the returned balance into the cached user record
 * before showing it. A successful purchase is also written to the local purchase log through
 * DBHelper, using the Context stored by buy, and then the screen closes. initData must run first,
 * since the other methods use the book without a null check.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;

import com.gutils.GTimeTransform;
import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.BuyBookContract;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.entity.CouponEntity;
import com.pellavia.mfexam.entity.UserEntity;
import com.pellavia.mfexam.entity.table.BuyBooksLogEntity;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.utils.UserInfoUtils;

import rx.Observer;

public class BuyBookPresenter extends BasePresenter<BaseModel, BuyBookContract.View> implements BuyBookContract.Presenter {
    /**
     * The book being bought; it is null when the Intent had no such extra.
     */
    private BookEntity entity;
    /**
     * The coupon the user picked. Null means no coupon, and buy then sends an empty coupon id.
     */
    private CouponEntity mCouponEntity;

    public BuyBookPresenter(BuyBookContract.View rootView, Intent intent) {
        super(rootView);
        entity = (BookEntity) intent.getSerializableExtra("data_key");
    }

    private Context context;

    public void buy(Context context) {
        this.context = context;
        mRootView.showLoading();
        // The price sent is the book's list price; the coupon is sent only as its id.
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().buyBooks("exam_v3", "buyBooks", UserInfoUtils.getInstance().readUserInfo().mobile,
                SystemHelper.getInstance().getSubjectId(), entity.id, mCouponEntity == null ? "" : mCouponEntity.id, entity.price), buyObserver));
    }

    public void initData() {
        // Without a book, the screen reports an error and closes itself instead of showing
        // anything.
        if (entity == null) {
            mRootView.showMessage("购买错误");
            mRootView.killMyself();
        } else {
            mRootView.setBookInfo(entity);
            updataUserMoney();
        }
    }

    private void updataUserMoney() {
        mRootView.showLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().userMonye("exam_v3", "userMonye", UserInfoUtils.getInstance().readUserInfo().mobile), observer));
    }

    public void updataCouponInfo(Intent intent) {
        // A null extra also clears any coupon chosen before, while the coupon text already on
        // screen stays as it was.
        mCouponEntity = (CouponEntity) intent.getSerializableExtra("COUPONDATA_KEY");
        if (null != mCouponEntity) {
            // The coupon value and the book price must both be whole-number strings, or parseInt
            // throws NumberFormatException.
            int money = Integer.parseInt(mCouponEntity.money);
            int money2 = Integer.parseInt(entity.price);
            String youhuijuan_tvStr, money_num_tv2Str;
            if (mCouponEntity.name.equals("现金券")) {
                // A cash coupon subtracts its value, with the result floored at zero. For a price
                // of 50, a 20 coupon gives 30元 and a 60 coupon gives 0元.
                youhuijuan_tvStr = "¥" + money;
                int temp = money2 - money;
                if (temp > 0) {
                    money_num_tv2Str = temp + "元";
                } else {
                    money_num_tv2Str = "0元";
                }
            } else {
                // Other coupons hold the discount in tenths. A value of 85 truncates to 8 and
                // shows as 8折, and a price of 100 then gives 100*8/10 = 80元; integer arithmetic
                // drops every fraction.
                int zekou = (int) (money / 10.0);
                youhuijuan_tvStr = zekou + "折";
                int temp = money2 * zekou / 10;
                money_num_tv2Str = temp + "元";
            }
            mRootView.setCouponInfo(youhuijuan_tvStr, money_num_tv2Str);
            updataUserMoney();
        }
    }

    private Observer<WrapperRspEntity<String>> buyObserver = new Observer<WrapperRspEntity<String>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.showMessage(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<String> stringWrapperRspEntity) {
            mRootView.showMessage(stringWrapperRspEntity.getMsg());
            BuyBooksLogEntity buyBooksLogEntity=new BuyBooksLogEntity();
            buyBooksLogEntity.price=entity.price;
            // The book id must parse as an int for the log row.
            buyBooksLogEntity.bookid=Integer.parseInt(entity.id);
            buyBooksLogEntity.status=1;
            buyBooksLogEntity.addtime=new GTimeTransform().getTimestamp()+"";
            buyBooksLogEntity.subjectid=0;
            buyBooksLogEntity.uid=UserInfoUtils.getInstance().readUserInfo().uid;
            new DBHelper(context).saveBuyBookLog(buyBooksLogEntity);
            mRootView.hideLoading();
            mRootView.showMessage("购买成功");
            mRootView.killMyself();
        }
    };

    private Observer<WrapperRspEntity<UserEntity>> observer = new Observer<WrapperRspEntity<UserEntity>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.showMessage(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<UserEntity> userEntityWrapperRspEntity) {
            // This local entity is the cached user, not the book field. Only userMoney is replaced
            // before the record is saved back.
            UserEntity entity = UserInfoUtils.getInstance().readUserInfo();
            entity.userMoney = userEntityWrapperRspEntity.getData().userMoney;
            UserInfoUtils.getInstance().saveUserInfo(entity);
            mRootView.setUserMoney(entity.userMoney);
        }
    };
}
