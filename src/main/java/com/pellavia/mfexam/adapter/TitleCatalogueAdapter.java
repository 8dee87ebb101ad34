/*
 * Feeds a ViewPager the answer-card fragments in list order and labels each tab from TITLES at the
 * same position. The caller's list must put the single-choice page first for the labels to match.
 */
package com.pellavia.mfexam.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pellavia.mfexam.view.TitleCatalogueFragment;

import java.util.List;

/**
 * The answer card's two pages: single-choice, then multiple-choice questions.
 */
public class TitleCatalogueAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"单选", "多选"};

    private List<TitleCatalogueFragment> fragments;

    public TitleCatalogueAdapter(FragmentManager fm, List<TitleCatalogueFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position past the two labels, such as a third fragment, gets an empty title instead
        // of an index error.
        return position < TITLES.length ? TITLES[position] : "";
    }
}
