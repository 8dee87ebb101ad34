/*
 * Shows a custom dialog with a title, one text field and a single commit button, for collecting
 * typed input. The constructor shows the AlertDialog, replaces its content with the inflated
 * edit_dialog view and sets the width to 80% of the screen. Callers attach a commit listener, read
 * the input with getEditTextStr, and call dismiss themselves. The context must be an Activity,
 * because it is cast to one.
 */
package com.pellavia.mfexam.weight;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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
public class EditDialog {
	Context context;
	AlertDialog ad;
	TextView titleView;
	/**
	 * Public, so callers can reach the field directly; it is the same view that getEditTextStr
	 * reads.
	 */
	public EditText messageView;
	TextView buttonLayout;

	public EditDialog(Context context) {
		this.context = context;

		int dialoglayout = R.layout.edit_dialog;

		/* 创建对话框 */
		LayoutInflater inflater = LayoutInflater.from(context);
		// This is the view installed as the window content after show, so the fields are looked up
		// in it.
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
		// The int cast truncates; a 1080 px display gives 864 px width.
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8

		ad.getWindow().setAttributes(p); // 设置生效

		titleView = (TextView) textEntryView.findViewById(R.id.title);
		messageView = (EditText) textEntryView.findViewById(R.id.content);
		buttonLayout = (TextView) textEntryView
				.findViewById(R.id.commit);

	}

	public void setCommitOnClickListener(View.OnClickListener listener) {
		// The commit button has no default action; nothing dismisses the dialog unless the
		// listener calls dismiss.
		buttonLayout
				.setOnClickListener(listener);
	}

	public void setTitle(int resId) {
		titleView.setText(resId);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void setMessage(int resId) {
		// Sets the hint shown while the field is empty, not the field's text.
		messageView.setHint(resId);
	}

	public String getEditTextStr() {
		// Returns an empty string when nothing has been typed, because the hint is not part of the
		// text.
		return messageView.getText().toString();
	}

	public void setMessage(String message) {
		messageView.setHint(message);
	}

	public void dismiss() {
		ad.dismiss();
	}

}
