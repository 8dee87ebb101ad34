/*
 * Lists the selectable books and reacts to a tap on one. Tapping a bought book makes it the
 * current book: its id is stored in SystemHelper, and for a logged-in user the choice is first
 * sent to the server. After that call, MainActivity opens whether it succeeds or fails. Tapping a
 * book not yet bought opens the buy dialog instead. The tapped book and the Context from
 * initAdapter are kept in fields so that the shared observer can pass them to startMain later.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
import com.pellavia.mfexam.contract.BuyedBooksContract;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.view.MainActivity;
import com.pellavia.mfexam.weight.BuyDialog;
import com.pellavia.www.mfst.jijin.R;
import com.zzhoujay.richtext.RichText;

import java.util.List;

import rx.Observer;

public class BuyedBooksPresenter extends BasePresenter<BaseModel, BuyedBooksContract.View> implements BuyedBooksContract.Presenter {
    public BuyedBooksPresenter(BuyedBooksContract.View rootView) {
        super(rootView);
    }

    private BuyedBooksAdapter adapter;

    @Override
    public void initAdapter(final Context context) {
        // Kept for the buy dialog and for startMain when observer calls it.
        this.context = context;
        adapter = new BuyedBooksAdapter(context);
        mRootView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Stored before the request so that observer's callbacks use this book. A second
                // tap before they fire replaces it.
                entity = adapter.getItem(position);
                if (entity.buy == 1) {
                    SystemHelper.getInstance().putBookId(entity.id);
                    if (UserInfoUtils.getInstance().getUserLoginStatus())
                        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().saveUserBook("exam_v3", "keepUserBook", UserInfoUtils.getInstance().readUserInfo().mobile, entity.id), observer));
                    else startMain(context, entity);
                } else {
                    BuyDialog.ShowBuyDialog(BuyedBooksPresenter.this.context, BuyedBooksPresenter.this.entity);
                }
            }
        });
    }

    private BookEntity entity;
    private Context context;

    /**
     * Stores the whole book in SystemHelper, opens MainActivity with ISUPDATA set to true, and
     * then closes the current screen.
     */
    public void startMain(Context context, BookEntity entity) {
        SystemHelper.getInstance().putBook(entity);
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("ISUPDATA", true);
        mRootView.launchActivity(intent);
        mRootView.killMyself();
    }

    public void getData() {
        mRootView.showLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().selectSubject("exam_v3", "selectSubject"
                , "1", "118"), booksObserver));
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
        public void onNext(WrapperRspEntity<List<BookEntity>> listWrapperRspEntity) {
            // A non-empty list replaces the rows. An empty list shows the empty state but leaves
            // any earlier rows in the adapter.
            if (!listWrapperRspEntity.getData().isEmpty()) {
                adapter.clear();
                adapter.addAll(listWrapperRspEntity.getData());
            } else {
                mRootView.showEmpty();
            }
        }
    };

    private Observer<WrapperRspEntity<String>> observer = new Observer<WrapperRspEntity<String>>() {
        @Override
        public void onCompleted() {
            // Navigation runs from both onCompleted and onError, so a failed save never stops
            // MainActivity from opening; onNext ignores the reply.
            startMain(context, entity);
        }

        @Override
        public void onError(Throwable e) {
            startMain(context, entity);
            GUtils.Log(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<String> stringWrapperRspEntity) {

        }
    };

    public class BuyedBooksAdapter extends RecyclerArrayAdapter<BookEntity> {
        public BuyedBooksAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new BuyedBooksViewHolder(parent);
        }
    }

    public class BuyedBooksViewHolder extends BaseViewHolder<BookEntity> {
        @Bind(R.id.book_name_tv)
        TextView book_name_tv;
        @Bind(R.id.book_select_linear)
        LinearLayout book_select_linear;

        public BuyedBooksViewHolder(ViewGroup parent) {
            super(parent, R.layout.book_select_item);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(BookEntity data) {
            super.setData(data);
            // A bought book (buy == 1) shows book_select_linear and a grey suffix after its name
            // through RichText's HTML rendering. Other books show the plain name, and that branch
            // leaves book_select_linear's visibility unchanged.
            if (data.buy == 1) {
                book_select_linear.setVisibility(View.VISIBLE);
                RichText.fromHtml(data.catname + "<font color=#cccccc>(已购买)</font>").into(book_name_tv);
            } else {
                RichText.fromHtml(data.catname).into(book_name_tv);
            }
        }
    }
}
