package com.pellavia.mfexam;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.pellavia.mfexam.adapter.QuestionFragmentAdapter;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.api.ApiService;
import com.pellavia.mfexam.entity.UserEntity;
import com.pellavia.mfexam.helper.DBManager;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.view.SubjectDetailsActivity;
import com.pellavia.www.mfst.jijin.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the stand-in server, as the launcher does: the server on
 * this machine through the exam.api setting, SoLoader in test mode, the app's permissions granted.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Must run before any class that loads native libraries, since those cannot load in the
        // test JVM.
        SoLoader.setInTestMode();
        server = new StandInServer();
        // Set before any test opens a screen, because the app takes its API base from exam.api.
        System.setProperty("exam.api", server.start());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Each test has a new Application: the app's singletons must not keep the last one's files. */
    @Before
    public void freshApp() throws Exception {
        // Nulls every static, non-final object field, such as singleton instances. getInstance
        // then builds them anew against the new Application.
        for (Class<?> c : new Class<?>[]{SystemHelper.class, UserInfoUtils.class, DBManager.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && !f.getType().isPrimitive()
                        && !java.lang.reflect.Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CAMERA);
    }

    /** Opens a screen as the app opens it, and waits for its first replies. */
    protected static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the screen through create, start and resume, so its first requests are
        // already sent.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Opens the screen the app started last, which must be of the given class. */
    protected static <T extends Activity> T follow(Class<T> cls) {
        Intent next = nextStarted();
        assertNotNull("no screen was started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return open(cls, next);
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper, without moving its clock, until the server's replies have arrived. */
    protected static void settle() {
        // idle() runs only the tasks that are due, without moving the clock. Replies arrive on
        // other threads, so the sleeps give them time: about 600 ms in all.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(40);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main looper's clock on, as time passing would. */
    protected static void elapse(long ms) {
        // Steps of at most 100 ms let delayed tasks run in order. For example, 250 ms runs as 100,
        // 100 and 50.
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Math.min(100, ms - t), TimeUnit.MILLISECONDS);
            sleep(10);
        }
        settle();
    }

    /** Waits, running the main looper, until the condition holds. */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // 250 rounds of 40 ms gives about 10 s before the test fails.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            sleep(40);
        }
        fail("timed out waiting for " + what);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        settle();
    }

    /** Taps a view whose work stays on this device: no reply to wait for. */
    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs only the tasks already queued, without waiting on the network.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return text(view.findViewById(id));
    }

    protected static String text(Dialog dialog, int id) {
        return text(dialog.findViewById(id));
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The list in this view: the RecyclerView itself, or the first one inside it. */
    protected static RecyclerView rows(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        // Searches depth first, in child order, and returns the first list found.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = rows(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The question page the question screen's pager shows. */
    protected static View page(SubjectDetailsActivity activity) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.topic_viewPager);
        return ((QuestionFragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Registers the phone through the app's own API and saves the user as the login screen does. */
    protected static UserEntity loggedIn(String phone, String password) {
        ApiService api = ApiHelper.getService();
        // The code must be requested first, so server.codeFor has one to hand out.
        api.getCode("exam_v3", ApiService.MethodName.GETCODE, phone).toBlocking().first();
        api.register("exam_v3", ApiService.MethodName.REGISTER, phone, password, server.codeFor(phone))
                .toBlocking().first();
        UserEntity user = api.login("exam_v3", ApiService.MethodName.LOGIN, phone, password)
                .toBlocking().first().getData();
        UserInfoUtils.getInstance().saveUserInfo(user);
        return user;
    }

    /**
     * Points the app at a port on this machine where nothing answers: requests wait until close,
     * which fails them as a lost connection does and points the app back at the stand-in server.
     */
    protected static Closeable silentServer() throws IOException {
        // Port 0 takes any free port. The socket is never accepted from, so connections queue in
        // the backlog and requests hang rather than being refused.
        ServerSocket socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        String api = System.getProperty("exam.api");
        System.setProperty("exam.api", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        // Restores whatever setting was there before, not a fixed value.
        return () -> {
            socket.close();
            System.setProperty("exam.api", api);
        };
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set for the caller.
            Thread.currentThread().interrupt();
        }
    }
}
