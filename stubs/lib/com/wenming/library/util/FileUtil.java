// Stand-in for com.wenming.library FileUtil (JitPack only, not served here): deletes a folder with all it holds.
package com.wenming.library.util;

import java.io.File;

public class FileUtil {

    /** Deletes dir and everything under it; returns whether it is gone. */
    public static boolean deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return dir.delete() || !dir.exists();
    }
}
