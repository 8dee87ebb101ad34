/*
 * Renders one group row of the chapter list from a MineErrorEntity. onBindViews binds the fields
 * and makes a tap on the row toggle expansion. onUpdateViews fills the name, the counts and two
 * progress bars, wires imageView2 to ListClick.clickedGroup, and then replays the current
 * expansion state. The model is kept in one, so clicks and later toggles act on the group last
 * shown.
 */
package com.pellavia.mfexam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pellavia.mfexam.entity.MineErrorEntity;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.utils.StringUtils;
import com.pellavia.www.mfst.jijin.R;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;
import com.zzhoujay.richtext.RichText;

public class ChapterExercisesOneViewHolder extends AbstractExpandableAdapterItem {

	private boolean isOl = false;

	@Bind(R.id.tiao2)
	TextView bottomLineTv;
	@Bind(R.id.imageView2)
	ImageView imageView2;
	@Bind(R.id.progressBar2)
	ProgressBar bar2;

	@Bind(R.id.book_name_tv2)
	TextView groupName;
	@Bind(R.id.imageView1)
	ImageView imageView1;
	@Bind(R.id.textView2)
	TextView textView2;
	@Bind(R.id.progressBar1)
	ProgressBar bar;
	@Bind(R.id.textView1)
	TextView textView1;

	/**
	 * Row markers: index 2 when expanded, 1 when collapsed with no children, 0 when collapsed with
	 * children.
	 */
	private int[] imageId = { R.drawable.jia, R.drawable.dot2, R.drawable.jian };

	MineErrorEntity one;

	private ListClick mListClick;

	public ChapterExercisesOneViewHolder(boolean isOl, ListClick mListClick) {
		this.mListClick = mListClick;
		this.isOl = isOl;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.one_chapter_exercises_list_item2;
	}

	@Override
	public void onUpdateViews(Object model, int position) {
		super.onUpdateViews(model, position);
		onSetViews();
		one = (MineErrorEntity) model;
		if (one != null) {
			// catname is parsed as HTML, so markup in a category name is rendered, not shown as
			// text.
			RichText.fromHtml(one.catname).into(groupName);
			textView1.setText(one.alreadycount + "/" + StringUtils.to(one.num));
			bar.setProgress(StringUtils.getBaiFenBi(StringUtils.to(one.alreadycount),
					StringUtils.to(one.num)));
			bar2.setProgress(StringUtils.getBaiFenBi(StringUtils.to(one.correct),
					StringUtils.to(one.num)));
			textView2.setText("掌握：" + one.correct);

			imageView2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mListClick != null) {
						mListClick.clickedGroup(one);
					}
				}
			});
		}
		// A recycled row still carries the marker and line of its previous item. Without this
		// replay, a newly shown group could display the wrong icon.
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
		// The fields stay null until this bind, and onUpdateViews reads them, so binding must come
		// before any update.
		ButterKnife.bind(this, root);
	}

	@Override
	public void onSetViews() {
		if (isOl) {
			imageView2.setImageResource(R.drawable.icon_video);
		}
	}

	@Override
	public void onExpansionToggled(boolean expanded) {
		if (expanded) {
			bottomLineTv.setVisibility(View.VISIBLE);
			imageView1.setImageResource(imageId[2]);
		} else {
			bottomLineTv.setVisibility(View.GONE);
			if (one != null) {
				// Every collapsed render, including the replay from onUpdateViews, records this
				// group's id through putBuId.
				SystemHelper.getInstance().putBuId(one.id);
				if (one.getChildItemList().isEmpty()) {
					imageView1.setImageResource(imageId[1]);
				} else {
					imageView1.setImageResource(imageId[0]);
				}
			}
		}
	}

}
