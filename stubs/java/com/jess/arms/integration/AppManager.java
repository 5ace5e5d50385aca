// Stand-in for MVPArms (com.jess.arms.integration.AppManager): the list of open activities, used to start, finish and exit.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Knows every activity that is open (BaseApplication adds and removes them as they are created and
 * destroyed) and which one was resumed last.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> activities = new ArrayList<>();
    private Application application;
    private Activity currentActivity;

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public synchronized void init(Application application) {
        if (this.application != application) { // a new process: no activity of the old one is open
            activities.clear();
            currentActivity = null;
        }
        this.application = application;
    }

    public synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public synchronized void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    /** The activity resumed last, else the one opened last; null when none is open. */
    public synchronized Activity getCurrentActivity() {
        if (currentActivity != null && !currentActivity.isFinishing()) {
            return currentActivity;
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }

    /** Starts from the current activity; without one, from the application in a new task. */
    public void startActivity(Intent intent) {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }
    }

    public void startActivity(Class<?> activityClass) {
        Activity activity = getCurrentActivity();
        startActivity(new Intent(activity != null ? activity : application, activityClass));
    }

    /** Finishes every open activity of the given class. */
    public void killActivity(Class<?> activityClass) {
        for (Activity activity : snapshot()) {
            if (activity.getClass().equals(activityClass)) {
                activity.finish();
            }
        }
    }

    public void killAll() {
        for (Activity activity : snapshot()) {
            activity.finish();
        }
    }

    /** Leaves the app by finishing every open activity. */
    public void appExit() {
        killAll();
    }

    private synchronized List<Activity> snapshot() {
        return new ArrayList<>(activities);
    }
}
