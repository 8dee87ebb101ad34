/*
 * Uses the same grouping as the chapter adapter, with an int type instead of a boolean flag. Child
 * entities get tag 1 and a MineErrorTwoViewHolder. Everything else gets tag 2 and a
 * MineErrorOneViewHolder, and each holder is built with type and the ListClick set at that moment.
 */
package com.pellavia.mfexam.adapter;

import com.pellavia.mfexam.entity.MineErrorChildEntity;
import com.pellavia.mfexam.entity.MineErrorEntity;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

import java.util.ArrayList;
import java.util.List;

public class MineErrorAdapter extends BaseExpandableAdapter {

	/**
	 * The default of 2 is always replaced by the constructor, and the value is passed unchanged to
	 * every holder.
	 */
	private int type = 2;

	private ListClick mListClick;

	public MineErrorAdapter(int type) {
		super(new ArrayList<>());
		this.type = type;
	}

	public void clear() {
		if (mDataList != null && !mDataList.isEmpty()) {
			mDataList.clear();
			notifyDataSetChanged();
		}
	}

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
		// Here the parameter type is the view tag and shadows the field, which is why the field is
		// read as this.type below.
		switch ((int) type) {
		case 1:
			abstractAdapterItem = new MineErrorTwoViewHolder(this.type, mListClick);
			break;
		case 2:
			abstractAdapterItem = new MineErrorOneViewHolder(this.type, mListClick);
			break;
		default:
			abstractAdapterItem = new MineErrorTwoViewHolder(this.type, mListClick);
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
