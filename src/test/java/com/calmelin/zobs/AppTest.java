package com.calmelin.zobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.calmelin.zobs.controler.activity.SplashActivity;
import com.calmelin.zobs.databinding.MySpinnerBinding;
import com.calmelin.zobs.utilities.api.ApiClient;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.StandInBackend;

/**
 * Runs the app under Robolectric against the stand-in backend, started in-process for each test
 * and named to ApiClient through its system property.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StandInBackend server;

    @Before
    public void startServer() throws Exception {
        startServer(StandInBackend.seed());
    }

    protected void startServer(JSONObject seed) throws Exception {
        if (server != null) {
            server.stop();
        }
        server = StandInBackend.start(seed, 0);
        System.setProperty(ApiClient.SERVER_PROPERTY, server.url());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        System.clearProperty(ApiClient.SERVER_PROPERTY);
        // Robolectric makes a new Application for each test in one process, and the app sets
        // Picasso's singleton in Application.onCreate.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        Picasso picasso = (Picasso) singleton.get(null);
        singleton.set(null, null);
        if (picasso != null) {
            picasso.shutdown();
        }
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper until condition holds, as the app's answers arrive on it. */
    protected static void waitFor(BooleanSupplier condition) {
        waitFor(condition, Duration.ofMillis(50));
    }

    /** As waitFor, moving the looper's clock on by step each round; zero runs only what is due. */
    private static void waitFor(BooleanSupplier condition, Duration step) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting");
    }

    protected static void waitShown(View view) {
        waitFor(() -> view.getVisibility() == View.VISIBLE);
    }

    protected static <A extends Activity> A start(Class<A> type, Intent intent) {
        return started(type, intent).get();
    }

    /** As start, keeping the controller, which can recreate the activity as a rotation does. */
    protected static <A extends Activity> ActivityController<A> started(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Waits for the given activity to start another, and starts it with the intent it built. */
    protected static <A extends Activity> A follow(Activity from, Class<A> type) {
        return followed(from, type).get();
    }

    /** As follow, keeping the controller. */
    protected static <A extends Activity> ActivityController<A> followed(Activity from, Class<A> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return started(type, intent);
    }

    /** Starts the app from its launcher with this user stored, as after an earlier login. */
    protected static SplashActivity launchAs(String userId, String cityName) {
        context().getSharedPreferences("myPref", Context.MODE_PRIVATE).edit()
                .putString("userId", userId).putString("cityName", cityName).commit();
        return start(SplashActivity.class, new Intent(context(), SplashActivity.class));
    }

    /** Waits for the list to show position and returns its row. */
    protected static View row(RecyclerView recycler, int position) {
        waitFor(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > position);
        recycler.scrollToPosition(position);
        waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The seed with count more doctors: copies of doctor 1, with ids from 101 and names to match. */
    protected static JSONObject seedWithCopies(int count) throws Exception {
        JSONObject seed = StandInBackend.seed();
        JSONArray doctors = seed.getJSONArray("doctors");
        for (int id = 101; id < 101 + count; id++) {
            doctors.put(new JSONObject(doctors.getJSONObject(0).toString())
                    .put("id", String.valueOf(id)).put("name", "دکتر نمونه " + id));
        }
        return seed;
    }

    /** Points the app at a port where nothing answers, until online() points it back. */
    protected static void offline() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        System.setProperty(ApiClient.SERVER_PROPERTY, "http://127.0.0.1:" + port);
    }

    protected void online() {
        System.setProperty(ApiClient.SERVER_PROPERTY, server.url());
    }

    /**
     * Waits until every request the app has sent so far is answered and handled: the stand-in
     * networking sends one request at a time, in order, and hands answers to the main looper.
     */
    protected static void settle() {
        boolean[] done = {false};
        Map<String, String> form = new HashMap<>();
        form.put("apikey", "YOUR_API_KEY");
        form.put("version", "0");
        AndroidNetworking.post("https://app.example/api/checkversion").addBodyParameter(form)
                .setOkHttpClient(ApiClient.client).build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        done[0] = true;
                    }

                    @Override
                    public void onError(ANError error) {
                        done[0] = true;
                    }
                });
        waitFor(() -> done[0]);
    }

    /** Drags the list to its end, as a finger does, until it holds count rows. */
    protected static void scrollUntil(RecyclerView list, int count) {
        waitFor(() -> {
            scrollToEnd(list);
            return list.getAdapter().getItemCount() >= count;
        });
    }

    private static void scrollToEnd(RecyclerView list) {
        list.scrollBy(0, -1);
        list.scrollBy(0, 100000);
    }

    /**
     * Loads the first page of a paged list on screen, lets a later page fail, taps try again and
     * scrolls: all count rows must come back.
     */
    protected void pagesAgainAfterRetry(View screen, int list, int count) throws Exception {
        RecyclerView recycler = screen.findViewById(list);
        View error = screen.findViewById(R.id.layout_error);
        scrollUntil(recycler, 10);
        offline();
        waitFor(() -> {
            scrollToEnd(recycler);
            return error.getVisibility() == View.VISIBLE;
        });
        online();
        screen.findViewById(R.id.btn_try_again).performClick();
        scrollUntil(recycler, count);
        assertEquals(count, recycler.getAdapter().getItemCount());
    }

    /** Opens a my_spinner dropdown and picks the row at position. */
    protected static void pick(MySpinnerBinding spinner, int position) {
        spinner.layoutHeader.performClick();
        // The dropdown toggles 500 ms of looper time after the click, and the city one opens only
        // with rows in it: let them arrive before that time passes.
        waitFor(() -> spinner.recycler.getAdapter().getItemCount() > 0, Duration.ZERO);
        waitShown(spinner.recycler);
        row(spinner.recycler, position).performClick();
    }

    /** The text of the last MyToast shown, or null. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.txt_toast)).getText().toString();
    }

    /** Asks the stand-in backend what the app would, over the same wire: a form POST to api/name. */
    protected Object api(String name, String... fields) {
        try {
            StringBuilder form = new StringBuilder("apikey=YOUR_API_KEY");
            for (int i = 0; i < fields.length; i += 2) {
                form.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "/api/" + name).openConnection();
            connection.setDoOutput(true);
            connection.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
            String body = get(connection);
            return body.startsWith("[") ? new JSONArray(body) : new JSONObject(body);
        } catch (Exception e) {
            throw new AssertionError("api/" + name, e);
        }
    }

    /** What the stand-in backend serves at path, as a browser would fetch it. */
    protected static String get(String url) throws Exception {
        return get((HttpURLConnection) new URL(url).openConnection());
    }

    private static String get(HttpURLConnection connection) throws Exception {
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Waits for the dialog fragment shown under tag. */
    protected static DialogFragment dialog(FragmentActivity activity, String tag) {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The fragment that an activity shows in its layout_container. */
    protected static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.layout_container);
    }

    /** The one-time code the server wrote to its log for phone. */
    protected String codeSentTo(String phone) {
        List<String> log = server.log();
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).startsWith("sendotp " + phone + " code ")) {
                return log.get(i).substring(log.get(i).lastIndexOf(' ') + 1);
            }
        }
        throw new AssertionError("no code sent to " + phone);
    }
}
