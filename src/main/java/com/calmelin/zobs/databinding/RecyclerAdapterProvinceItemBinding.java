/*
 * Binds the single province text view of the recycler_adapter_province_item layout, rooted in a
 * LinearLayout. inflate builds and optionally attaches the layout, then bind finds the text view
 * by id. bind throws when the text view is missing, so a returned holder always has it.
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
 * The type Recycler adapter province item binding.
 */
public final class RecyclerAdapterProvinceItemBinding implements ViewBinding {
    /**
     * The layout root, which the cast in bind requires to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtProvince;

    /**
     *
     * @param rootView view
     * @param txtProvince text for province
     */
    private RecyclerAdapterProvinceItemBinding(@NonNull LinearLayout rootView,
                                               @NonNull TextView txtProvince) {
        // Only called by bind after the single lookup found the text view.
        this.rootView = rootView;
        this.txtProvince = txtProvince;
    }

    /**
     *
     * @return view
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout passed to bind.
        return rootView;
    }

    /**
     *
     * @param inflater layout inflater
     * @return view binding
     */
    @NonNull
    public static RecyclerAdapterProvinceItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    /**
     *
     * @param inflater inflater
     * @param parent parent for viewbinding
     * @param attachToParent bool
     * @return view binding
     */
    @NonNull
    public static RecyclerAdapterProvinceItemBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params while attaching is left to the next step, so bind gets
        // the layout root.
        View root = inflater.inflate(R.layout.recycler_adapter_province_item, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     *
     * @param rootView view
     * @return binding
     */
    @NonNull
    public static RecyclerAdapterProvinceItemBinding bind(@NonNull View rootView) {
        // Holds the one id checked here, for naming it if the lookup fails.
        int id;
        // With only one check, a break always means txt_province was not found.
        missingId: {
            id = R.id.txt_province;
            // Searches below rootView and yields null on no match. A non-TextView under this id
            // fails the assignment.
            TextView txtProvince = ViewBindings.findChildViewById(rootView, id);
            if (txtProvince == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout.
            return new RecyclerAdapterProvinceItemBinding((LinearLayout) rootView, txtProvince);
        }
        // Converts R.id.txt_province into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here keeps txtProvince non-null in any returned holder.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
