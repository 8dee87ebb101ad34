/*
 * Pairs a catalogue page with its presenter. The view gets a TitleCatalogueFAdapter and a
 * MuluEntity holding the item list and counters. setVResult passes a result code and an Intent
 * back through the view.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;
import android.content.Intent;

import com.pellavia.mfexam.adapter.TitleCatalogueFAdapter;
import com.pellavia.mfexam.base.BaseView;
import com.pellavia.mfexam.entity.MuluEntity;

public class TitleCatalogueFContract {
    public interface View extends BaseView {
        //        设置适配器
        void setAdapter(TitleCatalogueFAdapter adapter);

        //        设置信息
        void setInfo(MuluEntity muluEntity);

        // 设置返回结果
        void setVResult(int result, Intent data);
    }

    public interface Presenter {
        // 初始化适配器
        void initAdapter(Context context);
    }
}
