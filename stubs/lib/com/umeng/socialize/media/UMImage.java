// Stand-in for Umeng social share (not served by any registry): a shared picture (from a URL or path, a resource or a bitmap), not kept, as nothing is shared here.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
