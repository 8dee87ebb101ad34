/*
 * Fills the sixteen view fields of a QuestionAdapter from the page view passed as source, and
 * clears them on unbind. For each field, bind finds the required view by id, casts it to the
 * field's declared type and assigns it. titleWv is a WebView, recyclerview is an EasyRecyclerView,
 * the three group fields are LinearLayouts, and the rest are TextViews. The target is the adapter
 * itself, so each bind overwrites the previous page's views in these fields. unbind sets the same
 * sixteen fields to null.
 */
package com.pellavia.mfexam.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.www.mfst.jijin.R;

public class QuestionAdapter$$ViewBinder<T extends QuestionAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // If the layout lacks any of these ids, bind fails at that lookup, and the error carries
        // the field name from the third argument. Fields assigned before the failing lookup stay
        // set.
        view = finder.findRequiredView(source, R.id.biji_update, "field 'noteUpdateTv'");
        target.noteUpdateTv = finder.castView(view, R.id.biji_update, "field 'noteUpdateTv'");
        view = finder.findRequiredView(source, R.id.current_tv, "field 'indexTv'");
        target.indexTv = finder.castView(view, R.id.current_tv, "field 'indexTv'");
        view = finder.findRequiredView(source, R.id.jiexi_liear, "field 'analysisGroupLL'");
        target.analysisGroupLL = finder.castView(view, R.id.jiexi_liear, "field 'analysisGroupLL'");
        // The view with id subject_tv in fragment_topic_detail must be a WebView to match the type
        // of titleWv. getView and setData call WebView methods on it.
        view = finder.findRequiredView(source, R.id.subject_tv, "field 'titleWv'");
        target.titleWv = finder.castView(view, R.id.subject_tv, "field 'titleWv'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.add_biji, "field 'addNoteTv'");
        target.addNoteTv = finder.castView(view, R.id.add_biji, "field 'addNoteTv'");
        view = finder.findRequiredView(source, R.id.jiexi_content_tv, "field 'analysisContentTv'");
        target.analysisContentTv = finder.castView(view, R.id.jiexi_content_tv, "field 'analysisContentTv'");
        view = finder.findRequiredView(source, R.id.right_key, "field 'rightKeyTv'");
        target.rightKeyTv = finder.castView(view, R.id.right_key, "field 'rightKeyTv'");
        view = finder.findRequiredView(source, R.id.daan_linear, "field 'answerGroupLL'");
        target.answerGroupLL = finder.castView(view, R.id.daan_linear, "field 'answerGroupLL'");
        view = finder.findRequiredView(source, R.id.biji_delete, "field 'deleteNoteTv'");
        target.deleteNoteTv = finder.castView(view, R.id.biji_delete, "field 'deleteNoteTv'");
        view = finder.findRequiredView(source, R.id.biji_content, "field 'noteContentTv'");
        target.noteContentTv = finder.castView(view, R.id.biji_content, "field 'noteContentTv'");
        view = finder.findRequiredView(source, R.id.biji_linear, "field 'noteGroupLL'");
        target.noteGroupLL = finder.castView(view, R.id.biji_linear, "field 'noteGroupLL'");
        view = finder.findRequiredView(source, R.id.total_tv, "field 'countTv'");
        target.countTv = finder.castView(view, R.id.total_tv, "field 'countTv'");
        view = finder.findRequiredView(source, R.id.you_key, "field 'youKeyTv'");
        target.youKeyTv = finder.castView(view, R.id.you_key, "field 'youKeyTv'");
        view = finder.findRequiredView(source, R.id.textjiexi, "field 'analysisTextTv'");
        target.analysisTextTv = finder.castView(view, R.id.textjiexi, "field 'analysisTextTv'");
        view = finder.findRequiredView(source, R.id.label_tv, "field 'labelTv'");
        target.labelTv = finder.castView(view, R.id.label_tv, "field 'labelTv'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, any use of these fields throws a NullPointerException until bind runs
        // again. That includes setData and the note UI methods.
        target.noteUpdateTv = null;
        target.indexTv = null;
        target.analysisGroupLL = null;
        target.titleWv = null;
        target.recyclerview = null;
        target.addNoteTv = null;
        target.analysisContentTv = null;
        target.rightKeyTv = null;
        target.answerGroupLL = null;
        target.deleteNoteTv = null;
        target.noteContentTv = null;
        target.noteGroupLL = null;
        target.countTv = null;
        target.youKeyTv = null;
        target.analysisTextTv = null;
        target.labelTv = null;
    }
}
