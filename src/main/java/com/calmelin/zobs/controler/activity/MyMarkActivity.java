/*
 * Shows the signed-in user's marked doctors as a vertical list that loads more pages as the user
 * scrolls near its end. onCreate connects the adapter to the doctors list, requests page 1, and
 * adds a scroll listener that requests the next page once fewer than visibleThreshold rows remain
 * below the viewport. Each accepted response appends parsed Doctor rows and advances page. page,
 * pages, previousTotal and loading are shared between the listener and the response handler. Any
 * failure switches to an error layout, whose retry button resets this state and starts again from
 * page 1.
 */
package com.calmelin.zobs.controler.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.calmelin.zobs.controler.adapter.RecyclerAdapterMyMark;
import com.calmelin.zobs.databinding.ActivityMyMarkBinding;
import com.calmelin.zobs.model.Doctor;
import com.calmelin.zobs.utilities.Connectivity;
import com.calmelin.zobs.utilities.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyMarkActivity extends AppCompatActivity {

    /**
     * Backing rows for the adapter, handed to it at construction. Responses append to it and only
     * the retry handler empties it, so it grows across pages.
     */
    private ArrayList<Doctor> doctors = new ArrayList<>();
    private RecyclerAdapterMyMark adapter;
    private ActivityMyMarkBinding binding;
    /**
     * Page count reported by the last accepted response. It starts at 1 so that the first request,
     * for page 1, passes the page <= pages check.
     */
    private int pages = 1;
    /**
     * One-based number of the next page to request. It advances only after a response leaves the
     * list non-empty.
     */
    private int page = 1;

    private int previousTotal = 0; // The total number of items in the dataset after the last load
    private boolean loading = true; // True if we are still waiting for the last set of data to load.
    private int visibleThreshold = 5; // The minimum amount of items to have below your current scroll position before loading more.
    /**
     * Recomputed from the recycler and its layout manager on every scroll event.
     */
    int firstVisibleItem, visibleItemCount, totalItemCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMyMarkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Built before the first request so that the response handler has an adapter to notify.
        adapter = new RecyclerAdapterMyMark(this, doctors);

        LinearLayoutManager layoutManager = new LinearLayoutManager(MyMarkActivity.this, RecyclerView.VERTICAL, false);

        binding.recycler.setAdapter(adapter);
        binding.recycler.setLayoutManager(layoutManager);

        callPostGetMarks();

        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItemCount = binding.recycler.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // A pending load counts as finished once the item count grows past the count
                // recorded at the last load. Until then no new request is made, so a page that
                // adds no rows blocks all later requests.
                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }
                // Example: with 20 rows, 8 on screen and the first visible at position 7, 20 - 8 =
                // 12 <= 7 + 5, so the next page is requested.
                if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                    // Past the last page the request is still sent but its response is ignored, so
                    // the spinner is shown only while pages remain.
                    if (page <= pages) {
                        binding.progress.setVisibility(View.VISIBLE);
                    }
                    callPostGetMarks();
                    loading = true;
                }
            }
        });

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    private void callPostGetMarks() {

        Map<String, String> params = new HashMap<>();
        params.put("apikey", "YOUR_API_KEY");
        params.put("user_id", HomeActivity.userId);
        // Sends the current value of page, which is always the first page not yet loaded.
        params.put("page", String.valueOf(page));

        AndroidNetworking.post("https://app.backend.example/api/user_marks")
                .addBodyParameter(params)
                .setOkHttpClient(ApiClient.client)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Rows are applied only while page <= pages, and pages is refreshed
                            // from every accepted response.
                            if (page <= pages) {
                                pages = response.getInt("pages");
                                JSONArray res = response.getJSONArray("items");
                                for (int i = 0; i < res.length(); i++) {
                                    JSONObject item = res.getJSONObject(i);
                                    Doctor doctor = new Doctor();
                                    // The picture is the only optional field. Every other field is
                                    // read with getString, which throws when the key is missing
                                    // and sends the whole response to handleApiError.
                                    if (item.has("pic")) {
                                        doctor.setImage(item.getString("pic"));
                                    }
                                    doctor.setName(item.getString("name"));
                                    doctor.setCatName(item.getString("category"));
                                    doctor.setInformation(item.getString("info"));
                                    doctor.setCity(item.getString("city"));
                                    doctor.setId(item.getString("id"));
                                    doctors.add(doctor);
                                }
                                binding.layoutProgress.setVisibility(View.GONE);
                                binding.layoutError.setVisibility(View.GONE);
                                binding.layoutMain.setVisibility(View.VISIBLE);
                                binding.progress.setVisibility(View.GONE);

                                // Checks the whole list, not just this page. After a non-empty
                                // first page, an empty later page still advances page, and only an
                                // empty first result shows txtNotMore.
                                if (doctors.size() != 0) {
                                    adapter.notifyDataSetChanged();
                                    page += 1;
                                } else {
                                    binding.txtNotMore.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                            handleApiError();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        handleApiError();
                    }
                });
    }

    /**
     * Swaps the visible content for the error layout and installs a fresh retry listener each time
     * it runs, replacing the previous one.
     */
    private void handleApiError() {
        binding.layoutProgress.setVisibility(View.GONE);
        binding.layoutMain.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.VISIBLE);
        binding.btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no network the tap does nothing and the error layout stays.
                if (Connectivity.isNetworkAvailable(MyMarkActivity.this)) {
                    binding.layoutProgress.setVisibility(View.VISIBLE);
                    binding.layoutError.setVisibility(View.GONE);
                    // Resets paging so the retry starts from page 1 with an empty list. loading is
                    // set true so the scroll listener waits for the new rows before asking for
                    // more.
                    page = 1;
                    pages = 1;
                    previousTotal = 0;
                    loading = true;
                    doctors.clear();
                    callPostGetMarks();
                }
            }
        });

    }
}
