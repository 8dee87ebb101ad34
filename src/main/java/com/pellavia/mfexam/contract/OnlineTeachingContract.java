/*
 * Teaching screen: the presenter builds an expandable adapter from a Context for setAdapter. The
 * view shows progress and empty states.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.base.BaseView;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;

public class OnlineTeachingContract {
    public interface View extends BaseView {
        void hideProgressLoding();

        void showProgressLoding();

        void showEmpty();

        void setAdapter(BaseExpandableAdapter expandableAdapter);
    }

    public interface Presenter {
        void initAdapter(Context mContext);
    }
}
