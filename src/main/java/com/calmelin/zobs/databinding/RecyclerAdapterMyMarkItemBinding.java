/*
 * Binds the six views of the recycler_adapter_my_mark_item layout, rooted in a RelativeLayout, to
 * public final fields. The inflate overloads build the layout and route the root through bind.
 * bind finds each view by id in a fixed order and builds the holder, or throws on the first id it
 * cannot find. Fields are assigned once, so a holder describes exactly one inflated tree.
 */
package com.calmelin.zobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmelin.zobs.R;

/**
 * The type Recycler adapter my mark item binding.
 */
public final class RecyclerAdapterMyMarkItemBinding implements ViewBinding {
    /**
     * Root of the bound tree. It must be a RelativeLayout because of the cast in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as a RelativeLayout container rather than a Button widget, which matters when changing
     * its listeners or background.
     */
    @NonNull
    public final RelativeLayout btnSubmit;

    @NonNull
    public final ImageView imgDoctor;

    @NonNull
    public final TextView txtCatName;

    @NonNull
    public final TextView txtCity;

    @NonNull
    public final TextView txtDoctorName;

    @NonNull
    public final TextView txtInfo;

    /**
     *
     * @param rootView view
     * @param btnSubmit button
     * @param imgDoctor img view
     * @param txtCatName cat name
     * @param txtCity city
     * @param txtDoctorName name
     * @param txtInfo info
     */
    private RecyclerAdapterMyMarkItemBinding(@NonNull RelativeLayout rootView,
                                             @NonNull RelativeLayout btnSubmit, @NonNull ImageView imgDoctor,
                                             @NonNull TextView txtCatName, @NonNull TextView txtCity,
                                             @NonNull TextView txtDoctorName, @NonNull TextView txtInfo) {
        // Only bind calls this constructor, with views that all passed the null checks.
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.imgDoctor = imgDoctor;
        this.txtCatName = txtCatName;
        this.txtCity = txtCity;
        this.txtDoctorName = txtDoctorName;
        this.txtInfo = txtInfo;
    }

    /**
     *
     * @return rootview
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the exact RelativeLayout handed to bind.
        return rootView;
    }

    /**
     *
     * @param inflater inflater
     * @return binding
     */
    @NonNull
    public static RecyclerAdapterMyMarkItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent nothing is attached, and the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    /**
     *
     * @param inflater inflater
     * @param parent parent
     * @param attachToParent bool
     * @return binding
     */
    @NonNull
    public static RecyclerAdapterMyMarkItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachToRoot false keeps the returned view equal
        // to the layout root.
        View root = inflater.inflate(R.layout.recycler_adapter_my_mark_item, parent, false);
        // Attaching by hand lets bind receive the root either way. A true attachToParent needs a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     *
     * @param rootView view
     * @return RecyclerAdapterMyMarkItemBinding
     */
    @NonNull
    public static RecyclerAdapterMyMarkItemBinding bind(@NonNull View rootView) {
        // Keeps the id under test so the missing one can still be named after the block exits.
        int id;
        // Checks run in the order btn_submit, img_doctor, txt_cat_name, txt_city, txt_doctor_name,
        // txt_info. For example, a missing txt_city leaves id at R.id.txt_city and skips the last
        // two lookups.
        missingId: {
            id = R.id.btn_submit;
            // Searches only the views below rootView and yields null on no match. The unchecked
            // assignment throws ClassCastException if the id belongs to another class of view.
            RelativeLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.img_doctor;
            ImageView imgDoctor = ViewBindings.findChildViewById(rootView, id);
            if (imgDoctor == null) {
                break missingId;
            }

            id = R.id.txt_cat_name;
            TextView txtCatName = ViewBindings.findChildViewById(rootView, id);
            if (txtCatName == null) {
                break missingId;
            }

            id = R.id.txt_city;
            TextView txtCity = ViewBindings.findChildViewById(rootView, id);
            if (txtCity == null) {
                break missingId;
            }

            id = R.id.txt_doctor_name;
            TextView txtDoctorName = ViewBindings.findChildViewById(rootView, id);
            if (txtDoctorName == null) {
                break missingId;
            }

            id = R.id.txt_info;
            TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtInfo == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. A root that is not a RelativeLayout fails
            // this cast.
            return new RecyclerAdapterMyMarkItemBinding((RelativeLayout) rootView, btnSubmit, imgDoctor,
                    txtCatName, txtCity, txtDoctorName, txtInfo);
        }
        // Converts the id left from the failing check into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing early here keeps every field of a returned holder non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
