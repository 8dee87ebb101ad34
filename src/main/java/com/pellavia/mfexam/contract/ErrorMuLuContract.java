/*
 * Catalogue screen backed by a TitleCatalogueFAdapter, which the presenter builds from a Context
 * and the view receives through setAdapter.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.adapter.TitleCatalogueFAdapter;
import com.pellavia.mfexam.base.BaseView;

public class ErrorMuLuContract {
    public interface View extends BaseView {
        void setAdapter(TitleCatalogueFAdapter titleCatalogueFAdapter);
    }

    public interface Presenter {
        void initAdapter(Context mContext);
    }
}
