package com.zalnelin.joss.undercover;

import android.app.Application;

import androidx.z76;

public final class MyApplication extends Application {

    // ---------- General Components ----------

    public final z76 appComponent = new z76(z76.j.a());

    /**
     * Returns the same instance on every call, built once with the application object.
     */
    public final z76 getAppComponent() {
        return appComponent;
    }
}
