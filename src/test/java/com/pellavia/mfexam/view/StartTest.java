/*
 * Tests the launch screen's two paths and how it handles permissions. On a first start, the
 * server's guide pages replace the splash layout, and nothing moves on until the user turns to the
 * last page. On later starts, a five-second countdown leads to login, or a logged-in user can tap
 * the advert area to go straight home. The first-join flag in SystemHelper chooses the path, and a
 * later start with every permission denied must still reach login.
 */
package com.pellavia.mfexam.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import com.jude.rollviewpager.RollPagerView;
import com.pellavia.mfexam.AppTestBase;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.www.mfst.jijin.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void firstStartShowsTheGuideThenLogin() throws Exception {
        server.setGuide("章节练习", "模拟考试");
        StartActivity start = open(StartActivity.class);
        // Every test lets 700 ms pass after opening, before it checks which layout the screen is
        // showing.
        elapse(700);
        RollPagerView pager = (RollPagerView) start.findViewById(R.id.pager);
        assertEquals(View.GONE, start.findViewById(R.id.start_rl).getVisibility());
        assertEquals(2, pager.getViewPager().getAdapter().getCount());
        elapse(2000);
        assertNull("the guide waits for the user", nextStarted());
        // Page 1 is the last of the two guide pages, and reaching it is what leads on to login.
        pager.getViewPager().setCurrentItem(1);
        elapse(1000);
        follow(LoginActivity.class);
    }

    @Test
    public void laterStartCountsDownToLoginOrSkipsToHome() throws Exception {
        SystemHelper.getInstance().putFirstJoin(false);
        StartActivity start = open(StartActivity.class);
        elapse(700);
        assertEquals(View.VISIBLE, start.findViewById(R.id.start_rl).getVisibility());
        assertEquals(View.VISIBLE, start.findViewById(R.id.advstr_ll).getVisibility());
        assertEquals("5", text(start, R.id.countdown_tv));
        // Five seconds take the counter from 5 down to 0.
        elapse(5000);
        assertEquals("0", text(start, R.id.countdown_tv));
        follow(LoginActivity.class);

        loggedIn("13800000001", "secret1");
        start = open(StartActivity.class);
        // 1700 ms is the usual 700 ms plus one second of countdown, so the tap lands while the
        // countdown is still running.
        elapse(1700);
        click(start, R.id.advstr_ll);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        elapse(5000);
        assertNull("the countdown ends nothing after a skip", nextStarted());
    }

    @Test
    public void deniedPermissionsStillLeadOn() throws Exception {
        String[] asked = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE};
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(asked);
        SystemHelper.getInstance().putFirstJoin(false);
        StartActivity start = open(StartActivity.class);
        // The start screen made the permission request itself. Its request code is reused so the
        // denial goes back to that same request.
        ShadowActivity.PermissionsRequest request = shadowOf(start).getLastRequestedPermission();
        int denied = PackageManager.PERMISSION_DENIED;
        start.onRequestPermissionsResult(request.requestCode, asked, new int[]{denied, denied, denied});
        // The two waits are the setup delay and the full five-second countdown. After them, login
        // follows even though all three permissions were refused.
        elapse(700);
        elapse(5000);
        follow(LoginActivity.class);
    }
}
