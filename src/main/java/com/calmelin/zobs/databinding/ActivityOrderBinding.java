/*
 * Wraps the activity_order layout so callers get its thirty-two required child views as typed,
 * non-null final fields, including several clickable containers, an EditText, four images and
 * twelve text views. A caller calls inflate, which builds the tree from R.layout.activity_order
 * and passes the root to bind. bind checks the IDs one at a time, in the same order as the fields,
 * and constructs the object only when all are present. Otherwise it throws a NullPointerException
 * naming the first ID not found. Every field then points into the single tree returned by getRoot.
 */
package com.calmelin.zobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmelin.zobs.R;

public final class ActivityOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final LinearLayout btnClose;

  /**
   * btnDatePicker and layoutBtnDatePicker, like btnUserInfo and layoutBtnUserInfo, are looked up
   * under separate IDs, so each pair is two distinct views and both must exist in the layout.
   */
  @NonNull
  public final RelativeLayout btnDatePicker;

  @NonNull
  public final RelativeLayout btnDiscount;

  /**
   * Declared as a TextView rather than a layout container, so code working with it has TextView
   * methods and the view with ID btn_my_wallet must be a TextView or a subclass.
   */
  @NonNull
  public final TextView btnMyWallet;

  @NonNull
  public final RelativeLayout btnPayment;

  @NonNull
  public final RelativeLayout btnTryAgain;

  @NonNull
  public final RelativeLayout btnUserInfo;

  @NonNull
  public final EditText edtDiscount;

  @NonNull
  public final ImageView imgDoctor;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final ImageView imgWallet;

  @NonNull
  public final ImageView imgWatch;

  @NonNull
  public final RelativeLayout layoutBtnDatePicker;

  @NonNull
  public final RelativeLayout layoutBtnUserInfo;

  @NonNull
  public final RelativeLayout layoutError;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutPayment;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutUserInfo;

  @NonNull
  public final TextView txtCatName;

  @NonNull
  public final TextView txtDatePicker;

  @NonNull
  public final TextView txtDiscountVisit;

  @NonNull
  public final TextView txtDoctorName;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtMedialNum;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtUser;

  @NonNull
  public final TextView txtUserInfo;

  @NonNull
  public final TextView txtVisit;

  @NonNull
  public final TextView txtWallet;

  @NonNull
  public final TextView txtWatch;

  /**
   * Private so that instances come only from bind, where each of these thirty-two views has
   * already been checked for null. The argument order matches the field order, and bind must pass
   * them in exactly that order, since many parameters share a type and a swap would compile
   * silently.
   */
  private ActivityOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull LinearLayout btnClose, @NonNull RelativeLayout btnDatePicker,
      @NonNull RelativeLayout btnDiscount, @NonNull TextView btnMyWallet,
      @NonNull RelativeLayout btnPayment, @NonNull RelativeLayout btnTryAgain,
      @NonNull RelativeLayout btnUserInfo, @NonNull EditText edtDiscount,
      @NonNull ImageView imgDoctor, @NonNull ImageView imgUser, @NonNull ImageView imgWallet,
      @NonNull ImageView imgWatch, @NonNull RelativeLayout layoutBtnDatePicker,
      @NonNull RelativeLayout layoutBtnUserInfo, @NonNull RelativeLayout layoutError,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout layoutPayment,
      @NonNull RelativeLayout layoutProgress, @NonNull LinearLayout layoutUserInfo,
      @NonNull TextView txtCatName, @NonNull TextView txtDatePicker,
      @NonNull TextView txtDiscountVisit, @NonNull TextView txtDoctorName,
      @NonNull TextView txtInfo, @NonNull TextView txtMedialNum, @NonNull TextView txtTime,
      @NonNull TextView txtUser, @NonNull TextView txtUserInfo, @NonNull TextView txtVisit,
      @NonNull TextView txtWallet, @NonNull TextView txtWatch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnDatePicker = btnDatePicker;
    this.btnDiscount = btnDiscount;
    this.btnMyWallet = btnMyWallet;
    this.btnPayment = btnPayment;
    this.btnTryAgain = btnTryAgain;
    this.btnUserInfo = btnUserInfo;
    this.edtDiscount = edtDiscount;
    this.imgDoctor = imgDoctor;
    this.imgUser = imgUser;
    this.imgWallet = imgWallet;
    this.imgWatch = imgWatch;
    this.layoutBtnDatePicker = layoutBtnDatePicker;
    this.layoutBtnUserInfo = layoutBtnUserInfo;
    this.layoutError = layoutError;
    this.layoutMain = layoutMain;
    this.layoutPayment = layoutPayment;
    this.layoutProgress = layoutProgress;
    this.layoutUserInfo = layoutUserInfo;
    this.txtCatName = txtCatName;
    this.txtDatePicker = txtDatePicker;
    this.txtDiscountVisit = txtDiscountVisit;
    this.txtDoctorName = txtDoctorName;
    this.txtInfo = txtInfo;
    this.txtMedialNum = txtMedialNum;
    this.txtTime = txtTime;
    this.txtUser = txtUser;
    this.txtUserInfo = txtUserInfo;
    this.txtVisit = txtVisit;
    this.txtWallet = txtWallet;
    this.txtWatch = txtWatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to LayoutInflater, so the returned view is always the
    // layout root that bind expects. Forwarding true would make inflate return the parent instead,
    // and the LinearLayout cast and lookups would then target the wrong view.
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException
      // before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and lands on the throw, with id still set to the
    // lookup that failed. Lookups go in alphabetical order of field name, so if both img_user and
    // txt_time were missing, only img_user would be reported.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the descendants of rootView for the ID. Its generic result is
      // cast to the declared type on assignment.
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_close;
      LinearLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_date_picker;
      RelativeLayout btnDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (btnDatePicker == null) {
        break missingId;
      }

      id = R.id.btn_discount;
      RelativeLayout btnDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscount == null) {
        break missingId;
      }

      id = R.id.btn_my_wallet;
      // Because of that cast, a view with ID btn_my_wallet that is not a TextView throws
      // ClassCastException here instead of taking the missing-view path.
      TextView btnMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnMyWallet == null) {
        break missingId;
      }

      id = R.id.btn_payment;
      RelativeLayout btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.btn_try_again;
      RelativeLayout btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.btn_user_info;
      RelativeLayout btnUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnUserInfo == null) {
        break missingId;
      }

      id = R.id.edt_discount;
      EditText edtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (edtDiscount == null) {
        break missingId;
      }

      id = R.id.img_doctor;
      ImageView imgDoctor = ViewBindings.findChildViewById(rootView, id);
      if (imgDoctor == null) {
        break missingId;
      }

      id = R.id.img_user;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.img_wallet;
      ImageView imgWallet = ViewBindings.findChildViewById(rootView, id);
      if (imgWallet == null) {
        break missingId;
      }

      id = R.id.img_watch;
      ImageView imgWatch = ViewBindings.findChildViewById(rootView, id);
      if (imgWatch == null) {
        break missingId;
      }

      id = R.id.layout_btn_date_picker;
      // The same lookup pattern repeats for each remaining field; adding a new view means adding a
      // step here, a field and a constructor parameter in matching positions.
      RelativeLayout layoutBtnDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnDatePicker == null) {
        break missingId;
      }

      id = R.id.layout_btn_user_info;
      RelativeLayout layoutBtnUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnUserInfo == null) {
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

      id = R.id.layout_payment;
      LinearLayout layoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayment == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      LinearLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.txt_cat_name;
      TextView txtCatName = ViewBindings.findChildViewById(rootView, id);
      if (txtCatName == null) {
        break missingId;
      }

      id = R.id.txt_date_picker;
      TextView txtDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (txtDatePicker == null) {
        break missingId;
      }

      id = R.id.txt_discount_visit;
      TextView txtDiscountVisit = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountVisit == null) {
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

      id = R.id.txt_medial_num;
      TextView txtMedialNum = ViewBindings.findChildViewById(rootView, id);
      if (txtMedialNum == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_user;
      TextView txtUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      id = R.id.txt_user_info;
      TextView txtUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtUserInfo == null) {
        break missingId;
      }

      id = R.id.txt_visit;
      TextView txtVisit = ViewBindings.findChildViewById(rootView, id);
      if (txtVisit == null) {
        break missingId;
      }

      id = R.id.txt_wallet;
      TextView txtWallet = ViewBindings.findChildViewById(rootView, id);
      if (txtWallet == null) {
        break missingId;
      }

      id = R.id.txt_watch;
      TextView txtWatch = ViewBindings.findChildViewById(rootView, id);
      if (txtWatch == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups returned non-null. The root cast requires the top
      // element of activity_order to be a LinearLayout, otherwise this line throws
      // ClassCastException.
      return new ActivityOrderBinding((LinearLayout) rootView, btnBack, btnClose, btnDatePicker,
          btnDiscount, btnMyWallet, btnPayment, btnTryAgain, btnUserInfo, edtDiscount, imgDoctor,
          imgUser, imgWallet, imgWatch, layoutBtnDatePicker, layoutBtnUserInfo, layoutError,
          layoutMain, layoutPayment, layoutProgress, layoutUserInfo, txtCatName, txtDatePicker,
          txtDiscountVisit, txtDoctorName, txtInfo, txtMedialNum, txtTime, txtUser, txtUserInfo,
          txtVisit, txtWallet, txtWatch);
    }
    // Converts the failing numeric ID into its resource name, of the form package:id/txt_watch, so
    // the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null being returned, so the @NonNull return of
    // bind holds on every path that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
