/*
 * Rich-text image callback that sizes each loaded image. Static images get fixed sizes with
 * auto-fix off, GIFs are auto-fit and autoplayed, and failed loads fall back to a 24 dp square.
 */
package com.pellavia.mfexam.image;

import com.gutils.GUtils;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.callback.SimpleImageFixCallback;

public class FixImage extends SimpleImageFixCallback {
    @Override
    public void onImageReady(ImageHolder holder, int width, int height) {
        GUtils.Log("onImageReady", "width:" + width + "height:" + height);
        if (holder.getImageType() != ImageHolder.ImageType.GIF) {
            holder.setAutoFix(false);
            // Reported sizes are passed through GUtils.dip2px before being set.
            holder.setHeight(GUtils.dip2px(height));
            holder.setWidth(GUtils.dip2px(width));
        } else {
            holder.setAutoFix(true);
            holder.setAutoPlay(true);
        }
        // The base callback runs last, after the holder has been adjusted.
        super.onImageReady(holder, width, height);
    }

    @Override
    public void onFailure(ImageHolder holder, Exception e) {
        holder.setHeight(GUtils.dip2px(24.0F));
        holder.setWidth(GUtils.dip2px(24.0F));
        super.onFailure(holder, e);
    }
}
