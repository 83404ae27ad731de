/*
 * Displays one appointment, fetched by the order id passed in the launching intent, and lets the
 * user cancel it. callPostGetShowTurn fills the shared Turn from the first element of the array
 * response, then init renders it and chooses the status text and whether the submit button stays.
 * The submit button sends the delete request. Any successful response then returns to HomeActivity
 * through the overridden onBackPressed, the same path the back button and the system back key
 * take. A failure of either request shows the error layout, whose retry reloads the appointment.
 */
package com.calmelin.zobs.controler.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.calmelin.zobs.databinding.ActivityMyOrderBinding;
import com.calmelin.zobs.model.Turn;
import com.calmelin.zobs.utilities.Connectivity;
import com.calmelin.zobs.utilities.api.ApiClient;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyOrderActivity extends AppCompatActivity {

    private ActivityMyOrderBinding binding;
    /**
     * Key for both requests, read once in onCreate. getStringExtra yields null when the intent has
     * no "orderId" extra.
     */
    private String orderId = "";
    /**
     * Filled field by field by the show-turn response and read only by init, so init must run
     * after parsing.
     */
    private Turn turn = new Turn();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMyOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        orderId = getIntent().getStringExtra("orderId");

        callPostGetShowTurn();

        // Sends the delete at once, with no confirmation step. init hides this button for statuses
        // "1" to "4".
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPostDeleteTurn();
            }
        });

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    /**
     * Always starts a fresh HomeActivity with the "go_report" extra. finishAffinity then closes
     * this activity and those below it in the task, so back never simply returns to the previous
     * screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(MyOrderActivity.this, HomeActivity.class);
        intent.putExtra("go_report", "go_report");
        startActivity(intent);
        finishAffinity();
    }

    private void init() {
        // The picture path is optional. When present, it is appended to the server base address
        // and loaded with Picasso.
        if (turn.getImage() != null) {
            Picasso.get().load("https://app.backend.example/" + turn.getImage()).into(binding.imgDoctor);
        }
        binding.txtDoctorName.setText(turn.getDoctorName());
        binding.txtCatName.setText(turn.getDoctorCatName());
        binding.txtCity.setText(turn.getCity());
        binding.txtAddress.setText(turn.getDoctorAddress());
        binding.txtDay.setText(turn.getDay());
        binding.txtDate.setText(turn.getDate());
        binding.txtTime.setText(turn.getTime());
        binding.txtVisit.setText(turn.getVisit());
        binding.txtPatient.setText(turn.getPatient());
        // getStatus is non-null here because parsing reads "status" with getString before init
        // runs. "0" keeps the submit button and hides the second line. "1" to "4" hide the button,
        // share one first label, and differ only in the second-line message ("2" and "4" share
        // one). Any other value leaves the layout defaults.
        if (turn.getStatus().equals("0")) {
            binding.txtStatus1.setText("در جریان");
            binding.txtStatus2.setVisibility(View.GONE);
        } else if (turn.getStatus().equals("1")) {
            binding.btnSubmit.setVisibility(View.GONE);
            binding.txtStatus1.setText("لغو شده");
            binding.txtStatus2.setVisibility(View.VISIBLE);
            binding.txtStatus2.setText("شما این نوبت را لغو کرده اید");
        } else if (turn.getStatus().equals("2") || turn.getStatus().equals("4")) {
            binding.btnSubmit.setVisibility(View.GONE);
            binding.txtStatus1.setText("لغو شده");
            binding.txtStatus2.setVisibility(View.VISIBLE);
            binding.txtStatus2.setText("این نوبت توسط پزشک لغو شده است");
        } else if (turn.getStatus().equals("3")) {
            binding.btnSubmit.setVisibility(View.GONE);
            binding.txtStatus1.setText("لغو شده");
            binding.txtStatus2.setVisibility(View.VISIBLE);
            binding.txtStatus2.setText("این نوبت توسط مدیریت اپلیکیشن لغو شده است");
        }
    }

    private void callPostGetShowTurn() {

        Map<String, String> params = new HashMap<>();
        params.put("apikey", "YOUR_API_KEY");
        params.put("order_id", orderId);

        AndroidNetworking.post("https://app.backend.example/api/show_turn")
                .addBodyParameter(params)
                .setOkHttpClient(ApiClient.client)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Only the first array element is used. An empty array makes get(0)
                            // throw, which ends in handleApiError.
                            JSONObject res = (JSONObject) response.get(0);
                            if (res.has("dr_pic")) {
                                turn.setImage(res.getString("dr_pic"));
                            }
                            turn.setDoctorName(res.getString("dr_name"));
                            turn.setDoctorCatName(res.getString("dr_category"));
                            turn.setCity(res.getString("city"));
                            turn.setDoctorAddress(res.getString("address"));
                            turn.setDay(res.getString("day"));
                            turn.setDate(res.getString("dateday"));
                            turn.setTime(res.getString("time"));
                            // The visit text shown to the user comes from the "final_price" field.
                            turn.setVisit(res.getString("final_price"));
                            turn.setStatus(res.getString("status"));
                            turn.setPatient(res.getString("user_name"));
                            // The views are filled before the main layout is made visible.
                            init();
                            binding.layoutProgress.setVisibility(View.GONE);
                            binding.layoutError.setVisibility(View.GONE);
                            binding.layoutMain.setVisibility(View.VISIBLE);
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

    private void callPostDeleteTurn() {

        Map<String, String> params = new HashMap<>();
        params.put("apikey", "YOUR_API_KEY");
        params.put("order_id", orderId);

        AndroidNetworking.post("https://app.backend.example/api/delete_turn")
                .addBodyParameter(params)
                .setOkHttpClient(ApiClient.client)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Any JSON object response counts as success; its contents are not
                        // checked.
                        try {
                            // Going through onBackPressed lands the user on HomeActivity. An
                            // exception thrown there also falls into handleApiError.
                            onBackPressed();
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
     * The retry listener is reinstalled on each error. After a failed delete, retry reloads the
     * appointment rather than resending the delete.
     */
    private void handleApiError() {
        binding.layoutMain.setVisibility(View.GONE);
        binding.layoutProgress.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.VISIBLE);
        binding.btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a network the tap is ignored and the error layout remains.
                if (Connectivity.isNetworkAvailable(MyOrderActivity.this)) {
                    binding.layoutProgress.setVisibility(View.VISIBLE);
                    binding.layoutError.setVisibility(View.GONE);
                    callPostGetShowTurn();
                }
            }
        });

    }
}
