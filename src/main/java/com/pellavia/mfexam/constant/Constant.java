/*
 * Shared constants: file and database names, bundle and preference keys, times in milliseconds,
 * page sizes, share links, login field names, and paired icon and label arrays for two menus.
 */
package com.pellavia.mfexam.constant;

import com.pellavia.www.mfst.jijin.R;

/**
 * Integer值的范围:-2147483648~2147483647
 * Long值的范围:-9223372036854775808~9223372036854775807
 */
public class Constant {

    public static final String ZIP_NAME = "actionStart.zip";

    /**
     * Two database names are kept apart here: NET_DB_NAME and the separate DB_NAME below.
     */
    public static final String NET_DB_NAME = "mfst.db";

    public static final String DB_NAME = "mfstStart.db";

    public static final int DB_VERSION = 1;

    /**
     * Milliseconds: 5 * 1000 = 5000, that is five seconds.
     */
    public static final long START_TIME = 5 * 1000;

    public static final String ID_KEY = "id";

    public static final String STRING_KEY = "string";

    public static final String LONG_KEY = "LONG_KEY";

    public static final String INT_KEY = "int";

    public static final String DATA_KEY = "data_key";

    public static final String CID_KEY = "cid_key";

    public static final String QID_KEY = "qid_key";

    /**
     * Key strings are plain literals. Any two keys used in the same Bundle or preferences file
     * must stay distinct.
     */
    public static final String ISERROR_KEY = "ISERROR_KEY";

    public static final String INDEX_KEY = "INDEX_KEY";

    public static final String IS_EXAMINATION_LOOK_KEY = "IS_EXAMINATION_LOOK_KEY";

    public static final String ISRESULT_KEY = "ISRESULT_KEY";

    public static final String COUPONDATA_KEY = "COUPONDATA_KEY";

    public static final String BOOLEAN_KEY = "boolean";

    public static final String ISUPDATA_KEY = "ISUPDATA";
    /**
     * 时间格式
     */
    public static final String YEAR_DATEFORMAT = "yyyy-MM-dd HH:mm:ss";

    public static final String USERINFO_KEY = "userinfo_key";

    /**
     * 退出时间
     */
    public static final long BACK_APP_TIME = 2 * 1000;

    /**
     * 一页数据数量
     */
    public static final int PAGESIZE = 10;

    /**
     * 以下东西需要笔记
     */
    public static final int TITLECATALOGUE_KET = 68;

    /**
     * 分享链接
     */
    public static final String SHARE_URL = "http://app.example/index.php";

    /**
     * 分享字数限制
     */
    public static final int MAX_SHARE_TEXT_LENGTH = 20;

    /**
     * 关于我们
     */
    public static final String ABOUT_URL = "http://app.example/index.php?c=exam_v3&m=About_us";

    /**
     * 科目id
     */
    public static final int SUBJECT_PAGESIZE      = 3;
    public static final String SUBJECTID          = "118";

    public static class LoginParameter {
        /**
         * Keys of profile fields returned by third-party logins, grouped by prefix.
         */
        public static final String WEIXINUID       = "unionid";

        public static final String WEIXINNICKNAME  = "nickname";

        public static final String WEIXINSEX       = "sex";

        public static final String WEIXINICONURL   = "headimgurl";

        public static final String QQUID           = "uid";

        public static final String QQNICKNAME      = "screen_name";

        public static final String QQICONURL       = "profile_image_url";

        /**
         * Same string as QQUID. The two are told apart only by the code that reads them.
         */
        public static final String SINAUID       = "uid";

        public static final String SINANICKNAME    = "userName";
    }

    public static class TimeValue {
        /**
         * Milliseconds, three seconds.
         */
        public static final int VIEWPAGE_PLAYDELAY = 3000;
    }

    public static class MenuResources {
        /**
         * ICONS and ICONNAME are parallel arrays: index i gives the icon and label of the same
         * entry. Both hold six items and must stay in matching order.
         */
        public static final int[]    ICONS    = {R.drawable.tab_zhangjie, R.drawable.tab_moni, R.drawable.tab_biji, R.drawable.tab_error
                , R.drawable.tab_collection, R.drawable.tab_huoyue};

        public static final String[] ICONNAME = {"章节练习","模拟考试","我的笔记","我的错题", "试题收藏", "在线教学"};
    }

    public static class PersonalMenuResources {
        /**
         * Parallel to ICONNAMES, which holds string resource ids rather than text. Both have eight
         * entries, and index 7 pairs loginout with item8.
         */
        public static final int[] ICONS     = {R.drawable.order_info, R.drawable.examinee, R.drawable.ic_account
                , R.drawable.quanyi, R.drawable.fankui, R.drawable.guanyuwo,
                R.drawable.banben, R.drawable.loginout};

        public static final int[] ICONNAMES = {R.string.item1, R.string.item2, R.string.item3
                ,R.string.item4, R.string.item5, R.string.item6,
                R.string.item7, R.string.item8};
    }
}
