/*
 * Builds and immediately shows an update dialog from the update_view layout at 80% of the screen
 * width, with a version title, a message view and one confirm button. Callers use these handles
 * after construction. The message view is public, and getEditTextStr reads its current text back.
 */
package com.pellavia.mfexam.weight;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellavia.www.mfst.jijin.R;

public class UpdateDialog {
	Context context;
	AlertDialog ad;
	TextView titleView;
    public TextView messageView;
	TextView buttonLayout;

    /**
     * The context must be an Activity for the casts. show runs before setContentView so that the
     * dialog's own content setup on first show does not replace the inflated view.
     */
    public UpdateDialog(Context context) {
        int dialoglayout = R.layout.update_view;
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View textEntryView = inflater.inflate(dialoglayout, null);
        ad = new AlertDialog.Builder(context).create();
        ad.setView(((Activity) context).getLayoutInflater().inflate(
                dialoglayout, null));
        ad.show();
        ad.getWindow().setContentView(textEntryView);
        WindowManager manager = ((Activity) context).getWindowManager();
        Display display = manager.getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = ad.getWindow().getAttributes();  //获取对话框当前的参数值
        p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        p.width = (int) (display.getWidth() * 0.8);    //宽度为屏幕宽度的0.8
        ad.getWindow().setAttributes(p);

        titleView = (TextView) textEntryView.findViewById(R.id.update_version);
        messageView =  (TextView) textEntryView.findViewById(R.id.update_content);
        buttonLayout = (TextView) textEntryView.findViewById(R.id.update_commit);
    }

    public void setCommitOnClickListener(View.OnClickListener onClickListener) {
        buttonLayout.setOnClickListener(onClickListener);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitle(String str) {
        titleView.setText(str);
    }

    public void setMessage(int resId) {
        messageView.setText(resId);
    }

    public String getEditTextStr() {
        return messageView.getText().toString();
    }

    public void setMessage(String str) {
        messageView.setText(str);
    }

	/**
	 * Controls cancelling by a tap outside the dialog, separately from setCancelable, which covers
	 * the back key.
	 */
	public void setOutCanale(boolean cancel) {
		ad.setCanceledOnTouchOutside(cancel);
	}

    public void setCancelable(boolean cancelable) {
        ad.setCancelable(cancelable);
    }

    public void dismiss() {
        ad.dismiss();
    }

}
