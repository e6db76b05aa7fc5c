package com.bratanex;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

/**
 * Application class that keeps a static reference to itself and
 * initializes mobile ads on start.
 */
public class AppController extends Application
{
    /**
     * The running application instance.
     */
    static AppController instance;


    /**
     * Executes when the app starts.
     */
    @Override
    public void onCreate()
    {
        super.onCreate();
        // Stored so that code without a Context can reach the application. It is set once per
        // process start.
        instance = this;


        MobileAds.initialize(this);
    }
}
