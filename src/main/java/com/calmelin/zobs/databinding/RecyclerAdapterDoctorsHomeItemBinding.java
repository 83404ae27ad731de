/*
 * Binds the recycler_adapter_doctors_home_item layout, whose root is a RelativeLayout, to five
 * typed view fields. inflate creates the layout, optionally attaches it, and delegates to bind.
 * bind checks each required id in turn and either returns a filled holder or throws naming the
 * first id it could not find. The holder stores references only and is not reused across view
 * trees.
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
 * The type Recycler adapter doctors home item binding.
 */
public final class RecyclerAdapterDoctorsHomeItemBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind's cast means the layout must start with a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Uses the same btn_submit id as the filter item layout. Lookups search only under this root,
     * so the shared id does not clash.
     */
    @NonNull
    public final RelativeLayout btnSubmit;

    @NonNull
    public final ImageView imgDoctorHome;

    @NonNull
    public final TextView txtAddressDoctorHome;

    @NonNull
    public final TextView txtCatNameDoctorHome;

    @NonNull
    public final TextView txtNameDoctorHome;

    /**
     *
     * @param rootView view
     * @param btnSubmit submit
     * @param imgDoctorHome img view
     * @param txtAddressDoctorHome address
     * @param txtCatNameDoctorHome cat name
     * @param txtNameDoctorHome name
     */
    private RecyclerAdapterDoctorsHomeItemBinding(@NonNull RelativeLayout rootView,
                                                  @NonNull RelativeLayout btnSubmit, @NonNull ImageView imgDoctorHome,
                                                  @NonNull TextView txtAddressDoctorHome,
                                                  @NonNull TextView txtCatNameDoctorHome,
                                                  @NonNull TextView txtNameDoctorHome) {
        // Called from bind only after every lookup succeeded, so each assigned view is known to be
        // non-null.
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.imgDoctorHome = imgDoctorHome;
        this.txtAddressDoctorHome = txtAddressDoctorHome;
        this.txtCatNameDoctorHome = txtCatNameDoctorHome;
        this.txtNameDoctorHome = txtNameDoctorHome;
    }

    /**
     *
     * @return RelativeLayout
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout given to bind, typed narrowly so no cast is needed.
        return rootView;
    }

    /**
     *
     * @param inflater inflater
     * @return RecyclerAdapterDoctorsHomeItemBinding
     */
    @NonNull
    public static RecyclerAdapterDoctorsHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root's layout attributes get no container
        // to resolve against.
        return inflate(inflater, null, false);
    }

    /**
     *
     * @param inflater inflater
     * @param parent parent
     * @param attachToParent bool
     * @return RecyclerAdapterDoctorsHomeItemBinding
     */
    @NonNull
    public static RecyclerAdapterDoctorsHomeItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent-derived layout params,
        // and the result is still the layout root itself.
        View root = inflater.inflate(R.layout.recycler_adapter_doctors_home_item, parent, false);
        // Adding the view by hand keeps the value passed to bind the layout root in both cases.
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     *
     * @param rootView view
     * @return RecyclerAdapterDoctorsHomeItemBinding
     */
    @NonNull
    public static RecyclerAdapterDoctorsHomeItemBinding bind(@NonNull View rootView) {
        // Tracks the current id so that after a break the failed lookup can be named.
        int id;
        // The five checks run in order and stop at the first miss. If txt_address_doctor_home is
        // absent, the block exits with id set to that id and the two later views are never
        // searched.
        missingId: {
            id = R.id.btn_submit;
            // Returns null when no view under rootView carries the id. A view of another class
            // under the id fails the unchecked assignment with a ClassCastException.
            RelativeLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.img_doctor_home;
            ImageView imgDoctorHome = ViewBindings.findChildViewById(rootView, id);
            if (imgDoctorHome == null) {
                break missingId;
            }

            id = R.id.txt_address_doctor_home;
            TextView txtAddressDoctorHome = ViewBindings.findChildViewById(rootView, id);
            if (txtAddressDoctorHome == null) {
                break missingId;
            }

            id = R.id.txt_cat_name_doctor_home;
            TextView txtCatNameDoctorHome = ViewBindings.findChildViewById(rootView, id);
            if (txtCatNameDoctorHome == null) {
                break missingId;
            }

            id = R.id.txt_name_doctor_home;
            TextView txtNameDoctorHome = ViewBindings.findChildViewById(rootView, id);
            if (txtNameDoctorHome == null) {
                break missingId;
            }

            // Only reached when all five views were found. The root must actually be a
            // RelativeLayout for this cast to succeed.
            return new RecyclerAdapterDoctorsHomeItemBinding((RelativeLayout) rootView, btnSubmit,
                    imgDoctorHome, txtAddressDoctorHome, txtCatNameDoctorHome, txtNameDoctorHome);
        }
        // Resolves the id left over from the failed check into its full resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout missing a required id stops here instead of yielding a holder with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
