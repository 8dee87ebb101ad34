// Stand-in for the com.gutils library: the image loading interface the app implements.
package com.gutils.image;

import android.widget.ImageView;

public interface ImageLoader {
    void dispalyImage(String url, ImageView view);
}
