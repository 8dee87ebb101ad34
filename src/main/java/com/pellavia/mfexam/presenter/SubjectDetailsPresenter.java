/*
 * Drives a question screen whose mode comes from the intent's type: one question by qid, chapter
 * practice (types 0 and 1) or exam sets (types 2 and 3, where 3 is timed). Questions arrive a page
 * at a time into the entities array, slotted by each question's numbertotal, while a fragment
 * adapter sized from the first response's total holds one page per question. Navigation moves
 * index and, when the neighbouring slot is still empty, fetches that page, after which the load
 * observer steps the view in the direction kept in isPager. Collect, report, log and
 * saved-position requests share one observer that branches on the isgetShouc code set just before
 * each request.
 */
package com.pellavia.mfexam.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.gutils.GUtils;
import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.adapter.QuestionAdapter;
import com.pellavia.mfexam.adapter.QuestionFragmentAdapter;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.constant.Constant;
import com.pellavia.mfexam.contract.SubjectDetailsContract;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.entity.SubjectEntity;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.model.SubjectDetailsModel;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.progress.CallBack2;
import com.pellavia.mfexam.view.CommitExamActivity;
import com.pellavia.mfexam.view.SubjectDetailsFragment;
import com.pellavia.mfexam.view.TitleCatalogueActivity;
import com.pellavia.mfexam.weight.NoticeDialog;
import com.pellavia.www.mfst.jijin.R;
import com.torletor.ShareBean;
import com.zzhoujay.richtext.RichText;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Observer;

