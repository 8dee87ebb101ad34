/*
 * Shows one MineErrorChildEntity as a row of an expandable list: its name, done and total counts,
 * a progress bar, and an image that reports the entity to a ListClick when tapped. The adapter
 * base gets the layout from getLayoutResId and calls onBindViews to bind the views with
 * ButterKnife. It then calls onUpdateViews for each model placed in the row. Per-row state lives
 * in the field two, which each update overwrites and the click listener reads.
 */
package com.pellavia.mfexam.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pellavia.mfexam.entity.MineErrorChildEntity;
import com.pellavia.mfexam.utils.StringUtils;
import com.pellavia.www.mfst.jijin.R;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

public class MineErrorTwoViewHolder extends AbstractExpandableAdapterItem {

    @Bind(R.id.imageView2)
    ImageView imageView2;
    @Bind(R.id.tiao2)
    TextView bottomLineTv;
    @Bind(R.id.progressBar1)
    ProgressBar bar;
    @Bind(R.id.book_name_tv2)
    TextView nameTv;
    @Bind(R.id.textView1)
    TextView totalTv;
    @Bind(R.id.textView11)
    TextView doneTv;
    @Bind(R.id.tiao)
    TextView topLineTv;
    MineErrorChildEntity two;
    private ListClick mListClick;
    private int type = 1;
    public MineErrorTwoViewHolder(int type,ListClick mListClick){
        this.mListClick = mListClick;
        this.type = type;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.two_chapter_exercises_list_item;
    }

    @Override
    public void onBindViews(View view) {
        ButterKnife.bind(this, view);
        // Only type 1 recolours doneTv; any other type keeps the layout's colour. This runs
        // once when the views are bound, not on every update.
        if (type == 1){
            doneTv.setTextColor(ContextCompat.getColor(view.getContext(),R.color.text_color_2));
        }
    }

    @Override
    public void onSetViews() {
        bottomLineTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
    }

    @Override
    public void onUpdateViews(Object model, int position) {
        super.onUpdateViews(model, position);
        // Resets the divider bottomLineTv to VISIBLE before the last-child check below. Otherwise a
        // row reused after being the last child would keep it GONE.
        this.onSetViews();

        two = (MineErrorChildEntity) model;
        if (two != null) {
            nameTv.setText(two.catname);
            doneTv.setText(two.alreadycount);
            totalTv.setText("/" + two.num);
            // StringUtils.to converts alreadycount and num, and StringUtils.getBaiFenBi turns the
            // pair into the bar's progress. The done text is alreadycount, and the total text is
            // "/" plus num, so a num of 20 shows "/20".
            bar.setProgress(StringUtils.getBaiFenBi(StringUtils.to(two.alreadycount), StringUtils.to(two.num)));
            // Only the last child hides the bottom divider. With count 3, the row at index 2 hides
            // it, and rows 0 and 1 keep it visible.
            if (two.index == two.count - 1) {
                bottomLineTv.setVisibility(View.GONE);
            }
            // Each update sets a new listener in place of the old one. The listener reads the
            // field two at click time, so it reports the entity this row was given most recently.
            // Without a ListClick the tap does nothing.
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListClick != null) {
                        mListClick.clickedChild(two);
                    }
                }
            });
        }
    }
}
