/*
 * Builds a custom alert dialog with a title, two message lines and two buttons, shows it at once,
 * and offers a ready-made prompt for buying a book. The constructor inflates the layout, shows the
 * AlertDialog, replaces its window content with the inflated view and sets the width to 80% of the
 * screen. Every setter then acts on views inside that inflated view, so changes appear on the
 * dialog that is already visible. ShowBuyDialog fills the messages from a BookEntity and sends the
 * confirm tap to the login or purchase screen depending on login status. The context must be an
 * Activity, because it is cast to one for its inflater and window manager.
 */
package com.pellavia.mfexam.weight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.view.BuyBookActivity;
import com.pellavia.mfexam.view.LoginActivity;
import com.pellavia.www.mfst.jijin.R;
import com.zzhoujay.richtext.RichText;

/**
 * 自定义对话框
 */
@SuppressLint("InflateParams")
public class BuyDialog {
    Context context;
    /**
     * Created and shown inside the constructor, so the dialog is visible as soon as a BuyDialog
     * exists.
     */
    AlertDialog ad;
    /**
     * All these views are looked up in the view that becomes the window content, which is why the
     * setters affect the shown dialog.
     */
    TextView titleView, messageView1, messageView2;
    TextView buttonLayout, buttonLayout2;

    /**
     * A buy value of 0 hides the first message line; any other value leaves it visible.
     */
    public BuyDialog(Context context, int buy) {
        this.context = context;
        /* 创建对话框 */
        LayoutInflater inflater = LayoutInflater.from(context);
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
        // The width is 80% of the display, truncated by the int cast; a 1080 px wide display gives
        // 864 px, and the height wraps the content.
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8

        ad.getWindow().setAttributes(p); // 设置生效

        titleView = (TextView) textEntryView.findViewById(R.id.title);// 标题
        messageView1 = (TextView) textEntryView.findViewById(R.id.content1);
        // This is the only place messageView1 can be hidden, so setMessage1 text shows exactly
        // when buy is nonzero.
        if (buy == 0) {
            messageView1.setVisibility(View.GONE);
        }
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
        // Passing null installs a default that only dismisses the dialog.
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
        // The left button is the start_tv view that setCommitOnClickListener wires; the right
        // button is later_tv.
        buttonLayout.setText(content);

    }

    public void setRightButton(String content) {
        buttonLayout2.setText(content);

    }

    public void setLeftButtonShow(int is) {
        // The value goes straight to setVisibility, so it expects View.VISIBLE, INVISIBLE or GONE.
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
        // Unlike the other message setters, the String form is rendered as HTML through RichText,
        // so tags such as font colour show styled rather than as literal text.
        RichText.fromHtml(message).into(messageView2);
    }

    public void dismiss() {
        ad.dismiss();
    }

    public void setCancelable(boolean is) {
        ad.setCancelable(is);
    }

    public void show() {
        // The constructor has already shown the dialog; this displays it again, for example after
        // dismiss.
        ad.show();
    }

    public static void ShowBuyDialog(final Context context, final BookEntity bookBean) {

        // Passes buy = 1 so the first message line stays visible.
        final BuyDialog dialog = new BuyDialog(context,1);
        dialog.setMessage1("购买《"+bookBean.catname+"》接着做下面各种题哦");
        // For a book named X with price 30 the second line reads 《X》¥30, with the price part
        // coloured by the font tag.
        dialog.setMessage2("《"+bookBean.catname+"》<font color=#fe5b04>¥"+bookBean.price+"</font>");
        dialog.setCommitOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click handler casts the context to BaseActivity, so ShowBuyDialog needs a
                // BaseActivity context, not just any Activity.
                BaseActivity activity=(BaseActivity)context;
                // A user who is not logged in goes to login; a logged-in user goes to the purchase
                // screen for this book. The dialog is dismissed on both paths.
                if(!UserInfoUtils.getInstance().getUserLoginStatus()){
                    activity.startActivity(new Intent(context, LoginActivity.class));
                }else{
                    activity.startActivity(BuyBookActivity.getIntent(context,bookBean));
                }
                dialog.dismiss();

            }
        });
        // null selects the default later-button behaviour, which only dismisses.
        dialog.setLaterOnClickListener(null);
        dialog.show();

    }
}
