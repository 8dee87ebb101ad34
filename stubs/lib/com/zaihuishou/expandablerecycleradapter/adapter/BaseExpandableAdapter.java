// Stand-in for com.zaihuishou:expandablerecycleradapter (not served by any registry): a RecyclerView adapter over a flat list of groups and their shown children.
package com.zaihuishou.expandablerecycleradapter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseExpandableAdapter extends RecyclerView.Adapter<BaseExpandableAdapter.ItemViewHolder> {

    /** The rows on screen: groups, each followed by its children while it is expanded. */
    protected List<Object> mDataList;

    /** The type keys from getItemViewType(Object), indexed by the int view type. */
    private final List<Object> mTypeKeys = new ArrayList<>();

    public BaseExpandableAdapter(List<Object> data) {
        mDataList = data;
    }

    /** Makes the row view for a type key. */
    public abstract AbstractAdapterItem<Object> getItemView(Object type);

    /** The type key of a model. */
    public abstract Object getItemViewType(Object model);

    /**
     * Inserts the group's children right after it, or removes them; returns the new expanded
     * state.
     */
    public boolean expandOrCollapse(ExpandableListItem group) {
        int index = indexOf(mDataList, group);
        if (index < 0) {
            return group.isExpanded();
        }
        List<?> children = group.getChildItemList() == null ? new ArrayList<>() : group.getChildItemList();
        if (group.isExpanded()) {
            int next = index + 1;
            while (next < mDataList.size() && indexOf(children, mDataList.get(next)) >= 0) {
                mDataList.remove(next);
            }
        } else {
            mDataList.addAll(index + 1, children);
        }
        group.setExpanded(!group.isExpanded());
        notifyDataSetChanged();
        return group.isExpanded();
    }

    private static int indexOf(List<?> list, Object object) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == object) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object key = getItemViewType(mDataList.get(position));
        int type = mTypeKeys.indexOf(key);
        if (type < 0) {
            mTypeKeys.add(key);
            type = mTypeKeys.size() - 1;
        }
        return type;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractAdapterItem<Object> item = getItemView(mTypeKeys.get(viewType));
        View root = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutResId(), parent, false);
        if (item instanceof AbstractExpandableAdapterItem) {
            ((AbstractExpandableAdapterItem) item).setAdapter(this);
        }
        item.onBindViews(root);
        item.onSetViews();
        return new ItemViewHolder(root, item);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.item.onUpdateViews(mDataList.get(position), position);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final AbstractAdapterItem<Object> item;

        ItemViewHolder(View itemView, AbstractAdapterItem<Object> item) {
            super(itemView);
            this.item = item;
        }
    }
}
