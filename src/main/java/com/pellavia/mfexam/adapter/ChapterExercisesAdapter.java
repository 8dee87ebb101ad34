/*
 * Feeds a two-level expandable list of MineErrorEntity groups and MineErrorChildEntity children to
 * BaseExpandableAdapter. getItemViewType tags a child as 1 and anything else as 2. getItemView
 * turns tag 1 into a ChapterExercisesTwoViewHolder and tag 2 into a ChapterExercisesOneViewHolder,
 * passing each the isOl flag and the current ListClick. A holder receives the listener only when
 * it is built, so call setListClick before the list first renders.
 */
package com.pellavia.mfexam.adapter;

import com.pellavia.mfexam.entity.MineErrorChildEntity;
import com.pellavia.mfexam.entity.MineErrorEntity;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

import java.util.ArrayList;
import java.util.List;

public class ChapterExercisesAdapter extends BaseExpandableAdapter {

	/**
	 * Handed to every holder; when true, each holder shows icon_video in imageView2.
	 */
	private boolean isOl = false;
    
    private ListClick mListClick;
    

    public ChapterExercisesAdapter() {
        super(new ArrayList<>());
    }
    
    public ChapterExercisesAdapter(boolean isOl) {
        super(new ArrayList<>());
        this.isOl= isOl;
    }

    /**
     * Notifies only when something was actually removed, so clearing an empty list causes no
     * redraw.
     */
    public void clear() {
        if (mDataList != null && !mDataList.isEmpty()) {
            mDataList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * A null data list makes List.addAll throw. An empty list still triggers a full redraw.
     */
    public void addAll(List<MineErrorEntity> data) {
        if (mDataList != null) {
            mDataList.addAll(data);
            notifyDataSetChanged();
        }
    }
    
    public Object getItem(int position) {
    	return mDataList.get(position);
    }

	public ListClick getListClick() {
		return mListClick;
	}

	public void setListClick(ListClick mListClick) {
		this.mListClick = mListClick;
	}

	@Override
    public AbstractAdapterItem<Object> getItemView(Object type) {
        AbstractExpandableAdapterItem abstractAdapterItem;
        switch ((int) type) {
            case 1:
                abstractAdapterItem = new ChapterExercisesTwoViewHolder(isOl, mListClick);
                break;
            case 2:
                abstractAdapterItem = new ChapterExercisesOneViewHolder(isOl, mListClick);
                break;
            default:
                abstractAdapterItem = new ChapterExercisesTwoViewHolder(isOl, mListClick);
                break;
        }
        return abstractAdapterItem;
    }

    @Override
    public Object getItemViewType(Object t) {
        if (t instanceof MineErrorChildEntity) {
            return 1;
        }
        return 2;
    }
    
    
}
