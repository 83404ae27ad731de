/*
 * Shows one doctor's profile and lets the user like, bookmark, share and pick a visit address
 * before moving on to OrderActivity. The doctor id and user id come either from an intent extra or
 * from a link's query parameter plus stored preferences, and callPostGetDoctor then posts them to
 * the details endpoint. Its response fills the shared doctor object and the images list, and
 * initLayout copies the doctor onto the views. The click handlers read and flip the doctor's
 * flags, and any failed request or parse error swaps the screen to the error layout, whose retry
 * reloads the details.
 */
package com.calmelin.zobs.controler.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.calmelin.zobs.R;
import com.calmelin.zobs.controler.adapter.RecyclerAdapterDoctor;
import com.calmelin.zobs.databinding.ActivityDoctorBinding;
import com.calmelin.zobs.model.Doctor;
import com.calmelin.zobs.utilities.Connectivity;
import com.calmelin.zobs.utilities.MyToast;
import com.calmelin.zobs.utilities.api.ApiClient;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class DoctorActivity extends AppCompatActivity {

    private ActivityDoctorBinding binding;
    private RecyclerAdapterDoctor adapter;
    /**
     * Starts empty and is filled only by the details response, so a tap before that response
     * arrives reads whatever the fresh object holds.
     */
    private Doctor doctor = new Doctor();
    /**
     * Handed to the slider adapter at creation; the details response clears and refills it and
     * then notifies that adapter.
     */
    private ArrayList<String> images = new ArrayList<>();
    private String id = "";
    private String userId = "";

    private boolean isConnected = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDoctorBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // An in-app launch passes doctorId as an extra and the user id is taken from
        // HomeActivity's static field. Otherwise the screen was opened from a link, and doctorId
        // is read from the data URI's query.
        if (getIntent().getStringExtra("doctorId") != null) {
            id = getIntent().getStringExtra("doctorId");
            userId = HomeActivity.userId;
        } else {
            id = getIntent().getData().getQueryParameter("doctorId");
            SharedPreferences sharedPreferences = getSharedPreferences("myPref", MODE_PRIVATE);

            // An empty stored user id means nobody has signed in, so the user is sent to
            // SplashActivity and every activity in this task is finished.
            if (sharedPreferences.getString("userId", "").equals("")) {
                MyToast.makeText(DoctorActivity.this, "ابتدا وارد اپلیکیشن شوید", Toast.LENGTH_SHORT);
                startActivity(new Intent(DoctorActivity.this, SplashActivity.class));
                finishAffinity();
            } else {
                userId = sharedPreferences.getString("userId", "");
                // Written back so that other screens reading HomeActivity.userId, such as
                // FilterActivity, see the same user.
                HomeActivity.userId = userId;
            }
        }


        // A horizontal slider whose adapter starts on the empty images list; it fills once the
        // details response arrives.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        adapter = new RecyclerAdapterDoctor(images);
        binding.slider.setAdapter(adapter);
        binding.slider.setLayoutManager(layoutManager);


        callPostGetDoctor();


        binding.btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shown count is parsed from txtLike and moved by one, so its text must parse
                // as an int: "12" while liked becomes "11". The same request goes out in both
                // branches, and the direction lives only in the local flag and the icon.
                if (doctor.isLiked()) {
                    callPostDoctorLike();
                    binding.btnLike.setImageResource(R.drawable.heart);
                    int like = Integer.parseInt(binding.txtLike.getText().toString()) - 1;
                    binding.txtLike.setText(String.valueOf(like));
                    doctor.setIsLiked(false);
                } else {
                    callPostDoctorLike();
                    binding.btnLike.setImageResource(R.drawable.favorit);
                    int like = Integer.parseInt(binding.txtLike.getText().toString()) + 1;
                    binding.txtLike.setText(String.valueOf(like));
                    doctor.setIsLiked(true);
                }
            }
        });

        binding.imgMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the like button, the same mark request is sent either way, and only the
                // icon and the local flag record the new state.
                if (doctor.isMarked()) {
                    callPostDoctorMark();
                    binding.imgMark.setImageResource(R.drawable.empty_bookmark);
                    doctor.setIsMarked(false);
                } else {
                    callPostDoctorMark();
                    binding.imgMark.setImageResource(R.drawable.fillbookmark);
                    doctor.setIsMarked(true);
                }
            }
        });

        binding.imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the SMS composer with a body holding a link that carries this doctor's id,
                // followed by the doctor's name and category.
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                sendIntent.setData(Uri.parse("sms:"));
                sendIntent.putExtra("sms_body", "https://app.medlist.example?doctorId=" + id + "\n" + doctor.getName() + " " + doctor.getCatName());
                sendIntent.putExtra("apiUrl", "https://app.medlist.example/api/drinfo");
                startActivity(sendIntent);
            }
        });


        binding.btnVisit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is read back from the icon by comparing drawable constant states.
                // Filling this circle empties the other one, and tapping it when filled empties
                // it, so zero or one address is ever chosen.
                if (binding.btnVisit1.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.emptycircle).getConstantState()) {
                    binding.btnVisit1.setImageResource(R.drawable.fillcircle);
                    binding.btnVisit2.setImageResource(R.drawable.emptycircle);
                } else {
                    binding.btnVisit1.setImageResource(R.drawable.emptycircle);
                }
            }
        });

        binding.btnVisit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.btnVisit2.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.emptycircle).getConstantState()) {
                    binding.btnVisit2.setImageResource(R.drawable.fillcircle);
                    binding.btnVisit1.setImageResource(R.drawable.emptycircle);
                } else {
                    binding.btnVisit2.setImageResource(R.drawable.emptycircle);
                }
            }
        });

        // Builds the order intent with the doctor id, then starts OrderActivity only when one
        // address is chosen; with neither circle filled it shows a toast and stays here.
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DoctorActivity.this, OrderActivity.class);
                intent.putExtra("doctorId", id);
                // the chosen address is the one whose button shows the filled circle
                if (binding.btnVisit1.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.fillcircle).getConstantState()) {
                    intent.putExtra("doctorAddress", doctor.getAddress());
                    startActivity(intent);
                } else if (binding.btnVisit2.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.fillcircle).getConstantState()) {
                    intent.putExtra("doctorAddress", doctor.getAddress2());
                    startActivity(intent);
                } else {
                    MyToast.makeText(DoctorActivity.this, "\u0645\u0637\u0628 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f", Toast.LENGTH_SHORT);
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

    /**
     * Runs only after the details response has filled doctor. The photo is loaded only when the
     * response carried a pic key, through the Picasso singleton that the application class builds
     * on ApiClient's client.
     */
    private void initLayout() {
        if (doctor.getImage() != null) {
            Picasso.get().load("https://app.medlist.example/" + doctor.getImage()).into(binding.imgDoctor);
        }
        binding.txtDoctorName.setText(doctor.getName());
        binding.txtLike.setText(doctor.getLike());
        binding.txtCatName.setText(doctor.getCatName());
        binding.txtInfo.setText(doctor.getInformation());
        binding.txtMedialNum.setText(doctor.getMedicalNum());
        binding.txtAddress1.setText(doctor.getAddress());
        binding.txtVisit1.setText(doctor.getVisit());

        // The literal text "null" as the second address hides its block. Otherwise the block is
        // shown, and its visit row shows the same visit value as the first.
        if (doctor.getAddress2().equals("null")) {
            binding.layoutAddress2.setVisibility(View.GONE);
        } else {
            binding.layoutAddress2.setVisibility(View.VISIBLE);
            binding.txtAddress2.setText(doctor.getAddress2());
            binding.txtVisit2.setText(doctor.getVisit());
        }

        if (doctor.isLiked()) {
            binding.btnLike.setImageResource(R.drawable.favorit);
        } else {
            binding.btnLike.setImageResource(R.drawable.heart);
        }

        if (doctor.isMarked()) {
            binding.imgMark.setImageResource(R.drawable.fillbookmark);
        } else {
            binding.imgMark.setImageResource(R.drawable.empty_bookmark);
        }

    }

    /**
     * Posts the api key, user id and doctor id as form fields. The response must hold a "doctor
     * information" object and a "doctor pics" object. Every key read here except address2 and pic
     * must be present, or the JSONException lands in the catch and the error layout is shown.
     */
    private void callPostGetDoctor() {
        HashMap<String, String> postData = new HashMap<>();
        postData.put("apikey", "YOUR_API_KEY");
        postData.put("user_id", userId);
        postData.put("dr_id", id);

        AndroidNetworking.post("https://app.medlist.example/api/drinfo")
                .addBodyParameter(postData)
                .setOkHttpClient(ApiClient.client)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            JSONObject drInfo = response.getJSONObject("doctor information");

                            doctor.setName(drInfo.getString("name"));
                            doctor.setCatName(drInfo.getString("catname"));
                            doctor.setAddress(drInfo.getString("address"));

                                if (drInfo.has("address2")){
                                    doctor.setAddress2(drInfo.getString("address2"));
                                }

                            doctor.setInformation(drInfo.getString("info"));
                                if (drInfo.has("pic")){
                                    doctor.setImage(drInfo.getString("pic"));
                                }
                            doctor.setMedicalNum(drInfo.getString("medicalnum"));
                            // visit is read as an int and stored as text; for example 30 becomes
                            // "30".
                            doctor.setVisit(String.valueOf(drInfo.getInt("visit")));
                            doctor.setLike(drInfo.getString("liked num"));
                            doctor.setIsLiked(drInfo.getBoolean("dr_like"));
                            doctor.setIsMarked(drInfo.getBoolean("dr_mark"));
                            // Fields are filled before the pictures are read, but layoutMain is
                            // only made visible at the end, so a failure in the pictures block
                            // still ends on the error layout.
                            initLayout();

                            JSONObject drPics = response.getJSONObject("doctor pics");
                            // Reads pic1 to pic6. Each key must exist, and a value of "null" is
                            // skipped, so only pic1 and pic2 set gives two slider images. A reload
                            // after retry starts the list again.
                            images.clear();
                            for (int i = 1; i < 7; i++) {
                                if (!"null".equals(drPics.getString("pic" + i))) {
                                    images.add(drPics.getString("pic" + i));
                                }

                            }
                            // With no images the slider layout's visibility is left as it was.
                            if (images.size() != 0) {
                                binding.layoutSlider.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();
                            }


                            // Reached only when every read above succeeded, so the main content
                            // replaces the progress and error layouts.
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

    /**
     * Posts the doctor and user ids to the like endpoint and ignores the response body. A failure
     * brings up the full error layout, whose retry reloads the details and not the like.
     */
    private void callPostDoctorLike() {
        HashMap<String, String> postData = new HashMap<>();
        postData.put("apikey", "YOUR_API_KEY");
        postData.put("dr_id", id);
        postData.put("user_id", userId);

        AndroidNetworking.post("https://app.medlist.example/api/drlike")
                .addBodyParameter(postData)
                .setOkHttpClient(ApiClient.client)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                    }

                    @Override
                    public void onError(ANError anError) {
                        handleApiError();
                    }
                });
    }

    /**
     * Same pattern as the like request, sent to the mark endpoint.
     */
    private void callPostDoctorMark() {
        HashMap<String, String> postData = new HashMap<>();
        postData.put("apikey", "YOUR_API_KEY");
        postData.put("dr_id", id);
        postData.put("user_id", userId);

        AndroidNetworking.post("https://app.medlist.example/api/drmark")
                .addBodyParameter(postData)
                .setOkHttpClient(ApiClient.client)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                    }

                    @Override
                    public void onError(ANError anError) {
                        handleApiError();
                    }
                });
    }

    /**
     * Hides both progress and main content and shows the error layout. The retry listener is set
     * again on each call, and a tap while the network is unavailable does nothing.
     */
    private void handleApiError() {
        isConnected = false;
        binding.layoutProgress.setVisibility(View.GONE);
        binding.layoutMain.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.VISIBLE);

        binding.btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Connectivity.isNetworkAvailable(DoctorActivity.this)) {
                    binding.layoutProgress.setVisibility(View.VISIBLE);
                    binding.layoutError.setVisibility(View.GONE);
                    callPostGetDoctor();
                }
            }
        });
    }
}
