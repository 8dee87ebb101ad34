// Stand-in for com.jude:rollviewpager (not served by any registry): the page indicator that RollPagerView shows over its pages.
package com.jude.rollviewpager;

public interface HintView {
    /** The pager now holds count pages. */
    void setCount(int count);

    /** Page position is on screen. */
    void setCurrent(int position);
}
