/*
 * Binds the fragment_home_user layout to typed fields: a LinearLayout root, one Lottie animation
 * view and seven LinearLayout children found by ID. Callers go through inflate or call bind
 * directly on an already inflated view. Either way, bind finds all eight children before
 * constructing, so every field is non-null. The fields are final, and the binding keeps no state
 * beyond these view references.
 */
package com.calmelin.zobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calmelin.zobs.R;

public final class FragmentHomeUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout btnAbouts;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final LinearLayout btnExit;

  @NonNull
  public final LinearLayout btnInterests;

  @NonNull
  public final LinearLayout btnQuestions;

  @NonNull
  public final LinearLayout btnTerms;

  @NonNull
  public final LinearLayout btnWallet;

  /**
   * Private so the only way in is through bind, which passes views in its own lookup order. Seven
   * of the parameters share the LinearLayout type, so their order matters even though the compiler
   * cannot check it.
   */
  private FragmentHomeUserBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout btnAbouts,
      @NonNull LinearLayout btnBack, @NonNull LinearLayout btnExit,
      @NonNull LinearLayout btnInterests, @NonNull LinearLayout btnQuestions,
      @NonNull LinearLayout btnTerms, @NonNull LinearLayout btnWallet) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnAbouts = btnAbouts;
    this.btnBack = btnBack;
    this.btnExit = btnExit;
    this.btnInterests = btnInterests;
    this.btnQuestions = btnQuestions;
    this.btnTerms = btnTerms;
    this.btnWallet = btnWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is not given layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by addView below, not by the inflater. A null parent combined with
    // attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.fragment_home_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeUserBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in this block; the first that returns null breaks out with id set to the
    // ID being searched for.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_abouts;
      LinearLayout btnAbouts = ViewBindings.findChildViewById(rootView, id);
      if (btnAbouts == null) {
        break missingId;
      }

      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      LinearLayout btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_interests;
      LinearLayout btnInterests = ViewBindings.findChildViewById(rootView, id);
      if (btnInterests == null) {
        break missingId;
      }

      id = R.id.btn_questions;
      LinearLayout btnQuestions = ViewBindings.findChildViewById(rootView, id);
      if (btnQuestions == null) {
        break missingId;
      }

      id = R.id.btn_terms;
      LinearLayout btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.btn_wallet;
      LinearLayout btnWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnWallet == null) {
        break missingId;
      }

      // Every child lookup succeeded by this point. The root must be a LinearLayout for this cast
      // to pass.
      return new FragmentHomeUserBinding((LinearLayout) rootView, animationView, btnAbouts, btnBack,
          btnExit, btnInterests, btnQuestions, btnTerms, btnWallet);
    }
    // For example, if btn_exit is absent, the lookups for btn_interests through btn_wallet are
    // skipped. The message then names only btn_exit's resource, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
