/*
 * Pairs the start screen with its presenter. The presenter builds a StartAdapter, fetches data
 * with getData and can delay finishing. The view shows a second count, loads or shows guide items,
 * and opens either the main or the login screen.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.adapter.StartAdapter;
import com.pellavia.mfexam.base.BaseView;
import com.pellavia.mfexam.entity.StartEntity;

import java.util.List;

public class StartContract {
    public interface View extends BaseView {
        void setAdapter(StartAdapter adapter);

        void setSecond(int second);

        void startMain();

        void startLogin();

        void setShowStart(boolean isShow);

        void loadAdv();

        /**
         * Takes the items in StartEntity's nested GuideEntity shape.
         */
        void showStart(List<StartEntity.GuideEntity> adv);
    }

    public interface Presenter {
        void initAdapter(Context context);

        void delayedFinsh(long time);

        void getData();
    }
}
