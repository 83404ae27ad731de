package com.calmelin.zobs.controler;

import android.app.Application;

import com.androidnetworking.AndroidNetworking;

/**
 * Set up once per process, before any activity sends AndroidNetworking requests.
 */
public class AppControler extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        AndroidNetworking.initialize(getApplicationContext());

    }
}
