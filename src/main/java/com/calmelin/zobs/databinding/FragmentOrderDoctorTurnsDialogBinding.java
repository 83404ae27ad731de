/*
 * Binds the four required views of the order doctor turns dialog layout, a close button, a
 * progress area, a RecyclerView and a RelativeLayout under txt_not_more, into final fields on a
 * LinearLayout root. The inflate overloads create the layout and delegate to bind, which fails
 * with NullPointerException on the first ID it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmelin.zobs.R;

public final class FragmentOrderDoctorTurnsDialogBinding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind; getRoot returns this same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Looked up as a RelativeLayout, so the view with ID txt_not_more in the layout must be one or
   * bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout txtNotMore;

  private FragmentOrderDoctorTurnsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull RelativeLayout layoutProgress,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout txtNotMore) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutProgress = layoutProgress;
    this.recycler = recycler;
    this.txtNotMore = txtNotMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDoctorTurnsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDoctorTurnsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the view is added to it separately when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_doctor_turns_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_close, layout_progress, recycler and txt_not_more in that order. For example, with
   * recycler and txt_not_more both absent the message names only recycler.
   */
  @NonNull
  public static FragmentOrderDoctorTurnsDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.recycler;
      // Found as a RecyclerView; bind does not attach an adapter or layout manager.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.txt_not_more;
      RelativeLayout txtNotMore = ViewBindings.findChildViewById(rootView, id);
      if (txtNotMore == null) {
        break missingId;
      }

      return new FragmentOrderDoctorTurnsDialogBinding((LinearLayout) rootView, btnClose,
          layoutProgress, recycler, txtNotMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
