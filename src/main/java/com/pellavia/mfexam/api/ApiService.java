/*
 * Declares the Retrofit endpoints of an exam backend, and all but one of them target the single
 * INDEX script under BASE_HOST. Each call picks its server action through two query parameters, c
 * and m, whose values come from MethodName. ParameterKey names the other request keys, though some
 * endpoints repeat those keys as string literals. UnifiedParameter fills an interceptor builder
 * with shared fields: uid and mobile once the user is logged in, plus book, platform and subject
 * ids. Most endpoints are form-encoded POSTs returning an rx Observable of WrapperRspEntity; a few
 * are GETs, one is multipart, and one downloads a file from any URL synchronously.
 */
package com.pellavia.mfexam.api;

import android.text.TextUtils;

import com.gutils.retrofit2.BasicParamsInterceptor;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.entity.ChapterExercisesEntity;
import com.pellavia.mfexam.entity.CodeEntity;
import com.pellavia.mfexam.entity.CollectionEntity;
import com.pellavia.mfexam.entity.CommodityEntity;
import com.pellavia.mfexam.entity.CouponDataEntity;
import com.pellavia.mfexam.entity.DBZipEntity;
import com.pellavia.mfexam.entity.ErrorEntity;
import com.pellavia.mfexam.entity.FreeTrialEntity;
import com.pellavia.mfexam.entity.MineErrorEntity;
import com.pellavia.mfexam.entity.MuluEntity;
import com.pellavia.mfexam.entity.NoteEntity;
import com.pellavia.mfexam.entity.PayEntity;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.entity.RankEntity;
import com.pellavia.mfexam.entity.RechargeEntity;
import com.pellavia.mfexam.entity.StartEntity;
import com.pellavia.mfexam.entity.TurnOffEntity;
import com.pellavia.mfexam.entity.UpdataEntity;
import com.pellavia.mfexam.entity.UserEntity;
import com.pellavia.mfexam.entity.VideoEntity;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.utils.UserInfoUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit builds the implementation from these annotations, and ApiHelper passes this interface
 * to create. The c and m arguments are plain String parameters, not values fixed in the
 * annotations, so nothing ties an endpoint to its MethodName value at compile time. A caller can
 * pass any action name, and the request is still sent to INDEX.
 */
public interface ApiService {
    /**
     * 根域名
     */
    String BASE_HOST = "https://exam-api.example/";

    /**
     * 根文件
     */
    String INDEX = "index.php";

    /**
     * 1.----------------------------请求参数---------------------------------
     */
    class ParameterKey {
        /**
         * 1.1.------------公共参数------------
         */
        public static final String CLIENT_KEY = "c";
        /**
         * The m query parameter carries the action name, which comes from MethodName. Every INDEX
         * endpoint declares it right after CLIENT_KEY, so both travel in the query string even on
         * POSTs whose other data goes in the form body.
         */
        public static final String METHODNAME_KEY = "m";
        /**
         * UnifiedParameter adds this book id key to the shared parameters. saveUserBook,
         * submitTestPaper, getCollections, searchQuestion, getMyNotes, updataNote, addNote,
         * userCollect, errorSurname and buyBooks also send it as an explicit form field.
         * errorReport, indexError and userExerciseLog spell it as the literal "bookid", so
         * renaming this constant does not change their fields.
         */
        public static final String BOOKID_KEY = "bookid";
        /**
         * UnifiedParameter sets the platform key to the fixed value "1", and no endpoint declares
         * it itself.
         */
        public static final String PLATFORM_KEY = "platform";
        /**
         * UnifiedParameter sends the subject id key with a fixed value. errorSurname, getNetBooks
         * and buyBooks also send it as a form field, and userExerciseLog uses the literal
         * "subjectid". On getNetBooks, the parameter named id is what fills this key.
         */
        public static final String SUBJECTID_KEY = "subjectid";

        /**
         * 1.2.------------账号参数------------
         */
        public static final String ACCOUNT_KEY = "name";
        /**
         * login, register and updataPwd use this password key. In updataPwd it carries the current
         * password, while the new one goes under the literal "new_password". forgetPassword sends
         * its password under NEW_PASSWORD_KEY instead, so it never fills this key.
         */
        public static final String PASSWORD_KEY = "password";
        /**
         * Only getCode sends the phone number under this key. register, quickLogin, forgetPassword
         * and the other account calls use MOBILE_KEY for the same kind of value, so the two keys
         * are not interchangeable.
         */
        public static final String PHONE_KEY = "phone";
        /**
         * register, quickLogin and forgetPassword use this verification code key. updataMobile
         * sends its code under the literal "code", which matches this value today but would not
         * follow a rename.
         */
        public static final String CODE_KEY = "code";

        /**
         * 1.3.------------本地参数------------
         */
        public static final String DBVERSION_KEY = "version";

