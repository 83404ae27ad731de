/*
 * Shows the app's home screen. On creation it takes the user and city either from the launching
 * intent on first run, saving them and posting the city change, or from stored preferences. It
 * then wires search, the city picker and a four-tab bottom bar, and posts a homepage request that
 * fills the slider, the category grid and the latest-doctor row. The three lists are owned here
 * and shared by reference with their adapters, so every load clears the lists, notifies the
 * adapters and then calls callGetHomeData, which only appends. fragmentType records which tab
 * fragment covers the main layout and drives the back button; each resume posts a version check,
 * and any failed request switches to an error layout whose retry button reloads the home data.
 */
package com.calmelin.zobs.controler.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.calmelin.zobs.R;
import com.calmelin.zobs.controler.adapter.RecyclerAdapterCategoryHome;
import com.calmelin.zobs.controler.adapter.RecyclerAdapterDoctorsHome;
import com.calmelin.zobs.controler.adapter.SliderAdapterHome;
import com.calmelin.zobs.controler.fragment.HomeDialogFragment;
import com.calmelin.zobs.controler.fragment.HomeReportFragment;
import com.calmelin.zobs.controler.fragment.HomeSupportFragment;
import com.calmelin.zobs.controler.fragment.HomeUpDateDialogFragment;
import com.calmelin.zobs.controler.fragment.HomeUserFragment;
import com.calmelin.zobs.databinding.ActivityHomeBinding;
import com.calmelin.zobs.model.Category;
import com.calmelin.zobs.model.Doctor;
import com.calmelin.zobs.utilities.Connectivity;
import com.calmelin.zobs.utilities.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeActivity extends AppCompatActivity {

    /**
     * Public and static, so it can be read without an instance. onCreate sets it from the intent
     * extras or from preferences, and it is sent as user_id in the homepage and city-change
     * requests.
     */
    public static String userId = "";

    private ActivityHomeBinding binding;

    /**
     * Slider adapter over images. It is attached to the slider view only inside the homepage
     * response, after images has been filled.
     */
    private SliderAdapterHome adapter;
    private RecyclerAdapterCategoryHome categoryAdapter;
    private RecyclerAdapterDoctorsHome doctorAdapter;

    /**
     * The tab fragment currently placed in layout_container. onBackPressed and homeOnClick remove
     * it, so it must be set whenever fragmentType is 1, 2 or 3.
     */
    private Fragment fragment;

    private SharedPreferences preferences;

    /**
     * Sent as the version parameter by callPostCheckVersion; the status in the reply decides
     * whether the update dialog appears.
     */
    private String version = "1.0";

    /**
     * cityId is read only from the first-run intent and passed to callPostChangeCity. Unlike
     * cityName, it is never written to preferences.
     */
    private String cityId = "";
    private String cityName = "";

    /**
     * The adapters receive these same list instances in onCreate, so the code changes them in
     * place with clear and add rather than reassigning the fields.
     */
    private ArrayList<Category> categories = new ArrayList<>();
    private ArrayList<Doctor> doctors = new ArrayList<>();
    private ArrayList<String> images = new ArrayList<>();

    /**
     * Obtained once when the activity object is built and reused for every tab transaction and
     * dialog.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * 0 means the main layout is showing; 1, 2 and 3 mean the support, report or user fragment
     * covers it. onBackPressed does nothing for any other value.
     */
    private int fragmentType = 0;

    public ActivityHomeBinding getBinding() {
        return binding;
    }

    /**
     * Changes only the flag, not the views or the fragment, so the caller must keep it consistent
     * with what is on screen.
     */
    public void setFragmentType(int fragmentType) {
        this.fragmentType = fragmentType;
    }

    /**
     * Returns the live list shared with categoryAdapter; changes made through it appear after that
     * adapter is notified.
     */
    public ArrayList<Category> getCategories() {
        return categories;
    }

    public ArrayList<Doctor> getDoctors() {
        return doctors;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public SliderAdapterHome getAdapter() {
        return adapter;
    }

    public RecyclerAdapterCategoryHome getCategoryAdapter() {
        return categoryAdapter;
    }

    public RecyclerAdapterDoctorsHome getDoctorAdapter() {
        return doctorAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        preferences = getSharedPreferences("myPref", MODE_PRIVATE);

        // An empty stored userId marks the first run: values come from the intent extras, userId
        // and cityName are saved, and the server is told the chosen city. Later launches read both
        // back from preferences and ignore the extras. For example, a first launch with userId "7"
        // and cityName "A" stores both, so the next launch shows "A" with no extras needed.
        if (preferences.getString("userId", "").equals("")) {

            userId = getIntent().getExtras().getString("userId");
            cityId = getIntent().getExtras().getString("cityId");
            cityName = getIntent().getExtras().getString("cityName");

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("userId", userId);
            editor.putString("cityName", cityName);
            // apply writes in the background, but the static userId is already set in memory, so
            // the requests below use it at once.
            editor.apply();

            // Sent before callGetHomeData, but both requests are asynchronous, so the homepage
            // request does not wait for this one to finish.
            callPostChangeCity(cityId);

        } else {

            userId = preferences.getString("userId", "");
            cityName = preferences.getString("cityName", "");

        }

        binding.txtCity.setText(cityName);

        binding.btnCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the city dialog and passes this activity to it.
                new HomeDialogFragment(HomeActivity.this).show(fragmentManager, "tag");

            }
        });

        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trimmed so that input made only of whitespace counts as empty and starts no
                // search.
                String searchText = binding.edtSearch.getText().toString().trim();

                if (searchText.length() != 0) {

                    Intent intent = new Intent(HomeActivity.this, SearchActivity.class);
                    intent.putExtra("search", searchText);
                    startActivity(intent);

                }

            }
        });

        // Categories fill a vertical grid three columns wide; the doctors below scroll
        // horizontally in a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        categoryAdapter = new RecyclerAdapterCategoryHome(HomeActivity.this, categories);
        binding.recyclerCategories.setLayoutManager(gridLayoutManager);
        binding.recyclerCategories.setAdapter(categoryAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
        doctorAdapter = new RecyclerAdapterDoctorsHome(HomeActivity.this, doctors);
        binding.recyclerLatestDoctor.setLayoutManager(linearLayoutManager);
        binding.recyclerLatestDoctor.setAdapter(doctorAdapter);

        adapter = new SliderAdapterHome(images);

        // Cleared before the first load because callGetHomeData only appends. The retry button in
        // handleApiError repeats this same clear, notify and load sequence.
        categories.clear();
        doctors.clear();
        images.clear();
        categoryAdapter.notifyDataSetChanged();
        doctorAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();

        callGetHomeData();

        binding.imgHome.setOnClickListener(homeOnClick);
        binding.txtHome.setOnClickListener(homeOnClick);
        binding.imgSupport.setOnClickListener(supportOnClick);
        binding.txtSupport.setOnClickListener(supportOnClick);
        binding.imgReport.setOnClickListener(reportOnClick);
        binding.txtReport.setOnClickListener(reportOnClick);

        // Any non-null go_report extra, whatever its value, opens the report fragment at once with
        // the same fragmentType, layouts and background that reportOnClick sets.
        if(getIntent().getStringExtra("go_report") != null) {

            fragmentType = 2;
            binding.layoutMain.setVisibility(View.GONE);
            binding.layoutContainer.setVisibility(View.VISIBLE);
            fragment = new HomeReportFragment();
            fragmentManager.beginTransaction().replace(R.id.layout_container, fragment).commit();
            binding.getRoot().setBackgroundColor(getResources().getColor(R.color.color_gray));

        }

        binding.imgUser.setOnClickListener(userOnClick);
        binding.txtUser.setOnClickListener(userOnClick);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first one after onCreate, so the version is checked
        // again each time the user comes back to this screen.
        callPostCheckVersion();

    }

    @Override
    public void onBackPressed() {

        // From a tab, back returns to the main layout and highlights the home tab instead of
        // leaving the screen. Only type 0 runs the default back behaviour.
        switch (fragmentType) {
            case 0:
                super.onBackPressed();
                break;
            case 1:
            case 2:
            case 3:
                // The fragment is removed directly because tab transactions are never added to the
                // back stack.
                fragmentManager.beginTransaction().remove(fragment).commit();
                fragmentType = 0;
                binding.layoutMain.setVisibility(View.VISIBLE);
                binding.layoutContainer.setVisibility(View.GONE);
                binding.getRoot().setBackgroundColor(getResources().getColor(R.color.color_white));
                binding.imgHome.setColorFilter(getResources().getColor(R.color.color_primary));
                binding.imgUser.setColorFilter(getResources().getColor(R.color.color_text));
                binding.imgReport.setColorFilter(getResources().getColor(R.color.color_text));
                binding.imgSupport.setColorFilter(getResources().getColor(R.color.color_text));
                binding.txtHome.setTextColor(getResources().getColor(R.color.color_primary));
                binding.txtUser.setTextColor(getResources().getColor(R.color.color_text));
                binding.txtReport.setTextColor(getResources().getColor(R.color.color_text));
                binding.txtSupport.setTextColor(getResources().getColor(R.color.color_text));
                break;
        }

    }

    private View.OnClickListener homeOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Removes the open tab fragment only when one is showing. With type 0 the switch
            // matches nothing, and only the tab bar is recoloured.
            switch (fragmentType) {
                case 1:
                case 2:
                case 3:
                    fragmentManager.beginTransaction().remove(fragment).commit();
                    fragmentType = 0;
                    binding.layoutMain.setVisibility(View.VISIBLE);
                    binding.layoutContainer.setVisibility(View.GONE);
                    binding.getRoot().setBackgroundColor(getResources().getColor(R.color.color_white));
            }

            binding.imgHome.setColorFilter(getResources().getColor(R.color.color_primary));
            binding.imgUser.setColorFilter(getResources().getColor(R.color.color_text));
            binding.imgReport.setColorFilter(getResources().getColor(R.color.color_text));
            binding.imgSupport.setColorFilter(getResources().getColor(R.color.color_text));
            binding.txtHome.setTextColor(getResources().getColor(R.color.color_primary));
            binding.txtUser.setTextColor(getResources().getColor(R.color.color_text));
            binding.txtReport.setTextColor(getResources().getColor(R.color.color_text));
            binding.txtSupport.setTextColor(getResources().getColor(R.color.color_text));

        }
    };

    /**
     * Each tab click builds a new fragment and replaces the container content, so switching tabs
     * discards the previous fragment. The chosen tab gets color_primary and the others get
     * color_text. Report is type 2.
     */
    private View.OnClickListener reportOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            fragmentType = 2;
            binding.layoutMain.setVisibility(View.GONE);
            binding.layoutContainer.setVisibility(View.VISIBLE);
            fragment = new HomeReportFragment();
            fragmentManager.beginTransaction().replace(R.id.layout_container, fragment).commit();
            binding.getRoot().setBackgroundColor(getResources().getColor(R.color.color_gray));
            binding.imgHome.setColorFilter(getResources().getColor(R.color.color_text));
            binding.imgUser.setColorFilter(getResources().getColor(R.color.color_text));
            binding.imgReport.setColorFilter(getResources().getColor(R.color.color_primary));
            binding.imgSupport.setColorFilter(getResources().getColor(R.color.color_text));
            binding.txtHome.setTextColor(getResources().getColor(R.color.color_text));
            binding.txtUser.setTextColor(getResources().getColor(R.color.color_text));
            binding.txtReport.setTextColor(getResources().getColor(R.color.color_primary));
            binding.txtSupport.setTextColor(getResources().getColor(R.color.color_text));

        }
    };

    /**
     * Support is type 1. Unlike the report and user fragments, this fragment receives the
     * activity.
     */
    private View.OnClickListener supportOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            fragmentType = 1;
            binding.layoutMain.setVisibility(View.GONE);
            binding.layoutContainer.setVisibility(View.VISIBLE);
            fragment = new HomeSupportFragment(HomeActivity.this);
            fragmentManager.beginTransaction().replace(R.id.layout_container, fragment).commit();
            binding.getRoot().setBackgroundColor(getResources().getColor(R.color.color_gray));
            binding.imgHome.setColorFilter(getResources().getColor(R.color.color_text));
            binding.imgUser.setColorFilter(getResources().getColor(R.color.color_text));
            binding.imgReport.setColorFilter(getResources().getColor(R.color.color_text));
            binding.imgSupport.setColorFilter(getResources().getColor(R.color.color_primary));
            binding.txtHome.setTextColor(getResources().getColor(R.color.color_text));
            binding.txtUser.setTextColor(getResources().getColor(R.color.color_text));
            binding.txtReport.setTextColor(getResources().getColor(R.color.color_text));
            binding.txtSupport.setTextColor(getResources().getColor(R.color.color_primary));

        }
    };

    /**
     * User is type 3, with the same layout switch and recolouring as the other tabs.
     */
    private View.OnClickListener userOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            fragmentType = 3;
            binding.layoutMain.setVisibility(View.GONE);
            binding.layoutContainer.setVisibility(View.VISIBLE);
            fragment = new HomeUserFragment();
            fragmentManager.beginTransaction().replace(R.id.layout_container, fragment).commit();
            binding.getRoot().setBackgroundColor(getResources().getColor(R.color.color_gray));
            binding.imgHome.setColorFilter(getResources().getColor(R.color.color_text));
            binding.imgUser.setColorFilter(getResources().getColor(R.color.color_primary));
            binding.imgReport.setColorFilter(getResources().getColor(R.color.color_text));
            binding.imgSupport.setColorFilter(getResources().getColor(R.color.color_text));
            binding.txtHome.setTextColor(getResources().getColor(R.color.color_text));
            binding.txtUser.setTextColor(getResources().getColor(R.color.color_primary));
            binding.txtReport.setTextColor(getResources().getColor(R.color.color_text));
            binding.txtSupport.setTextColor(getResources().getColor(R.color.color_text));

        }
    };

    /**
     * Posts the key and user_id, then parses the reply in order: slider, category and lastes_drs.
     * Each loop appends to its list, and the matching adapter is notified after the loop. Callers
     * must clear the lists first, since nothing is removed here.
     */
    public void callGetHomeData() {

        HashMap<String, String> body = new HashMap<>();
        body.put("apikey", "YOUR_API_KEY");
        body.put("user_id", userId);

        AndroidNetworking.post("https://app.medfinder.example/api/homepage")
                .addBodyParameter(body)
                .setOkHttpClient(ApiClient.client)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            JSONArray jsonSlider = response.getJSONArray("slider");

                            for (int i = 0; i < jsonSlider.length(); i++) {

                                // get returns Object; an element that is not a JSON object throws
                                // ClassCastException, which the catch below handles like any other
                                // Exception.
                                JSONObject slider = (JSONObject) jsonSlider.get(i);

                                images.add(slider.getString("pic"));

                            }

                            adapter.notifyDataSetChanged();

                            // The adapter is attached here, once the images are in place.
                            binding.slider.setSliderAdapter(adapter);

                            JSONArray jsonCategory = response.getJSONArray("category");

                            for (int i = 0; i < jsonCategory.length(); i++) {

                                JSONObject category = (JSONObject) jsonCategory.get(i);
                                Category element = new Category();
                                element.setId(category.getString("id"));
                                element.setName(category.getString("name"));
                                element.setImage(category.getString("pic"));
                                categories.add(element);

                            }

                            categoryAdapter.notifyDataSetChanged();

                            // Each doctor needs id, name, address, catname and city, or getString
                            // throws. Only pic may be absent, which leaves the image unset.
                            JSONArray jsonDoctor = response.getJSONArray("lastes_drs");

                            for (int i = 0; i < jsonDoctor.length(); i++) {

                                JSONObject doctor = (JSONObject) jsonDoctor.get(i);
                                Doctor element = new Doctor();
                                element.setId(doctor.getString("id"));
                                element.setName(doctor.getString("name"));
                                if (doctor.has("pic")) {
                                    element.setImage(doctor.getString("pic"));
                                }
                                element.setAddress(doctor.getString("address"));
                                element.setCatName(doctor.getString("catname"));
                                element.setCity(doctor.getString("city"));
                                doctors.add(element);

                            }

                            doctorAdapter.notifyDataSetChanged();

                            // The header is hidden when no doctors arrived, so an empty row has no
                            // title.
                            if (doctors.size() == 0) {

                                binding.lastDoctorHeader.setVisibility(View.GONE);

                            } else {

                                binding.lastDoctorHeader.setVisibility(View.VISIBLE);

                            }

                            // Content is revealed only after all three sections parse. A missing
                            // key or field jumps to the catch with the lists partly filled; the
                            // retry button clears them before loading again.
                            binding.layoutProgress.setVisibility(View.GONE);
                            binding.layoutParent.setVisibility(View.VISIBLE);

                        } catch (Exception e) {

                            handleApiError();

                        }

                    }

                    @Override
                    public void onError(ANError error) {

                        handleApiError();

                    }
                });

    }

    /**
     * The response body is ignored. Only a failure has an effect, and it switches the screen to
     * the error layout.
     */
    private void callPostChangeCity(String cityId) {

        HashMap<String, String> body = new HashMap<>();
        body.put("apikey", "YOUR_API_KEY");
        body.put("user_id", userId);
        body.put("city_id", cityId);

        AndroidNetworking.post("https://app.medfinder.example/api/change_city")
                .addBodyParameter(body)
                .setOkHttpClient(ApiClient.client)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                    }

                    @Override
                    public void onError(ANError error) {

                        handleApiError();

                    }
                });

    }

    /**
     * A status of "ok" changes nothing, and any other value shows the update dialog. A reply
     * without status throws and reaches the error layout, the same as a network failure.
     */
    private void callPostCheckVersion() {

        HashMap<String, String> body = new HashMap<>();
        body.put("apikey", "YOUR_API_KEY");
        body.put("version", version);

        AndroidNetworking.post("https://app.medfinder.example/api/checkversion")
                .addBodyParameter(body)
                .setOkHttpClient(ApiClient.client)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            if (!response.getString("status").equals("ok")) {

                                new HomeUpDateDialogFragment().show(fragmentManager, "tag9");

                            }

                        } catch (Exception e) {

                            handleApiError();

                        }

                    }

                    @Override
                    public void onError(ANError error) {

                        handleApiError();

                    }
                });

    }

    /**
     * Hides the progress and content layouts and shows the error layout, setting a new retry
     * listener on each call. Retry acts only when Connectivity reports a network; otherwise the
     * tap does nothing and the error stays.
     */
    public void handleApiError() {

        binding.layoutProgress.setVisibility(View.GONE);
        binding.layoutParent.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.VISIBLE);
        binding.btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Connectivity.isNetworkAvailable(HomeActivity.this)) {

                    // Repeats the initial load: progress visible, lists cleared, adapters
                    // notified, then a fresh homepage request.
                    binding.layoutProgress.setVisibility(View.VISIBLE);
                    binding.layoutError.setVisibility(View.GONE);
                    categories.clear();
                    doctors.clear();
                    images.clear();
                    categoryAdapter.notifyDataSetChanged();
                    doctorAdapter.notifyDataSetChanged();
                    adapter.notifyDataSetChanged();
                    callGetHomeData();
                }

            }
        });

    }

}
