/*
 * Wraps the activity_my_wallet layout so its fourteen required child views are reachable as typed
 * final fields. Both inflate overloads inflate the layout without attaching it, optionally add it
 * to a parent, then call bind. bind resolves each ID in turn and stops at the first one missing,
 * reporting it by resource name. The views include library types from Lottie, SpinKit and a
 * counting text view, so those libraries must be on the classpath for the layout to inflate.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calmelin.zobs.R;
import com.daasuu.cat.CountAnimationTextView;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivityMyWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its ID is spelled R.id.animationView, unlike the snake_case IDs of the other views, so a
   * rename in the layout must keep that exact spelling or bind will throw.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final RelativeLayout btnIncrease;

  @NonNull
  public final RelativeLayout btnTryAgain;

  @NonNull
  public final EditText edtIncrease;

  @NonNull
  public final RelativeLayout layoutError;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final SpinKitView progress;

  /**
   * Looked up under its own ID, separate from progress, so the two spinners are distinct views
   * that a caller can show or hide independently.
   */
  @NonNull
  public final SpinKitView progressIncrease;

  @NonNull
  public final RecyclerView recyclerTransaction;

  /**
   * Typed as CountAnimationTextView, so if the view with this ID is any other class, bind fails
   * with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final CountAnimationTextView txtBalance;

  @NonNull
  public final TextView txtIncrease;

  @NonNull
  public final TextView txtNotMore;

  /**
   * Stores the views exactly as bind found them. No view is copied or wrapped, so changes made
   * through a field act on the live tree under rootView.
   */
  private ActivityMyWalletBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout btnBack,
      @NonNull RelativeLayout btnIncrease, @NonNull RelativeLayout btnTryAgain,
      @NonNull EditText edtIncrease, @NonNull RelativeLayout layoutError,
      @NonNull LinearLayout layoutMain, @NonNull RelativeLayout layoutProgress,
      @NonNull SpinKitView progress, @NonNull SpinKitView progressIncrease,
      @NonNull RecyclerView recyclerTransaction, @NonNull CountAnimationTextView txtBalance,
      @NonNull TextView txtIncrease, @NonNull TextView txtNotMore) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnBack = btnBack;
    this.btnIncrease = btnIncrease;
    this.btnTryAgain = btnTryAgain;
    this.edtIncrease = edtIncrease;
    this.layoutError = layoutError;
    this.layoutMain = layoutMain;
    this.layoutProgress = layoutProgress;
    this.progress = progress;
    this.progressIncrease = progressIncrease;
    this.recyclerTransaction = recyclerTransaction;
    this.txtBalance = txtBalance;
    this.txtIncrease = txtIncrease;
    this.txtNotMore = txtNotMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so LayoutInflater attaches no parent layout params to the root until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, still supplies layout params for the root even though attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id already
    // set to the ID that failed. Lookups follow field-name order, so if both edt_increase and
    // txt_balance were absent, only edt_increase would be reported.
    missingId: {
      id = R.id.animationView;
      // findChildViewById searches rootView's descendants. Its generic result is cast to the
      // declared type on assignment.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_increase;
      RelativeLayout btnIncrease = ViewBindings.findChildViewById(rootView, id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.btn_try_again;
      RelativeLayout btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.edt_increase;
      EditText edtIncrease = ViewBindings.findChildViewById(rootView, id);
      if (edtIncrease == null) {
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

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      SpinKitView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_increase;
      SpinKitView progressIncrease = ViewBindings.findChildViewById(rootView, id);
      if (progressIncrease == null) {
        break missingId;
      }

      id = R.id.recycler_transaction;
      RecyclerView recyclerTransaction = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTransaction == null) {
        break missingId;
      }

      id = R.id.txt_balance;
      CountAnimationTextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txt_increase;
      TextView txtIncrease = ViewBindings.findChildViewById(rootView, id);
      if (txtIncrease == null) {
        break missingId;
      }

      id = R.id.txt_not_more;
      TextView txtNotMore = ViewBindings.findChildViewById(rootView, id);
      if (txtNotMore == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null. The cast requires the layout
      // root itself to be a LinearLayout.
      return new ActivityMyWalletBinding((LinearLayout) rootView, animationView, btnBack,
          btnIncrease, btnTryAgain, edtIncrease, layoutError, layoutMain, layoutProgress, progress,
          progressIncrease, recyclerTransaction, txtBalance, txtIncrease, txtNotMore);
    }
    // Only the ID left in id at the break is named, so fixing one missing view can reveal the next
    // one on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
