/*
 * Pairs the video list screen with its presenter. initAdapter receives a Context, and the view
 * receives a VideoListPresenter.VideoListAdapter. The view shows or hides progress and an empty
 * page.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.base.BaseView;
import com.pellavia.mfexam.presenter.VideoListPresenter;

public class VideoListContract {
    public interface View extends BaseView {
        //设置适配器
        void setAdapter(VideoListPresenter.VideoListAdapter adapter);

        // 加载进度条
        void showProgressLoding();

        // 隐藏进度条
        void hideProgressLoding();

        // 展示空页面
        void showEmpty();

    }

    public interface Presenter {
        // 初始化适配器
        void initAdapter(Context context);

    }
}
