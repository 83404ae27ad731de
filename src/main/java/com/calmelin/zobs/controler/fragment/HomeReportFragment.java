/*
 * Shows the user's booked turns as a list that grows page by page from a POST endpoint.
 * onViewCreated gives the RecyclerView an adapter that holds the same turns list the network
 * callback appends to, so one notifyDataSetChanged shows each new page. A scroll listener and
 * callPostGetShowTurns share page, pages, previousTotal and loading to decide when to ask for
 * more. handleApiError swaps in an error layout whose retry button resets that state and starts
 * again from page 1.
 */
package com.calmelin.zobs.controler.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.calmelin.zobs.controler.activity.HomeActivity;
import com.calmelin.zobs.controler.adapter.RecyclerAdapterReportHome;
import com.calmelin.zobs.databinding.FragmentHomeReportBinding;
import com.calmelin.zobs.model.Turn;
import com.calmelin.zobs.utilities.Connectivity;
import com.calmelin.zobs.utilities.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeReportFragment extends Fragment {

    private FragmentHomeReportBinding binding;

    /**
     * Handed to the adapter by reference. Items are only appended here or cleared on retry, and
     * the adapter must be notified after each change.
     */
    private ArrayList<Turn> turns = new ArrayList<>();
    private RecyclerAdapterReportHome adapter;
    /**
     * page is the next page to request and pages is the count the server last reported; both start
     * at 1 so the first reply is accepted. previousTotal is the item count seen when the last load
     * finished.
     */
    private int pages=1 ,page=1 ,previousTotal=0;
    int visibleItemCount,totalItemCount,firstVisibleItem ;
    /**
     * True while a load counts as pending. Starting true stops the scroll listener from firing a
     * second request before the first page arrives.
     */
    private boolean loading = true;
    private int visibleThreshold = 5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeReportBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        adapter = new RecyclerAdapterReportHome(HomeReportFragment.this,turns,1);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(adapter);
        // The first page is requested here, before any scrolling; the listener only asks for later
        // pages.
        callPostGetShowTurns();


        // Endless scrolling: request the next page when the list nears its end
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItemCount = binding.recycler.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // A load counts as finished only once the layout manager reports more items than
                // before. A reply that adds nothing leaves loading true, so no further request is
                // made from scrolling.
                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }
                // Example: with 10 items, 6 on screen and the first visible at position 0, 10 - 6
                // = 4 is at most 0 + 5, so the next page is requested while rows still lie ahead.
                if (!loading && (totalItemCount - visibleItemCount)
                        <= (firstVisibleItem + visibleThreshold)) {

                    // The request is sent even past the last page, but the spinner only shows
                    // while page is within pages. onResponse ignores replies once page exceeds
                    // pages.
                    if (page<=pages) {
                        binding.progress.setVisibility(View.VISIBLE);
                    }
                    callPostGetShowTurns();
                    loading = true;
                }
            }
        });

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    private void callPostGetShowTurns() {
        HashMap<String ,String >hashMap = new HashMap<>();
        hashMap.put("apikey","YOUR_API_KEY");
        hashMap.put("user_id",HomeActivity.userId);
        // The page number is fixed when the request is built; page advances only after a reply
        // that leaves the list non-empty.
        hashMap.put("page",String.valueOf(page));
        AndroidNetworking.post("https://app.booking.example/api/show_turns")
                .addBodyParameter(hashMap)
                .setOkHttpClient(ApiClient.client)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // pages is overwritten from each accepted reply. With pages = 3, three
                            // loads move page from 1 to 4, and later replies skip this block.
                            if (page<=pages){
                                pages = response.getInt("pages");
                                JSONArray items_array = response.getJSONArray("items");
                                for (int i =0 ;i<items_array.length();i++){
                                    JSONObject items_object = items_array.getJSONObject(i);
                                    Turn turn = new Turn();
                                    // dr_pic is optional. The other five keys are read with
                                    // getString, so a missing one throws and the catch shows the
                                    // error layout.
                                    if (items_object.has("dr_pic")){
                                        turn.setImage(items_object.getString("dr_pic"));
                                    }
                                    turn.setDoctorName(items_object.getString("dr_name"));
                                    turn.setDoctorCatName(items_object.getString("dr_category"));
                                    turn.setVisit(items_object.getString("final_price"));
                                    turn.setStatus(items_object.getString("order_status"));
                                    turn.setOrderId(items_object.getString("order_id"));
                                    turns.add(turn);
                                }
                                binding.layoutProgress.setVisibility(View.GONE);
                                binding.layoutError.setVisibility(View.GONE);
                                binding.layoutMain.setVisibility(View.VISIBLE);
                                binding.progress.setVisibility(View.GONE);
                                // turns holds every page loaded so far, so this tests whether
                                // anything has loaded at all. The no-more message appears only
                                // when the whole list is empty.
                                if (turns.size()!=0){
                                    adapter.notifyDataSetChanged();
                                    page++;
                                }else{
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
     * The retry button does nothing when no network is available. Otherwise it clears the list,
     * resets all paging state to its starting values and reloads page 1.
     */
    private void handleApiError() {

        binding.layoutProgress.setVisibility(View.GONE);
        binding.layoutMain.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.VISIBLE);
        binding.btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Connectivity.isNetworkAvailable(getContext())){
                    binding.layoutProgress.setVisibility(View.VISIBLE);
                    binding.layoutError.setVisibility(View.GONE);
                    page=1;
                    pages=1;
                    previousTotal=0;
                    loading=true;
                    turns.clear();
                    callPostGetShowTurns();
                }
            }
        });

    }

}
