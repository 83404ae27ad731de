/*
 * Lists the user's turns page by page, with doctor, category, price and status for each. Setup
 * happens in onResume rather than onCreate, and the same scroll-driven paging as the doctor search
 * appends each response to turns and advances page. page, pages, previousTotal and loading are
 * shared by the scroll listener, the response handler and the try-again button, which resets all
 * of them. Back replaces this screen with a new HomeActivity, finishing this activity and those
 * beneath it.
 */
package com.calmelin.zobs.controler.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.calmelin.zobs.controler.adapter.RecyclerAdapterReportHome;
import com.calmelin.zobs.databinding.ActivityShowOrderBinding;
import com.calmelin.zobs.model.Turn;
import com.calmelin.zobs.utilities.Connectivity;
import com.calmelin.zobs.utilities.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShowOrderActivity extends AppCompatActivity {

    private ActivityShowOrderBinding binding;
    private RecyclerAdapterReportHome adapter;
    /**
     * Kept across onResume calls, so each new adapter starts from the items already fetched.
     */
    private ArrayList<Turn> turns = new ArrayList<>();
    /**
     * Page count from the latest response; it starts at 1 so the first response is accepted.
     */
    private int pages = 1;
    /**
     * Next page to request; it advances only when the list is non-empty after a response.
     */
    private int page = 1;
    int visibleItemCount;
    int totalItemCount;
    int firstVisibleItem;
    /**
     * Item count when the last fetch was released; loading clears only once the count passes it.
     */
    private int previousTotal = 0;
    /**
     * True while a fetch is pending, so scroll events cannot queue a second request for the same
     * page.
     */
    private boolean loading = true;
    /**
     * Distance from the end, in items, at which the next page is requested.
     */
    private int visibleThreshold = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShowOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Layout manager, adapter and scroll listener are set up in onResume, so this runs every
        // time the screen comes to the foreground. turns, page and pages are not reset here, so
        // fetching resumes at the current page; the listener of an earlier resume is dropped, and
        // loading waits for this fetch before scrolling asks for more.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Shares the turns list by reference, so items added by responses appear after
        // notifyDataSetChanged.
        adapter = new RecyclerAdapterReportHome(this, turns, 2);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(adapter);
        binding.recycler.clearOnScrollListeners();
        loading = true;
        callPostGetShowTurns();

        // Loads the next page when the list is scrolled near its end
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = binding.recycler.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // The pending fetch is treated as done once the count rises, e.g. from 10 to 20
                // after page two, which sets previousTotal to 20.
                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }
                // With 20 items, 8 on screen and the first at position 7, 20 - 8 = 12 is at most 7
                // + 5, so the next page is requested.
                if (!loading && (totalItemCount - visibleItemCount)
                        <= (firstVisibleItem + visibleThreshold)) {

                    // The spinner shows only while pages remain; after the last page the request
                    // still goes out, its response is ignored, and loading stays true from then
                    // on.
                    if (page <= pages) {
                        binding.progress.setVisibility(View.VISIBLE);
                    }
                    callPostGetShowTurns();
                    loading = true;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The new HomeActivity is started first, then finishAffinity finishes this activity and
        // those below it in the task that share its affinity.
        startActivity(new Intent(ShowOrderActivity.this, HomeActivity.class));
        finishAffinity();
    }

    private void callPostGetShowTurns() {
        HashMap<String, String> body = new HashMap<>();
        body.put("apikey", "YOUR_API_KEY");
        body.put("user_id", HomeActivity.userId);
        body.put("page", String.valueOf(page));
        AndroidNetworking.post("https://api.clinic.example/api/show_turns")
                .addBodyParameter(body)
                .setOkHttpClient(ApiClient.client)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Uses the page count from before this response; once page has passed
                            // pages the response changes nothing.
                            if (page <= pages) {
                                pages = response.getInt("pages");
                                JSONArray items = response.getJSONArray("items");
                                for (int i = 0; i < items.length(); i++) {
                                    JSONObject item = items.getJSONObject(i);
                                    Turn turn = new Turn();
                                    // Only dr_pic is optional; each other field is read with
                                    // getString, which throws on a missing key and sends the
                                    // response to handleApiError.
                                    if (item.has("dr_pic")) {
                                        turn.setImage(item.getString("dr_pic"));
                                    }
                                    turn.setDoctorName(item.getString("dr_name"));
                                    turn.setDoctorCatName(item.getString("dr_category"));
                                    turn.setVisit(item.getString("final_price"));
                                    turn.setStatus(item.getString("order_status"));
                                    turn.setOrderId(item.getString("order_id"));
                                    turns.add(turn);
                                }
                                binding.layoutProgress.setVisibility(View.GONE);
                                binding.layoutError.setVisibility(View.GONE);
                                binding.layoutMain.setVisibility(View.VISIBLE);
                                binding.progress.setVisibility(View.GONE);
                                // Checks the whole list: an empty first page shows the no-more
                                // text and keeps page at 1; an empty later page still advances it.
                                if (turns.size() != 0) {
                                    adapter.notifyDataSetChanged();
                                    page++;
                                } else {
                                    binding.txtNotMore.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                            // Items added before the failing one stay in turns while the error
                            // view hides the list.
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
        // Re-registered on every error; the click only retries when the network check passes.
        binding.btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Connectivity.isNetworkAvailable(ShowOrderActivity.this)) {
                    binding.layoutProgress.setVisibility(View.VISIBLE);
                    binding.layoutError.setVisibility(View.GONE);
                    // Resets paging as on a fresh start so the retried first page is counted from
                    // zero items.
                    page = 1;
                    pages = 1;
                    previousTotal = 0;
                    loading = true;
                    turns.clear();
                    callPostGetShowTurns();
                }
            }
        });
    }

}
