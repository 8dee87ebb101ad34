/*
 * Drives one exam question's page. The constructor takes the question from the bundle. initAdapter
 * fills the option list and records taps until the answer is graded, and showBiji grades the
 * choices and reveals the analysis and note. Adding, editing and deleting a note each open a
 * dialog, store the operation in type and the text in content, then send a request answered by the
 * one shared observer, which reads those two fields to pick its messages and update entity.bj. The
 * isClick flag is shared by tapping and grading: once showBiji runs, taps stop changing
 * selections.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.gutils.GUtils;
import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.adapter.QuestionAdapter;
import com.pellavia.mfexam.adapter.SubjectAdapter;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.SubjectDetailsFContract;
import com.pellavia.mfexam.entity.CommodityEntity;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.entity.SubjectEntity;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.progress.CallBack2;
import com.pellavia.mfexam.view.SubjectDetailsFragment;

import java.util.List;

import rx.Observer;
import rx.functions.Func1;

public class SubjectDetailsFPresenter extends BasePresenter<BaseModel, SubjectDetailsFContract.View>
        implements SubjectDetailsFContract.Presenter {
    //判断是否点击选项执行提交答案
    private boolean isClick = false;
    /**
     * Question shown on this page; null when the bundle is null or lacks it, and then initAdapter
     * does nothing. showNote and the note requests read its fields without a null check, so they
     * need it set.
     */
    private QuestionEntity entity;
    private SubjectAdapter adapter;
    /**
     * Note text from the last dialog, kept so the observer can copy it into entity.bj after the
     * request succeeds.
     */
    private String content;
    //1 删除，2 修改，3 添加
    private int type;
    /**
     * Receives the question's numbertotal and the updated option list after each tap; may be null.
     */
    private SubjectDetailsFragment.OnDataCallBack back;

    public SubjectDetailsFPresenter(SubjectDetailsFContract.View rootView, Bundle bundle, SubjectDetailsFragment.OnDataCallBack mOnDataCallBack) {
        super(rootView);
        if (bundle != null) {
            entity = (QuestionEntity) bundle.getSerializable("data_key");
        }
        back = mOnDataCallBack;
    }

    public QuestionEntity getQuestion() {
        return entity;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    @Override
    public void initAdapter(Context context) {
        if (entity != null) {
            mRootView.setInfo(entity);
            adapter = new SubjectAdapter(context);
            mRootView.setAdapter(adapter);
            adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Taps are ignored once showBiji has graded the question and set isClick.
                    if (!isClick) {
                        if (entity.type == 1) {//如果是单选
                            // Clears every option first so only the tapped one stays selected;
                            // other question types toggle the tapped option instead.
                            for (int i = 0; i < adapter.getCount(); i++) {
                                adapter.getItem(i).selected = 0;
                                adapter.update(adapter.getItem(i), i);
                            }
                            adapter.getItem(position).selected = 1;
                        } else {
                            if (adapter.getItem(position).selected == 0) {
                                adapter.getItem(position).selected = 1;
                            } else {
                                adapter.getItem(position).selected = 0;
                            }
                        }
                        adapter.update(adapter.getItem(position), position);
                        // Writes the adapter's list back into the question so that grading and the
                        // callback see the current selections.
                        entity.subjects = adapter.getAllData();
                        if (back != null) {
                            back.setData(entity.numbertotal, entity.subjects);
                        }

                    }

                }
            });
            // The listener is set before the options are loaded; clear keeps the options from
            // being duplicated if initAdapter runs again.
            adapter.clear();
            adapter.addAll(entity.subjects);
        }
    }

    /**
     * With no saved note, a new one is added. With a note not yet on screen, showBiji grades the
     * question and reveals it. With the note already showing, the tap edits it.
     */
    public void showNote() {
        if (TextUtils.isEmpty(entity.bj)) {
            addNote();
        } else {
            if (!mRootView.isShowNote()) {
                showBiji();
            } else {
                updataNote();
            }
        }
    }

    /**
     * 标记选项对错，计算作答结果并显示解析和笔记
     */
    public void showBiji() {
        if (entity != null) {
            if (!isClick) {//不能重复解析多选和多选题，不然会导致重复叠加解析内容
                // daan is split on the literal "||", and its piece count sets how many options are
                // graded. It must not exceed the adapter's item count, because temp.get(j) is
                // indexed by the same j.
                String[] daan = entity.daan.split("\\|\\|");
                List<SubjectEntity> temp = adapter.getAllData();
                for (int j = 0; j < daan.length; j++) {//解析设置背景状态
                    // A fresh entity replaces each row, keeping only content and the label from
                    // QuestionAdapter.subjets. A wrong option that was not picked keeps whatever
                    // selected value the new object starts with.
                    SubjectEntity subject = new SubjectEntity();
                    SubjectEntity subject2 = temp.get(j);
                    subject.content = temp.get(j).content;
                    subject.number = QuestionAdapter.subjets[j];
                    // contains is a substring test on curdaan, which holds the correct labels. A
                    // correct option that was picked becomes 3, a correct one that was missed
                    // becomes 1, and any other state becomes 2; a wrong option that was picked
                    // becomes 2. Example: options 0 and 2 are correct and the user picked 0 and 1,
                    // giving 3, 2 and 1.
                    if (entity.curdaan.contains(QuestionAdapter.subjets[j])) {
                        //正确选项
                        subject.selected = 3;
                        if (subject2.selected == 0) {
                            subject.selected = 1;
                        } else {
                            if (subject2.selected == 1) {
                                subject.selected = 3;
                            } else {
                                subject.selected = 2;
                            }

                        }
                    } else {
                        //错误选项
                        if (subject2.selected == 1) {
                            subject.selected = 2;
                        }
                    }
                    adapter.update(subject, j);
                }
                // Marks the question graded so later calls skip this block and taps stop.
                setClick(true);
            }
            // Rebuilt on every call, even when grading is skipped, from the labels of options in
            // state 2 or 3, the ones the user picked. In the example above, it holds the labels of
            // options 0 and 1.
            entity.mydaan = "";
            for (int i = 0; i < adapter.getAllData().size(); i++) {
                if (adapter.getItem(i).selected == 2 || adapter.getItem(i).selected == 3) {
                    entity.mydaan += QuestionAdapter.subjets[i];
                }
            }
            mRootView.updataAnalysisAndNote(entity);
        }
    }

    /**
     * 修改笔记
     */
    public void updataNote() {
        // type and content are set before the dialog so the shared observer treats the reply as an
        // edit; content is then replaced by the dialog text.
        type = 2;
        content = "";
        mRootView.showBiJiDialog(entity != null ? entity.bj : "", new CallBack2() {
            @Override
            public void onSuc(String text) {
                content = text;
                if (TextUtils.isEmpty(text)) {
                    mRootView.showMessage("笔记内容不能为空!");
                } else {
                    // Empty text sends nothing. The service answers with a CommodityEntity, so map
                    // copies its content, code and msg into a String wrapper that fits the shared
                    // observer; the local named entity hides the field inside map.
                    addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().updataNote("exam_v3", "updateNote", SystemHelper.getInstance().getBookId(), content, entity.id).map(new Func1<WrapperRspEntity<CommodityEntity>, WrapperRspEntity<String>>() {
                        @Override
                        public WrapperRspEntity<String> call(WrapperRspEntity<CommodityEntity> response) {
                            WrapperRspEntity<String> entity = new WrapperRspEntity<String>();
                            entity.setData(response.getData().content);
                            entity.setCode(response.getCode());
                            entity.setMsg(response.getMsg());
                            return entity;
                        }
                    }), observer));
                }
            }

            @Override
            public void onError() {
            }

            @Override
            public void onCancle() {
            }
        });
    }

    /**
     * 删除笔记
     */
    public void deleteNote() {
        mRootView.showDeleteBiJiDialog(new CallBack() {
            @Override
            public void onSuc() {
                // Set only after the user confirms, unlike add and edit; this is the only path
                // that calls showLoading.
                type = 1;
                content = "";
                mRootView.showLoading();
                addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().deleteNote("exam_v3", "deleteNote", entity.id)
                        , observer));
            }

            @Override
            public void onError() {
            }

            @Override
            public void onCancle() {
            }
        });
    }

    public void addNote() {
        type = 3;
        content = "";
        mRootView.showBiJiDialog("", new CallBack2() {
            @Override
            public void onSuc(String text) {
                content = text;
                //发起接口
                if (TextUtils.isEmpty(text)) {
                    mRootView.showMessage("笔记内容不能为空!");
                } else {
                    // The reply goes to the same observer, which handles it as an add because type
                    // is 3.
                    addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().addNote("exam_v3", "addNote", SystemHelper.getInstance().getBookId(), content, entity.id), observer));
                }
            }

            @Override
            public void onError() {
            }

            @Override
            public void onCancle() {
            }
        });
    }

    /**
     * Single observer for all three note requests. It reads type and content when the reply
     * arrives, so those fields must still hold the values of the request being answered.
     */
    private Observer<WrapperRspEntity<String>> observer = new Observer<WrapperRspEntity<String>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            GUtils.Log(e.getMessage());
            if (type == 3) {
                mRootView.showMessage("添加失败");
            } else if (type == 2) {
                mRootView.showMessage("修改失败");
            } else if (type == 1) {
                mRootView.showMessage("删除失败");
            }
        }

        @Override
        public void onNext(WrapperRspEntity<String> data) {
            // After an add, showBiji also reveals the analysis beside the new note. With isClick
            // already set, it only rebuilds mydaan and refreshes the view.
            if (type == 3) {
                entity.bj = content;
                mRootView.showMessage("添加成功");
                showBiji();
                mRootView.showNote(content);
            } else if (type == 2) {
                entity.bj = content;
                mRootView.showMessage("修改成功");
                mRootView.showNote(content);
            } else if (type == 1) {
                mRootView.showMessage("删除成功");
                // Clearing bj makes the next showNote call go to addNote.
                entity.bj = "";
                mRootView.deleteNote();
            }
        }
    };
}
