/*
 * Pairs the settings screen with its presenter; the cache size and phone reach the view as
 * ready-made strings, and clearCache takes no arguments.
 */
package com.pellavia.mfexam.contract;

import com.pellavia.mfexam.base.BaseView;

public class SettingContract {
    public interface View extends BaseView {
        void setCache(String cacheSize);

        void setPhone(String phone);
    }

    public interface Presenter {
        void clearCache();
    }
}
