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
 * The type Recycler adapter search item binding.
 */
public final class RecyclerAdapterSearchItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The root and txtSearch are only set through bind, which throws if the text view is missing.
     */
    @NonNull
    public final TextView txtSearch;

    /**
     * Instantiates a new Recycler adapter search item binding.
     *
     * @param rootView  the root view
     * @param txtSearch the txt search
     */
    private RecyclerAdapterSearchItemBinding(@NonNull LinearLayout rootView,
                                             @NonNull TextView txtSearch) {
        this.rootView = rootView;
        this.txtSearch = txtSearch;
    }

    /**
     * Gets the root view.
     *
     * @return the root view
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate recycler adapter search item binding.
     *
     * @param inflater the inflater
     * @return the recycler adapter search item binding
     */
    @NonNull
    public static RecyclerAdapterSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's declared layout size is not applied at inflation.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate recycler adapter search item binding.
     *
     * @param inflater       the inflater
     * @param parent         the parent
     * @param attachToParent the attach to parent
     * @return the recycler adapter search item binding
     */
    @NonNull
    public static RecyclerAdapterSearchItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, so bind gets the row and not the parent.
        View root = inflater.inflate(R.layout.recycler_adapter_search_item, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind recycler adapter search item binding.
     *
     * @param rootView the root view
     * @return the recycler adapter search item binding
     */
    @NonNull
    public static RecyclerAdapterSearchItemBinding bind(@NonNull View rootView) {
        // With a single view, no labeled block is needed; the id written here and in the error
        // message must stay the same.
        TextView txtSearch = ViewBindings.findChildViewById(rootView, R.id.txt_search);
        if (txtSearch == null) {
            String missingId = rootView.getResources().getResourceName(R.id.txt_search);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new RecyclerAdapterSearchItemBinding((LinearLayout) rootView, txtSearch);
    }
}
