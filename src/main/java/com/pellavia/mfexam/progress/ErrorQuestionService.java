/*
 * Listens on the default EventBus for question events and, per question id, schedules delayed
 * notifications that open the question again. events maps an id to a stored entity; the first
 * event for an id is stored, then handled again through the stored branch. Each handled event
 * schedules a notification whose delay comes from the stored error_num, where 0, 1 and 2 give 3, 9
 * and 12 seconds, then increments error_num, so other values schedule nothing. onStartCommand must
 * run before any event arrives, since it creates the map, and each start replaces it, clearing the
 * counts.
 */
package com.pellavia.mfexam.progress;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.v7.app.NotificationCompat;

import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.utils.StringUtils;
import com.pellavia.mfexam.view.SubjectDetailsActivity;
import com.pellavia.www.mfst.jijin.R;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class ErrorQuestionService extends Service {

    /**
     * Keyed by the id as converted by StringUtils.to; recreated, and so emptied, on every start
     * command.
     */
    private Map<Integer, QuestionEntity> events;

    private NotificationManager mNotificationManager = null;
    private NotificationCompat.Builder mBuilder = null;

    @Override
    public void onCreate() {
        EventBus.getDefault().register(this);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        events = new HashMap<>();
        getNotificationManager();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * EventBus calls this on the main thread, so each new Handler() here posts to the main looper.
     */
    public void onEventMainThread(final QuestionEntity event) {
        if (events.containsKey(StringUtils.to(event.id))) {
            final QuestionEntity temp = events.get(StringUtils.to(event.id));

            // Example: an event for id 7 that arrives with error_num 0 is stored, handled again,
            // scheduled after 3000 ms and left with error_num 1; the next event for 7 waits 9000
            // ms, the one after 12000 ms.
            switch (temp.error_num) {
                case 0: {
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            showQuestionNotification(temp);
                        }
                    }, 3000);
                    break;
                }
                case 1: {
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            showQuestionNotification(temp);
                        }
                    }, 9000);
                    break;
                }
                case 2: {
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            showQuestionNotification(temp);
                        }
                    }, 12000);
                    break;
                }
            }

            // temp is the stored object, so the increment already updates the map; the put keeps
            // the same key.
            temp.error_num = temp.error_num + 1;
            events.put(StringUtils.to(temp.id), temp);
        } else {
            events.put(StringUtils.to(event.id), event);
            // This call finds the key just stored and takes the first branch, so the first event
            // is also scheduled.
            onEventMainThread(event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void showQuestionNotification(final QuestionEntity questions) {
        mNotificationManager = getNotificationManager();
        mBuilder = buildNotification(questions);
        // The question id is the notification id, so a later notification for the same question
        // replaces the earlier one.
        mNotificationManager.notify(StringUtils.to(questions.id), mBuilder.build());
    }

    public NotificationManager getNotificationManager() {
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mNotificationManager;
    }

    private NotificationCompat.Builder buildNotification(QuestionEntity questions) {
        // The question id as request code, with FLAG_UPDATE_CURRENT, gives one pending intent per
        // question, updated with the latest extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, StringUtils.to(questions.id), startIntent(questions),
                PendingIntent.FLAG_UPDATE_CURRENT);
        long when = System.currentTimeMillis();
        mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setContentTitle(questions.title).setContentText("点击是否重新做这道题?").setWhen(when)
                .setSmallIcon(R.drawable.ic_launcher).setAutoCancel(true).setOngoing(false).setContentIntent(pendingIntent).setTicker("")
                .setDefaults(Notification.DEFAULT_VIBRATE);
        return mBuilder;
    }

    private Intent startIntent(QuestionEntity questions) {
        Intent intent = SubjectDetailsActivity.getQIntent(this, "0", questions.id, 1, questions.title);
        // NEW_TASK is required to start an activity from a service context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
