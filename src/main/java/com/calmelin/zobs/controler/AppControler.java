package com.calmelin.zobs.controler;

import android.app.Application;

import com.androidnetworking.AndroidNetworking;
import com.calmelin.zobs.utilities.api.ApiClient;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

/**
 * Set up once per process, before any activity sends AndroidNetworking requests.
 */
public class AppControler extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        AndroidNetworking.initialize(getApplicationContext());
        // Pictures load through the same client as the requests, so they come from the same server.
        Picasso.setSingletonInstance(new Picasso.Builder(this).downloader(new OkHttp3Downloader(ApiClient.client)).build());

    }
}
