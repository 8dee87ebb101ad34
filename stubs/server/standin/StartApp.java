// Host launcher with the stand-in for the app's server: runs the app in Robolectric from its launcher intent and saves each screen.
package standin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.facebook.soloader.SoLoader;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Run by the start command only (mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false).
 * Does the host's part: starts StartActivity as the launcher would, runs the main looper, follows
 * each activity the app starts, writes target/screens/NN-Name.png of each screen, and stops at the
 * first screen that waits for the user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final long STEP_MS = 100;
    /** Steps with nothing scheduled on the main looper and no activity started: the screen waits for the user. */
    private static final int QUIET_STEPS = 60;
    /** A screen that keeps posting work (a banner, a countdown) counts as waiting after this many steps. */
    private static final int MAX_STEPS = 300;
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer();
        System.setProperty("exam.api", server.start());
        SoLoader.setInTestMode();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        // Every permission the app requests is granted before it starts, unlike Android, where
        // dangerous permissions wait for the user to allow them.
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (asked != null) {
            shadowApp.grantPermissions(asked);
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, "com.pellavia.mfexam.view.StartActivity");
        File dir = new File("target/screens");
        dir.mkdirs();
        int n = 0;
        while (intent != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            intent = next(shadowApp);
            String name = String.format("%02d-%s", ++n, cls.getSimpleName());
            shot(activity, new File(dir, name + ".png"));
            System.out.println("screen " + name);
        }
    }

    /** Runs the main looper in small steps until the app starts an activity (returned) or settles (null). */
    private static Intent next(ShadowApplication shadowApp) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        int quiet = 0;
        for (int step = 0; step < MAX_STEPS && quiet < QUIET_STEPS; step++) {
            looper.idleFor(STEP_MS, TimeUnit.MILLISECONDS);
            // lets replies from the server (io threads) reach the main looper
            Thread.sleep(50);
            Intent started = shadowApp.getNextStartedActivity();
            // An intent with no component is logged and skipped, unlike Android, which resolves an
            // implicit intent to a matching activity.
            while (started != null && started.getComponent() == null) {
                System.out.println("not followed (no component): " + started);
                started = shadowApp.getNextStartedActivity();
            }
            if (started != null) {
                return started;
            }
            quiet = looper.getNextScheduledTaskTime().isZero() ? quiet + 1 : 0;
        }
        return null;
    }

    private static void shot(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            int w = activity.getResources().getDisplayMetrics().widthPixels;
            int h = activity.getResources().getDisplayMetrics().heightPixels;
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
