/*
 * Pairs the rename screen with its presenter. updata takes no arguments, so the name comes from
 * getNickName and the outcome goes back as an Intent through setResult.
 */
package com.pellavia.mfexam.contract;

import android.content.Intent;

import com.pellavia.mfexam.base.BaseView;

public class UpdataNameContract {
    public interface View extends BaseView {
        String getNickName();

        void setResult(Intent intent);
    }

    public interface Presenter {
        void updata();
    }
}
