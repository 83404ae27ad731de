/*
 * Binds the fragment_login_entrance layout. It exposes a LinearLayout root and nine child views:
 * an EditText under edt_phone_number, a SpinKit progress view, and several TextView,
 * RelativeLayout and LinearLayout items. The path runs from inflate into bind, which resolves each
 * child ID in alphabetical order and throws as soon as one is missing. When all are found, bind
 * hands them to the private constructor. Each field is final, so a binding never points at a
 * different view once built.
 */
package com.calmelin.zobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmelin.zobs.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class FragmentLoginEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPrivacy;

  @NonNull
  public final RelativeLayout btnSubmit;

  @NonNull
  public final TextView btnTerms;

  @NonNull
  public final RelativeLayout btnTryAgain;

  @NonNull
  public final EditText edtPhoneNumber;

  @NonNull
  public final RelativeLayout layoutError;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final SpinKitView progressSubmit;

  @NonNull
  public final TextView txtSubmit;

  /**
   * Parameters follow bind's lookup order. Three are TextViews and three are RelativeLayouts, so
   * reordering them would compile yet bind the wrong views.
   */
  private FragmentLoginEntranceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnPrivacy, @NonNull RelativeLayout btnSubmit, @NonNull TextView btnTerms,
      @NonNull RelativeLayout btnTryAgain, @NonNull EditText edtPhoneNumber,
      @NonNull RelativeLayout layoutError, @NonNull LinearLayout layoutMain,
      @NonNull SpinKitView progressSubmit, @NonNull TextView txtSubmit) {
    this.rootView = rootView;
    this.btnPrivacy = btnPrivacy;
    this.btnSubmit = btnSubmit;
    this.btnTerms = btnTerms;
    this.btnTryAgain = btnTryAgain;
    this.edtPhoneNumber = edtPhoneNumber;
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

  @NonNull
  public static FragmentLoginEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller is responsible for placing the returned root
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; attaching happens by hand
    // below, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginEntranceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight to the error code, with id keeping
    // the ID that failed.
    missingId: {
      id = R.id.btn_privacy;
      TextView btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      RelativeLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_terms;
      TextView btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.btn_try_again;
      RelativeLayout btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      // The lookup's generic result is cast to the local's declared type, so the view found under
      // edt_phone_number must be an EditText or a subclass.
      id = R.id.edt_phone_number;
      EditText edtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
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

      // Reached only if all nine lookups succeeded. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new FragmentLoginEntranceBinding((LinearLayout) rootView, btnPrivacy, btnSubmit,
          btnTerms, btnTryAgain, edtPhoneNumber, layoutError, layoutMain, progressSubmit, txtSubmit);
    }
    // For example, if btn_privacy and btn_submit are found but btn_terms is not, id is
    // R.id.btn_terms and its resource name is appended to the message. The lookups after it never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
