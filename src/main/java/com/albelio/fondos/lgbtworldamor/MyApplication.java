/*
 * Keeps a static handle to the running application and tracks which activity is in front. In
 * onCreate it stores itself and registers for its own activities' lifecycle callbacks. From then
 * on, a resumed activity is recorded and a paused one is cleared.
 */
package com.albelio.fondos.lgbtworldamor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * The running application, set when it is created.
     */
    public static MyApplication myApplication;
    private Activity current;

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * The activity in front, or null when none is resumed.
     */
    public Activity getCurrent() {
        return current;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Compared by identity, so a pause from any activity other than the recorded one leaves
        // the record alone.
        if (current == activity) {
            current = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
