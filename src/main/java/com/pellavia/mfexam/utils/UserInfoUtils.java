/*
 * Stores one user as JSON under a single key in the "user.sp" shared-preferences file, using Gson
 * to convert a UserEntity in both directions. The single instance opens the file on the first
 * getInstance call. Login status is worked out by reading the entry back, and clear empties the
 * whole file.
 */
package com.pellavia.mfexam.utils;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.gutils.GUtils;
import com.pellavia.mfexam.entity.UserEntity;

public class UserInfoUtils {

    private static UserInfoUtils utils;

    private UserInfoUtils() {
        //打开sp文件
        preferences = GUtils.getSharedPreference("user.sp");
    }

    /**
     * The first call builds the instance and opens the preferences file; later calls return that
     * same object.
     */
    public static UserInfoUtils getInstance() {
        if (utils == null)
            utils = new UserInfoUtils();
        return utils;
    }

    private static SharedPreferences preferences;

    public void saveUserInfo(UserEntity entity) {
        if (entity != null) {
            String userInfo = "";
            try {
                Gson gson = new Gson();
                userInfo = gson.toJson(entity);
                // commit() writes synchronously; a null entity skips all of this and leaves the
                // stored value as it was.
                preferences.edit().putString("userinfo_key", userInfo).commit();
                GUtils.Log("保存用户信息成功--" + userInfo);
            } catch (Exception e) {
                GUtils.Log(e.getMessage());
            }
        }
    }

    //获取用户登录状态
    public boolean getUserLoginStatus() {
        return readUserInfo() != null;
    }

    //读取用户信息
    public UserEntity readUserInfo() {
        UserEntity entity = null;
        try {
            Gson gson = new Gson();
            String userInfo = preferences.getString("userinfo_key", null);
            // A missing key passes null to Gson, which returns null; malformed JSON throws, is
            // logged, and also ends with null.
            entity = gson.fromJson(userInfo, UserEntity.class);
            GUtils.Log("读取用户信息成功--" + userInfo);
        } catch (Exception e) {
            GUtils.Log(e.getMessage());
        }
        return entity;
    }

    //退出登录
    public void clear() {
        // Removes every key in the file, not only "userinfo_key", so getUserLoginStatus becomes
        // false.
        preferences.edit().clear().commit();
    }
}
