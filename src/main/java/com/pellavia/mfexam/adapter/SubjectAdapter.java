/*
 * Shows a list of SubjectEntity rows, each a number badge plus an HTML body rendered through
 * RichText. The adapter only creates holders. setData resets the row's colors, restyles them by
 * the selected state, then loads data.content into textView1.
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
import com.pellavia.mfexam.entity.SubjectEntity;
import com.pellavia.mfexam.image.FixImage;
import com.pellavia.www.mfst.jijin.R;
import com.zzhoujay.richtext.RichText;

public class SubjectAdapter extends RecyclerArrayAdapter<SubjectEntity> {
	public SubjectAdapter(Context context) {
		super(context);
	}

	@Override
	public SubjectViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		return new SubjectViewHolder(parent);
	}

	/**
	 * Binds one subject row: a numbered badge (numberTv) and a
	 * rich-text body.
	 */
	public class SubjectViewHolder extends BaseViewHolder<SubjectEntity> {

		@Bind(R.id.imageView1)
		TextView numberTv;

		@Bind(R.id.textView1)
		TextView textView1;

		public SubjectViewHolder(ViewGroup parent) {
			super(parent, R.layout.select_subject_item);
			// Must run after super inflates select_subject_item, because the bound fields are
			// looked up in itemView.
			ButterKnife.bind(this, itemView);
		}

		@Override
		public void setData(SubjectEntity data) {
			super.setData(data);

			// Holders are recycled, so the default unselected look is applied first; a selected
			// value outside 0 to 3 hits the empty default case and keeps this reset look.
			numberTv.setText(data.number+"");
			textView1.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
			numberTv.setBackgroundResource(R.drawable.question_unselect);
			numberTv.setTextColor(ContextCompat.getColor(getContext(), R.color.light_blue));

			switch (data.selected) {
			case 0:
				numberTv.setBackgroundResource(R.drawable.question_unselect);
				numberTv.setTextColor(ContextCompat.getColor(getContext(), R.color.light_blue));
				textView1.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
				break;
			// State 2 marks the row with the error badge and red body text.
			case 2:
				numberTv.setBackgroundResource(R.drawable.question_selecterror);
				numberTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
				textView1.setTextColor(ContextCompat.getColor(getContext(), R.color.red));

				break;
			// States 1 and 3 share one look: the selected badge with a white number and
			// question_selectcolor body text.
			case 1:
			case 3:
				numberTv.setBackgroundResource(R.drawable.question_select);
				numberTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
				textView1.setTextColor(ContextCompat.getColor(getContext(), R.color.question_selectcolor));
				break;

			default:
				break;
			}

			// Runs last and replaces textView1's text on each bind with the rendered data.content.
			RichText.fromHtml(data.content).bind(getContext()) // 绑定Context上下文
					.autoFix(false) // 关闭自动修复功能
					.fix(new FixImage()) // 配置自定义修复器
					.into(textView1); // 绑定TextView

		}

	}
}
