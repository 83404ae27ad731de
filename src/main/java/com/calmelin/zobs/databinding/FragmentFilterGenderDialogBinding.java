/*
 * Binds the close button and the three gender choices of the fragment_filter_gender_dialog layout
 * to typed fields. inflate builds the tree, attaches it only on request, and passes the root to
 * bind. bind searches btn_close, btn_gender_all, btn_gender_female and btn_gender_male in that
 * order. It returns a binding only when all four are found, and otherwise throws naming the first
 * one missing.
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
 * Holds the controls of the gender filter dialog.
 */
public final class FragmentFilterGenderDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The close control is an ImageView, while each gender choice is a RelativeLayout, so their
   * clicks are set on the whole row.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RelativeLayout btnGenderAll;

  @NonNull
  public final RelativeLayout btnGenderFemale;

  @NonNull
  public final RelativeLayout btnGenderMale;

  private FragmentFilterGenderDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull RelativeLayout btnGenderAll,
      @NonNull RelativeLayout btnGenderFemale, @NonNull RelativeLayout btnGenderMale) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGenderAll = btnGenderAll;
    this.btnGenderFemale = btnGenderFemale;
    this.btnGenderMale = btnGenderMale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterGenderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterGenderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only lends layout params. A true flag with a null
    // parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_filter_gender_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterGenderDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is updated before each search. For example, if btn_gender_all is present but
    // btn_gender_female is missing, id is left at btn_gender_female and btn_gender_male is never
    // searched.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_gender_all;
      RelativeLayout btnGenderAll = ViewBindings.findChildViewById(rootView, id);
      if (btnGenderAll == null) {
        break missingId;
      }

      id = R.id.btn_gender_female;
      RelativeLayout btnGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnGenderFemale == null) {
        break missingId;
      }

      id = R.id.btn_gender_male;
      RelativeLayout btnGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (btnGenderMale == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new FragmentFilterGenderDialogBinding((LinearLayout) rootView, btnClose, btnGenderAll,
          btnGenderFemale, btnGenderMale);
    }
    // getResourceName gives the readable name of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
