/*
 * Runs the second login step: it takes a 4-character code, posts it with the phone number held by
 * the entrance fragment to verifyuser, and on success stores the returned user id in the host and
 * moves to LoginRegisterFragment. The status string picks the path: "ok insert new user" and "ok
 * user exist" both proceed, and any other status resets the submit button and shows a toast. The
 * phone number is saved under "phone" in the instance state so that it survives recreation. A
 * failed request or a malformed response shows an error layout with a retry button.
 */
package com.calmelin.zobs.controler.fragment;

import android.content.Context;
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
import com.calmelin.zobs.databinding.FragmentLoginVerifyBinding;
import com.calmelin.zobs.utilities.Connectivity;
import com.calmelin.zobs.utilities.MyToast;
import com.calmelin.zobs.utilities.api.ApiClient;

import java.util.HashMap;

import org.json.JSONObject;

public class LoginVerifyFragment extends Fragment {

    private LoginActivity loginActivity;
    private FragmentLoginVerifyBinding binding;
    private String userId;
    private LoginEntranceFragment entranceFragment;

    /**
     * Used by the system when it recreates this fragment; the host is then taken in onAttach and
     * the phone number from the saved state.
     */
    public LoginVerifyFragment() {
    }

    /**
     * entranceFragment must be set, here or from the saved state, before submit or state saving
     * read the phone number from it.
     */
    public LoginVerifyFragment(LoginActivity loginActivity, LoginEntranceFragment entranceFragment) {
        this.loginActivity = loginActivity;
        this.entranceFragment = entranceFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        loginActivity = (LoginActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The entrance fragment that took the number is gone after a recreation; a new one holds
        // the saved number for this step.
        if (savedInstanceState != null) {
            // onAttach has already run, so loginActivity here is the attached host.
            entranceFragment = new LoginEntranceFragment(loginActivity);
            entranceFragment.setPhoneNumber(savedInstanceState.getString("phone"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key "phone" must match the one read back in onCreate.
        outState.putString("phone", entranceFragment.getPhoneNumber());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginVerifyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tells the host that step 2 is showing; this runs again each time the view is rebuilt.
        loginActivity.setFragmentType(2);

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The length is checked without trimming, so spaces count toward the 4 characters,
                // unlike the trimmed check on the entrance step.
                if (binding.edtCode.getText().length() == 4) {
                    binding.txtSubmit.setVisibility(View.INVISIBLE);
                    binding.progressSubmit.setVisibility(View.VISIBLE);

                    callPostVerifyCode(binding.edtCode.getText().toString());
                } else
                    MyToast.makeText(getContext(), "کد ارسال شده را وارد نمائید", Toast.LENGTH_SHORT);

            }
        });
    }

    /**
     * The OTP goes to the server as typed, together with the apikey and the phone number from the
     * entrance fragment.
     */
    private void callPostVerifyCode(String otp) {
        HashMap<String, String> params = new HashMap<>();
        params.put("apikey", "YOUR_API_KEY");
        params.put("phone", entranceFragment.getPhoneNumber());
        params.put("otp", otp);

        AndroidNetworking.post("https://app.example/api/verifyuser")
                .addBodyParameter(params)
                .setOkHttpClient(ApiClient.client)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // New user registered
                    if (response.getString("status").equals("ok insert new user")) {
                        userId = response.getString("userID");

                        // commit() only schedules the replacement, so the id set on the next line
                        // is stored in the host before the new fragment runs.
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.layout_container, new LoginRegisterFragment(loginActivity)).commit();
                        loginActivity.setUserId(userId);

                    } else {
                        if (response.getString("status").equals("ok user exist")) {
                            userId = response.getString("userID");
                            loginActivity.setUserId(userId);

                            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.layout_container, new LoginRegisterFragment(loginActivity)).commit();
                        } else {
                            // A rejected code re-enables the submit label and keeps the typed code
                            // in the field.
                            binding.txtSubmit.setVisibility(View.VISIBLE);
                            binding.progressSubmit.setVisibility(View.GONE);
                            MyToast.makeText(getContext(), "کد را صحیح وارد کنید", Toast.LENGTH_SHORT);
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
     * The retry listener only restores the form and the submit label; it does not resend the code.
     */
    private void handleApiError() {
        binding.layoutMain.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.VISIBLE);

        binding.btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Connectivity.isNetworkAvailable(getContext())) {
                    binding.layoutMain.setVisibility(View.VISIBLE);
                    binding.layoutError.setVisibility(View.GONE);

                    binding.txtSubmit.setVisibility(View.VISIBLE);
                    binding.progressSubmit.setVisibility(View.GONE);
                }
            }
        });
    }
}
