/*
 * Searches questions within the selected book and pages the results into a recycler adapter with
 * load-more, no-more and error footers. search(true) starts a new query at page 1 with a progress
 * indicator. search(false) fetches the next page, triggered when the more footer appears or the
 * error footer is tapped. pageIndex is shared by search and the observer: it is sent with each
 * request and advanced only after a non-empty page arrives. Tapping a result row opens
 * SubjectDetailsActivity for that question.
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
import com.pellavia.mfexam.contract.SearchContract;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.image.FixImage;
import com.pellavia.mfexam.view.SubjectDetailsActivity;
import com.pellavia.www.mfst.jijin.R;
import com.zzhoujay.richtext.RichText;

import java.util.List;

import rx.Observer;

public class SearchPresenter extends BasePresenter<BaseModel, SearchContract.View> implements SearchContract.Presenter {

    private SearchAdapter adapter;
    /**
     * 1-based number of the page to request next. Only search(true) resets it to 1.
     */
    private int pageIndex =1;

    public SearchPresenter(SearchContract.View rootView) {
        super(rootView);
    }

    @Override
    public void initAdapter(Context context) {
        adapter =new SearchAdapter(context);
        // Reaching the end of the list requests the following page without the progress indicator.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                search(false);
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
                // resumeMore brings back the load-more footer, which pauseMore replaced with the
                // error footer, before the same page is requested again.
                adapter.resumeMore();
                search(false);
            }
        });
        mRootView.setAdapter(adapter);
    }

    @Override
    public void search(boolean isShowLoding) {
        final String searchStr =mRootView.getSearchText();
        // Both checks run before any request, so a load-more trigger with an emptied search box
        // shows the prompt and fetches nothing.
        if (TextUtils.isEmpty(searchStr)) {
            mRootView.showMessage("请输入搜索内容");
            return;
        }
        final String bookId = SystemHelper.getInstance().getBookId();
        if (TextUtils.isEmpty(bookId)) {
            mRootView.showMessage("请选择书籍");
            return;
        }
        mRootView.hideLoading();
        if (isShowLoding) {
            pageIndex =1;
            mRootView.showProgressLoading();
        }
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().searchQuestion("exam_v3","searchQuestions",searchStr,bookId,Constant.PAGESIZE,pageIndex),observer));
    }

    private Observer<WrapperRspEntity<List<QuestionEntity>>> observer =new Observer<WrapperRspEntity<List<QuestionEntity>>>() {
        @Override
        public void onCompleted() {
            mRootView.hideProgressLoading();
        }

        @Override
        public void onError(Throwable e) {
            // On a later page the error footer replaces load-more so the user can retry. The empty
            // state is shown in both cases.
            if (pageIndex !=1) {
                adapter.pauseMore();
            }
            mRootView.showEmpty();
            GUtils.Log(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<List<QuestionEntity>> listWrapperRspEntity) {
            // An empty page ends paging through stopMore, but only on page 1 does it also mean no
            // results. For example, a query matching nothing shows the empty state, while an empty
            // page 3 just shows the no-more footer.
            if (listWrapperRspEntity.getData().isEmpty()) {
                if (pageIndex ==1) {
                    mRootView.showEmpty();
                }
                adapter.stopMore();
            }else {
                // Page 1 replaces earlier results and later pages append. After page 1 is added
                // pageIndex becomes 2, so the next load-more asks for page 2.
                if (pageIndex ==1) {
                    adapter.clear();
                }
                adapter.addAll(listWrapperRspEntity.getData());
                pageIndex++;
            }
        }
    };

    public class SearchAdapter extends RecyclerArrayAdapter<QuestionEntity>{
        public SearchAdapter(Context context) {
            super(context);
        }

        @Override
        public SearchViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new SearchViewHolder(parent);
        }
    }

    public class SearchViewHolder extends BaseViewHolder<QuestionEntity>{

        @Bind(R.id.item_search_title)
        TextView text;

        public SearchViewHolder(ViewGroup parent) {
            super(parent,R.layout.item_search_subject);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void setData(final QuestionEntity data) {
            super.setData(data);
            // The title is rendered as HTML, with "" appended so a null title becomes text, and
            // images are adjusted by FixImage with autoFix off.
            RichText.fromHtml(data.title+"").bind(getContext()).autoFix(false).fix(new FixImage()).into(text);
            // A new listener is set on every bind, so it always captures the data of the question
            // currently shown in this row.
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the question's id and title along with the fixed arguments "0" and 1.
                    mRootView.launchActivity(SubjectDetailsActivity.getQIntent(getContext(),"0",data.id,1,data.title));
                }
            });
        }
    }
}
