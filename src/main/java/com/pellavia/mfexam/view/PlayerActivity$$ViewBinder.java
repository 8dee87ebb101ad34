/*
 * Butter Knife view binder for PlayerActivity. bind looks up the required video player view in the
 * source, casts it and assigns it to the target's videoView field. unbind clears that field so the
 * activity no longer holds the view.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;

import com.pellavia.www.mfst.jijin.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class PlayerActivity$$ViewBinder<T extends PlayerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ganshi_videoview_vv, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.ganshi_videoview_vv, "field 'videoView'");
  }

  @Override
  public void unbind(T target) {
    target.videoView = null;
  }
}
