/*
 * Acts as an expandable group row for the expandable list library, holding its child rows in
 * badge. getChildItemList hands out that list itself rather than a copy, so changes to badge
 * change the shown children. The expanded flag lives in mExpanded and starts false.
 */
package com.pellavia.mfexam.entity;

import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MineErrorEntity implements Serializable, ExpandableListItem {
    private static final long serialVersionUID = 1L;

    public String id;
    public String bookid;
    public String catname;
    public String startTimer;
    public String buid;
    public String num;
    public String alreadycount;
    public String pcatid;
    public String use;
    public String pid;
    public String outlay;
    public String url;
    public String correct = "0";
    public List<MineErrorChildEntity> badge = new ArrayList<>();
    /**
     * Private, unlike every other field, so it changes only through setExpanded.
     */
    private boolean mExpanded = false;

    @Override
    public List<?> getChildItemList() {
        return badge;
    }

    @Override
    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }
}
