/*
 * Acts as a leaf row for the expandable list library. It reports no child list and ignores
 * expansion, so the row always reads as collapsed. count starts at 2, index at 0 and correct at
 * "0"; the other strings start null.
 */
package com.pellavia.mfexam.entity;

import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;

import java.io.Serializable;
import java.util.List;

public class MineErrorChildEntity implements Serializable, ExpandableListItem {
    private static final long serialVersionUID = 1L;

    public String bookid;
    public String catname;
    public int count = 2;
    public String buid;
    public String num;
    public String id;
    public int index = 0;
    public String alreadycount;
    public String pcatid;
    public String catid;
    public String pid;
    public String use;
    public String outlay;
    public String url;
    public String correct = "0";

    @Override
    public List<?> getChildItemList() {
        // Returns null, not an empty list, so any caller iterating it must check first.
        return null;
    }

    @Override
    public boolean isExpanded() {
        return false;
    }

    @Override
    public void setExpanded(boolean b) {

    }
}
