/*
 * Lists books with study progress and opens the main screen for the one the user taps. getData
 * shows loading and requests the schedule for Constant.SUBJECTID. booksObserver then replaces the
 * adapter rows with any non-empty result. Each row computes its counts and percentage from suc,
 * fail and num. A tap stores the book in SystemHelper. A logged-in user's choice is saved with
 * saveUserBook, and the main screen opens only when that request returns a response. Guests go to
 * the main screen directly. initAdapter must run before getData's response arrives, because the
 * observers use its adapter.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gutils.GUtils;
import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.constant.Constant;
import com.pellavia.mfexam.contract.StudyLodingContract;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.view.MainActivity;
import com.pellavia.www.mfst.jijin.R;

import java.math.BigDecimal;
import java.util.List;

import rx.Observer;

public class StudyLodingPresenter extends BasePresenter<BaseModel, StudyLodingContract.View> implements StudyLodingContract.Presenter {

    public StudyLodingPresenter(StudyLodingContract.View view) {
        super(view);
    }

    private StudyLodingAdapter adapter;
    /**
     * Kept from initAdapter because bookAdapterObserver needs a context for startMain and gets
     * none of its own.
     */
    private Context context;

    @Override
    public void initAdapter(Context context) {
        this.context = context;
        adapter = new StudyLodingAdapter(context);
        mRootView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped book goes into entity so bookAdapterObserver can hand it to startMain
                // when the save request answers.
                entity = adapter.getItem(position);
                SystemHelper.getInstance().putBook(adapter.getItem(position));
                SystemHelper.getInstance().putBookId(adapter.getItem(position).id);
                // Logged-in users have the book saved under their stored mobile number before
                // navigation. Guests navigate immediately.
                if (UserInfoUtils.getInstance().getUserLoginStatus()) {
                    addSubscrebe(GSubscribeManager.CustomSendSubScribe(
                            ApiHelper.getService().saveUserBook("exam_v3", "keepUserBook", UserInfoUtils.getInstance().readUserInfo().mobile, adapter.getItem(position).id)
                            , bookAdapterObserver));
                } else {
                    startMain(context, adapter.getItem(position));
                }
            }
        });
    }

    public class StudyLodingAdapter extends RecyclerArrayAdapter<BookEntity> {

        public StudyLodingAdapter(Context context) {
            super(context);
        }

        @Override
        public StudyLodingViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new StudyLodingViewHolder(parent);
        }
    }

    /**
     * Inflates rate_of_learning_item for each row. Its fields are package-private so the binder
     * class in this package can assign them.
     */
    public class StudyLodingViewHolder extends BaseViewHolder<BookEntity> {

        public StudyLodingViewHolder(ViewGroup parent) {
            super(parent, R.layout.rate_of_learning_item);
            ButterKnife.bind(this, itemView);
        }

        @Bind(R.id.zhengque_tv)
        TextView zhengque_tv;
        @Bind(R.id.cuowu_tv)
        TextView cuowu_tv;
        @Bind(R.id.weiwanchen_tv)
        TextView weiwanchen_tv;
        @Bind(R.id.jindu_tv)
        TextView jindu_tv;
        @Bind(R.id.biaoti_tv)
        TextView biaoti_tv;

        @Override
        public void setData(BookEntity data) {
            super.setData(data);
            // Progress is (suc + fail) × 100 / num, rounded down to two places, for example suc 3,
            // fail 2, num 8 gives 62.50%. The values are parsed as ints, so a non-numeric field
            // throws here. With num 0 the division throws.
            BigDecimal b = new BigDecimal((Integer.parseInt(data.suc.trim()) + Integer.parseInt(data.fail.trim())) * 100)
                    .divide(new BigDecimal(Integer.parseInt(data.num.trim())), 2, BigDecimal.ROUND_DOWN);
            jindu_tv.setText(b + "%");
            biaoti_tv.setText(data.catname + "");
            cuowu_tv.setText(data.fail + "");
            zhengque_tv.setText(data.suc + "");
            // Unfinished count is num − fail − suc, for example 8 − 2 − 3 = 5.
            weiwanchen_tv.setText((Integer.parseInt(data.num.trim()) - Integer.parseInt(data.fail.trim()) - Integer.parseInt(data.suc.trim())) + "");
        }
    }

    /**
     * Stores the book in SystemHelper and launches MainActivity with ISUPDATA set to true.
     * killMyself then closes this list screen.
     */
    public void startMain(Context context, BookEntity entity) {
        SystemHelper.getInstance().putBook(entity);
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("ISUPDATA", true);
        mRootView.launchActivity(intent);
        mRootView.killMyself();
    }

    private BookEntity entity;
    /**
     * Only onNext opens the main screen. On error the message is logged and the screen stays open.
     */
    private Observer<WrapperRspEntity<String>> bookAdapterObserver = new Observer<WrapperRspEntity<String>>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            GUtils.Log(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<String> stringWrapperRspEntity) {
            startMain(context, entity);
        }
    };

    /**
     * Each call reloads the whole list. Loading is hidden by booksObserver when the request
     * completes or fails.
     */
    public void getData(boolean isUpData) {
        mRootView.showLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(
                ApiHelper.getService().getSchedule("exam_v3", "schedule", Constant.SUBJECTID)
                , booksObserver));
    }

    private Observer<WrapperRspEntity<List<BookEntity>>> booksObserver = new Observer<WrapperRspEntity<List<BookEntity>>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            GUtils.Log(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<List<BookEntity>> bookEntitys) {
            // A non-empty result replaces all rows. An empty result leaves the current rows
            // unchanged and shows no empty state.
            if (!bookEntitys.getData().isEmpty()) {
                adapter.clear();
                adapter.addAll(bookEntitys.getData());
            }
        }
    };
}
