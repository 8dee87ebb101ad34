// Stand-in for the com.gutils library: app context helpers (prefs, toasts, logs, sizes, folders).
package com.gutils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.io.File;

/**
 * Static helpers over the application context. {@link #init(Context)} must run first (from the
 * Application's onCreate): it keeps the context, makes the two folders and starts activity
 * tracking for {@link GActivityManager}.
 */
public class GUtils {
    private static final String TAG = "GUtils";
    private static Context context;

    /** Folder for downloads (the APK), ending in a separator. */
    public static String CACHE_ROOT_PATH;
    /** Folder the camera writes pictures into, ending in a separator. */
    public static String IMAGE_SAVE_PATH;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        File cache = context.getExternalCacheDir();
        CACHE_ROOT_PATH = folder(cache != null ? cache : context.getCacheDir());
        File images = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        IMAGE_SAVE_PATH = folder(images != null ? images : new File(context.getFilesDir(), "images"));
        if (context instanceof Application) {
            GActivityManager.register((Application) context);
        }
    }

    private static String folder(File dir) {
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static SharedPreferences getSharedPreference(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void showShort(String msg) {
        if (msg != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showShort(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void Log(String msg) {
        Log(TAG, msg);
    }

    public static void Log(String tag, String msg) {
        Log.d(tag == null ? TAG : tag, String.valueOf(msg));
    }

    public static int dip2px(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getPackageName() {
        return context.getPackageName();
    }

    public static int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void closeInputMethod(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
