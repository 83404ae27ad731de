/*
 * Holds typed references to the views of the recycler_adapter_doctors_filter_item layout so
 * callers can skip repeated findViewById lookups. Both inflate overloads build the layout and pass
 * its root to bind. bind can also be called directly on a view inflated elsewhere. bind looks up
 * six views by id and hands them to the private constructor. Every field is final and set once, so
 * each instance stays tied to the single view tree it was bound to.
 */
package com.calmelin.zobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmelin.zobs.R;

/**
 * The type Recycler adapter doctors filter item binding.
 */
public final class RecyclerAdapterDoctorsFilterItemBinding implements ViewBinding {
    /**
     * The layout's top view. bind casts the given root to LinearLayout, so the layout's outermost
     * element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under R.id.btn_submit and typed as a RelativeLayout, so click handling attaches to
     * this container rather than to a Button widget.
     */
    @NonNull
    public final RelativeLayout btnSubmit;

    @NonNull
    public final ImageView imgDoctor;

    @NonNull
    public final TextView txtDoctorAddress;

    @NonNull
    public final TextView txtDoctorCatName;

    @NonNull
    public final TextView txtDoctorExperience;

    @NonNull
    public final TextView txtDoctorName;

    /**
     *
     * @param rootView view
     * @param btnSubmit submit
     * @param imgDoctor img view
     * @param txtDoctorAddress address
     * @param txtDoctorCatName cat name
     * @param txtDoctorExperience exp
     * @param txtDoctorName name
     */
    private RecyclerAdapterDoctorsFilterItemBinding(@NonNull LinearLayout rootView,
                                                    @NonNull RelativeLayout btnSubmit, @NonNull ImageView imgDoctor,
                                                    @NonNull TextView txtDoctorAddress, @NonNull TextView txtDoctorCatName,
                                                    @NonNull TextView txtDoctorExperience, @NonNull TextView txtDoctorName) {
        // Only bind reaches this constructor, and only after all six lookups returned non-null,
        // which is what keeps every @NonNull field non-null.
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.imgDoctor = imgDoctor;
        this.txtDoctorAddress = txtDoctorAddress;
        this.txtDoctorCatName = txtDoctorCatName;
        this.txtDoctorExperience = txtDoctorExperience;
        this.txtDoctorName = txtDoctorName;
    }

    /**
     *
     * @return LinearLayout
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view that was passed to bind, typed as LinearLayout instead of View so
        // callers can use it without a cast.
        return rootView;
    }

    /**
     *
     * @param inflater inflater
     * @return binding
     */
    @NonNull
    public static RecyclerAdapterDoctorsFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the inflated root no container to build layout params from, so this
        // form suits a view that will be added somewhere by hand later.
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
    public static RecyclerAdapterDoctorsFilterItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
        // parent while the view stays detached. Whether to attach is decided in the next step.
        View root = inflater.inflate(R.layout.recycler_adapter_doctors_filter_item, parent, false);
        // Attaching here rather than inside inflate makes sure bind always receives the layout
        // root; LayoutInflater with attach true would return the parent instead. When
        // attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     *
     * @param rootView layout view
     * @return RecyclerAdapterDoctorsFilterItemBinding
     */
    @NonNull
    public static RecyclerAdapterDoctorsFilterItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a break it still names the lookup that
        // failed.
        int id;
        // Lookups run in a fixed order and the first missing view leaves the block. For example,
        // if btn_submit is found but img_doctor is not, id equals R.id.img_doctor at the break,
        // and only that id is reported even if later ones are missing too.
        missingId: {
            id = R.id.btn_submit;
            // findChildViewById searches the views below rootView, not rootView itself, and yields
            // null when none has the id. The result is assigned to the expected class without a
            // check, so a view of another class under this id fails with a ClassCastException.
            RelativeLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.img_doctor;
            ImageView imgDoctor = ViewBindings.findChildViewById(rootView, id);
            if (imgDoctor == null) {
                break missingId;
            }

            id = R.id.txt_doctor_address;
            TextView txtDoctorAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtDoctorAddress == null) {
                break missingId;
            }

            id = R.id.txt_doctor_cat_name;
            TextView txtDoctorCatName = ViewBindings.findChildViewById(rootView, id);
            if (txtDoctorCatName == null) {
                break missingId;
            }

            id = R.id.txt_doctor_experience;
            TextView txtDoctorExperience = ViewBindings.findChildViewById(rootView, id);
            if (txtDoctorExperience == null) {
                break missingId;
            }

            id = R.id.txt_doctor_name;
            TextView txtDoctorName = ViewBindings.findChildViewById(rootView, id);
            if (txtDoctorName == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The cast requires the inflated layout's
            // root to be a LinearLayout.
            return new RecyclerAdapterDoctorsFilterItemBinding((LinearLayout) rootView, btnSubmit,
                    imgDoctor, txtDoctorAddress, txtDoctorCatName, txtDoctorExperience, txtDoctorName);
        }
        // getResourceName gives the qualified name, for example "com.calmelin.zobs:id/img_doctor",
        // so the message names the exact view that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null makes a layout that lacks any required id fail at
        // bind time, before any caller touches the fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
