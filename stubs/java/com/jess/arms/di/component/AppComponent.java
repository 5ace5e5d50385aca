// Stand-in for MVPArms (com.jess.arms.di.component.AppComponent): the app-wide objects that presenters and screens share.
package com.jess.arms.di.component;

import android.app.Application;

import app.core.data.manager.DataManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds one error handler and one repository manager for the whole application; both are made the
 * first time they are asked for.
 */
public class AppComponent {

    private final Application application;
    private RxErrorHandler rxErrorHandler;
    private DataManager repositoryManager;

    public AppComponent(Application application) {
        this.application = application;
    }

    public Application application() {
        return application;
    }

    public synchronized RxErrorHandler rxErrorHandler() {
        if (rxErrorHandler == null) {
            rxErrorHandler = new RxErrorHandler(application);
        }
        return rxErrorHandler;
    }

    public synchronized DataManager repositoryManager() {
        if (repositoryManager == null) {
            repositoryManager = new DataManager(application);
        }
        return repositoryManager;
    }
}
