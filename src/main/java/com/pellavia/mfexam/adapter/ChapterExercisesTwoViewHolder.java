/*
 * Renders one child row of the chapter list from a MineErrorChildEntity: an HTML name, done/total
 * text, two progress bars and a label showing correct. imageView2 forwards the child to
 * ListClick.clickedChild. Children do not expand, so onExpansionToggled does nothing and the row
 * has no click handler of its own.
 */
package com.pellavia.mfexam.adapter;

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
import com.zzhoujay.richtext.RichText;

public class ChapterExercisesTwoViewHolder extends AbstractExpandableAdapterItem {

    private boolean isOl = false;

    @Bind(R.id.progressBar2)
    ProgressBar bar2;
    @Bind(R.id.textView2)
    TextView textView2;
    @Bind(R.id.imageView2)
    ImageView imageView2;

    @Bind(R.id.book_name_tv2)
    TextView actionName;
    @Bind(R.id.progressBar1)
    ProgressBar bar;
    @Bind(R.id.tiao)
    TextView topLineTv;
    @Bind(R.id.textView1)
    TextView textView1;
    @Bind(R.id.tiao2)
    TextView bottomLineTv;

    MineErrorChildEntity two;

    private ListClick mListClick;

    public ChapterExercisesTwoViewHolder(boolean isOl, ListClick listClick) {
        this.mListClick = listClick;
        this.isOl = isOl;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.two_chapter_exercises_list_item2;
    }

    @Override
    public void onUpdateViews(Object model, int position) {
        super.onUpdateViews(model, position);
        onSetViews();
        two = (MineErrorChildEntity) model;
        if (two != null) {
            RichText.fromHtml(two.catname).into(actionName);
            textView1.setText(two.alreadycount + "/" + StringUtils.to(two.num));
            bar.setProgress(StringUtils.getBaiFenBi(StringUtils.to(two.alreadycount),
                    StringUtils.to(two.num)));
            // bar2 tracks correct against num, while bar tracks alreadycount against num.
            bar2.setProgress(StringUtils.getBaiFenBi(StringUtils.to(two.correct),
                    StringUtils.to(two.num)));
            textView2.setText("掌握：" + two.correct);
            // Only the last child hides its lower line; with count 4, that is the row whose index
            // is 3.
            if (two.index == two.count - 1) {
                bottomLineTv.setVisibility(View.GONE);
            }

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

    @Override
    public void onBindViews(View root) {
        ButterKnife.bind(this, root);
    }

    @Override
    public void onSetViews() {
        // Reset on every update because a recycled row may still have its lower line hidden from
        // an earlier last child.
        topLineTv.setVisibility(View.VISIBLE);
        bottomLineTv.setVisibility(View.VISIBLE);
        if (isOl) {
            imageView2.setImageResource(R.drawable.icon_video);
        }
    }

    @Override
    public void onExpansionToggled(boolean expanded) {

    }

}
