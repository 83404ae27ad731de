/*
 * Holds typed references to the views of the login verify layout, rooted at a LinearLayout, among
 * them a PinView code field and a submit button with its own progress indicator and text. Both
 * inflate overloads create the layout and pass its root to bind, which looks up each of the seven
 * required views in turn and throws NullPointerException naming the first one absent. An instance
 * is built only after all seven are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmelin.zobs.R;
import com.chaos.view.PinView;
import com.github.ybq.android.spinkit.SpinKitView;

public final class FragmentLoginVerifyBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, which casts it to LinearLayout, so a root of another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnSubmit;

  @NonNull
  public final RelativeLayout btnTryAgain;

  @NonNull
  public final PinView edtCode;

  @NonNull
  public final RelativeLayout layoutError;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final SpinKitView progressSubmit;

  @NonNull
  public final TextView txtSubmit;

  private FragmentLoginVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnSubmit, @NonNull RelativeLayout btnTryAgain,
      @NonNull PinView edtCode, @NonNull RelativeLayout layoutError, @NonNull LinearLayout layoutMain,
      @NonNull SpinKitView progressSubmit, @NonNull TextView txtSubmit) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnTryAgain = btnTryAgain;
    this.edtCode = edtCode;
    this.layoutError = layoutError;
    this.layoutMain = layoutMain;
    this.progressSubmit = progressSubmit;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the result is not attached anywhere.
   */
  @NonNull
  public static FragmentLoginVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not the parent;
    // attaching happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order btn_submit, btn_try_again, edt_code, layout_error, layout_main,
   * progress_submit, txt_submit. If edt_code and txt_submit are both absent, only edt_code is
   * reported, since the break leaves the block before later lookups run.
   */
  @NonNull
  public static FragmentLoginVerifyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_submit;
      RelativeLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_try_again;
      RelativeLayout btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.edt_code;
      // The generic lookup takes its type from the assignment, so a view under edt_code that is
      // not a PinView causes ClassCastException here instead of a null result.
      PinView edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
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

      id = R.id.progress_submit;
      SpinKitView progressSubmit = ViewBindings.findChildViewById(rootView, id);
      if (progressSubmit == null) {
        break missingId;
      }

      id = R.id.txt_submit;
      TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      return new FragmentLoginVerifyBinding((LinearLayout) rootView, btnSubmit, btnTryAgain,
          edtCode, layoutError, layoutMain, progressSubmit, txtSubmit);
    }
    // getResourceName gives the full resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
