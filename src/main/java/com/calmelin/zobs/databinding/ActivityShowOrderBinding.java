/*
 * Binds the views of the activity_show_order layout to typed fields. inflate creates the tree,
 * adds it to a parent only when asked, and passes the root to bind. bind searches each required
 * child ID in a fixed order. It either returns a binding holding all of them or throws a
 * NullPointerException naming the first one it could not find. The fields are final and set only
 * by the private constructor, so callers get a binding from inflate or bind alone.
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

/**
 * Holds the views of the user's turns list: the list with its paging spinner, and the progress and
 * error layouts.
 */
public final class ActivityShowOrderBinding implements ViewBinding {
  /**
   * This is the view getRoot returns. bind casts its argument to LinearLayout, so any other root
   * type throws ClassCastException.
   */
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
  public final RecyclerView recycler;

  @NonNull
  public final TextView txtNotMore;

  private ActivityShowOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull RelativeLayout btnTryAgain, @NonNull RelativeLayout layoutError,
      @NonNull LinearLayout layoutMain, @NonNull RelativeLayout layoutProgress,
      @NonNull SpinKitView progress, @NonNull RecyclerView recycler, @NonNull TextView txtNotMore) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnTryAgain = btnTryAgain;
    this.layoutError = layoutError;
    this.layoutMain = layoutMain;
    this.layoutProgress = layoutProgress;
    this.progress = progress;
    this.recycler = recycler;
    this.txtNotMore = txtNotMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no container layout params, and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent serves only for layout params. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_show_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is assigned before every search, so after a break it names the missing view. For example,
    // if layout_main is absent, btn_back, btn_try_again and layout_error are found first, the
    // break leaves id at layout_main, and progress, recycler and txt_not_more are never searched.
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

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.txt_not_more;
      TextView txtNotMore = ViewBindings.findChildViewById(rootView, id);
      if (txtNotMore == null) {
        break missingId;
      }

      return new ActivityShowOrderBinding((LinearLayout) rootView, btnBack, btnTryAgain,
          layoutError, layoutMain, layoutProgress, progress, recycler, txtNotMore);
    }
    // The numeric ID is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
