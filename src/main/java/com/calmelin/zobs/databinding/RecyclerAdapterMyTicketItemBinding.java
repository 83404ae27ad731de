/*
 * Binds the three text views of the recycler_adapter_my_ticket_item layout, rooted in a
 * LinearLayout, to final fields. inflate builds the layout and calls bind. bind looks up each id
 * in order and throws on the first missing one, so any holder it returns has all three views set.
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
 * The type Recycler adapter my ticket item binding.
 */
public final class RecyclerAdapterMyTicketItemBinding implements ViewBinding {
    /**
     * Root of the bound tree. It must be a LinearLayout for bind's cast to hold.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtDescription;

    @NonNull
    public final TextView txtTitle;

    /**
     *
     * @param rootView parent linear layout
     * @param txtDate textview for date
     * @param txtDescription textview for description
     * @param txtTitle textTitle
     */
    private RecyclerAdapterMyTicketItemBinding(@NonNull LinearLayout rootView,
                                               @NonNull TextView txtDate, @NonNull TextView txtDescription,
                                               @NonNull TextView txtTitle) {
        // Only reachable from bind once all three lookups succeeded.
        this.rootView = rootView;
        this.txtDate = txtDate;
        this.txtDescription = txtDescription;
        this.txtTitle = txtTitle;
    }

    /**
     *
     * @return binding parent view
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout passed to bind, already typed so no cast is needed.
        return rootView;
    }

    /**
     *
     * @param inflater inflater
     * @return view binding
     */
    @NonNull
    public static RecyclerAdapterMyTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the inflated root gets no container-based layout params and is left
        // detached.
        return inflate(inflater, null, false);
    }

    /**
     *
     * @param inflater inflater
     * @param parent parent
     * @param attachToParent boolean
     * @return viewBinding
     */
    @NonNull
    public static RecyclerAdapterMyTicketItemBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent while not attaching yields parent-based layout params and still returns
        // the layout root for bind.
        View root = inflater.inflate(R.layout.recycler_adapter_my_ticket_item, parent, false);
        // The view is attached here by hand, which requires a non-null parent when attachToParent
        // is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     *
     * @param rootView parent linear layout
     * @return viewBinding
     */
    @NonNull
    public static RecyclerAdapterMyTicketItemBinding bind(@NonNull View rootView) {
        // Holds the id being checked so that after a break it names the view not found.
        int id;
        // Order is txt_date, txt_description, txt_title, and the first null ends the block.
        missingId: {
            id = R.id.txt_date;
            // Looks below rootView for the id and yields null if absent. A view of a different
            // class under that id fails the unchecked assignment.
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txt_description;
            TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Only reached once all three views are present. The cast needs a LinearLayout root.
            return new RecyclerAdapterMyTicketItemBinding((LinearLayout) rootView, txtDate,
                    txtDescription, txtTitle);
        }
        // Only a failed check reaches this line, and id then holds that check's id. For example,
        // it is R.id.txt_description when txt_date was found but txt_description was not.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the qualified resource name, such as
        // "com.calmelin.zobs:id/txt_title".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