        /**
         * 1.4.------------业务参数------------
         */
        //修改密码
        public static final String NEW_PASSWORD_KEY = "new_password";
        /**
         * buyVideo, exchangeHandle and getOrderInfo use this price key, and buyBooks uses the
         * literal "price". All of them pass the price as a String, so any number formatting is
         * left to the caller.
         */
        public static final String PRICE_KEY = "price";
        /**
         * This is the page index key. Most paged endpoints send it together with PAGESIZE_KEY.
         * accountDetail, userCoupon, IntegralMall and integralRecord send only the page and no
         * size.
         */
        public static final String PAGE_KEY = "page";
        /**
         * This is the page size key. searchQuestion declares its pageSize argument before its page
         * argument, the reverse of every other call that sends both. A caller copying argument
         * order from another endpoint would swap the two values: page 1 and size 20 would go out
         * as pagesize=1 and page=20.
         */
        public static final String PAGESIZE_KEY = "pagesize";
        /**
         * Only searchQuestion sends this key, and it carries the free-text query string.
         */
        public static final String SEARCH_KEY = "search";
        /**
         * What this generic id key carries depends on the endpoint. getDBZip fills it with a
         * parameter named bookID, and getChapterExercise fills it with one named lastID. The
         * remaining endpoints that use it pass a parameter simply named id.
         */
        public static final String ID_KEY = "id";
        /**
         * UnifiedParameter adds this mobile number key once the user is logged in. Several calls
         * also pass a mobile explicitly, such as register, saveUserBook, userMonye, accountDetail
         * and buyBooks. updataUserTouXiang sends it as a multipart part, and updataMobile sends
         * the replacement number under the literal "new_mobile".
         */
        public static final String MOBILE_KEY = "mobile";
        //题目练习+用户中心
        public static final String TYPE_KEY = "type";
        //直播
        public static final String SUBJECT_KEY = "subject";
        //优惠券
        public static final String BONUS_ID_KEY = "bonus_id";
        //用户信息
        public static final String NICKNAME_KEY = "nickName";
        /**
         * thirdLogin sends this sex key. updataUserInfo instead uses the literal "sex", just as it
         * uses the literal "nickName", which matches NICKNAME_KEY.
         */
        public static final String SEX_KEY = "sex";
        /**
         * Only thirdLogin sends this key. updataUserTouXiang sends its image as a multipart file
         * part instead.
         */
        public static final String IMGNAME_KEY = "imgname";
        /**
         * UnifiedParameter fills this user id key automatically after login, and
         * updataUserTouXiang also sends it as a multipart RequestBody part.
         */
        public static final String UID_KEY = "uid";
    }

    /**
     * 2.----------------------------统一操作方式---------------------------------
     * <p>
     * 统一添加公共参数（登录后附带用户uid和手机号）
     */
    class UnifiedParameter {
        /**
         * Builds the shared parameter map from the current login state and book selection. It
         * hands that map to both addParamsMap and addQueryParamsMap, then returns the result of
         * that chain. A logged-out user gets three keys: bookid, platform and subjectid. A
         * logged-in user also gets uid and mobile, set to empty strings when the record or value
         * is missing. For example, a stored user with uid "42" and no mobile yields uid=42 and
         * mobile="", plus the three fixed keys.
         */
        public static BasicParamsInterceptor.Builder addMyParam(BasicParamsInterceptor.Builder builder) {
            // A new map is made on each call, so the values reflect the state at the moment this
            // method runs.
            Map<String, String> paramsMap = new HashMap<>();
            // These empty defaults apply when the user is logged in but the stored record or one
            // of its fields is missing. The uid and mobile keys are then still sent, with empty
            // values.
            String user_id = "";
            String user_phone = "";
            // A logged-out user gets no uid or mobile keys at all, not even empty ones.
            if (UserInfoUtils.getInstance().getUserLoginStatus()) {
                UserEntity mUserEntity = UserInfoUtils.getInstance().readUserInfo();
                // A null record is tolerated here rather than dereferenced; the empty defaults are
                // then used.
                if (mUserEntity != null) {
                    // TextUtils.isEmpty treats null and "" alike, so neither one overwrites the
                    // empty default.
                    if (!TextUtils.isEmpty(mUserEntity.uid)) {
                        user_id = mUserEntity.uid;
                    }
                    if (!TextUtils.isEmpty(mUserEntity.mobile)) {
                        user_phone = mUserEntity.mobile;
                    }
                }
                // Both puts sit inside the login branch but outside the null check. That is why a
                // logged-in user without a readable record still sends empty uid and mobile
                // values.
                paramsMap.put(ParameterKey.UID_KEY, user_id);
                paramsMap.put(ParameterKey.MOBILE_KEY, user_phone);
            }
            // The book id is put as returned, with no emptiness check, unlike uid and mobile.
            String bookId = SystemHelper.getInstance().getBookId();
            paramsMap.put(ParameterKey.BOOKID_KEY, bookId);
            // The platform and subject ids are constants written here, not read from any setting,
            // so every map built by this method carries the same two values.
            paramsMap.put(ParameterKey.PLATFORM_KEY, "1");
            paramsMap.put(ParameterKey.SUBJECTID_KEY, "118");
            // The same map instance is passed to both builder methods, so each shared key is
            // registered through both.
            return builder.addParamsMap(paramsMap).addQueryParamsMap(paramsMap);
        }
    }

