/*
 * Tests the two updates MainActivity can offer on opening: a new app version and a new question
 * bank. Each path shows an offer dialog and starts DlService with an intent that the test
 * captures. The test then builds and runs that service itself and waits until the service stops on
 * its own. After that it checks the notification, log, toast, stored version and files left
 * behind. The question-bank test also shows that the bundled database is unpacked first, that each
 * version is fetched only once, and that a failed download keeps the current database and version.
 */
package com.pellavia.mfexam.view;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.gutils.GUtils;
import com.pellavia.mfexam.AppTestBase;
import com.pellavia.mfexam.entity.DBZipEntity;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.progress.DlService;
import com.pellavia.www.mfst.jijin.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateTest extends AppTestBase {

    @Test
    public void newerAppVersionIsOfferedAndDownloadedWithItsProgress() throws Exception {
        loggedIn("13900000054", "abc123");
        open(MainActivity.class);
        // With no newer version on the server, no shown dialog holds the version field, so no
        // update offer appeared.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertNull(shown.findViewById(R.id.update_version));
        }
        assertNull(app().getNextStartedService());

        // Opening the home screen again, after the server reports 1.1, is what makes the offer
        // appear.
        server.setNewVersion("1.1");
        MainActivity main = open(MainActivity.class);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("1.1", ((TextView) offer.findViewById(R.id.update_version)).getText().toString());
        offer.findViewById(R.id.update_commit).performClick();
        assertFalse(offer.isShowing());
        Intent start = app().getNextStartedService();
        // The ISUPDATA extra marks this start as an app update. The question-bank start in the
        // next test carries the boolean extra instead.
        assertTrue(start.getBooleanExtra("ISUPDATA", false));

        // Robolectric does not run started services on its own, so the captured intent is fed to a
        // service built here. startCommand(0, 1) passes no flags and start id 1.
        ServiceController<DlService> controller = Robolectric.buildService(DlService.class, start).create().startCommand(0, 1);
        ShadowNotificationManager notes = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE));
        // The notification is read right after startCommand, while the download is still running.
        // It is gone once the service has stopped.
        Notification note = notes.getAllNotifications().get(0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name) + "更新",
                shadowOf(note).getContentTitle().toString());
        waitFor("the download to end", () -> shadowOf(controller.get()).isStoppedBySelf());
        assertTrue(notes.getAllNotifications().isEmpty());
        // The outcome of the download is read from the exact message the service logged.
        assertTrue(logged("file download was a success? true"));
        // The stand-in's file is not an APK signed as this app, so nothing installs and it is removed.
        assertNull(app().getNextStartedActivity());
        assertFalse(new File(GUtils.CACHE_ROOT_PATH, RuntimeEnvironment.getApplication().getString(R.string.app_name) + "1.1.apk").exists());
    }

    @Test
    public void questionBankIsUnpackedOnFirstStartThenUpdatedOnce() throws Exception {
        loggedIn("13900000055", "abc123");
        SystemHelper.getInstance().putBookId("1");
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(context.getFileStreamPath("mfstStart.db").exists());
        open(MainActivity.class);
        // The unpacking dialog is the first dialog shown. By the time the activity has opened,
        // that dialog is already dismissed and the database file exists.
        ProgressDialog unpack = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
        assertEquals("正在初始化本地题库...", shadowOf(unpack).getMessage().toString());
        assertFalse(unpack.isShowing());
        assertTrue(context.getFileStreamPath("mfstStart.db").exists());
        // The unpacked bank has no row for this book and gets one only from the update, so this
        // count tells an unpacked bank from an updated one.
        assertEquals(0, rows("基金法律法规、职业道德与业务规范"));

        // On a mobile network the bank update asks first, and the positive button accepts it.
        AlertDialog mobile = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("当前处于移动网络，是否更新本地题库？", ((TextView) mobile.findViewById(android.R.id.message)).getText().toString());
        mobile.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent start = app().getNextStartedService();
        assertTrue(start.getBooleanExtra("boolean", false));
        // Start id 1 again. The failed run below uses 2, as a second start of the same service
        // would.
        ServiceController<DlService> controller = Robolectric.buildService(DlService.class, start).create().startCommand(0, 1);
        waitFor("the update to end", () -> shadowOf(controller.get()).isStoppedBySelf());
        assertEquals("本地题库更新完成", toast());
        // After the update, the stored version is 1 and the book's row is present.
        assertEquals(1, SystemHelper.getInstance().getDBVersion());
        assertEquals(1, rows("基金法律法规、职业道德与业务规范"));

        open(MainActivity.class);
        // With version 1 already stored, opening the home screen again starts no second download.
        assertNull(app().getNextStartedService());

        // An update whose package the server doesn't have ends and keeps the last package.
        DBZipEntity missing = new DBZipEntity();
        // The exam.api system property holds the server's base URL, and the test appends the path
        // of a package the server lacks.
        missing.url = System.getProperty("exam.api") + "file/none.zip";
        missing.version = 2;
        // The intent is built by hand with the same extras the home screen uses: the boolean flag,
        // plus the package at version 2 under data_key.
        ServiceController<DlService> failed = Robolectric.buildService(DlService.class,
                new Intent(context, DlService.class).putExtra("boolean", true).putExtra("data_key", missing)).create().startCommand(0, 2);
        waitFor("the failed update to end", () -> shadowOf(failed.get()).isStoppedBySelf());
        // The database file survives and the version stays at 1, so nothing of version 2 was
        // applied.
        assertTrue(context.getFileStreamPath("mfst.db").exists());
        assertEquals(1, SystemHelper.getInstance().getDBVersion());
    }

    private static org.robolectric.shadows.ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /**
     * Compares each captured log entry's whole message for equality, not by prefix, and returns
     * true on the first match.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }

    /** Books of this name in the local question bank. */
    private static int rows(String book) {
        // The file is opened read-only, so counting cannot change the database the app uses. Each
        // call opens and closes its own connection.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getFileStreamPath("mfstStart.db").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        // Books are rows of the category_3 table, matched by catname. The name is bound as a
        // parameter, so no quoting is needed.
        try (Cursor c = db.rawQuery("select count(*) from category_3 where catname = ?", new String[]{book})) {
            // A count(*) with no grouping always yields exactly one row, so the result of
            // moveToFirst needs no check.
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            db.close();
        }
    }
}
