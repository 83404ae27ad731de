/*
 * Wraps the activity_my_ticket layout so callers reach its eight child views through typed final
 * fields. Each inflate overload builds the tree and passes its root to bind. bind looks up every
 * ID and either builds the object or throws, naming the first ID it could not find. The layout
 * root must be a LinearLayout.
 */
package com.calmelin.zobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmelin.zobs.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivityMyTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final RelativeLayout btnTryAgain;

  @NonNull
  public final RelativeLayout layoutError;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final SpinKitView progress;

  @NonNull
  public final RecyclerView recyclerMyTicket;

  @NonNull
  public final TextView txtNotMore;

  private ActivityMyTicketBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull RelativeLayout btnTryAgain, @NonNull RelativeLayout layoutError,
      @NonNull LinearLayout layoutMain, @NonNull RelativeLayout layoutProgress,
      @NonNull SpinKitView progress, @NonNull RecyclerView recyclerMyTicket,
      @NonNull TextView txtNotMore) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnTryAgain = btnTryAgain;
    this.layoutError = layoutError;
    this.layoutMain = layoutMain;
    this.layoutProgress = layoutProgress;
    this.progress = progress;
    this.recyclerMyTicket = recyclerMyTicket;
    this.txtNotMore = txtNotMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so inflate returns the layout's own root rather than the
    // parent. With true, bind would receive the parent, and both the LinearLayout cast and the ID
    // lookups would run against the wrong view.
    View root = inflater.inflate(R.layout.activity_my_ticket, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTicketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before looking it up, so breaking out of this block leaves id
    // holding the first missing one. Lookups run in alphabetical order of field name. For example,
    // if btn_back is found but btn_try_again is not, id is R.id.btn_try_again when the block ends.
    missingId: {
      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      SpinKitView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_my_ticket;
      RecyclerView recyclerMyTicket = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMyTicket == null) {
        break missingId;
      }

      id = R.id.txt_not_more;
      TextView txtNotMore = ViewBindings.findChildViewById(rootView, id);
      if (txtNotMore == null) {
        break missingId;
      }

      return new ActivityMyTicketBinding((LinearLayout) rootView, btnBack, btnTryAgain, layoutError,
          layoutMain, layoutProgress, progress, recyclerMyTicket, txtNotMore);
    }
    // Turns the numeric ID into its resource name, of the form package:id/btn_try_again, so the
    // exception message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
