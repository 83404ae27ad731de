/*
 * Holds typed references to the views of the activity_doctor layout, whose root must be a
 * LinearLayout. inflate builds the layout without attaching it, optionally adds it to the given
 * parent, and passes the root to bind. bind looks up every required id under the root in a fixed
 * order and creates the binding only when all of them are found. The first id that is missing ends
 * the lookup, and its resource name is reported in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmelin.zobs.R;

public final class ActivityDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final RelativeLayout btnSubmit;

  @NonNull
  public final RelativeLayout btnTryAgain;

  @NonNull
  public final ImageView btnVisit1;

  @NonNull
  public final ImageView btnVisit2;

  @NonNull
  public final ImageView imgDoctor;

  @NonNull
  public final ImageView imgMark;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout layoutAddress2;

  @NonNull
  public final RelativeLayout layoutError;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutSlider;

  @NonNull
  public final RecyclerView slider;

  @NonNull
  public final TextView txtAddress1;

  @NonNull
  public final TextView txtAddress2;

  @NonNull
  public final TextView txtCatName;

  @NonNull
  public final TextView txtDoctorName;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtLike;

  @NonNull
  public final TextView txtMedialNum;

  @NonNull
  public final TextView txtVisit1;

  @NonNull
  public final TextView txtVisit2;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityDoctorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull ImageView btnLike, @NonNull RelativeLayout btnSubmit,
      @NonNull RelativeLayout btnTryAgain, @NonNull ImageView btnVisit1,
      @NonNull ImageView btnVisit2, @NonNull ImageView imgDoctor, @NonNull ImageView imgMark,
      @NonNull ImageView imgShare, @NonNull LinearLayout layoutAddress2,
      @NonNull RelativeLayout layoutError, @NonNull LinearLayout layoutMain,
      @NonNull RelativeLayout layoutProgress, @NonNull LinearLayout layoutSlider,
      @NonNull RecyclerView slider, @NonNull TextView txtAddress1, @NonNull TextView txtAddress2,
      @NonNull TextView txtCatName, @NonNull TextView txtDoctorName, @NonNull TextView txtInfo,
      @NonNull TextView txtLike, @NonNull TextView txtMedialNum, @NonNull TextView txtVisit1,
      @NonNull TextView txtVisit2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLike = btnLike;
    this.btnSubmit = btnSubmit;
    this.btnTryAgain = btnTryAgain;
    this.btnVisit1 = btnVisit1;
    this.btnVisit2 = btnVisit2;
    this.imgDoctor = imgDoctor;
    this.imgMark = imgMark;
    this.imgShare = imgShare;
    this.layoutAddress2 = layoutAddress2;
    this.layoutError = layoutError;
    this.layoutMain = layoutMain;
    this.layoutProgress = layoutProgress;
    this.layoutSlider = layoutSlider;
    this.slider = slider;
    this.txtAddress1 = txtAddress1;
    this.txtAddress2 = txtAddress2;
    this.txtCatName = txtCatName;
    this.txtDoctorName = txtDoctorName;
    this.txtInfo = txtInfo;
    this.txtLike = txtLike;
    this.txtMedialNum = txtMedialNum;
    this.txtVisit1 = txtVisit1;
    this.txtVisit2 = txtVisit2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout parameters from a parent and is
    // left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the returned View is the layout root itself rather
    // than the parent; a non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_doctor, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so the same missing-id check applies to both
    // paths.
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labelled block, so after a break it still holds the id that was
    // not found.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the views under the root; a null result means the layout has no
      // view with this id.
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_like;
      // The result is assigned to a typed local, so a view of another type under this id throws
      // ClassCastException rather than returning null.
      ImageView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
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

      id = R.id.btn_visit_1;
      ImageView btnVisit1 = ViewBindings.findChildViewById(rootView, id);
      if (btnVisit1 == null) {
        break missingId;
      }

      id = R.id.btn_visit_2;
      ImageView btnVisit2 = ViewBindings.findChildViewById(rootView, id);
      if (btnVisit2 == null) {
        break missingId;
      }

      id = R.id.img_doctor;
      ImageView imgDoctor = ViewBindings.findChildViewById(rootView, id);
      if (imgDoctor == null) {
        break missingId;
      }

      id = R.id.img_mark;
      ImageView imgMark = ViewBindings.findChildViewById(rootView, id);
      if (imgMark == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.layout_address2;
      LinearLayout layoutAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress2 == null) {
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

      id = R.id.layout_slider;
      LinearLayout layoutSlider = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlider == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported when several are missing: the
      // earliest in this sequence wins.
      id = R.id.slider;
      RecyclerView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.txt_address_1;
      TextView txtAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress1 == null) {
        break missingId;
      }

      id = R.id.txt_address_2;
      TextView txtAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress2 == null) {
        break missingId;
      }

      id = R.id.txt_cat_name;
      TextView txtCatName = ViewBindings.findChildViewById(rootView, id);
      if (txtCatName == null) {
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

      id = R.id.txt_like;
      TextView txtLike = ViewBindings.findChildViewById(rootView, id);
      if (txtLike == null) {
        break missingId;
      }

      id = R.id.txt_medial_num;
      TextView txtMedialNum = ViewBindings.findChildViewById(rootView, id);
      if (txtMedialNum == null) {
        break missingId;
      }

      id = R.id.txt_visit_1;
      TextView txtVisit1 = ViewBindings.findChildViewById(rootView, id);
      if (txtVisit1 == null) {
        break missingId;
      }

      id = R.id.txt_visit_2;
      TextView txtVisit2 = ViewBindings.findChildViewById(rootView, id);
      if (txtVisit2 == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeed; the cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new ActivityDoctorBinding((LinearLayout) rootView, btnBack, btnLike, btnSubmit,
          btnTryAgain, btnVisit1, btnVisit2, imgDoctor, imgMark, imgShare, layoutAddress2,
          layoutError, layoutMain, layoutProgress, layoutSlider, slider, txtAddress1, txtAddress2,
          txtCatName, txtDoctorName, txtInfo, txtLike, txtMedialNum, txtVisit1, txtVisit2);
    }
    // Example: if btn_like is absent, id still holds R.id.btn_like, and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
