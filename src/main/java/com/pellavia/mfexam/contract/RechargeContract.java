/*
 * Declares an empty view and presenter pair, whose view still inherits every BaseView call.
 */
package com.pellavia.mfexam.contract;

import com.pellavia.mfexam.base.BaseView;

public class RechargeContract {
    public interface View extends BaseView {

    }

    public interface Presenter {

    }
}
