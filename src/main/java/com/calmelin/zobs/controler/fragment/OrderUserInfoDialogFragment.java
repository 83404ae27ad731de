/*
 * Collects a first and last name in a dialog and, on submit, writes the joined name into the host
 * OrderActivity and moves its order screen on to the payment step. Submit does nothing while
 * either field is empty. Otherwise it stores and shows the name, hides the user-info button,
 * recolours the user and wallet indicators, reveals the payment layout and sets level 3, then
 * dismisses the dialog. Close only dismisses.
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

import com.calmelin.zobs.R;
import com.calmelin.zobs.controler.activity.OrderActivity;
import com.calmelin.zobs.databinding.FragmentOrderUserInfoDialogBinding;

public class OrderUserInfoDialogFragment extends DialogFragment {
    private FragmentOrderUserInfoDialogBinding binding;
    private OrderActivity activity;

    /**
     * Used by the system when it recreates this fragment; the host is then taken in onAttach.
     */
    public OrderUserInfoDialogFragment() {
    }

    /**
     * Constructor for first use; onAttach replaces this activity with the attaching context.
     */
    public OrderUserInfoDialogFragment(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host is not an OrderActivity.
        activity = (OrderActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The no-title feature has to be requested before the dialog content is set, so it is done
        // while the view is created.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        binding = FragmentOrderUserInfoDialogBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the character count is checked, so a field holding just spaces passes.
                if (binding.edtName.getText().length() == 0 || binding.edtLastName.getText().length() == 0) {
                    return;
                }else {
                    // Example: first name "A" and last name "B" give "A B".
                    String userName = binding.edtName.getText().toString() + " " + binding.edtLastName.getText().toString();
                    activity.setUserName(userName);
                    activity.getBinding().txtUserInfo.setText(userName);

                    activity.getBinding().layoutBtnUserInfo.setVisibility(View.GONE);
                    // The user indicator switches to the text colour and the wallet indicator to
                    // the primary colour.
                    activity.getBinding().imgUser.setColorFilter(getResources().getColor(R.color.color_text));
                    activity.getBinding().txtUser.setTextColor(getResources().getColor(R.color.color_text));

                    activity.getBinding().imgWallet.setColorFilter(getResources().getColor(R.color.color_primary));
                    activity.getBinding().txtWallet.setTextColor(getResources().getColor(R.color.color_primary));
                    activity.getBinding().layoutPayment.setVisibility(View.VISIBLE);

                    // Level 3 is set only after every view change above; the dialog is dismissed
                    // last.
                    activity.setLevel(3);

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

}
