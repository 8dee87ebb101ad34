/*
 * Shows one catalogue page as a six-column grid in a pull-to-refresh list. In initData,
 * TitleCatalogueFPresenter is built from the fragment arguments; it prepares an adapter, which
 * reaches the list through setAdapter, and it loads the data. The fragment forwards each
 * MuluEntity it receives to the host activity through OnDataChangeListener. The listener is taken
 * from the context in onAttach and dropped in onDetach, so setInfo reaches the host only while the
 * fragment is attached.
 */
package com.pellavia.mfexam.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.pellavia.mfexam.adapter.TitleCatalogueFAdapter;
import com.pellavia.mfexam.base.BasePagerFragment;
import com.pellavia.mfexam.contract.TitleCatalogueFContract;
import com.pellavia.mfexam.entity.MuluEntity;
import com.pellavia.mfexam.presenter.TitleCatalogueFPresenter;
import com.pellavia.www.mfst.jijin.R;

@SuppressLint("InflateParams")
public class TitleCatalogueFragment extends BasePagerFragment<TitleCatalogueFPresenter> implements TitleCatalogueFContract.View {

    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    /**
     * Created in initData; setAdapter reads it, so an adapter must not arrive before initData has
     * set it.
     */
    private GridLayoutManager manager;
    private OnDataChangeListener mOnDataChangeListener;
    /**
     * Implemented by TitleCatalogueActivity, which updates its counters from each page's data.
     */
    public interface OnDataChangeListener {
        void setInfo(MuluEntity entity,boolean isTest);
    }

    /**
     * Stores the flags in the arguments that initData hands to the presenter, with type under
     * "int" and isTest under "boolean".
     */
    public static TitleCatalogueFragment getInstance(int type, boolean isTest, boolean isError, boolean isResult) {
        TitleCatalogueFragment fragment = new TitleCatalogueFragment();
        Bundle args = new Bundle();
        args.putInt("int", type);
        args.putBoolean("boolean", isTest);
        args.putBoolean("ISRESULT_KEY", isResult);
        args.putBoolean("ISERROR_KEY", isError);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface is still accepted, and setInfo then does
        // nothing.
        if (context instanceof OnDataChangeListener) {
            mOnDataChangeListener = (OnDataChangeListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mOnDataChangeListener = null;
    }

    @Override
    public void showLoading() {
        // Guards against calls before the view is bound or after unbind, and starts refreshing
        // only when it is not already refreshing.
        if (recyclerview != null && recyclerview.getSwipeToRefresh() != null)
            if (!recyclerview.getSwipeToRefresh().isRefreshing())
                recyclerview.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if (recyclerview != null && recyclerview.getSwipeToRefresh() != null)
            if (recyclerview.getSwipeToRefresh().isRefreshing())
                recyclerview.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        GUtils.showShort(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        mActivity.startActivity(intent);
    }

    @Override
    public void killMyself() {
        mActivity.finish();
    }

    @Override
    protected View initView() {
        // Inflated without a parent, which the InflateParams suppression on the class covers.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_list, null, false);
    }

    @Override
    protected void initData() {
        mPresenter = new TitleCatalogueFPresenter(this, getArguments());
        // Six columns per row; the adapter's span lookup in setAdapter decides how many columns
        // each item occupies.
        manager = new GridLayoutManager(getContext(), 6);
        recyclerview.setLayoutManager(manager);
        recyclerview.setRefreshingColorResources(R.color.light_blue);
        // Pull-to-refresh reloads through the same getData(true) call as the first load.
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData(true);
            }
        });
        // 8dp spacing, applied at the outer edges and the start but not around headers and
        // footers.
        SpaceDecoration itemDecoration = new SpaceDecoration(GUtils.dip2px(8));//边距
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingStart(true);
        itemDecoration.setPaddingHeaderFooter(false);
        recyclerview.addItemDecoration(itemDecoration);
        // The adapter is prepared before getData(true), so it is in place before the first load
        // begins.
        mPresenter.initAdapter(getContext());
        mPresenter.getData(true);
    }

    @Override
    public void setAdapter(TitleCatalogueFAdapter adapter) {
        recyclerview.setAdapter(adapter);
        // Passes the current span count, 6, so the adapter can size each item's span against it.
        manager.setSpanSizeLookup(adapter.obtainGridSpanSizeLookUp(manager.getSpanCount()));
    }

    @Override
    public void setVResult(int resultCode, Intent data) {
        // Sets the result on the host activity; the caller receives it when that activity
        // finishes.
        mActivity.setResult(resultCode, data);
    }
    @Override
    public void setInfo(MuluEntity data) {
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.setInfo(data,mPresenter.isTest);
        }
    }
}