    /**
     * 3.----------------------------请求方法名---------------------------------
     */
    class MethodName {

        /**
         * 启动页面加载
         */
        public static final String START_V2 = "lead";
        /**
         * This is the value for the c query parameter. CLIENTV2 and CLIENTV3 hold the same
         * "exam_v3" string, so any of the three produces identical requests. Editing one does not
         * update the other two.
         */
        public static final String CLIENT = "exam_v3";
        /**
         * This action name, like every value in this class, reaches the server only when a caller
         * passes it as the m argument. No endpoint method fixes its own action.
         */
        public static final String GET_DB_ZIP = "getZip";
        public static final String GETBOOKSNAME = "getBooksName";
        /**
         * 登录处理
         */
        public static final String LOGIN = "login";
        /**
         * 第三方登录
         */
        public static final String CLIENTV2 = "exam_v3";
        /**
         * The _V2 and _V3 suffixes on constant names are not part of the values sent.
         * THIRDLOGIN_V2 sends exactly "userNewThridLogin", and a server-side rename must be
         * matched character for character here.
         */
        public static final String THIRDLOGIN_V2 = "userNewThridLogin";
        /**
         * 注册
         */
        public static final String CLIENTV3 = "exam_v3";
        /**
         * This duplicates CLIENT's value "exam_v3", so it selects the same client as the other two
         * constants.
         */
        public static final String REGISTER = "register";
        /**
         * 章节目录
         */
        public static final String TITLECTALOGUE_V3 = "titleCtalogue";
        /**
         * 改变头像
         */
        public static final String LOADFACE = "loadFace";
        /**
         * 用户未被使用的试卷
         */
        public static final String TESTUNUSEV2 = "testunuse";
        /**
         * 提交试卷
         */
        public static final String SUBMITTESTPAPER = "submitTestPaper";
        /**
         * 所有列表数据(列表数据，试卷，模拟，单选，多选...)(类型分页)
         */
        public static final String CHAPTEREXERCISE_V3 = "chapterExercise";
        /**
         * 更新笔记
         */
        public static final String UPDATENOTE_V3 = "updateNote";
        /**
         * 每日一练
         */
        public static final String GAIN_KEEPINGRECORDS_V3 = "gain_KeepingRecords";
        /**
         * 题目纠错
         */
        public static final String ERRORREPORT_V3 = "errorReport";
        /**
         * 增加笔记
         */
        public static final String ADDNOTE_V3 = "addNote";
        /**
         * 获取某句一条题，查询某句话，查询笔记(题目查询，查询笔记等都用这个接口)
         */
        public static final String GETQUESTIONSDETAIL_V3 = "getQuestionsDetail";
        /**
         * 获取做题记录
         */
        public static final String INDEXERROR_V3 = "indexError";
        /**
         * 获取做题记录
         */
        public static final String EXAMINATION_V3 = "examination";
        /**
         * 微课的接口
         */
        public static final String VEDIOLIST_V3 = "vedioList";
        /**
         * 购买微课的接口
         */
        public static final String BUGVEDIO_V3 = "bugVedio";

        /**
         * The value is the plural "searchQuestions", while the endpoint method is named
         * searchQuestion. Match on the string value, not on the method name.
         */
        public static final String SEARCH_Q_V2 = "searchQuestions";
        /**
         * 直播列表
         */
        public static final String LIVE_TEACHING_V2 = "Live_teaching";

        /**
         * The short value "sj" is sent as is. The makeSj endpoint sends sjid, starttime, endtime,
         * shijian and fenshu as form fields alongside whatever action the caller chooses.
         */
        public static final String SJ = "sj";//生成试卷

        /**
         * 兑换商品
         */
        public static final String EXCHANGEHANDLE = "exchangeHandle";
        //删除笔记
        public static final String DELETENOTE_V2 = "deleteNote";
        //意见反馈
        public static final String FEEDBACK = "feedback";

        /**
         * 我的笔记
         */

        public static final String MYNOTE_V2 = "mynote";
        //获取用户金额
        public static final String USERMONYE = "userMonye";
        //修改昵称、性别
        public static final String UPDATEUSERINFO = "updateUser";
        //修改绑定的手机号
        public static final String UDPATEMOBILE = "udpateMobile";

        /**
         * 智能入学评测的计划表
         */
        public static final String SCHEDULE_V2 = "schedule";

        /**
         * This short form "delsj" is sent verbatim and differs from SJ only by its prefix, so the
         * two are easy to confuse when passing m.
         */
        public static final String DELSJ = "delsj";//删除试卷

        //正确题的收藏和取消
        public static final String USERCOLLECT_V2 = "userCollect";

        /**
         * 忘记密码
         */
        public static final String FORGETPASSWORD = "forgetpassword";
        //快捷登录
        public static final String QUICKLOGIN = "quickLogin";

