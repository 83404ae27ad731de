package com.calmelin.zobs.utilities.api;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Holds the one OkHttpClient that every request hands to AndroidNetworking and that Picasso loads
 * pictures through.
 */
public class ApiClient {

    /**
     * A system property naming a server, such as http://127.0.0.1:8080. When it is set, every
     * request keeps its path and query and goes to that server instead of the host the code names.
     * It is read as each request is sent.
     */
    public static final String SERVER_PROPERTY = "zobs.server";

    public static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(ApiClient::toServer)
            .build();

    private static okhttp3.Response toServer(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty(SERVER_PROPERTY, "");
        if (!server.isEmpty()) {
            HttpUrl serverUrl = HttpUrl.parse(server);
            HttpUrl url = request.url().newBuilder()
                    .scheme(serverUrl.scheme())
                    .host(serverUrl.host())
                    .port(serverUrl.port())
                    .build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
