/*
 * Builds and runs the personal center menu: initAdapter creates the list adapter, maps item clicks
 * to screens by each item's title string resource, fills the list from the menu resource arrays
 * and starts two server requests. Both requests report to one shared observer, which either stores
 * the live-teaching page address or, when the server's switch reads "1", inserts the first menu
 * entry at the top. The click handler reads that stored address later, so the two are linked only
 * through the liveUrl field. The adapter is created before the requests start, which the observer
 * relies on.
 */
package com.pellavia.mfexam.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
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
import com.pellavia.mfexam.contract.PersonalCenterContract;
import com.pellavia.mfexam.entity.TurnOffEntity;
import com.pellavia.mfexam.view.BuyedBooksActivity;
import com.pellavia.mfexam.view.CashAccountActivity;
import com.pellavia.mfexam.view.FeedbackActivity;
import com.pellavia.mfexam.view.HtmlActivity;
import com.pellavia.mfexam.view.SettingActivity;
import com.pellavia.mfexam.view.ShareActivity;
import com.pellavia.mfexam.view.StudyLodingActivity;
import com.pellavia.www.mfst.jijin.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class PersonalCenterPresenter extends BasePresenter<BaseModel, PersonalCenterContract.View> implements PersonalCenterContract.Presenter {
    private PersonalCenterAdapter adapter;

    public PersonalCenterPresenter(PersonalCenterContract.View rootView) {
        super(rootView);
    }

    /**
     * Stays null until the live-teaching response arrives; clicking that entry earlier passes null
     * to HtmlActivity.
     */
    private String liveUrl;
    /**
     * Shared by both requests, so onNext cannot tell which one answered; it branches on the
     * payload instead: a non-empty url is stored, and only without a url is TurnOff checked.
     */
    private Observer<WrapperRspEntity<TurnOffEntity>> observer = new Observer<WrapperRspEntity<TurnOffEntity>>() {
        @Override
        public void onCompleted() {
            // Runs when either request completes, so the loading indicator hides as soon as the
            // first of the two finishes.
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
        }

        @Override
        public void onNext(WrapperRspEntity<TurnOffEntity> entity) {
            if (!TextUtils.isEmpty(entity.getData().url)) {
                liveUrl = entity.getData().url;
            } else if (!TextUtils.isEmpty(entity.getData().TurnOff) && entity.getData().TurnOff.equals("1")) {
                // Index 0 of the resource arrays is inserted at position 0, so it appears above
                // every entry added in initAdapter.
                adapter.insert(new Item(Constant.PersonalMenuResources.ICONNAMES[0], Constant.PersonalMenuResources.ICONS[0]), 0);
            }
        }
    };

    @Override
    public void initAdapter(final Context mContext) {
        adapter = new PersonalCenterAdapter(mContext);
        mRootView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Dispatch keys on the item's title resource, not its position, so the insertion
                // at index 0 does not change which screen each row opens.
                Item item = adapter.getItem(position);
                switch (item.titleId) {
                    case R.string.item1:
                        mRootView.launchActivity(new Intent(
                                mContext, CashAccountActivity.class));
                        break;
                    case R.string.item2:
                        mRootView.launchActivity(new Intent(
                                mContext, StudyLodingActivity.class));
                        break;
                    case R.string.item3:
                        mRootView.launchActivity(new Intent(
                                mContext, BuyedBooksActivity.class));
                        break;
                    case R.string.item4:
                        // Uses liveUrl as last stored by the observer; the cast below requires the
                        // Context passed to initAdapter to be an Activity, otherwise it throws
                        // ClassCastException.
                        HtmlActivity.startActivity(mContext, liveUrl, "直播教学");
                        ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        break;
                    case R.string.item5:
                        mRootView.launchActivity(new Intent(
                                mContext, ShareActivity.class));
                        break;
                    case R.string.item6:
                        mRootView.launchActivity(new Intent(
                                mContext, FeedbackActivity.class));
                        break;
                    case R.string.item7:
                        HtmlActivity.startActivity(mContext, "http://exam.example/index.php?c=exam_v3&m=About_us", "关于我们");
                        ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        break;
                    case R.string.item8:
                        mRootView.launchActivity(new Intent(
                                mContext, SettingActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });
        // The first menu entry is only inserted once the server enables it
        List<Item> itemList = new ArrayList<>();
        // The bound is ICONS.length, so ICONNAMES must be at least as long; each kept item pairs
        // the name and icon at the same index.
        for (int i = 0; i < Constant.PersonalMenuResources.ICONS.length; i++) {
            if (Constant.PersonalMenuResources.ICONNAMES[i] != R.string.item1) {
                itemList.add(new Item(Constant.PersonalMenuResources.ICONNAMES[i], Constant.PersonalMenuResources.ICONS[i]));
            }
        }
        adapter.addAll(itemList);
        // One showLoading covers both requests; the observer's onCompleted or onError hides it.
        mRootView.showLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                .turnOff("exam_v3", "turnoff", "2"), observer));
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                .liveTeaching("exam_v3", "Live_teaching", Constant.SUBJECTID), observer));

    }

    public class PersonalCenterAdapter extends RecyclerArrayAdapter<Item> {

        public PersonalCenterAdapter(Context context) {
            super(context);
        }

        @Override
        public PersonalCenterViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new PersonalCenterViewHolder(parent);
        }

    }

    public class PersonalCenterViewHolder extends BaseViewHolder<PersonalCenterPresenter.Item> {

        @Bind(R.id.item)
        LinearLayout item;
        @Bind(R.id.item_tv)
        TextView text;
        @Bind(R.id.imageView)
        ImageView icon;

        public PersonalCenterViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_personal);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(PersonalCenterPresenter.Item data) {
            super.setData(data);
            text.setText(data.titleId);

            // Holders are reused, so the margin is set in both branches: the item5 row gets a 10dp
            // top gap and every other row is reset to 0, otherwise a recycled holder would keep
            // the gap.
            if (data.titleId == R.string.item5) {
                LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) item.getLayoutParams();
                layout.topMargin = GUtils.dip2px(10);
                item.setLayoutParams(layout);
            } else {
                LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) item.getLayoutParams();
                layout.topMargin = 0;
                item.setLayoutParams(layout);
            }

            icon.setImageResource(data.iconId);
        }
    }

    /**
     * A menu entry: a string resource for the title, which also selects the click target, and a
     * drawable resource for the icon.
     */
    public class Item {
        @StringRes
        public int titleId;

        @DrawableRes
        public int iconId;

        public Item(@Nullable @StringRes int titleId, @android.support.annotation.DrawableRes @Nullable int iconId) {
            this.titleId = titleId;
            this.iconId = iconId;
        }
    }
}
