/*
 * Pairs the question catalogue screen with its presenter. The presenter builds a
 * TitleCatalogueAdapter from a Context and a FragmentManager. The view shows progress, an empty
 * page, countdown text that hideTime can remove, two label flags and a confirmation dialog.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.pellavia.mfexam.adapter.TitleCatalogueAdapter;
import com.pellavia.mfexam.base.BaseView;
import com.pellavia.mfexam.weight.NoticeDialog;

public class TitleCatalogueContract {
    public interface View extends BaseView {
        //设置适配器
        void setAdapter(TitleCatalogueAdapter adapter);

        // 加载进度条
        void showProgressLoding();

        // 隐藏进度条
        void hideProgressLoding();

        // 展示空页面
        void showEmpty();

        // 设置倒计时文本
        void setDaojiShi(String data);

        //设置标签信息
        void setInfo(boolean isTest, boolean isError);

        //隐藏计时器
        void hideTime();

        /**
         * Returns the NoticeDialog it shows, so the caller can keep a reference to it after the
         * call.
         */
        NoticeDialog showDialog(String text, String left, String right, android.view.View.OnClickListener leftListener, android.view.View.OnClickListener rightLinstener);
    }

    public interface Presenter {
        // 初始化适配器
        void initAdapter(Context context, FragmentManager fragmentManager);

    }
}
