/*
 * Binds the order user info dialog layout, a close icon, a submit RelativeLayout and two EditText
 * fields, into final fields on a LinearLayout root. The inflate overloads create the layout and
 * pass it to bind, which resolves the four IDs in order and throws NullPointerException for the
 * first missing one.
 */
package com.calmelin.zobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmelin.zobs.R;

public final class FragmentOrderUserInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RelativeLayout btnSubmit;

  /**
   * Text entered here is read directly from this EditText; the binding keeps no copy of its
   * contents.
   */
  @NonNull
  public final EditText edtLastName;

  @NonNull
  public final EditText edtName;

  private FragmentOrderUserInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull RelativeLayout btnSubmit,
      @NonNull EditText edtLastName, @NonNull EditText edtName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.edtLastName = edtLastName;
    this.edtName = edtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to a null parent with attachToParent false, so the view is returned unattached.
   */
  @NonNull
  public static FragmentOrderUserInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderUserInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root comes back for bind; when attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_order_user_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing view, for example
   * "com.calmelin.zobs:id/edt_name" if only that one is absent. Views after it are not checked.
   */
  @NonNull
  public static FragmentOrderUserInfoDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      RelativeLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Checked before edt_name, so if both text fields are absent the message names
      // edt_last_name.
      id = R.id.edt_last_name;
      EditText edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new FragmentOrderUserInfoDialogBinding((LinearLayout) rootView, btnClose, btnSubmit,
          edtLastName, edtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
