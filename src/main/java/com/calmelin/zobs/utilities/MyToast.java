/*
 * Shows a toast whose view is inflated from a custom layout, with the message placed in its text
 * view; callers pass this class's own duration constants, which are mapped onto the platform's.
 */
package com.calmelin.zobs.utilities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calmelin.zobs.R;

public class MyToast {

    public static final int LENGTH_SHORT = 0;
    public static final int LENGTH_LONG = 1;

    public static void makeText(Context context, String text, int duration)
    {
        Toast toast = new Toast(context);
        // Any value other than LENGTH_SHORT, such as 5, falls through to Toast.LENGTH_LONG.
        if (duration == LENGTH_SHORT)
            toast.setDuration(Toast.LENGTH_SHORT);
        else
            toast.setDuration(Toast.LENGTH_LONG);

        // Inflated with no parent, then handed to the toast as its view, which must be set before
        // show().
        View view = LayoutInflater.from(context).inflate(R.layout.my_toast, null);

        toast.setView(view);

        TextView txt_message = view.findViewById(R.id.txt_toast);
        txt_message.setText(text);

        toast.show();
    }

}
