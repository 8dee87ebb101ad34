package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gutils.GUtils;
import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.RankingContract;
import com.pellavia.mfexam.entity.RankEntity;
import com.pellavia.mfexam.image.FrescoImageLoader;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.www.mfst.jijin.R;

import java.util.List;

import rx.Observer;

public class RankingPresenter extends BasePresenter<BaseModel, RankingContract.View> implements RankingContract.Presenter {

    private RankingAdapter adapter;

    public RankingPresenter(RankingContract.View rootView) {
        super(rootView);
    }

    @Override
    public void initAdapter(Context context) {
        adapter =new RankingAdapter(context);
        mRootView.setAdapter(adapter);
    }

    public void getRanks(boolean isShowLoading) {
        mRootView.showProgressLoding();
        // The subscription is registered through addSubscrebe from BasePresenter, and its results
        // arrive in ranksObserver.
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().getRanks("exam_v3","ranking"),ranksObserver));
    }

    private Observer<WrapperRspEntity<List<RankEntity>>> ranksObserver =new Observer<WrapperRspEntity<List<RankEntity>>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
            mRootView.hideProgressLoding();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.hideProgressLoding();
            GUtils.Log(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<List<RankEntity>> ranks) {
            // An empty list only switches the view to its empty state and leaves the adapter's
            // current rows in place.
            if (!ranks.getData().isEmpty()) {
                String uid = UserInfoUtils.getInstance().readUserInfo().uid;
                for (int i = 0; i < ranks.getData().size(); i++) {
                    // Entries with an empty uid are skipped before the equals check. The rank
                    // passed on is the 1-based index, so a match at index 2 is reported as "3".
                    // setMineRank is called once for every matching entry.
                    if (!TextUtils.isEmpty(ranks.getData().get(i).uid)&&uid.equals(ranks.getData().get(i).uid)) {
                        mRootView.setMineRank(ranks.getData().get(i).nickName, (i + 1) + "", TextUtils.isEmpty(ranks.getData().get(i).imgname) ? "res://" + GUtils.getPackageName() + "/2130837787" : ranks.getData().get(i).imgname);
                    }
                }
                // Clearing before addAll replaces the previous ranking instead of appending to it.
                adapter.clear();
                adapter.addAll(ranks.getData());
            }else {
                mRootView.showEmpty();
            }
        }
    };

    public class RankingAdapter extends RecyclerArrayAdapter<RankEntity>{
        public RankingAdapter(Context context) {
            super(context);
        }

        @Override
        public RankingViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new RankingViewHolder(parent);
        }
    }

    public class RankingViewHolder extends BaseViewHolder<RankEntity>{
        @Bind(R.id.touxiang_img)
        SimpleDraweeView touxiang;
        @Bind(R.id.paiming_tv)
        TextView paiming_tv;
        @Bind(R.id.mingzi_tv)
        TextView mingzi_tv;
        FrescoImageLoader loader;
        public RankingViewHolder(ViewGroup parent) {
            super(parent, R.layout.ranking_item);
            ButterKnife.bind(this, itemView);
            loader =new FrescoImageLoader();
        }

        @Override
        public void setData(RankEntity data) {
            super.setData(data);
            // Concatenating "" gives the text "null" for a missing nickName instead of passing
            // null to setText.
            mingzi_tv.setText(data.nickName+"");
            // The rank is the holder's adapter position plus one, the same 1-based numbering used
            // for the user's own rank in ranksObserver.
            paiming_tv.setText((getAdapterPosition()+1)+"");
            if (!TextUtils.isEmpty(data.imgname)) {
                loader.dispalyImage(data.imgname,touxiang);
            }else {
                loader.dispalyImage("res://"+ GUtils.getPackageName() + "/2130837787",touxiang);
            }
        }
    }
}
