/*
 * Binds the one image view of the adapter_slider_home_item layout. inflate builds the tree,
 * attaches it only when asked, and passes the root to bind. bind either returns a binding with the
 * root and the image or throws naming img_home_slider.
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
 * Holds the picture of one home slide.
 */
public final class AdapterSliderHomeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHomeSlider;

  private AdapterSliderHomeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgHomeSlider) {
    this.rootView = rootView;
    this.imgHomeSlider = imgHomeSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSliderHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSliderHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. addView needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.adapter_slider_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSliderHomeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // With a single required view, the only ID the exception can name is img_home_slider.
    missingId: {
      id = R.id.img_home_slider;
      ImageView imgHomeSlider = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeSlider == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the top of the layout.
      return new AdapterSliderHomeItemBinding((LinearLayout) rootView, imgHomeSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
