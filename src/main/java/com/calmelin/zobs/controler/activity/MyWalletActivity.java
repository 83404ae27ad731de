/*
 * Shows the user's wallet balance and a paged list of their wallet transactions, and opens a
 * browser to top up the wallet. onCreate hands the shared transactions list to a RecyclerView
 * adapter and requests the first page. A scroll listener then requests further pages, and each
 * accepted response appends items and advances page. onResume reloads the balance, so it refreshes
 * whenever the screen returns to the foreground. Every failed request or malformed response goes
 * through handleApiError, whose retry button resets the paging state and starts again from page
 * one.
 */
package com.calmelin.zobs.controler.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.calmelin.zobs.controler.adapter.RecyclerAdapterMyTransactions;
import com.calmelin.zobs.databinding.ActivityMyWalletBinding;
import com.calmelin.zobs.model.Transaction;
import com.calmelin.zobs.utilities.Connectivity;
import com.calmelin.zobs.utilities.MyToast;
import com.calmelin.zobs.utilities.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyWalletActivity extends AppCompatActivity {

    private ActivityMyWalletBinding binding;
    private RecyclerAdapterMyTransactions adapter;
    /**
     * Backing list owned by this activity and handed to the adapter by reference; responses append
     * to it and then notify the adapter.
     */
    private ArrayList<Transaction> transactions = new ArrayList<>();
    private int balance;
    /**
     * Total page count from the last accepted transactions response; it starts at 1 so the first
     * request passes the page <= pages check.
     */
    private int pages = 1;
    /**
     * Next page number to request; incremented after each accepted page.
     */
    private int page = 1;

    int visibleItemCount, totalItemCount, firstVisibleItem;
    /**
     * Item count seen when the last load finished; a load counts as finished once the adapter
     * holds more items than this.
     */
    private int previousTotal = 0;
    /**
     * Starts true, so the scroll listener triggers nothing until the first page has added items.
     */
    private boolean loading = true;
    /**
     * How many items from the end of the list the user may be before the next page is requested.
     */
    private int visibleThreshold = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyWalletBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        LinearLayoutManager layoutManager = new LinearLayoutManager(MyWalletActivity.this, RecyclerView.VERTICAL, false);
        adapter = new RecyclerAdapterMyTransactions(transactions);
        binding.recyclerTransaction.setAdapter(adapter);
        binding.recyclerTransaction.setLayoutManager(layoutManager);

        callPostGetTransactions();

        // loads the next page once the list is scrolled near its end
        binding.recyclerTransaction.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = binding.recyclerTransaction.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // Example: with previousTotal 0, a first page of 10 items gives totalItemCount 10,
                // so loading clears and previousTotal becomes 10. A page with no items leaves the
                // count unchanged, so loading stays true and no further pages are requested.
                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }
                // Example: with 10 items, 4 on screen and the first visible at position 2, 10 - 4
                // = 6 is at most 2 + 5 = 7, so the next page is requested.
                if (!loading
                        && (totalItemCount - visibleItemCount)
                        <= (firstVisibleItem + visibleThreshold)) {

                    // The spinner shows only while pages remain; past the last page the request
                    // below still goes out, but its response is dropped by the page <= pages
                    // check.
                    if (page <= pages){
                        binding.progress.setVisibility(View.VISIBLE);
                    }

                    callPostGetTransactions();
                    loading = true;
                }
            }
        });

        binding.btnIncrease.setOnClickListener(v -> {
            if (binding.edtIncrease.getText().length()!=0){
                    int newWallet;
                    try {
                        newWallet = Integer.parseInt(binding.edtIncrease.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        // Blank or too long for an int: outside the range below.
                        newWallet = 0;
                    }
                    // Amounts from 5000 to 5000000 inclusive are accepted.
                    if (newWallet >= 5000 && newWallet <= 5000000){
                        // The amount is sent with a "0" appended to its digits, so an entry of
                        // 5000 goes out as 50000; the top-up itself then happens in the browser.
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.turnbook.example/api/wallet_inc?user_id="+HomeActivity.userId+"&wallet_inc="+newWallet+"0"));
                        startActivity(i);
                    }else {
                        MyToast.makeText(MyWalletActivity.this, "مقدار وارد شده در بازه مجاز نمی باشد", Toast.LENGTH_SHORT);
                    }
            }
        });

        binding.btnBack.setOnClickListener(view -> onBackPressed());


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to this screen, so the shown balance follows
        // changes made elsewhere, such as a top-up in the browser.
        callPostGetWalletBalance();
    }

    /**
     * Fetches the balance and animates the display counting up from 0 to it; a wallet value that
     * is not numeric throws and shows the error layout.
     */
    private void callPostGetWalletBalance() {
        HashMap<String, String> map = new HashMap<>();
        map.put("apikey", "YOUR_API_KEY");
        map.put("user_id", HomeActivity.userId);

        AndroidNetworking.post("https://app.turnbook.example/api/wallet")
                .addBodyParameter(map)
                .setOkHttpClient(ApiClient.client)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            balance = Integer.parseInt(response.getString("wallet"));
                            binding.txtBalance.setAnimationDuration(1000).countAnimation(0, balance);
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
     * Posts a top-up of value, then animates the display from the old to the new total, stores the
     * new balance and requests the next transactions page.
     */
    private void callPostWalletIncrease(int value) {
        HashMap<String, String> map = new HashMap<>();
        map.put("apikey", "YOUR_API_KEY");
        map.put("user_id", HomeActivity.userId);
        map.put("wallet_inc", String.valueOf(value));
        AndroidNetworking.post("https://app.turnbook.example/api/wallet_inc")
                .addBodyParameter(map)
                .setOkHttpClient(ApiClient.client)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            binding.txtBalance.setAnimationDuration(1000).countAnimation(balance, (balance + value));

                            balance = balance + value;

                            callPostGetTransactions();

                            MyToast.makeText(MyWalletActivity.this, "تراکنش با موفقیت انجام شد", Toast.LENGTH_SHORT);
                            binding.txtIncrease.setVisibility(View.VISIBLE);
                            binding.progressIncrease.setVisibility(View.GONE);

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
     * Requests page number page and appends its items to transactions. Once page has passed the
     * last reported pages, responses are ignored, so scrolling past the end adds nothing.
     */
    private void callPostGetTransactions() {
        HashMap<String, String> map = new HashMap<>();
        map.put("apikey", "YOUR_API_KEY");
        map.put("user_id", HomeActivity.userId);
        map.put("page", String.valueOf(page));

        AndroidNetworking.post("https://app.turnbook.example/api/wallet_info")
                .addBodyParameter(map)
                .setOkHttpClient(ApiClient.client)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (page <= pages){
                                // pages is refreshed from every accepted response, so the stopping
                                // point follows the server's latest count.
                                pages = response.getInt("pages");
                                JSONArray array = response.getJSONArray("items");

                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);
                                    Transaction transaction = new Transaction();
                                    transaction.setId(object.getString("id"));
                                    transaction.setAmount(object.getString("amount"));
                                    transaction.setType(object.getString("type"));
                                    transaction.setCreatedAt(object.getString("created_at"));
                                    transactions.add(transaction);
                                }
                                adapter.notifyDataSetChanged();

                                // Advanced only after every item in the page has been parsed
                                // without throwing.
                                page++;

                                binding.layoutProgress.setVisibility(View.GONE);
                                binding.layoutError.setVisibility(View.GONE);
                                binding.layoutMain.setVisibility(View.VISIBLE);
                                if (page==1){
                                    callPostGetWalletBalance();
                                }
                                binding.progress.setVisibility(View.GONE);
                                // When no transactions have been loaded at all, the empty-state
                                // text is shown instead.
                                if (transactions.size() != 0){
                                    adapter.notifyDataSetChanged();
                                }else {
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
     * Replaces the main layout with the error layout. Each call sets a new retry listener,
     * replacing the previous one.
     */
    private void handleApiError() {
        binding.layoutProgress.setVisibility(View.GONE);
        binding.layoutMain.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.VISIBLE);

        binding.btnTryAgain.setOnClickListener(view -> {
            if (Connectivity.isNetworkAvailable(MyWalletActivity.this)) {
                binding.layoutProgress.setVisibility(View.VISIBLE);
                binding.layoutError.setVisibility(View.GONE);

                // Resets all paging state to match an empty list, so the scroll listener and the
                // page <= pages check behave as on first load; the notify in the next accepted
                // response brings the adapter in line with the cleared list.
                page = 1;
                pages = 1;
                previousTotal = 0;
                loading = true;
                transactions.clear();

                callPostGetTransactions();


                binding.txtIncrease.setVisibility(View.VISIBLE);
                binding.progressIncrease.setVisibility(View.GONE);
            }
        });
    }
}
