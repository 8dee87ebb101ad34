/*
 * Loads the chapter list for online teaching and opens a video list when a chapter or a sub-item
 * is tapped. initAdapter must run before getData, because netObserver writes into the adapter it
 * creates. getData sends the stored book id and the login state, and netObserver numbers each
 * chapter's sub-items before handing the chapters to the adapter.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;

import com.gutils.GUtils;
import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.adapter.ChapterExercisesAdapter;
import com.pellavia.mfexam.adapter.ListClick;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.OnlineTeachingContract;
import com.pellavia.mfexam.entity.ChapterExercisesEntity;
import com.pellavia.mfexam.entity.MineErrorChildEntity;
import com.pellavia.mfexam.entity.MineErrorEntity;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.view.VideoListActivity;

import rx.Observer;

public class OnlineTeachingPresenter extends BasePresenter<BaseModel, OnlineTeachingContract.View> implements OnlineTeachingContract.Presenter {
    public OnlineTeachingPresenter(OnlineTeachingContract.View view) {
        super(view);
    }

    private ChapterExercisesAdapter adapter;
    /**
     * The counter only decides whether an incoming result replaces the list (while it is 1) or is
     * added to it. The request itself does not send it.
     */
    private int page = 1;

    @Override
    public void initAdapter(final Context context) {
        adapter = new ChapterExercisesAdapter(true);
        mRootView.setAdapter(adapter);
        // Tapping a group or a child opens the same video list screen, using that item's own id
        // and name.
        adapter.setListClick(new ListClick() {
            @Override
            public void clickedGroup(MineErrorEntity data) {
                mRootView.launchActivity(VideoListActivity.getCIntent(context, data.id, data.catname));
            }

            @Override
            public void clickedChild(MineErrorChildEntity data) {
                mRootView.launchActivity(VideoListActivity.getCIntent(context, data.id, data.catname));
            }
        });
    }

    private Observer<WrapperRspEntity<ChapterExercisesEntity>> netObserver = new Observer<WrapperRspEntity<ChapterExercisesEntity>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
            mRootView.hideProgressLoding();
        }

        @Override
        public void onError(Throwable t) {
            mRootView.hideLoading();
            mRootView.hideProgressLoding();
            GUtils.Log(t.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<ChapterExercisesEntity> data) {
            if (!data.getData().arraya.isEmpty()) {
                if (page == 1) {
                    adapter.clear();
                }
                // Each sub-item in a group's badge list is given its position and the size of that
                // list. For example, a group with three badges gets index 0, 1 and 2, each with
                // count 3.
                for (int i = 0; i < data.getData().arraya.size(); i++) {
                    for (int j = 0; j < data.getData().arraya.get(i).badge.size(); j++) {
                        data.getData().arraya.get(i).badge.get(j).index = j;
                        data.getData().arraya.get(i).badge.get(j).count = data.getData().arraya.get(i).badge.size();
                    }
                }
                adapter.addAll(data.getData().arraya);
                page++;
            } else {
                if (page == 1) {
                    mRootView.showEmpty();
                }
            }
        }
    };

    public void getData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            mRootView.showProgressLoding();
        }
        // The login state is sent as "1" when logged in and "0" otherwise, and loading is hidden
        // again by netObserver.
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                .getChapterExercise("exam_v3", "chapterExercise", SystemHelper.getInstance().getBookId(), UserInfoUtils.getInstance().getUserLoginStatus() ? "1" : "0"), netObserver));
    }
}
