/*
 * Profile screen: the presenter's initData supplies a UserEntity through setUserInfo. Both save
 * methods on the view take no arguments.
 */
package com.pellavia.mfexam.contract;

import com.pellavia.mfexam.base.BaseView;
import com.pellavia.mfexam.entity.UserEntity;

public class PersonalDataContract {
    public interface View extends BaseView {
        void saveUserInfo();

        void setUserInfo(UserEntity entity);

        void saveUserTouXiang();
    }

    public interface Presenter {
        void initData();
    }
}
