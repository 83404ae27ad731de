/*
 * Stand-in for the Fast Android Networking library's request: a form-encoded POST sent through an
 * OkHttpClient. Requests run one at a time, in the order they were made, on a background thread;
 * the listener hears the answer on the main thread.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest {

    /**
     * Every request runs on this one daemon thread, so answers come back one at a time in the
     * order the requests were made, unlike the library, which runs requests on a pool of several
     * threads.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "AndroidNetworking");
        thread.setDaemon(true);
        return thread;
    });

    private final String url;
    private final Map<String, String> bodyParameters;
    private final OkHttpClient client;

    private ANRequest(PostBuilder builder) {
        url = builder.url;
        bodyParameters = new LinkedHashMap<>(builder.bodyParameters);
        client = builder.client;
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        send(JSONObject::new, listener::onResponse, listener::onError);
    }

    public void getAsJSONArray(JSONArrayRequestListener listener) {
        send(JSONArray::new, listener::onResponse, listener::onError);
    }

    private interface Parser<T> {
        T parse(String body) throws JSONException;
    }

    private <T> void send(Parser<T> parser, Consumer<T> onResponse, Consumer<ANError> onError) {
        EXECUTOR.execute(() -> {
            Runnable delivery;
            try {
                T answer = parser.parse(fetch());
                delivery = () -> onResponse.accept(answer);
            } catch (Exception e) {
                ANError error = e instanceof ANError ? (ANError) e : new ANError(e);
                delivery = () -> onError.accept(error);
            }
            new Handler(Looper.getMainLooper()).post(delivery);
        });
    }

    private String fetch() throws IOException, ANError {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> parameter : bodyParameters.entrySet()) {
            form.add(parameter.getKey(), parameter.getValue());
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        try (Response response = client.newCall(request).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                // An HTTP error status here gives an ANError that holds only this message, unlike
                // the library's ANError, which also carries the status code and the error body.
                throw new ANError("HTTP " + response.code() + " from " + url + ": " + body);
            }
            return body;
        }
    }

    public static class PostBuilder {
        private final String url;
        private final Map<String, String> bodyParameters = new LinkedHashMap<>();
        private OkHttpClient client;

        public PostBuilder(String url, OkHttpClient defaultClient) {
            this.url = url;
            this.client = defaultClient;
        }

        public PostBuilder addBodyParameter(Map<String, String> parameters) {
            bodyParameters.putAll(parameters);
            return this;
        }

        public PostBuilder setOkHttpClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public ANRequest build() {
            if (client == null) {
                throw new IllegalStateException("AndroidNetworking.initialize was not called");
            }
            return new ANRequest(this);
        }
    }
}
