/*
 * Wraps the exam service calls behind the question pages and prepares the returned questions for
 * display. Most requests read the book, category and buid values from SystemHelper, so those must
 * be stored first. getData Base64-decodes question fields, splits daan into SubjectEntity options,
 * and sets type and the HTML label. getNetData does the same for data that is already decoded. The
 * paging helpers use Constant.SUBJECT_PAGESIZE.
 */
package com.pellavia.mfexam.model;

import android.text.TextUtils;
import android.util.Base64;

import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.adapter.QuestionAdapter;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.constant.Constant;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.entity.SubjectEntity;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.utils.UserInfoUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import rx.Observable;
import rx.functions.Func1;

public class SubjectDetailsModel extends BaseModel {

    /**
     * Maps a 0-based position to its 1-based page by ceiling division of position + 1; with a page
     * size of 10, position 9 gives 10 % 10 == 0 and so page 1, and position 10 gives 11 / 10 + 1,
     * which is page 2.
     */
    public int getPageIndex(int position) {
        int pageCount;
        if ((position + 1) % Constant.SUBJECT_PAGESIZE == 0) {
            pageCount = (position + 1) / Constant.SUBJECT_PAGESIZE;

        } else {
            pageCount = (position + 1) / Constant.SUBJECT_PAGESIZE + 1;
        }
        return pageCount;
    }

    /**
     * Ceiling of pageMax over the page size; with size 10, 25 items need 3 pages, 20 need 2, and 0
     * gives 0.
     */
    public int getPageCount(int pageMax) {
        int pageCount;
        if (pageMax % Constant.SUBJECT_PAGESIZE == 0) {
            pageCount = pageMax / Constant.SUBJECT_PAGESIZE;

        } else {
            pageCount = pageMax / Constant.SUBJECT_PAGESIZE + 1;
        }
        return pageCount;
    }

    public Observable<WrapperRspEntity<String>> makeSj(String bookid) {
        // The current time in milliseconds is sent as a string, and the last three parameters are
        // sent empty.
        return ApiHelper.getService().makeSj("exam_v3", "sj",
                bookid, Calendar.getInstance().getTimeInMillis() + "", "", "", "");
    }

    public Observable<WrapperRspEntity<List<QuestionEntity>>> getOneQuestion(String questionid,
                                                                             String isTest) {
        // The detail endpoint returns one question, which is wrapped in a one-element list so
        // callers can handle it like a page result; only data is carried over from the response
        // wrapper.
        return  ApiHelper.getService().getQuestionsDetail("exam_v3",
                "getQuestionsDetail", isTest, questionid).map(new Func1<WrapperRspEntity<QuestionEntity>,
                WrapperRspEntity<List<QuestionEntity>>>() {
            @Override
            public WrapperRspEntity<List<QuestionEntity>> call(WrapperRspEntity<QuestionEntity> data) {
                final List<QuestionEntity> temp = new ArrayList<>();
                temp.add(data.getData());
                final WrapperRspEntity<List<QuestionEntity>> entity = new WrapperRspEntity<>();
                entity.setData(temp);
                return entity;
            }
        });
    }

    public Observable<WrapperRspEntity<List<QuestionEntity>>> getQuestionForChap(String catId, int page) {
        // The login flag is sent as "1" or "0", and the page number goes with the fixed page size.
        return ApiHelper.getService().getQuestions("exam_v3", "questionsPractise",
                catId, UserInfoUtils.getInstance().getUserLoginStatus() ? "1" : "0", page, Constant.SUBJECT_PAGESIZE);
    }

    public Observable<WrapperRspEntity<List<QuestionEntity>>> getQuestionForExap(String catId, int page) {

        return ApiHelper.getService().getExamQuestions("exam_v3", "startExam", catId, page, Constant.SUBJECT_PAGESIZE);
    }

