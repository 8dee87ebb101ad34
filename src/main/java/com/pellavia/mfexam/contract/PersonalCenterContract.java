/*
 * Personal center screen: the presenter builds a PersonalCenterAdapter from a Context. The view
 * shows a UserEntity.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.base.BaseView;
import com.pellavia.mfexam.entity.UserEntity;
import com.pellavia.mfexam.presenter.PersonalCenterPresenter;

public class PersonalCenterContract {
    public interface View extends BaseView {
        void setUserInfo(UserEntity entity);

        void setAdapter(PersonalCenterPresenter.PersonalCenterAdapter personalCenterAadapter);
    }

    public interface Presenter {
        void initAdapter(Context mContext);
    }
}