        //获取支付订单信息
        public static final String GETORDERINFO = "getOrderInfo";
        //易错题
        public static final String ERRORSURNAME = "errorSurname";
        //查看个人题目
        public static final String INDEXERRORDETAIL = "indexErrorDetail";
        //练习记录
        public static final String KEEPINGRECORDS_V2 = "KeepingRecords";
        //练习类型选择列表
        public static final String QUESTIONSPRACTISE_V2 = "questionsPractise";
        //免费试用
        public static final String FREETRIAL_V2 = "Freetrial";
        //用户优惠券
        public static final String USERCOUPON = "userCoupon";

        //删除收藏
        public static final String DELUSERCOLLECT_V2 = "deluserCollect";

        //金币商城
        public static final String INTEGRALMALL = "IntegralMall";

        //金币记录
        public static final String INTEGRALRECORD = "integralRecord";

        /**
         * 保存用户的科目ID
         */
        public static final String SAVE_USER_BOOK_V2 = "keepUserBook";

        /**
         * The password-change action is spelled in camel case as "updatePassword". The server
         * compares the exact string, so casing matters.
         */
        public static final String UPDATEPASSWORD = "updatePassword";
        /**
         * The value "updateVersion" carries no suffix even though the constant name ends in _V2.
         */
        public static final String UPDATEVERSION_V2 = "updateVersion";

        //获取用户选定的课程
        public static final String USER_BOOK_V2 = "userbook";

        /**
         * This action name "startExam" is a plain camel-case string. No endpoint method is bound
         * to it; a caller must pass it explicitly as m.
         */
        public static final String STARTEXAM = "startExam";

        //获取课程目录
        public static final String SELECTSUBJECT_V2 = "selectSubject";

        /**
         * The value is all lower case "turnoff", while others such as KEEPINGRECORDS_V2 and
         * FREETRIAL_V2 start with a capital letter. The casing of a constant's name says nothing
         * about the casing of its value.
         */
        public static final String TURNOFF = "turnoff";

        /**
         * The value "accountDetail" has the same spelling as the accountDetail endpoint method.
         * The link between them exists only by name, since that method takes m as an argument.
         */
        public static final String ACCOUNTDETAIL = "accountDetail";
        /**
         * The constant's name and its value differ: the server receives only "peizhi", never
         * anything resembling BOOKID.
         */
        public static final String BOOKID_V2 = "peizhi";
        /**
         * This value "buyBooks" shares its spelling with the buyBooks endpoint, which sends
         * mobile, subjectid, bookid, bonus_id and price as form fields.
         */
        public static final String BUYBOOKS_V2 = "buyBooks";
        /**
         * The constant is called GETCODE, but the value sent is "verificationCode". Searching
         * server logs for "getCode" would not find these requests.
         */
        public static final String GETCODE = "verificationCode";
        /**
         * This holds the same "lead" string as START_V2. Either constant selects the same action,
         * and editing one leaves the other unchanged.
         */
        public static final String LEAD_V2 = "lead";
        /**
         * The value "ranking" is sent as is. The getRanks endpoint is a GET, so c and m and the
         * shared query parameters are the whole request.
         */
        public static final String RANKING_V2 = "ranking";
        /**
         * This value "userExerciseLog" matches the endpoint of the same name, which sends
         * subjectid and bookid as literal field names rather than through ParameterKey.
         */
        public static final String USEREXERCISELOG = "userExerciseLog";
        /**
         * USERCOLLECT_V2 holds "userCollect" and this constant holds "userMyCollect". The two
         * differ only in the middle word, so check which one a call passes.
         */
        public static final String USERMYCOLLECT = "userMyCollect";

    }

    //1.版本信息
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<UpdataEntity>> updataApp(@Query(ParameterKey.CLIENT_KEY) String c,
                                                         @Query(ParameterKey.METHODNAME_KEY) String m,
                                                         @Field("type") String type,
                                                         @Field("version") String version
    );

    //2.启动页
    @GET(INDEX)
    Observable<WrapperRspEntity<StartEntity>> getHomeLead(@Query(ParameterKey.CLIENT_KEY) String c, @Query(ParameterKey.METHODNAME_KEY) String m
    );

    //2.启动
    @GET(INDEX)
    Observable<WrapperRspEntity<StartEntity>> start(@Query(ParameterKey.CLIENT_KEY) String c
            , @Query(ParameterKey.METHODNAME_KEY) String m
    );

    //3.获取题库ID
    @GET(INDEX)
    Observable<WrapperRspEntity<String>> getBookId(@Query(ParameterKey.CLIENT_KEY) String c
            , @Query(ParameterKey.METHODNAME_KEY) String m
    );

    //4.免费试用
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<FreeTrialEntity>> freeTrial(
            @Query(ParameterKey.CLIENT_KEY) String c,
            @Query(ParameterKey.METHODNAME_KEY) String m,
            @Field(ParameterKey.TYPE_KEY) String type

    );

