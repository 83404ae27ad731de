/*
 * Wraps the login layout, whose root is a single FrameLayout, without any child lookups. bind
 * checks the view for null and uses it both as the root and as layoutContainer, so both fields
 * reference the same object.
 */
package com.calmelin.zobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmelin.zobs.R;

import java.util.Objects;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutContainer;

  private ActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutContainer) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root, then adds it by
    // hand. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A null root would pass the casts below unchanged, so this check is the only thing that
    // rejects it, with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The container is the root itself, so a root that is not a FrameLayout fails here with
    // ClassCastException.
    FrameLayout layoutContainer = (FrameLayout) rootView;

    return new ActivityLoginBinding((FrameLayout) rootView, layoutContainer);
  }
}
