/*
 * Shows the turns returned for one doctor id as a list in a borderless dialog without a title, and
 * lets the user close it. On first use the two-argument constructor sets the host OrderActivity
 * and the doctor id. After the system recreates the dialog, onAttach supplies the host and
 * onCreate reads the id back from the saved state. onViewCreated wires the adapter to the shared
 * turns list and then starts the POST, whose callback fills that list and swaps the progress
 * layout for either the list or the empty-text view. A parse failure or a network error dismisses
 * the dialog and hands control to the host's handleApiError.
 */
package com.calmelin.zobs.controler.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.calmelin.zobs.controler.activity.OrderActivity;
import com.calmelin.zobs.controler.adapter.RecyclerAdapterDoctorTurnsOrder;
import com.calmelin.zobs.databinding.FragmentOrderDoctorTurnsDialogBinding;
import com.calmelin.zobs.model.Turn;
import com.calmelin.zobs.utilities.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderDoctorTurnsDialogFragment extends DialogFragment {
    /**
     * Sent as the doctor_id body parameter and saved across recreation under the key "doctor_id".
     */
    private String doctor_id;
    private FragmentOrderDoctorTurnsDialogBinding binding;

    private RecyclerAdapterDoctorTurnsOrder adapter;
    /**
     * The adapter holds this same list, so rows that the response callback appends show up after
     * notifyDataSetChanged without a new adapter.
     */
    private ArrayList<Turn> turns = new ArrayList<>();

    private OrderActivity activity;

    /**
     * Used by the system when it recreates this dialog; the host is then taken in onAttach and
     * the doctor id from the saved state.
     */
    public OrderDoctorTurnsDialogFragment() {
    }

    /**
     * Constructor for first use; onAttach later overwrites the activity set here with the
     * attaching context.
     */
    public OrderDoctorTurnsDialogFragment(OrderActivity activity, String doctor_id) {
        this.activity = activity;
        this.doctor_id = doctor_id;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the dialog is hosted by any activity other than
        // OrderActivity.
        activity = (OrderActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh creation the bundle is null and the id from the constructor is kept; after
        // recreation the no-argument constructor left it null, so it is restored here.
        if (savedInstanceState != null) {
            doctor_id = savedInstanceState.getString("doctor_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("doctor_id", doctor_id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A window feature must be requested before the dialog's content is set, which is why this
        // runs here rather than later; the transparent background lets the inflated layout's own
        // shape show.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        // attachToParent is false because the dialog adds the returned root itself.
        binding = FragmentOrderDoctorTurnsDialogBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        adapter = new RecyclerAdapterDoctorTurnsOrder(activity, this, turns);
        binding.recycler.setAdapter(adapter);
        binding.recycler.setLayoutManager(linearLayoutManager);

        // Started only after the adapter is set, so the notifyDataSetChanged call in the callback
        // always reaches an attached adapter.
        callPostGetDoctorTurns();

        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

    }

    private void callPostGetDoctorTurns() {

        HashMap<String, String> inputs = new HashMap<>();
        inputs.put("apikey", "YOUR_API_KEY");
        inputs.put("doctor_id", doctor_id);

        AndroidNetworking.post("https://app.clinic.example/api/dr_turns")
                .addBodyParameter(inputs)
                .setOkHttpClient(ApiClient.client)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Each element must be an object with the string fields day, time and
                            // dateturn; a missing key throws, and the catch below handles it as an
                            // API error. Example: an array of two objects appends two Turn rows,
                            // and the list becomes visible.
                            JSONArray turnsArray = response.getJSONArray("turns");
                            for (int i = 0; i < turnsArray.length(); i++) {
                                JSONObject itemObject = (JSONObject) turnsArray.get(i);

                                Turn item = new Turn();
                                item.setDay(itemObject.getString("day"));
                                item.setTime(itemObject.getString("time"));
                                item.setDate(itemObject.getString("dateturn"));

                                turns.add(item);
                            }

                            adapter.notifyDataSetChanged();
                            // The progress layout is hidden on success whether or not any turns
                            // came back.
                            binding.layoutProgress.setVisibility(View.GONE);

                            // An empty array leaves the size at 0, which hides the list and shows
                            // txtNotMore instead.
                            if (turns.size() != 0) {
                                binding.recycler.setVisibility(View.VISIBLE);
                                binding.txtNotMore.setVisibility(View.GONE);
                            } else {
                                binding.recycler.setVisibility(View.GONE);
                                binding.txtNotMore.setVisibility(View.VISIBLE);
                            }

                        } catch (Exception e) {
                            // Also catches the ClassCastException raised when an element of the
                            // array is not an object.
                            getDialog().dismiss();
                            activity.handleApiError();
                        }


                    }

                    @Override
                    public void onError(ANError anError) {
                        // Network and HTTP failures take the same path as a bad response body.
                        getDialog().dismiss();
                        activity.handleApiError();
                    }
                });

    }

}
