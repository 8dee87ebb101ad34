/*
 * The presenter's commit gets its text from the view through getEditText.
 */
package com.pellavia.mfexam.contract;

import com.pellavia.mfexam.base.BaseView;

public class FeedbackContract {
    public interface View extends BaseView {
        String getEditText();
    }

    public interface Presenter {
        void commit();
    }
}
