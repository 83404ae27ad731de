/*
 * Runs the first login step: it takes a phone number, posts it to the OTP endpoint and then swaps
 * itself for LoginVerifyFragment in the host's container. Submit requires exactly 11 trimmed
 * characters, and the number stored then is what the verify step reads back through
 * getPhoneNumber. Any parsed JSON response counts as success. A failed request, or an exception
 * during the swap, hides the form behind an error layout whose retry button restores the form only
 * when a network is available.
 */
package com.calmelin.zobs.controler.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.calmelin.zobs.R;
import com.calmelin.zobs.controler.activity.LoginActivity;
import com.calmelin.zobs.controler.activity.TermsAndGuideActivity;
import com.calmelin.zobs.databinding.FragmentLoginEntranceBinding;
import com.calmelin.zobs.utilities.Connectivity;
import com.calmelin.zobs.utilities.MyToast;
import com.calmelin.zobs.utilities.api.ApiClient;

import java.util.HashMap;

import org.json.JSONObject;

public class LoginEntranceFragment extends Fragment {

    private LoginActivity loginActivity;
    /**
     * Stays empty until a submit passes the 11-character check. LoginVerifyFragment reads it
     * through getPhoneNumber, and puts it back through setPhoneNumber after a recreation.
     */
    private String phoneNumber = "";
    private FragmentLoginEntranceBinding binding;

    /**
     * Used by the system when it recreates this fragment; the host is then taken in onAttach.
     */
    public LoginEntranceFragment() {
    }

    /**
     * Keeps the host passed in, though onAttach replaces it with the attached context before the
     * view exists.
     */
    public LoginEntranceFragment(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the hosting activity to be a LoginActivity; any other host throws
        // ClassCastException here.
        loginActivity = (LoginActivity) context;
    }

    public FragmentLoginEntranceBinding getBinding() {
        return binding;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginEntranceBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs on each view creation, so the host is told again that step 1 is showing whenever
        // this view is rebuilt.
        loginActivity.setFragmentType(1);

        binding.edtPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Reads focus from the field itself: the hint is cleared while it is focused and
                // set back to the placeholder once focus leaves.
                if (binding.edtPhoneNumber.hasFocus()) {
                    binding.edtPhoneNumber.setHint("");
                } else
                    binding.edtPhoneNumber.setHint("09---------");
            }
        });

        // Both buttons share this one Intent, and each click overwrites the "termsAndGuide" extra
        // before starting the activity, so the clicked button's value is the one sent.
        Intent i = new Intent(getActivity(), TermsAndGuideActivity.class);
        binding.btnPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i.putExtra("termsAndGuide", "privacy");
                getActivity().startActivity(i);
            }
        });

        binding.btnTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i.putExtra("termsAndGuide", "terms");
                getActivity().startActivity(i);
            }
        });

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exactly 11 characters, once trimmed, are required. Any other length only shows a
                // toast and sends nothing.
                if (binding.edtPhoneNumber.getText().toString().trim().length() == 11) {
                    phoneNumber = binding.edtPhoneNumber.getText().toString().trim();

                    // The label stays hidden and the spinner visible until the retry in
                    // handleApiError resets them; on success the fragment is replaced instead.
                    binding.txtSubmit.setVisibility(View.INVISIBLE);
                    binding.progressSubmit.setVisibility(View.VISIBLE);

                    callPostSendNumber(phoneNumber);
                } else
                    MyToast.makeText(getContext(), "شماره خود را کامل وارد کنید", Toast.LENGTH_SHORT);
            }
        });

    }

    /**
     * Sends apikey and phone as form body parameters through the shared OkHttp client; the
     * response body is never read.
     */
    private void callPostSendNumber(String phoneNumber) {
        HashMap<String, String> params = new HashMap<>();
        params.put("apikey", "YOUR_API_KEY");
        params.put("phone", phoneNumber);

        AndroidNetworking.post("https://app.example/api/sendotp")
                .addBodyParameter(params)
                .setOkHttpClient(ApiClient.client)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                // Change Fragment
                try {
                    // Passes this fragment to the verify step so it can read the stored number.
                    // Any exception while replacing, such as a missing activity, is routed to the
                    // error layout.
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.layout_container, new LoginVerifyFragment(loginActivity, LoginEntranceFragment.this)).commit();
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
     * Each call sets a new retry listener, replacing the previous one. Retry does not resend the
     * number: it clears the field, restores the hint and the submit label, and the user must
     * submit again.
     */
    private void handleApiError() {
        binding.layoutMain.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.VISIBLE);

        binding.btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network the click does nothing and the error layout stays shown.
                if (Connectivity.isNetworkAvailable(getContext())) {
                    binding.layoutMain.setVisibility(View.VISIBLE);
                    binding.layoutError.setVisibility(View.GONE);

                    binding.edtPhoneNumber.setText("");
                    binding.edtPhoneNumber.setHint("09---------");
                    binding.txtSubmit.setVisibility(View.VISIBLE);
                    binding.progressSubmit.setVisibility(View.GONE);
                }
            }
        });
    }
}
