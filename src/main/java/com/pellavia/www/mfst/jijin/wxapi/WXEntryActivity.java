package com.pellavia.www.mfst.jijin.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

/**
 * 微信分享回调的activity 注意：该activity的路径不能改动
 */
public class WXEntryActivity extends WXCallbackActivity {
}
