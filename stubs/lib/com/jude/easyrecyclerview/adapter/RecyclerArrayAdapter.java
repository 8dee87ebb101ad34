// Stand-in for com.jude:easyrecyclerview (not served by any registry): a list adapter with a load-more footer (more, no more, error).
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnMoreListener {
        void onMoreShow();

        void onMoreClick();
    }

    public interface OnErrorListener {
        void onErrorShow();

        void onErrorClick();
    }

    private static final int TYPE_MORE = -1001;
    private static final int TYPE_NO_MORE = -1002;
    private static final int TYPE_ERROR = -1003;

    private final List<T> mObjects = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnItemClickListener mItemClickListener;
    private OnMoreListener mMoreListener;
    private OnErrorListener mErrorListener;
    private int mMoreLayout;
    private int mNoMoreLayout;
    private int mErrorLayout;
    /** One of TYPE_MORE, TYPE_NO_MORE, TYPE_ERROR. */
    private int mState = TYPE_MORE;
    /** True from onMoreShow (or resumeMore) until the page arrives or fails, so a page is asked for once. */
    private boolean mLoading;

    public RecyclerArrayAdapter(Context context) {
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public int getViewType(int position) {
        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setMore(int layoutRes, OnMoreListener listener) {
        mMoreLayout = layoutRes;
        mMoreListener = listener;
        notifyDataSetChanged();
    }

    public void setNoMore(int layoutRes) {
        mNoMoreLayout = layoutRes;
        notifyDataSetChanged();
    }

    public void setError(int layoutRes, OnErrorListener listener) {
        mErrorLayout = layoutRes;
        mErrorListener = listener;
        notifyDataSetChanged();
    }

    /** No more pages: the footer shows the no-more layout. */
    public void stopMore() {
        setState(TYPE_NO_MORE, false);
    }

    /** A page failed: the footer shows the error layout until resumeMore. */
    public void pauseMore() {
        setState(TYPE_ERROR, false);
    }

    /** Back to the more footer; the caller asks for the page again itself. */
    public void resumeMore() {
        setState(TYPE_MORE, true);
    }

    private void setState(int state, boolean loading) {
        mState = state;
        mLoading = loading;
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> collection) {
        if (collection != null) {
            mObjects.addAll(collection);
        }
        mLoading = false;
        notifyDataSetChanged();
    }

    public void insert(T object, int index) {
        mObjects.add(index, object);
        mLoading = false;
        notifyDataSetChanged();
    }

    public void update(T object, int position) {
        mObjects.set(position, object);
        notifyItemChanged(position);
    }

    /** Empties the list; a later first page starts paging again. */
    public void clear() {
        mObjects.clear();
        mState = TYPE_MORE;
        mLoading = false;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    /** The number of items, without the footer. */
    public int getCount() {
        return mObjects.size();
    }

    /** A copy of the items, so a later clear() leaves it whole. */
    public List<T> getAllData() {
        return new ArrayList<>(mObjects);
    }

    /** Full rows for the footer, one span for each item. */
    public GridLayoutManager.SpanSizeLookup obtainGridSpanSizeLookUp(final int spanCount) {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position < getCount() ? 1 : spanCount;
            }
        };
    }

    private int footerLayout() {
        if (mObjects.isEmpty()) {
            return 0;
        }
        return mState == TYPE_MORE ? mMoreLayout : mState == TYPE_NO_MORE ? mNoMoreLayout : mErrorLayout;
    }

    @Override
    public int getItemCount() {
        return mObjects.size() + (footerLayout() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < mObjects.size() ? getViewType(position) : mState;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MORE || viewType == TYPE_NO_MORE || viewType == TYPE_ERROR) {
            int layout = viewType == TYPE_MORE ? mMoreLayout : viewType == TYPE_NO_MORE ? mNoMoreLayout : mErrorLayout;
            BaseViewHolder footer = new BaseViewHolder(parent, layout);
            footer.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mState == TYPE_MORE && mMoreListener != null) {
                        mMoreListener.onMoreClick();
                    } else if (mState == TYPE_ERROR && mErrorListener != null) {
                        mErrorListener.onErrorClick();
                    }
                }
            });
            return footer;
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mItemClickListener != null && position != RecyclerView.NO_POSITION && position < getCount()) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < mObjects.size()) {
            holder.setData(mObjects.get(position));
            return;
        }
        // The footer is shown: tell the presenter after this layout pass, not during it.
        if (mState == TYPE_MORE && !mLoading && mMoreListener != null) {
            mLoading = true;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mState == TYPE_MORE && mLoading) {
                        mMoreListener.onMoreShow();
                    }
                }
            });
        } else if (mState == TYPE_ERROR && mErrorListener != null) {
            mErrorListener.onErrorShow();
        }
    }
}
