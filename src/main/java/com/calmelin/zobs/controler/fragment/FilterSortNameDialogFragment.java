/*
 * Lets the user pick an ascending or descending name sort for the doctor list of the host
 * FilterActivity. Either sort button stores "ASC" or "DESC" in the activity, empties its doctor
 * list, returns paging to page 1, shows the progress bar, starts a new doctor request and closes
 * the dialog, while the close button only closes it. The sort value itself is kept by the
 * activity, not by this dialog.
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
import com.calmelin.zobs.databinding.FragmentFilterSortNameDialogBinding;

public class FilterSortNameDialogFragment extends DialogFragment {

    private FragmentFilterSortNameDialogBinding binding;
    private FilterActivity activity;

    /**
     * Used by the system when it recreates this fragment; the host is then taken in onAttach.
     */
    public FilterSortNameDialogFragment() {
    }

    public FilterSortNameDialogFragment(FilterActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Replaces any activity given to the constructor; a host that is not a FilterActivity
        // throws ClassCastException here.
        activity = (FilterActivity) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentFilterSortNameDialogBinding.inflate(inflater, container, false);
        // The window background is cleared and the title bar dropped only when the dialog and its
        // window already exist.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        }
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btnSortNameAsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                activity.setSortName("ASC");
                // Clearing the list and resetting to page 1 before the call makes the sorted
                // results fill an empty list from the first page rather than append to results
                // sorted the other way.
                activity.getDoctors().clear();
                activity.setPage(1);
                activity.getBinding().progress.setVisibility(View.VISIBLE);
                activity.callPostGetCategoryDoctor();

                getDialog().dismiss();
            }
        });


        binding.btnSortNameDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same sequence as the ascending button; only the stored sort value differs.
                activity.setSortName("DESC");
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
