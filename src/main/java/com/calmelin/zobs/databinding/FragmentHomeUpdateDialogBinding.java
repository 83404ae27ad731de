/*
 * Binds the fragment_home_update_dialog layout, exposing its LinearLayout root, an ImageView under
 * btn_close and a RelativeLayout under btn_update. Both inflate overloads end in bind. bind checks
 * the two IDs in that order and builds the binding only when both views are present.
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

public final class FragmentHomeUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RelativeLayout btnUpdate;

  private FragmentHomeUpdateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull RelativeLayout btnUpdate) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnUpdate = btnUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so this method controls attachment itself. The parent, when
    // given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_home_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeUpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return with id holding the ID it was looking for.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_update;
      RelativeLayout btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other type fails this cast.
      return new FragmentHomeUpdateDialogBinding((LinearLayout) rootView, btnClose, btnUpdate);
    }
    // If btn_close is missing, btn_update is never looked up and only btn_close's resource name
    // appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
