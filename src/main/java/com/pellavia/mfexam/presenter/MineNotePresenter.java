/*
 * Shows the user's notes as a paged list and deletes a note on request. initAdapter builds the
 * adapter, hands it to the view, and hooks load-more and error-retry to getNotes. getNotes asks
 * the service for one page and feeds the result to netNotesObserver, which appends it and advances
 * page, or stops paging. A delete tap stores the row index in the shared position field and asks
 * the view to confirm; deleteNote then checks that index and sends the request, whose observer
 * reloads from page 1. initAdapter must run before getNotes or any delete, because every observer
 * uses adapter.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gutils.GTimeTransform;
import com.gutils.GUtils;
import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.constant.Constant;
import com.pellavia.mfexam.contract.MineNoteContract;
import com.pellavia.mfexam.entity.NoteEntity;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.image.FixImage;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.view.SubjectDetailsActivity;
import com.pellavia.www.mfst.jijin.R;
import com.zzhoujay.richtext.RichText;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public class MineNotePresenter extends BasePresenter<BaseModel, MineNoteContract.View> implements MineNoteContract.Presenter {
    /**
     * Next page number to request. It is reset to 1 on refresh and incremented after each
     * non-empty page, so page == 1 in an observer means the first page of the current load.
     */
    private int page = 1;
    private Context context;

    public MineNotePresenter(MineNoteContract.View rootView) {
        super(rootView);
    }

    /**
     * Assigned only in initAdapter; getNotes' observers and both delete paths dereference it.
     */
    private MineNoteAdapter adapter;

    @Override
    public void initAdapter(Context context) {
        this.context = context;
        adapter = new MineNoteAdapter(context);
        mRootView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mRootView.launchActivity(SubjectDetailsActivity.getQIntent(context, "0", adapter.getItem(position).qid, 1,adapter.getItem(position).catname));
            }
        });
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Fires when the load-more footer comes into view. It requests the current page
                // without resetting it, so the rows are appended.
                getNotes(false);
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
                // resumeMore restores the footer that onError paused. The same page is then
                // retried, since a failed request never advanced page.
                adapter.resumeMore();
                getNotes(false);
            }
        });
    }

    public class MineNoteAdapter extends RecyclerArrayAdapter<NoteEntity> {

        public MineNoteAdapter(Context context) {
            super(context);

        }

        @Override
        public MineNoteViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new MineNoteViewHolder(parent);
        }
    }


    public class MineNoteViewHolder extends BaseViewHolder<NoteEntity> {

        @Bind(R.id.item_biji_title)
        TextView item_biji_title;
        @Bind(R.id.item_biji_delete)
        TextView item_biji_delete;
        @Bind(R.id.item_biji_content)
        TextView item_biji_content;
        @Bind(R.id.item_biji_date)
        TextView item_biji_date;

        public MineNoteViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_minebiji);
            ButterKnife.bind(this, itemView);
        }

        String title;

        @Override
        public void setData(final NoteEntity data) {
            super.setData(data);
            item_biji_date.setVisibility(View.VISIBLE);
            // TextUtils.isEmpty is true for both null and "", so either falls back to the
            // placeholder title.
            if (TextUtils.isEmpty(data.catname))
                title = "暂无标题";
            else
                title = data.catname;

            // The row number is the adapter position plus one, so the third row reads "3."
            // followed by the title. The text is parsed as HTML, with images handled by FixImage.
            RichText.fromHtml(getAdapterPosition() + 1 + "." + title).autoFix(false).fix(new FixImage()).into(item_biji_title);
            // Concatenating with "" turns a null content into the text "null" instead of passing
            // null to setText.
            item_biji_content.setText("" + data.content);
            // If addtime cannot be parsed, the error is logged and the date is left empty.
            try {
                item_biji_date.setText(new GTimeTransform(data.addtime).toString("yyyy.MM.dd HH:mm"));
            } catch (Exception e) {
                item_biji_date.setText("");
                GUtils.Log("笔记时间错误++++---" + e.getMessage());
            }
            item_biji_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The index is kept in the presenter field so deleteNote can read it after the
                    // dialog closes. A tap on another row before confirming overwrites it.
                    position = getAdapterPosition();
                    mRootView.showDeleteDialog(new CallBack() {
                        @Override
                        public void onSuc() {
                            // Only a confirmed dialog deletes; onError and onCancle do nothing.
                            deleteNote();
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

    private int position = 0;

    /**
     * A refresh restarts at page 1 and shows the progress indicator. Otherwise the current page is
     * fetched, and page already points past the last page loaded.
     */
    public void getNotes(boolean refresh) {
        if (refresh) {
            page = 1;
            mRootView.showProgressLoding();
        }
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                .getMyNotes("exam_v3",
                        "mynote",
                        SystemHelper.getInstance().getBookId(),
                        page,
                        Constant.PAGESIZE),
                netNotesObserver));
    }

    private Observer<WrapperRspEntity<List<NoteEntity>>> netNotesObserver = new Observer<WrapperRspEntity<List<NoteEntity>>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
            mRootView.hideProgressLoding();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.hideProgressLoding();
            // pauseMore swaps the footer for the error view, whose click resumes paging and
            // retries.
            adapter.pauseMore();
            GUtils.Log(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<List<NoteEntity>> data) {
            // Only the first page clears the list, so a refresh replaces the old rows while later
            // pages append. For example, a refresh loads page 1, clears, adds its items and sets
            // page to 2; the next load-more then appends page 2.
            if (!data.getData().isEmpty()) {
                if (page == 1)
                    adapter.clear();
                adapter.addAll(data.getData());
                page++;
            } else {
                // An empty page ends paging. If it is the first page, there are no notes at all
                // and the empty state is shown.
                adapter.stopMore();
                if (page == 1)
                    mRootView.showEmpty();
            }
        }
    };


    private void deleteNote() {
        mRootView.showLoading();
        // The list may have shrunk since the tap, leaving the stored index out of range; the
        // request is then not sent.
        if (position >= adapter.getCount()) {
            mRootView.hideLoading();
            mRootView.showMessage("删除失败");
            return;
        }
        if (TextUtils.isEmpty(adapter.getItem(position).id)) {
            mRootView.hideLoading();
            mRootView.showMessage("删除失败");
            return;
        }
        // The request identifies the note by the item's qid, and the result goes to observer.
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().deleteNote("exam_v3",
                "deleteNote",
                adapter.getItem(position).qid), observer));
    }

    /**
     * Runs deleteObservable, which deletes from the local database, and reports through
     * deleteObserver.
     */
    private void deleteLocalNote() {
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(deleteObservable, deleteObserver));
    }

    /**
     * Observable.create runs call on every subscription, so page and context are read when the
     * query runs, not when the field is initialised. That matters because context is only set
     * later, in initAdapter.
     */
    private Observable<List<NoteEntity>> notesObservable = Observable.create(new Observable.OnSubscribe<List<NoteEntity>>() {
        @Override
        public void call(Subscriber<? super List<NoteEntity>> subscriber) {
            try {
                subscriber.onNext(new DBHelper(context).getNotes(page));
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        }
    });
    /**
     * Handles local pages with the same paging rules as netNotesObserver, but on a plain list
     * instead of a wrapped response.
     */
    private Observer<List<NoteEntity>> notesObserver = new Observer<List<NoteEntity>>() {


        @Override
        public void onCompleted() {
            mRootView.hideLoading();
            mRootView.hideProgressLoding();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.hideProgressLoding();
            adapter.pauseMore();
            GUtils.Log(e.getMessage());
        }

        @Override
        public void onNext(List<NoteEntity> data) {
            if (!data.isEmpty()) {
                if (page == 1)
                    adapter.clear();
                adapter.addAll(data);
                page++;
            } else {
                adapter.stopMore();
                if (page == 1)
                    mRootView.showEmpty();
            }
        }
    };

    /**
     * Applies the same two checks as deleteNote, but reports them as errors. Otherwise it emits
     * DBHelper's Boolean result for the item's id.
     */
    private Observable<Boolean> deleteObservable = Observable.create(new Observable.OnSubscribe<Boolean>() {
        @Override
        public void call(Subscriber<? super Boolean> subscriber) {
            try {
                if (position >= adapter.getCount()) {
                    subscriber.onError(new Throwable("删除失败"));
                } else if (TextUtils.isEmpty(adapter.getItem(position).id)) {
                    subscriber.onError(new Throwable("删除失败"));
                } else {
                    subscriber.onNext(new DBHelper(context).deleteNote(adapter.getItem(position).id));
                    subscriber.onCompleted();
                }
            } catch (Exception e) {
                subscriber.onError(e);
            }
        }
    });

    private Observer<Boolean> deleteObserver = new Observer<Boolean>() {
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
        public void onNext(Boolean data) {
            // True reloads from page 1, so the list matches the database, and reports success;
            // false reports failure without reloading.
            if (data) {
                getNotes(true);
                mRootView.showMessage("删除成功");
            } else {
                mRootView.showMessage("删除失败");
            }
        }
    };


    /**
     * Observer for the server delete. Any onNext reloads the list from page 1 and reports success,
     * while onError logs and reports failure.
     */
    private Observer<WrapperRspEntity<String>> observer = new Observer<WrapperRspEntity<String>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            GUtils.Log(e.getMessage());
            mRootView.showMessage("删除失败");
        }

        @Override
        public void onNext(WrapperRspEntity<String> data) {
            getNotes(true);
            mRootView.showMessage("删除成功");
        }
    };
}
