// Stand-in for com.zaihuishou:expandablerecycleradapter (not served by any registry): a list row that can open to show its children.
package com.zaihuishou.expandablerecycleradapter.model;

import java.util.List;

public interface ExpandableListItem {
    List<?> getChildItemList();

    boolean isExpanded();

    void setExpanded(boolean expanded);
}
