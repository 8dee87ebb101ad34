/*
 * Connects the view fields of SubjectDetailsFragment to views in its layout and clears them again.
 * bind looks up each id under source, casts the found view to the field's declared type and
 * assigns it. unbind sets the same sixteen fields back to null, so the fragment holds no views
 * once it is unbound.
 */
package com.pellavia.mfexam.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.www.mfst.jijin.R;

/**
 * Implements ButterKnife's ViewBinder for any SubjectDetailsFragment subtype, so one binder serves
 * the fragment and its subclasses.
 */
public class SubjectDetailsFragment$$ViewBinder<T extends com.pellavia.mfexam.view.SubjectDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each find is followed at once by its cast, so the
    // pairs can be reordered but not split.
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from source, so
    // every one of these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.subject_tv, "field 'titleTv'");
    // castView converts to the target field's type and reports the same description on a type
    // mismatch, for example if subject_tv were not a TextView.
    target.titleTv = finder.castView(view, R.id.subject_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.right_key, "field 'rightKeyTv'");
    target.rightKeyTv = finder.castView(view, R.id.right_key, "field 'rightKeyTv'");
    view = finder.findRequiredView(source, R.id.current_tv, "field 'indexTv'");
    target.indexTv = finder.castView(view, R.id.current_tv, "field 'indexTv'");
    view = finder.findRequiredView(source, R.id.jiexi_liear, "field 'analysisGroupLL'");
    target.analysisGroupLL = finder.castView(view, R.id.jiexi_liear, "field 'analysisGroupLL'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.biji_linear, "field 'noteGroupLL'");
    target.noteGroupLL = finder.castView(view, R.id.biji_linear, "field 'noteGroupLL'");
    view = finder.findRequiredView(source, R.id.daan_linear, "field 'answerGroupLL'");
    target.answerGroupLL = finder.castView(view, R.id.daan_linear, "field 'answerGroupLL'");
    view = finder.findRequiredView(source, R.id.biji_delete, "field 'deleteNoteTv'");
    target.deleteNoteTv = finder.castView(view, R.id.biji_delete, "field 'deleteNoteTv'");
    view = finder.findRequiredView(source, R.id.add_biji, "field 'addNoteTv'");
    target.addNoteTv = finder.castView(view, R.id.add_biji, "field 'addNoteTv'");
    view = finder.findRequiredView(source, R.id.label_tv, "field 'labelTv'");
    target.labelTv = finder.castView(view, R.id.label_tv, "field 'labelTv'");
    view = finder.findRequiredView(source, R.id.jiexi_content_tv, "field 'analysisContentTv'");
    target.analysisContentTv = finder.castView(view, R.id.jiexi_content_tv, "field 'analysisContentTv'");
    view = finder.findRequiredView(source, R.id.total_tv, "field 'countTv'");
    target.countTv = finder.castView(view, R.id.total_tv, "field 'countTv'");
    view = finder.findRequiredView(source, R.id.textjiexi, "field 'analysisTextTv'");
    target.analysisTextTv = finder.castView(view, R.id.textjiexi, "field 'analysisTextTv'");
    view = finder.findRequiredView(source, R.id.you_key, "field 'youKeyTv'");
    target.youKeyTv = finder.castView(view, R.id.you_key, "field 'youKeyTv'");
    view = finder.findRequiredView(source, R.id.biji_update, "field 'noteUpdateTv'");
    target.noteUpdateTv = finder.castView(view, R.id.biji_update, "field 'noteUpdateTv'");
    view = finder.findRequiredView(source, R.id.biji_content, "field 'noteContentTv'");
    target.noteContentTv = finder.castView(view, R.id.biji_content, "field 'noteContentTv'");
  }

  /**
   * Must clear exactly the fields bind assigned; a field added to bind but not here would keep its
   * view after unbind.
   */
  @Override
  public void unbind(T target) {
    // After this point every view field is null, which isShowNote in the fragment guards against.
    target.titleTv = null;
    target.rightKeyTv = null;
    target.indexTv = null;
    target.analysisGroupLL = null;
    target.recyclerview = null;
    target.noteGroupLL = null;
    target.answerGroupLL = null;
    target.deleteNoteTv = null;
    target.addNoteTv = null;
    target.labelTv = null;
    target.analysisContentTv = null;
    target.countTv = null;
    target.analysisTextTv = null;
    target.youKeyTv = null;
    target.noteUpdateTv = null;
    target.noteContentTv = null;
  }
}
