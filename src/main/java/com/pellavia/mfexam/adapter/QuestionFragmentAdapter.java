/*
 * ViewPager adapter over a list of SubjectDetailsFragment pages. It stores the caller's list
 * reference as is, so both sides share one list. updata swaps in a new fragment for a question
 * only where the current one has no data, then refreshes. getItemPosition makes the pager drop and
 * rebuild its pages on each refresh, so the swap shows.
 */
package com.pellavia.mfexam.adapter;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.gutils.GUtils;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.view.SubjectDetailsFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({ "InflateParams" }) public class QuestionFragmentAdapter extends FragmentStatePagerAdapter {

    private List<SubjectDetailsFragment> fragments = new ArrayList<>();

    public QuestionFragmentAdapter(FragmentManager fm,List<SubjectDetailsFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void updata(int position, QuestionEntity entity) {
        try {
            if (entity != null && fragments.get(position).getData() == null) {
                fragments.set(position, SubjectDetailsFragment.getInstance(entity));
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            GUtils.Log("adapter", e.getMessage());
            try {
                fragments.set(position, SubjectDetailsFragment.getInstance(entity));
                notifyDataSetChanged();
            } catch (Exception e1) {
                GUtils.Log("adapter", e.getMessage());
            }
        }
    }

    @Override public int getItemPosition(Object object) {
        // 直接返回POSITION_NONE，ViewPager会认为所有页面都已改变并重新创建
        return POSITION_NONE;
    }

    @Override public int getCount() {
        return fragments.size();
    }

    @Override public SubjectDetailsFragment getItem(int position) {
        return fragments.get(position);
    }
}
