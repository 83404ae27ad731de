/*
 * Binds the three text views of the recycler_adapter_my_transactions_item layout, rooted in a
 * LinearLayout, to typed final fields. The inflate overloads create the layout and pass the root
 * to bind. bind looks up each view by id, builds the holder if all are present, and otherwise
 * throws naming the first absent id.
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

/**
 * The type Recycler adapter my transactions item binding.
 */
public final class RecyclerAdapterMyTransactionsItemBinding implements ViewBinding {
    /**
     * The layout's root. bind's cast requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtAmount;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtType;

    /**
     *
     * @param rootView view
     * @param txtAmount amount text view
     * @param txtDate date
     * @param txtType type
     */
    private RecyclerAdapterMyTransactionsItemBinding(@NonNull LinearLayout rootView,
                                                     @NonNull TextView txtAmount, @NonNull TextView txtDate,
                                                     @NonNull TextView txtType) {
        // Only bind invokes this, and only with three views that passed the null checks.
        this.rootView = rootView;
        this.txtAmount = txtAmount;
        this.txtDate = txtDate;
        this.txtType = txtType;
    }

    /**
     *
     * @return Linear Layout
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout originally handed to bind.
        return rootView;
    }

    /**
     *
     * @param inflater inflater view
     * @return RecyclerAdapterMyTransactionsItemBinding
     */
    @NonNull
    public static RecyclerAdapterMyTransactionsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    /**
     *
     * @param inflater inflater view
     * @param parent parent view
     * @param attachToParent attach to parent or not
     * @return RecyclerAdapterMyTransactionsItemBinding
     */
    @NonNull
    public static RecyclerAdapterMyTransactionsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching gives matching layout params while still returning the
        // layout root itself.
        View root = inflater.inflate(R.layout.recycler_adapter_my_transactions_item, parent, false);
        // Manual attach keeps bind's input the same in both cases. parent must be non-null when
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     *
     * @param rootView view
     * @return RecyclerAdapterMyTransactionsItemBinding
     */
    @NonNull
    public static RecyclerAdapterMyTransactionsItemBinding bind(@NonNull View rootView) {
        // Remembers which id is being checked so a failure can report it.
        int id;
        // Checks go txt_amount, txt_date, txt_type. If txt_amount is absent, the block exits at
        // once with id set to R.id.txt_amount.
        missingId: {
            id = R.id.txt_amount;
            // Yields null when no view below rootView has the id. A view of another class under
            // the id fails the unchecked assignment.
            TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtAmount == null) {
                break missingId;
            }

            id = R.id.txt_date;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txt_type;
            TextView txtType = ViewBindings.findChildViewById(rootView, id);
            if (txtType == null) {
                break missingId;
            }

            // Reached only with all three views found. The root must be a LinearLayout for the
            // cast.
            return new RecyclerAdapterMyTransactionsItemBinding((LinearLayout) rootView, txtAmount,
                    txtDate, txtType);
        }
        // Looks up the printable resource name of the id left by the failed check.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a returned holder never carries a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
