// Stand-in for com.zzhoujay.richtext 2.x (not served by any registry): an ImageFixCallback that changes nothing.
package com.zzhoujay.richtext.callback;

import com.zzhoujay.richtext.ImageHolder;

public class SimpleImageFixCallback implements ImageFixCallback {

    @Override
    public void onImageReady(ImageHolder holder, int width, int height) {
    }

    @Override
    public void onFailure(ImageHolder holder, Exception e) {
    }
}