public class SubjectDetailsPresenter extends
		BasePresenter<SubjectDetailsModel, SubjectDetailsContract.View> implements
		SubjectDetailsContract.Presenter {

	/**
	 * Stays null until the first non-empty load, then has count slots; a null slot means that
	 * question's page has not been loaded yet.
	 */
	public QuestionEntity[] entities;
	private FragmentManager manager;
	private Context context;
	private QuestionFragmentAdapter mQuestionAdapter;

	/**
	 * Chooses in collection() between deleting and adding; setShouChang keeps it in step with the
	 * current question's sc value.
	 */
	private boolean isShouChang = false;

	public String qid, cid;
	private String title;
	/**
	 * The page default is replaced in the constructor by the page holding the starting index.
	 */
	public int type, page = 3;
	/**
	 * Tells the shared observer which request it is answering: -1 saved position, 1 error report,
	 * 2 delete, 3 add, 0 none. Every response through that observer, including log and record
	 * calls, reads it and then resets it to 0.
	 */
	private int isgetShouc = 0;

	private MyCount mc;

	private String whetherType;

	/**
	 * While true, the next successful load selects index itself rather than stepping to a
	 * neighbour.
	 */
	private boolean isFirst = true;

	/**
	 * Zero-based position of the current question, used both as the entities slot and as the pager
	 * item.
	 */
	private int index = 0;

	/**
	 * Total number of questions, taken from the first response; zero until then.
	 */
	private int count = 0;

	public SubjectDetailsPresenter(Context context,
			SubjectDetailsContract.View rootView, Intent intent) {
		super(new SubjectDetailsModel(), rootView);

		this.context = context;

		this.title = intent.getStringExtra("string");
		mRootView.setTitle(title);

		qid = intent.getStringExtra("qid_key");
		cid = intent.getStringExtra("cid_key");
		type = intent.getIntExtra("type", 0);

		// A missing is_test extra becomes "0"; collection() may later switch it to "1".
		is_test = intent.getStringExtra("is_test");
		if (TextUtils.isEmpty(is_test))
			is_test = "0";

		isFirst = intent.getBooleanExtra("boolean", true);

		index = intent.getIntExtra("INDEX_KEY", 0);
		page = mModel.getPageIndex(index);

	}

	public void initData() {

		// A type with its required id picks the bottom bar layout and load path. Any other
		// combination first asks for a saved position and loads from there.
		if (type == 1 && !TextUtils.isEmpty(qid)) {

			mRootView.setBottom(false, false, true, true, false);
			getData(true);

		} else if (type == 3 && !TextUtils.isEmpty(cid)) {

			mRootView.setTop(type);
			startExam();

		}  else if (type == 2 && !TextUtils.isEmpty(cid)) {

			mRootView.setBottom(true, true, true, false, true);
			getData(true);

		} else {

			mRootView.showProgressLoding();
			isgetShouc = -1;
			addSubscrebe(GSubscribeManager.CustomSendSubScribe(
					mModel.gain_KeepingRecords(), observer));

		}

	}

	@Override
	public void initAdapter(FragmentManager manager) {
		this.manager = manager;
	}

	private void startExam() {

		mRootView.showExamDialog(new CallBack() {
			@Override
			public void onSuc() {

				// 3600 * 1000 ms is a 60-minute exam, ticking once per second.
				mc = new MyCount(3600 * 1000, 1000);
				mc.start();

				getData(true);

				// The start time is stored as epoch milliseconds in string form.
				SystemHelper.getInstance().putExaminationStartTime(
						String.valueOf(Calendar.getInstance()
								.getTimeInMillis()));

				addSubscrebe(GSubscribeManager.CustomSendSubScribe(
						mModel.makeSj(cid), observer));

			}

			@Override
			public void onError() {

			}
			@Override
			public void onCancle() {
				
			}
		});

	}

	public void getData(boolean showProgress) {

		if (showProgress)
			mRootView.showProgressLoding();

		// Clicks and scrolling stay off until a non-empty page arrives in
		// netQuestionsObserver.onNext.
		mRootView.setOnClick(false);
		mRootView.setScrollble(false);

		mRootView.showLoading();

		// A qid takes priority over a cid. With a cid, types 0 and 1 use the chapter query and
		// types 2 and 3 use the exam query, both for the current page.
		if (!TextUtils.isEmpty(qid)) {
			addSubscrebe(GSubscribeManager.CustomSendSubScribe(
					mModel.getOneQuestion(qid, is_test), netQuestionsObserver));
		} else if (!TextUtils.isEmpty(cid)) {
			if (type == 0 || type == 1)// 章节
				addSubscrebe(GSubscribeManager.CustomSendSubScribe(
						mModel.getQuestionForChap(cid, page), netQuestionsObserver));
			else if (type == 3 || type == 2)
				addSubscrebe(GSubscribeManager.CustomSendSubScribe(
						mModel.getQuestionForExap(cid, page), netQuestionsObserver));
		}
	}

	private String is_test = "0";

	private Observer<WrapperRspEntity<List<QuestionEntity>>> netQuestionsObserver = new Observer<WrapperRspEntity<List<QuestionEntity>>>() {

		@Override
		public void onCompleted() {
			mRootView.hideLoading();
			mRootView.hideProgressLoding();
		}

		@Override
		public void onError(Throwable e) {
			mRootView.hideLoading();
			mRootView.hideProgressLoding();
			GUtils.Log(e.getMessage());

			// Puts back the page value that lastQuestion or nextQuestion saved before it moved
			// page.
			page = lastPage;

		}

		@Override
		public void onNext(WrapperRspEntity<List<QuestionEntity>> data) {

			if (!data.getData().isEmpty()) {

				// The adapter is built only once, from the first non-empty response, with one
				// fragment per question.
				if (mQuestionAdapter == null
						&& data.getData().get(0) != null) {

					List<SubjectDetailsFragment> fragments = new ArrayList<>();
					count = data.getData().get(0).total;
					// Without a starting index from the intent or saved position, the first
					// returned question's numbertotal becomes the position.
					if (SubjectDetailsPresenter.this.index == 0)
						index = data.getData().get(0).numbertotal;

					for (int i = 0; i < count; i++) {
						fragments.add(SubjectDetailsFragment.getInstance());
					}

					mQuestionAdapter = new QuestionFragmentAdapter(manager,
							fragments);
					mRootView.setAdapter(mQuestionAdapter);

				}

				if (entities == null)
					entities = new QuestionEntity[count];
				data.setData(mModel.getNetData(data.getData()));

				for (int i = 0; i < data.getData().size(); i++) {

					// Each question lands at its own numbertotal slot; with count 50, a page
					// holding numbertotal 20 to 29 fills slots 20 to 29 and leaves the rest
					// unchanged.
					entities[data.getData().get(i).numbertotal] = data.getData()
							.get(i);
				}

				// After a navigation fetch the view moves one step forward or back, as isPager
				// records. The first load instead selects index directly.
				if (isPager) {
					if (!isFirst)
						onPageSelected(index + 1);
				} else {
					if (!isFirst)
						onPageSelected(index - 1);
				}
				if (isFirst) {
					onPageSelected(index);
					isFirst = false;
				}

				mRootView.setScrollble(true);
				mRootView.setOnClick(true);

			} else {
				// An empty result shows the empty state only for page 1; empty later pages change
				// nothing.
				if (page == 1)
					mRootView.showEmpty();
			}

		}
	};

	private Observer<WrapperRspEntity<String>> observer = new Observer<WrapperRspEntity<String>>() {

		@Override
		public void onCompleted() {
			mRootView.hideLoading();

		}

		@Override
		public void onError(Throwable e) {

			mRootView.hideLoading();
			GUtils.Log(e.getMessage());

			// Codes 1 to 3 show a failure message for their action. A failed saved-position
			// request loads from question 0.
			if (isgetShouc == 2)
				mRootView.showMessage("取消收藏失败");
			else if (isgetShouc == 3)
				mRootView.showMessage("收藏失败");
			else if (isgetShouc == 1)
				mRootView.showMessage("纠错失败");
			else if (isgetShouc == -1) {
				index = 0;
				getData();
			}
			isgetShouc = 0;

		}

		@Override
		public void onNext(WrapperRspEntity<String> data) {
			GUtils.Log(data.getMsg());

			if (isgetShouc == 2) {
				mRootView.showMessage("取消收藏成功");
				isShouChang = false;
				mRootView.setShouChangImg(R.drawable.nav_button_collection);
				getCItem().sc = 0;
			} else if (isgetShouc == 3) {
				mRootView.showMessage("收藏成功");
				getCItem().sc = 1;
				isShouChang = true;
				mRootView.setShouChangImg(R.drawable.nav_button_collection_selected);
			} else if (isgetShouc == 1)
				mRootView.showMessage("纠错成功");
			else if (isgetShouc == -1) {

				try {

					// The server gives the saved position as a string. If it does not parse,
					// the questions load from the first one, as when it can't be read.
					index = Integer.parseInt(data.getData());

					getData();

				} catch (Exception e) {
					index = 0;
					getData();
				}

			}
			isgetShouc = 0;

		}
	};

	public void share() {

		if (getCItem() == null)
			return;
		String title = getCItem().title;

		// Titles longer than MAX_SHARE_TEXT_LENGTH are cut to that many characters.
		if (!TextUtils.isEmpty(title) && title.length() > Constant.MAX_SHARE_TEXT_LENGTH) {
			title = title.substring(0, Constant.MAX_SHARE_TEXT_LENGTH);
		}

		ShareBean bean = new ShareBean(title,
				"http://exam-share.example/index.php",
				"你敢说自己是学霸吗？我从『做题帮』找题来考考你；", 2, 3, "",
				R.drawable.ic_launcher, null);

		mRootView.openShare(bean);
	}

	public void collection() {
		if (getCItem() == null)
			return;
		if (isShouChang) {
			// 取消收藏
			isgetShouc = 2;
			mRootView.showLoading();
			addSubscrebe(GSubscribeManager.CustomSendSubScribe(
					mModel.deleteCollection(getCItem().id), observer));
		} else {
			// 收藏
			isgetShouc = 3;

			// In exam modes the field itself is set to "1", so later getOneQuestion calls also
			// send "1".
			if (type == 2 || type == 3)
				is_test = "1";

			addSubscrebe(GSubscribeManager.CustomSendSubScribe(mModel
					.addCollection(getCItem().id, is_test, ""
							+ getCItem().orderid), observer));
		}
	}

	private QuestionEntity getCItem() {
		// Returns the loaded question under the pager's current item, or null when nothing is
		// loaded yet or that slot is still empty.
		return entities == null ? null : entities[mRootView.getCurrentItem()];
	}

	public void errorCorrection() {
		// 纠错
		if (getCItem() == null)
			return;
		mRootView.showDialog(new CallBack2() {

			@Override
			public void onCancle() {

			}

			@Override
			public void onError() {

			}

			@Override
			public void onSuc(String content) {

				// An empty report is refused with a message and no request is sent.
				if (TextUtils.isEmpty(content))
					mRootView.showMessage("内容不能为空");
				else {
					isgetShouc = 1;
					mRootView.showLoading();
					addSubscrebe(GSubscribeManager.CustomSendSubScribe(mModel
							.errorReport(getCItem().id, content), observer));
				}

			}
		});
	}

	public int lastPage = 0;

	public void lastQuestion() {

		// Saved so a failed page load can restore page in netQuestionsObserver.onError.
		lastPage = page;

		if (index > 0) {
			isPager = false;
			// With index 10 and slot 9 empty, page becomes the page holding 9; the load then
			// selects 9 because isPager is false.
			if (entities[index - 1] != null) {
				mRootView.setCurrentItem(index - 1);
			} else {
				page = mModel.getPageIndex(index - 1);
				getData(false);
			}
		} else {
			mRootView.showMessage("已是第一题！");
		}

	}

	private boolean isPager = true;

	public void nextQuestion() {

		lastPage = page;

		if (index <= count - 1) {
			isPager = true;
			QuestionEntity entity = getCItem();

			if (entity != null) {
				String curdaan = entity.curdaan;
				String daan = "";

				List<SubjectEntity> subjectEntities = entity.subjects;
				// The chosen answer joins the QuestionAdapter.subjets entries for each selected
				// option in option order, ready to compare with curdaan.
				for (int i = 0; i < subjectEntities.size(); i++) {
					if (subjectEntities.get(i).selected == 1) {
						daan += QuestionAdapter.subjets[i];
					}
				}

				// The equality test comes first, so an empty curdaan with nothing selected counts
				// as correct ("1"), not unanswered.
				if (curdaan.compareTo(daan) == 0) {// 正确
					whetherType = "1";
				} else if (TextUtils.isEmpty(daan)) {// 未答
					whetherType = "0";
				} else {// 答错
					whetherType = "2";

					// errorSurname and userExerciseLog get numbertotal + 1, a one-based number,
					// while KeepingRecords below gets the zero-based numbertotal.
					addSubscrebe(GSubscribeManager.CustomSendSubScribe(mModel
							.errorSurname(entity.numbertotal + 1, entity.id,
									type), observer));

					// Wrong answers are posted on the EventBus only outside exam types 2 and 3.
					if (type != 3 && type != 2)
						EventBus.getDefault().post(entity);
				}

				if (!whetherType.equals("0")) {

					addSubscrebe(GSubscribeManager.CustomSendSubScribe(mModel
							.userExerciseLog(entity.numbertotal + 1, entity.id,
									type, whetherType), observer));

					addSubscrebe(GSubscribeManager.CustomSendSubScribe(
							mModel.KeepingRecords(entity.numbertotal),
							observer));
				}
			}

			// On the last question a correct answer closes the screen; otherwise a last-question
			// message is shown. Earlier questions move on or fetch the next page, as in
			// lastQuestion.
			if (index == count - 1) {
				if (!TextUtils.isEmpty(whetherType)) {
					if (whetherType.equals("1")) {
						mRootView.showMessage("该题目已完成");
						mRootView.killMyself();
					} else {
						mRootView.showMessage("已是最后一题！");
					}
				} else {
					mRootView.showMessage("已是最后一题！");
				}
			} else {
				if (entities[index + 1] != null) {
					mRootView.setCurrentItem(index + 1);
				} else {
					page = mModel.getPageIndex(index + 1);
					getData(false);
				}
			}
		}

	}

	private void getData() {
		// Recomputes page from index before loading, as the saved-position and catalogue paths
		// need.
		page = mModel.getPageIndex(index);
		getData(true);
	}

	public void viewResolution() {
		// In the timed exam, submitting is offered only while the timer still has time left,
		// showing it as mm:ss. Other modes show the current fragment's showjieXi view.
		if (type == 3 && !TextUtils.isEmpty(cid)) {

			if (mc.getHaoMiao() > 0)
				mRootView
						.showDialog(
								"考试时间还剩下"
										+ mModel.getFormatedDateTime("mm:ss",
												mc.getHaoMiao())
										+ " 还可再检查一下确定交卷   检查一下",
								"确认提交", "稍后提交", new View.OnClickListener() {

									@Override
									public void onClick(View v) {

										mRootView
												.launchActivity(CommitExamActivity
														.getIntent(context, cid,
																title));
										mRootView.killMyself();

									}
								}, null);

		} else
			mQuestionAdapter.getItem(mRootView.getCurrentItem())
					.showjieXi();
	}

	public void viewNote() {
		mQuestionAdapter.getItem(mRootView.getCurrentItem()).showNote();
	}

	public void catalog() {

		Intent intent;

		// Exam catalogues get the remaining milliseconds once the timer exists. Other modes pass
		// cid, or qid when cid is empty. The chosen index comes back through onActivityResult.
		if (type == 3 || (type == 2 && !TextUtils.isEmpty(cid))) {
			if (mc == null)
				intent = TitleCatalogueActivity.getIntent(context, cid, title,
						1, false, true);
			else
				intent = TitleCatalogueActivity.getIntent(context, cid, title,
						1, mc.getHaoMiao(), false, true);
		} else
			intent = TitleCatalogueActivity.getIntent(context,
					TextUtils.isEmpty(cid) ? qid : cid, title, 0, false, true);

		mRootView.launchActivityForResult(intent, Constant.TITLECATALOGUE_KET);
	}

	public void setShouChang() {

		// Syncs the collect flag and icon from the current question's sc, where 0 shows the plain
		// icon.
		if (getCItem().sc == 0) {
			isShouChang = false;
			mRootView
					.setShouChangImg(R.drawable.nav_button_collection);
		} else {
			isShouChang = true;
			mRootView
					.setShouChangImg(R.drawable.nav_button_collection_selected);
		}

	}

	/**
	 * Exam countdown that shows mm:ss on each tick and keeps the remaining milliseconds for
	 * submission and catalogue calls.
	 */
	class MyCount extends CountDownTimer {

		private long haomiao = 0L;

		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {

			mRootView.setDaojiShi("00:00");

			NoticeDialog dg = mRootView.showDialog("考试时间已到！", "查看分数", "",
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							mRootView.launchActivity(CommitExamActivity
									.getIntent(context, cid, title));
							mRootView.killMyself();

						}
					}, null);

			// The dialog has one button and cannot be cancelled, so the only way out is the commit
			// screen.
			dg.setRightButtonShow(View.GONE);
			dg.setCancelable(false);
		}

		@Override
		public void onTick(long millisUntilFinished) {

			// Kept so getHaoMiao can report the time left between ticks.
			haomiao = millisUntilFinished;

			mRootView.setDaojiShi(mModel.getFormatedDateTime("mm:ss",
					millisUntilFinished));

		}

		public long getHaoMiao() {
			return haomiao;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling the timer stops ticks and the time-up dialog from reaching the view after the
		// presenter is destroyed.
		if (mc != null)
			mc.cancel();

		RichText.clear(context);
	}

	public void onPage(int index) {

		// An unloaded page makes lastQuestion or nextQuestion fetch it, chosen by comparing with
		// the current index. A loaded page is selected at once.
		if (entities[index] == null) {

			if (index < this.index) {
				lastQuestion();
			} else if (index > this.index) {
				nextQuestion();
			}
		} else
			onPageSelected(index);

	}

	public void onPageSelected(int position) {

		this.index = position;

		// The adapter gets the question for this position before the pager moves there, and the
		// collect icon follows it.
		mQuestionAdapter.updata(index, entities[index]);

		mRootView.setCurrentItem(index);

		setShouChang();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case Constant.TITLECATALOGUE_KET:
				// The position picked in the catalogue becomes index. isFirst makes the reload
				// select it directly rather than a neighbour.
				this.index = data.getIntExtra("INDEX_KEY", 0);
				isFirst = true;
				getData();
				break;
			}
		}

	}

	public void setData(int pos, List<SubjectEntity> data) {
		// Replaces the options of the loaded question at pos; entities must already hold that
		// question.
		entities[pos].subjects = data;
	}

}
