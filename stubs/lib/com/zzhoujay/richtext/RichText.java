// Stand-in for com.zzhoujay.richtext 2.x (not served by any registry): HTML into a TextView through android.text.Html, with images loaded off the main thread.
package com.zzhoujay.richtext;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class RichText {

    private static File cacheDir;
    /** The texts bound to each tag, for clear(tag). */
    private static final Map<Object, List<RichTextConfig>> BOUND = new WeakHashMap<>();
    /** The text each TextView shows now, so a late image does not overwrite a newer text. */
    static final Map<TextView, RichTextConfig> SHOWN = new WeakHashMap<>();
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final ExecutorService LOADER = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "richtext-image");
            thread.setDaemon(true);
            return thread;
        }
    });

    public static RichTextConfig fromHtml(String html) {
        return new RichTextConfig(html);
    }

    /** Downloaded images are kept in a folder under dir. */
    public static void initCacheDir(File dir) {
        cacheDir = new File(dir, "richtext");
        cacheDir.mkdirs();
    }

    /** Stops the image loads of the texts bound to tag and lets their images go. */
    public static void clear(Object tag) {
        List<RichTextConfig> configs = BOUND.remove(tag);
        if (configs != null) {
            for (RichTextConfig config : configs) {
                config.cancel();
            }
        }
    }

    static void bind(Object tag, RichTextConfig config) {
        List<RichTextConfig> configs = BOUND.get(tag);
        if (configs == null) {
            configs = new ArrayList<>();
            BOUND.put(tag, configs);
        }
        configs.add(config);
    }

    /** The bytes of an http(s) URL (through the cache folder when set) or of a local file. */
    static byte[] read(String source) throws IOException {
        boolean remote = source.startsWith("http://") || source.startsWith("https://");
        File cached = remote && cacheDir != null ? new File(cacheDir, md5(source)) : null;
        if (cached != null && cached.isFile()) {
            return readAll(new FileInputStream(cached));
        }
        byte[] bytes = readAll(remote ? new URL(source).openStream()
                : new FileInputStream(source.startsWith("file://") ? source.substring(7) : source));
        if (cached != null) {
            FileOutputStream out = new FileOutputStream(cached);
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
        }
        return bytes;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static String md5(String text) {
        try {
            return new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))).toString(16);
        } catch (NoSuchAlgorithmException | IOException e) {
            return Integer.toHexString(text.hashCode());
        }
    }
}
