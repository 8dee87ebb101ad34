/*
 * Shows a note-entry dialog with a text field, a live character counter, and cancel and commit
 * buttons. The constructor shows the AlertDialog, swaps its content for the inflated dialog_biji
 * view, sets the width to 80% of the screen, blocks dismissal by touching outside, and attaches a
 * watcher that keeps the counter equal to the text length. Callers wire both buttons, can preload
 * text with setText, read the input with getEditTextStr, and call dismiss when done. The context
 * must be an Activity, because it is cast to one.
 */
package com.pellavia.mfexam.weight;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pellavia.www.mfst.jijin.R;

/**
 * 自定义对话框
 */
public class EditDialogBiJi {
	Context context;
	AlertDialog ad;

	/**
	 * Shows the current number of characters in the note field, updated by textWatcher.
	 */
	private TextView biji_zishu;

	private EditText biji_content;
	private TextView biji_cancle;
	private TextView biji_commit;


	public EditDialogBiJi(Context context) {
		this.context = context;

		int dialoglayout = R.layout.dialog_biji;

		/* 创建对话框 */
		LayoutInflater inflater = LayoutInflater.from(context);
		View textEntryView = inflater.inflate(dialoglayout, null);// 获得自定义对话框

		ad = new AlertDialog.Builder(context).create();
		ad.setView(((Activity) context).getLayoutInflater().inflate(
				dialoglayout, null));// 此句一定要放在ad.show()的前面才有效

		ad.show();
		ad.getWindow().setContentView(textEntryView); // 自定义布局应该在这里添加，要在dialog.show()的后面

		WindowManager m = ((Activity) context).getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
		WindowManager.LayoutParams p = ad.getWindow().getAttributes(); // 获取对话框当前的参数值
		p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		// With a 1080 px display the width becomes 864 px; the height wraps the content.
		ad.getWindow().setAttributes(p); // 设置生效
		// Touching outside no longer closes the dialog, so it leaves the screen through the
		// buttons' listeners or the back key.
		ad.setCanceledOnTouchOutside(false);

		biji_content = (EditText) textEntryView.findViewById(R.id.biji_contentdialog);
		biji_zishu = (TextView) textEntryView.findViewById(R.id.biji_zishu);
		biji_cancle = (TextView) textEntryView.findViewById(R.id.biji_cancle);
		biji_commit = (TextView) textEntryView.findViewById(R.id.biji_commit);
		// textWatcher is a field initializer, which runs before this constructor body, so it is
		// already non-null here.
		biji_content.addTextChangedListener(textWatcher);

	}

	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Counts characters after each change; typing "abc" shows 3, and deleting everything
			// shows 0.
			biji_zishu.setText(s.length() + "");
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	public void setCommitOnClickListener(View.OnClickListener listener) {
		// Neither button has a default action, so listeners must call dismiss themselves to close
		// the dialog.
		biji_commit.setOnClickListener(listener);
	}
	public void setCancleOnClickListener(View.OnClickListener listener) {
		biji_cancle.setOnClickListener(listener);
	}

	public void setMessage(int resId) {
		// Sets the placeholder hint only; getEditTextStr never returns it.
		biji_content.setHint(resId);
	}

	/** 获取输入内容 **/
	public String getEditTextStr() {
		return biji_content.getText().toString();
	}

	/** 设置字体内容 **/
	public void setText(String message) {
		// Replacing the text fires the watcher, so the counter also reflects preloaded text.
		biji_content.setText(message);
	}

	public void setMessage(String message) {
		biji_content.setHint(message);
	}

	public void dismiss() {
		ad.dismiss();
	}

}
