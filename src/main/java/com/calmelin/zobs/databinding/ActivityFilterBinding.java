/*
 * Holds typed references to the views of the activity_filter layout, whose root must be a
 * LinearLayout. inflate creates the layout without attaching it, optionally adds it to the given
 * parent, and passes the root to bind. bind resolves each required id under the root in turn and
 * creates the binding only when all ten are found. Otherwise it throws a NullPointerException that
 * names the first missing id.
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

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final LinearLayout btnGenderFilter;

  @NonNull
  public final LinearLayout btnSortNameFilter;

  @NonNull
  public final RelativeLayout btnTryAgain;

  @NonNull
  public final RelativeLayout layoutError;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutProgress;

  /**
   * A SpinKitView from the spinkit library; the view under this id must be of that type, or the
   * typed assignment in bind fails.
   */
  @NonNull
  public final SpinKitView progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView txtNotMore;

  /**
   * Private, so a binding exists only once every view has been resolved.
   */
  private ActivityFilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull LinearLayout btnGenderFilter, @NonNull LinearLayout btnSortNameFilter,
      @NonNull RelativeLayout btnTryAgain, @NonNull RelativeLayout layoutError,
      @NonNull LinearLayout layoutMain, @NonNull RelativeLayout layoutProgress,
      @NonNull SpinKitView progress, @NonNull RecyclerView recycler, @NonNull TextView txtNotMore) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGenderFilter = btnGenderFilter;
    this.btnSortNameFilter = btnSortNameFilter;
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
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the View it returns is always the layout root; the
    // parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    // Passing true with a null parent fails at addView, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labelled block early skips the constructor and falls through to the error
    // below, with id still set to the lookup that failed.
    missingId: {
      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_gender_filter;
      LinearLayout btnGenderFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnGenderFilter == null) {
        break missingId;
      }

      id = R.id.btn_sort_name_filter;
      LinearLayout btnSortNameFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnSortNameFilter == null) {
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
      // The generic lookup is cast to SpinKitView on assignment; a null result means the id is
      // absent from the layout.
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
      // txtNotMore is the last lookup, so it is reported only when all earlier ids were found.
      TextView txtNotMore = ViewBindings.findChildViewById(rootView, id);
      if (txtNotMore == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityFilterBinding((LinearLayout) rootView, btnBack, btnGenderFilter,
          btnSortNameFilter, btnTryAgain, layoutError, layoutMain, layoutProgress, progress,
          recycler, txtNotMore);
    }
    // getResourceName turns the integer id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
