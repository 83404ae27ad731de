/*
 * Binds the views of the login register layout into typed final fields, either by inflating that
 * layout or by looking views up under an existing root view. Both inflate overloads end in bind,
 * which resolves each required view in a fixed order and throws NullPointerException naming the
 * first absent ID. Because the constructor is private and called only from bind after every check
 * passes, a returned instance has every field set. The two spinner fields are not views but nested
 * MySpinnerBinding objects, each built by binding the subtree found under its own ID.
 */
package com.calmelin.zobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmelin.zobs.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class FragmentLoginRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed RelativeLayout because bind casts the given root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnSubmit;

  @NonNull
  public final RelativeLayout btnTryAgain;

  @NonNull
  public final RelativeLayout layoutError;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final View line;

  @NonNull
  public final SpinKitView progress;

  /**
   * Its inner views come from MySpinnerBinding.bind run on the spinner_cities subtree, so IDs
   * shared by both spinners, such as recycler, resolve within each spinner separately.
   */
  @NonNull
  public final MySpinnerBinding spinnerCities;

  @NonNull
  public final MySpinnerBinding spinnerProvinces;

  private FragmentLoginRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnSubmit, @NonNull RelativeLayout btnTryAgain,
      @NonNull RelativeLayout layoutError, @NonNull LinearLayout layoutMain, @NonNull View line,
      @NonNull SpinKitView progress, @NonNull MySpinnerBinding spinnerCities,
      @NonNull MySpinnerBinding spinnerProvinces) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnTryAgain = btnTryAgain;
    this.layoutError = layoutError;
    this.layoutMain = layoutMain;
    this.line = line;
    this.progress = progress;
    this.spinnerCities = spinnerCities;
    this.spinnerProvinces = spinnerProvinces;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root receives no layout params from a container and is returned
   * unattached.
   */
  @NonNull
  public static FragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own top view rather than the parent,
    // which bind needs for its cast. A given parent still supplies layout params. If
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_login_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required views in a fixed order and reports only the first one missing, for example
   * "com.calmelin.zobs:id/btn_submit". A root that is not a RelativeLayout throws
   * ClassCastException at the constructor call.
   */
  @NonNull
  public static FragmentLoginRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progress;
      SpinKitView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.spinner_cities;
      // Found as a plain View because its contents are checked by MySpinnerBinding.bind, which
      // throws on its own and names an inner ID such as img_arrow rather than spinner_cities.
      View spinnerCities = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCities == null) {
        break missingId;
      }
      MySpinnerBinding binding_spinnerCities = MySpinnerBinding.bind(spinnerCities);

      id = R.id.spinner_provinces;
      View spinnerProvinces = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProvinces == null) {
        break missingId;
      }
      MySpinnerBinding binding_spinnerProvinces = MySpinnerBinding.bind(spinnerProvinces);

      return new FragmentLoginRegisterBinding((RelativeLayout) rootView, btnSubmit, btnTryAgain,
          layoutError, layoutMain, line, progress, binding_spinnerCities, binding_spinnerProvinces);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
