/*
 * Lays out a question catalogue as numbered badges, one per TitleCatalogueEntity. A type fixed at
 * construction is reported as the view type of every position and is also read by the inner
 * holders. The holders color each badge by statustype and use the type to decide how numbertotal
 * is shown.
 */
package com.pellavia.mfexam.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.entity.TitleCatalogueEntity;
import com.pellavia.www.mfst.jijin.R;

/**
 * 题目目录adapter
 */
public class TitleCatalogueFAdapter extends RecyclerArrayAdapter<TitleCatalogueEntity> {

	/**
	 * Set once in the constructor. With 3 or 4, TitleCatalogueFViewHolder shows numbertotal as is;
	 * any other value shifts it up by one.
	 */
	private int type;

	public TitleCatalogueFAdapter(Context context, int type) {
		super(context);
		this.type = type;
	}

	@Override
	public int getViewType(int position) {
		return type;
	}

	@Override
	public BaseViewHolder<?> OnCreateViewHolder(ViewGroup parent, int viewType) {

		// Each branch builds a TitleCatalogueFViewHolder that inflates timu_item, so viewType does
		// not change the row layout.
		if (viewType == 1)
			return new TitleCatalogueFViewHolder(parent);
		else if (viewType == 3) {
			return new TitleCatalogueFViewHolder(parent);
		} else if (viewType == 4)
			return new TitleCatalogueFViewHolder(parent);
		else
			return new TitleCatalogueFViewHolder(parent);
	}

	public class TitleCatalogueFViewHolder extends BaseViewHolder<TitleCatalogueEntity> {

		@Bind(R.id.number_tv)
		TextView number_tv;

		public TitleCatalogueFViewHolder(ViewGroup parent) {
			// ButterKnife.bind needs itemView, which exists only after super has inflated
			// timu_item.
			super(parent, R.layout.timu_item);
			ButterKnife.bind(this, itemView);
		}

		@Override
		public void setData(TitleCatalogueEntity data) {
			super.setData(data);

			// Status 1 gets light blue text on timu_item_dot3, 2 the question_select badge, and 3
			// timu_item_dot2; any other value falls through to white text on timu_item_dot.
			switch (data.statustype) {
			case 1:
				number_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.light_blue));
				number_tv.setBackgroundResource(R.drawable.timu_item_dot3);
				break;
			case 2:
				number_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
				number_tv.setBackgroundResource(R.drawable.question_select);
				break;
			case 3:
				number_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
				number_tv.setBackgroundResource(R.drawable.timu_item_dot2);
				break;
			default:
				number_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
				number_tv.setBackgroundResource(R.drawable.timu_item_dot);
				break;
			}
			// Example: numbertotal 4 shows "4" when type is 3 or 4, but "5" for any other type.
			if (type == 3) {
				number_tv.setText(data.numbertotal + "");
			}else if(type == 4){
				number_tv.setText(data.numbertotal + "");
			} else {
				number_tv.setText((data.numbertotal + 1) + "");
			}

		}
	}

	/**
	 * Uses the same status styling as TitleCatalogueFViewHolder but inflates timu2_item. Only type
	 * 3 shows numbertotal unchanged, so with type 4 and numbertotal 4 this badge reads 5.
	 */
	public class TitleCatalogueF2ViewHolder extends BaseViewHolder<TitleCatalogueEntity> {

		@Bind(R.id.number_tv)
		TextView number_tv;

		public TitleCatalogueF2ViewHolder(ViewGroup parent) {
			super(parent, R.layout.timu2_item);
			ButterKnife.bind(this, itemView);
		}

		@Override
		public void setData(TitleCatalogueEntity data) {
			super.setData(data);

			switch (data.statustype) {
			case 1:
				number_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.light_blue));
				number_tv.setBackgroundResource(R.drawable.timu_item_dot3);
				break;
			case 2:
				number_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
				number_tv.setBackgroundResource(R.drawable.question_select);
				break;
			case 3:
				number_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
				number_tv.setBackgroundResource(R.drawable.timu_item_dot2);
				break;
			default:
				number_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
				number_tv.setBackgroundResource(R.drawable.timu_item_dot);
				break;
			}
			if (type == 3) {
				number_tv.setText(data.numbertotal + "");
			} else {
				number_tv.setText((data.numbertotal + 1) + "");
			}

		}
	}

}
