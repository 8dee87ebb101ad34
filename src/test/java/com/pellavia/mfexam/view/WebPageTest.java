package com.pellavia.mfexam.view;

import android.webkit.WebView;

import com.pellavia.mfexam.AppTestBase;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.www.mfst.jijin.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class WebPageTest extends AppTestBase {

    @Test
    public void splashImageWithALinkOpensItsPage() throws Exception {
        String page = System.getProperty("exam.api") + "live";
        server.setLink("start", "直播教学", page);
        // not the first start, so no guide pages: the splash shows the start image
        SystemHelper.getInstance().putFirstJoin(false);
        StartActivity start = open(StartActivity.class);
        elapse(1000);
        click(start, R.id.image);
        assertPage(page, "直播教学");
    }

    @Test
    public void homeGuideLineOpensItsPageWhenItHasOne() throws Exception {
        loggedIn("13900000057", "abc123");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.auto_text);
        assertNull(nextStarted());

        String page = System.getProperty("exam.api") + "live";
        server.setLink("title", "今晚八点直播讲第一章", page);
        main = open(MainActivity.class);
        click(main, R.id.auto_text);
        assertPage(page, "今晚八点直播讲第一章");
    }

    private static void assertPage(String url, String title) {
        HtmlActivity html = follow(HtmlActivity.class);
        assertEquals(title, text(html, R.id.title));
        assertEquals(url, shadowOf((WebView) html.findViewById(R.id.id_web)).getLastLoadedUrl());
    }
}
