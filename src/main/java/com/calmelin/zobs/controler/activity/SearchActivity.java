/*
 * Searches doctors by the name passed in the launching intent and shows the results as a list that
 * grows page by page. onCreate binds the list to the doctors array and asks for page one; the
 * scroll listener asks for later pages, and callPostSearchDoctor appends each response to that
 * array and advances page. page, pages, previousTotal and loading are the paging state that the
 * listener, the response handler and the try-again button all read and reset. A failed request or
 * unreadable response swaps the list for an error view whose button restarts from page one.
 */
package com.calmelin.zobs.controler.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.calmelin.zobs.controler.adapter.RecyclerAdapterSearch;
import com.calmelin.zobs.databinding.ActivitySearchBinding;
import com.calmelin.zobs.model.Doctor;
import com.calmelin.zobs.utilities.Connectivity;
import com.calmelin.zobs.utilities.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchActivity extends AppCompatActivity {

    private ActivitySearchBinding binding;
    private RecyclerAdapterSearch adapter;
    /**
     * Handed to the adapter by reference, so responses add to this list and then notify the
     * adapter instead of building a new list.
     */
    private ArrayList<Doctor> doctors = new ArrayList<>();
    private String search = "";
    /**
     * Page count reported by the latest response; it starts at 1 so that the response to the first
     * request is accepted.
     */
    private int pages = 1;
    /**
     * Next page to request; it only advances after a response leaves the list non-empty.
     */
    private int page = 1;
    int visibleItemCount;
    int totalItemCount;
    int firstVisibleItem;
    /**
     * Item count seen when the last fetch was released; the listener waits for the count to pass
     * it before clearing loading.
     */
    private int previousTotal = 0;
    /**
     * True while a fetch is pending; it starts true so scrolling cannot ask for more before the
     * first page arrives.
     */
    private boolean loading = true;
    /**
     * How close to the end, in items, the first visible row may be before the next page is
     * requested.
     */
    private int visibleThreshold = 5;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Sent to the server as the name filter.
        search = getIntent().getStringExtra("search");
        LinearLayoutManager layoutManager = new LinearLayoutManager(SearchActivity.this, RecyclerView.VERTICAL, false);
        adapter = new RecyclerAdapterSearch(SearchActivity.this, doctors);
        binding.recycler.setAdapter(adapter);
        binding.recycler.setLayoutManager(layoutManager);
        callPostSearchDoctor();

        // Loads the next page when the list is scrolled near its end
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = binding.recycler.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // A fetch counts as finished once the item count grows, e.g. from 0 to 10 after
                // page one; previousTotal then becomes 10.
                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }
                // With 10 items, 6 on screen and the first at position 0, 10 - 6 = 4 is at most 0
                // + 5, so the next page is requested.
                if (!loading && (totalItemCount - visibleItemCount)
                        <= (firstVisibleItem + visibleThreshold)) {

                    // Past the last page the spinner stays hidden but a request is still sent; its
                    // response is dropped, the count never grows, so loading stays true and no
                    // further requests follow.
                    if (page <= pages) {
                        binding.progress.setVisibility(View.VISIBLE);
                    }
                    callPostSearchDoctor();
                    loading = true;
                }
            }
        });
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super has already finished the activity, emptying the list the adapter points
        // at.
        doctors.clear();
        adapter.notifyDataSetChanged();
    }

    private void callPostSearchDoctor() {
        HashMap<String, String> body = new HashMap<>();
        body.put("apikey", "YOUR_API_KEY");
        body.put("user_id", HomeActivity.userId);
        body.put("name", search);
        body.put("page", String.valueOf(page));
        AndroidNetworking.post("https://api.clinic.example/api/searchdr")
                .addBodyParameter(body)
                .setOkHttpClient(ApiClient.client)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Checked before pages is updated: with pages at 3 and page already at
                            // 4, the whole response is ignored.
                            if (page <= pages) {
                                pages = response.getInt("pages");
                                JSONArray items = response.getJSONArray("items");
                                for (int i = 0; i < items.length(); i++) {
                                    JSONObject item = (JSONObject) items.get(i);
                                    Doctor doctor = new Doctor();
                                    doctor.setName(item.getString("name"));
                                    doctor.setId(item.getString("dr_id"));
                                    doctors.add(doctor);
                                }
                                binding.layoutProgress.setVisibility(View.GONE);
                                binding.layoutError.setVisibility(View.GONE);
                                binding.layoutMain.setVisibility(View.VISIBLE);
                                binding.progress.setVisibility(View.GONE);
                                // Tests the whole list, not this batch: an empty first page shows
                                // the no-more text and leaves page at 1, while an empty later page
                                // still advances page.
                                if (doctors.size() != 0) {
                                    adapter.notifyDataSetChanged();
                                    page++;
                                } else {
                                    binding.txtNotMore.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                            // A missing key or wrong type in the response lands here and shows the
                            // error view, even when some items of the batch were already added.
                            handleApiError();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        handleApiError();
                    }
                });
    }

    private void handleApiError() {
        binding.layoutProgress.setVisibility(View.GONE);
        binding.layoutMain.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.VISIBLE);
        // The listener is set again on each error; a click does nothing while the network check
        // fails.
        binding.btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Connectivity.isNetworkAvailable(SearchActivity.this)) {
                    binding.layoutProgress.setVisibility(View.VISIBLE);
                    binding.layoutError.setVisibility(View.GONE);
                    // Restores the same paging values as a fresh start, so the scroll listener
                    // waits for the new page one before asking for more.
                    page = 1;
                    pages = 1;
                    previousTotal = 0;
                    loading = true;
                    doctors.clear();
                    callPostSearchDoctor();
                }
            }
        });
    }

}
