/*
 * Main screen: the presenter loads data, builds three adapters from a Context and checks for
 * updates. The view shows guide data, download progress and dialogs.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.adapter.StartAdapter;
import com.pellavia.mfexam.base.BaseView;
import com.pellavia.mfexam.entity.DBZipEntity;
import com.pellavia.mfexam.entity.StartEntity;
import com.pellavia.mfexam.entity.UpdataEntity;
import com.pellavia.mfexam.presenter.MainPresenter;
import com.pellavia.mfexam.progress.CallBack;

public class MainContract {
    public interface View extends BaseView {
        void setData(StartEntity.GuideEntity guideEntity, boolean isShow);

        /**
         * openDownService is overloaded: this form takes a DBZipEntity, and the next one takes an
         * UpdataEntity.
         */
        void openDownService(DBZipEntity dbZipEntity);

        void onProgress(int progress);

        void openDownService(UpdataEntity updataEntity);

        void onRefresh();

        /**
         * All three adapters arrive together in one call.
         */
        void setAdapter(StartAdapter startAdapter, MainPresenter.MainMenuAdapter mainMenuAdapter, MainPresenter.HistoryBookAdapter historyBookAdapter);

        void setBookName(String bookName);

        void showOrDownDialog(CallBack dialogBack);

        void showUpDataDialog(UpdataEntity updataEntity, CallBack callBack);
    }

    public interface Presenter {
        void startWeb(Context mContext);

        void getData();

        void initAdapter(Context mContext);

        void upData();
    }
}
