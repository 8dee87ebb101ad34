/*
 * Builds a custom confirm dialog with a title, one message and two buttons, and shows it as soon
 * as it is constructed. The constructor shows the AlertDialog, then replaces its window content
 * with a freshly inflated delete_dialog view and sets the width to 80% of the screen. Later
 * setters change views inside that content on the visible dialog. The context must be an Activity,
 * because it is cast to one.
 */
package com.pellavia.mfexam.weight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.pellavia.www.mfst.jijin.R;

/**
 * 自定义对话框
 */
@SuppressLint("InflateParams")
public class DeleteDialog {
	Context context;
	/**
	 * Already showing once the constructor returns; show() re-displays it after a dismiss.
	 */
	AlertDialog ad;
	TextView titleView, messageView;
	TextView buttonLayout, buttonLayout2;

	public DeleteDialog(Context context) {
		this.context = context;
		/* 创建对话框 */
		LayoutInflater inflater = LayoutInflater.from(context);
		// The setters look up their views in this instance, because it is the one set as the
		// window content after show.
		View textEntryView = inflater.inflate(R.layout.delete_dialog,  null);// 获得自定义对话框

		ad = new AlertDialog.Builder(context).create();
		ad.setView(((Activity) context).getLayoutInflater().inflate(
				R.layout.delete_dialog, null));// 此句一定要放在ad.show()的前面才有效

		ad.show();
		ad.getWindow().setContentView(textEntryView); // 自定义布局应该在这里添加，要在dialog.show()的后面

		
		WindowManager m = ((Activity) context).getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
		WindowManager.LayoutParams p = ad.getWindow().getAttributes(); // 获取对话框当前的参数值
		p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// The width is truncated to an int; on a 720 px display the dialog is 576 px wide.
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8

		ad.getWindow().setAttributes(p); // 设置生效

		titleView = (TextView) textEntryView.findViewById(R.id.delete_title);// 标题
		messageView = (TextView) textEntryView.findViewById(R.id.delete_content);// 内容
		// The confirm button is the one wired by setCommitOnClickListener and labelled by
		// setLeftButton; the cancel button pairs with setLaterOnClickListener and setRightButton.
		buttonLayout = (TextView) textEntryView
				.findViewById(R.id.deletequ_tv);// 确认键
		buttonLayout2 = (TextView) textEntryView
				.findViewById(R.id.deleteque_tv);// 取消键

	}

	public void setCommitOnClickListener(View.OnClickListener listener) {
		buttonLayout
				.setOnClickListener(listener);
	}

	public void setLaterOnClickListener(View.OnClickListener listener) {
		// With null, the cancel button falls back to simply dismissing the dialog.
		if (listener == null)
			buttonLayout2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		else
			buttonLayout2
					.setOnClickListener(listener);
	}

	public void setLeftButton(String content) {
		buttonLayout.setText(content);

	}

	public void setRightButton(String content) {
		buttonLayout2.setText(content);

	}

	public void setLeftButtonShow(int is) {
		// Passed straight through to setVisibility, so it takes View.VISIBLE, INVISIBLE or GONE.
		buttonLayout.setVisibility(is);
	}

	public void setRightButtonShow(int is) {
		buttonLayout2.setVisibility(is);
	}

	public void setTitle(int resId) {
		titleView.setText(resId);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void setMessage(int resId) {
		messageView.setText(resId);
	}

	public void setMessage(String message) {
		// The message is always set as plain text, with no HTML rendering.
		messageView.setText(message);
	}

	public void dismiss() {
		ad.dismiss();
	}

	public void setCancelable(boolean is) {
		ad.setCancelable(is);
	}

	public void show() {
		ad.show();
	}

}
