/*
 * Binds the home screen layout to typed references for its root and twenty-four named child views.
 * Either inflate overload builds the view tree from R.layout.activity_home and hands the root to
 * bind. bind looks up each child by id in a fixed order and calls the private constructor only
 * when all are found, so every public field of a returned object is non-null. The object holds
 * only these final references and never changes after construction.
 */
package com.calmelin.zobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmelin.zobs.R;
import com.smarteist.autoimageslider.SliderView;

import me.grantland.widget.AutofitTextView;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind fills it by casting
   * the view it was given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCity;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final RelativeLayout btnTryAgain;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgReport;

  @NonNull
  public final ImageView imgSupport;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final LinearLayout lastDoctorHeader;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final RelativeLayout layoutError;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutNavigation;

  /**
   * Found by searching below the root by id rather than being the root itself, so this is a
   * different view from rootView even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final RecyclerView recyclerCategories;

  @NonNull
  public final RecyclerView recyclerLatestDoctor;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final SliderView slider;

  /**
   * The txt_city lookup in bind is typed to AutofitTextView, so a plain TextView under that id
   * fails with ClassCastException at the assignment instead of returning null.
   */
  @NonNull
  public final AutofitTextView txtCity;

  @NonNull
  public final TextView txtHome;

  @NonNull
  public final TextView txtReport;

  @NonNull
  public final TextView txtSupport;

  @NonNull
  public final TextView txtUser;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor stores the references without checking them again.
   */
  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnCity,
      @NonNull ImageView btnSearch, @NonNull RelativeLayout btnTryAgain,
      @NonNull EditText edtSearch, @NonNull ImageView imgHome, @NonNull ImageView imgReport,
      @NonNull ImageView imgSupport, @NonNull ImageView imgUser,
      @NonNull LinearLayout lastDoctorHeader, @NonNull FrameLayout layoutContainer,
      @NonNull RelativeLayout layoutError, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutNavigation, @NonNull RelativeLayout layoutParent,
      @NonNull RelativeLayout layoutProgress, @NonNull RecyclerView recyclerCategories,
      @NonNull RecyclerView recyclerLatestDoctor, @NonNull NestedScrollView scroll,
      @NonNull SliderView slider, @NonNull AutofitTextView txtCity, @NonNull TextView txtHome,
      @NonNull TextView txtReport, @NonNull TextView txtSupport, @NonNull TextView txtUser) {
    this.rootView = rootView;
    this.btnCity = btnCity;
    this.btnSearch = btnSearch;
    this.btnTryAgain = btnTryAgain;
    this.edtSearch = edtSearch;
    this.imgHome = imgHome;
    this.imgReport = imgReport;
    this.imgSupport = imgSupport;
    this.imgUser = imgUser;
    this.lastDoctorHeader = lastDoctorHeader;
    this.layoutContainer = layoutContainer;
    this.layoutError = layoutError;
    this.layoutMain = layoutMain;
    this.layoutNavigation = layoutNavigation;
    this.layoutParent = layoutParent;
    this.layoutProgress = layoutProgress;
    this.recyclerCategories = recyclerCategories;
    this.recyclerLatestDoctor = recyclerLatestDoctor;
    this.scroll = scroll;
    this.slider = slider;
    this.txtCity = txtCity;
    this.txtHome = txtHome;
    this.txtReport = txtReport;
    this.txtSupport = txtSupport;
    this.txtUser = txtUser;
  }

  /**
   * Typed as RelativeLayout rather than View, so callers can use layout-specific methods without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container and nothing is attached.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build the root's layout parameters even when the view is
   * not attached. When attachToParent is true, parent must be non-null because addView is called
   * on it.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, because with true the inflater would return
    // the parent rather than the inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only one from inflate. rootView must itself be a
   * RelativeLayout, and it must be a ViewGroup whose descendants carry all twenty-four ids with
   * the expected types. If rootView is not a ViewGroup, the first lookup already returns null, so
   * the error names btn_city.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below with id still
    // set to the id being sought; the block's only normal exit is the return at its end. For
    // example, if btn_city and btn_search are found but btn_try_again is not, the third check
    // breaks out and the message names btn_try_again.
    missingId: {
      // Each step stores the id before its lookup, so the value is already correct when a break
      // happens.
      id = R.id.btn_city;
      LinearLayout btnCity = ViewBindings.findChildViewById(rootView, id);
      if (btnCity == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_try_again;
      RelativeLayout btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.img_home;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.img_report;
      ImageView imgReport = ViewBindings.findChildViewById(rootView, id);
      if (imgReport == null) {
        break missingId;
      }

      id = R.id.img_support;
      ImageView imgSupport = ViewBindings.findChildViewById(rootView, id);
      if (imgSupport == null) {
        break missingId;
      }

      id = R.id.img_user;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.last_doctor_header;
      LinearLayout lastDoctorHeader = ViewBindings.findChildViewById(rootView, id);
      if (lastDoctorHeader == null) {
        break missingId;
      }

      id = R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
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

      id = R.id.layout_navigation;
      LinearLayout layoutNavigation = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavigation == null) {
        break missingId;
      }

      id = R.id.layout_parent;
      RelativeLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.recycler_categories;
      RecyclerView recyclerCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategories == null) {
        break missingId;
      }

      id = R.id.recycler_latest_doctor;
      RecyclerView recyclerLatestDoctor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLatestDoctor == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.slider;
      SliderView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.txt_city;
      AutofitTextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txt_home;
      TextView txtHome = ViewBindings.findChildViewById(rootView, id);
      if (txtHome == null) {
        break missingId;
      }

      id = R.id.txt_report;
      TextView txtReport = ViewBindings.findChildViewById(rootView, id);
      if (txtReport == null) {
        break missingId;
      }

      id = R.id.txt_support;
      TextView txtSupport = ViewBindings.findChildViewById(rootView, id);
      if (txtSupport == null) {
        break missingId;
      }

      id = R.id.txt_user;
      TextView txtUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed. The cast of rootView runs last, so a
      // root of the wrong type fails with ClassCastException only once all its children have been
      // found.
      return new ActivityHomeBinding((RelativeLayout) rootView, btnCity, btnSearch, btnTryAgain,
          edtSearch, imgHome, imgReport, imgSupport, imgUser, lastDoctorHeader, layoutContainer,
          layoutError, layoutMain, layoutNavigation, layoutParent, layoutProgress,
          recyclerCategories, recyclerLatestDoctor, scroll, slider, txtCity, txtHome, txtReport,
          txtSupport, txtUser);
    }
    // getResourceName turns the numeric id back into its full name in package:type/entry form,
    // ending in id/btn_try_again for the example above, so the message names the view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the non-null return contract, so callers never get
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
