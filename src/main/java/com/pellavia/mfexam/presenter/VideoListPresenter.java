/*
 * Loads a paged list of videos for one category id taken from the launching intent, and shows them
 * in a recycler adapter whose rows open a player screen when tapped. initAdapter must run before
 * getVideos, because the shared response observer writes into the adapter it creates.
 * getVideos(true) resets to page 1 and shows a progress view, while the adapter's load-more footer
 * calls getVideos(false) for the current page. The page counter advances only when a non-empty
 * page arrives; an empty page stops further loading and shows the empty state if it was the first
 * page.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.pellavia.mfexam.contract.VideoListContract;
import com.pellavia.mfexam.entity.VideoEntity;
import com.pellavia.mfexam.view.PlayerActivity;
import com.pellavia.www.mfst.jijin.R;
import com.zzhoujay.richtext.RichText;

import java.util.List;

import rx.Observer;

/**
 * Summary:视频列表Presenter
 */
public class VideoListPresenter extends BasePresenter<BaseModel, VideoListContract.View> implements VideoListContract.Presenter {
    private VideoListAdapter adapter;
    private String cid;
    /**
     * Next page to request, starting at 1; onNext increments it after each non-empty page, so it
     * names the page not yet loaded.
     */
    private int page = 1;

    public VideoListPresenter(VideoListContract.View rootView, Intent intent) {
        super(rootView);
        // Null if the intent lacks the extra; it is passed unchanged to every request.
        cid = intent.getStringExtra("cid_key");
    }

    @Override
    public void initAdapter(final Context context) {
        adapter = new VideoListAdapter(context);
        mRootView.setAdapter(adapter);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position is the adapter index of the tapped row; its entity is handed to the
                // player screen's intent.
                mRootView.launchActivity(PlayerActivity.getIntent(context, adapter.getItem(position)));
            }
        });

        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Fires when the load-more footer becomes visible and requests the page held in
                // page without resetting it.
                getVideos(false);
            }

            @Override
            public void onMoreClick() {

            }
        });
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_reerror, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                // resumeMore brings back the load-more footer that onError paused, so the retried
                // request can show loading again.
                adapter.resumeMore();
                getVideos(false);
            }
        });
    }

    public void getVideos(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            mRootView.showProgressLoding();
        }

        // Sends fixed action strings, the category id, the current page and Constant.PAGESIZE; the
        // result goes to netVideosObserver, which reads page when the response arrives, not when
        // it was sent.
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().getVideoList("exam_v3", "vedioList", cid, page, Constant.PAGESIZE), netVideosObserver));
    }

    public class VideoListViewHolder extends BaseViewHolder<VideoEntity> {
        @Bind(R.id.chongzuo_date)
        TextView chongzuo_date;
        @Bind(R.id.chongzuo_linear)
        LinearLayout chongzuo_linear;
        @Bind(R.id.chongzuo_look)
        TextView chongzuo_look;
        @Bind(R.id.chongzuo_delete)
        TextView chongzuo_delete;
        @Bind(R.id.zuoshijuan_img)
        ImageView zuoti;
        @Bind(R.id.shijuan_title)
        TextView title;
        @Bind(R.id.chongzuo_text)
        TextView chongzuo_text;

        public VideoListViewHolder(ViewGroup parent) {
            super(parent, R.layout.shijuan_item);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(VideoEntity data) {
            super.setData(data);

            // Hidden on every bind, so recycled rows never show the image.
            zuoti.setVisibility(View.GONE);

            // Concatenating with "" turns a null mark into the text "null" rather than passing
            // null to the HTML parser; links in the title are not clickable.
            RichText.fromHtml(data.mark + "").clickable(false).into(title);
        }
    }

    public class VideoListAdapter extends RecyclerArrayAdapter<VideoEntity> {

        public VideoListAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            // Every view type gets the same holder, so the list has one row layout.
            return new VideoListViewHolder(parent);
        }
    }

    private Observer<WrapperRspEntity<List<VideoEntity>>> netVideosObserver = new Observer<WrapperRspEntity<List<VideoEntity>>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
            mRootView.hideProgressLoding();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.hideProgressLoding();
            // pauseMore swaps the footer for the error view, whose click retries the same page.
            adapter.pauseMore();
            GUtils.Log(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<List<VideoEntity>> data) {
            // Example: with page 1 a non-empty result replaces the old rows and page becomes 2;
            // with page 3 it is appended and page becomes 4.
            if (!data.getData().isEmpty()) {

                if (page == 1) {
                    adapter.clear();
                }
                adapter.addAll(data.getData());
                page++;
            } else {
                // stopMore shows the no-more footer, so no further onMoreShow calls follow; page
                // stays where it was.
                adapter.stopMore();
                if (page == 1) {
                    mRootView.showEmpty();
                }
            }
        }
    };
}
