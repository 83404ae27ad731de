/*
 * Runs the booking flow for one doctor: it loads the doctor's details by the id in the intent,
 * then moves through three levels of choosing a day and time, filling in user details, and paying.
 * The picker and user form are dialog fragments built with this activity; the public setters and
 * getBinding let classes holding it record the choices and advance level. The back button steps
 * level down and clears that step's choices. Payment posts the gathered values, with a discounted
 * price once a code is accepted, and request failures show an error layout whose retry reloads the
 * doctor.
 */
package com.calmelin.zobs.controler.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.calmelin.zobs.R;
import com.calmelin.zobs.controler.fragment.OrderDoctorTurnsDialogFragment;
import com.calmelin.zobs.controler.fragment.OrderPaymentDialogFragment;
import com.calmelin.zobs.controler.fragment.OrderUserInfoDialogFragment;
import com.calmelin.zobs.databinding.ActivityOrderBinding;
import com.calmelin.zobs.model.Doctor;
import com.calmelin.zobs.utilities.Connectivity;
import com.calmelin.zobs.utilities.MyToast;
import com.calmelin.zobs.utilities.api.ApiClient;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import org.json.JSONObject;

public class OrderActivity extends AppCompatActivity {

    private ActivityOrderBinding binding;
    private FragmentManager fragmentManager = getSupportFragmentManager();
    private Doctor doctor = new Doctor();
    /**
     * Read from the intent in onCreate and sent with the doctor, discount-free payment and turn
     * picker requests.
     */
    private String doctorId = "";
    /**
     * Also read from the intent; sent as the turn address when paying.
     */
    private String doctorAddress = "";
    /**
     * Current step: 1 while choosing day and time, 2 while filling user info, 3 while the payment
     * section is shown, as the back handler's cases show.
     */
    private int level = 1;
    private String address = "";
    /**
     * day, time, date and userName start empty and are filled through the setters; the back
     * handler clears day, time and userName when leaving their steps.
     */
    private String day = "";
    private String time = "";
    private String date = "";
    private String userName = "";

