// Stand-in for com.zzhoujay.richtext 2.x (not served by any registry): the options of one HTML text, shown by into(TextView).
package com.zzhoujay.richtext;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.ImageFixCallback;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RichTextConfig {

    private final String html;
    private boolean autoFix = true;
    private boolean clickable;
    private ImageFixCallback fix;
    private WeakReference<TextView> target = new WeakReference<>(null);
    private final Map<String, Drawable> images = new HashMap<>();
    private final Set<String> asked = new HashSet<>();
    private volatile boolean cancelled;

    private final Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            Drawable image = images.get(source);
            if (image == null) {
                // Takes no room until the image is loaded.
                image = new ColorDrawable(Color.TRANSPARENT);
                if (!cancelled && asked.add(source)) {
                    load(source);
                }
            }
            return image;
        }
    };

    RichTextConfig(String html) {
        this.html = html;
    }

    /** Ties this text to tag, for RichText.clear(tag). */
    public RichTextConfig bind(Object tag) {
        RichText.bind(tag, this);
        return this;
    }

    /** Whether images wider than the text are shrunk to its width. */
    public RichTextConfig autoFix(boolean autoFix) {
        this.autoFix = autoFix;
        return this;
    }

    /** Whether links in the text open when tapped. */
    public RichTextConfig clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public RichTextConfig fix(ImageFixCallback fix) {
        this.fix = fix;
        return this;
    }

    public void into(TextView textView) {
        target = new WeakReference<>(textView);
        RichText.SHOWN.put(textView, this);
        if (clickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        show(textView);
    }

    void cancel() {
        cancelled = true;
        images.clear();
    }

    @SuppressWarnings("deprecation")
    private void show(TextView textView) {
        textView.setText(Html.fromHtml(html == null ? "" : html, imageGetter, null));
    }

    private void load(final String source) {
        RichText.LOADER.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                boolean gif = false;
                Exception error = null;
                try {
                    byte[] bytes = RichText.read(source);
                    gif = bytes.length > 3 && bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F';
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap == null) {
                        error = new IOException("Not an image: " + source);
                    }
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap loaded = bitmap;
                final boolean isGif = gif;
                final Exception failure = error;
                RichText.MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        showImage(source, loaded, isGif, failure);
                    }
                });
            }
        });
    }

    private void showImage(String source, Bitmap bitmap, boolean gif, Exception failure) {
        TextView textView = target.get();
        if (cancelled || textView == null) {
            return;
        }
        ImageHolder holder = new ImageHolder(source, gif ? ImageHolder.ImageType.GIF : ImageHolder.ImageType.BITMAP, autoFix);
        Drawable image;
        if (failure == null) {
            if (fix != null) {
                fix.onImageReady(holder, bitmap.getWidth(), bitmap.getHeight());
            }
            image = new BitmapDrawable(textView.getResources(), bitmap);
            if (holder.width <= 0) {
                holder.width = bitmap.getWidth();
            }
            if (holder.height <= 0) {
                holder.height = bitmap.getHeight();
            }
        } else {
            if (fix != null) {
                fix.onFailure(holder, failure);
            }
            // A grey box of the size the callback gave (none if it gave none) marks the lost image.
            image = new ColorDrawable(Color.LTGRAY);
        }
        int room = textView.getWidth() - textView.getTotalPaddingLeft() - textView.getTotalPaddingRight();
        if (holder.autoFix && room > 0 && holder.width > room) {
            holder.height = holder.height * room / holder.width;
            holder.width = room;
        }
        image.setBounds(0, 0, holder.width, holder.height);
        images.put(source, image);
        if (RichText.SHOWN.get(textView) == this) {
            show(textView);
        }
    }
}
