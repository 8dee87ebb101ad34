// Stand-in for Umeng analytics (not served by any registry): no analytics service here, so page views are not recorded.
package com.umeng.analytics;

public class MobclickAgent {

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }
}
