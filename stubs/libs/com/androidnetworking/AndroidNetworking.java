/*
 * Stand-in for the Fast Android Networking library (com.androidnetworking), which no registry
 * serves here. It holds only what the app calls: initialize, and form-encoded POST requests whose
 * answer is read as a JSON object or a JSON array.
 */
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import okhttp3.OkHttpClient;

public class AndroidNetworking {

    private static OkHttpClient defaultClient;

    private AndroidNetworking() {
    }

    /**
     * Gives requests that are not handed a client of their own a default one.
     */
    public static void initialize(Context context) {
        defaultClient = new OkHttpClient();
    }

    public static ANRequest.PostBuilder post(String url) {
        return new ANRequest.PostBuilder(url, defaultClient);
    }
}
