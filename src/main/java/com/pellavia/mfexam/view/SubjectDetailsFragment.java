/*
 * Shows one exam question and, once the answer is revealed, its correct answer, the user's answer,
 * the analysis and a personal note. The fragment serves as the view of SubjectDetailsFPresenter.
 * onAttach captures the host's OnDataCallBack, and initData then builds the presenter from the
 * fragment arguments and that callback and asks it to set up the adapter. The note buttons send
 * clicks to the presenter, while the methods below, such as setInfo, showNote, deleteNote and the
 * two dialogs, change the views. onAttach must run before initData, and initData before anything
 * that uses mPresenter.
 */
package com.pellavia.mfexam.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.mfexam.adapter.SubjectAdapter;
import com.pellavia.mfexam.base.BaseFragment;
import com.pellavia.mfexam.contract.SubjectDetailsFContract;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.entity.SubjectEntity;
import com.pellavia.mfexam.image.FixImage;
import com.pellavia.mfexam.presenter.SubjectDetailsFPresenter;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.progress.CallBack2;
import com.pellavia.mfexam.weight.EditDialogBiJi;
import com.pellavia.www.mfst.jijin.R;
import com.zzhoujay.richtext.RichText;

import java.util.List;

/**
 * Needed because initView inflates with a null parent, so layout params of the root element are
 * not resolved against a container.
 */
@SuppressLint("InflateParams")
public class SubjectDetailsFragment extends BaseFragment<SubjectDetailsFPresenter> implements SubjectDetailsFContract.View {

    /**
     * These fields are filled by the matching ViewBinder; they are null before binding and after
     * unbinding.
     */
    @Bind(R.id.subject_tv)
    TextView titleTv;
    @Bind(R.id.right_key)
    TextView rightKeyTv;
    @Bind(R.id.current_tv)
    TextView indexTv;
    @Bind(R.id.jiexi_liear)
    LinearLayout analysisGroupLL;
    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    @Bind(R.id.biji_linear)
    LinearLayout noteGroupLL;
    @Bind(R.id.daan_linear)
    LinearLayout answerGroupLL;
    @Bind(R.id.biji_delete)
    TextView deleteNoteTv;
    @Bind(R.id.add_biji)
    TextView addNoteTv;
    @Bind(R.id.label_tv)
    TextView labelTv;
    @Bind(R.id.jiexi_content_tv)
    TextView analysisContentTv;
    @Bind(R.id.total_tv)
    TextView countTv;
    @Bind(R.id.textjiexi)
    TextView analysisTextTv;
    @Bind(R.id.you_key)
    TextView youKeyTv;
    @Bind(R.id.biji_update)
    TextView noteUpdateTv;
    @Bind(R.id.biji_content)
    TextView noteContentTv;
    /**
     * Stays null when the host does not implement OnDataCallBack, and that null is then passed on
     * to the presenter.
     */
    private OnDataCallBack mOnDataCallBack;

    /**
     * Stores the question under "data_key"; the no-argument getInstance sets no arguments, so
     * getArguments() is null when initData runs.
     */
    public static SubjectDetailsFragment getInstance(QuestionEntity entity) {
        SubjectDetailsFragment fragment = new SubjectDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("data_key", entity);
        fragment.setArguments(args);
        return fragment;
    }

