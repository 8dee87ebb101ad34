/*
 * In-app browser: startActivity packs a url and title into an Intent, initView reads them and
 * configures the WebView, and initData loads the url when it is non-empty. MyWebChrome drives the
 * progress bar from page progress, and MyWebViewClient opens links inside the same WebView. The
 * back key walks the web history before leaving the screen. There is no presenter, and onDestroy
 * detaches and destroys the WebView.
 */
package com.pellavia.mfexam.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.www.mfst.jijin.R;

@SuppressLint("SetJavaScriptEnabled")
public class HtmlActivity extends BaseActivity {

    @Bind(R.id.id_progress)
    ProgressBar load;
    @Bind(R.id.id_web)
    WebView mWeb;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.webContent)
    RelativeLayout webContent;
    /**
     * Set from the Intent in initView and read in initData, so initView must run first.
     */
    String url = "";
    String titles = "";


    @OnClick({R.id.back_img})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back_img:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_about;
    }

    public static void startActivity(Context context, String url, String title) {
        Intent mHtml = new Intent(context, HtmlActivity.class);
        mHtml.putExtra("url", url);
        mHtml.putExtra("title", title);
        context.startActivity(mHtml);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history. Only when there is no earlier page does
        // the key fall through to the default handling, which closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWeb.canGoBack()) {
            mWeb.goBack();//返回上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the WebView from its container before destroying it. Each step has its own try,
        // so a failure while detaching does not skip destroy.
        try {
            if (webContent != null && mWeb != null) {
                webContent.removeView(mWeb);
            }
        } catch (Exception e) {
        }
        try {
            mWeb.removeAllViews();
            mWeb.destroy();
        } catch (Exception e2) {
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        right.setVisibility(View.GONE);
        url = getIntent().getStringExtra("url");
        titles = getIntent().getStringExtra("title");
        title.setText(titles + "");
        // mWebView and mWeb are the same object, as are localWebSettings and webSettings below.
        WebView mWebView = mWeb;
        WebSettings localWebSettings = mWebView.getSettings();
        mWebView.setScrollbarFadingEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);// 不显示垂直
        mWebView.setHorizontalScrollBarEnabled(false);// 不显示水平
        localWebSettings.setDefaultTextEncodingName("UTF-8");
        localWebSettings.setSupportZoom(false); // 是否支持接受网页缩放手势
        mWebView.clearFocus();
        mWebView.clearView();
        mWebView.setVisibility(View.VISIBLE);
        // Serves cached content when present, even if expired, and only goes to the network
        // otherwise.
        localWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 网页的缓存模式
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        mWebView.setBackgroundColor(Color.WHITE);
        webSettings.supportMultipleWindows();
        webSettings.setAllowFileAccess(true);
        // From API 16 these settings allow local file loading but stop file: pages from reading
        // other files or other origins.
        if (Build.VERSION.SDK_INT >= 16) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        // Uses the page's viewport tag and zooms out so the content fits the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        if (android.os.Build.VERSION.SDK_INT >= 11) {
            webSettings.setAllowContentAccess(true);
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (android.os.Build.VERSION.SDK_INT >= 14) {
            webSettings.setPluginState(WebSettings.PluginState.ON); // 支持插件
        }
        if (Build.VERSION.SDK_INT >= 7) {
            webSettings.setDomStorageEnabled(true);
        }
        mWebView.clearFocus();
        mWebView.clearView();
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    }

    @Override
    public void initData() {
        // A null or empty url leaves the WebView blank and attaches no clients.
        if (!TextUtils.isEmpty(url)) {
            mWeb.getSettings().setJavaScriptEnabled(true);
            mWeb.setWebViewClient(new MyWebViewClient());
            mWeb.setWebChromeClient(new MyWebChrome());
            mWeb.loadUrl(url);
        }
    }

    private class MyWebChrome extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The null check covers callbacks that arrive after the binder has cleared load. For
            // example, progress 40 then 100 leaves the bar at 100 and invisible.
            if (load != null) {
                // The bar shows below 100, follows the progress, and hides at 100.
                if (newProgress < 100) {
                    load.setVisibility(View.VISIBLE);
                }
                load.setProgress(newProgress);
                if (newProgress == 100) {
                    load.setVisibility(View.INVISIBLE);
                }
            }

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
