/*
 * Application subclass that builds one AppComponent at startup from factory.createTracker() and
 * hands it out through getAppComponent.
 */
package com.zalnelin.joss.undercover;

import android.app.Application;

import androidx.AppComponent;

public final class MyApplication extends Application {

    public final AppComponent appComponent = new AppComponent(AppComponent.factory.createTracker());

    public final AppComponent getAppComponent() {
        return appComponent;
    }
}
