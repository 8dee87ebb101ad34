// Stand-in for com.zaihuishou:expandablerecycleradapter (not served by any registry): the view of a row that opens and closes its children.
package com.zaihuishou.expandablerecycleradapter.viewholder;

import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;
import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;

public abstract class AbstractExpandableAdapterItem extends AbstractAdapterItem<Object> {

    private BaseExpandableAdapter mAdapter;
    private ExpandableListItem mItem;

    /** Set by BaseExpandableAdapter when it makes the row. */
    public void setAdapter(BaseExpandableAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void onUpdateViews(Object model, int position) {
        mItem = model instanceof ExpandableListItem ? (ExpandableListItem) model : null;
    }

    public ExpandableListItem getExpandableListItem() {
        return mItem;
    }

    /** Shows the children after this row, or hides them if they are shown. */
    public void doExpandOrUnexpand() {
        if (mAdapter != null && mItem != null) {
            onExpansionToggled(mAdapter.expandOrCollapse(mItem));
        }
    }

    public abstract void onExpansionToggled(boolean expanded);
}
