/*
 * Shows a book list in a pull-to-refresh recycler with a loading page overlay, while
 * SelectBooksPresenter fetches the books and supplies the adapter. initView wires both
 * pull-to-refresh and the loading page's reload to getBooks. It also pulls the spinner animation
 * out of the loading page and asks the presenter to build the adapter. initData makes the first
 * getBooks call. The presenter then reports back through setAdapter, showLoading, hideLoading and
 * showEmpty, which switch the overlay's status and start or stop the spinner.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.SelectBooksContract;
import com.pellavia.mfexam.presenter.SelectBooksPresenter;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.www.mfst.jijin.R;

/**
 * 选择书籍
 */
public class SelectBooksActivity extends BaseActivity<SelectBooksPresenter> implements SelectBooksContract.View {
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.book_load)
    LoadingLayout book_load;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    /**
     * Stays null until initView takes it from the spinner image, so showLoading and the other
     * state methods change nothing if they are called earlier.
     */
    private AnimationDrawable animationDrawable = null;
    private LoadingLayout loadingLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_select;
    }

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            // Only back_img is bound to this handler, so no other id reaches the switch.
            case R.id.back_img:
                this.killMyself();
                break;
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new SelectBooksPresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("书籍选择");
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setRefreshingColorResources(R.color.light_blue);
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getBooks();
            }
        });
        loadingLayout = book_load.setLoadingPage(R.layout.define_loading_page);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.getBooks();
            }
        });

        // The spinner lives inside the loading page, so it is looked up on loadingLayout. The cast
        // below throws if the spinner drawable is not an AnimationDrawable.
        ImageView anim_imageView = (ImageView) loadingLayout.findViewById(R.id.animation_iv);
        anim_imageView.setImageResource(R.drawable.spinner);
        animationDrawable = ((AnimationDrawable) anim_imageView.getDrawable());
        mPresenter.initAdapter(getContext());
    }

    @Override
    public void initData() {
        mPresenter.getBooks();
    }

    @Override
    public void showLoading() {
        if (animationDrawable != null) {
            animationDrawable.start();
            book_load.setStatus(4);
        }
    }

    @Override
    public void hideLoading() {
        // Only acts while the spinner is running. After hideLoading has stopped it, a following
        // showEmpty does nothing and the status stays at 0, and the reverse also holds.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            book_load.setStatus(0);
        }
    }

    @Override
    public void showMessage(String message) {
        GUtils.showShort(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setAdapter(SelectBooksPresenter.SelectBooksAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void showEmpty() {
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            book_load.setStatus(1);
        }
    }
}
