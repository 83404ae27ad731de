/*
 * Shows the low-balance notice as a dialog with a transparent, untitled window. The window is
 * styled in onCreateView before the layout is inflated into the binding field. onViewCreated then
 * wires three buttons on that binding: one starts the wallet activity from the host activity, and
 * the other two dismiss the dialog.
 */
package com.calmelin.zobs.controler.fragment;

import android.content.Intent;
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

import com.calmelin.zobs.controler.activity.MyWalletActivity;
import com.calmelin.zobs.databinding.FragmentOrderPaymentDialogBinding;

/**
 * Shown by OrderActivity when the wallet holds less than the visit costs. It offers the wallet
 * screen; cancel and close only dismiss.
 */
public class OrderPaymentDialogFragment extends DialogFragment {
    /**
     * Filled in onCreateView, which runs before onViewCreated reads it to attach the listeners.
     */
    private FragmentOrderPaymentDialogBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Same window styling as the other order dialogs, done before inflation so requestFeature
        // is still allowed.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        binding = FragmentOrderPaymentDialogBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btnGoWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is started through the host activity, and the dialog is not
                // dismissed, so it is left open under the wallet screen.
                getActivity().startActivity(new Intent(getActivity(), MyWalletActivity.class));
            }
        });

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel and close share the same action: each dismisses through getDialog().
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