    // 按动态地址同步下载文件
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String url);

    //5.通过手机号获取验证码
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<CodeEntity>> getCode(
            @Query(ParameterKey.CLIENT_KEY) String c,
            @Query(ParameterKey.METHODNAME_KEY) String m,
            @Field(ParameterKey.PHONE_KEY) String phone
    );

    //6.使用账号和密码登录
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<UserEntity>> login(
            @Query(ParameterKey.CLIENT_KEY) String c,
            @Query(ParameterKey.METHODNAME_KEY) String m,
            @Field(ParameterKey.ACCOUNT_KEY) String name,
            @Field(ParameterKey.PASSWORD_KEY) String password
    );

    //7.第三方登录
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<UserEntity>> thirdLogin(
            @Query(ParameterKey.CLIENT_KEY) String c,
            @Query(ParameterKey.METHODNAME_KEY) String m,
            @Field(ParameterKey.NICKNAME_KEY) String nickName,
            @Field("thirduid") String thirduid,
            @Field(ParameterKey.SEX_KEY) String sex,
            @Field(ParameterKey.IMGNAME_KEY) String imgname
    );

    //8.注册
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<String>> register(
            @Query(ParameterKey.CLIENT_KEY) String c,
            @Query(ParameterKey.METHODNAME_KEY) String m,
            @Field(ParameterKey.MOBILE_KEY) String mobile,
            @Field(ParameterKey.PASSWORD_KEY) String password,
            @Field(ParameterKey.CODE_KEY) String code
    );

    //9.获取用户考试目录
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<MuluEntity>> titleCtalogue(
            @Query(ParameterKey.CLIENT_KEY) String c,
            @Query(ParameterKey.METHODNAME_KEY) String m,
            @Field(ParameterKey.ID_KEY) String id,
            @Field(ParameterKey.TYPE_KEY) int type,
            @Field("is_test") int is_test,
            @Field("isdan") int isdan,
            @Field(ParameterKey.PAGE_KEY) int page,
            @Field(ParameterKey.PAGESIZE_KEY) int pagesize
    );

    //10.保存用户选择的课程
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<String>> saveUserBook(
            @Query(ParameterKey.CLIENT_KEY) String c,
            @Query(ParameterKey.METHODNAME_KEY) String m,
            @Field(ParameterKey.MOBILE_KEY) String mobile,
            @Field(ParameterKey.BOOKID_KEY) String bookid
    );

    //11.改变头像
    @Multipart
    @POST(INDEX)
    Observable<WrapperRspEntity<String>> updataUserTouXiang(
            @Query(ParameterKey.CLIENT_KEY) String c,
            @Query(ParameterKey.METHODNAME_KEY) String m,
            @Part(ParameterKey.UID_KEY) RequestBody uid,
            @Part(ParameterKey.MOBILE_KEY) RequestBody mobile,
            @Part MultipartBody.Part file
    );

    //12.获取用户未被使用的试题
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<MuluEntity>> testunuse(
            @Query(ParameterKey.CLIENT_KEY) String c,
            @Query(ParameterKey.METHODNAME_KEY) String m,
            @Field(ParameterKey.ID_KEY) String id,
            @Field(ParameterKey.PAGE_KEY) int page,
            @Field(ParameterKey.PAGESIZE_KEY) int pagesize
    );

    //13.提交试卷
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<MuluEntity>> submitTestPaper(
            @Query(ParameterKey.CLIENT_KEY) String c,
            @Query(ParameterKey.METHODNAME_KEY) String m,
            @Field(ParameterKey.ID_KEY) String id,
            @Field(ParameterKey.BOOKID_KEY) String bookid
    );

    //17.每日一练
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<String>> gain_KeepingRecords(
            @Query(ParameterKey.CLIENT_KEY) String c,
            @Query(ParameterKey.METHODNAME_KEY) String m,
            @Field("catid") String catid
    );

    //18.题目纠错
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<String>> errorReport(
            @Query(ParameterKey.CLIENT_KEY) String c,
            @Query(ParameterKey.METHODNAME_KEY) String m,
            @Field("bookid") String bookid,
            @Field("catid") String catid,
            @Field("qid") String qid,
            @Field("buid") String buid,
            @Field("content") String content,
            @Field("is_test") String is_test
    );

    //19.记录做题记录
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<String>> userExerciseLog(
            @Query(ParameterKey.CLIENT_KEY) String c,
            @Query(ParameterKey.METHODNAME_KEY) String m,
            @Field("subjectid") String subjectid,
            @Field("bookid") String bookid,
            @Field("catid") String catid,
            @Field("qid") String qid,
            @Field("buid") String buid,
            @Field("orderid") String orderid,
            @Field("is_test") String is_test,
            @Field("whetherType") String whetherType
    );

    //20.获取笔记,获取某一道题目,
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<QuestionEntity>> getQuestionsDetail(
            @Query(ParameterKey.CLIENT_KEY) String c,
            @Query(ParameterKey.METHODNAME_KEY) String m,
            @Field("is_test") String is_test,
            @Field(ParameterKey.ID_KEY) String id
    );

    //21.获取题目做题记录
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<List<MineErrorEntity>>> indexError(
            @Query(ParameterKey.CLIENT_KEY) String c,
            @Query(ParameterKey.METHODNAME_KEY) String m,
            @Field("bookid") String bookid,
            @Field(ParameterKey.PAGE_KEY) int page,
            @Field(ParameterKey.PAGESIZE_KEY) int pagesize
    );

    //查看个人题目
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<List<ErrorEntity>>> indexErrorDetail(
            @Query(ParameterKey.CLIENT_KEY) String c,
            @Query(ParameterKey.METHODNAME_KEY) String m,
            @Field(ParameterKey.ID_KEY) String id,
            @Field(ParameterKey.TYPE_KEY) String type,
            @Field(ParameterKey.PAGE_KEY) int page,
            @Field(ParameterKey.PAGESIZE_KEY) int pagesize
    );

    //22.试题做后记录
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<List<MineErrorEntity>>> examination(
            @Query(ParameterKey.CLIENT_KEY) String c,
            @Query(ParameterKey.METHODNAME_KEY) String m,
            @Field(ParameterKey.ID_KEY) String id,
            @Field(ParameterKey.PAGE_KEY) int page,
            @Field(ParameterKey.PAGESIZE_KEY) int pagesize
    );

    //23.获取微课信息
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<List<VideoEntity>>> getVideoList(
            @Query(ParameterKey.CLIENT_KEY) String c,
            @Query(ParameterKey.METHODNAME_KEY) String m,
            @Field("zjid") String zjid,
            @Field(ParameterKey.PAGE_KEY) int page,
            @Field(ParameterKey.PAGESIZE_KEY) int pagesize
    );

    //24.购买微课
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<String[]>> buyVideo(
            @Query(ParameterKey.CLIENT_KEY) String c,
            @Query(ParameterKey.METHODNAME_KEY) String m,
            @Field("vedioid") String vedioid,
            @Field(ParameterKey.PRICE_KEY) String price
    );

    /**
     * 我的收藏
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<List<CollectionEntity>>> getCollections(@Query(ParameterKey.CLIENT_KEY) String client,
                                                                        @Query(ParameterKey.METHODNAME_KEY) String method,
                                                                        @Field(ParameterKey.BOOKID_KEY) String bookId,
                                                                        @Field(ParameterKey.TYPE_KEY) String type,
                                                                        @Field(ParameterKey.PAGE_KEY) int page,
                                                                        @Field(ParameterKey.PAGESIZE_KEY) int pageSize);

    /**
     * 获取习题
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<List<QuestionEntity>>> getQuestions(@Query(ParameterKey.CLIENT_KEY) String client,
                                                                    @Query(ParameterKey.METHODNAME_KEY) String method,
                                                                    @Field(ParameterKey.ID_KEY) String id,
                                                                    @Field(ParameterKey.TYPE_KEY) String type,
                                                                    @Field(ParameterKey.PAGE_KEY) int page,
                                                                    @Field(ParameterKey.PAGESIZE_KEY) int pageSize);

    /**
     * 考试习题
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<List<QuestionEntity>>> getExamQuestions(@Query(ParameterKey.CLIENT_KEY) String client,
                                                                        @Query(ParameterKey.METHODNAME_KEY) String method,
                                                                        @Field(ParameterKey.ID_KEY) String id,
                                                                        @Field(ParameterKey.PAGE_KEY) int page,
                                                                        @Field(ParameterKey.PAGESIZE_KEY) int pageSize);

    /**
     * 对应的章节练习
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<ChapterExercisesEntity>> getChapterExercise(@Query(ParameterKey.CLIENT_KEY) String client,
                                                                            @Query(ParameterKey.METHODNAME_KEY) String method,
                                                                            @Field(ParameterKey.ID_KEY) String lastID,
                                                                            @Field(ParameterKey.TYPE_KEY) String type);

    /**
     * 模糊查询
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<List<QuestionEntity>>> searchQuestion(@Query(ParameterKey.CLIENT_KEY) String client,
                                                                      @Query(ParameterKey.METHODNAME_KEY) String method,
                                                                      @Field(ParameterKey.SEARCH_KEY) String search,
                                                                      @Field(ParameterKey.BOOKID_KEY) String id,
                                                                      @Field(ParameterKey.PAGESIZE_KEY) int pageSize,
                                                                      @Field(ParameterKey.PAGE_KEY) int currPager);

    /**
     * 用户笔记
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<List<NoteEntity>>> getMyNotes(@Query(ParameterKey.CLIENT_KEY) String client,
                                                              @Query(ParameterKey.METHODNAME_KEY) String method,
                                                              @Field(ParameterKey.BOOKID_KEY) String id,
                                                              @Field(ParameterKey.PAGE_KEY) int page,
                                                              @Field(ParameterKey.PAGESIZE_KEY) int pageSize);

    /**
     * 更新笔记
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<CommodityEntity>> updataNote(@Query(ParameterKey.CLIENT_KEY) String client,
                                                             @Query(ParameterKey.METHODNAME_KEY) String method,
                                                             @Field(ParameterKey.BOOKID_KEY) String bookId,
                                                             @Field("content") String content,
                                                             @Field("qid") String qId);

    /**
     * 增加笔记
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<String>> addNote(@Query(ParameterKey.CLIENT_KEY) String client,
                                                 @Query(ParameterKey.METHODNAME_KEY) String method,
                                                 @Field(ParameterKey.BOOKID_KEY) String bookId,
                                                 @Field("content") String content,
                                                 @Field("qid") String qId);

    /**
     * 删除笔记
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<String>> deleteNote(@Query(ParameterKey.CLIENT_KEY) String client,
                                                    @Query(ParameterKey.METHODNAME_KEY) String method,
                                                    @Field("qid") String qId);

    /**
     * 排行榜
     */
    @GET(INDEX)
    Observable<WrapperRspEntity<List<RankEntity>>> getRanks(@Query(ParameterKey.CLIENT_KEY) String client,
                                                            @Query(ParameterKey.METHODNAME_KEY) String method);

    /**
     * 易错题
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<String>> errorSurname(@Query(ParameterKey.CLIENT_KEY) String client,
                                                      @Query(ParameterKey.METHODNAME_KEY) String method,
                                                      @Field(ParameterKey.SUBJECTID_KEY) String subjectId,
                                                      @Field(ParameterKey.BOOKID_KEY) String bookId,
                                                      @Field("catid") String catId,
                                                      @Field("qid") String qId,
                                                      @Field("buid") String buId,
                                                      @Field("orderid") String orderId,
                                                      @Field("is_test") String isTest
    );

    /**
     * 收藏题目，考试题目收藏
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<String>> userCollect(@Query(ParameterKey.CLIENT_KEY) String client,
                                                     @Query(ParameterKey.METHODNAME_KEY) String method,
                                                     @Field(ParameterKey.BOOKID_KEY) String bookId,
                                                     @Field("catid") String catId,
                                                     @Field("qid") String qId,
                                                     @Field("buid") String buId,
                                                     @Field("type") String collectId,
                                                     @Field("orderid") String orderId,
                                                     @Field("is_test") String isTest
    );

    /**
     * 获取充值记录
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<List<RechargeEntity>>> accountDetail(@Query(ParameterKey.CLIENT_KEY) String client,
                                                                     @Query(ParameterKey.METHODNAME_KEY) String method,
                                                                     @Field(ParameterKey.MOBILE_KEY) String accountName,
                                                                     @Field(ParameterKey.PAGE_KEY) int pageIndex);

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<String>> feedback(@Query(ParameterKey.CLIENT_KEY) String client,
                                                  @Query(ParameterKey.METHODNAME_KEY) String method,
                                                  @Field("content") String description
    );

    /**
     * 获取用户金额
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<UserEntity>> userMonye(@Query(ParameterKey.CLIENT_KEY) String client,
                                                       @Query(ParameterKey.METHODNAME_KEY) String method,
                                                       @Field(ParameterKey.MOBILE_KEY) String accountName
    );

    /**
     * 修改手机
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<String>> updataMobile(@Query(ParameterKey.CLIENT_KEY) String client,
                                                      @Query(ParameterKey.METHODNAME_KEY) String method,
                                                      @Field("code") String code,
                                                      @Field("new_mobile") String new_mobile
    );

    /**
     * 兑换商品
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<String>> exchangeHandle(@Query(ParameterKey.CLIENT_KEY) String client,
                                                        @Query(ParameterKey.METHODNAME_KEY) String method,
                                                        @Field("bonus_point") String bonusPoint,
                                                        @Field(ParameterKey.PRICE_KEY) String price,
                                                        @Field("goodsId") String goodsId,
                                                        @Field("goodsName") String goodsName,
                                                        @Field("num") String num
    );

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<String>> updataPwd(@Query(ParameterKey.CLIENT_KEY) String client,
                                                   @Query(ParameterKey.METHODNAME_KEY) String method,
                                                   @Field(ParameterKey.PASSWORD_KEY) String password,
                                                   @Field("new_password") String newPwd
    );

    /**
     * 更新用户资料
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<String>> updataUserInfo(@Query(ParameterKey.CLIENT_KEY) String client,
                                                        @Query(ParameterKey.METHODNAME_KEY) String method,
                                                        @Field(ParameterKey.MOBILE_KEY) String mobile,
                                                        @Field("nickName") String nickName,
                                                        @Field("sex") String sex,
                                                        @Field("email") String email,
                                                        @Field("QQ") String QQ
    );

    /**
     * 删除试卷
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<String>> delsj(@Query(ParameterKey.CLIENT_KEY) String client,
                                               @Query(ParameterKey.METHODNAME_KEY) String method,
                                               @Field(ParameterKey.ID_KEY) String id
    );

    /***
     * 生成试卷
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<String>> makeSj(@Query(ParameterKey.CLIENT_KEY) String client,
                                                @Query(ParameterKey.METHODNAME_KEY) String method,
                                                @Field("sjid") String sIds,
                                                @Field("starttime") String startTime,
                                                @Field("endtime") String endTime,
                                                @Field("shijian") String duration,
                                                @Field("fenshu") String score
    );

    /**
     * 快捷登录
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<UserEntity>> quickLogin(@Query(ParameterKey.CLIENT_KEY) String client,
                                                        @Query(ParameterKey.METHODNAME_KEY) String method,
                                                        @Field(ParameterKey.MOBILE_KEY) String mobile,
                                                        @Field(ParameterKey.CODE_KEY) String code);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<String>> forgetPassword(@Query(ParameterKey.CLIENT_KEY) String client,
                                                        @Query(ParameterKey.METHODNAME_KEY) String method,
                                                        @Field(ParameterKey.MOBILE_KEY) String mobile,
                                                        @Field(ParameterKey.NEW_PASSWORD_KEY) String password,
                                                        @Field(ParameterKey.CODE_KEY) String code);

    /**
     * 获取支付订单信息
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<PayEntity>> getOrderInfo(@Query(ParameterKey.CLIENT_KEY) String client,
                                                         @Query(ParameterKey.METHODNAME_KEY) String method,
                                                         @Field(ParameterKey.PRICE_KEY) String price,
                                                         @Field("channel") String channel);

    /***
     * 获取用户优惠券
     */

    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<CouponDataEntity>> userCoupon(@Query(ParameterKey.CLIENT_KEY) String client,
                                                              @Query(ParameterKey.METHODNAME_KEY) String method,
                                                              @Field(ParameterKey.MOBILE_KEY) String mobile,
                                                              @Field(ParameterKey.PAGE_KEY) int page
    );

    /***
     * 智能入学评测的计划表
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<List<BookEntity>>> getSchedule(@Query(ParameterKey.CLIENT_KEY) String client,
                                                               @Query(ParameterKey.METHODNAME_KEY) String method,
                                                               @Field(ParameterKey.ID_KEY) String id
    );

    /**
     * 获取用户选定的课程
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<BookEntity>> getUserBook(@Query(ParameterKey.CLIENT_KEY) String client,
                                                         @Query(ParameterKey.METHODNAME_KEY) String method,
                                                         @Field(ParameterKey.MOBILE_KEY) String mobile
    );

    /**
     * 直播列表
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<TurnOffEntity>> liveTeaching(@Query(ParameterKey.CLIENT_KEY) String client,
                                                             @Query(ParameterKey.METHODNAME_KEY) String method,
                                                             @Field(ParameterKey.SUBJECT_KEY) String subject
    );

    /**
     * 开关状态
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<TurnOffEntity>> turnOff(@Query(ParameterKey.CLIENT_KEY) String client,
                                                        @Query(ParameterKey.METHODNAME_KEY) String method,
                                                        @Field(ParameterKey.TYPE_KEY) String type
    );

    /**
     * 获取考试类型科目
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<List<BookEntity>>> selectSubject(@Query(ParameterKey.CLIENT_KEY) String client,
                                                                 @Query(ParameterKey.METHODNAME_KEY) String method,
                                                                 @Field(ParameterKey.TYPE_KEY) String type,
                                                                 @Field(ParameterKey.ID_KEY) String id
    );

    /**
     * 获取网课购买题库
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<List<BookEntity>>> getNetBooks(@Query(ParameterKey.CLIENT_KEY) String client,
                                                               @Query(ParameterKey.METHODNAME_KEY) String method,
                                                               @Field(ParameterKey.SUBJECTID_KEY) String id
    );

    /***
     * 购买题库
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<String>> buyBooks(@Query(ParameterKey.CLIENT_KEY) String client,
                                                  @Query(ParameterKey.METHODNAME_KEY) String method,
                                                  @Field(ParameterKey.MOBILE_KEY) String mobile,
                                                  @Field(ParameterKey.SUBJECTID_KEY) String subjectId,
                                                  @Field(ParameterKey.BOOKID_KEY) String bookId,
                                                  @Field("bonus_id") String bonusId,
                                                  @Field("price") String price
    );

    /**
     * 获取题库压缩包
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<DBZipEntity>> getDBZip(@Query(ParameterKey.CLIENT_KEY) String client,
                                                       @Query(ParameterKey.METHODNAME_KEY) String method,
                                                       @Field(ParameterKey.ID_KEY) String bookID,
                                                       @Field(ParameterKey.DBVERSION_KEY) int version

    );

    /**
     * 金币商城
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<List<CommodityEntity>>> IntegralMall(@Query(ParameterKey.CLIENT_KEY) String client,
                                                                     @Query(ParameterKey.METHODNAME_KEY) String method,
                                                                     @Field(ParameterKey.PAGE_KEY) int page
    );

    /**
     * 金币记录
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<List<CommodityEntity>>> integralRecord(@Query(ParameterKey.CLIENT_KEY) String client,
                                                                       @Query(ParameterKey.METHODNAME_KEY) String method,
                                                                       @Field(ParameterKey.PAGE_KEY) int page
    );

    /****
     * 提交练习记录
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<WrapperRspEntity<String>> KeepingRecords(@Query(ParameterKey.CLIENT_KEY) String client,
                                                        @Query(ParameterKey.METHODNAME_KEY) String method,
                                                        @Field("catid") String catid,
                                                        @Field("numbertotal") int number
    );

}
