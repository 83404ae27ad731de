/*
 * Binds three controls of the order payment dialog layout, two RelativeLayout buttons and an
 * ImageView close button, on a LinearLayout root. The inflate overloads create the layout and call
 * bind, which looks up the three IDs in order and throws NullPointerException naming the first one
 * missing.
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

public final class FragmentOrderPaymentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under btn_cancel as a RelativeLayout, not a Button, so a click listener would be set
   * on the layout itself.
   */
  @NonNull
  public final RelativeLayout btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RelativeLayout btnGoWallet;

  private FragmentOrderPaymentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnCancel, @NonNull ImageView btnClose,
      @NonNull RelativeLayout btnGoWallet) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnGoWallet = btnGoWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given a container's layout
   * params.
   */
  @NonNull
  public static FragmentOrderPaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the unattached root keeps the cast in bind valid; addView on parent runs only when
    // attachToParent is true and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_order_payment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks is btn_cancel, btn_close, btn_go_wallet. If btn_close and btn_go_wallet are
   * both absent, only btn_close appears in the message.
   */
  @NonNull
  public static FragmentOrderPaymentDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      RelativeLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_go_wallet;
      RelativeLayout btnGoWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnGoWallet == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null views; the cast needs the root to be
      // a LinearLayout.
      return new FragmentOrderPaymentDialogBinding((LinearLayout) rootView, btnCancel, btnClose,
          btnGoWallet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
