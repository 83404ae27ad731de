/*
 * Lets the user choose a gender filter for the doctor list of the host FilterActivity. Each choice
 * button writes a gender value into the activity, empties its doctor list, resets paging to page
 * 1, shows the activity's progress bar, starts a new doctor request and closes the dialog. The
 * close button only closes it. All filter state lives in the activity, so this dialog keeps
 * nothing but its view binding and a reference to the host.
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

import androidx.fragment.app.DialogFragment;

import com.calmelin.zobs.controler.activity.FilterActivity;
import com.calmelin.zobs.databinding.FragmentFilterGenderDialogBinding;

public class FilterGenderDialogFragment extends DialogFragment {

    private FragmentFilterGenderDialogBinding binding;
    /**
     * Host whose gender setter, doctor list, paging and request method every choice button uses;
     * it is set by the constructor or replaced in onAttach.
     */
    private FilterActivity activity;


    /**
     * Used by the system when it recreates this fragment; the host is then taken in onAttach.
     */
    public FilterGenderDialogFragment() {
    }

    public FilterGenderDialogFragment(FilterActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means the dialog can only be shown from a FilterActivity; any other host throws
        // ClassCastException here.
        activity = (FilterActivity) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentFilterGenderDialogBinding.inflate(inflater, container, false);
        // The transparent window background lets the inflated layout's own shape show, and the
        // title feature is requested before the dialog receives this view as its content.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        }
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btnGenderAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The list is cleared and the page set back to 1 before the request, so results
                // for the new gender start a fresh list instead of being added to the old one.
                activity.setGender("");
                activity.getDoctors().clear();
                activity.setPage(1);
                activity.getBinding().progress.setVisibility(View.VISIBLE);
                activity.callPostGetCategoryDoctor();
                getDialog().dismiss();
            }
        });


        binding.btnGenderMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same reset-and-reload sequence as the button above, differing only in the gender
                // value sent: this button sets "1" and the next one sets "2".
                activity.setGender("1");
                activity.getDoctors().clear();
                activity.setPage(1);
                activity.getBinding().progress.setVisibility(View.VISIBLE);
                activity.callPostGetCategoryDoctor();
                getDialog().dismiss();
            }
        });


        binding.btnGenderFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                activity.setGender("2");
                activity.getDoctors().clear();
                activity.setPage(1);
                activity.getBinding().progress.setVisibility(View.VISIBLE);
                activity.callPostGetCategoryDoctor();
                getDialog().dismiss();
            }
        });

        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getDialog().dismiss();
            }
        });

    }

}
