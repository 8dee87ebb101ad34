// Stand-in for the com.gutils library: closes live activities, tracked through lifecycle callbacks.
package com.gutils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every created and not yet destroyed activity. GUtils.init registers the callbacks on the
 * Application, so no activity has to add itself.
 */
public class GActivityManager {
    private static final List<Activity> activities = new ArrayList<>();

    private static final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    };

    static void register(Application application) {
        activities.clear();
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    /** Finishes every live activity whose class name is the given fully qualified name. */
    public static void closeActivityByName(String name) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().getName().equals(name)) {
                activity.finish();
            }
        }
    }

    public static void closeAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
