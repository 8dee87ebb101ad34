// Stand-in for Umeng social share (not served by any registry): the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Umeng's own enum has more platforms than these, FACEBOOK among them.
     */
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE, TENCENT, SMS, EMAIL, DOUBAN, RENREN
}
