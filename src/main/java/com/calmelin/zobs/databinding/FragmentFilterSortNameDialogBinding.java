/*
 * Binds the close button and the two sort choices of the fragment_filter_sort_name_dialog layout.
 * inflate creates the tree, attaches it only when asked, and passes the root to bind. bind finds
 * btn_close, btn_sort_name_asc and btn_sort_name_desc in that order. It either returns a binding
 * of all three or throws a NullPointerException naming the first one missing.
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

/**
 * Holds the controls of the name-order dialog.
 */
public final class FragmentFilterSortNameDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * The ascending and descending choices are RelativeLayout rows, so their clicks cover the whole
   * row.
   */
  @NonNull
  public final RelativeLayout btnSortNameAsc;

  @NonNull
  public final RelativeLayout btnSortNameDesc;

  private FragmentFilterSortNameDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull RelativeLayout btnSortNameAsc,
      @NonNull RelativeLayout btnSortNameDesc) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSortNameAsc = btnSortNameAsc;
    this.btnSortNameDesc = btnSortNameDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterSortNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterSortNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand, so parent only provides layout params. attachToParent true with a
    // null parent throws.
    View root = inflater.inflate(R.layout.fragment_filter_sort_name_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterSortNameDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Because id is set before each search, a missing btn_sort_name_asc leaves id at that ID, and
    // btn_sort_name_desc is not searched.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_sort_name_asc;
      RelativeLayout btnSortNameAsc = ViewBindings.findChildViewById(rootView, id);
      if (btnSortNameAsc == null) {
        break missingId;
      }

      id = R.id.btn_sort_name_desc;
      RelativeLayout btnSortNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (btnSortNameDesc == null) {
        break missingId;
      }

      // The cast needs a LinearLayout at the top of the layout.
      return new FragmentFilterSortNameDialogBinding((LinearLayout) rootView, btnClose,
          btnSortNameAsc, btnSortNameDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
