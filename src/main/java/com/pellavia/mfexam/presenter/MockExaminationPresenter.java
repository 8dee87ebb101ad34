/*
 * Shows a paged list of mock exam papers for the current book and opens an exam screen when one is
 * chosen. initAdapter must run first, because it stores the context and creates the adapter that
 * every observer and view holder uses. getPaper then requests the current page from the network,
 * and netPapersObserver adds the results to the adapter and moves the shared page counter forward.
 * The adapter's load-more footer and error footer call getPaper again, so scrolling and retries
 * all go through the same counter.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.text.TextUtils;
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
import com.pellavia.mfexam.contract.MockExaminationContract;
import com.pellavia.mfexam.entity.MineErrorEntity;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.utils.StringUtils;
import com.pellavia.mfexam.view.SubjectDetailsActivity;
import com.pellavia.www.mfst.jijin.R;
import com.zzhoujay.richtext.RichText;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public class MockExaminationPresenter extends BasePresenter<BaseModel, MockExaminationContract.View> implements MockExaminationContract.Presenter {
    private Context context;
    private MockExaminationAdapter adapter;
    /**
     * The next page to request, starting at 1. It only moves forward after a non-empty result, so
     * two successful loads after a refresh leave it at 3. While it is 1, an incoming page replaces
     * the list instead of adding to it.
     */
    private int page = 1;

    public MockExaminationPresenter(MockExaminationContract.View view) {
        super(view);
    }

    /**
     * Handles a network page. A non-empty page is added to the list, and on page 1 the old rows
     * are cleared first. An empty page 1 shows the empty state. An empty later page calls
     * stopMore, which shows the no-more footer set in initAdapter.
     */
    private Observer<WrapperRspEntity<List<MineErrorEntity>>> netPapersObserver = new Observer<WrapperRspEntity<List<MineErrorEntity>>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
            mRootView.hideProgressLoding();
        }

        @Override
        public void onError(Throwable t) {
            mRootView.hideLoading();
            mRootView.hideProgressLoding();
            // pauseMore shows the error footer. page was not advanced, so clicking the footer
            // retries the same page.
            adapter.pauseMore();
            GUtils.Log(t.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<List<MineErrorEntity>> data) {
            if (!data.getData().isEmpty()) {
                if (page == 1) {
                    adapter.clear();
                }
                adapter.addAll(data.getData());
                // The counter is advanced only here, so a failed or empty request leaves page
                // unchanged and the next call asks for the same page again.
                page++;
            } else {
                if (page == 1) {
                    mRootView.showEmpty();
                } else {
                    adapter.stopMore();
                }

            }
        }
    };

    private Observable<List<MineErrorEntity>> papersObservable = Observable.create(new Observable.OnSubscribe<List<MineErrorEntity>>() {
        @Override
        public void call(Subscriber<? super List<MineErrorEntity>> subscriber) {
            try {
                subscriber.onNext(new DBHelper(context).getTestPapers(page));
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        }
    });

    private Observer<List<MineErrorEntity>> papersObserver = new Observer<List<MineErrorEntity>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
            mRootView.hideProgressLoding();
        }

        @Override
        public void onError(Throwable t) {
            mRootView.hideLoading();
            mRootView.hideProgressLoding();
            adapter.pauseMore();
            GUtils.Log(t.getMessage());
        }

        @Override
        public void onNext(List<MineErrorEntity> data) {
            if (!data.isEmpty()) {
                if (page == 1) {
                    adapter.clear();
                }
                adapter.addAll(data);
                page++;
            } else {
                adapter.stopMore();
                if (page == 1) {
                    mRootView.showEmpty();
                }
            }
        }
    };

    /*开始考试*/
    public void startExam(Context context, MineErrorEntity data, int type) {
        // The type "3" and the paper id are stored in the SystemHelper singleton before launching,
        // so these values are set before the exam screen starts. The type argument is passed
        // through unchanged: 3 from the row click, the start image and the redo text, and 2 from
        // the look text.
        SystemHelper.getInstance().putType("3");
        SystemHelper.getInstance().putCatId(data.id);
        mRootView.launchActivity(SubjectDetailsActivity.getCIntent(context, data.id, type, data.catname));
    }

    @Override
    public void initAdapter(Context context) {
        // The context is kept in a field because the view holders' click listeners call startExam
        // with it.
        this.context = context;
        adapter = new MockExaminationAdapter(context);
        mRootView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                startExam(context, adapter.getItem(position), 3);
            }
        });
        // When the load-more footer is shown, the next page is fetched without resetting page, so
        // the results are appended.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                getPaper(false);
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
                // resumeMore takes the adapter out of its paused state before the same page is
                // requested again.
                adapter.resumeMore();
                getPaper(false);
            }
        });
    }

    /*获取试卷*/
    public void getPaper(boolean isRefresh) {
        // A refresh starts again from page 1 and shows the progress view, which both onCompleted
        // and onError of netPapersObserver hide.
        if (isRefresh) {
            page = 1;
            mRootView.showProgressLoding();
        }
        // The request carries the stored book id, the current page and Constant.PAGESIZE, and its
        // subscription is registered through addSubscrebe.
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                .examination("exam_v3", "examination", SystemHelper.getInstance().getBookId(), page, Constant.PAGESIZE), netPapersObserver));
    }

    private void deleteTestPager(final String id, String catname) {
        mRootView.showDeleteDialog(catname, new CallBack() {
            @Override
            public void onSuc() {
                mRootView.showLoading();
                addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                        .delsj("exam_v3", "delsj", id), deleteObserver));
            }

            @Override
            public void onError() {

            }

            @Override
            public void onCancle() {

            }
        });

    }

    /**
     * ===================================适配器==============================================
     */
    public class MockExaminationAdapter extends RecyclerArrayAdapter<MineErrorEntity> {

        public MockExaminationAdapter(Context context) {
            super(context);
        }

        @Override
        public MockExaminationViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new MockExaminationViewHolder(parent);
        }

    }

    /**
     * The generated ViewBinder fills the seven widget fields when ButterKnife.bind runs in the
     * constructor.
     */
    public class MockExaminationViewHolder extends BaseViewHolder<MineErrorEntity> {
        @Bind(R.id.chongzuo_delete)
        TextView chongzuo_delete;
        @Bind(R.id.shijuan_title)
        TextView title;
        @Bind(R.id.chongzuo_linear)
        LinearLayout chongzuo_linear;
        @Bind(R.id.chongzuo_date)
        TextView chongzuo_date;
        @Bind(R.id.zuoshijuan_img)
        ImageView zuoti;
        @Bind(R.id.chongzuo_look)
        TextView chongzuo_look;
        @Bind(R.id.chongzuo_text)
        TextView chongzuo_text;

        public MockExaminationViewHolder(ViewGroup parent) {
            super(parent, R.layout.shijuan_item);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final MineErrorEntity data) {
            super.setData(data);
            // The paper name is parsed as HTML by RichText and rendered into the title.
            RichText.fromHtml(data.catname + "").into(title);
            // The date is cleared when there is no start time, because recycled holders would
            // otherwise keep the previous row's date.
            if (!TextUtils.isEmpty(data.startTimer)) {
                chongzuo_date.setText(StringUtils.getStrTimes(data.startTimer));
            } else {
                chongzuo_date.setText("");
            }

            zuoti.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startExam(context, data, 3);
                }
            });

            // Following the inline notes, use "0" means the paper has not been taken yet, so only
            // the start image shows. Any other value shows the look and redo panel instead.
            if (!data.use.equals("0")) {//已经做过
                chongzuo_linear.setVisibility(View.VISIBLE);
                zuoti.setVisibility(View.GONE);
            } else {//没有做
                zuoti.setVisibility(View.VISIBLE);
                chongzuo_linear.setVisibility(View.GONE);
            }

            chongzuo_look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startExam(context, data, 2);
                }
            });

            chongzuo_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startExam(context, data, 3);
                }
            });

            // INVISIBLE hides the delete text but keeps its space in the row layout.
            chongzuo_delete.setVisibility(View.INVISIBLE);
        }
    }

    private Observer<WrapperRspEntity<String>> deleteObserver = new Observer<WrapperRspEntity<String>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable t) {
            mRootView.hideLoading();
            GUtils.Log(t.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<String> data) {
            mRootView.showMessage("删除记录成功！");
            // After a successful delete the list is reloaded from page 1, which clears the adapter
            // and refills it.
            getPaper(true);
        }
    };
}
