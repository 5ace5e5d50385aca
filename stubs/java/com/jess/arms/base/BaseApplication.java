// Stand-in for MVPArms (com.jess.arms.base.BaseApplication): the Application that owns the AppComponent and tells AppManager about activities.
package com.jess.arms.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public class BaseApplication extends Application {

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Builds the AppComponent by hand and tracks activities itself; MVPArms's BaseApplication
        // instead hands onCreate to an AppDelegate that builds the component with Dagger from
        // ConfigModules.
        appComponent = new AppComponent(this);
        AppManager.getAppManager().init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                AppManager.getAppManager().setCurrentActivity(activity);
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

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getAppManager().removeActivity(activity);
            }
        });
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
