/*
 * Stores a day or night choice in shared preferences and applies it as the app-wide AppCompat
 * default night mode before an activity is first created.
 */
package com.pellavia.mfexam.base;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatDelegate;

import com.gutils.GUtils;

public abstract class BaseModeActivity<P extends BasePresenter> extends BaseActivity<P> {

    public final static int DAY_MODE = 0;

    public final static int NIGHT_MODE = 1;

    public final static String MODE_KEY = "mode_key";

    public final static String MODE_NAME = "NewsMode.sp";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only a fresh start applies the mode; a restored instance skips it. The call comes before
        // super.onCreate so the mode is set before the activity is built.
        if (null == savedInstanceState)
            ChangeMode();
        super.onCreate(savedInstanceState);
    }

    /**
     * Any stored value other than DAY_MODE selects night, not only NIGHT_MODE.
     */
    public static void ChangeMode() {
        if (getMode() == DAY_MODE) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
    }

    public static void setMode(int value) {
        SharedPreferences preferences = GUtils.getSharedPreference(MODE_NAME);
        // commit writes synchronously, so a getMode call right afterwards sees the new value.
        preferences.edit().putInt(MODE_KEY, value).commit();
    }

    public static int getMode() {
        // With nothing stored, the result is DAY_MODE.
        return GUtils.getSharedPreference(MODE_NAME).getInt(MODE_KEY, DAY_MODE);
    }
}
