// Stand-in for com.zzhoujay.richtext 2.x (not served by any registry): told about each image of a text, so it can set the image's size.
package com.zzhoujay.richtext.callback;

import com.zzhoujay.richtext.ImageHolder;

public interface ImageFixCallback {
    /** The image is loaded; width and height are its own size in px. */
    void onImageReady(ImageHolder holder, int width, int height);

    /** The image could not be loaded or decoded. */
    void onFailure(ImageHolder holder, Exception e);
}
