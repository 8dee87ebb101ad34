/*
 * Pager adapter for question pages. Each page inflates fragment_topic_detail, lists the question's
 * options through a SubjectAdapter and renders the numbered title in a WebView. getView binds the
 * page's views into this adapter's fields, and onBind stores the page's question in entity. Later
 * calls such as updataAnalysisAndNote, addNoteUI or deleteNoteUi therefore act on whichever page
 * getView built last. Option taps update the option list and write it back into the question, and
 * the note buttons forward to the OnNoteStatusCallBack set by the caller.
 */
package com.pellavia.mfexam.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.rollviewpager.adapter.DynamicPagerAdapter;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.entity.SubjectEntity;
import com.pellavia.www.mfst.jijin.R;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"InflateParams"}) public class QuestionAdapter extends DynamicPagerAdapter {

    @Bind(R.id.total_tv) TextView countTv;
    @Bind(R.id.current_tv) TextView indexTv;
    @Bind(R.id.label_tv) TextView labelTv;
    @Bind(R.id.recyclerview) EasyRecyclerView recyclerview;
    @Bind(R.id.biji_delete) TextView deleteNoteTv;
    @Bind(R.id.right_key) TextView rightKeyTv;
    @Bind(R.id.you_key) TextView youKeyTv;
    @Bind(R.id.subject_tv) WebView titleWv;
    @Bind(R.id.daan_linear) LinearLayout answerGroupLL;
    @Bind(R.id.jiexi_content_tv) TextView analysisContentTv;
    @Bind(R.id.add_biji) TextView addNoteTv;
    @Bind(R.id.biji_linear) LinearLayout noteGroupLL;
    @Bind(R.id.jiexi_liear) LinearLayout analysisGroupLL;
    @Bind(R.id.textjiexi) TextView analysisTextTv;

    @Bind(R.id.biji_update) TextView noteUpdateTv;
    @Bind(R.id.biji_content) TextView noteContentTv;

    private List<QuestionEntity> entities = new ArrayList<>();

    // These letters label options by position: option 0 is A and option 6 is G.
    // updataAnalysisAndNote spells the user's answer with them.
    public static final String[] subjets = { "A", "B", "C", "D", "E", "F", "G" };

    private Context context;

    private QuestionEntity entity;
    // Option taps change selections only while this is false.
    private boolean isClick = false;

    // Replaces the question at position and refreshes the pager. A null entity, an empty list or a
    // position at or past getCount leaves everything unchanged.
    public void updata(QuestionEntity entity, int position) {
        if (!entities.isEmpty() && entity != null && position < getCount()) {
            entities.set(position, entity);
            notifyDataSetChanged();
        }
    }

    // Returns the stored question itself, so changes made to it show in the adapter. A position
    // outside the list throws IndexOutOfBoundsException.
    public QuestionEntity getItem(int positon){
        return entities.get(positon);
    }

    public QuestionAdapter(Context context) {
        this.context = context;
    }

    /**
     * 做笔记状态回调接口
     */
    public interface OnNoteStatusCallBack {
        /**
         * 添加笔记
         */
        public void addNote();

        /**
         * 编辑笔记
         */
        public void updataNote();

        /**
         * 删除笔记
         */
        public void deleteNote();
    }

    private OnNoteStatusCallBack mOnNoteStatusCallBack = null;

    public OnNoteStatusCallBack getOnNoteStatusCallBack() {
        return mOnNoteStatusCallBack;
    }

    public void setOnNoteStatusCallBack(OnNoteStatusCallBack mOnNoteStatusCallBack) {
        this.mOnNoteStatusCallBack = mOnNoteStatusCallBack;
    }

    // Every page's add, update and delete note buttons share this listener. It picks the callback
    // by the clicked view's id, and does nothing when no callback is set or the id is any other.
    private View.OnClickListener mOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.add_biji:{
                    if (mOnNoteStatusCallBack!=null){
                        mOnNoteStatusCallBack.addNote();
                    }
                }break;
                case R.id.biji_update:{
                    if (mOnNoteStatusCallBack!=null){
                        mOnNoteStatusCallBack.updataNote();
                    }
                }break;
                case R.id.biji_delete:{
                    if (mOnNoteStatusCallBack!=null){
                        mOnNoteStatusCallBack.deleteNote();
                    }
                }break;
                default:break;
            }
        }
    };

    public void addAll(List<QuestionEntity> entities) {
        if (!entities.isEmpty()) {
            this.entities.addAll(entities);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        if (!entities.isEmpty()) {
            entities.clear();
            notifyDataSetChanged();
        }
    }

    // The page is inflated without a parent, so the root's layout params are not applied; this is
    // why InflateParams is suppressed. Binding here replaces the adapter's view fields with this
    // page's views before onBind fills them.
    @Override public View getView(ViewGroup container, int position) {
        View tempView =
            LayoutInflater.from(context).inflate(R.layout.fragment_topic_detail, null, false);
        ButterKnife.bind(this, tempView);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        titleWv.setVerticalScrollBarEnabled(false);
        titleWv.setHorizontalScrollBarEnabled(false);
        onBind(tempView, position);
        return tempView;
    }

    public void onBind(View view, int position) {
        // Stores the page's question in the shared entity field for setData; the click listener
        // below keeps this page's own question.
        entity = entities.get(position);
        final QuestionEntity pageEntity = entity;
        final SubjectAdapter adapter = new SubjectAdapter(context);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override public void onItemClick(int position1) {
                if (!isClick) {
                    // Type 1 allows one choice: every option is reset to 0 and redrawn, then the
                    // tapped option becomes 1. Other types toggle the tapped option, 0 to 1 and
                    // any other value to 0. For example, tapping B and then D leaves B and D
                    // selected for a toggle type, but only D for type 1.
                    if (pageEntity.type == 1) {
                        for (int i = 0; i < adapter.getCount(); i++) {
                            adapter.getItem(i).selected = 0;
                            adapter.update(adapter.getItem(i), i);
                        }
                        adapter.getItem(position1).selected = 1;
                    } else {
                        if (adapter.getItem(position1).selected == 0) {
                            adapter.getItem(position1).selected = 1;
                        } else {
                            adapter.getItem(position1).selected = 0;
                        }
                    }
                    adapter.update(adapter.getItem(position1), position1);
                    // Writes the adapter's option list back into this page's question, so getItem
                    // returns it with the current selections.
                    pageEntity.subjects = adapter.getAllData();
                }
            }
        });
        recyclerview.setAdapter(adapter);
        noteUpdateTv.setOnClickListener(mOnClick);
        addNoteTv.setOnClickListener(mOnClick);
        deleteNoteTv.setOnClickListener(mOnClick);
        adapter.clear();
        adapter.addAll(entity.subjects);
        setData();
    }

    private void setData() {
        // total is shown as is and numbertotal plus one, so numbertotal 0 in a set of 50 shows 1
        // and 50.
        countTv.setText(entity.total + "");
        indexTv.setText((entity.numbertotal + 1) + "");
        String errorOrder = "";
        // The red error note is added only when error_num is not 0. With error_num 2, the title
        // ends in a red note containing 2.
        if (entity.error_num != 0) {
            errorOrder = "<font color=#FF3030>*此题已错" + entity.error_num + "次</font>";
        }
        titleWv.loadDataWithBaseURL("",
            (entity.numbertotal + 1) + "." + entity.title + errorOrder, "text/html", "utf-8", "");
        // labelTv is set only when lables has text. Otherwise it keeps the freshly inflated
        // layout's content.
        if (!TextUtils.isEmpty(entity.lables)) {
            RichText.fromHtml(entity.lables).into(labelTv);
        }
    }

    /**
     * 更新笔记UI
     */
    public void updataNoteUI(String content) {
        // Changes only the note text. Which note views are visible stays as addNoteUI,
        // deleteNoteUi or updataAnalysisAndNote left them.
        noteContentTv.setText(content);
    }

    /**
     * 删除笔记UI
     */
    public void deleteNoteUi() {
        addNoteTv.setVisibility(View.VISIBLE);
        noteUpdateTv.setVisibility(View.GONE);
        deleteNoteTv.setVisibility(View.GONE);
        noteContentTv.setVisibility(View.GONE);
    }

    /**
     * 添加笔记UI
     */
    public void addNoteUI(String content) {
        addNoteTv.setVisibility(View.GONE);
        noteUpdateTv.setVisibility(View.VISIBLE);
        deleteNoteTv.setVisibility(View.VISIBLE);
        noteContentTv.setVisibility(View.VISIBLE);
        noteContentTv.setText(content);
    }

    // Shows the correct answer, the user's answer and the analysis for the question in entity, and
    // opens the note section. Only options with selected 2 or 3 count toward the user's answer.
    public void updataAnalysisAndNote(String noteContent){
        RichText.fromHtml("正确答案：" + "<font color=#37d0c7>" + entity.daan + "</font>")
                .into(rightKeyTv);
        String youdaan = "";
        // Option i adds subjets[i], so marking options 0 and 2 gives "AC". The result is compared
        // with daan as a string, so daan must list its letters in the same ascending order to
        // match.
        for (int i = 0; i < entity.subjects.size(); i++) {
            if (entity.subjects.get(i).selected == 2 || entity.subjects.get(i).selected == 3) {
                youdaan += subjets[i];
            }
        }
        analysisGroupLL.setVisibility(View.VISIBLE);
        answerGroupLL.setVisibility(View.VISIBLE);
        noteGroupLL.setVisibility(View.VISIBLE);
        // An empty noteContent leaves the note views as they were, though the note group itself is
        // still shown.
        if (!TextUtils.isEmpty(noteContent)){
            addNoteTv.setVisibility(View.GONE);
            noteUpdateTv.setVisibility(View.VISIBLE);
            deleteNoteTv.setVisibility(View.VISIBLE);
            noteContentTv.setVisibility(View.VISIBLE);
            noteContentTv.setText(noteContent);
        }
        if (entity.daan.equals(youdaan)) {
            youdaan = "<font color=#37d0c7>" + youdaan + "</font>";
        } else {
            youdaan = "<font color=#FF3030>" + youdaan + "</font>";
        }
        // Both checks catch an empty answer, whichever colour it was wrapped in, and hide
        // youKeyTv. For example, when no option is marked 2 or 3, the answer is an empty string.
        if (youdaan.equals("<font color=#37d0c7></font>")) {
            youKeyTv.setVisibility(View.GONE);
        } else if (youdaan.equals("<font color=#FF3030></font>")) {
            youKeyTv.setVisibility(View.GONE);
        } else {
            youKeyTv.setVisibility(View.VISIBLE);
            RichText.fromHtml("我的答案：" + youdaan).into(youKeyTv);
        }
        // When there is no analysis text, GUtils.showShort is called and analysisContentTv keeps
        // its previous content.
        if (!TextUtils.isEmpty(entity.jiexi)) {
            RichText.fromHtml(entity.jiexi).into(analysisContentTv);
        } else {
            GUtils.showShort("改题目没有解析");
        }
    }

    @Override public int getCount() {
        return entities.size();
    }
}
