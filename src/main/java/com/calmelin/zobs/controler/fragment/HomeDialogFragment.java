/*
 * Lets the user pick a province and then a city, saves that city for the user on the server and
 * then reloads the host HomeActivity. The two collapsible lists work the same way: tapping a
 * header fetches entries when the list is collapsed, and 500 ms later a runnable flips the arrow
 * and the list's visibility. Province and city ids reach this fragment only through its public
 * setters, which are open to any code holding the fragment, such as the adapters it creates with
 * itself. Submit starts the change-city request and dismisses at once, so the response and error
 * handlers act on the activity after the dialog is gone.
 */
package com.calmelin.zobs.controler.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.calmelin.zobs.controler.activity.HomeActivity;
import com.calmelin.zobs.controler.adapter.RecyclerAdapterProvince;
import com.calmelin.zobs.databinding.FragmentHomeDialogBinding;
import com.calmelin.zobs.model.City;
import com.calmelin.zobs.utilities.MyToast;
import com.calmelin.zobs.utilities.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeDialogFragment extends DialogFragment {

    private FragmentHomeDialogBinding binding;
    private HomeActivity activity;

    /**
     * The province list is requested with parent id "0" and the city list with the chosen province
     * id; each is filled only while empty, so the first response that finds it empty is the one
     * kept.
     */
    private ArrayList<City> provinces = new ArrayList<>();
    private ArrayList<City> cities = new ArrayList<>();

    private RecyclerAdapterProvince provincesAdapter;
    private RecyclerAdapterProvince citiesAdapter;
    /**
     * Empty until set from outside; while provinceId is empty the city header refuses to open, and
     * while either id is empty submit does nothing.
     */
    private String provinceId = "";
    private String cityId = "";
    /**
     * Stored in shared preferences after a successful change; it is kept apart from the city
     * header text, which is what the home screen shows.
     */
    private String cityName = "";

    /**
     * Built without a looper argument, so it uses the looper of the thread that creates the
     * fragment, and the delayed toggles run on that thread.
     */
    private Handler handler = new Handler();

    /**
     * Used by the system when it recreates this fragment; the host is then taken in onAttach.
     */
    public HomeDialogFragment() {
    }

    public HomeDialogFragment(HomeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (HomeActivity) context;
    }

    public FragmentHomeDialogBinding getBinding() {
        return binding;
    }

    /**
     * Returns the live list, not a copy, so clearing it through this getter lets the next city
     * request fill it again.
     */
    public ArrayList<City> getCities() {
        return cities;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {

        this.cityName = cityName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentHomeDialogBinding.inflate(inflater, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        }
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager provincesLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // The last argument tells the adapter which list it serves: 1 is passed for provinces and
        // 2 for cities.
        provincesAdapter = new RecyclerAdapterProvince(HomeDialogFragment.this, provinces, 1);
        binding.spinnerProvinces.recycler.setLayoutManager(provincesLayoutManager);
        binding.spinnerProvinces.recycler.setAdapter(provincesAdapter);



        LinearLayoutManager citiesLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        citiesAdapter = new RecyclerAdapterProvince(HomeDialogFragment.this, cities, 2);
        binding.spinnerCities.recycler.setLayoutManager(citiesLayoutManager);
        binding.spinnerCities.recycler.setAdapter(citiesAdapter);



        binding.spinnerProvinces.txtHeader.setText("استان");

        binding.spinnerProvinces.layoutHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rotation 0 marks a collapsed list, so data is requested only when the list is
                // about to open, not when it is closing.
                if (binding.spinnerProvinces.imgArrow.getRotation() == 0) {

                    callPostGetProvinces("0");
                    binding.progress.setVisibility(View.VISIBLE);

                }

                // The toggle runs 500 ms later whatever the state of the request, and the province
                // list opens even if it is still empty, filling in when the response arrives.
                handler.postDelayed(runnableProvince, 500);
            }
        });


        binding.spinnerCities.txtHeader.setText("شهر");
        binding.spinnerCities.layoutHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // With no province chosen there is no parent id to ask for, so only a toast is
                // shown and nothing is requested.
                if (provinceId.equals("")) {

                    MyToast.makeText(getContext(), "ابتدا استان خود را انتخاب کنید",
                            Toast.LENGTH_SHORT);

                } else {

                    if (binding.spinnerCities.imgArrow.getRotation() == 0) {

                        callPostGetProvinces(provinceId);
                        binding.progress.setVisibility(View.VISIBLE);
                    }

                    // Unlike the province toggle, runnableCity opens the list only if cities has
                    // entries by the time it runs, so a slow reply leaves the list closed until
                    // the header is tapped again.
                    handler.postDelayed(runnableCity, 500);
                }
            }
        });


        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both ids must be set; otherwise the tap is ignored and the dialog stays open.
                if (provinceId.length() != 0 && cityId.length() != 0) {

                    // The home screen switches to its progress view before the request; the
                    // response handler either reloads home data or brings layoutParent back.
                    activity.getBinding().layoutParent.setVisibility(View.GONE);
                    activity.getBinding().layoutError.setVisibility(View.GONE);
                    activity.getBinding().layoutProgress.setVisibility(View.VISIBLE);

                    callPostChangeCity(cityId);
                    getDialog().dismiss();
                }


            }
        });


        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getDialog().dismiss();
            }
        });


    }

    /**
     * Flips between open (arrow at 180, list visible) and closed (arrow at 0, list gone); two runs
     * return it to where it started.
     */
    Runnable runnableProvince = new Runnable() {
        public void run() {
            if (binding.spinnerProvinces.imgArrow.getRotation() == 0) {
                binding.spinnerProvinces.imgArrow.setRotation(180);
                binding.spinnerProvinces.recycler.setVisibility(View.VISIBLE);
            } else {
                binding.spinnerProvinces.imgArrow.setRotation(0);
                binding.spinnerProvinces.recycler.setVisibility(View.GONE);
            }

        }
    };


    Runnable runnableCity = new Runnable() {
        public void run() {
            // An empty city list forces the closed state even when the arrow reads 0: if
            // cities.size() is 0 when the 500 ms delay ends, the rotation stays 0 and the list
            // stays gone.
            if (binding.spinnerCities.imgArrow.getRotation() == 0 && cities.size() != 0) {
                binding.spinnerCities.imgArrow.setRotation(180);
                binding.spinnerCities.recycler.setVisibility(View.VISIBLE);
            } else {
                binding.spinnerCities.imgArrow.setRotation(0);
                binding.spinnerCities.recycler.setVisibility(View.GONE);
            }

        }
    };


    /**
     * Posts the parent id and expects a JSON array of objects with city, parent_id and id fields,
     * each of which becomes a City.
     */
    private void callPostGetProvinces(final String parentId) {

        HashMap<String, String> map = new HashMap<>();
        map.put("apikey", "YOUR_API_KEY");
        map.put("parent_id", parentId);

        AndroidNetworking.post("https://app.sample-host.example/api/viewcity")
                .addBodyParameter(map)
                .setOkHttpClient(ApiClient.client)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {

                    @Override
                    public void onResponse(JSONArray array) {

                        try {

                            // parent id "0" returns the provinces, any other id the cities of that province
                            if (parentId.equals("0")) {

                                // A list that already has entries is left untouched and the
                                // response is discarded, so opening the list again adds no
                                // duplicates.
                                if (provinces.size() == 0) {

                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject jsonObject = (JSONObject) array.get(i);

                                        City city = new City();

                                        city.setCity(jsonObject.getString("city"));
                                        city.setParent_id(jsonObject.getString("parent_id"));
                                        city.setId(jsonObject.getString("id"));
                                        provinces.add(city);
                                    }

                                    provincesAdapter.notifyDataSetChanged();

                                }

                            } else {

                                if (cities.size() == 0) {

                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject jsonObject = (JSONObject) array.get(i);

                                        City city = new City();

                                        city.setCity(jsonObject.getString("city"));
                                        city.setParent_id(jsonObject.getString("parent_id"));
                                        city.setId(jsonObject.getString("id"));
                                        cities.add(city);
                                    }

                                    citiesAdapter.notifyDataSetChanged();

                                }
                            }

                            // Reached only when parsing succeeds; after an exception the progress
                            // bar is not hidden here and the dialog is dismissed instead.
                            binding.progress.setVisibility(View.GONE);

                        } catch (Exception e) {

                            // A parse failure, such as a missing field or an element that is not
                            // an object, empties the home screen's images, categories and doctors,
                            // refreshes their adapters and leaves the rest to the activity's error
                            // handling.
                            activity.getImages().clear();
                            activity.getCategories().clear();
                            activity.getDoctors().clear();

                            activity.getAdapter().notifyDataSetChanged();
                            activity.getCategoryAdapter().notifyDataSetChanged();
                            activity.getDoctorAdapter().notifyDataSetChanged();
                            // getDialog() returns null once the fragment no longer has a dialog,
                            // which can happen when the response arrives after the dialog was
                            // closed.
                            if (getDialog() != null) {
                                getDialog().dismiss();
                            }
                            activity.handleApiError();

                        }

                    }

                    @Override
                    public void onError(ANError error) {


                        // Network and server errors get the same reset of the home screen as a
                        // parse failure.
                        activity.getImages().clear();
                        activity.getCategories().clear();
                        activity.getDoctors().clear();

                        activity.getAdapter().notifyDataSetChanged();
                        activity.getCategoryAdapter().notifyDataSetChanged();
                        activity.getDoctorAdapter().notifyDataSetChanged();
                        if (getDialog() != null) {
                            getDialog().dismiss();
                        }
                        activity.handleApiError();
                    }

                });

    }


    /**
     * Sends the user id held statically by HomeActivity together with the chosen city id; a JSON
     * object whose status is "ok" counts as success.
     */
    private void callPostChangeCity(String cityId) {

        HashMap<String, String> map = new HashMap<>();
        map.put("apikey", "YOUR_API_KEY");
        map.put("user_id", HomeActivity.userId);
        map.put("city_id", cityId);

        AndroidNetworking.post("https://app.sample-host.example/api/change_city")
                .addBodyParameter(map)
                .setOkHttpClient(ApiClient.client)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            if (response.getString("status").equals("ok")) {

                                // Saved under the key cityName in the private myPref preferences
                                // with apply(), which writes to disk asynchronously.
                                SharedPreferences sharedPreferences = activity.getSharedPreferences("myPref", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("cityName", cityName);
                                editor.apply();

                                // The home header takes the text of the city list header, not the
                                // cityName field.
                                activity.getBinding().txtCity.setText(binding.spinnerCities.txtHeader.getText().toString());

                                activity.getImages().clear();
                                activity.getCategories().clear();
                                activity.getDoctors().clear();

                                activity.getAdapter().notifyDataSetChanged();
                                activity.getCategoryAdapter().notifyDataSetChanged();
                                activity.getDoctorAdapter().notifyDataSetChanged();

                                // The lists are emptied and their adapters notified before the
                                // reload, so data for the new city does not mix with the old.
                                activity.callGetHomeData();

                                MyToast.makeText(activity, "شهر شما با موفقیت ثبت شد", Toast.LENGTH_SHORT);
                            } else {
                                // The city stays as it was, and the home screen comes back from
                                // its progress state with its current lists.
                                activity.getBinding().layoutProgress.setVisibility(View.GONE);
                                activity.getBinding().layoutParent.setVisibility(View.VISIBLE);
                            }

                        } catch (Exception e) {

                            // A response without a status field lands here and resets the home
                            // screen the same way a network error does.
                            activity.getImages().clear();
                            activity.getCategories().clear();
                            activity.getDoctors().clear();

                            activity.getAdapter().notifyDataSetChanged();
                            activity.getCategoryAdapter().notifyDataSetChanged();
                            activity.getDoctorAdapter().notifyDataSetChanged();

                            activity.handleApiError();


                        }
                    }

                    @Override
                    public void onError(ANError anError) {

                        activity.getImages().clear();
                        activity.getCategories().clear();
                        activity.getDoctors().clear();

                        activity.getAdapter().notifyDataSetChanged();
                        activity.getCategoryAdapter().notifyDataSetChanged();
                        activity.getDoctorAdapter().notifyDataSetChanged();

                        activity.handleApiError();


                    }
                });

    }

}
