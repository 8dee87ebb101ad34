/*
 * Declares the calls between the ranking screen and its presenter. The presenter builds a
 * RankingPresenter.RankingAdapter for the view and drives the progress, empty and own-rank
 * displays.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.base.BaseView;
import com.pellavia.mfexam.presenter.RankingPresenter;

public class RankingContract {
    public interface View extends BaseView {
        // 设置适配器
        void setAdapter(RankingPresenter.RankingAdapter adapter);

        void showProgressLoding();

        void hideProgressLoding();

        void showEmpty();

        /**
         * All three values arrive as strings, so the rank is already text when it reaches the
         * view.
         */
        void setMineRank(String nickName, String rank, String imgUrl);
    }

    public interface Presenter {
        // 初始化适配器
        void initAdapter(Context context);
    }
}
