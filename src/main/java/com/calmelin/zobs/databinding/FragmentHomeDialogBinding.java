/*
 * Binds the close and submit controls, the progress spinner and two nested spinner bindings of the
 * fragment_home_dialog layout. inflate creates the tree, attaches it only on request, and passes
 * the root to bind. bind searches five IDs in a fixed order. When it finds each spinner's view, it
 * binds that view at once through MySpinnerBinding. It then returns the whole binding, or throws
 * naming the first ID it could not find.
 */
package com.calmelin.zobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmelin.zobs.R;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Holds the views of the change-city dialog. The two spinners are held as nested MySpinnerBinding
 * objects, each bound from its own root.
 */
public final class FragmentHomeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Submit is a RelativeLayout row, while close is an ImageView.
   */
  @NonNull
  public final RelativeLayout btnSubmit;

  @NonNull
  public final SpinKitView progress;

  @NonNull
  public final MySpinnerBinding spinnerCities;

  @NonNull
  public final MySpinnerBinding spinnerProvinces;

  private FragmentHomeDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull RelativeLayout btnSubmit, @NonNull SpinKitView progress,
      @NonNull MySpinnerBinding spinnerCities, @NonNull MySpinnerBinding spinnerProvinces) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.progress = progress;
    this.spinnerCities = spinnerCities;
    this.spinnerProvinces = spinnerProvinces;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. A true flag needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_home_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is assigned before each search, so a break reports exactly the view that was not found.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      RelativeLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.progress;
      SpinKitView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.spinner_cities;
      // This is found as a plain View because the nested binding, not this class, types its
      // children.
      View spinnerCities = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCities == null) {
        break missingId;
      }
      // The city spinner is bound before spinner_provinces is searched. So if spinner_provinces is
      // missing, this bind has already run when the exception is thrown.
      MySpinnerBinding binding_spinnerCities = MySpinnerBinding.bind(spinnerCities);

      id = R.id.spinner_provinces;
      View spinnerProvinces = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProvinces == null) {
        break missingId;
      }
      MySpinnerBinding binding_spinnerProvinces = MySpinnerBinding.bind(spinnerProvinces);

      // The root must be a LinearLayout or the cast throws.
      return new FragmentHomeDialogBinding((LinearLayout) rootView, btnClose, btnSubmit, progress,
          binding_spinnerCities, binding_spinnerProvinces);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
