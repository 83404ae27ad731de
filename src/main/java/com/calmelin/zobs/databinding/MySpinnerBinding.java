/*
 * Binds the views of a reusable spinner layout: a header row with a text label and an arrow image,
 * and a RecyclerView for its entries, all under a LinearLayout root. It can be inflated by itself
 * or bound to an existing subtree, which is how FragmentLoginRegisterBinding builds its two
 * spinner fields. bind throws NullPointerException naming the first of the four IDs it cannot
 * find.
 */
package com.calmelin.zobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmelin.zobs.R;

public final class MySpinnerBinding implements ViewBinding {
  /**
   * When built through FragmentLoginRegisterBinding, this is the view found under that layout's
   * spinner ID, which must therefore be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * Looked up only under this binding's root, so each spinner instance gets its own RecyclerView
   * even though the ID is shared.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView txtHeader;

  private MySpinnerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgArrow,
      @NonNull LinearLayout layoutHeader, @NonNull RecyclerView recycler,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.layoutHeader = layoutHeader;
    this.recycler = recycler;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; addView runs solely for attachToParent
    // true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.my_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks is img_arrow, layout_header, recycler, txt_header. If layout_header and
   * txt_header are both absent, only layout_header is reported.
   */
  @NonNull
  public static MySpinnerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      return new MySpinnerBinding((LinearLayout) rootView, imgArrow, layoutHeader, recycler,
          txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
