/*
 * Renders one group row of the error list from a MineErrorEntity: a plain-text name, the done
 * count, the total with a leading slash and one progress bar. imageView2 forwards the group to
 * ListClick.clickedGroup, and a tap anywhere else on the row toggles expansion. Each update ends
 * by replaying the expansion state, so the marker and lower line match the item now shown.
 */
package com.pellavia.mfexam.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pellavia.mfexam.entity.MineErrorEntity;
import com.pellavia.mfexam.utils.StringUtils;
import com.pellavia.www.mfst.jijin.R;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

public class MineErrorOneViewHolder extends AbstractExpandableAdapterItem {

	@Bind(R.id.book_name_tv2)
	TextView nameTv;
	@Bind(R.id.textView1)
	TextView totalTv;
	@Bind(R.id.textView11)
	TextView doneTv;
	@Bind(R.id.imageView1)
	ImageView imageView1;
	@Bind(R.id.tiao2)
	TextView bottomLineTv;
	@Bind(R.id.progressBar1)
	ProgressBar bar;
	@Bind(R.id.imageView2)
	ImageView imageView2;

	/**
	 * Only the value 1 changes anything here: it gives doneTv the text_color_2 color in
	 * onBindViews.
	 */
	private int type = 1;

	private int[] imageId = { R.drawable.jia, R.drawable.dot2, R.drawable.jian };

	MineErrorEntity one;

	private ListClick mListClick;

	public MineErrorOneViewHolder(int type, ListClick mListClick) {
		this.type = type;
		this.mListClick = mListClick;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.one_chapter_exercises_list_item;
	}

	@Override
	public void onUpdateViews(Object model, int position) {
		super.onUpdateViews(model, position);
		onSetViews();
		one = (MineErrorEntity) model;
		if (one != null) {
			nameTv.setText(one.catname);
			doneTv.setText(one.alreadycount);
			// For num 10, totalTv shows /10. The done and total counts sit in separate views, so
			// doneTv can be colored on its own.
			totalTv.setText("/" + one.num);
			bar.setProgress(StringUtils.getBaiFenBi(StringUtils.to(one.alreadycount),
					StringUtils.to(one.num)));
			
			imageView2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mListClick != null) {
						mListClick.clickedGroup(one);
					}
				}
			});
		}
		onExpansionToggled(getExpandableListItem().isExpanded());
	}

	@Override
	public void onBindViews(View root) {
		root.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				doExpandOrUnexpand();
			}
		});
		ButterKnife.bind(this, root);

		// Must follow ButterKnife.bind, because doneTv is null until then. The color is set once
		// per holder, not on every update.
		if (type == 1) {
			doneTv.setTextColor(ContextCompat.getColor(root.getContext(), R.color.text_color_2));
		}
	}

	@Override
	public void onSetViews() {

	}

	@Override
	public void onExpansionToggled(boolean expanded) {
		if (expanded) {
			bottomLineTv.setVisibility(View.VISIBLE);
			imageView1.setImageResource(imageId[2]);
		} else {
			if (one != null) {
				// A collapsed group with no children shows imageId[1] and one with children shows
				// imageId[0]. While one is still null, only the line is hidden.
				if (one.getChildItemList().isEmpty()) {
					imageView1.setImageResource(imageId[1]);
				} else {
					imageView1.setImageResource(imageId[0]);
				}
			}
			bottomLineTv.setVisibility(View.GONE);
		}
	}

}
