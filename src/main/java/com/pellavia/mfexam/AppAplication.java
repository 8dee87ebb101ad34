package com.pellavia.mfexam;

import android.app.Application;
import android.os.Environment;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.gutils.GUtils;

import java.io.File;

/**
 * Starts the utility library (which also tracks the activities) and the image loader before any
 * screen opens.
 */
public class AppAplication extends Application {

    /**
     * Folder the question-bank zip is downloaded to; ends in "/".
     */
    public static String SD_ZIP_PATH;

    @Override
    public void onCreate() {
        super.onCreate();
        // The utility library starts before the image loader, and both start before any activity
        // is created.
        GUtils.init(this);
        Fresco.initialize(this);
        // The folder sits under shared external storage, and the path keeps its trailing slash so
        // file names can be appended directly.
        SD_ZIP_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/mfst/zip/";
        // This returns false without throwing if the folder exists or cannot be made, for example
        // before storage permission is granted.
        new File(SD_ZIP_PATH).mkdirs();
    }
}
