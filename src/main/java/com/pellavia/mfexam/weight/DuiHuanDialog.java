/*
 * Builds a custom notice dialog with a title, one visible message and two buttons, using the same
 * layout as BuyDialog but with the first message line always hidden. The constructor shows the
 * AlertDialog, swaps its window content for the inflated view and sets the width to 80% of the
 * screen. Setters then change the visible dialog directly. The context must be an Activity,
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
import com.zzhoujay.richtext.RichText;

/**
 * 自定义对话框
 */
@SuppressLint("InflateParams")
public class DuiHuanDialog {
	Context context;
	/**
	 * Shown during construction; show() is only needed to bring it back after dismiss.
	 */
	AlertDialog ad;
	TextView titleView, messageView1, messageView2;
	TextView buttonLayout, buttonLayout2;

	public DuiHuanDialog(Context context) {
		this.context = context;
		/* 创建对话框 */
		LayoutInflater inflater = LayoutInflater.from(context);
		// This inflated view becomes the window content after show, so every lookup below targets
		// it.
		View textEntryView = inflater.inflate(R.layout.tongzhi2_dialog, null);// 获得自定义对话框

		ad = new AlertDialog.Builder(context).create();
		ad.setView(((Activity) context).getLayoutInflater().inflate(
				R.layout.tongzhi2_dialog, null));// 此句一定要放在ad.show()的前面才有效

		
		ad.show();
		ad.getWindow().setContentView(textEntryView); // 自定义布局应该在这里添加，要在dialog.show()的后面

		
		WindowManager m = ((Activity) context).getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
		WindowManager.LayoutParams p = ad.getWindow().getAttributes(); // 获取对话框当前的参数值
		p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// For a 1440 px wide display this sets 1152 px; the height wraps the content.
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8

		ad.getWindow().setAttributes(p); // 设置生效

		titleView = (TextView) textEntryView.findViewById(R.id.title);// 标题
		messageView1 = (TextView) textEntryView.findViewById(R.id.content1);
		// Nothing in this class makes the first message visible again, so text given to
		// setMessage1 stays hidden.
		messageView1.setVisibility(View.GONE);
		messageView2 = (TextView) textEntryView.findViewById(R.id.content2);
		buttonLayout = (TextView) textEntryView
				.findViewById(R.id.start_tv);
		buttonLayout2 = (TextView) textEntryView
				.findViewById(R.id.later_tv);

	}

	public void setCommitOnClickListener(View.OnClickListener listener) {
		buttonLayout
				.setOnClickListener(listener);
	}

	public void setLaterOnClickListener(View.OnClickListener listener) {
		// A null listener installs a default that only dismisses.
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
		// The value is handed to setVisibility, so it takes View.VISIBLE, INVISIBLE or GONE.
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

	public void setMessage1(int resId) {
		messageView1.setText(resId);
	}

	public void setMessage1(String message) {
		messageView1.setText(message);
	}

	public void setMessage2(int resId) {
		messageView2.setText(resId);
	}

	public void setMessage2(String message) {
		// The String form renders HTML through RichText, while the int form sets plain resource
		// text.
		RichText.fromHtml(message).into(messageView2);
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
