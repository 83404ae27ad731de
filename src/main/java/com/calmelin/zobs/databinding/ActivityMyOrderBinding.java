/*
 * Binds R.layout.activity_my_order to a LinearLayout root and twenty-one typed child views:
 * buttons, an image, layout panels, a SpinKitView and fifteen text views. The inflate overloads
 * produce the view tree and pass its root to bind. bind checks each id in a fixed order and either
 * builds a binding whose fields are all non-null or throws, naming the first id it could not find.
 * The fields are final and are set once, by the private constructor.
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
import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivityMyOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot; it comes from casting the view passed to bind, not from an id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final RelativeLayout btnSubmit;

  @NonNull
  public final RelativeLayout btnTryAgain;

  @NonNull
  public final ImageView imgDoctor;

  @NonNull
  public final RelativeLayout layoutError;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutProgress;

  /**
   * The lookup for R.id.progress_submit is typed to SpinKitView, so another view type under that
   * id throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final SpinKitView progressSubmit;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtCatName;

  /**
   * A plain TextView here, whereas the home binding's txt_city is an AutofitTextView; each binding
   * takes its field types from its own layout.
   */
  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtCostStatus;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtDoctorName;

  @NonNull
  public final TextView txtPatient;

  /**
   * Comes from the id txt_status_1, and txtStatus2 from txt_status_2; the underscore before the
   * digit is dropped in the field name.
   */
  @NonNull
  public final TextView txtStatus1;

  @NonNull
  public final TextView txtStatus2;

  @NonNull
  public final TextView txtSubmit;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtVisit;

  /**
   * Private, so the only way to get an instance is through bind, after it has found all twenty-one
   * children.
   */
  private ActivityMyOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull RelativeLayout btnSubmit, @NonNull RelativeLayout btnTryAgain,
      @NonNull ImageView imgDoctor, @NonNull RelativeLayout layoutError,
      @NonNull LinearLayout layoutMain, @NonNull RelativeLayout layoutProgress,
      @NonNull SpinKitView progressSubmit, @NonNull TextView txtAddress,
      @NonNull TextView txtCatName, @NonNull TextView txtCity, @NonNull TextView txtCostStatus,
      @NonNull TextView txtDate, @NonNull TextView txtDay, @NonNull TextView txtDoctorName,
      @NonNull TextView txtPatient, @NonNull TextView txtStatus1, @NonNull TextView txtStatus2,
      @NonNull TextView txtSubmit, @NonNull TextView txtTime, @NonNull TextView txtVisit) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.btnTryAgain = btnTryAgain;
    this.imgDoctor = imgDoctor;
    this.layoutError = layoutError;
    this.layoutMain = layoutMain;
    this.layoutProgress = layoutProgress;
    this.progressSubmit = progressSubmit;
    this.txtAddress = txtAddress;
    this.txtCatName = txtCatName;
    this.txtCity = txtCity;
    this.txtCostStatus = txtCostStatus;
    this.txtDate = txtDate;
    this.txtDay = txtDay;
    this.txtDoctorName = txtDoctorName;
    this.txtPatient = txtPatient;
    this.txtStatus1 = txtStatus1;
    this.txtStatus2 = txtStatus2;
    this.txtSubmit = txtSubmit;
    this.txtTime = txtTime;
    this.txtVisit = txtVisit;
  }

  /**
   * Typed as LinearLayout, so callers get the concrete root type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout parameters are not applied and the view is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout parameters for the root even when the view is not attached.
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root itself; with true it would return the
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout and a ViewGroup with all twenty-one ids among its descendants,
   * each of the expected type. If it is not a ViewGroup, the first lookup already returns null and
   * the error names btn_back.
   */
  @NonNull
  public static ActivityMyOrderBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each lookup stores its id first, so a break leaves the id of the first missing view. For
    // example, with btn_back, btn_submit and btn_try_again present but img_doctor absent, the
    // fourth check breaks and the message names img_doctor.
    missingId: {
      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      RelativeLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_try_again;
      RelativeLayout btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.img_doctor;
      ImageView imgDoctor = ViewBindings.findChildViewById(rootView, id);
      if (imgDoctor == null) {
        break missingId;
      }

      id = R.id.layout_error;
      RelativeLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      // The SpinKitView type is checked at this assignment; a view of another type with this id
      // throws ClassCastException rather than breaking out.
      id = R.id.progress_submit;
      SpinKitView progressSubmit = ViewBindings.findChildViewById(rootView, id);
      if (progressSubmit == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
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

      id = R.id.txt_cost_status;
      TextView txtCostStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtCostStatus == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_day;
      TextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txt_doctor_name;
      TextView txtDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (txtDoctorName == null) {
        break missingId;
      }

      id = R.id.txt_patient;
      TextView txtPatient = ViewBindings.findChildViewById(rootView, id);
      if (txtPatient == null) {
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

      id = R.id.txt_submit;
      TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_visit;
      TextView txtVisit = ViewBindings.findChildViewById(rootView, id);
      if (txtVisit == null) {
        break missingId;
      }

      // Reached only once all twenty-one lookups have passed; the root cast comes last, so a root
      // of the wrong type throws ClassCastException only at this point.
      return new ActivityMyOrderBinding((LinearLayout) rootView, btnBack, btnSubmit, btnTryAgain,
          imgDoctor, layoutError, layoutMain, layoutProgress, progressSubmit, txtAddress,
          txtCatName, txtCity, txtCostStatus, txtDate, txtDay, txtDoctorName, txtPatient,
          txtStatus1, txtStatus2, txtSubmit, txtTime, txtVisit);
    }
    // Resolves the numeric id to its full name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