    // 在fragment和activity进行绑定回调的时候调用
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnDataCallBack) {
            mOnDataCallBack = ((OnDataCallBack) context);
        }
    }

    /**
     * 在fragment与activity解除绑定的时候调用
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Only clears this field; the presenter keeps the reference it received in initData.
        mOnDataCallBack = null;
    }

    public static SubjectDetailsFragment getInstance() {
        return new SubjectDetailsFragment();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 展示解析
     */
    public void showjieXi() {
        // Delegates to the presenter's showBiji, not to showNote.
        mPresenter.showBiji();
    }

    /**
     * 显示笔记
     */
    public void showNote() {
        mPresenter.showNote();
    }

    @Override
    public void showMessage(String message) {
        GUtils.showShort(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        mActivity.startActivity(intent);
    }

    @Override
    public void killMyself() {
        mActivity.finish();
    }

    @Override
    public void setAdapter(SubjectAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_topic_detail, null, false);
    }

    @Override
    protected void initData() {
        // The presenter is created here rather than in the constructor, so getData, showjieXi and
        // showNote throw if called before initData.
        mPresenter = new SubjectDetailsFPresenter(this, getArguments(), mOnDataCallBack);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        noteUpdateTv.setOnClickListener(mOnClick);
        addNoteTv.setOnClickListener(mOnClick);
        deleteNoteTv.setOnClickListener(mOnClick);
        // Runs after the layout manager is set, because the adapter arrives back through
        // setAdapter.
        mPresenter.initAdapter(getContext());
    }

    public QuestionEntity getData() {
        return mPresenter.getQuestion();
    }

    /**
     * 显示题目信息
     *
     * @param entity
     */
    @Override
    public void setInfo(QuestionEntity entity) {
        // numbertotal is zero-based: numbertotal 4 shows "5", and the title below shows "5." in
        // front of the title text.
        countTv.setText(entity.total + "");
        indexTv.setText(entity.numbertotal + 1 + "");

        String errorOrder = "";
        // The error notice is added only for a non-zero error_num; with error_num 3 the title ends
        // in a colored "*此题已错3次".
        if (entity.error_num != 0)
            errorOrder = "<font color=" + "#FF3030" + ">" + "*此题已错" + entity.error_num + "次" + "</font>";
        RichText.fromHtml((entity.numbertotal + 1) + "." + entity.title + errorOrder).
                bind(getContext()).autoFix(false).fix(new FixImage()).into(titleTv);
        // Empty labels leave labelTv unchanged, so it keeps whatever text it showed before.
        if (!TextUtils.isEmpty(entity.lables))
            RichText.fromHtml(entity.lables).bind(getContext()).autoFix(false).fix(new FixImage()).into(labelTv);
    }

    /**
     * 刷新解析和笔记
     *
     * @param entity
     */
    @Override
    public void updataAnalysisAndNote(QuestionEntity entity) {
        RichText.fromHtml("正确答案：<font color=" + "#37d0c7" + ">" + entity.curdaan + "</font>").bind(getContext()).autoFix(false).fix(new FixImage()).into(rightKeyTv);
        // Revealing makes all three groups visible together; nothing in this class hides them
        // again.
        analysisGroupLL.setVisibility(View.VISIBLE);
        answerGroupLL.setVisibility(View.VISIBLE);
        noteGroupLL.setVisibility(View.VISIBLE);
        // An empty note changes nothing here, so the note buttons keep their earlier state.
        if (!TextUtils.isEmpty(entity.bj)) {
            addNoteTv.setVisibility(View.GONE);
            noteUpdateTv.setVisibility(View.VISIBLE);
            deleteNoteTv.setVisibility(View.VISIBLE);
            noteContentTv.setVisibility(View.VISIBLE);
            noteContentTv.setText(entity.bj);
        }
        String youDaan;
        // curdaan must be non-null. A match is wrapped in #37d0c7, and anything else in #FF3030.
        if (entity.curdaan.equals(entity.mydaan)) {
            youDaan = "<font color=" + "#37d0c7" + ">" + entity.mydaan + "</font>";
        } else {
            youDaan = "<font color=" + "#FF3030" + ">" + entity.mydaan + "</font>";
        }
        // These match only when mydaan is empty, so an unanswered question hides youKeyTv
        // whichever color was chosen.
        if (youDaan.equals("<font color=" + "#37d0c7" + ">" + "</font>")) {
            youKeyTv.setVisibility(View.GONE);
        } else if (youDaan.equals("<font color=" + "#FF3030" + ">" + "</font>")) {
            youKeyTv.setVisibility(View.GONE);
        } else {
            youKeyTv.setVisibility(View.VISIBLE);
            RichText.fromHtml("我的答案：" + youDaan).bind(getContext()).autoFix(false).fix(new FixImage()).into(youKeyTv);
        }
        // Missing analysis leaves the previous content in analysisContentTv and only shows a
        // toast.
        if (!TextUtils.isEmpty(entity.jiexi)) {
            RichText.fromHtml(entity.jiexi).bind(getContext()).autoFix(false).fix(new FixImage()).into(analysisContentTv);
        } else {
            GUtils.showShort("该题目没有解析");
        }
    }

    /**
     * Changes only the text; visibility is left as showNote or deleteNote set it.
     */
    public void updataNoteUI(String content) {
        noteContentTv.setText(content);
    }

    @Override
    public void showBiJiDialog(String content, final CallBack2 back2) {
        // EditDialogBiJi shows itself when it is built. Commit closes the dialog first, then passes
        // the edited text to back2.
        final EditDialogBiJi biJi = new EditDialogBiJi(getActivity());
        // Empty content leaves the dialog's edit field as it was built.
        if(!TextUtils.isEmpty(content))
            biJi.setText(content);
        biJi.setCommitOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                biJi.dismiss();
                back2.onSuc(biJi.getEditTextStr());
            }
        });
        biJi.setCancleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                biJi.dismiss();
            }
        });
    }

    /**
     * 显示笔记
     *
     * @param content
     */
    @Override
    public void showNote(String content) {
        // Empty content is ignored; deleteNote is the only method here that returns the note area
        // to its "add" state.
        if (!TextUtils.isEmpty(content)) {
            addNoteTv.setVisibility(View.GONE);
            noteUpdateTv.setVisibility(View.VISIBLE);
            deleteNoteTv.setVisibility(View.VISIBLE);
            noteContentTv.setVisibility(View.VISIBLE);
            noteContentTv.setText(content);
        }
    }

    @Override
    public void deleteNote() {
        // The note text is not cleared, only hidden, so a later showNote overwrites it.
        addNoteTv.setVisibility(View.VISIBLE);
        noteUpdateTv.setVisibility(View.GONE);
        deleteNoteTv.setVisibility(View.GONE);
        noteContentTv.setVisibility(View.GONE);
    }

    @Override
    public boolean isShowNote() {
        // The null check covers calls made before binding or after unbinding.
        return noteGroupLL != null && noteGroupLL.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showDeleteBiJiDialog(final CallBack back) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.delete_note);
        // A null listener still closes the dialog, and back is never called on cancel.
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                back.onSuc();
            }
        });
        builder.show();
    }

    private View.OnClickListener mOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the three views registered in initData use this listener; any other id falls
            // through and does nothing.
            switch (v.getId()) {
                case R.id.add_biji://添加笔记
                    mPresenter.addNote();
                    break;
                case R.id.biji_update://更新笔记
                    mPresenter.updataNote();
                    break;
                case R.id.biji_delete://删除笔记
                    mPresenter.deleteNote();
                    break;
            }
        }
    };

    //以下是与activity的交互接口
    public interface OnDataCallBack {
        /**
         * For the host activity: index and a list of SubjectEntity, called through the reference
         * the presenter holds.
         */
        void setData(int index, List<SubjectEntity> data);
    }
}