    public Observable<WrapperRspEntity<String>> errorReport(String question_id, String err) {
        // Book, category and buid values come from SystemHelper, so any that were never set are
        // sent as empty strings.
        return ApiHelper.getService().errorReport("exam_v3", "errorReport"
                , SystemHelper.getInstance().getBookId(), SystemHelper.getInstance().getCatId(), question_id, SystemHelper.getInstance().getBuId(), err, "0");
    }

    public Observable<WrapperRspEntity<String>> errorSurname(int orderId, String qid, int type) {
        // Types 2 and 3 are sent as "1" and any other type as "0"; the order id is sent as a
        // decimal string.
        return ApiHelper.getService().errorSurname("exam_v3", "errorSurname", "118", SystemHelper.getInstance().getBookId(),
                SystemHelper.getInstance().getType().equals("1") ? SystemHelper.getInstance().getCatId() : SystemHelper.getInstance().getCatId(),
                qid, SystemHelper.getInstance().getBuId(),
                orderId + "", type == 3 || type == 2 ? "1" : "0");
    }

    public Observable<WrapperRspEntity<String>> userExerciseLog(int orderId, String qid, int type, String answer) {
        return ApiHelper.getService().userExerciseLog("exam_v3", "userExerciseLog", "118", SystemHelper.getInstance().getBookId(),
                SystemHelper.getInstance().getType().equals("1") ? SystemHelper.getInstance().getCatId() : SystemHelper.getInstance().getCatId(),
                qid, SystemHelper.getInstance().getBuId(),
                orderId + "", type == 3 || type == 2 ? "1" : "0", answer);
    }

    public Observable<WrapperRspEntity<String>> KeepingRecords(int lascompletetid) {
        return ApiHelper.getService().KeepingRecords("exam_v3", "KeepingRecords", SystemHelper.getInstance().getCatId(), lascompletetid);
    }

    public Observable<WrapperRspEntity<String>> gain_KeepingRecords() {
        return ApiHelper.getService().gain_KeepingRecords("exam_v3", "gain_KeepingRecords", SystemHelper.getInstance().getCatId());
    }

    public Observable<WrapperRspEntity<String>> deleteCollection(String qid) {
        return ApiHelper.getService().deleteNote("exam_v3", "deluserCollect", qid);
    }


    public Observable<WrapperRspEntity<String>> addCollection(String questionid, String isTest, String answer) {
        // When the stored type is "1", the buid fills the second slot, otherwise the category id
        // does; the category id is also sent again on its own.
        return ApiHelper.getService().userCollect("exam_v3", "userCollect",
                SystemHelper.getInstance().getBookId(),
                SystemHelper.getInstance().getType().equals("1") ? SystemHelper.getInstance().getBuId() : SystemHelper.getInstance().getCatId(),
                questionid,
                SystemHelper.getInstance().getCatId(), "0", answer, isTest);
    }

    /**
     * Expects daan already decoded; each entry is changed in place and the same list is returned.
     */
    public List<QuestionEntity> getNetData(List<QuestionEntity> data) {
        for (int i = 0; i < data.size(); i++) {
            QuestionEntity entity = data.get(i);
            if (!TextUtils.isEmpty(entity.daan)) {
                // Option j is labelled QuestionAdapter.subjets[j], so three options take the first
                // three labels.
                String[] daan = getDaan(entity);

                for (int j = 0; j < daan.length; j++) {
                    SubjectEntity subject = new SubjectEntity();
                    subject.content = daan[j];
                    subject.number = QuestionAdapter.subjets[j];
                    subject.selected = 0;
                    entity.subjects.add(subject);
                }
            } else {
                // Without daan, one placeholder option with an empty label is added so the options
                // list is not empty.
                SubjectEntity subject = new SubjectEntity();
                subject.content = "没有选项";
                subject.number = "";
                subject.selected = 0;
                entity.subjects.add(subject);
            }
            // A curdaan of exactly one character makes type 1, anything else type 0; for example
            // "B" gives 1 and "AC" gives 0.
            if (entity.curdaan.length() == 1) {
                entity.type = 1;
            } else {
                entity.type = 0;
            }
            // getLables depends on type, so type is set before it.
            entity.lables = getLables(entity.type, entity.fuxi);
            if (entity.curdaan.length() == 1) {
                entity.type = 1;
            } else {
                entity.type = 0;
            }
        }
        return data;
    }

