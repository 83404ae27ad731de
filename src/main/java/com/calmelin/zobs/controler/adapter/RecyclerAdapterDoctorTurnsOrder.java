/*
 * Lists a doctor's turns inside OrderDoctorTurnsDialogFragment, each row showing the turn's day,
 * time and date. Tapping a row copies those three values into OrderActivity and updates its
 * booking screen: it hides the date picker button, shows the chosen time, gives the watch step the
 * text color, gives the user step the primary color and shows the user info form. It then sets the
 * activity's level to 2 and closes the dialog. For this the adapter needs both the hosting
 * activity and the dialog that holds the list.
 */
package com.calmelin.zobs.controler.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmelin.zobs.R;
import com.calmelin.zobs.controler.activity.OrderActivity;
import com.calmelin.zobs.controler.fragment.OrderDoctorTurnsDialogFragment;
import com.calmelin.zobs.databinding.RecyclerAdapterDoctorTurnsOrderItemBinding;
import com.calmelin.zobs.model.Turn;

import java.util.ArrayList;

public class RecyclerAdapterDoctorTurnsOrder extends RecyclerView.Adapter<RecyclerAdapterDoctorTurnsOrder.ViewHolder> {

    private OrderActivity activity;
    private OrderDoctorTurnsDialogFragment dialogFragment;
    private ArrayList<Turn> turns;

    public RecyclerAdapterDoctorTurnsOrder(OrderActivity activity, OrderDoctorTurnsDialogFragment dialogFragment, ArrayList<Turn> turns) {
        this.activity = activity;
        this.dialogFragment = dialogFragment;
        this.turns = turns;
    }

    @NonNull
    @Override
    public RecyclerAdapterDoctorTurnsOrder.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerAdapterDoctorTurnsOrderItemBinding binding = RecyclerAdapterDoctorTurnsOrderItemBinding.inflate(LayoutInflater
                .from(parent.getContext()), parent, false);
        return new RecyclerAdapterDoctorTurnsOrder.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerAdapterDoctorTurnsOrder.ViewHolder holder, int position) {
        // The three values are kept as final locals at bind time, so the click handler uses the
        // turn bound to this row without looking the list up again.
        final String day = turns.get(position).getDay();
        final String time = turns.get(position).getTime();
        final String date = turns.get(position).getDate();
        holder.binding.txtDay.setText(day);
        holder.binding.txtTime.setText(time);
        holder.binding.txtDate.setText(date);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An exception in any step below is printed and dropped, so a failed tap leaves
                // the dialog open and keeps the steps that had already run.
                try {
                    activity.setDay(day);
                    activity.setTime(time);
                    activity.setDate(date);

                    activity.getBinding().layoutBtnDatePicker.setVisibility(View.GONE);
                    activity.getBinding().txtTime.setVisibility(View.VISIBLE);
                    activity.getBinding().txtTime.setText(time);
                    // The picker label gets the day followed by a fixed suffix, while the time
                    // itself goes to the separate txtTime view.
                    activity.getBinding().txtDatePicker.setText(day+" -  ساعت ");
                    activity.getBinding().imgWatch.setColorFilter(activity.getResources().getColor(R.color.color_text));
                    activity.getBinding().txtWatch.setTextColor(activity.getResources().getColor(R.color.color_text));
                    activity.getBinding().imgUser.setColorFilter(activity.getResources().getColor(R.color.color_primary));
                    activity.getBinding().txtUser.setTextColor(activity.getResources().getColor(R.color.color_primary));
                    activity.getBinding().layoutUserInfo.setVisibility(View.VISIBLE);
                    // The level is set before dismiss, so the activity already holds level 2 when
                    // the dialog closes.
                    activity.setLevel(2);
                    dialogFragment.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return turns.size();
    }

    /**
     * Keeps the binding so each bind reaches the day, time and date text views directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        RecyclerAdapterDoctorTurnsOrderItemBinding binding;

        public ViewHolder(@NonNull RecyclerAdapterDoctorTurnsOrderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
