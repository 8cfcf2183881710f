/*
 * Publishes the application object and its context through static fields once onCreate runs; both
 * are null before that.
 */
package com.dorvovik.douyin_android;

import android.app.Application;
import android.content.Context;

/**
 * The Application class. The static instance and context are set in onCreate, before any
 * activity runs, and are read by ApiClient, BaseActivity and the payment callbacks.
 */
public class MainApplication extends Application {

    public static MainApplication instance;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The application context outlives any single activity, so static readers can hold it.
        context = getApplicationContext();
    }
}