    /**
     * Exposes the view binding, so classes holding this activity can update its views.
     */
    public ActivityOrderBinding getBinding() {
        return binding;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        doctorId = getIntent().getStringExtra("doctorId");
        doctorAddress = getIntent().getStringExtra("doctorAddress");

        // Runs asynchronously; doctor's visit value, which the discount and payment requests send,
        // is set only once this request succeeds.
        callPostGetDoctor();



        binding.btnDatePicker.setOnClickListener(view -> {
            // The dialog gets this activity and the doctor id; a new instance is shown on each
            // tap.
            OrderDoctorTurnsDialogFragment orderDoctorTurnsDialogFragment = new OrderDoctorTurnsDialogFragment(OrderActivity.this, doctorId);
            orderDoctorTurnsDialogFragment.show(fragmentManager, "tag4");


        });

        binding.btnUserInfo.setOnClickListener(view -> {
            OrderUserInfoDialogFragment orderUserInfoDialogFragment = new OrderUserInfoDialogFragment(OrderActivity.this);
            orderUserInfoDialogFragment.show(fragmentManager, "tag5");
        });

        binding.btnDiscount.setOnClickListener(view -> {
            // Blank codes are ignored, and the code is sent trimmed.
            if (binding.edtDiscount.getText().toString().trim().length() != 0){
                callPostDiscountCode(binding.edtDiscount.getText().toString().trim());
            }
        });

        binding.btnPayment.setOnClickListener(view -> {
            callPostPaymentTurns();
        });

        // steps back through the order levels, leaving the screen from the first one
        binding.btnBack.setOnClickListener(view -> {
            // Level 2 returns to level 1: it clears day and time, moves the highlight from the
            // user step back to the time step and shows the date picker again. Level 3 returns to
            // level 2: it clears userName, moves the highlight from wallet back to user and shows
            // the user info button again. Any other level does nothing.
            switch (level) {
                case 1:
                    onBackPressed();
                    break;
                case 2:
                    day = "";
                    time = "";
                    level = 1;
                    binding.imgUser.setColorFilter(getResources().getColor(R.color.color_text));
                    binding.txtUser.setTextColor(getResources().getColor(R.color.color_text));
                    binding.imgWatch.setColorFilter(getResources().getColor(R.color.color_primary));
                    binding.txtWatch.setTextColor(getResources().getColor(R.color.color_primary));
                    binding.txtTime.setVisibility(View.GONE);
                    binding.txtDatePicker.setText("انتخاب روز و ساعت");
                    binding.layoutBtnDatePicker.setVisibility(View.VISIBLE);
                    binding.layoutUserInfo.setVisibility(View.GONE);
                    break;
                case 3:
                    userName = "";
                    level = 2;
                    binding.imgWallet.setColorFilter(getResources().getColor(R.color.color_text));
                    binding.txtWallet.setTextColor(getResources().getColor(R.color.color_text));
                    binding.imgUser.setColorFilter(getResources().getColor(R.color.color_primary));
                    binding.txtUser.setTextColor(getResources().getColor(R.color.color_primary));
                    binding.txtUserInfo.setText("تکمیل فرم اطلاعات");
                    binding.layoutBtnUserInfo.setVisibility(View.VISIBLE);
                    binding.layoutPayment.setVisibility(View.GONE);
                    break;
            }
        });

        // Opens the wallet for a top-up while this screen stays on the back stack underneath.
        binding.btnMyWallet.setOnClickListener(view -> {
            Intent intent = new Intent(OrderActivity.this, MyWalletActivity.class);
            startActivity(intent);
        });

        binding.btnClose.setOnClickListener(view -> onBackPressed());
    }
        /**
         * Fetches the doctor's details, copies them into doctor and the views, then swaps the
         * progress and error layouts for the main one. A missing required key throws and shows the
         * error layout.
         */
        private void callPostGetDoctor () {
            HashMap<String, String> map = new HashMap<>();
            map.put("apikey", "YOUR_API_KEY");
            map.put("dr_id", doctorId);
            map.put("dr_like", "");

            AndroidNetworking.post("https://app.turnbook.example/api/drinfo")
                    .addBodyParameter(map)
                    .setOkHttpClient(ApiClient.client)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONObject object = response.getJSONObject("doctor information");
                                doctor.setName(object.getString("name"));
                                doctor.setCatName(object.getString("catname"));
                                doctor.setInformation(object.getString("info"));
                                // pic is optional; the image load below is skipped while getImage
                                // returns null.
                                if (object.has("pic")){
                                    doctor.setImage(object.getString("pic"));
                                }
                                doctor.setMedicalNum(object.getString("medicalnum"));
                                doctor.setVisit(object.getString("visit"));

                                if (doctor.getImage() != null)
                                    Picasso.get().load("https://app.turnbook.example/"+doctor.getImage()).into(binding.imgDoctor);

                                binding.txtDoctorName.setText(doctor.getName());
                                binding.txtCatName.setText(doctor.getCatName());
                                binding.txtInfo.setText(doctor.getInformation());
                                binding.txtMedialNum.setText(doctor.getMedicalNum());
                                binding.txtVisit.setText(doctor.getVisit());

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
         * Books the turn with the values gathered by the earlier steps. The price sent is the
         * discounted one when txtDiscountVisit has text, otherwise the doctor's own visit value.
         */
        private void callPostPaymentTurns () {
            HashMap<String, String> map = new HashMap<>();
            map.put("apikey", "YOUR_API_KEY");
            map.put("user_id", HomeActivity.userId);
            map.put("user_name", userName);
            map.put("doctor_id", doctorId);
            map.put("time", time);
            map.put("day", day);
            map.put("dateturn", date);
            map.put("address", doctorAddress);
            if (binding.txtDiscountVisit.getText().toString().length() == 0){
                map.put("visit", doctor.getVisit());
            }else {
                map.put("visit", binding.txtDiscountVisit.getText().toString());
            }

            AndroidNetworking.post("https://app.turnbook.example/api/acc_turn")
                    .addBodyParameter(map)
                    .setOkHttpClient(ApiClient.client)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // On success the order screen opens and finishAffinity finishes
                                // this activity and those below it in the task, so back does not
                                // return to the booking. A not-enough-wallet message opens the
                                // payment dialog, the missing-turn message is toasted, and any
                                // other message leaves the screen unchanged.
                                if (response.getString("status").equals("ok")){
                                    startActivity(new Intent(OrderActivity.this, ShowOrderActivity.class));
                                    finishAffinity();
                                }else if (response.getString("message").equals("موجودی کیف پول شما کافی نمی باشد")){
                                    OrderPaymentDialogFragment orderPaymentDialogFragment = new OrderPaymentDialogFragment();
                                    orderPaymentDialogFragment.show(fragmentManager, "tag6");
                                }else if (response.getString("message").equals("نوبت درخواستی شما وجود ندارد")){
                                    MyToast.makeText(OrderActivity.this, "نوبت درخواستی شما وجود ندارد", Toast.LENGTH_SHORT);
                                }
                            }catch (Exception e) {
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
         * Checks a discount code against the doctor's visit price. On success the original price
         * is struck through and the amount from the response key visti is written to
         * txtDiscountVisit, which callPostPaymentTurns then sends instead of the full price;
         * otherwise the status text is toasted.
         */
        private void callPostDiscountCode (String discountCode){
            HashMap<String, String> map = new HashMap<>();
            map.put("apikey", "YOUR_API_KEY");
            map.put("visit", doctor.getVisit());
            map.put("code", discountCode);

            AndroidNetworking.post("https://app.turnbook.example/api/discount")
                    .addBodyParameter(map)
                    .setOkHttpClient(ApiClient.client)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                if (response.getString("status").equals("ok")){
                                    // OR-ing keeps the existing paint flags and adds the
                                    // strike-through.
                                    binding.txtVisit.setPaintFlags(binding.txtVisit.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                    binding.txtDiscountVisit.setText(String.valueOf(response.getInt("visti")));

                                }else {
                                    MyToast.makeText(OrderActivity.this, response.getString("status"), Toast.LENGTH_SHORT);
                                }
                            }catch (Exception e) {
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
         * Public, so other classes holding this activity can call it. Each call sets a new retry
         * listener; the retry only reloads the doctor, so a failed payment or discount request has
         * to be sent again by the user. Without network the tap does nothing.
         */
        public void handleApiError () {
            binding.layoutProgress.setVisibility(View.GONE);
            binding.layoutMain.setVisibility(View.GONE);
            binding.layoutError.setVisibility(View.VISIBLE);

            binding.btnTryAgain.setOnClickListener(view -> {
                if (Connectivity.isNetworkAvailable(OrderActivity.this)) {
                    binding.layoutProgress.setVisibility(View.VISIBLE);
                    binding.layoutError.setVisibility(View.GONE);

                    callPostGetDoctor();
                }
            });
        }
    }
