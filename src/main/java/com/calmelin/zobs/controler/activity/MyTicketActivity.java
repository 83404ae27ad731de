/*
 * Lists the user's support tickets and fetches further pages as the user scrolls toward the end. A
 * scroll listener watches how many rows remain below the viewport and requests the next page when
 * five or fewer are left. Each accepted response appends Ticket rows, refreshes the page count and
 * advances page. The listener and the response handler share page, pages, previousTotal and
 * loading. Any failure shows an error layout whose retry button resets that state and reloads from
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
import com.calmelin.zobs.controler.adapter.RecyclerAdapterMyTicket;
import com.calmelin.zobs.databinding.ActivityMyTicketBinding;
import com.calmelin.zobs.model.Ticket;
import com.calmelin.zobs.utilities.Connectivity;
import com.calmelin.zobs.utilities.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyTicketActivity extends AppCompatActivity {

    private ActivityMyTicketBinding binding;
    /**
     * Appended to by each accepted response and cleared only on retry. It is handed to the adapter
     * when the adapter is built.
     */
    private ArrayList<Ticket> tickets = new ArrayList<>();
    private RecyclerAdapterMyTicket adapter;
    /**
     * Page count from the last accepted response. It starts at 1 so that the first request is
     * processed.
     */
    private int pages = 1;
    /**
     * One-based number of the next page to request.
     */
    private int page = 1;

    private int previousTotal = 0; // The total number of items in the dataset after the last load
    private boolean loading = true; // True if we are still waiting for the last set of data to load.
    private int visibleThreshold = 5; // The minimum amount of items to have below your current scroll position before loading more.
    /**
     * Scroll metrics refreshed on every onScrolled call.
     */
    int firstVisibleItem, visibleItemCount, totalItemCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMyTicketBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        adapter = new RecyclerAdapterMyTicket(tickets);

        binding.recyclerMyTicket.setLayoutManager(layoutManager);
        binding.recyclerMyTicket.setAdapter(adapter);

        // Requests the first page; the listener below requests the later ones.
        callGetMyTicket();

        binding.recyclerMyTicket.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItemCount = binding.recyclerMyTicket.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // Loading ends only when the adapter count rises above the count recorded at the
                // previous load. A page that adds nothing therefore keeps further requests
                // blocked.
                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }
                // Example: with 15 rows, 6 visible and the first visible at position 4, 15 - 6 = 9
                // <= 4 + 5, so another page is requested.
                if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                    // Once page exceeds pages the request still goes out but its response is
                    // dropped, so no spinner is shown.
                    if (page <= pages) {
                        binding.progress.setVisibility(View.VISIBLE);
                    }
                    callGetMyTicket();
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

    private void callGetMyTicket() {

        Map<String, String> params = new HashMap<>();
        params.put("apikey", "YOUR_API_KEY");
        params.put("user_id", HomeActivity.userId);
        params.put("page", String.valueOf(page));

        AndroidNetworking.post("https://app.backend.example/api/get_tickets")
                .addBodyParameter(params)
                .setOkHttpClient(ApiClient.client)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Responses that arrive after the last page are ignored. Otherwise
                            // pages is refreshed from each accepted response.
                            if (page <= pages) {
                                pages = response.getInt("pages");
                                JSONArray res = response.getJSONArray("items");
                                for (int i = 0; i < res.length(); i++) {
                                    // Every ticket field is required. A missing key throws, and
                                    // handleApiError then hides the whole list, including rows
                                    // from earlier pages.
                                    JSONObject item = (JSONObject) res.get(i);
                                    Ticket ticket = new Ticket();
                                    ticket.setId(item.getString("id"));
                                    ticket.setTitle(item.getString("title"));
                                    ticket.setUserId(item.getString("user_id"));
                                    ticket.setDescription(item.getString("description"));
                                    ticket.setCreatedAt(item.getString("created_at"));
                                    tickets.add(ticket);
                                }

                                binding.layoutProgress.setVisibility(View.GONE);
                                binding.layoutError.setVisibility(View.GONE);
                                binding.layoutMain.setVisibility(View.VISIBLE);
                                binding.progress.setVisibility(View.GONE);

                                // Tests the whole list, so an empty later page still advances
                                // page. The no-more text shows only when nothing has loaded at
                                // all.
                                if (tickets.size() != 0) {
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
     * Shows the error layout and installs a fresh retry listener on each call.
     */
    private void handleApiError() {
        binding.layoutProgress.setVisibility(View.GONE);
        binding.layoutMain.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.VISIBLE);
        binding.btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Connectivity.isNetworkAvailable(MyTicketActivity.this)) {
                    binding.layoutProgress.setVisibility(View.VISIBLE);
                    binding.layoutError.setVisibility(View.GONE);
                    // Retry resets paging and empties the list so loading restarts from page 1.
                    // The list is redrawn when the next response notifies the adapter.
                    page = 1;
                    pages = 1;
                    previousTotal = 0;
                    loading = true;
                    tickets.clear();
                    callGetMyTicket();
                }
            }
        });
    }
}
