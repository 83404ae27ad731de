/*
 * Binds the doctor turns order item layout, three TextViews for date, day and time on a
 * LinearLayout root, into final fields. The inflate overloads create the layout and call bind,
 * which checks the three IDs in order and throws NullPointerException naming the first one it
 * cannot find.
 */
package com.calmelin.zobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmelin.zobs.R;

public final class RecyclerAdapterDoctorTurnsOrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the three text fields is found by its own ID under the root; the binding sets no text
   * itself.
   */
  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtTime;

  private RecyclerAdapterDoctorTurnsOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtDate, @NonNull TextView txtDay, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.txtDate = txtDate;
    this.txtDay = txtDay;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerAdapterDoctorTurnsOrderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the returned root is unattached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerAdapterDoctorTurnsOrderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, which bind casts; addView on parent
    // happens only when attachToParent is true and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.recycler_adapter_doctor_turns_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks is txt_date, txt_day, txt_time. For example, if txt_day and txt_time are both
   * absent, only txt_day is named in the exception.
   */
  @NonNull
  public static RecyclerAdapterDoctorTurnsOrderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_day;
      TextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a LinearLayout; otherwise ClassCastException
      // is thrown here.
      return new RecyclerAdapterDoctorTurnsOrderItemBinding((LinearLayout) rootView, txtDate,
          txtDay, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
