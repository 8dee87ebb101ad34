/*
 * Turns a gallery pick result into a file path, taken straight from a file Uri or read from the
 * media store's data column.
 */
package com.pellavia.mfexam.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class ImageUtils {

    /**
     * 相册选图返回的图片文件路径，取不到为null
     */
    public static String selectImage(Context context, Intent data) {
        // The intent must not be null, because only its Uri is read.
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // A content Uri is looked up through the content resolver. A null cursor or an empty
        // result leaves the path null.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }
}
