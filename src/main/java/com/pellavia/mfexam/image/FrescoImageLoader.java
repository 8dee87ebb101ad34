/*
 * ImageLoader that puts images into Fresco views. The interface method only sets a URI on a
 * SimpleDraweeView and throws on an empty link. The SimpleDraweeView overload builds a Drawee
 * controller with autoplaying animations and only prints a stack trace for an empty link.
 * FRESCOSCHEME lists the URI prefixes Fresco accepts for local sources.
 */
package com.pellavia.mfexam.image;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gutils.image.ImageLoader;

import java.io.IOException;

/**
 * Fresco加载网络图片
 */
public class FrescoImageLoader implements ImageLoader {
    @Deprecated
    @Override
    public void dispalyImage(String imageLink, ImageView imageView) {
       // An empty or null link fails fast with a NullPointerException.
       if(TextUtils.isEmpty(imageLink)){
           throw new NullPointerException("图片地址是空的");
       }
        // Any other kind of ImageView is left unchanged.
        if(imageView instanceof SimpleDraweeView) {
            imageView.setImageURI(Uri.parse(imageLink));
        }
    }

    public void dispalyImage(String imageLink, SimpleDraweeView imageView) {
        if(!TextUtils.isEmpty(imageLink)){
            final Uri uri = Uri.parse(imageLink);

            // Autoplay starts animated images such as GIFs as soon as they load.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build();
            imageView.setController(controller);
        }else{
            try {
                throw new IOException("图片地址是空的");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fresco支持的图片加载路径
     */
    public static class FRESCOSCHEME {
        //        ContentProvider
        public static final String CONTENT_PROVIDER = "content://";
        //        本地文件
        public static final String LOCAL_FILE = "file://";
        //        res文件
        public static final String RES_RESOURCES = "res://";
        //        Assets文件
        public static final String ASSETS_RESOURCES = "asset://";
    }
}
