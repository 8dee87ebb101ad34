/*
 * Declares the calls between the question-detail screen and its presenter. The presenter sets up a
 * QuestionFragmentAdapter from a FragmentManager and then steers the view. It pages with
 * setCurrentItem and getCurrentItem, locks swiping and taps, updates the title, countdown,
 * favourite icon and bottom bar, and opens share, note, exam and confirmation dialogs. Dialog
 * answers come back through CallBack or CallBack2.
 */
package com.pellavia.mfexam.contract;

import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.pellavia.mfexam.adapter.QuestionFragmentAdapter;
import com.pellavia.mfexam.base.BaseView;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.progress.CallBack2;
import com.pellavia.mfexam.weight.NoticeDialog;
import com.torletor.ShareBean;

public class SubjectDetailsContract {
    public interface View extends BaseView {
        //设置适配器
        void setAdapter(QuestionFragmentAdapter adapter);

        /**
         * Called with the question type once an exam starts.
         */
        void setTop(int type);

        // 加载进度条
        void showProgressLoding();

        // 隐藏进度条
        void hideProgressLoding();

        // 展示空页面
        void showEmpty();

        // 设置倒计时
        void setDaojiShi(String data);

        //设置收藏
        void setShouChangImg(int id);

        // 设置题目
        void setTitle(String title);

        // 打开分享
        void openShare(ShareBean shareBean);

        // 设置当前展示条目
        void setCurrentItem(int position);

        //获取当前展示条目
        int getCurrentItem();

        // 设置底部标签
        void setBottom(boolean isA, boolean isB, boolean isC, boolean isD, boolean isCurrentSC);

        /**
         * The request code is what lets the returning result be matched to this launch.
         */
        void launchActivityForResult(Intent intent, int requestCode);

        //设置滑动
        void setScrollble(boolean canScrollable);

        //设置响应
        void setOnClick(boolean isOnTouch);

        /**
         * Returns the NoticeDialog it shows, so the caller keeps a reference; the overload below
         * takes only a CallBack2.
         */
        NoticeDialog showDialog(String text, String left, String right, android.view.View.OnClickListener l, android.view.View.OnClickListener l2);

        void showDialog(CallBack2 callBack);

        //添加笔记dialog
        void showBiJiDialog(String content, CallBack2 callBack);

        //交卷dialog
        void showExamDialog(CallBack callBack);
    }

    public interface Presenter {
        // 初始化适配器
        void initAdapter(FragmentManager fragmentManager);
    }
}
