/*
 * Shows the account menu, whose buttons open the wallet, marks and info screens, log out, or go
 * back. Logging out deletes the stored user id and city name from the myPref preferences and
 * restarts at the splash screen with this task's activities closed.
 */
package com.calmelin.zobs.controler.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calmelin.zobs.controler.activity.MyMarkActivity;
import com.calmelin.zobs.controler.activity.MyWalletActivity;
import com.calmelin.zobs.controler.activity.SplashActivity;
import com.calmelin.zobs.controler.activity.TermsAndGuideActivity;
import com.calmelin.zobs.databinding.FragmentHomeUserBinding;

public class HomeUserFragment extends Fragment {
    private FragmentHomeUserBinding binding;

    /**
     * Loaded only when the exit button is pressed, not when the view is created.
     */
    private SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeUserBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btnWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), MyWalletActivity.class));
            }
        });
        binding.btnInterests.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), MyMarkActivity.class));
            }
        });

        // One Intent is shared by the three info buttons. Each click overwrites the termsAndGuide
        // extra before starting the activity, so the screen gets the value of the button just
        // pressed.
        Intent intent = new Intent(getActivity(), TermsAndGuideActivity.class);
        binding.btnTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("termsAndGuide","terms");
                getActivity().startActivity(intent);
            }
        });
        binding.btnQuestions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("termsAndGuide","questions");
                getActivity().startActivity(intent);
            }
        });
        binding.btnAbouts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("termsAndGuide","abouts");
                getActivity().startActivity(intent);
            }
        });

        binding.btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply writes the removals to disk in the background. The in-memory preferences
                // already lack both keys by the time the splash screen starts.
                preferences = getContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.remove("userId");
                editor.remove("cityName");
                editor.apply();
                // The splash activity is started before finishAffinity, which finishes this
                // activity and those below it in the task that share its affinity.
                getActivity().startActivity(new Intent(getActivity(), SplashActivity.class));
                getActivity().finishAffinity();
            }
        });

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }
}
