/*
 * Binds the eight views of the recycler_adapter_report_home_item layout to typed final fields.
 * This covers a clickable detail container, an image and six text views under a RelativeLayout
 * root. The inflate overloads build the layout, optionally attach it, and hand the root to bind.
 * bind searches for each id in a fixed order and either constructs the holder with all eight views
 * or throws naming the first id it did not find. A holder is bound once to one tree and is never
 * rebound.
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
 * The type Recycler adapter report home item binding.
 */
public final class RecyclerAdapterReportHomeItemBinding implements ViewBinding {
    /**
     * Root of the layout. It must be a RelativeLayout because bind casts to that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A LinearLayout container under R.id.btn_more_detail, not a Button widget, so listeners and
     * styling go on the layout itself.
     */
    @NonNull
    public final LinearLayout btnMoreDetail;

    @NonNull
    public final ImageView imgDoctor;

    @NonNull
    public final TextView txtCatName;

    @NonNull
    public final TextView txtCostStatus;

    @NonNull
    public final TextView txtDoctorName;

    /**
     * Backed by the id txt_status_1; the underscore before the digit is dropped in the field name.
     */
    @NonNull
    public final TextView txtStatus1;

    /**
     * Backed by the id txt_status_2, paired with txtStatus1.
     */
    @NonNull
    public final TextView txtStatus2;

    @NonNull
    public final TextView txtVisit;

    /**
     *
     * @param rootView view
     * @param btnMoreDetail more detail
     * @param imgDoctor doctor
     * @param txtCatName cat name
     * @param txtCostStatus cost status
     * @param txtDoctorName name
     * @param txtStatus1 status1
     * @param txtStatus2 status2
     * @param txtVisit visit
     */
    private RecyclerAdapterReportHomeItemBinding(@NonNull RelativeLayout rootView,
                                                 @NonNull LinearLayout btnMoreDetail, @NonNull ImageView imgDoctor,
                                                 @NonNull TextView txtCatName, @NonNull TextView txtCostStatus,
                                                 @NonNull TextView txtDoctorName, @NonNull TextView txtStatus1,
                                                 @NonNull TextView txtStatus2, @NonNull TextView txtVisit) {
        // Only bind calls this constructor, after all eight lookups returned non-null.
        this.rootView = rootView;
        this.btnMoreDetail = btnMoreDetail;
        this.imgDoctor = imgDoctor;
        this.txtCatName = txtCatName;
        this.txtCostStatus = txtCostStatus;
        this.txtDoctorName = txtDoctorName;
        this.txtStatus1 = txtStatus1;
        this.txtStatus2 = txtStatus2;
        this.txtVisit = txtVisit;
    }

    /**
     *
     * @return view
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout passed to bind, typed so no cast is needed.
        return rootView;
    }

    /**
     *
     * @param inflater inflater
     * @return binding
     */
    @NonNull
    public static RecyclerAdapterReportHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is not attached.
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
    public static RecyclerAdapterReportHomeItemBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives parent-derived layout params while
        // still returning the layout root.
        View root = inflater.inflate(R.layout.recycler_adapter_report_home_item, parent, false);
        // Attaching by hand keeps bind's argument the layout root in both branches. parent must be
        // non-null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     *
     * @param rootView root
     * @return binding
     */
    @NonNull
    public static RecyclerAdapterReportHomeItemBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so that, after a break, it names the missing view.
        int id;
        // Lookups run in the order btn_more_detail, img_doctor, txt_cat_name, txt_cost_status,
        // txt_doctor_name, txt_status_1, txt_status_2, txt_visit. For example, if the first five
        // are found but txt_status_1 is not, id equals R.id.txt_status_1 at the break and the last
        // two are never searched.
        missingId: {
            id = R.id.btn_more_detail;
            // findChildViewById looks below rootView and yields null when no view has the id. The
            // unchecked assignment throws ClassCastException if the id is on a view that is not a
            // LinearLayout.
            LinearLayout btnMoreDetail = ViewBindings.findChildViewById(rootView, id);
            if (btnMoreDetail == null) {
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

            id = R.id.txt_cost_status;
            TextView txtCostStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtCostStatus == null) {
                break missingId;
            }

            id = R.id.txt_doctor_name;
            TextView txtDoctorName = ViewBindings.findChildViewById(rootView, id);
            if (txtDoctorName == null) {
                break missingId;
            }

            id = R.id.txt_status_1;
            TextView txtStatus1 = ViewBindings.findChildViewById(rootView, id);
            if (txtStatus1 == null) {
                break missingId;
            }

            id = R.id.txt_status_2;
            TextView txtStatus2 = ViewBindings.findChildViewById(rootView, id);
            if (txtStatus2 == null) {
                break missingId;
            }

            id = R.id.txt_visit;
            TextView txtVisit = ViewBindings.findChildViewById(rootView, id);
            if (txtVisit == null) {
                break missingId;
            }

            // Reached only when all eight views exist. The cast needs a RelativeLayout root.
            return new RecyclerAdapterReportHomeItemBinding((RelativeLayout) rootView, btnMoreDetail,
                    imgDoctor, txtCatName, txtCostStatus, txtDoctorName, txtStatus1, txtStatus2, txtVisit);
        }
        // Turns the id left from the failed lookup into its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message gives the qualified name, for example "com.calmelin.zobs:id/txt_visit".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
