/*
 * Shows a full-screen loading dialog in the ProgressHUD style and hides it later, with both static
 * methods sharing one static Dialog.
 */
package com.pellavia.mfexam.weight;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.pellavia.www.mfst.jijin.R;

/**
 * 加载进度对话框
 */
@SuppressLint("InflateParams")
public class ProgressHUD {
	private static Dialog dialog;
	public static void showDialogLoading(final Context activity, final boolean cancleable) {
		View view = LayoutInflater.from(activity).inflate(R.layout.layout_loading_dialog,null);
		// Each call replaces the stored dialog, so HideDialogLoading only cancels the most recent
		// one.
		dialog = new Dialog(activity, R.style.ProgressHUD);
		dialog.setCancelable(cancleable);
		dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		dialog.show();
	}

	public static  void HideDialogLoading(){
		if(dialog!=null&&dialog.isShowing()){
			dialog.cancel();
		}
	}
}
