/*
 * Lists the doctors of one category, page by page, under a gender filter and a name sort order.
 * callPostGetCategoryDoctor posts those filters with the current page and appends that page's
 * items to the shared doctors list. A scroll listener asks for the next page as the user nears the
 * end, and a loading flag and the last item count keep it from firing again until new items
 * arrive. The dialogs are built with this activity, and the public setters, getDoctors and
 * getBinding expose the state they can change; setPage(1) with a cleared list restarts paging.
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
import com.calmelin.zobs.controler.adapter.RecyclerAdapterDoctorsFilter;
import com.calmelin.zobs.controler.fragment.FilterGenderDialogFragment;
import com.calmelin.zobs.controler.fragment.FilterSortNameDialogFragment;
import com.calmelin.zobs.databinding.ActivityFilterBinding;
import com.calmelin.zobs.model.Doctor;
import com.calmelin.zobs.utilities.Connectivity;
import com.calmelin.zobs.utilities.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class FilterActivity extends AppCompatActivity {

    private ActivityFilterBinding binding;
    private ArrayList<Doctor> doctors = new ArrayList<>();
    private RecyclerAdapterDoctorsFilter adapter;
    /**
     * Recomputed on every scroll event from the recycler and its layout manager.
     */
    int totalItemCount, visibleItemCount, firstVisibleItem;

    private String catId = "";

    private String gender = "";
    private String sortName = "ASC";
    /**
     * pages is the total page count from the latest response, and page is the next page to ask
     * for. Both start at 1, so the first request passes the page <= pages check.
     */
    private int pages = 1;
    private int page = 1;

    /**
     * loading stays true from a request until the item count grows past previousTotal, which marks
     * that a page has arrived.
     */
    private int previousTotal = 0;
    private boolean loading = true;
    /**
     * The next page is requested once the last visible item is within this many items of the end
     * of the list.
     */
    private int visibleThreshold = 5;

    public ActivityFilterBinding getBinding() {
        return binding;
    }

    public ArrayList<Doctor> getDoctors() {
        return this.doctors;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    /**
     * The filter dialogs and try again set page 1 to restart the list, so the page count and the
     * scroll state start again with it.
     */
    public void setPage(int page) {
        this.page = page;
        pages = 1;
        previousTotal = 0;
        loading = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFilterBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        catId = getIntent().getStringExtra("doctorCatId");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new RecyclerAdapterDoctorsFilter(this, doctors);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(adapter);

        callPostGetCategoryDoctor();

        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = binding.recycler.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // For example, with previousTotal 0 and a first page of 10 items, loading turns
                // false and previousTotal becomes 10.
                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }

                // With 10 items, 6 of them visible and the first visible at position 0, 10 - 6 = 4
                // <= 0 + 5, so the next page is requested at once. The request is sent even when
                // page is past pages and only the spinner is skipped. The response is then
                // ignored, and loading stays true because the count never grows.
                if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {

                    if (page <= pages) {
                        binding.progress.setVisibility(View.VISIBLE);
                    }
                    callPostGetCategoryDoctor();

                    loading = true;
                }
            }
        });


        binding.btnGenderFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterGenderDialogFragment dialogFragment = new FilterGenderDialogFragment(FilterActivity.this);
                dialogFragment.show(getSupportFragmentManager(), "tag2");

            }
        });

        binding.btnSortNameFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterSortNameDialogFragment dialogFragment = new FilterSortNameDialogFragment(FilterActivity.this);
                dialogFragment.show(getSupportFragmentManager(), "tag3");

            }
        });

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    /**
     * Public so that callers outside this class can reload. The user id is read from
     * HomeActivity's static field at the time of each call.
     */
    public void callPostGetCategoryDoctor() {
        HashMap<String, String> postData = new HashMap<>();
        postData.put("apikey", "YOUR_API_KEY");
        postData.put("user_id", HomeActivity.userId);
        postData.put("category_id", catId);
        postData.put("gender", gender);
        postData.put("sortname", sortName);
        postData.put("page", String.valueOf(page));

        AndroidNetworking.post("https://app.medlist.example/api/filter")
                .addBodyParameter(postData)
                .setOkHttpClient(ApiClient.client)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Once the last page has been loaded, page exceeds pages, and any
                            // further responses are dropped without changing the list or the
                            // layouts.
                            if (page <= pages) {
                                pages = response.getInt("pages");
                                JSONArray array = response.getJSONArray("items");
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);
                                    Doctor doctor = new Doctor();

                                    doctor.setId(object.getString("id"));
                                    doctor.setName(object.getString("name"));

                                    doctor.setCatName(object.getString("category"));
                                    doctor.setAddress(object.getString("address"));

                                    // Only pic is optional; a missing id, name, category, address
                                    // or info key throws and ends in handleApiError.
                                    if (object.has("pic")){
                                        doctor.setImage(object.getString("pic"));
                                    }

                                    doctor.setInformation(object.getString("info"));

                                    doctors.add(doctor);
                                }
                                binding.layoutProgress.setVisibility(View.GONE);
                                binding.layoutError.setVisibility(View.GONE);
                                binding.layoutMain.setVisibility(View.VISIBLE);
                                binding.progress.setVisibility(View.GONE);

                                // Checks the size of the whole list and not of this page, so page
                                // advances after any load that leaves at least one doctor. An
                                // empty first page shows the no-more text instead.
                                if (doctors.size() != 0){
                                    adapter.notifyDataSetChanged();
                                    page++;
                                }else {
                                    adapter.notifyDataSetChanged();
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
     * Shows the error layout. Retry works only while the network is available: it resets paging
     * through setPage(1), clears the list, and requests the first page again.
     */
    private void handleApiError() {
        binding.layoutProgress.setVisibility(View.GONE);
        binding.layoutMain.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.VISIBLE);

        binding.btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Connectivity.isNetworkAvailable(FilterActivity.this)) {
                    binding.layoutProgress.setVisibility(View.VISIBLE);
                    binding.layoutError.setVisibility(View.GONE);
                    setPage(1);
                    doctors.clear();
                    callPostGetCategoryDoctor();
                }
            }
        });
    }
}
