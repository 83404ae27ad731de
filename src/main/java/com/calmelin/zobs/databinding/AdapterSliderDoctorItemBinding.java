/*
 * Binds the one image view of the adapter_slider_doctor_item layout. inflate creates the tree,
 * attaches it only on request, and passes the root to bind. bind either wraps the root and the
 * image or throws a NullPointerException naming img_doctor_slider.
 */
package com.calmelin.zobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmelin.zobs.R;

/**
 * Holds one picture of the doctor's slider.
 */
public final class AdapterSliderDoctorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDoctorSlider;

  private AdapterSliderDoctorItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDoctorSlider) {
    this.rootView = rootView;
    this.imgDoctorSlider = imgDoctorSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSliderDoctorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSliderDoctorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand, so parent only supplies layout params, and a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_slider_doctor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSliderDoctorItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // There is only one lookup, so a failure here always reports img_doctor_slider.
    missingId: {
      id = R.id.img_doctor_slider;
      ImageView imgDoctorSlider = ViewBindings.findChildViewById(rootView, id);
      if (imgDoctorSlider == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new AdapterSliderDoctorItemBinding((LinearLayout) rootView, imgDoctorSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
