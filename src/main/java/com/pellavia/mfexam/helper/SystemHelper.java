/*
 * Singleton that keeps exam session state in one SharedPreferences file. It holds ids, counts,
 * flags and a cached book. Each setter writes one key and commits synchronously, and each getter
 * returns a fixed default when the key is absent: an empty string, 0, or true for the first-run
 * flag. The book is stored as a Gson JSON string and rebuilt on read. The model classes read the
 * stored ids to fill request parameters.
 */
package com.pellavia.mfexam.helper;

import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.gutils.GUtils;
import com.pellavia.mfexam.entity.BookEntity;

public class SystemHelper {

    private SystemHelper() {}

    private static SystemHelper helper = null;

    /**
     * Creates the instance on the first call, which also runs the preferences field initializer,
     * so GUtils must already be able to supply SharedPreferences at that point.
     */
    public static SystemHelper getInstance() {
        if (helper == null) {
            helper = new SystemHelper();
        }
        return helper;
    }

    private static final String SYSTEM_SP_NAME = "system.sp";
    /**
     * Initialized once per instance, so every accessor shares this preferences object.
     */
    private SharedPreferences sp = GUtils.getSharedPreference(SYSTEM_SP_NAME);

    /**
     * Key names as stored in the file; renaming one leaves data saved under the old name unread.
     */
    private static class SystemKey {
        static final String START_TIME_KEY="START_TIME_KEY";
        static final String TIMU_NUMBER_KEY="TIMU_NUMBER_KEY";
        static final String FIRST_JOIN_KEY="isfirst";
        static final String TYPE_KEY="type";
        static final String SUBJECT_KEY="subject";
        static final String BUID_KEY="buid";
        static final String CATID_KEY="catid";
        static final String QID_KEY="qid";
        static final String BOOKID_KEY = "bookid";
        static final String DB_VERSION_KEY = "db_version";
        static final String BOOK_KEY="book";
    }


    /**
     * 设置考试开始时间
     *
     * @param startTime 考试开始的时间
     */
    public void putExaminationStartTime(@Nullable String startTime) {
        // commit() writes to disk before returning, and passing null removes the key, so the
        // getter then returns an empty string.
        sp.edit().putString(SystemKey.START_TIME_KEY, startTime).commit();
    }

    /**
     * 获取考试开始时间
     *
     * @return {@link String} 考试开始时间
     */
    public String getExaminationStartTime() {
        return sp.getString(SystemKey.START_TIME_KEY, "");
    }

    /**
     * 设置考试试题数量
     *
     * @param size 试题数量
     */
    public void putSubjectCount(@Nullable int size) {
        sp.edit().putInt(SystemKey.TIMU_NUMBER_KEY, size).commit();
    }

    /**
     * 获取考试试题数量
     *
     * @return 考试试题数量
     */
    public int getSubjectCount() {
        return sp.getInt(SystemKey.TIMU_NUMBER_KEY, 0);
    }

    /***
     * 是否是第一次进入*/
    public boolean isFirstJoin() {
        // Defaults to true, so a fresh install reports a first entry until putFirstJoin(false) is
        // stored.
        return sp.getBoolean(SystemKey.FIRST_JOIN_KEY, true);
    }

    /**
     * 设置是否是第一次进入
     */
    public void putFirstJoin(@Nullable boolean isFirst) {
        sp.edit().putBoolean(SystemKey.FIRST_JOIN_KEY, isFirst).commit();
    }

    /**
     * 设置考试类型
     */
    public void putType(@Nullable String type) {
        sp.edit().putString(SystemKey.TYPE_KEY, type).commit();
    }

    /**
     * 获取考试类型
     */
    public String getType() {
        return sp.getString(SystemKey.TYPE_KEY, "");
    }

    /**
     * 设置科目id
     */
    public void putSubjectId(@Nullable String subjectId) {
        sp.edit().putString(SystemKey.SUBJECT_KEY, subjectId).commit();
    }

    /**
     * 获取科目id
     */
    public String getSubjectId() {
        return sp.getString(SystemKey.SUBJECT_KEY, "");
    }

    /**
     * 设置试卷分类id
     */
    public void putBuId(@Nullable String buid) {
        sp.edit().putString(SystemKey.BUID_KEY, buid).commit();
    }

    /**
     * 获取试卷分类id
     */
    public String getBuId() {
        return sp.getString(SystemKey.BUID_KEY, "");
    }

    /**
     * 设置题目分类id
     */
    public void putCatId(@Nullable String catId) {
        sp.edit().putString(SystemKey.CATID_KEY, catId).commit();
    }


    /**
     * 获取题目分类id
     */
    public String getCatId() {
        return sp.getString(SystemKey.CATID_KEY, "");
    }

    /**
     * 设置题目id
     */
    public void putQId(@Nullable String qId) {
        sp.edit().putString(SystemKey.QID_KEY, qId).commit();
    }

    /**
     * 获取题目id
     */
    public String getQId() {
        return sp.getString(SystemKey.QID_KEY, "");
    }

    /**
     * 设置书籍id
     */
    public void putBookId(@Nullable String bookId) {
        sp.edit().putString(SystemKey.BOOKID_KEY, bookId).commit();
    }

    /**
     * 获取书籍id
     */
    public String getBookId() {
        return sp.getString(SystemKey.BOOKID_KEY, "");
    }

    /**
     * 设置数据库版本
     */
    public void putDBVersion(@Nullable int versionCode) {
        sp.edit().putInt(SystemKey.DB_VERSION_KEY, versionCode).commit();
    }

    public int getDBVersion() {
        // Returns 0 when no version has been stored yet, such as on first launch.
        return sp.getInt(SystemKey.DB_VERSION_KEY,0);
    }

    /**
     * 保存书籍
     */
    public void putBook(@Nullable BookEntity entity){
        // A null entity is skipped and leaves any previously saved book in place; serialization
        // errors are logged, not thrown.
        try{
            if(entity!=null) {
                Gson gson=new Gson();
                String data=gson.toJson(entity);
                sp.edit().putString(SystemKey.BOOK_KEY, data).commit();
                GUtils.Log("保存书籍成功--" + data);
            }
        }catch (Exception ex){
            GUtils.Log(ex.getMessage());
        }
    }

    public BookEntity getBook(){
        BookEntity entity;
        try{
            Gson gson=new Gson();
            // With no saved book, data is null and Gson's fromJson returns null for null input, so
            // the method returns null instead of throwing.
            String data=sp.getString(SystemKey.BOOK_KEY, null);
            entity=gson.fromJson(data,BookEntity.class);
            GUtils.Log("读取书籍成功--" + data);
        }catch (Exception ex){
            entity=null;
            GUtils.Log(ex.getMessage());
        }
        return entity;
    }
}
