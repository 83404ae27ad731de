/*
 * Binds the category home item layout, an ImageView and a TextView on a LinearLayout root, into
 * final fields. The inflate overloads create the layout and call bind, which looks up both IDs in
 * order and throws NullPointerException naming the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmelin.zobs.R;

public final class RecyclerAdapterCategoryHomeItemBinding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind; a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCategoryHome;

  @NonNull
  public final TextView txtCategoryHome;

  private RecyclerAdapterCategoryHomeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCategoryHome, @NonNull TextView txtCategoryHome) {
    this.rootView = rootView;
    this.imgCategoryHome = imgCategoryHome;
    this.txtCategoryHome = txtCategoryHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerAdapterCategoryHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerAdapterCategoryHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params while leaving the
    // view unattached unless attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.recycler_adapter_category_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * img_category_home is checked before txt_category_home, so if both are missing the message
   * names img_category_home.
   */
  @NonNull
  public static RecyclerAdapterCategoryHomeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_category_home;
      ImageView imgCategoryHome = ViewBindings.findChildViewById(rootView, id);
      if (imgCategoryHome == null) {
        break missingId;
      }

      id = R.id.txt_category_home;
      TextView txtCategoryHome = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryHome == null) {
        break missingId;
      }

      // Built only after both lookups return non-null views.
      return new RecyclerAdapterCategoryHomeItemBinding((LinearLayout) rootView, imgCategoryHome,
          txtCategoryHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
