/*
 * Shared instance that opens two private SQLite files in the app's files directory, one for
 * startup data and one for data fetched over the network.
 */
package com.pellavia.mfexam.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库操作单例
 */
public class DBManager {
    private static DBManager manager;
    private Context context;

    public DBManager(Context context) {
        this.context = context;
    }

    /**
     * The first caller's Context is kept for all later calls, and a Context passed afterwards is
     * ignored.
     */
    public synchronized static DBManager getInstance(Context context) {
        if (manager == null) {
            manager = new DBManager(context);
        }
        return manager;
    }

    /**
     * 应用开始数据库
     */
    public SQLiteDatabase getWritableDatabase() {
        // openOrCreateDatabase creates the file if it does not exist yet.
        return context.openOrCreateDatabase(context.getFileStreamPath("mfstStart.db").getAbsolutePath(), Context.MODE_PRIVATE, null);
    }

    /**
     * 网络获取的数据库
     */
    public SQLiteDatabase getNetWritableDatabase() {
        return context.openOrCreateDatabase(context.getFileStreamPath("mfst.db").getAbsolutePath(), Context.MODE_PRIVATE, null);
    }

}
