/*
 * Lets the user pick a book from a list fetched from the server, then opens the main screen for
 * that book. getBooks shows loading and requests the books for Constant.SUBJECTID.
 * netBooksObserver fills the adapter that initAdapter creates, so initAdapter must run before the
 * response arrives. A tap stores the chosen book in SystemHelper. For a logged-in user the choice
 * is first saved with saveUserBook and startMain runs when that request ends. Otherwise startMain
 * runs at once. The tapped book is kept in entity because the shared save observer needs it later.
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
import com.pellavia.mfexam.contract.SelectBooksContract;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.view.MainActivity;
import com.pellavia.www.mfst.jijin.R;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public class SelectBooksPresenter extends BasePresenter<BaseModel, SelectBooksContract.View> implements SelectBooksContract.Presenter {
    /**
     * Null until initAdapter runs; the list observer clears and refills it.
     */
    private SelectBooksAdapter adapter;
    private Context context;
    /**
     * The most recently tapped book, set before the save request so that observer can pass it to
     * startMain.
     */
    private BookEntity entity;
    public SelectBooksPresenter(SelectBooksContract.View view) {
        super(view);
    }

    @Override
    public void initAdapter(Context context) {
        this.context = context;
        adapter = new SelectBooksAdapter(context);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                entity = adapter.getItem(position);
                SystemHelper.getInstance().putBookId(entity.id);
                SystemHelper.getInstance( ).putBook(entity);
                // Logged-in users have the book saved under their stored mobile number, and
                // navigation waits for that request. Guests skip the request and navigate
                // immediately.
                if(UserInfoUtils.getInstance().getUserLoginStatus()){
                addSubscrebe(GSubscribeManager.CustomSendSubScribe(
                        ApiHelper.getService().saveUserBook("exam_v3", "keepUserBook", UserInfoUtils.getInstance().readUserInfo().mobile, entity.id)
                        , observer));
                }else {
                    startMain(context,entity);
                }
            }
        });
        mRootView.setAdapter(adapter);
    }
    /**
     * Calls startMain on completion and on error alike, so a failed save still opens the main
     * screen. The response body is not read.
     */
    private Observer<WrapperRspEntity<String>> observer =new Observer<WrapperRspEntity<String>>() {
        @Override
        public void onCompleted() {
            startMain(context,entity);
        }

        @Override
        public void onError(Throwable e) {
            startMain(context,entity);
            GUtils.Log(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<String> bookEntityWrapperRspEntity) {

        }
    };
    /**
     * Stores the book in SystemHelper and launches MainActivity with ISUPDATA set to true.
     * killMyself then closes this screen, so the user cannot go back to the picker.
     */
    public void startMain(Context context, BookEntity entity){
        SystemHelper.getInstance( ).putBook(entity);
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("ISUPDATA",true);
        mRootView.launchActivity( intent);
        mRootView.killMyself();
    }

    public class SelectBooksAdapter extends RecyclerArrayAdapter<BookEntity> {
        public SelectBooksAdapter(Context context) {
            super(context);
        }

        @Override
        public SelectBooksViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new SelectBooksViewHolder(parent);
        }
    }

    /**
     * Inflates book_select_item for each row and binds it with ButterKnife. The text field is
     * package-private so the binder class in this package can assign it.
     */
    public class SelectBooksViewHolder extends BaseViewHolder<BookEntity> {
        public SelectBooksViewHolder(ViewGroup parent) {
            super(parent, R.layout.book_select_item);
            ButterKnife.bind(this, itemView );
        }

        @Bind(R.id.book_name_tv)
        TextView text;

        @Override
        public void setData(BookEntity data) {
            super.setData( data);
            text.setText( data.catname);
        }
    }

    @Override
    public void getBooks() {
        mRootView.showLoading();
        // Loading stays visible until netBooksObserver reaches onCompleted or onError.
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(
                ApiHelper.getService().getNetBooks("exam_v3", "getBooksName", Constant.SUBJECTID)
                , netBooksObserver));
    }

    private Observable<List<BookEntity>> observable = Observable.create(new Observable.OnSubscribe<List<BookEntity>>() {
        @Override
        public void call(Subscriber<? super List<BookEntity>> subscriber) {
            try {
                subscriber.onNext(new DBHelper(context).getBooks());
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        }
    });
    private Observer<List<BookEntity>> booksObserver = new Observer<List<BookEntity>>() {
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
        public void onNext(List<BookEntity> bookEntitys) {
            if (!bookEntitys.isEmpty()) {
                adapter.clear();
                adapter.addAll(bookEntitys);
            } else {
                mRootView.showEmpty();
            }
        }
    };

    private Observer<WrapperRspEntity<List<BookEntity>>> netBooksObserver = new Observer<WrapperRspEntity<List<BookEntity>>>() {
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
            // A non-empty result replaces every row, clear then addAll. An empty result shows the
            // empty state and leaves existing rows untouched.
            if (!bookEntitys.getData().isEmpty()) {
                adapter.clear();
                adapter.addAll(bookEntitys.getData());
            } else {
                mRootView.showEmpty();
            }
        }
    };
}
