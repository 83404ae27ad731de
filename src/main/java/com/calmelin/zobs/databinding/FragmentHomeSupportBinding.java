/*
 * Holds the inflated fragment_home_support layout: a LinearLayout root and nineteen child views.
 * Among them are an EditText, a Lottie animation view, a SpinKit progress view, and several
 * RelativeLayout and TextView items. Inflation goes from inflate into bind, which looks up all
 * nineteen IDs one after another. It returns an instance only when every lookup succeeds and
 * throws otherwise. Fields are final and set once in the private constructor, so each binding
 * stays tied to the single view tree it was built from.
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

import com.airbnb.lottie.LottieAnimationView;
import com.calmelin.zobs.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class FragmentHomeSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.animationView. FragmentHomeUserBinding binds the same ID name too, but each
   * binding searches only below its own root, so the two never mix.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RelativeLayout btnAdvice;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final TextView btnMyTicket;

  @NonNull
  public final RelativeLayout btnOtherIssue;

  @NonNull
  public final RelativeLayout btnReserveProblem;

  @NonNull
  public final RelativeLayout btnSendTicket;

  @NonNull
  public final RelativeLayout btnSpecialProblem;

  @NonNull
  public final RelativeLayout btnSupport;

  @NonNull
  public final RelativeLayout btnTryAgain;

  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final RelativeLayout layoutError;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final SpinKitView progressSendTicket;

  @NonNull
  public final TextView txtAdvice;

  @NonNull
  public final TextView txtOtherIssue;

  @NonNull
  public final TextView txtReserveProblem;

  /**
   * Declared as a LinearLayout rather than a TextView because bind stores the txt_send_ticket
   * lookup in a LinearLayout local. The lookup's generic result is cast to that type, so the view
   * in the layout must be compatible with it.
   */
  @NonNull
  public final LinearLayout txtSendTicket;

  @NonNull
  public final TextView txtSpecialProblem;

  /**
   * Takes the root, then the nineteen children in the same order bind looks them up, which is
   * alphabetical by resource ID. The arguments are positional, so swapping two of the same type
   * would still compile but would put views in the wrong fields.
   */
  private FragmentHomeSupportBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull RelativeLayout btnAdvice,
      @NonNull LinearLayout btnBack, @NonNull TextView btnMyTicket,
      @NonNull RelativeLayout btnOtherIssue, @NonNull RelativeLayout btnReserveProblem,
      @NonNull RelativeLayout btnSendTicket, @NonNull RelativeLayout btnSpecialProblem,
      @NonNull RelativeLayout btnSupport, @NonNull RelativeLayout btnTryAgain,
      @NonNull EditText edtDescription, @NonNull RelativeLayout layoutError,
      @NonNull LinearLayout layoutMain, @NonNull SpinKitView progressSendTicket,
      @NonNull TextView txtAdvice, @NonNull TextView txtOtherIssue,
      @NonNull TextView txtReserveProblem, @NonNull LinearLayout txtSendTicket,
      @NonNull TextView txtSpecialProblem) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnAdvice = btnAdvice;
    this.btnBack = btnBack;
    this.btnMyTicket = btnMyTicket;
    this.btnOtherIssue = btnOtherIssue;
    this.btnReserveProblem = btnReserveProblem;
    this.btnSendTicket = btnSendTicket;
    this.btnSpecialProblem = btnSpecialProblem;
    this.btnSupport = btnSupport;
    this.btnTryAgain = btnTryAgain;
    this.edtDescription = edtDescription;
    this.layoutError = layoutError;
    this.layoutMain = layoutMain;
    this.progressSendTicket = progressSendTicket;
    this.txtAdvice = txtAdvice;
    this.txtOtherIssue = txtOtherIssue;
    this.txtReserveProblem = txtReserveProblem;
    this.txtSendTicket = txtSendTicket;
    this.txtSpecialProblem = txtSpecialProblem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved here. The caller must add
    // the returned root to a container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and, when asked, adds the root separately. This keeps the
    // parent's layout params on the root while still returning the root itself rather than the
    // parent. attachToParent true only works with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSupportBinding bind(@NonNull View rootView) {
    int id;
    // Each of the nineteen lookups writes its ID into id before searching. The first null result
    // breaks out of this block, leaving id naming exactly the view that was not found.
    missingId: {
      id = R.id.animationView;
      // The type of each local decides the view type returned from the generic lookup. The search
      // starts at the root's children, so an ID set only on the root itself would not match.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_advice;
      RelativeLayout btnAdvice = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvice == null) {
        break missingId;
      }

      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_my_ticket;
      TextView btnMyTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnMyTicket == null) {
        break missingId;
      }

      id = R.id.btn_other_issue;
      RelativeLayout btnOtherIssue = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherIssue == null) {
        break missingId;
      }

      id = R.id.btn_reserve_problem;
      RelativeLayout btnReserveProblem = ViewBindings.findChildViewById(rootView, id);
      if (btnReserveProblem == null) {
        break missingId;
      }

      id = R.id.btn_send_ticket;
      RelativeLayout btnSendTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnSendTicket == null) {
        break missingId;
      }

      id = R.id.btn_special_problem;
      RelativeLayout btnSpecialProblem = ViewBindings.findChildViewById(rootView, id);
      if (btnSpecialProblem == null) {
        break missingId;
      }

      id = R.id.btn_support;
      RelativeLayout btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.btn_try_again;
      RelativeLayout btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.edt_description;
      EditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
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

      id = R.id.progress_send_ticket;
      SpinKitView progressSendTicket = ViewBindings.findChildViewById(rootView, id);
      if (progressSendTicket == null) {
        break missingId;
      }

      id = R.id.txt_advice;
      TextView txtAdvice = ViewBindings.findChildViewById(rootView, id);
      if (txtAdvice == null) {
        break missingId;
      }

      id = R.id.txt_other_issue;
      TextView txtOtherIssue = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherIssue == null) {
        break missingId;
      }

      id = R.id.txt_reserve_problem;
      TextView txtReserveProblem = ViewBindings.findChildViewById(rootView, id);
      if (txtReserveProblem == null) {
        break missingId;
      }

      id = R.id.txt_send_ticket;
      LinearLayout txtSendTicket = ViewBindings.findChildViewById(rootView, id);
      if (txtSendTicket == null) {
        break missingId;
      }

      id = R.id.txt_special_problem;
      TextView txtSpecialProblem = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecialProblem == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The cast requires the layout
      // root to be a LinearLayout and throws ClassCastException otherwise.
      return new FragmentHomeSupportBinding((LinearLayout) rootView, animationView, btnAdvice,
          btnBack, btnMyTicket, btnOtherIssue, btnReserveProblem, btnSendTicket, btnSpecialProblem,
          btnSupport, btnTryAgain, edtDescription, layoutError, layoutMain, progressSendTicket,
          txtAdvice, txtOtherIssue, txtReserveProblem, txtSendTicket, txtSpecialProblem);
    }
    // For example, if every view up to edt_description is found but layout_error is absent, id is
    // R.id.layout_error. Its resource name is appended to the message, and the lookups after it
    // are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
