/*
 * Binds the toast layout's single TextView on a RelativeLayout root, creating the layout through
 * inflate or checking an existing root in bind, which throws NullPointerException when txt_toast
 * is absent.
 */
package com.calmelin.zobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmelin.zobs.R;

public final class MyToastBinding implements ViewBinding {
  /**
   * The cast in bind requires the root to be a RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtToast;

  private MyToastBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtToast) {
    this.rootView = rootView;
    this.txtToast = txtToast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is returned unattached and without layout params from a
   * container.
   */
  @NonNull
  public static MyToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyToastBinding bind(@NonNull View rootView) {
    // With one required view there is no labeled block; the single lookup is checked directly.
    int id = R.id.txt_toast;
    TextView txtToast = ViewBindings.findChildViewById(rootView, id);
    if (txtToast == null) {
      // The message carries the full resource name, for example "com.calmelin.zobs:id/txt_toast".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when txt_toast was found.
    return new MyToastBinding((RelativeLayout) rootView, txtToast);
  }
}