    public String[] getDaan(QuestionEntity entity) {
        // Escaped regex that splits on the literal "||"; for example "x||y||z" yields three
        // options.
        return entity.daan
                .split("\\|\\|");
    }

    /**
     * Returns HTML font markup: a black single or multiple tag, followed by a red review tag when
     * fuxi is 1.
     */
    public String getLables(int type, int fuxi) {
        String lableStr = "";
        if (type == 1) {
            lableStr = "<font color=#000000>【单选】</font>";
        } else {
            lableStr = "<font color=#000000>【多选】</font>";
        }
        if (fuxi == 1) {
            lableStr += "<font color=#FF3030>【复习】</font>";
        }
        return lableStr;
    }


    /**
     * 根据服务器下来的数据 处理之后给我们模拟的数据
     */
    public List<QuestionEntity> getData(List<QuestionEntity> data) {
        // Like getNetData, but daan, curdaan, jiexi and title arrive Base64 encoded and are
        // decoded in place; it must run once per list, because a second pass would decode text
        // again and add the options twice.
        for (int i = 0; i < data.size(); i++) {
            QuestionEntity entity = data.get(i);
            if (!TextUtils.isEmpty(entity.daan)) {
                // Decoding comes before the split because the Base64 alphabet has no "|", so the
                // separators only exist in decoded text; new String uses the platform default
                // charset, which is UTF-8 on Android.
                entity.daan = new String(Base64.decode(entity.daan.getBytes(), Base64.DEFAULT));
                String[] daan = getDaan(entity);

                for (int j = 0; j < daan.length; j++) {
                    SubjectEntity subject = new SubjectEntity();
                    subject.content = daan[j];
                    subject.number = QuestionAdapter.subjets[j];
                    subject.selected = 0;
                    entity.subjects.add(subject);
                }
            } else {
                SubjectEntity subject = new SubjectEntity();
                subject.content = "没有选项";
                subject.number = "";
                subject.selected = 0;
                entity.subjects.add(subject);
            }
            // Empty fields are left as they are, and only non-empty ones are decoded.
            if (!TextUtils.isEmpty(entity.curdaan)) {
                entity.curdaan = new String(Base64.decode(entity.curdaan.getBytes(), Base64.DEFAULT));
            }
            if (!TextUtils.isEmpty(entity.jiexi)) {
                entity.jiexi = new String(Base64.decode(entity.jiexi.getBytes(), Base64.DEFAULT));
            }
            if (!TextUtils.isEmpty(entity.title)) {
                entity.title = new String(Base64.decode(entity.title.getBytes(), Base64.DEFAULT));
            }
            // curdaan is read after decoding, so its length counts decoded characters.
            if (entity.curdaan.length() == 1) {
                entity.type = 1;
            } else {
                entity.type = 0;
            }
            entity.lables = getLables(entity.type, entity.fuxi);
            if (entity.curdaan.length() == 1) {
                entity.type = 1;
            } else {
                entity.type = 0;
            }
        }
        return data;
    }

    /**
     * @param pattern   时间/日期的格式，例如yyyy-MM-dd HH:mm:ss,表示年月日时分秒
     * @param dataTime: 毫秒型的时间戳
     * @return    String 返回的时间
     */
    public String getFormatedDateTime(String pattern, long dataTime) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());

        // Output is in UTC, not the device zone: dataTime 0 with pattern yyyy-MM-dd HH:mm:ss gives
        // 1970-01-01 00:00:00.
        sDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));

        Date date = new Date(dataTime);

        return sDateFormat.format(date);
    }

}
