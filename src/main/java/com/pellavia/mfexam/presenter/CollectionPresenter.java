/*
 * Shows the user's collected questions for the current book as a paged list and lets the user open
 * or delete an entry. getData requests one page of Constant.PAGESIZE items, and
 * netCollectionsObserver appends it, clears the list on page 1, or stops load-more on an empty
 * page. The adapter's more and error footers call getData(false) to fetch the next page or retry.
 * Deleting goes through the row's delete button, a confirmation dialog, deleteCollect and
 * observer, which reloads from page 1 on success; initAdapter must run before getData, since the
 * observers write to the adapter it creates.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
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
import com.pellavia.mfexam.contract.CollectionContract;
import com.pellavia.mfexam.entity.CollectionEntity;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.image.FixImage;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.view.SubjectDetailsActivity;
import com.pellavia.www.mfst.jijin.R;
import com.zzhoujay.richtext.RichText;

import java.util.List;

import rx.Observer;

public class CollectionPresenter extends BasePresenter<BaseModel, CollectionContract.View> implements CollectionContract.Presenter {
    /**
     * Next page to request; reset to 1 on pull refresh and advanced after each non-empty page.
     */
    private int page = 1;
    private CollectionAdapter adapter;

    public CollectionPresenter(CollectionContract.View mRootView) {
        super(mRootView);
    }

    @Override
    public void initAdapter(final Context context) {
        adapter = new CollectionAdapter(context);
        mRootView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the details screen for the tapped entry, passing its is_test flag, id and
                // title.
                mRootView.launchActivity(SubjectDetailsActivity.getQIntent(context, adapter.getItem(position).is_test, adapter.getItem(position).id, 1, adapter.getItem(position).title));
            }
        });

        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Fires when the load-more footer becomes visible and fetches the page after the
                // last one received.
                getData(false);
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
                // resumeMore restores the load-more footer before retrying the same page, which is
                // still current because a failed call never advances page.
                adapter.resumeMore();
                getData(false);
            }
        });
    }

    public void getData(boolean isPullRefresh) {
        if (isPullRefresh) {
            page = 1;
            mRootView.showProgressLoding();
        }

        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().getCollections("exam_v3",
                "userMyCollect", SystemHelper.getInstance().getBookId(), "0", page, Constant.PAGESIZE), netCollectionsObserver));
    }

    private Observer<WrapperRspEntity<List<CollectionEntity>>> netCollectionsObserver = new Observer<WrapperRspEntity<List<CollectionEntity>>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
            mRootView.hideProgressLoding();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.hideProgressLoding();
            // pauseMore stops automatic loading so the error footer appears, and a tap on it
            // retries.
            adapter.pauseMore();
            GUtils.Log(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<List<CollectionEntity>> data) {
            // A non-empty page replaces the list when page is 1 (pull refresh) and is appended
            // otherwise. An empty page ends load-more; on page 1 it also clears the list and shows
            // the empty view, e.g. after the last entry is deleted.
            if (!data.getData().isEmpty()) {
                if (page == 1) {
                    adapter.clear();
                }

                adapter.addAll(data.getData());
                page++;
            } else {
                if (page == 1) {
                    adapter.clear();
                }
                adapter.stopMore();
                if (page == 1) {
                    mRootView.showEmpty();
                }
            }
        }
    };

    public class CollectionAdapter extends RecyclerArrayAdapter<CollectionEntity> {
        public CollectionAdapter(Context context) {
            super(context);
        }

        @Override
        public CollectionViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new CollectionViewHolder(parent);
        }

    }

    public class CollectionViewHolder extends BaseViewHolder<CollectionEntity> {
        @Bind(R.id.item_biji_content)
        TextView item_biji_content;

        @Bind(R.id.item_biji_date)
        TextView item_biji_date;

        @Bind(R.id.item_biji_delete)
        TextView item_biji_delete;
        @Bind(R.id.mine_biji)
        TextView mine_biji;

        @Bind(R.id.item_biji_title)
        TextView item_biji_title;
        String title;

        /**
         * The shared row layout is reused with the date kept as invisible space and the content
         * and mine_biji views removed.
         */
        public CollectionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_minebiji);
            ButterKnife.bind(this, itemView);

            mine_biji.setVisibility(View.GONE);
            item_biji_content.setVisibility(View.GONE);
            item_biji_date.setVisibility(View.INVISIBLE);
        }

        @Override
        public void setData(CollectionEntity data) {
            super.setData(data);
            // A missing title gets a placeholder text. The title is prefixed with the row number,
            // so the third row shows "3." before it, and it is rendered as HTML.
            if (TextUtils.isEmpty(data.title)) {
                title = "暂无标题";
            } else {
                title = data.title;
            }
            RichText.fromHtml(getAdapterPosition() + 1 + "." + title).autoFix(false).clickable(false).fix(new FixImage()).into(item_biji_title);

            item_biji_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the row in the presenter-wide position field before asking for
                    // confirmation; deleteCollect reads it after onSuc, so the row whose delete
                    // button was tapped last is the one deleted.
                    position = getAdapterPosition();

                    mRootView.showDeleteDialog(new CallBack() {
                        @Override
                        public void onSuc() {
                            deleteCollect();
                        }

                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                }
            });
        }
    }

    /**
     * Row chosen for deletion, shared by all holders.
     */
    private int position = 0;

    private void deleteCollect() {
        mRootView.showLoading();
        // The request is sent only if position still lies within the list and the entry has a qid,
        // which is the id the delete call sends.
        if (position < adapter.getCount() && !TextUtils.isEmpty(adapter.getItem(position).qid)) {
            addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().deleteNote("exam_v3", "deluserCollect", adapter.getItem(position).qid), observer));
        }
    }

    /**
     * On success the whole list is reloaded from page 1 instead of the row being removed locally;
     * on failure the loading view is hidden and a failure message is shown.
     */
    private Observer<WrapperRspEntity<String>> observer = new Observer<WrapperRspEntity<String>>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            GUtils.Log(e.getMessage());
            mRootView.showMessage("删除失败");
        }

        @Override
        public void onNext(WrapperRspEntity<String> data) {
            mRootView.hideLoading();
            mRootView.showMessage("删除成功");
            getData(true);
        }
    };

}
