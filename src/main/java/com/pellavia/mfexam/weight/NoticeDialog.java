/*
 * Builds and immediately shows a notice dialog from the tongzhi_dialog layout at 80% of the screen
 * width. It keeps handles to the title, the message and the two buttons so callers can fill them
 * in after construction. The setters change views that are already visible, dismiss hides the
 * dialog, and show brings the same instance back.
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

public class NoticeDialog {
    Context context;
    AlertDialog ad;
    TextView titleView;
    TextView messageView;
    TextView buttonLayout;
    TextView buttonLayout2;

    /**
     * The context must be an Activity, because it is cast to one for the inflater and the window
     * manager; any other Context throws ClassCastException.
     */
    public NoticeDialog(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View textEntryView = inflater.inflate(R.layout.tongzhi_dialog, null);


        ad = new AlertDialog.Builder(context).create();
        ad.setView(((Activity) context).getLayoutInflater().inflate(
                R.layout.tongzhi_dialog, null));
        // show runs before setContentView because AlertDialog installs its own content on first
        // show, which would replace a view set earlier.
        ad.show();
        ad.getWindow().setContentView(textEntryView);
        WindowManager manager = ((Activity) context).getWindowManager();
        Display display = manager.getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = ad.getWindow().getAttributes();  //获取对话框当前的参数值
        p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // For a display 1080 pixels wide this gives (int)(1080 * 0.8) = 864 pixels.
        p.width = (int) (display.getWidth() * 0.8);    //宽度为屏幕宽度的0.8
        ad.getWindow().setAttributes(p);



        // The views are looked up in the same inflated tree that became the window content, so
        // text and listeners set through them appear in the dialog.
        titleView = (TextView) textEntryView.findViewById(R.id.title);
        messageView = (TextView) textEntryView.findViewById(R.id.content);
        buttonLayout = (TextView) textEntryView.findViewById(R.id.start_tv);
        buttonLayout2 = (TextView) textEntryView.findViewById(R.id.later_tv);
    }

    public void setCommitOnClickListener(View.OnClickListener onClickListener) {
        buttonLayout.setOnClickListener(onClickListener);
    }

    public void setLaterOnClickListener(View.OnClickListener onClickListener) {
        // With a null listener the second button falls back to closing the dialog;
        // setCommitOnClickListener has no such default.
        if (onClickListener == null) {
            buttonLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            buttonLayout2.setOnClickListener(onClickListener);
        }
    }

    public void setLeftButton(String str) {
        buttonLayout.setText(str);
    }

    public void setRightButton(String str) {
        buttonLayout2.setText(str);
    }

    public void setLeftButtonShow(int visible) {
        buttonLayout.setVisibility(visible);
    }

    public void setRightButtonShow(int visible) {
        buttonLayout2.setVisibility(visible);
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

    public void setMessage(String str) {
        messageView.setText(str);
    }

    public void dismiss() {
        ad.dismiss();
    }

    public void setCancelable(boolean cancelable) {
        ad.setCancelable(cancelable);
    }

    public void show() {
        ad.show();
    }
}
