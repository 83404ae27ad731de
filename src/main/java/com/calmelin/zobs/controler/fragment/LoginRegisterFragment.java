/*
 * Runs the third login step: the user picks a province and then a city from two collapsible lists,
 * both loaded from the viewcity endpoint, and submits to open HomeActivity. A parent id of "0"
 * requests provinces, and a province id requests that province's cities. The choice is held in
 * provinceId, cityId and cityName, filled through the public setters, and submit needs the first
 * two to be non-empty. A header click starts a fetch when its list is closed, then posts a
 * Runnable 500 ms later that toggles the list. The arrow's rotation, 0 closed and 180 open, is the
 * only open/closed flag. Request or parse failures show an error layout with a retry button.
 */
package com.calmelin.zobs.controler.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.calmelin.zobs.controler.activity.HomeActivity;
import com.calmelin.zobs.controler.activity.LoginActivity;
import com.calmelin.zobs.controler.adapter.RecyclerAdapterProvince;
import com.calmelin.zobs.databinding.FragmentLoginRegisterBinding;
import com.calmelin.zobs.model.City;
import com.calmelin.zobs.utilities.Connectivity;
import com.calmelin.zobs.utilities.MyToast;
import com.calmelin.zobs.utilities.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginRegisterFragment extends Fragment {

    private LoginActivity loginActivity;
    private FragmentLoginRegisterBinding binding;
    /**
     * An empty string means nothing has been chosen; the city header and submit both test for it.
     */
    private String provinceId = "", cityId = "", cityName = "";
    /**
     * Created with no Looper argument, so the delayed toggles run on the thread that constructed
     * the fragment.
     */
    private Handler handler = new Handler();

    /**
     * Each list is filled only while empty, so once a list holds items, later responses for it are
     * ignored.
     */
    private ArrayList<City> provinces = new ArrayList<>();
    private ArrayList<City> cities = new ArrayList<>();
    private RecyclerAdapterProvince provincesAdapter, citiesAdapter;

    /**
     * Reading rotation 0 as closed, this opens the province list and turns the arrow to 180; any
     * other rotation closes it.
     */
    Runnable runnableProvince = new Runnable() {
        @Override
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
        @Override
        public void run() {
            // The city list opens only if cities already has items when this runs. If the response
            // has not arrived within the 500 ms, the arrow stays at 0 and the list hidden, so the
            // next click fetches again.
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
     * Used by the system when it recreates this fragment; the host is then taken in onAttach.
     */
    public LoginRegisterFragment() {
    }

    public LoginRegisterFragment(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        loginActivity = (LoginActivity) context;
    }

    public FragmentLoginRegisterBinding getBinding() {
        return binding;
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

    public ArrayList<City> getCities() {
        return cities;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginRegisterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loginActivity.setFragmentType(3);

        //Setup Provinces recycler
        LinearLayoutManager layoutManager_provinces = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        // The same adapter class serves both lists and receives this fragment; the last argument
        // tells the two apart.
        provincesAdapter = new RecyclerAdapterProvince(this, provinces, 1);
        binding.spinnerProvinces.recycler.setLayoutManager(layoutManager_provinces);
        binding.spinnerProvinces.recycler.setAdapter(provincesAdapter);

        //Setup Cities recycler
        LinearLayoutManager layoutManager_cities = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        citiesAdapter = new RecyclerAdapterProvince(this, cities, 2);
        binding.spinnerCities.recycler.setLayoutManager(layoutManager_cities);
        binding.spinnerCities.recycler.setAdapter(citiesAdapter);


        binding.spinnerProvinces.txtHeader.setText("استان");
        binding.spinnerProvinces.layoutHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fetch and the spinner happen only when opening, at rotation 0; a click on an
                // open list just schedules the closing toggle.
                if (binding.spinnerProvinces.imgArrow.getRotation() == 0) {
                    callPostGetProvinces("0");

                    binding.progress.setVisibility(View.VISIBLE);
                }

                // The toggle does not wait for the response; the 500 ms delay is the only time
                // given for the list to load.
                handler.postDelayed(runnableProvince, 500);
            }
        });

        binding.spinnerCities.txtHeader.setText("شهر");
        binding.spinnerCities.layoutHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cities depend on the chosen province, so without one only a toast is shown and
                // nothing is scheduled.
                if (provinceId.equals("")) {
                    MyToast.makeText(getContext(), "ابتدا استان خود را انتخاب کنید", Toast.LENGTH_SHORT);
                } else {
                    if (binding.spinnerCities.imgArrow.getRotation() == 0) {
                        callPostGetProvinces(provinceId);

                        binding.progress.setVisibility(View.VISIBLE);
                    }

                    handler.postDelayed(runnableCity, 500);
                }
            }
        });

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With either id missing the click does nothing, not even a toast. The user id
                // comes from the host and the city values from the setters.
                if (provinceId.length() != 0 && cityId.length() != 0) {
                    Intent i = new Intent(getActivity(), HomeActivity.class);
                    i.putExtra("userId", loginActivity.getVerifiedUserId());
                    i.putExtra("cityId", cityId);
                    i.putExtra("cityName", cityName);
                    getActivity().startActivity(i);
                }
            }
        });
    }

    /**
     * Each array item must be an object with string fields city, parent_id and id; a missing field
     * throws and leads to handleApiError.
     */
    private void callPostGetProvinces(String parentId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("apikey", "YOUR_API_KEY");
        params.put("parent_id", parentId);

        AndroidNetworking.post("https://app.example/api/viewcity")
                .addBodyParameter(params)
                .setOkHttpClient(ApiClient.client)
                .build().getAsJSONArray(new JSONArrayRequestListener() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // For example, with provinces empty and a response of 3 objects, 3 City models
                    // are appended and the adapter refreshed. A "0" response while provinces is
                    // already filled matches neither branch and only hides the spinner.
                    if (parentId.equals("0") && provinces.size() == 0) {
                        for (int i = 0; i < response.length(); i++) {
                            // extract vars
                            JSONObject city = (JSONObject) response.get(i);
                            City model = new City();
                            model.setCity(city.getString("city"));
                            model.setParent_id(city.getString("parent_id"));
                            model.setId(city.getString("id"));
                            provinces.add(model);
                        }
                        provincesAdapter.notifyDataSetChanged();
                    } else if (!parentId.equals("0")) {
                        // This code never empties cities, so after the first non-empty load,
                        // responses for any province, including a different one, are discarded
                        // here.
                        if (cities.size() == 0) {
                            for (int i = 0; i < response.length(); i++) {
                                // extract vars
                                JSONObject city = (JSONObject) response.get(i);
                                City model = new City();
                                model.setCity(city.getString("city"));
                                model.setParent_id(city.getString("parent_id"));
                                model.setId(city.getString("id"));
                                cities.add(model);
                            }
                            citiesAdapter.notifyDataSetChanged();
                        }
                    }

                    // The spinner is hidden here only after a successful parse; on failure
                    // handleApiError hides it.
                    binding.progress.setVisibility(View.GONE);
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
     * Hides the spinner too, because either header may have shown it before the failure.
     */
    private void handleApiError() {
        binding.progress.setVisibility(View.GONE);
        binding.layoutMain.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.VISIBLE);

        binding.btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network the click does nothing. Otherwise both arrows are reset to 0,
                // so the next click on either header counts as opening and fetches again.
                if (Connectivity.isNetworkAvailable(getContext())) {
                    binding.layoutMain.setVisibility(View.VISIBLE);
                    binding.layoutError.setVisibility(View.GONE);

                    binding.spinnerCities.imgArrow.setRotation(0);
                    binding.spinnerProvinces.imgArrow.setRotation(0);
                }
            }
        });
    }
}
