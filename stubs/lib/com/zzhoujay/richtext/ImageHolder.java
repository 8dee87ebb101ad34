// Stand-in for com.zzhoujay.richtext 2.x (not served by any registry): the size and options of one image in a text.
package com.zzhoujay.richtext;

public class ImageHolder {

    public enum ImageType {
        BITMAP, GIF
    }

    final String source;
    private final ImageType imageType;
    /** 0 keeps the image's own size. */
    int width;
    int height;
    /** Shrinks the image to the text's width when it is wider. */
    boolean autoFix;
    /** Kept for the callers; a TextView here shows the first frame of a GIF only. */
    boolean autoPlay;

    ImageHolder(String source, ImageType imageType, boolean autoFix) {
        this.source = source;
        this.imageType = imageType;
        this.autoFix = autoFix;
    }

    public ImageType getImageType() {
        return imageType;
    }

    public void setAutoFix(boolean autoFix) {
        this.autoFix = autoFix;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
